/*
 * Wraps a Function0 under a kind code that fixes what invoke returns. Most kinds run the action
 * and return Unit, and kinds 1 and 2 return Boolean.TRUE. Kinds 15 and 16 hand the action to fc3.a
 * and uw5.a and return their result, and every other kind expects the action to produce a List.
 */
package app.main;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import yads.fc3;
import yads.uw5;

public final class ActionDispatcher implements Function0 {
    public final Function0 action;
    public final int kind;

    public ActionDispatcher(int kind, Function0 block) {
        this.kind = kind;
        this.action = block;
    }

    @Override
    public final Object invoke() {
        // In every numbered case that calls invoke directly, the action's own return value is
        // dropped; only the default branch returns what the action produced.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            // Kinds 1 and 2 return TRUE whatever the action returned.
            case 1:
                this.action.invoke();
                return Boolean.TRUE;
            case 2:
                this.action.invoke();
                return Boolean.TRUE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.action.invoke();
                return Unit.INSTANCE;
            // Kinds 15 and 16 do not invoke the action here, so whether and when it runs depends
            // on fc3.a and uw5.a.
            case 15:
                return fc3.a(this.action);
            case 16:
                return uw5.a(this.action);
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            // Kinds above 19 and negative kinds both land here.
            default:
                {
                    // The action must return a List, or the cast throws ClassCastException. An
                    // SSLPeerUnverifiedException yields an empty list; every other exception
                    // propagates.
                    Function0 action = this.action;
                    List list;
                    try {
                        // invoke() may throw this checked exception without declaring it
                        if (false) {
                            throw (SSLPeerUnverifiedException) null;
                        }
                        list = (List) action.invoke();
                    } catch (SSLPeerUnverifiedException e) {
                        list = CollectionsKt.emptyList();
                    }
                    return list;
                }
        }
    }
}
