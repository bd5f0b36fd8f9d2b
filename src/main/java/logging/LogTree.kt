package logging

import timber.log.Timber

/**
 * The log tree BaseApplication plants: each line goes to logcat under the calling class's name as
 * its tag (or the tag set with Timber.tag).
 */
class LogTree : Timber.DebugTree()
