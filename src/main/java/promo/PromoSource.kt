package promo

/**
 * What tapping a promo of the promo screen's Compose version does: open a url in the in-app web
 * view (app.synelix.action.WebUrlAction) or hand it to the system (ExternalUrlAction). The screen's
 * handler (SyneLixActionHandler) tells the two apart by their type, so this base holds nothing.
 */
abstract class PromoSource
