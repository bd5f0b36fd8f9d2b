package ui.widget

/**
 * How [ImageLoader] treats a loaded image: [DARKEN] darkens it, for images under light text.
 */
enum class AnalyticsParam {
  DARKEN,
}
