/*
 * Supplies a value from the held fragment on demand: kind 0 returns the fragment's arguments
 * Bundle, and any other kind returns the fragment itself.
 */
package app.auth;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import ru.lanlalix.features.auth.code.SmsCodeInputFragment;

public final class FragmentArgumentsProvider
implements Function0 {
    public final SmsCodeInputFragment fragment;
    public final int kind;

    public FragmentArgumentsProvider(SmsCodeInputFragment smsCodeInputFragment, int n) {
        this.kind = n;
        this.fragment = smsCodeInputFragment;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        SmsCodeInputFragment smsCodeInputFragment = this.fragment;
        switch (n) {
            default: {
                return smsCodeInputFragment;
            }
            case 0: 
        }
        // When the fragment has no arguments, this throws an IllegalStateException naming the
        // fragment instead of returning null.
        Bundle bundle = smsCodeInputFragment.getArguments();
        if (bundle != null) {
            return bundle;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append((Object)"Fragment ");
        stringBuilder.append(smsCodeInputFragment);
        stringBuilder.append((Object)" has null arguments");
        throw new IllegalStateException(stringBuilder.toString());
    }
}
