package mappers

import app.delivery.AvailableInterval

/** The texts that a list picker (dialogs.ListPickerBottomSheet) shows for [this]: an interval's name. */
fun List<Any>.toPickerItems(): ArrayList<String> =
    mapTo(ArrayList()) { (it as? AvailableInterval)?.name ?: it.toString() }
