package app.mapping

/**
 * The order repository's mapper of what an order allows (Koin's order module hands one to
 * OrderDetailRepository). The repository maps the server's available operations itself, so it
 * calls no member of this one.
 */
class AvailabilityMapper
