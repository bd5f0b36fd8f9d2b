package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.phone.SmsRetriever
import logging.Logger
import ru.lanlalix.features.auth.code.SmsCodeInputFragment

/**
 * The result of the SMS User Consent screen that [SmsCodeInputFragment] launches for a retrieved
 * SMS ([kind] 14, the only kind its caller passes): when the user allowed it, the message text goes
 * to the fragment, which takes the code out of it; a refusal is only logged.
 */
class ConsentResultCallback(
    private val fragment: SmsCodeInputFragment,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.handleSmsMessage(result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
        } else {
            Logger.debug("SMS User Consent refused, result=%s", result.resultCode)
        }
    }
}
