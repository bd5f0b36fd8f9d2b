package app.coroutine3

import app.departments.DepartmentDetailContent
import departments2.DepartmentDetail
import v8.e_2

/**
 * Lambdas of the department detail screen; [variant] selects which one runs.
 */
class DepartmentListContent(
    val source: DepartmentDetail,
    val callback: (DetailAction) -> Unit,
    val variant: Int
) : (Any?) -> Unit {

    /**
     * Fixes variant to 0; note the callback comes first here.
     */
    constructor(callback: (DetailAction) -> Unit, source: DepartmentDetail) : this(source, callback, 0)

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // Opens the first link of the department
                value as e_2
                // Throws IndexOutOfBoundsException when the department has no links.
                callback(OpenUrl(source.links[0]))
            }
            1 -> {
                // Row of the department's links
                val scope = value as h0.h_2
                val links = source.links
                // One item per link; AddressItemContent with variant 0 renders each link as a
                // photo.
                h0.h_2.c(
                    scope,
                    links.size,
                    h0.f_2(links, 1),
                    p1.d_2(375996329, true, AddressItemContent(links, 0, callback))
                )
            }
            else -> {
                // Column with the department's detail
                val scope = value as h0.h_2
                // Any variant other than 0 or 1 lands here.
                val content = DepartmentDetailContent(source, callback, 1)
                h0.h_2.b(scope, p1.d_2(-1480287710, true, content), 3)
            }
        }
    }
}
