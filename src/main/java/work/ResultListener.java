/*
 * Callback contract that receives either a ResultError or a ClassDescriptor with a result list,
 * and exposes a shared DefaultResultListener.
 */
package work;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import descriptors.ResultError;

import java.util.ArrayList;

public interface ResultListener {

    public static final DefaultResultListener DEFAULT_LISTENER = new DefaultResultListener();

    void onError(ResultError resultError);

    void onResult(ClassDescriptor classDescriptor, ArrayList list);
}
