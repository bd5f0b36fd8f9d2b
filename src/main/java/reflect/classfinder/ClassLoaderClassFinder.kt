/*
 * Turns a ClassId into a binary class name, loads it through the given ClassLoader and wraps the
 * result in a MultiHandler. Returns null when either lookup step yields null.
 */
package reflect.classfinder

import app.classid.ClassId
import app.globals.MetadataVersion
import app.util.dispatch.MultiHandler
import com.google.android.gms.internal.measurement.x3_2

internal class ClassLoaderClassFinder(private val classLoader: ClassLoader) {
    fun findKotlinClass(classId: ClassId, jvmMetadataVersion: MetadataVersion): MultiHandler? {
        // Nested names use '$': relative "Outer.Inner" in package "a.b" gives "a.b.Outer$Inner",
        // and the root package gives "Outer$Inner".
        val internalName = classId.relativeClassName.asString().replace('.', '$')
        val fqClassName = if (!classId.packageFqName.isRoot) "" + classId.packageFqName + "." + internalName else internalName
        val clazz = com.bumptech.glide.d_2.i(classLoader, fqClassName)
        return clazz?.let { x3_2.h(it) }?.let { MultiHandler(it, 23) }
    }
}
