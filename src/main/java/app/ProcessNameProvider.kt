/*
 * Computes the two lazy process values for BaseApplication: kind 0 tells whether the process name
 * equals the package name, and any other kind returns the name after the package prefix.
 */
package app

import app.compat.AndroidCompat

class ProcessNameProvider(
    private val application: BaseApplication,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return AndroidCompat.getProcessName() == application.packageName
            }

            else -> {
                // For example, package "com.example" with process "com.example:push" yields
                // ":push".
                return AndroidCompat.getProcessName()?.substring(application.packageName.length) ?: "UNKNOWN"
            }
        }
    }
}
