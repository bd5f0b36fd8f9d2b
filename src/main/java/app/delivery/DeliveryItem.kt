package app.delivery

/**
 * Where a changed order goes, as the chooser screens hand it back: a pickup point
 * ([AddressSummary]) or a courier delivery address ([DeliveryAddress]).
 */
abstract class DeliveryItem
