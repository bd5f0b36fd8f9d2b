/*
 * Renders a profile settings screen and wires each user interaction to a ProfileAction handed to
 * the caller's callback. ProfileRoute connects a ProfileViewModel to that screen: it forwards the
 * view model's one-shot effects, starts the profile load and feeds lifecycle-aware state into
 * ProfileContent. ProfileContent keeps one piece of local state, whether system notifications are
 * off, refreshed on each resume, and uses it to gate the push switches and a settings banner. The
 * rest are standalone helpers: byte-range comparison and bounds checking, press tracking for an
 * InteractionSource, styled-attribute resolution for colors, dimensions and drawables, MIME lookup
 * from a path's extension, hex formatting and repacking of two ints as float bits.
 */
package profile.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.webkit.MimeTypeMap
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.TintTypedArray
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.urlencoding.HEX_DIGITS
import app.flow.ProfileEffect
import app.flow.ProfileState
import ru.lanlalix.features.profile.profile.ProfileViewModel
import app.media.MimeTypes
import app.notifications.isPromoEnabled
import theme.AppTheme
import app.ui.components.ActionItem
import app.ui.components.AppDialog
import app.ui.components.InfoItem
import app.ui.components.SwitchItem
import app.ui.components.TextItem
import app.ui.components.TopBar
import app.ui.components.noRippleClickable
import app.ui.image.RemoteImage
import app.ui.image.rememberRemotePainter
import app.ui.text.LinkText
import app.util.areNotificationsEnabled
import app.util.formatPhone
import coil3.request.ImageRequest
import java.util.Locale
import ru.lanlalix.features.profile.profile.presentation.ProfileAction
import ru.lanlalix.recipient.R

