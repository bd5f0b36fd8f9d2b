package app.api

/**
 * The server calls for the splash screen's loader image, handed to
 * [app.loader.LastLoaderUrlStore]. No built file calls one, so none is declared here.
 */
interface LoaderApi
