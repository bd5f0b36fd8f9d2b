package app.destinations

import ru.lanlalix.domain.entity.departments.VisibleBox

/** Where the departments list opens from the map: the departments inside [visibleBox]. */
class VisibleBoxSource(val visibleBox: VisibleBox)