@Composable
fun ProfileContent(profileState: State<ProfileState>, onEffect: (ProfileAction) -> Unit) {
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Seeded once from the current system setting; afterwards it changes only through the resume
    // observer below, because remember has no key to recompute it.
    val notificationsDisabled = remember { mutableStateOf(!areNotificationsEnabled(context)) }
    // Keyed on lifecycleOwner and context, so a new owner gets a fresh observer; onDispose
    // detaches the old one so it does not outlive this composition.
    DisposableEffect(lifecycleOwner, context) {
        // Re-checks the system notification setting whenever the screen resumes
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                notificationsDisabled.value = !areNotificationsEnabled(context)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    Column {
        TopBar(
            title = stringResource(R.string.tab_profile),
            actionText = stringResource(R.string.change),
            onActionClick = { onEffect(ProfileAction.EditProfile) },
            isLoading = profileState.value.isLoading,
        )
        // Keyed on the profile object, so it recomputes only when the state holds a different
        // profile; when it is null the early return ends the whole function, leaving only the top
        // bar with its loading flag, and none of the dialogs further down are composed.
        val profile = remember(profileState.value.profile) { profileState.value.profile } ?: return
        Column(
            Modifier
                .background(AppTheme.colors.background)
                .verticalScroll(scrollState)
        ) {
            Spacer(Modifier.height(9.dp))
            // Joining and trimming makes a missing part harmless: firstName "Ann" with an empty
            // lastName gives "Ann", and two empty names give an empty string, which selects the
            // add-name placeholder.
            val fullName = "${profile.firstName} ${profile.lastName}".trim()
            InfoItem(
                null,
                painterResource(R.drawable.ic_profile),
                stringResource(R.string.user_name),
                if (fullName.isBlank()) stringResource(R.string.add_user_name) else fullName,
            )
            InfoItem(
                null,
                painterResource(R.drawable.ic_phone),
                stringResource(R.string.phone_number),
                formatPhone(profile.phone),
            )
            Spacer(Modifier.height(18.dp))
            // Held in a local val so the null check smart-casts it for the click lambda and the
            // image request inside the block.
            val avatar = profile.avatar
            if (avatar != null) {
                Divider(color = AppTheme.colors.divider, thickness = 18.dp)
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.background)
                ) {
                    Spacer(Modifier.height(9.dp))
                    // Read inside this block so the click lambda captures the context together
                    // with the avatar it reports.
                    val avatarContext = LocalContext.current
                    val imageModifier = Modifier
                        .height(80.dp)
                        .padding(horizontal = 18.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(9.dp))
                        .noRippleClickable { onEffect(ProfileAction.AvatarClick(avatarContext, avatar)) }
                    RemoteImage(
                        ImageRequest.Builder(LocalContext.current).data(avatar.url).build(),
                        imageModifier,
                    )
                    Spacer(Modifier.height(9.dp))
                }
            }
            Divider(color = AppTheme.colors.divider, thickness = 18.dp)
            // Without an address the title is empty and the subtitle falls back to the add-address
            // prompt; with one, both its title and full address are shown.
            ActionItem(
                null,
                painterResource(R.drawable.ic_address),
                stringResource(R.string.address),
                profile.address?.title ?: "",
                profile.address?.fullAddress ?: stringResource(R.string.add_address),
                { onEffect(ProfileAction.EditAddress) },
            )
            // Read from the current state value rather than the remembered profile; the survey row
            // and its divider appear only when a survey is present.
            val survey = profileState.value.profile?.survey
            if (survey != null) {
                Divider(color = AppTheme.colors.divider, thickness = 18.dp)
                ActionItem(
                    null,
                    rememberRemotePainter(survey.iconUrl),
                    "\u041e\u043f\u0440\u043e\u0441",
                    "",
                    survey.title,
                    { onEffect(ProfileAction.OpenSurvey) },
                )
            }
            Divider(color = AppTheme.colors.divider, thickness = 18.dp)
            // The banner and its trailing divider are composed only while system notifications are
            // off; tapping the underlined part sends OpenNotificationSettings with the screen's
            // context.
            if (notificationsDisabled.value) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.5.dp, vertical = 9.dp)
                ) {
                    val text = buildAnnotatedString {
                        append(stringResource(R.string.push_system_notifications_disabled_text))
                        append(" ")
                        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                            append(stringResource(R.string.push_system_notifications_disabled_settings))
                        }
                    }
                    LinkText(Modifier, text, { onEffect(ProfileAction.OpenNotificationSettings(context)) })
                }
                Divider(color = AppTheme.colors.divider, thickness = 18.dp)
            }
            Column {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(15.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painterResource(R.drawable.ic_notification_bell),
                        null,
                        Modifier.size(18.dp),
                        tint = AppTheme.colors.iconTint,
                    )
                    Spacer(Modifier.width(12.dp))
                    Text(
                        "\u041f\u0443\u0448-\u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u044f",
                        Modifier,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body,
                    )
                    Spacer(Modifier.width(9.dp))
                }
                // While system notifications are off the switches are disabled and only react to taps
                SwitchItem(
                    Modifier.noRippleClickable {
                        // The click sends the current disabled flag with the context, so the
                        // action receives both whether the switch is usable and the context it was
                        // tapped in.
                        onEffect(ProfileAction.OrderStatusesClick(context, notificationsDisabled.value))
                    },
                    "\u0421\u0442\u0430\u0442\u0443\u0441\u044b \u0437\u0430\u043a\u0430\u0437\u043e\u0432",
                    profile.orderStatusPushEnabled && !notificationsDisabled.value,
                    !notificationsDisabled.value,
                    { checked -> onEffect(ProfileAction.OrderStatusesChanged(checked)) },
                )
                // Same gating as the order-status switch, but the checked value comes from
                // isPromoEnabled over the stored promo settings instead of a single boolean.
                SwitchItem(
                    Modifier.noRippleClickable {
                        onEffect(ProfileAction.PromotionsClick(context, notificationsDisabled.value))
                    },
                    "\u0410\u043a\u0446\u0438\u0438 \u0438 \u0440\u0435\u043a\u043b\u0430\u043c\u043d\u044b\u0435 \u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0435\u043d\u0438\u044f",
                    isPromoEnabled(profile.promoSettings) && !notificationsDisabled.value,
                    !notificationsDisabled.value,
                    { checked -> onEffect(ProfileAction.PromotionsChanged(checked)) },
                )
            }
            Divider(color = AppTheme.colors.divider, thickness = 18.dp)
            TextItem(
                text = stringResource(R.string.user_agreement),
                onClick = { onEffect(ProfileAction.OpenUserAgreement) },
            )
            Divider(Modifier.padding(start = 45.dp), color = AppTheme.colors.divider, thickness = 1.dp)
            TextItem(
                text = "\u041f\u043e\u043b\u0438\u0442\u0438\u043a\u0430 \u043e\u0431\u0440\u0430\u0431\u043e\u0442\u043a\u0438 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0445 \u0434\u0430\u043d\u043d\u044b\u0445",
                onClick = { onEffect(ProfileAction.OpenPrivacyPolicy) },
            )
            Divider(Modifier.padding(start = 45.dp), color = AppTheme.colors.divider, thickness = 1.dp)
            TextItem(
                text = stringResource(R.string.log_out),
                onClick = { onEffect(ProfileAction.LogOut) },
            )
            Divider(Modifier.padding(start = 45.dp), color = AppTheme.colors.divider, thickness = 1.dp)
            // Only the part before the first underscore of the build string is shown, so any
            // suffix after it is dropped from the label.
            TextItem(
                text = "\u0412\u0435\u0440\u0441\u0438\u044f " + "1.56.0_f25554bd".split('_').first(),
                color = AppTheme.colors.textSecondary,
            )
            TextItem(
                text = stringResource(R.string.delete_account_dialog_btn),
                color = AppTheme.colors.textSecondary,
                onClick = { onEffect(ProfileAction.DeleteAccount) },
            )
            // Trailing space so the last rows can be scrolled clear of anything drawn over the
            // bottom of the screen.
            Spacer(Modifier.height(128.dp))
        }
    }
    // Dialog visibility comes only from state flags, so a dialog closes once the view model clears
    // its flag; this one has an empty dismiss handler, so tapping outside or pressing back does
    // nothing and only its two buttons act.
    if (profileState.value.showLogOutDialog) {
        AppDialog(
            onDismissRequest = {},
            title = stringResource(R.string.log_out_confirmation),
            confirmButton = {
                TextButton(onClick = { onEffect(ProfileAction.ConfirmLogOut) }) {
                    Text(stringResource(R.string.log_out))
                }
            },
            dismissButton = {
                TextButton(onClick = { onEffect(ProfileAction.DismissLogOut) }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
        )
    }
    // Here dismissing outside and the OK button send different actions, leaving it to the view
    // model to tell them apart.
    if (profileState.value.showPushDisabledDialog) {
        AppDialog(
            onDismissRequest = { onEffect(ProfileAction.DismissPushDisabledDialog) },
            title = stringResource(R.string.push_disabled_profile_dialog_title),
            confirmButton = {
                TextButton(onClick = { onEffect(ProfileAction.ConfirmPushDisabledDialog) }) {
                    Text(stringResource(android.R.string.ok))
                }
            },
            text = stringResource(R.string.push_disabled_profile_dialog_description),
        )
    }
    if (profileState.value.showDeleteAccountDialog) {
        AppDialog(
            onDismissRequest = { onEffect(ProfileAction.DismissDeleteAccountDialog) },
            title = stringResource(R.string.delete_account_title),
            confirmButton = {
                TextButton(onClick = { onEffect(ProfileAction.ConfirmDeleteAccount) }) {
                    Text(stringResource(R.string.delete_account_dialog_btn))
                }
            },
            dismissButton = {
                TextButton(onClick = { onEffect(ProfileAction.DismissDeleteAccountDialog) }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
        )
    }
}

/**
 * Both effects are keyed on the view model, so they restart only when a different instance
 * arrives; the effects collector runs for as long as the route stays composed, and loadProfile is
 * called once per instance instead of on every recomposition.
 */
@Composable
fun ProfileRoute(viewModel: ProfileViewModel, onEffect: (ProfileEffect) -> Unit) {
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { onEffect(it) }
    }
    LaunchedEffect(viewModel) {
        viewModel.loadProfile()
    }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so the
    // screen stops consuming state updates in the background.
    val state = viewModel.state.collectAsStateWithLifecycle()
    ProfileContent(state, viewModel::onAction)
}

/**
 * Compares length bytes starting at each offset and stops at the first mismatch; a length of zero
 * returns true, and there is no bounds check, so a range past either array's end throws
 * ArrayIndexOutOfBoundsException from the indexing itself.
 */
inline fun regionMatches(a: ByteArray, thisOffset: Int, b: ByteArray, otherOffset: Int, length: Int): Boolean {
    for (i in 0 until length) {
        if (a[i + thisOffset] != b[i + otherOffset]) {
            return false
        }
    }
    return true
}

/**
 * Throws unless offset minusAssign and count len describe a range inside a buffer of size
 * isRetryCandidate.
 */
internal fun checkOffsetAndCount(isRetryCandidate: Long, minusAssign: Long, len: Long) {
    // OR-ing the two values sets the sign bit if either is negative, and comparing
    // isRetryCandidate - minusAssign with len avoids overflow from adding offset and count; for
    // example size 10, offset 8, count 3 leaves 2 < 3 and throws, while count 2 passes.
    if ((minusAssign or len) < 0L || minusAssign > isRetryCandidate || isRetryCandidate - minusAssign < len) {
        throw ArrayIndexOutOfBoundsException("size=$isRetryCandidate offset=$minusAssign byteCount=$len")
    }
}

@Composable
fun rememberObservedState(source: InteractionSource): MutableState<Boolean> {
    // Not keyed on source, so when the source changes the state object survives with its last
    // value, while the effect below restarts collection on the new source.
    val observed = remember { mutableStateOf(false) }
    LaunchedEffect(source) {
        // Only press-related interactions change the value; a Release or Cancel clears it, and
        // every other interaction type is ignored.
        source.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> observed.value = true
                is PressInteraction.Release, is PressInteraction.Cancel -> observed.value = false
            }
        }
    }
    return observed
}

