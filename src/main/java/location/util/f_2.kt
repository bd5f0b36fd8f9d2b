package location.util

/**
 * The "GmsDynamite" thread that [CommonUtils2.getDynamiteClassLoader] starts in the
 * "dynamiteLoader" group. It does no work: it parks, waiting on itself until it is interrupted,
 * so that its context class loader can carry the loader of dynamically loaded modules.
 */
class f_2(group: ThreadGroup, name: String) : Thread(group, name) {

    override fun run() {
        synchronized(this) {
            try {
                while (true) {
                    (this as Object).wait()
                }
            } catch (e: InterruptedException) {
                // Interrupted: the thread ends.
            }
        }
    }
}
