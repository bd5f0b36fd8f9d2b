package textstyle

/**
 * An event that the promo screen's Compose version sends to its fragment's handler
 * (app.synelix.action.SyneLixActionHandler); app.synelix.action.SyneLixProvider, a promo's
 * tapped action, is one. The handler tells the events apart by their type.
 */
interface TextStyleProvider
