package app.returnanalytics

/** The return screens' analytics: where a return's departments are shown from (map or list). */
interface DeliveryMapService
