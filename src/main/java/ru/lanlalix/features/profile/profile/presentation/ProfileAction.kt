package ru.lanlalix.features.profile.profile.presentation

import android.content.Context
import ru.lanlalix.features.profile.model.dto.BannerDto

/**
 * A user action on the profile screen (profile.ui.ProfileContent), handed to the profile's view
 * model. The switches' clicks carry whether system notifications are off, in which case the
 * switch is disabled and the tap asks for them instead.
 */
sealed interface ProfileAction {
    /** The top bar's "change": the name screen. */
    object EditProfile : ProfileAction

    /** A tap on the profile's banner, which opens its [avatar]'s url. */
    class AvatarClick(val context: Context, val avatar: BannerDto) : ProfileAction

    /** The address row: the user's addresses. */
    object EditAddress : ProfileAction

    /** The survey row: the survey's page. */
    object OpenSurvey : ProfileAction

    /** The link under the notice that system notifications are off: the system's settings. */
    class OpenNotificationSettings(val context: Context) : ProfileAction

    /** A tap on the order-status switch's row. */
    class OrderStatusesClick(val context: Context, val notificationsDisabled: Boolean) : ProfileAction

    /** The order-status push switch turned to [checked]. */
    class OrderStatusesChanged(val checked: Boolean) : ProfileAction

    /** A tap on the promotion switch's row. */
    class PromotionsClick(val context: Context, val notificationsDisabled: Boolean) : ProfileAction

    /** The promotion push switch turned to [checked]. */
    class PromotionsChanged(val checked: Boolean) : ProfileAction

    object OpenUserAgreement : ProfileAction
    object OpenPrivacyPolicy : ProfileAction

    /** "Log out": asks for confirmation first. */
    object LogOut : ProfileAction
    object ConfirmLogOut : ProfileAction
    object DismissLogOut : ProfileAction
    object ConfirmPushDisabledDialog : ProfileAction
    object DismissPushDisabledDialog : ProfileAction

    /** "Delete account": asks for confirmation, then opens the delete dialog. */
    object DeleteAccount : ProfileAction
    object ConfirmDeleteAccount : ProfileAction
    object DismissDeleteAccountDialog : ProfileAction
}
