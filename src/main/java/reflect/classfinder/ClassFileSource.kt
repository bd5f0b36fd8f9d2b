/*
 * Pairs a loaded Class with its SourceInfo and derives the class file resource path from it.
 * Equality and hashing use only the wrapped class, so two instances with different sourceInfo
 * compare equal.
 */
package reflect.classfinder

import app.sourceinfo.SourceInfo

internal class ClassFileSource(val javaClass: Class<*>, val sourceInfo: SourceInfo) {
    val resourcePath: String
        get() = javaClass.getName().replace('.', '/') + ".class"

    override fun equals(other: Any?): Boolean {
        return if (other is ClassFileSource) {
            val otherClass = other.javaClass
            javaClass == otherClass
        } else false
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    override fun toString(): String {
        return ClassFileSource::class.java.getName() + ": " + javaClass
    }

}
