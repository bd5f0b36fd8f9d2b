package s9

/** Kotlin's one-pair `mapOf` under a short name, for the Java callers. */
object HashCombiner {
    /** Hands on to `mapOf(key to value)`. */
    @JvmStatic
    fun of(key: String, value: Any): Map<String, Any> = mapOf(key to value)
}