/**
 * Resolves a color state list from a styled attribute at slot, preferring a resource lookup
 * through ContextCompat.
 */
fun createConfigurationContext(context: Context, keyHash: TypedArray, slot: Int): ColorStateList? {
    if (keyHash.hasValue(slot)) {
        val color = keyHash.getResourceId(slot, 0)
        // A zero id means the attribute holds no resource reference, so the lookup is skipped and
        // the TypedArray's own value is used.
        if (color != 0) {
            val list = ContextCompat.getColorStateList(context, color)
            if (list != null) {
                return list
            }
        }
    }
    // Reached when the slot is empty, holds no resource id, or ContextCompat returns null; the
    // TypedArray then supplies its own value.
    return keyHash.getColorStateList(slot)
}

/**
 * Same resolution as the TypedArray variant above, checking presence and the resource id on the
 * wrapped array and taking the fallback from the TintTypedArray itself.
 */
fun getIfPresent(context: Context, keyHash: TintTypedArray, slot: Int): ColorStateList? {
    val key = keyHash.wrappedTypeArray
    if (key.hasValue(slot)) {
        val color = key.getResourceId(slot, 0)
        if (color != 0) {
            val list = ContextCompat.getColorStateList(context, color)
            if (list != null) {
                return list
            }
        }
    }
    return keyHash.getColorStateList(slot)
}

