/*
 * Bundles eleven composable bodies into one three-argument function object: caseIndex, fixed when
 * the object is built, picks the body that invoke runs, and function and payload carry that body's
 * callback and data, cast to whatever the branch expects. Most branches treat second as the
 * composer and third as an Int of change flags, test the flags, and either emit their content or
 * call U(). The content ranges from a full department detail layout to a confirm button and small
 * delivery rows. Case 4 instead sets a typeface span on a Spannable over a start–end range, and
 * case 3 and the final else branch return a computed value rather than Unit. Every branch follows
 * one order for stored values: read from O(), rebuild and hand to k0 when the value is h1.n_2.a or
 * an input check reports true, then use it. Each layout block calls d0, picks k or n0 by
 * composer.S, applies policy, locals, key hash and modifier, and is matched later by p(true).
 */
@file:Suppress("UNCHECKED_CAST")

package app.recipient.ui

import app.actions.v_2
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.fragment.app.n1_2
import app.consignee.AddressModelWithArrow
import app.delivery.ui.DeliveryScreens
import departments2.DepartmentDetail
import app.model.alert.DepartmentInfoModel
import theme.AppColors
import app.ui.AppTypography
import theme.ThemeLocals
import theme.AppTheme
import app.phone.ui.CommonComponents
import app.ui.model.BulletModel
import app.ui.model.TitleWithChildModel
import d2.b0_2
import app.ui.compose.a0_2
import app.ui.compose.i2_2
import f0.a2_2
import f0.q1_2
import f0.u1_2
import f0.u_2
import f0.x1_2
import app.core.h2_2
import app.core.o_2
import app.core.s_2
import app.core.t2_2
import app.core.z0
import l3.f0_2
import l3.t_2
import map.ui.i1_2
import app.dispatch2.m1_2
import pointer.input.g0_2
import ru.lanlalix.recipient.R
import w1.m_2
import w1.p_2
import app.dispatch3.h0_2

/**
 * Acts as a three-argument function whose branch is picked by caseIndex alone, so one instance
 * always runs the same body. The arguments are untyped: depending on the branch, first is ignored
 * or is a span style, second is a composer or a start offset, and third is an Int of flags or an
 * end offset.
 */
class RecipientComposeLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Selects the branch in invoke. Each value from 0 through 9 has its own body, and any other
     * value, including 10 or a negative number, falls to the final else branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Holds the callback or host object for the chosen branch, while payload holds that branch's
     * data. invoke casts both with as, so a value of the wrong type throws ClassCastException when
     * invoke runs, not when the object is constructed.
     */
    @JvmField
    val function: Any?

    @JvmField
    val payload: Any?

    constructor(caseIndex: Int, function: Any?, payload: Any?) {
        // Assigns the fields in the order caseIndex, function, payload. Nothing checks that the
        // types of function and payload match the branch that caseIndex selects.
        this.caseIndex = caseIndex
        this.function = function
        this.payload = payload
    }

    /**
     * Takes the same three values in reverse order, with function typed as a one-argument function
     * or null. Given matching values, it yields the same object as the first constructor.
     */
    constructor(payload: Any?, function: Function1<*, *>?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.payload = payload
        this.function = function
    }

    /**
     * Dispatches on caseIndex. Each branch does its own casts, and only case 3 and the final else
     * branch return something other than Unit.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (caseIndex) {
        0 -> {
            val content = function as Function1<Any?, Any?>
            val continuation = payload as SuspendActionContinuation
            val changed = third as Int
            // The flag test, worked through: for changed = 16 (0x10), 16 and 0x11 is 16, so
            // shouldRender is false. For changed = 17, the masked value is 17, and for changed = 0
            // it is 0, so shouldRender is true in both. force keeps only the lowest bit, giving 1
            // for 17 and 0 for 16. The later cases repeat this test.
            val shouldRender = (changed and 0x11) != 16
            val force = changed and 1
            val composer = second as s_2
            // Runs the body only when the changed flags require it, otherwise skips the group
            if (composer.R(force, shouldRender)) {
                // The DepartmentScreenBlock is built only when O() yields h1.n_2.a, and it is then
                // passed to k0. On runs where O() returns the stored block, no new block is made.
                var remembered = composer.O()
                if (remembered === h1.n_2.a) {
                    remembered = DepartmentScreenBlock()
                    composer.k0(remembered)
                }
                val block = remembered as DepartmentScreenBlock
                // The block is reused across runs, so its items are cleared before content fills
                // them again. Without the clear, items left by an earlier run would stay ahead of
                // the new ones.
                block.items.clear()
                content.invoke(block)
                // render comes after content so that it sees the freshly filled items. The
                // trailing 0 is passed through unchanged.
                block.render(continuation, composer, 0)
            } else {
                // In this branch content is not invoked at all, so the block keeps the items from
                // the last run that did render.
                composer.U()
            }
            Unit
        }

        1 -> {
            // Lays out one department as a column: a status line, a header row, the name and
            // address, then optional hours, restrictions and info sections, the photos, and three
            // action rows (map, route, share) split by dividers. onAction is the only callback,
            // and every click object here is built from it.
            val department = payload as DepartmentDetail
            val onAction = function as Function1<Any?, Any?>
            val changed = third as Int
            val centerVertically = w1.c_2.l
            val shouldRender = (changed and 0x11) != 16
            val force = changed and 1
            val composer = second as s_2
            if (composer.R(force, shouldRender)) {
                // fillWidth, the column arrangement and startAlignment are read once here and
                // reused by later rows, so a change at this point affects several sections.
                val fillWidth = a2_2.a
                val columnArrangement = f0.i_2.b
                val startAlignment = w1.c_2.n
                val columnPolicy = u_2.a(columnArrangement, startAlignment, composer, 0)
                val columnKeyHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnModifier = w1.a_2.c(composer, fillWidth)
                val createNode = w2.g_2.b
                // Begins the outer column. composer.S picks between k(createNode) and n0(). The
                // five setter calls then apply measure policy, locals, key hash, the h1.j.s
                // follow-up and modifier, in that order. This d0 is matched by the final p(true)
                // before the else branch, and each nested d0 below has its own p(true).
                composer.d0()
                if (composer.S) {
                    composer.k(createNode)
                } else {
                    composer.n0()
                }
                val setMeasurePolicy = w2.g_2.f
                h1.j.v(composer, columnPolicy, setMeasurePolicy)
                val setLocals = w2.g_2.e
                h1.j.v(composer, columnLocals, setLocals)
                val setKeyHash = w2.g_2.g
                h1.j.p(composer, columnKeyHash, setKeyHash)
                val applyKeyHash = w2.g_2.h
                h1.j.s(composer, applyKeyHash)
                val setModifier = w2.g_2.d
                h1.j.v(composer, columnModifier, setModifier)
                // These spacing constants are shared by the whole layout. The 27 space, the icon
                // modifier built from 18, and the 9 space add up to 54. That is the same value
                // used as the start inset for the text lines under the header.
                val smallSpace = 9f
                CommonComponents.drawVerticalSpace(smallSpace, composer)
                val padding = 18f
                val textStart = 54f
                // f0.c_2.x receives a start of 54 and an end of 18. The trailing 10 is passed
                // unchanged, as in every other call to it here.
                val statusModifier = f0.c_2.x(fillWidth, textStart, 0f, padding, 0f, 10)
                val isWorking = department.isWorking
                val info = department.info
                val workingHours = department.workingHours
                // isWorking chooses between the in_work and close string resources. The same
                // property later chooses between the active and inactive status icons, so the text
                // and the icon follow one flag.
                val status = bi.l_2.s(composer, if (isWorking) R.string.in_work else R.string.close)
                val statusStyle = AppTheme.typography(composer).title
                i2_2.a(
                    status, statusModifier, AppTheme.colors(composer).accent, 0L, 0L, s3.k(5), 0L, 0, false, 0, 0,
                    statusStyle, composer, 48, 0, 130040
                )
                CommonComponents.drawVerticalSpace(smallSpace, composer)
                val rowArrangement = f0.i_2.a
                // Header row: its d0 is matched by the p(true) that follows the label's trailing
                // 18 space.
                val headerPolicy = u1_2.a(rowArrangement, w1.c_2.k, composer, 0)
                val headerKeyHash = composer.T.hashCode()
                val headerLocals = composer.l()
                val headerModifier = w1.a_2.c(composer, fillWidth)
                composer.d0()
                if (composer.S) {
                    composer.k(createNode)
                } else {
                    composer.n0()
                }
                h1.j.v(composer, headerPolicy, setMeasurePolicy)
                h1.j.v(composer, headerLocals, setLocals)
                // f6.a_2.s receives, in one call, the same key hash and the same two setters that
                // the outer column passes to h1.j.p and h1.j.s.
                f6.a_2.s(headerKeyHash, composer, setKeyHash, composer, applyKeyHash)
                h1.j.v(composer, headerModifier, setModifier)
                val iconStart = 27f
                CommonComponents.drawHorizontalSpace(iconStart, composer)
                val modifier = m_2.b
                val statusIconModifier = a2_2.j(modifier, padding)
                // The drawable is chosen by reading department.isWorking again rather than the
                // local isWorking. Both read the same property.
                a0.u_2.c(
                    a.a_2.f(
                        if (department.isWorking) R.drawable.ic_status_active else R.drawable.ic_status_inactive,
                        composer,
                        0
                    ),
                    statusIconModifier, null, null, 0f, null, composer, 440, 120
                )
                CommonComponents.drawHorizontalSpace(smallSpace, composer)
                val pointLabelModifier = x1_2.a(modifier, 1f)
                val pointLabelStyle = AppTheme.typography(composer).body
                // A fixed label in the secondary color, with the x1_2.a(modifier, 1f) modifier.
                // That modifier is also given to the other labels that sit between an icon and a
                // trailing space.
                i2_2.a(
                    "\u041f\u0443\u043d\u043a\u0442", pointLabelModifier, AppTheme.colors(composer).textSecondary,
                    0L, 0L, s3.k(5), 0L, 0, false, 0, 0, pointLabelStyle, composer, 6, 0, 130040
                )
                CommonComponents.drawHorizontalSpace(padding, composer)
                composer.p(true)
                val nameModifier = f0.c_2.x(modifier, textStart, 0f, padding, 0f, 10)
                val name = department.name
                val nameStyle = AppTheme.typography(composer).heading
                // The name and the labels below pass 2, false, 3 with flag values 24960 and
                // 109560. The plain value texts pass 0, false, 0 with 0 and 130040.
                i2_2.a(
                    name, nameModifier, AppTheme.colors(composer).textPrimary, 0L, 0L, s3.k(5), 0L, 2, false, 3, 0,
                    nameStyle, composer, 48, 24960, 109560
                )
                CommonComponents.drawVerticalSpace(smallSpace, composer)
                val addressLabelModifier = f0.c_2.x(modifier, textStart, 0f, padding, 0f, 10)
                val addressLabelStyle = AppTheme.typography(composer).body
                i2_2.a(
                    "\u0410\u0434\u0440\u0435\u0441 \u043f\u0443\u043d\u043a\u0442\u0430", addressLabelModifier,
                    AppTheme.colors(composer).textSecondary, 0L, 0L, s3.k(5), 0L, 2, false, 3, 0, addressLabelStyle,
                    composer, 54, 24960, 109560
                )
                val addressModifier = f0.c_2.x(modifier, textStart, 0f, padding, 0f, 10)
                val address = department.address
                val addressStyle = AppTheme.typography(composer).body
                i2_2.a(
                    address, addressModifier, AppTheme.colors(composer).textPrimary, 0L, 0L, s3.k(5), 0L, 0, false,
                    0, 0, addressStyle, composer, 48, 0, 130040
                )
                CommonComponents.drawVerticalSpace(smallSpace, composer)
                // The hours block is emitted only when bs.p_2.R(workingHours) is false. Both paths
                // call Z, with key 408658581 when shown and 398381802 when not. The p(false) after
                // the if serves either path.
                val hoursBlank = bs.p_2.R(workingHours)
                val empty = h1.n_2.a
                if (!hoursBlank) {
                    composer.Z(408658581)
                    // The click object is rebuilt when composer.f(onAction) reports true or the
                    // read value is still h1.n_2.a. dz.m_2 receives 9 here, and 10, 11 and 12 for
                    // the map, route and share rows.
                    val hoursActionChanged = composer.f(onAction)
                    var rememberedHoursClick = composer.O()
                    if (hoursActionChanged || rememberedHoursClick === empty) {
                        rememberedHoursClick = dz.m_2(onAction, 9)
                        composer.k0(rememberedHoursClick)
                    }
                    // The clickable modifier becomes the row's own modifier, so the label, the
                    // hours text and the arrow share one click target.
                    val hoursRowClickable = CommonComponents.clickableModifier(
                        fillWidth, rememberedHoursClick as () -> Unit, composer
                    )
                    val hoursRowPolicy = u1_2.a(rowArrangement, w1.c_2.m, composer, 48)
                    val hoursRowKeyHash = composer.T.hashCode()
                    val hoursRowLocals = composer.l()
                    val hoursRowModifier = w1.a_2.c(composer, hoursRowClickable)
                    composer.d0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.n0()
                    }
                    h1.j.v(composer, hoursRowPolicy, setMeasurePolicy)
                    h1.j.v(composer, hoursRowLocals, setLocals)
                    f6.a_2.s(hoursRowKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    h1.j.v(composer, hoursRowModifier, setModifier)
                    // The inner column takes the x1_2.a(modifier, 1f) modifier and stacks the
                    // label above the hours text. Its d0 is matched by the p(true) after the hours
                    // text, and the row's d0 by the p(true) after the 14 space.
                    val hoursColumnWeight = x1_2.a(modifier, 1f)
                    val hoursColumnPolicy = u_2.a(columnArrangement, startAlignment, composer, 0)
                    val hoursColumnKeyHash = composer.T.hashCode()
                    val hoursColumnLocals = composer.l()
                    val hoursColumnModifier = w1.a_2.c(composer, hoursColumnWeight)
                    composer.d0()
                    if (composer.S) {
                        composer.k(createNode)
                    } else {
                        composer.n0()
                    }
                    h1.j.v(composer, hoursColumnPolicy, setMeasurePolicy)
                    h1.j.v(composer, hoursColumnLocals, setLocals)
                    f6.a_2.s(hoursColumnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    h1.j.v(composer, hoursColumnModifier, setModifier)
                    // Both hours texts use 9, not 18, as their end inset. The arrow and the 14
                    // space that follow sit in the same row.
                    val hoursLabelModifier = f0.c_2.x(modifier, textStart, 0f, smallSpace, 0f, 10)
                    val hoursLabelStyle = AppTheme.typography(composer).body
                    i2_2.a(
                        "\u0412\u0440\u0435\u043c\u044f \u0440\u0430\u0431\u043e\u0442\u044b", hoursLabelModifier,
                        AppTheme.colors(composer).textSecondary, 0L, 0L, s3.k(5), 0L, 2, false, 0, 0,
                        hoursLabelStyle, composer, 54, 384, 125944
                    )
                    val hoursModifier = f0.c_2.x(modifier, textStart, 0f, smallSpace, 0f, 10)
                    val hoursStyle = AppTheme.typography(composer).body
                    i2_2.a(
                        workingHours, hoursModifier, AppTheme.colors(composer).textPrimary, 0L, 0L, s3.k(5), 0L, 0,
                        false, 0, 0, hoursStyle, composer, 48, 0, 130040
                    )
                    composer.p(true)
                    val arrowModifier = a2_2.j(modifier, padding)
                    a0_2.a(
                        a.a_2.f(R.drawable.ic_right_arrow, composer, 0), null, arrowModifier,
                        AppTheme.colors(composer).icon, composer, 440
                    )
                    CommonComponents.drawHorizontalSpace(14f, composer)
                    composer.p(true)
                    CommonComponents.drawVerticalSpace(smallSpace, composer)
                } else {
                    composer.Z(398381802)
                }
                composer.p(false)
                // The restrictions section appears only when the list is non-empty. It draws the
                // label and then one text line per entry in list order, and an empty entry still
                // produces a line.
                if (!(department.restrictions as Collection<*>).isEmpty()) {
                    composer.Z(411090872)
                    val restrictionsLabelModifier = f0.c_2.x(modifier, textStart, 0f, padding, 0f, 10)
                    val restrictionsLabelStyle = AppTheme.typography(composer).body
                    i2_2.a(
                        "\u041e\u0433\u0440\u0430\u043d\u0438\u0447\u0435\u043d\u0438\u044f",
                        restrictionsLabelModifier, AppTheme.colors(composer).textSecondary, 0L, 0L, s3.k(5), 0L, 2,
                        false, 3, 0, restrictionsLabelStyle, composer, 54, 24960, 109560
                    )
                    // This inner Z has its own key and wraps the loop. The first p(false) after
                    // the loop pairs with it, and the second p(false), after the if, pairs with
                    // the outer Z.
                    composer.Z(-1926381363)
                    for (restriction in department.restrictions as List<String>) {
                        val restrictionModifier = f0.c_2.x(modifier, textStart, 0f, padding, 0f, 10)
                        // Inside the loop, typography and colors are read through composer.j with
                        // ThemeLocals rather than through AppTheme. The fields used, body and
                        // textPrimary, match the other value texts.
                        val restrictionStyle = (composer.j(ThemeLocals.LocalTypography) as AppTypography).body
                        i2_2.a(
                            restriction, restrictionModifier,
                            (composer.j(ThemeLocals.LocalColors) as AppColors).textPrimary, 0L, 0L, s3.k(5), 0L, 0,
                            false, 0, 0, restrictionStyle, composer, 48, 0, 130040
                        )
                    }
                    composer.p(false)
                    CommonComponents.drawVerticalSpace(smallSpace, composer)
                } else {
                    composer.Z(398381802)
                }
                composer.p(false)
                // The info row is shown only when bs.p_2.R(info) is false. It repeats the header's
                // shape: a 27 space, an icon, a 9 space, text with the x1_2 modifier, an 18 space,
                // then p(true).
                if (!bs.p_2.R(info)) {
                    composer.Z(412450749)
                    val infoPolicy = u1_2.a(f0.i_2.a, centerVertically, composer, 48)
                    val infoKeyHash = composer.T.hashCode()
                    val infoLocals = composer.l()
                    val infoModifier = w1.a_2.c(composer, modifier)
                    val infoCreateNode = w2.g_2.b
                    composer.d0()
                    if (composer.S) {
                        composer.k(infoCreateNode)
                    } else {
                        composer.n0()
                    }
                    h1.j.v(composer, infoPolicy, w2.g_2.f)
                    h1.j.v(composer, infoLocals, w2.g_2.e)
                    h1.j.p(composer, infoKeyHash, w2.g_2.g)
                    h1.j.s(composer, w2.g_2.h)
                    h1.j.v(composer, infoModifier, w2.g_2.d)
                    CommonComponents.drawHorizontalSpace(iconStart, composer)
                    val infoIconModifier = a2_2.j(modifier, padding)
                    val infoIcon = a.a_2.f(R.drawable.ic_info, composer, 0)
                    val colorsLocal = ThemeLocals.LocalColors
                    // The icon is tinted with the colors' info field. colorsLocal is read twice,
                    // once for this tint and once for the text color.
                    a0_2.a(infoIcon, null, infoIconModifier, (composer.j(colorsLocal) as AppColors).info, composer, 440)
                    CommonComponents.drawHorizontalSpace(smallSpace, composer)
                    val infoTextModifier = x1_2.a(modifier, 1f)
                    val infoStyle = (composer.j(ThemeLocals.LocalTypography) as AppTypography).body
                    i2_2.a(
                        info, infoTextModifier, (composer.j(colorsLocal) as AppColors).textPrimary, 0L, 0L, s3.k(5),
                        0L, 0, false, 0, 0, infoStyle, composer, 0, 0, 130040
                    )
                    CommonComponents.drawHorizontalSpace(padding, composer)
                    composer.p(true)
                } else {
                    composer.Z(398381802)
                }
                composer.p(false)
                // The photo area takes one of three shapes: exactly one photo draws a single
                // image, more than one draws a gallery, and none draws only a 9 space. Each shape
                // has its own Z key and its own p(false) inside its branch.
                if (department.photos.size == 1) {
                    composer.Z(413860629)
                    // photos[0] is cast to String, so a first element of any other type throws
                    // here.
                    val photo = department.photos[0] as String
                    val photoModifier = a2.g_2.b(f0.c_2.v(modifier, 27.5f, smallSpace), l0.f_2.a(5)).e(a2_2.a)
                    // The same ic_photo_point drawable is passed as both the placeholder and the
                    // error image.
                    val placeholder = a.a_2.f(R.drawable.ic_photo_point, composer, 0)
                    val errorImage = a.a_2.f(R.drawable.ic_photo_point, composer, 0)
                    // This click object depends on both onAction and department and is rebuilt
                    // when either check reports true. The gallery below checks the same two inputs
                    // in the opposite order and passes an extra 1 to h00.n_2.
                    val photoInputsChanged = composer.f(onAction) or composer.h(department)
                    var rememberedPhotoClick = composer.O()
                    if (photoInputsChanged || rememberedPhotoClick === empty) {
                        rememberedPhotoClick = h00.n_2(onAction, department)
                        composer.k0(rememberedPhotoClick)
                    }
                    kk.h_2.b(
                        photo, photoModifier, placeholder, errorImage,
                        rememberedPhotoClick as Function1<Any?, Any?>, composer
                    )
                    composer.p(false)
                } else if (department.photos.size > 1) {
                    composer.Z(414912087)
                    val galleryFill = a2_2.a
                    // The gallery's q1_2 is built with 25, 9, 0, 9, which differs from the 27.5
                    // and 9 given to the single photo.
                    val galleryPadding = q1_2(25f, smallSpace, 0f, smallSpace)
                    val galleryInputsChanged = composer.h(department) or composer.f(onAction)
                    var rememberedGallery = composer.O()
                    if (galleryInputsChanged || rememberedGallery === empty) {
                        rememberedGallery = h00.n_2(department, onAction, 1)
                        composer.k0(rememberedGallery)
                    }
                    ek.c_2.b(
                        galleryFill, null, galleryPadding, null, null, null, false, null,
                        rememberedGallery as Function1<Any?, Any?>, composer, 390
                    )
                    composer.p(false)
                } else {
                    composer.Z(416722270)
                    CommonComponents.drawVerticalSpace(smallSpace, composer)
                    composer.p(false)
                }
                // The action area begins with a divider and an 18 space. The map and route rows
                // are each followed by an 18 space, a divider built with thinLine, and another 18
                // space. The share row is followed by an 18 space and the p(true) that matches the
                // outer column.
                val actionsFill = a2_2.a
                val dividerHeight = a2_2.d(actionsFill, padding)
                val dividerColor = AppTheme.colors(composer).divider
                val dividerShape = b0_2.b
                val firstDivider = a0.u_2.e(dividerHeight, dividerColor, dividerShape)
                f0.c_2.f(composer, firstDivider)
                CommonComponents.drawVerticalSpace(padding, composer)
                // The map row's click object is dz.m_2(onAction, 10), rebuilt when onAction is
                // reported changed.
                val mapActionChanged = composer.f(onAction)
                var rememberedMapClick = composer.O()
                if (mapActionChanged || rememberedMapClick === empty) {
                    rememberedMapClick = dz.m_2(onAction, 10)
                    composer.k0(rememberedMapClick)
                }
                val mapRowClickable = CommonComponents.clickableModifier(
                    modifier, rememberedMapClick as () -> Unit, composer
                )
                // The three action rows share one layout: a 27 space, an icon with the 18
                // modifier, a 9 space, accent-colored text with the x1_2 modifier, a trailing
                // space, then p(true). The route row adds an ic_go_away icon with its own 9 and 14
                // spaces.
                val actionArrangement = f0.i_2.a
                val mapRowPolicy = u1_2.a(actionArrangement, centerVertically, composer, 48)
                val mapRowKeyHash = composer.T.hashCode()
                val mapRowLocals = composer.l()
                val mapRowModifier = w1.a_2.c(composer, mapRowClickable)
                // The setter references are read once into locals and reused by the route and
                // share rows below.
                val actionCreateNode = w2.g_2.b
                composer.d0()
                if (composer.S) {
                    composer.k(actionCreateNode)
                } else {
                    composer.n0()
                }
                val actionSetMeasurePolicy = w2.g_2.f
                h1.j.v(composer, mapRowPolicy, actionSetMeasurePolicy)
                val actionSetLocals = w2.g_2.e
                h1.j.v(composer, mapRowLocals, actionSetLocals)
                val actionSetKeyHash = w2.g_2.g
                h1.j.p(composer, mapRowKeyHash, actionSetKeyHash)
                val actionApplyKeyHash = w2.g_2.h
                h1.j.s(composer, actionApplyKeyHash)
                val actionSetModifier = w2.g_2.d
                h1.j.v(composer, mapRowModifier, actionSetModifier)
                CommonComponents.drawHorizontalSpace(iconStart, composer)
                val mapIconModifier = a2_2.j(modifier, padding)
                a0_2.a(
                    a.a_2.f(R.drawable.ic_dept_show_on_map, composer, 0), null, mapIconModifier,
                    AppTheme.colors(composer).icon, composer, 440
                )
                CommonComponents.drawHorizontalSpace(smallSpace, composer)
                val mapTextModifier = x1_2.a(modifier, 1f)
                val mapTextStyle = AppTheme.typography(composer).body
                i2_2.a(
                    "\u041f\u043e\u043a\u0430\u0437\u0430\u0442\u044c \u043d\u0430 \u043a\u0430\u0440\u0442\u0435",
                    mapTextModifier, AppTheme.colors(composer).accent, 0L, 0L, s3.k(5), 0L, 0, false, 0, 0,
                    mapTextStyle, composer, 6, 0, 130040
                )
                CommonComponents.drawHorizontalSpace(padding, composer)
                composer.p(true)
                CommonComponents.drawVerticalSpace(padding, composer)
                val thinLine = 1f
                val secondDivider = a0.u_2.e(a2_2.d(actionsFill, thinLine), AppTheme.colors(composer).divider, dividerShape)
                f0.c_2.f(composer, secondDivider)
                CommonComponents.drawVerticalSpace(padding, composer)
                // The route row's click object is dz.m_2(onAction, 11), under the same rebuild
                // rule.
                val routeActionChanged = composer.f(onAction)
                var rememberedRouteClick = composer.O()
                if (routeActionChanged || rememberedRouteClick === empty) {
                    rememberedRouteClick = dz.m_2(onAction, 11)
                    composer.k0(rememberedRouteClick)
                }
                val routeRowClickable = CommonComponents.clickableModifier(
                    modifier, rememberedRouteClick as () -> Unit, composer
                )
                val routeRowPolicy = u1_2.a(actionArrangement, centerVertically, composer, 48)
                val routeRowKeyHash = composer.T.hashCode()
                val routeRowLocals = composer.l()
                val routeRowModifier = w1.a_2.c(composer, routeRowClickable)
                composer.d0()
                if (composer.S) {
                    composer.k(actionCreateNode)
                } else {
                    composer.n0()
                }
                h1.j.v(composer, routeRowPolicy, actionSetMeasurePolicy)
                h1.j.v(composer, routeRowLocals, actionSetLocals)
                f6.a_2.s(routeRowKeyHash, composer, actionSetKeyHash, composer, actionApplyKeyHash)
                h1.j.v(composer, routeRowModifier, actionSetModifier)
                CommonComponents.drawHorizontalSpace(iconStart, composer)
                val routeIconModifier = a2_2.j(modifier, padding)
                a0_2.a(
                    a.a_2.f(R.drawable.ic_direction, composer, 0), null, routeIconModifier,
                    AppTheme.colors(composer).icon, composer, 440
                )
                CommonComponents.drawHorizontalSpace(smallSpace, composer)
                val routeTextModifier = x1_2.a(modifier, 1f)
                val routeTextStyle = AppTheme.typography(composer).body
                i2_2.a(
                    "\u041f\u0440\u043e\u043b\u043e\u0436\u0438\u0442\u044c \u043c\u0430\u0440\u0448\u0440\u0443\u0442",
                    routeTextModifier, AppTheme.colors(composer).accent, 0L, 0L, s3.k(5), 0L, 0, false, 0, 0,
                    routeTextStyle, composer, 6, 0, 130040
                )
                CommonComponents.drawHorizontalSpace(smallSpace, composer)
                val externalIconModifier = a2_2.j(modifier, padding)
                a0_2.a(
                    a.a_2.f(R.drawable.ic_go_away, composer, 0), null, externalIconModifier,
                    AppTheme.colors(composer).icon, composer, 440
                )
                CommonComponents.drawHorizontalSpace(14f, composer)
                composer.p(true)
                CommonComponents.drawVerticalSpace(padding, composer)
                val thirdDivider = a0.u_2.e(a2_2.d(actionsFill, thinLine), AppTheme.colors(composer).divider, dividerShape)
                f0.c_2.f(composer, thirdDivider)
                CommonComponents.drawVerticalSpace(padding, composer)
                // The share row's click object is dz.m_2(onAction, 12), under the same rebuild
                // rule.
                val shareActionChanged = composer.f(onAction)
                var rememberedShareClick = composer.O()
                if (shareActionChanged || rememberedShareClick === empty) {
                    rememberedShareClick = dz.m_2(onAction, 12)
                    composer.k0(rememberedShareClick)
                }
                val shareRowClickable = CommonComponents.clickableModifier(
                    modifier, rememberedShareClick as () -> Unit, composer
                )
                val shareRowPolicy = u1_2.a(actionArrangement, centerVertically, composer, 48)
                val shareRowKeyHash = composer.T.hashCode()
                val shareRowLocals = composer.l()
                val shareRowModifier = w1.a_2.c(composer, shareRowClickable)
                composer.d0()
                if (composer.S) {
                    composer.k(actionCreateNode)
                } else {
                    composer.n0()
                }
                h1.j.v(composer, shareRowPolicy, actionSetMeasurePolicy)
                h1.j.v(composer, shareRowLocals, actionSetLocals)
                f6.a_2.s(shareRowKeyHash, composer, actionSetKeyHash, composer, actionApplyKeyHash)
                h1.j.v(composer, shareRowModifier, actionSetModifier)
                CommonComponents.drawHorizontalSpace(iconStart, composer)
                val shareIconModifier = a2_2.j(modifier, padding)
                a0_2.a(
                    a.a_2.f(R.drawable.ic_share, composer, 0), null, shareIconModifier,
                    AppTheme.colors(composer).icon, composer, 440
                )
                CommonComponents.drawHorizontalSpace(smallSpace, composer)
                val shareTextModifier = x1_2.a(modifier, 1f)
                val shareTextStyle = AppTheme.typography(composer).body
                i2_2.a(
                    "\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f", shareTextModifier,
                    AppTheme.colors(composer).accent, 0L, 0L, s3.k(5), 0L, 0, false, 0, 0, shareTextStyle,
                    composer, 6, 0, 130040
                )
                CommonComponents.drawHorizontalSpace(padding, composer)
                composer.p(true)
                CommonComponents.drawVerticalSpace(padding, composer)
                // Matches the outer column's d0. Every d0 above has exactly one p(true) on each
                // path through the branches.
                composer.p(true)
            } else {
                // When composer.R returns false, no department field is read and no click object
                // is built.
                composer.U()
            }
            Unit
        }

        2 -> {
            // Builds a confirm area: a column centered horizontally, with an 8 spacer above a
            // confirm button. Unlike the flag-testing cases, it never reads third and always emits
            // its content.
            val onConfirm = function as Function1<Any?, Any?>
            val visibilityState = payload as h2_2
            // second is cast to o_2 for the setter calls and to s_2 for the composer methods, so
            // the same object must pass both casts.
            val composer = second as o_2
            val centerHorizontally = w1.c_2.o
            val columnPolicy = u_2.a(f0.i_2.b, centerHorizontally, composer, 48)
            val composerImpl = composer as s_2
            val keyHash = composerImpl.T.hashCode()
            val locals = composerImpl.l()
            val modifier = m_2.b
            val columnModifier = w1.a_2.c(composer, modifier)
            val createNode = w2.g_2.b
            composerImpl.d0()
            if (composerImpl.S) {
                composerImpl.k(createNode)
            } else {
                composerImpl.n0()
            }
            h1.j.v(composer, columnPolicy, w2.g_2.f)
            h1.j.v(composer, locals, w2.g_2.e)
            h1.j.p(composer, keyHash, w2.g_2.g)
            h1.j.s(composer, w2.g_2.h)
            h1.j.v(composer, columnModifier, w2.g_2.d)
            f0.c_2.f(composer, a2_2.d(modifier, 8f))
            // The button modifier is built with 256 and 0. The trailing 2 is passed unchanged.
            val buttonModifier = a2_2.b(modifier, 256f, 0f, 2)
            // The object is rebuilt only when composer.f(onConfirm) reports true or the read value
            // is h1.n_2.a. visibilityState is captured when v_2 is built and is not checked.
            val confirmChanged = composerImpl.f(onConfirm)
            var rememberedConfirm = composerImpl.O()
            if (confirmChanged || rememberedConfirm === h1.n_2.a) {
                rememberedConfirm = v_2(15, onConfirm, visibilityState)
                composerImpl.k0(rememberedConfirm)
            }
            // The button text is a fixed string. false is passed as the third argument and 54 as
            // the flags.
            CommonComponents.drawConfirmButton(
                buttonModifier, "\u041f\u043e\u0434\u0442\u0432\u0435\u0440\u0434\u0438\u0442\u044c", false,
                rememberedConfirm as () -> Unit, composer, 54
            )
            // Matches the column's d0. There is no skip path here, so this runs on every invoke.
            composerImpl.p(true)
            Unit
        }

        3 -> {
            // Builds and returns a pointer-input value for key. The value from g0_2.a is what
            // invoke returns, and third is not read.
            val onChange = function as Function1<Any?, Any?>
            val key = payload as d0.k
            val composer = second as s_2
            // This Z is paired with the p(false) just before the return.
            composer.Z(-102778667)
            var rememberedScope = composer.O()
            val empty = h1.n_2.a
            // scope and state have no input checks. Each is built only on the run where O() yields
            // h1.n_2.a and is reused after that, whatever key or onChange become.
            if (rememberedScope === empty) {
                rememberedScope = h1.j.m(composer)
                composer.k0(rememberedScope)
            }
            val scope = rememberedScope as es.b0_2
            var rememberedState = composer.O()
            if (rememberedState === empty) {
                rememberedState = androidx.compose.runtime.d_2.h(null)
                composer.k0(rememberedState)
            }
            val state = rememberedState as z0
            // latestOnChange comes from d_2.i(onChange, composer). Only this value, not onChange
            // itself, is checked when deciding whether to rebuild the handler.
            val latestOnChange = androidx.compose.runtime.d_2.i(onChange, composer)
            val keyChanged = composer.f(key)
            var rememberedEffect = composer.O()
            // The effect object, built with 6, state and key, is rebuilt only when key is reported
            // changed. It is then passed together with key to h1.j.d.
            if (keyChanged || rememberedEffect === empty) {
                rememberedEffect = l00.h_2(6, state, key)
                composer.k0(rememberedEffect)
            }
            h1.j.d(key, rememberedEffect as Function1<Any?, Any?>, composer)
            // The handler is rebuilt when scope, key or latestOnChange is reported changed. scope
            // is checked with composer.h and the other two with composer.f.
            val handlerInputsChanged = composer.h(scope) or composer.f(key) or composer.f(latestOnChange)
            var rememberedHandler = composer.O()
            if (handlerInputsChanged || rememberedHandler === empty) {
                rememberedHandler = i1_2(scope, state, key, latestOnChange)
                composer.k0(rememberedHandler)
            }
            val handler = rememberedHandler as PointerInputEventHandler
            // The handler and key are attached to the plain m_2.b value. The caller receives this
            // result, not Unit.
            val result = g0_2.a(m_2.b, key, handler)
            composer.p(false)
            result
        }

        4 -> {
            // Sets a typeface span over start to end of spannable. first is the span style, second
            // and third are the offsets, function is the Spannable, and payload is the holder
            // whose c field supplies the resolver.
            val spannable = function as Spannable
            val fontHolder = payload as h0.g_2
            val spanStyle = first as h3.e0_2
            val start = second as Int
            val end = third as Int
            val fontFamily = spanStyle.f
            val weight = spanStyle.c
            // Missing style parts get defaults before resolution: weight falls back to t_2.g,
            // style to 0 and synthesis to 65535. For a span with only a family set, the call
            // becomes b(family, t_2.g, 0, 65535).
            val fontWeight = weight ?: t_2.g
            val fontStyle = spanStyle.d
            val style = if (fontStyle != null) fontStyle.a else 0
            val fontSynthesis = spanStyle.e
            val synthesis = if (fontSynthesis != null) fontSynthesis.a else 65535
            val intrinsics = fontHolder.c as p3.c_2
            val resolved = (intrinsics.f as l3.k).b(fontFamily, fontWeight, style, synthesis)
            val typeface: Typeface
            // When the resolved value is not an f0_2, it is wrapped with the previous intrinsics.k
            // in l3.f_2. That wrapper is stored back into intrinsics.k, and its e field supplies
            // the Typeface. Otherwise the Typeface comes straight from resolved.b and intrinsics.k
            // is left as it was.
            if (resolved !is f0_2) {
                val previous = intrinsics.k
                val resolvedState = l3.f_2(resolved, previous)
                intrinsics.k = resolvedState
                // The cast throws if the wrapper's e field holds anything other than a Typeface.
                typeface = resolvedState.e as Typeface
            } else {
                typeface = resolved.b as Typeface
            }
            // 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted exactly at either end of
            // the range is not covered by the span. k3.b_2 receives the typeface and 1.
            spannable.setSpan(k3.b_2(typeface, 1), start, end, 33)
            Unit
        }

        5 -> {
            // Thin wrapper: when the flags allow, it builds m1_2(8, model, onAction) and passes it
            // with model to DeliveryScreens.alarmIconRow. The object is rebuilt when model or
            // onAction is reported changed.
            val model = payload as BulletModel
            val onAction = function as Function1<Any?, Any?>
            val changed = third as Int
            val shouldRender = (changed and 0x11) != 16
            val force = changed and 1
            val composer = second as s_2
            if (composer.R(force, shouldRender)) {
                val inputsChanged = composer.h(model) or composer.f(onAction)
                var remembered = composer.O()
                if (inputsChanged || remembered === h1.n_2.a) {
                    remembered = m1_2(8, model, onAction)
                    composer.k0(remembered)
                }
                DeliveryScreens.alarmIconRow(model, remembered as () -> Unit, composer, 0)
            } else {
                composer.U()
            }
            Unit
        }

        6 -> {
            // The same wrapper shape for a titled row. The callback is dz.n_2(onAction, 7) and is
            // checked only against onAction, because model goes straight to titledClickableRow.
            val model = payload as TitleWithChildModel
            val onAction = function as Function1<Any?, Any?>
            val changed = third as Int
            val shouldRender = (changed and 0x11) != 16
            val force = changed and 1
            val composer = second as s_2
            if (composer.R(force, shouldRender)) {
                val actionChanged = composer.f(onAction)
                var remembered = composer.O()
                if (actionChanged || remembered === h1.n_2.a) {
                    remembered = dz.n_2(onAction, 7)
                    composer.k0(remembered)
                }
                DeliveryScreens.titledClickableRow(model, remembered as Function1<Any?, Any?>, composer, 0)
            } else {
                composer.U()
            }
            Unit
        }

        7 -> {
            // Builds six callbacks for consigneeCard from onAction alone. q30.v_2 with 2, 4 and 5
            // gives the three no-argument clicks, and dz.n_2 with 8, 9 and 10 gives the three
            // one-argument ones. Each has its own O() and k0 pair, read in a fixed order on every
            // run that passes the flag test.
            val model = payload as AddressModelWithArrow
            val onAction = function as Function1<Any?, Any?>
            val changed = third as Int
            val shouldRender = (changed and 0x11) != 16
            val force = changed and 1
            val composer = second as s_2
            if (composer.R(force, shouldRender)) {
                // Each check calls composer.f(onAction) again rather than reusing one result, so
                // every callback's check comes directly before its own O() read.
                val clickChanged = composer.f(onAction)
                var rememberedClick = composer.O()
                val empty = h1.n_2.a
                if (clickChanged || rememberedClick === empty) {
                    rememberedClick = q30.v_2(onAction, 2)
                    composer.k0(rememberedClick)
                }
                val onClick = rememberedClick as () -> Unit
                val firstChangeChanged = composer.f(onAction)
                var rememberedFirstChange = composer.O()
                if (firstChangeChanged || rememberedFirstChange === empty) {
                    rememberedFirstChange = dz.n_2(onAction, 8)
                    composer.k0(rememberedFirstChange)
                }
                val onFirstChange = rememberedFirstChange as Function1<Any?, Any?>
                val secondChangeChanged = composer.f(onAction)
                var rememberedSecondChange = composer.O()
                if (secondChangeChanged || rememberedSecondChange === empty) {
                    rememberedSecondChange = dz.n_2(onAction, 9)
                    composer.k0(rememberedSecondChange)
                }
                val onSecondChange = rememberedSecondChange as Function1<Any?, Any?>
                val secondClickChanged = composer.f(onAction)
                var rememberedSecondClick = composer.O()
                if (secondClickChanged || rememberedSecondClick === empty) {
                    rememberedSecondClick = q30.v_2(onAction, 4)
                    composer.k0(rememberedSecondClick)
                }
                val onSecondClick = rememberedSecondClick as () -> Unit
                val thirdClickChanged = composer.f(onAction)
                var rememberedThirdClick = composer.O()
                if (thirdClickChanged || rememberedThirdClick === empty) {
                    rememberedThirdClick = q30.v_2(onAction, 5)
                    composer.k0(rememberedThirdClick)
                }
                val onThirdClick = rememberedThirdClick as () -> Unit
                val thirdChangeChanged = composer.f(onAction)
                var rememberedThirdChange = composer.O()
                if (thirdChangeChanged || rememberedThirdChange === empty) {
                    rememberedThirdChange = dz.n_2(onAction, 10)
                    composer.k0(rememberedThirdChange)
                }
                // The arguments follow consigneeCard's order: model, the first click, the 8 and 9
                // callbacks, the 4 and 5 clicks, then the 10 callback. Swapping two callbacks of
                // the same type would still compile.
                DeliveryScreens.consigneeCard(
                    model, onClick, onFirstChange, onSecondChange, onSecondClick, onThirdClick,
                    rememberedThirdChange as Function1<Any?, Any?>, composer, 0, 0
                )
            } else {
                composer.U()
            }
            Unit
        }

        8 -> {
            // A column with an 18 spacer above the locations tab. The tab's modifier comes from
            // f0.c_2.w(modifier, 18, 0, 2), and its click object is q30.v_2(onAction, 1), rebuilt
            // when onAction is reported changed.
            val model = payload as DepartmentInfoModel
            val onAction = function as Function1<Any?, Any?>
            val changed = third as Int
            val shouldRender = (changed and 0x11) != 16
            val force = changed and 1
            val composer = second as s_2
            if (composer.R(force, shouldRender)) {
                val columnPolicy = u_2.a(f0.i_2.b, w1.c_2.n, composer, 0)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val modifier = m_2.b
                val columnModifier = w1.a_2.c(composer, modifier)
                val createNode = w2.g_2.b
                composer.d0()
                if (composer.S) {
                    composer.k(createNode)
                } else {
                    composer.n0()
                }
                h1.j.v(composer, columnPolicy, w2.g_2.f)
                h1.j.v(composer, locals, w2.g_2.e)
                h1.j.p(composer, keyHash, w2.g_2.g)
                h1.j.s(composer, w2.g_2.h)
                h1.j.v(composer, columnModifier, w2.g_2.d)
                val padding = 18f
                f0.c_2.f(composer, a2_2.d(modifier, padding))
                val tabModifier = f0.c_2.w(modifier, padding, 0f, 2)
                val actionChanged = composer.f(onAction)
                var remembered = composer.O()
                if (actionChanged || remembered === h1.n_2.a) {
                    remembered = q30.v_2(onAction, 1)
                    composer.k0(remembered)
                }
                // 6 is passed as the flags to locationsTab, whereas the wrapper cases pass 0 to
                // their DeliveryScreens calls.
                DeliveryScreens.locationsTab(tabModifier, model, remembered as () -> Unit, composer, 6)
                composer.p(true)
            } else {
                composer.U()
            }
            Unit
        }

        9 -> {
            // A column with an 18 spacer above placesAndWeight. The click object m1_2(9, host,
            // state) is rebuilt when host (checked by composer.h) or state (checked by composer.f)
            // is reported changed.
            val host = function as n1_2
            val state = payload as t2_2
            val changed = third as Int
            val shouldRender = (changed and 0x11) != 16
            val force = changed and 1
            val composer = second as s_2
            if (composer.R(force, shouldRender)) {
                val columnPolicy = u_2.a(f0.i_2.b, w1.c_2.n, composer, 0)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val modifier = m_2.b
                val columnModifier = w1.a_2.c(composer, modifier)
                val createNode = w2.g_2.b
                composer.d0()
                if (composer.S) {
                    composer.k(createNode)
                } else {
                    composer.n0()
                }
                h1.j.v(composer, columnPolicy, w2.g_2.f)
                h1.j.v(composer, locals, w2.g_2.e)
                h1.j.p(composer, keyHash, w2.g_2.g)
                h1.j.s(composer, w2.g_2.h)
                h1.j.v(composer, columnModifier, w2.g_2.d)
                f0.c_2.f(composer, a2_2.d(modifier, 18f))
                val inputsChanged = composer.h(host) or composer.f(state)
                var remembered = composer.O()
                if (inputsChanged || remembered === h1.n_2.a) {
                    remembered = m1_2(9, host, state)
                    composer.k0(remembered)
                }
                DeliveryScreens.placesAndWeight(remembered as () -> Unit, composer, 0)
                composer.p(true)
            } else {
                composer.U()
            }
            Unit
        }

        else -> {
            // Reached for caseIndex 10 and any other value outside 0 to 9. It returns the p_2 that
            // modifierFactory builds and reads neither first nor third.
            val positionProvider = payload as () -> Unit
            val modifierFactory = function as Function1<Any?, Any?>
            val composer = second as s_2
            // This Z is paired with the p(false) just before the return.
            composer.Z(759876635)
            var rememberedState = composer.O()
            val empty = h1.n_2.a
            // positionState is built from d_2.c(positionProvider) on the first run only. A
            // different positionProvider passed on a later run does not replace it.
            if (rememberedState === empty) {
                rememberedState = androidx.compose.runtime.d_2.c(positionProvider)
                composer.k0(rememberedState)
            }
            val positionState = rememberedState as t2_2
            var rememberedAnimatable = composer.O()
            // The animatable is created once. It starts from the a field of positionState's
            // current c2.b_2 value, uses h0_2.b as its spec and h0_2.c wrapped in c2.b_2 as its
            // threshold, and receives a trailing 8 unchanged. Later values of positionState do not
            // recreate it here.
            if (rememberedAnimatable === empty) {
                val initial = (positionState.value as c2.b_2).a
                val initialOffset = c2.b_2(initial)
                val animationSpec = h0_2.b
                val threshold = h0_2.c
                val visibilityThreshold = c2.b_2(threshold)
                rememberedAnimatable = y.c_2(initialOffset, animationSpec, visibilityThreshold, 8)
                composer.k0(rememberedAnimatable)
            }
            val animatable = rememberedAnimatable as y.c_2
            val animatableChanged = composer.h(animatable)
            var rememberedEffect = composer.O()
            // The effect object, built with tag 15, is rebuilt when the animatable is reported
            // changed. h1.j.f receives it with Unit as the key, and that key is the same on every
            // run.
            if (animatableChanged || rememberedEffect === empty) {
                rememberedEffect = `is`.d_2(positionState, animatable, null, 15)
                composer.k0(rememberedEffect)
            }
            val launchBlock = rememberedEffect as Function2<Any?, Any?, Any?>
            h1.j.f(composer, Unit, launchBlock)
            val animationState = animatable.c
            // The provider handed to modifierFactory is x0.g0_2(animationState, 0). It is rebuilt
            // only when animatable.c is reported changed.
            val stateChanged = composer.f(animationState)
            var rememberedProvider = composer.O()
            if (stateChanged || rememberedProvider === empty) {
                rememberedProvider = x0.g0_2(animationState, 0)
                composer.k0(rememberedProvider)
            }
            // The factory's result is cast to p_2, so any other return type throws here.
            val result = modifierFactory.invoke(rememberedProvider as () -> Unit) as p_2
            composer.p(false)
            result
        }
    }
}
