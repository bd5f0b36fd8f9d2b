package app.order.change;

/**
 * Thirteen field-less singletons; with equals not overridden they are told apart only by identity.
 * They are the order data screen's actions that carry nothing, under the names its view model
 * ({@link OrderDetailViewModel#onAction}) tests them by: Close (back), RefreshIfExpired (the
 * connection is back: reload the operations once their cache has expired), Reload (pull to
 * refresh), OpenOperations (the address on the map), ChangeOrder (change the address),
 * LoadDepartments (open the order's pickup point), OpenInstructions (bring the order back from the
 * archive), OpenAboutUs (move it to the archive), ShowInfo and ShowHistory (close and open the
 * agreement dialog), OpenProfile (sign the agreement), ShowHelp and ShowContacts (go back).
 */
public final class ActionOption implements OrderChangeAction {
    public static final ActionOption Close;
    public static final ActionOption RefreshIfExpired;
    public static final ActionOption Reload;
    public static final ActionOption OpenOperations;
    public static final ActionOption ChangeOrder;
    public static final ActionOption LoadDepartments;
    public static final ActionOption OpenInstructions;
    public static final ActionOption OpenAboutUs;
    public static final ActionOption ShowInfo;
    public static final ActionOption ShowHistory;
    public static final ActionOption OpenProfile;
    public static final ActionOption ShowHelp;
    public static final ActionOption ShowContacts;

    static {
        Close = new ActionOption();
        RefreshIfExpired = new ActionOption();
        Reload = new ActionOption();
        OpenOperations = new ActionOption();
        ChangeOrder = new ActionOption();
        LoadDepartments = new ActionOption();
        OpenInstructions = new ActionOption();
        OpenAboutUs = new ActionOption();
        ShowInfo = new ActionOption();
        ShowHistory = new ActionOption();
        OpenProfile = new ActionOption();
        ShowHelp = new ActionOption();
        ShowContacts = new ActionOption();
    }
}
