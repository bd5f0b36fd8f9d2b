package cancelitems

/** The title row of the cancel screen's list, above the reasons (commondelegates.ConfigDelegate). */
object ItemConfig
