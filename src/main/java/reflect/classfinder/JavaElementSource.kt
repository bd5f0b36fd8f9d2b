/*
 * Adapts a JavaElement to SourceElement, exposing it and naming it in toString.
 */
package reflect.classfinder

import app.java.JavaElement
import app.source.SourceElement

internal class JavaElementSource(private val javaElement: JavaElement) : SourceElement {
    fun getJavaElement(): JavaElement {
        return javaElement
    }

    override fun toString(): String {
        return JavaElementSource::class.java.getName() + ": " + javaElement
    }
}
