/*
 * Flow collector that routes each emitted OrderAction to one of five captured callbacks by its
 * concrete type, passing along the value it extracts from the action. It then returns Unit without
 * suspending. The pairing is MessageData to onView, intervals to onSettingChanged, the CopyOrder
 * order number to onEventChanged, a NavigationCommand to onListChanged and share text to
 * onStringChanged.
 */
package orderdetail;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import message.MessageData;

import navigation.NavigationCommand;

public final class SettingsEventCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final Function1 onView;
    public final Function1 onEventChanged;
    public final Function1 onListChanged;
    public final Function1 onSettingChanged;
    public final Function1 onStringChanged;

    public SettingsEventCollector(Function1 onView,
                           Function1 onEventChanged,
                           Function1 onListChanged,
                           Function1 onSettingChanged,
                           Function1 onStringChanged) {
        this.onView = onView;
        this.onEventChanged = onEventChanged;
        this.onListChanged = onListChanged;
        this.onSettingChanged = onSettingChanged;
        this.onStringChanged = onStringChanged;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // A value that is not an OrderAction fails here with ClassCastException; null passes the
        // cast and, matching no instanceof test, ends in the exception below.
        OrderAction orderAction = (OrderAction) value;
        if (orderAction instanceof ShowMessage) {
            MessageData messageData = ((ShowMessage) orderAction).getMessageData();
            this.onView.invoke(messageData);
        } else if (orderAction instanceof ShowPossibleIntervals) {
            List list = ((ShowPossibleIntervals) orderAction).getIntervals();
            this.onSettingChanged.invoke(list);
        } else if (orderAction instanceof CopyOrder) {
            String string = ((CopyOrder) orderAction).getOrderNumber();
            this.onEventChanged.invoke(string);
        } else if (orderAction instanceof Navigation) {
            NavigationCommand command = ((Navigation) orderAction).getCommand();
            this.onListChanged.invoke(command);
        } else if (orderAction instanceof ShareOrder) {
            String string2 = ((ShareOrder) orderAction).getTextWithLink();
            this.onStringChanged.invoke(string2);
        } else {
            // Reached by any other OrderAction, for example a SessionOption, which implements
            // OrderAction but has no branch here.
            throw new NoWhenBranchMatchedException();
        }
        return kotlin.Unit.INSTANCE;
    }
}
