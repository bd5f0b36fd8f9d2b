package app.model.alert

/** A row of the order detail that is only a gap of [height] dp between the rows around it. */
data class SpacerModel(val height: Float)
