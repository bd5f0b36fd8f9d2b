package app.repository

/**
 * Remembers [lastLoaderUrl], the URL of the splash screen's loader image last loaded;
 * [app.loader.LastLoaderUrlStore] keeps it in the app's preferences.
 */
interface LoaderRepositoryDefinition {
    var lastLoaderUrl: String
}
