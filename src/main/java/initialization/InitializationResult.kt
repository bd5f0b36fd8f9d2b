package initialization

/**
 * What androidx.startup keeps for [PushXInitializer][com.elvevan.android.push_x.PushXInitializer]
 * once it has run: the SDK has started. It carries nothing, as nothing reads it; the app reaches
 * the started SDK through [pushsdk.PushHolder].
 */
class InitializationResult