/**
 * Reads a pixel dimension at index, with max as the default when nothing can be read.
 */
fun applyToPreference(min: Context, set: TypedArray, index: Int, max: Int): Int {
    val value = TypedValue()
    // An attribute reference is resolved against the current theme
    if (set.getValue(index, value) && value.type == 2) {
        // The referenced attribute is looked up in a one-entry array, so the value is read at
        // position 0, with max again as the default.
        val attributes = min.theme.obtainStyledAttributes(intArrayOf(value.data))
        val dimensionPixelSize = attributes.getDimensionPixelSize(0, max)
        // The TypedArray from obtainStyledAttributes must be recycled once read; the value is
        // copied out before that happens.
        attributes.recycle()
        return dimensionPixelSize
    }
    return set.getDimensionPixelSize(index, max)
}

/**
 * Loads the drawable at slot default, preferring AppCompatResources for resource ids and falling
 * back to the TypedArray itself when that yields null or the slot holds no resource id.
 */
fun parseTtlHeader(this_id: Context, index: TypedArray, default: Int): Drawable? {
    if (index.hasValue(default)) {
        val drawable = index.getResourceId(default, 0)
        if (drawable != 0) {
            return AppCompatResources.getDrawable(this_id, drawable) ?: index.getDrawable(default)
        }
    }
    return index.getDrawable(default)
}

