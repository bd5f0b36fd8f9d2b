/*
 * Builds three composable lambdas once, when the class loads, each wrapping a LambdaContent made
 * with index 4, 5 or 6 under its own fixed key, with false passed for tracking. lambdaOne wraps
 * index 4, lambdaTwo index 5 and lambdaThree index 6.
 */
package app.delivery.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.recipient.ui.LambdaContent;

public abstract class ComposeStyles {
    public static final ComposableLambda lambdaOne;
    public static final ComposableLambda lambdaThree;
    public static final ComposableLambda lambdaTwo;

    static {
        LambdaContent content4 = new LambdaContent(4);
        lambdaOne = ComposableLambdaKt.composableLambdaInstance(-1086045820, false, content4);
        LambdaContent content5 = new LambdaContent(5);
        lambdaTwo = ComposableLambdaKt.composableLambdaInstance(-948781601, false, content5);
        LambdaContent content6 = new LambdaContent(6);
        lambdaThree = ComposableLambdaKt.composableLambdaInstance(1152469143, false, content6);
    }
}
