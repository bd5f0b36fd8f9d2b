package app.main;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import wo.z_2;

import xo.u_2;

import yads.fc3;
import yads.uw5;

public final class ActionDispatcher implements lp.a_2 {
    public final lp.a_2 action;
    public final int kind;

    public ActionDispatcher(int kind, lp.a_2 block) {
        this.kind = kind;
        this.action = block;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 3 to 14 and 17 to 19 run the action and return Unit. Kinds 1 and 2 return TRUE.
        // Kinds 15 and 16 hand the action to fc3.a or uw5.a and do not run it here. Any other
        // kind, negative ones included, falls to default.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return z_2.a;
            case 1:
                this.action.invoke();
                return Boolean.TRUE;
            case 2:
                this.action.invoke();
                return Boolean.TRUE;
            case 3:
                this.action.invoke();
                return z_2.a;
            case 4:
                this.action.invoke();
                return z_2.a;
            case 5:
                this.action.invoke();
                return z_2.a;
            case 6:
                this.action.invoke();
                return z_2.a;
            case 7:
                this.action.invoke();
                return z_2.a;
            case 8:
                this.action.invoke();
                return z_2.a;
            case 9:
                this.action.invoke();
                return z_2.a;
            case 10:
                this.action.invoke();
                return z_2.a;
            case 11:
                this.action.invoke();
                return z_2.a;
            case 12:
                this.action.invoke();
                return z_2.a;
            case 13:
                this.action.invoke();
                return z_2.a;
            case 14:
                this.action.invoke();
                return z_2.a;
            case 15:
                return fc3.a(this.action);
            case 16:
                return uw5.a(this.action);
            case 17:
                this.action.invoke();
                return z_2.a;
            case 18:
                this.action.invoke();
                return z_2.a;
            case 19:
                this.action.invoke();
                return z_2.a;
            default:
                {
                    // The action must return a List, or the cast throws ClassCastException. An
                    // SSLPeerUnverifiedException yields the fallback u_2.b; every other exception
                    // propagates.
                    lp.a_2 action = this.action;
                    List list;
                    try {
                        // invoke() may throw this checked exception without declaring it
                        if (false) {
                            throw (SSLPeerUnverifiedException) null;
                        }
                        list = (List) action.invoke();
                    } catch (SSLPeerUnverifiedException e) {
                        list = u_2.b;
                    }
                    return list;
                }
        }
    }
}
