package scope

/**
 * The scope that a context.EntryKey belongs to; keys of different scopes never match. EntryKey
 * only compares scopes, so this declares nothing.
 */
interface KeyScope
