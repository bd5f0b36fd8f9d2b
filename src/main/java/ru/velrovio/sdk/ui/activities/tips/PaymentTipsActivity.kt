package ru.velrovio.sdk.ui.activities.tips

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ru.velrovio.sdk.ui.activities.tips.fragments.PaymentInfoFragment

/**
 * The tips SDK's activity, which TipsManager.launch opens: it loads the layout named by its
 * [EXTRA_LAYOUT_ID] extra from the SDK's payment server (whose address is the app's manifest
 * meta-data [META_SERVER_URL]) and shows its payment-info page; a layout that can't be loaded
 * closes it with the server's reason.
 */
class PaymentTipsActivity : FragmentActivity() {

    private val viewModel: PaymentTipsViewModel by viewModels {
        viewModelFactory {
            initializer {
                val metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
                PaymentTipsViewModel(metaData.getString(META_SERVER_URL)!!, intent.getStringExtra(EXTRA_LAYOUT_ID)!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.layout.observe(this) { response ->
            if (!response.succeed) {
                Toast.makeText(this, response.getErrors().joinToString("\n").ifEmpty { "Страница чаевых недоступна" }, Toast.LENGTH_LONG).show()
                finish()
            }
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, PaymentInfoFragment()).commit()
        }
    }

    companion object {
        /** The intent extra of the layout id to open. */
        const val EXTRA_LAYOUT_ID = "ru.velrovio.sdk.layoutId"

        /** The manifest meta-data that holds the base URL of the SDK's payment server. */
        const val META_SERVER_URL = "ru.velrovio.sdk.serverUrl"
    }
}