inline fun String.getMimeType(): String? {
    if (isBlank()) {
        return null
    }
    // Cuts the fragment first and then the query, so the extension is read from the path alone;
    // for "a/photo.JPG?size=2#top" this leaves "a/photo.JPG".
    val path = substringBeforeLast('#').substringBeforeLast('?')
    // Takes the last path segment, then the text after its last dot: "photo.JPG" gives "JPG",
    // "archive.tar.gz" gives "gz", and a segment without a dot gives an empty string, which
    // returns null below.
    val extension = path.substringAfterLast('/').substringAfterLast('.', "")
    if (extension.isBlank()) {
        return null
    }
    // Locale.ROOT keeps lowercasing the same on every device locale, so "JPG" always becomes "jpg"
    // before the lookups.
    val lowercase = extension.lowercase(Locale.ROOT)
    // The app's own MimeTypes.extensionMap is consulted first, and the platform MimeTypeMap is
    // asked only when that map has no entry.
    return MimeTypes.extensionMap[lowercase] ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowercase)
}

/**
 * The threshold is inclusive: a font scale of 1.3 counts as large, 1.15 does not.
 */
internal fun Context.isLargeFontScale(): Boolean = resources.configuration.fontScale >= 1.3f

fun byteToHex(b: Byte): String {
    // Both nibble indexes are masked to 0..15, so negative bytes are handled after sign extension:
    // -1 becomes the int -1, shr 4 is still -1, and masking gives index 15 for both characters.
    return String(charArrayOf(HEX_DIGITS[(b.toInt() shr 4) and 0xf], HEX_DIGITS[b.toInt() and 0xf]))
}

fun intToHex(i: Int): String {
    // Zero is returned at once because the leading-zero loop below would otherwise skip all eight
    // characters and return an empty string.
    if (i == 0) {
        return "0"
    }
    val charArray = CharArray(8)
    // Fills the eight nibbles from most to least significant using ushr, so a negative int keeps a
    // nonzero top nibble and keeps all eight characters; for 26 the nibble indexes are
    // 0,0,0,0,0,0,1,10.
    charArray[0] = HEX_DIGITS[i ushr 28 and 15]
    charArray[1] = HEX_DIGITS[i ushr 24 and 15]
    charArray[2] = HEX_DIGITS[i ushr 20 and 15]
    charArray[3] = HEX_DIGITS[i ushr 16 and 15]
    charArray[4] = HEX_DIGITS[i ushr 12 and 15]
    charArray[5] = HEX_DIGITS[i ushr 8 and 15]
    charArray[6] = HEX_DIGITS[i ushr 4 and 15]
    charArray[7] = HEX_DIGITS[i and 0x0F]
    // Skip leading zeros
    var startIndex = 0
    // Drops leading characters equal to '0', so 26 keeps only the characters for nibbles 1 and 10.
    while (startIndex < 8 && charArray[startIndex] == '0') {
        startIndex++
    }
    return charArray.concatToString(startIndex, 8)
}

// Converts both packed ints to floats and packs their raw bit patterns the same way
inline fun Long.normalizeFloatBits(): Long {
    // Each 32-bit half is read as a signed Int, converted by value to Float, and its IEEE bit
    // pattern taken; for halves 1 and 2 the result holds the bits of 1.0f high and 2.0f low.
    val high = (this shr 32).toInt().toFloat().toRawBits().toLong()
    // The low half is masked after toLong because a negative float's raw bits form a negative Int,
    // and sign extension would otherwise overwrite the high half.
    return ((this and 0xFFFFFFFFL).toInt().toFloat().toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
}
