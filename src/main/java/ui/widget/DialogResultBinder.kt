/*
 * Binds the action-result layout from a ViewGroup by delegating to the generated bind.
 */
package ui.widget

import android.view.ViewGroup
import ru.lanlalix.core.databinding.LayoutDialogActionResultBinding

class DialogResultBinder : (ViewGroup) -> LayoutDialogActionResultBinding by LayoutDialogActionResultBinding::bind
