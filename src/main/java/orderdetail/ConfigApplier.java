/*
 * Coroutine body that derives a new OrderDetailData from an existing one using a captured option.
 * invoke hands the incoming state to create, which builds a fresh instance with the same option
 * and variant and stores the state in argument. invokeSuspend on that instance then returns the
 * copy without suspending. Variant 0 treats the option as a SessionOption and forwards its enabled
 * flag; any other variant treats it as a ShowHint and forwards its orderId and editImmediately.
 */
package orderdetail;

public final class ConfigApplier extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Written only by create on the instance it returns and read by invokeSuspend; it stays null
     * on an instance made directly with the constructor.
     */
    public Object argument;
    public final int variant;
    public final ConfigValue option;

    public ConfigApplier(ConfigValue option, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.option = option;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.variant) {
            case 0 -> {
                ConfigApplier configApplier = (ConfigApplier) create((OrderDetailData) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                yield configApplier.invokeSuspend(unit);
            }
            default -> {
                ConfigApplier configApplier2 = (ConfigApplier) create((OrderDetailData) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                yield configApplier2.invokeSuspend(unit2);
            }
        };
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return switch (this.variant) {
            case 0 -> {
                ConfigApplier configApplier = new ConfigApplier(this.option, continuation, 0);
                configApplier.argument = obj;
                yield configApplier;
            }
            default -> {
                // Any variant other than 0 yields a copy with variant 1, so both take the ShowHint
                // path.
                ConfigApplier configApplier2 = new ConfigApplier(this.option, continuation, 1);
                configApplier2.argument = obj;
                yield configApplier2;
            }
        };
    }

    @Override
    public final Object invokeSuspend(Object p) {
        return switch (this.variant) {
            case 0 -> {
                OrderDetailData orderDetailData = (OrderDetailData) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if p is a failed Result; invoke passes Unit, so this proceeds.
                kotlin.ResultKt.throwOnFailure(p);
                // The option cast throws ClassCastException if a variant 0 instance was built with
                // a ConfigValue other than SessionOption.
                yield OrderDetailData.copy$default(orderDetailData, null, false, null, false, false, false, ((SessionOption) this.option).enabled, null, null, null, false, null, null, false, 0L, 32703);
            }
            default -> {
                OrderDetailData orderDetailData2 = (OrderDetailData) this.argument;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(p);
                OrderDetailData orderDetailData3 = OrderDetailData.copy$default(orderDetailData2, null, false, null, false, false, false, false, null, ((ShowHint) this.option).orderId, null, ((ShowHint) this.option).editImmediately, null, null, false, 0L, 31487);
                yield orderDetailData3;
            }
        };
    }
}
