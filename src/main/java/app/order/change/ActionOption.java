package app.order.change;

/**
 * Thirteen field-less singletons; with equals not overridden they are told apart only by identity.
 * They are the order data screen's actions that carry nothing, as its view model
 * ({@link OrderDetailViewModel#onAction}) reads them: optionA back, optionB the connection is back
 * (reload the operations once their cache has expired), optionC pull to refresh, optionD the
 * address on the map, optionE change the address, optionF open the order's pickup point, optionG
 * bring the order back from the archive, optionH move it to the archive, optionI and optionJ close
 * and open the agreement dialog, optionK sign the agreement, optionL and optionM go back.
 */
public final class ActionOption implements OrderChangeAction {
    public static final ActionOption optionA;
    public static final ActionOption optionB;
    public static final ActionOption optionC;
    public static final ActionOption optionD;
    public static final ActionOption optionE;
    public static final ActionOption optionF;
    public static final ActionOption optionG;
    public static final ActionOption optionH;
    public static final ActionOption optionI;
    public static final ActionOption optionJ;
    public static final ActionOption optionK;
    public static final ActionOption optionL;
    public static final ActionOption optionM;

    static {
        optionA = new ActionOption();
        optionB = new ActionOption();
        optionC = new ActionOption();
        optionD = new ActionOption();
        optionE = new ActionOption();
        optionF = new ActionOption();
        optionG = new ActionOption();
        optionH = new ActionOption();
        optionI = new ActionOption();
        optionJ = new ActionOption();
        optionK = new ActionOption();
        optionL = new ActionOption();
        optionM = new ActionOption();
    }
}
