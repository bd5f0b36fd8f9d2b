/*
 * Describes one address row in a list: a title, coordinates, an optional value, an optional
 * ConsigneePhone and flags for what the user may change about the consignee. It implements
 * ListItem with the title as the item id and the row itself as the payload. Two rows with the same
 * title therefore get the same id. Equality, hashing and the text form are written out by hand.
 * The hash and the text also include a fixed icon and fields that no constructor parameter sets.
 */
package app.consignee

import app.ui.model.ListItem
import ru.lanlalix.domain.entity.departments.LatLon
import ru.lanlalix.recipient.R

class AddressModelWithArrow(
    val title: String,
    val latLon: LatLon,
    val value: String?,
    val withArrow: Boolean = true,
    val name: String? = null,
    val consigneeContact: String? = null,
    val canChangeConsignee: Boolean = false,
    val canChangeConsigneeContact: Boolean = false,
    val canChange: Boolean = false,
    @JvmField val agreementSigned: Boolean,
    val consigneePhone: ConsigneePhone? = null,
    val isB2B: Boolean,
) : ListItem {
    /**
     * Derived from the title, so it never differs from title on its own.
     */
    override val id: String = title
    override val self: Any = this

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressModelWithArrow) return false
        // Compares every constructor value plus the id. The icon is left out because it is the
        // same constant in every instance.
        return title == other.title && latLon == other.latLon && value == other.value &&
            withArrow == other.withArrow && name == other.name && consigneeContact == other.consigneeContact &&
            canChangeConsignee == other.canChangeConsignee &&
            canChangeConsigneeContact == other.canChangeConsigneeContact && id == other.id &&
            canChange == other.canChange && agreementSigned == other.agreementSigned &&
            consigneePhone == other.consigneePhone && isB2B == other.isB2B
    }

    override fun hashCode(): Int {
        // The seed is the hash of a fixed drawable resource. It is equal in every instance, so it
        // moves all hashes by the same amount and does not help tell rows apart.
        var result = R.drawable.ic_address.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + latLon.hashCode()
        result = result * 31 + (value?.hashCode() ?: 0)
        // The always-null spannable contributes 0.
        result = result * 961 + withArrow.hashCode()
        // The always-null emptyValue contributes 0.
        result = result * 961 + (name?.hashCode() ?: 0)
        result = result * 31 + (consigneeContact?.hashCode() ?: 0)
        result = result * 31 + canChangeConsignee.hashCode()
        result = result * 31 + canChangeConsigneeContact.hashCode()
        result = result * 31 + id.hashCode()
        result = result * 31 + canChange.hashCode()
        result = result * 31 + agreementSigned.hashCode()
        result = result * 31 + (consigneePhone?.hashCode() ?: 0)
        result = result * 31 + isB2B.hashCode()
        return result
    }

    /**
     * Lists the fixed icon number and the two null fields in their places among the real values.
     * The text may therefore show fields that the class does not store.
     */
    override fun toString(): String =
        "AddressModelWithArrow(icon=2131230946, title=$title, latLon=$latLon, value=$value, " +
            "spannable=null, withArrow=$withArrow, emptyValue=null, name=$name, " +
            "consigneeContact=$consigneeContact, canChangeConsignee=$canChangeConsignee, " +
            "canChangeConsigneeContact=$canChangeConsigneeContact, id=$id, canChange=$canChange, " +
            "agreementSigned=$agreementSigned, consigneePhone=$consigneePhone, isB2B=$isB2B)"
}
