/*
 * Return address at a department, adding its city and name to the address and id.
 */
package app.region.model

import addresses.ReturnAddress

data class Department(override val city: City, override val address: String, val name: String, override val id: String) :
        ReturnAddress(5)
