package app.geolocation

import ui.text.Provider

/** DepartmentMapPresenter's event: the user refused the location permission. */
class PermissionDenied : Provider

/** DepartmentMapPresenter's event: the map frames [boundingBox], the box of the shown departments. */
class ShowBoundingBox(val boundingBox: BoundingBox) : Provider
