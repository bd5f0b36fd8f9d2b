/*
 * Holds a consignee's current phone, the new phone and whether the phone may be changed. It also
 * derives one display string from the two numbers, treating blank numbers as absent.
 */
package app.consignee

class ConsigneePhone(
    val consigneePhone: String,
    val newConsigneePhone: String,
    val canChangeConsigneeContactPhone: Boolean,
) {
    // Both phones joined when both are present, otherwise whichever one is present.
    val combinedConsigneePhone = when {
        // Computed once when the object is built. For example, "111" and "222" give "111, 222", "
        // " and "222" give "222", and two blank values give an empty string.
        !consigneePhone.isBlank() && !newConsigneePhone.isBlank() -> "$consigneePhone, $newConsigneePhone"
        consigneePhone.isBlank() && !newConsigneePhone.isBlank() -> newConsigneePhone
        !consigneePhone.isBlank() && newConsigneePhone.isBlank() -> consigneePhone
        else -> ""
    }

    /**
     * Compares only the three constructor values, since the derived string follows from them.
     * Blank values with different whitespace are unequal even when their combined strings match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsigneePhone) return false
        return canChangeConsigneeContactPhone == other.canChangeConsigneeContactPhone &&
            consigneePhone == other.consigneePhone &&
            newConsigneePhone == other.newConsigneePhone
    }

    override fun hashCode(): Int {
        var result = canChangeConsigneeContactPhone.hashCode()
        result = result * 31 + consigneePhone.hashCode()
        result = result * 31 + newConsigneePhone.hashCode()
        return result
    }

    override fun toString(): String =
        "ConsigneePhone(canChangeConsigneeContactPhone=$canChangeConsigneeContactPhone, " +
            "consigneePhone=$consigneePhone, newConsigneePhone=$newConsigneePhone)"
}
