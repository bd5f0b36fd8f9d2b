package app.cart

/**
 * The cart's repository, handed to [app.loader.LastLoaderUrlStore]. No built file calls a member
 * of it, so none is declared here.
 */
interface CartRepositoryDefinition
