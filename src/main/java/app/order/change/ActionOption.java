package app.order.change;

/**
 * Thirteen field-less singletons; with equals not overridden they are told apart only by identity.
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
