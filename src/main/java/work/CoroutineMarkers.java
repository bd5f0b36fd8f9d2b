package work;

import builtins.Builtins;

import names.ClassData;
import names.FqName;
import names.NameResolver;

public abstract class CoroutineMarkers {

    /**
     * Class id of the suspend marker in the kotlin package.
     */
    public static final ClassData SUSPEND_CLASS_ID = new ClassData("kotlin.suspend");

    static {
        new FqName(Builtins.ROOT, NameResolver.of("suspend"));
    }
}
