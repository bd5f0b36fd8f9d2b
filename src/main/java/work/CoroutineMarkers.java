/*
 * Holds the FqName for kotlin.suspend; the static block also builds a matching ClassId in the
 * built-ins package and discards it.
 */
package work;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class CoroutineMarkers {

    public static final FqName SUSPEND_CLASS_ID = new FqName("kotlin.suspend");

    static {
        new ClassId(StandardNames.BUILT_INS_PACKAGE_FQ_NAME, Name.identifier("suspend"));
    }
}
