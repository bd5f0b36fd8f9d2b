package profile

/**
 * What the user's account may do: create orders and pay tips to couriers.
 */
data class Permissions(
    val hasCreateOrderPermission: Boolean,
    val hasPayTipsPermission: Boolean,
)
