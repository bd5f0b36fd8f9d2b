/*
 * Defines a non-volatile function that takes a color, a dict and a string and returns a color.
 * Evaluation looks up a value, parses it as a color, and falls back to the first argument's color.
 */
package yads

abstract class ColorArgumentFunction : EvaluableFunction() {
    override val signature: List<ArgumentSpec> = listOf(
        ArgumentSpec(ValueType.COLOR, 0), ArgumentSpec(ValueType.DICT, 0),
        ArgumentSpec(ValueType.STRING)
    )
    override val resultType: ValueType = ValueType.COLOR

    override val isVolatile: Boolean = false

    override fun evaluate(
        evaluationContext: EvaluationEnv,
        expressionContext: ExpressionEnv,
        args: List<Any?>
    ): Any {
        val (initial) = args
        // DictValues.read receives all args along with a fresh ColorValue of the initial color. A
        // result that is not a String, or that ColorParser.parse rejects with null, yields a new
        // ColorValue holding the initial value.
        val color = DictValues.read(args, ColorValue((initial as ColorValue).value), false)
        return ColorParser.parse(color as? String) ?: ColorValue(
            initial.value
        )
    }
}
