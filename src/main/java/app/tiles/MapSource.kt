package app.tiles

/**
 * Where the orders list gets its tiles: one [tilesRepository] for the app, so its cache of each
 * tab's tiles outlives the list screens.
 */
class MapSource(val tilesRepository: TilesRepository)
