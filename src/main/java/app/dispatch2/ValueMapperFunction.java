/*
 * Maps one argument through a static converter chosen by kind from thirty branches. An instance
 * holds no state besides kind, so its result depends only on kind and the argument.
 */
package app.dispatch2;

import kotlin.jvm.functions.Function1;

import yads.l20_2;
import yads.u13;
import yads.u62;
import yads.uq3;
import yads.uu0;
import yads.uw2;
import yads.ux0;
import yads.v20_2;
import yads.vg2;
import yads.vh0;
import yads.vi1;
import yads.vj_2;
import yads.w13;
import yads.w52;
import yads.w72;
import yads.wo2;
import yads.wr0;
import yads.wu1;
import yads.ww0;
import yads.x01;
import yads.x92;

public final class ValueMapperFunction implements Function1 {
    public final int kind;

    public ValueMapperFunction(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kinds 1 to 7, 9, 13 to 16, 22, 23, 25, 28 and the default pass arg on without a cast.
        // The other kinds cast it first, so a wrong type fails with ClassCastException here rather
        // than inside the converter.
        switch (kind) {
            case 0:
                return u13.a((w13) arg);
            case 1:
                return u62.a(arg);
            case 2:
                return u62.b(arg);
            case 3:
                return u62.c(arg);
            case 4:
                return u62.d(arg);
            case 5:
                return u62.e(arg);
            case 6:
                return uq3.b(arg);
            case 7:
                return uu0.a(arg);
            case 8:
                return uw2.a((java.util.Map.Entry) arg);
            case 9:
                return ux0.a(arg);
            case 10:
                // Kinds 10 and 11 receive the WeakReference itself, not the object it refers to.
                return yads.v1_2.a((java.lang.ref.WeakReference) arg);
            case 11:
                return yads.v1_2.b((java.lang.ref.WeakReference) arg);
            case 12:
                return v20_2.a((l20_2) arg);
            case 13:
                return vg2.a(arg);
            case 14:
                return vg2.b(arg);
            case 15:
                return vg2.c(arg);
            case 16:
                return vg2.d(arg);
            case 17:
                // only null is accepted for this kind
                if (arg != null) {
                    // A non-null argument ends the call with this exception before vh0.a is
                    // reached.
                    throw new ClassCastException();
                }
                // vh0.a is called with a literal null, so it never sees anything else from this
                // branch.
                return vh0.a(null);
            case 18:
                // Kinds 18, 20, 21, 24, 26 and 27 take a String. A null passes the cast and
                // reaches the converter as null.
                return vi1.a((java.lang.String) arg);
            case 19:
                // Unboxing the Float means that a null argument throws NullPointerException rather
                // than ClassCastException.
                return vj_2.a(((java.lang.Float) arg).floatValue());
            case 20:
                return w52.a((java.lang.String) arg);
            case 21:
                return w72.a((java.lang.String) arg);
            case 22:
                return wo2.c(arg);
            case 23:
                return wo2.a(arg);
            case 24:
                return wr0.a((java.lang.String) arg);
            case 25:
                return wu1.a(arg);
            case 26:
                return ww0.a((java.lang.String) arg);
            case 27:
                return x01.a((java.lang.String) arg);
            case 28:
                return x92.a(arg);
            default:
                // Kinds above 28, and any negative kind, reach x92.b.
                return x92.b(arg);
        }
    }
}
