/*
 * Holds the set of department filters and their origin, and changes a filter's selection in place
 * by id.
 */
package departments2

class DepartmentFilterState(
   val filters: Set<DepartmentFilter>,
   var origin: FilterOrigin,
) {
   /**
    * Copies isSelected onto the first filter with the same id; an id not in the set changes
    * nothing.
    */
   fun updateFilter(item: DepartmentFilter) {
      filters.firstOrNull{it.id == item.id}?.isSelected = item.isSelected
   }

   companion object {
      /**
       * EMPTY is one shared instance with no filters and origin NONE.
       */
      val EMPTY = DepartmentFilterState(
         filters = setOf(),
         origin = FilterOrigin.NONE
      )
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DepartmentFilterState) {
         return false
      }
      if (this.filters != other.filters) {
         return false
      }
      return this.origin == other.origin
   }

   override fun hashCode(): Int {
      return (this.filters.hashCode() * 31) + this.origin.hashCode()
   }

   override fun toString(): String {
      return "DepartmentFiltersListData(filters=" + this.filters + ", origin=" + this.origin + ")"
   }
}
