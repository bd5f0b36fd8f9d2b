/*
 * Connects an address-list view model to Compose lifecycle, back, navigation and error-dialog
 * handling, and also holds unrelated helpers: a packed-float rectangle builder, captured-type
 * approximation, image-loader and request-body construction, and special-builtin JVM name lookups.
 * Both composables compute a dirty mask from argument changes, skip the body when nothing relevant
 * changed, and cache each callback in a composer slot. The type helpers call each other:
 * approximateCapturedType builds per-argument bounds and replaceTypeArguments turns them back into
 * projections. hasKotlinSuperClassWithOverrideOf uses approximateCapturedType while it substitutes
 * supertypes found by a breadth-first search.
 */
package app.compose

import app.actions.g0_2
import n40.AddressListViewModel
import app.address2.AddressState
import android.content.Context
import androidx.lifecycle.e0_2
import aq.i0_2
import aq.j0_2
import app.phone.ui.CommonComponents
import f0.a2_2
import app.core.t2_2
import java.nio.charset.Charset
import java.util.ArrayDeque
import jq.f0_2
import app.dispatch2.c5
import app.dispatch2.j2_2
import qr.a1
import qr.o0_2
import qr.r0_2
import qr.w0_2
import qr.y0_2
import qr.y_2
import app.parcel2.h0_2
import xs.d0_2
import xs.l0_2

/**
 * Each helper lambda is read from the composer slot returned by O() and rebuilt and stored through
 * k0 only when its keys changed or the slot still holds the h1.n_2.a marker, so recomposition
 * reuses it. The steps run in order: lifecycle effect, back handler, navigation collector, state
 * collection, then ShowErrorDialog.
 */
@Suppress("UNCHECKED_CAST")
fun ObserveNavigation(viewModel: AddressListViewModel, onNavigate: (String) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    val composerImpl = composer as h1.s_2
    composerImpl.b0(-1878641271)
    // Bit value 4 or 2 records whether viewModel changed and 32 or 16 whether onNavigate changed.
    // With nothing changed and changed = 0, dirty = 2 or 16 = 18, and 18 and 0x13 = 18, so the
    // second argument to R is false and the body may be skipped.
    val dirty = (if (composerImpl.h(viewModel)) 4 else 2) or changed or (if (composerImpl.h(onNavigate)) 32 else 16)
    // When R returns false the else branch calls U instead of running any of the body.
    if (composerImpl.R(dirty and 1, (dirty and 0x13) != 18)) {
        val lifecycleOwner = composerImpl.j(t5.a_2.a) as e0_2
        // The lifecycle lambda is keyed on both the view model and the owner, so a new lifecycle
        // owner also produces a new lambda.
        val lifecycleInvalid = composerImpl.h(viewModel) or composerImpl.h(lifecycleOwner)
        var lifecycleEffect = composerImpl.O()
        val empty = h1.n_2.a
        if (lifecycleInvalid || lifecycleEffect === empty) {
            lifecycleEffect = l00.h_2(28, lifecycleOwner, viewModel)
            composerImpl.k0(lifecycleEffect)
        }
        h1.j.d(lifecycleOwner, lifecycleEffect as Function1<*, *>, composerImpl)
        val backInvalid = composerImpl.h(viewModel)
        var onBack = composerImpl.O()
        if (backInvalid || onBack === empty) {
            onBack = c5(viewModel, 13)
            composerImpl.k0(onBack)
        }
        gk.i_2.a(false, onBack as Function0<Any?>, composerImpl, 0)
        // Recreate the navigation collector when the view model or the callback changes.
        val navigationInvalid = composerImpl.h(viewModel) or ((dirty and 0x70) == 32)
        var navigation = composerImpl.O()
        if (navigationInvalid || navigation === empty) {
            navigation = h00.u_2(viewModel, onNavigate, null, 20)
            composerImpl.k0(navigation)
        }
        h1.j.f(composerImpl, viewModel, navigation as Function2<Any?, Any?, Any?>)
        // The converted state object is passed on as it is. ShowErrorDialog reads its value, so
        // only that function depends on later state changes.
        val uiState = androidx.compose.runtime.d_2.a(viewModel.uiState, composerImpl)
        val dismissInvalid = composerImpl.h(viewModel)
        var onDismiss = composerImpl.O()
        if (dismissInvalid || onDismiss === empty) {
            onDismiss = j2_2(viewModel, 23)
            composerImpl.k0(onDismiss)
        }
        ShowErrorDialog(uiState, onDismiss as (Any?) -> Unit, composerImpl, 0)
    } else {
        composerImpl.U()
    }
    // When t() returns a scope, a value built from the original arguments and changed flags is
    // stored in its field d.
    composerImpl.t()?.d = g0_2(viewModel, changed, 18, onNavigate)
}

/**
 * Both longs pack two floats, the high 32 bits first. For example, an offset holding (10f, 20f)
 * and a size holding (30f, 40f) give left 10, top 20, right 40, bottom 60.
 */
fun roundToRect(offset: Long, size: Long): c2.c_2 {
    val xBits = (offset shr 32).toInt()
    val left = Float.fromBits(xBits)
    val yBits = (offset and 0xffffffffL).toInt()
    val top = Float.fromBits(yBits)
    val right = Float.fromBits((size shr 32).toInt()) + Float.fromBits(xBits)
    val bottom = Float.fromBits((size and 0xffffffffL).toInt()) + Float.fromBits(yBits)
    return c2.c_2(left, top, right, bottom)
}

/**
 * state.value must be an AddressState, or the cast throws ClassCastException. The dirty bit for
 * state comes from f instead of h.
 */
fun ShowErrorDialog(state: t2_2<*>, onDismiss: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    val composerImpl = composer as h1.s_2
    composerImpl.b0(72898552)
    val dirty = (if (composerImpl.f(state)) 4 else 2) or changed or (if (composerImpl.h(onDismiss)) 32 else 16)
    if (composerImpl.R(dirty and 1, (dirty and 0x13) != 18)) {
        val modifier = a2_2.c
        val message = (state.value as AddressState).error
        // The confirm lambda is keyed only on onDismiss bit 32, so a new state alone does not
        // rebuild it.
        val dismissInvalid = (dirty and 0x70) == 32
        var onConfirm = composerImpl.O()
        if (dismissInvalid || onConfirm === h1.n_2.a) {
            onConfirm = dz.m_2(onDismiss, 26)
            composerImpl.k0(onConfirm)
        }
        CommonComponents.drawErrorMessage(
            modifier,
            message,
            onConfirm as Function0<Any?>,
            p1.i_2.c(-741116381, jz.q_2(state, onDismiss, 1), composerImpl),
            composerImpl,
            3078
        )
    } else {
        composerImpl.U()
    }
    composerImpl.t()?.d = dz.o_2(state, onDismiss, changed, 7)
}

// Returns the lower and upper approximations of a type that may contain captured types.
fun approximateCapturedType(type: y_2): vr.a_2<y_2> {
    // In this case the type is split with l and z, each part is approximated on its own, and the
    // lower results and the upper results are recombined with e_2.j and rebuilt against the
    // original type through h.
    if (qr.c_2.k(type)) {
        val lowerBounds = approximateCapturedType(qr.c_2.l(type))
        val upperBounds = approximateCapturedType(qr.c_2.z(type))
        val lower = qr.c_2.h(qr.e_2.j(qr.c_2.l(lowerBounds.a), qr.c_2.z(upperBounds.a)), type)
        val upper = qr.c_2.h(qr.e_2.j(qr.c_2.l(lowerBounds.b), qr.c_2.z(upperBounds.b)), type)
        return vr.a_2(lower, upper)
    }
    val constructor = type.p0()
    // For a captured constructor, projection kind 1 makes the projected type the lower bound and
    // o() the upper bound. Kind 2 makes n() the lower bound and the projected type the upper
    // bound. Every other kind throws AssertionError. Nullability x0() is carried into the bounds
    // built by y0_2.h.
    if (type.p0() is dr.b_2) {
        val projection = (constructor as dr.b_2).d()
        val projectionType = y0_2.h(projection.b(), type.x0())
        val kind = a4.g_2.d(projection.a())
        if (kind != 1) {
            if (kind != 2) {
                throw AssertionError("Only nontrivial projections should have been captured, not: $projection")
            }
            return vr.a_2(y0_2.h(ik.b_2.m(type).n(), type.x0()), projectionType)
        }
        return vr.a_2(projectionType, ik.b_2.m(type).o())
    }
    // This branch runs only when the arity matches. Types without arguments, or with a count
    // different from the constructor's parameters, fall through to the unchanged pair at the end.
    if (!type.Z().isEmpty() && type.Z().size == constructor.parameters.size) {
        val lowerArguments = ArrayList<vr.d_2>()
        val upperArguments = ArrayList<vr.d_2>()
        for (pair in type.Z().zip(constructor.parameters)) {
            val projection = pair.first
            val typeParameter = pair.second
            val variance = typeParameter.H()
            if (variance == 0) {
                w0_2.a(35)
                throw NullPointerException()
            }
            if (projection == null) {
                w0_2.a(36)
                throw NullPointerException()
            }
            // If the projection has c() set, index 3 is used instead of the variance combination.
            // Index 0 uses the projected type for both sides, 1 pairs it with o(), and 2 pairs n()
            // with it.
            val typeArgument = when (a4.g_2.d(if (projection.c()) 3 else w0_2.b(variance, projection.a()))) {
                0 -> vr.d_2(typeParameter, projection.b(), projection.b())
                1 -> vr.d_2(typeParameter, projection.b(), gr.e_2.e(typeParameter).o())
                2 -> vr.d_2(typeParameter, gr.e_2.e(typeParameter).n(), projection.b())
                else -> throw NoWhenBranchMatchedException()
            }
            // An argument with c() set is added unchanged to both lists and is not approximated.
            if (projection.c()) {
                lowerArguments.add(typeArgument)
                upperArguments.add(typeArgument)
                continue
            }
            val inBounds = approximateCapturedType(typeArgument.b)
            val outBounds = approximateCapturedType(typeArgument.c)
            val parameter = typeArgument.a
            // The lower argument takes the in-side upper bound and the out-side lower bound, and
            // the upper argument takes the opposite pair. Each argument is therefore narrowed or
            // widened from both sides.
            lowerArguments.add(vr.d_2(parameter, inBounds.b, outBounds.a))
            upperArguments.add(vr.d_2(parameter, inBounds.a, outBounds.b))
        }
        // A lower argument whose in-type is not a subtype of its out-type makes the lower bound Nothing.
        val lowerType = if (lowerArguments.any { !rr.d_2.a.b(it.b, it.c) }) {
            ik.b_2.m(type).n()
        } else {
            replaceTypeArguments(type, lowerArguments)
        }
        val upperType = replaceTypeArguments(type, upperArguments)
        return vr.a_2(lowerType, upperType)
    }
    return vr.a_2(type, type)
}

/**
 * Fields c, d and e of the builder are cast to the types the constructor expects, and a mismatch
 * throws ClassCastException. The same xo.u_2.b value fills all five slots of f8.c_2.
 */
fun createImageLoader(context: Context): f8.i_2 {
    val builder = lc.e_2(context, 17)
    return f8.i_2(
        builder.c as Context,
        builder.d as p8.b_2,
        dk.f_2.h(f8.e_2(0, builder)),
        dk.f_2.h(f8.e_2(1, builder)),
        dk.f_2.h(f8.f_2.f),
        f8.c_2(xo.u_2.b, xo.u_2.b, xo.u_2.b, xo.u_2.b, xo.u_2.b),
        builder.e as t8.g_2
    )
}

/**
 * bytes.size, 0 and byteCount are passed to ys.c_2.a before the body object is built from the same
 * array.
 */
fun createRequestBody(byteCount: Int, contentType: d0_2?, bytes: ByteArray): l0_2 {
    ys.c_2.a(bytes.size, 0, byteCount)
    return l0_2(byteCount, contentType, bytes)
}

fun String.toRequestBody(contentType: d0_2?): l0_2 {
    // A null content type keeps the default charset and stays null in the body.
    var charset: Charset = bs.a_2.a
    var finalContentType = contentType
    if (contentType != null) {
        val resolvedCharset = d0_2.a(contentType)
        if (resolvedCharset == null) {
            // No charset given: encode as UTF-8 and say so in the content type.
            finalContentType = h0_2.h("$contentType; charset=utf-8")
        } else {
            charset = resolvedCharset
        }
    }
    val bytes = toByteArray(charset)
    return createRequestBody(bytes.size, finalContentType, bytes)
}

/**
 * Returns null for rs.b_2 and for other receivers, and recurses through field a for each ts.w0_2
 * wrapper.
 */
fun rs.f_2.capturedClass(): sp.d_2? {
    if (this is rs.b_2) {
        return null
    }
    if (this is ts.w0_2) {
        return a.capturedClass()
    }
    return null
}

/**
 * The lookup happens only when xp.h_2.z accepts the descriptor and it overrides a builtin with a
 * different JVM name. The original of that builtin is then resolved one of two ways. For j0_2 the
 * key from gr.e_2.g goes into jq.g_2.a, and for dq.n0_2 the signature goes into f0_2.i. Any miss
 * returns null.
 */
fun specialJvmMethodName(descriptor: aq.t_2): String? {
    val overridden = if (xp.h_2.z(descriptor)) descriptor.overriddenBuiltinWithDifferentJvmName() else null
    if (overridden != null) {
        val original = gr.e_2.k(overridden)
        if (original is j0_2) {
            xp.h_2.z(original)
            val property = gr.e_2.b(gr.e_2.k(original), jq.e_2.i)
            if (property != null) {
                val name = (jq.g_2.a as Map<*, *>)[gr.e_2.g(property)] as zq.e_2?
                if (name != null) {
                    return name.b()
                }
            }
        } else if (original is dq.n0_2) {
            val signature = dk.e_2.c(original)
            val name = if (signature == null) null else f0_2.i[signature] as zq.e_2?
            if (name != null) {
                return name.b()
            }
        }
    }
    return null
}

fun aq.c_2.overriddenBuiltinWithDifferentJvmName(): aq.c_2? {
    // A match by either the descriptor's own name or its original's name is enough. Descriptor
    // kinds other than j0_2, i0_2 and dq.n0_2 return null even when the name matches.
    if (f0_2.j.contains(name) || jq.g_2.d.contains(gr.e_2.k(this).name)) {
        if (this is j0_2 || this is i0_2) {
            return gr.e_2.b(this, jq.e_2.k)
        }
        if (this is dq.n0_2) {
            return gr.e_2.b(this, jq.e_2.l)
        }
    }
    return null
}

fun aq.c_2.overriddenSpecialBuiltin(): aq.c_2? {
    val builtin = overriddenBuiltinWithDifferentJvmName()
    if (builtin != null) {
        return builtin
    }
    // If the JVM-name check found nothing, names accepted by jq.f_2.b get a second search with the
    // jq.e_2.m predicate.
    if (!jq.f_2.b(name)) {
        return null
    }
    return gr.e_2.b(this, jq.e_2.m)
}

fun aq.e_2.hasKotlinSuperClassWithOverrideOf(specialCallableDescriptor: aq.c_2): Boolean {
    // The descriptor's container must be an aq.e_2, otherwise the cast throws ClassCastException.
    val specialClassType = (specialCallableDescriptor.k_3() as aq.e_2).m()
    var superClass = cr.e_2.j(this)
    // Walks the superclass chain upward and skips lq.c_2 classes. The first remaining superclass
    // that reaches the declaring class decides the result.
    while (superClass != null) {
        if (superClass !is lq.c_2) {
            val subtype = superClass.m()
            if (subtype == null) {
                throw IllegalArgumentException(
                    String.format(
                        "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                        "subtype",
                        "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                        "findCorrespondingSupertype"
                    )
                )
            }
            // Breadth-first search through the supertypes for the class that declares the special member.
            val queue = ArrayDeque<rr.n_2>()
            var correspondingSupertype: a1? = null
            queue.add(rr.n_2(subtype, null))
            val supertypeConstructor = specialClassType.p0()
            // Each queue node keeps its parent node, so once the target constructor is reached,
            // the path back to the starting type can be replayed.
            while (!queue.isEmpty()) {
                val node = queue.poll()
                var currentType = node.a
                val constructor = currentType.p0()
                if (constructor == null) {
                    rr.g_2.a(3)
                    throw NullPointerException()
                }
                if (supertypeConstructor == null) {
                    rr.g_2.a(4)
                    throw NullPointerException()
                }
                if (!constructor.equals(supertypeConstructor)) {
                    for (immediateSupertype in constructor.b()) {
                        queue.add(rr.n_2(immediateSupertype, node))
                    }
                    continue
                }
                var isNullable = currentType.x0()
                var parent = node.b
                while (parent != null) {
                    val parentType = parent.a
                    val arguments = parentType.Z()
                    val substitution = o0_2.b
                    // Substitutes the found type through each ancestor's arguments, from nearest
                    // to farthest. If any argument has a projection kind other than 1, the
                    // substitution is captured first and the upper approximation is kept.
                    // Nullability becomes true if any type on the path is nullable.
                    currentType = if (arguments.any { it.a() != 1 }) {
                        val capturedSubstitution = jt.g_2.q(substitution.f(parentType.p0(), parentType.Z()))
                        approximateCapturedType(w0_2(capturedSubstitution).g(1, currentType)).b
                    } else {
                        w0_2(substitution.f(parentType.p0(), parentType.Z())).g(1, currentType)
                    }
                    isNullable = isNullable || parentType.x0()
                    parent = parent.b
                }
                val substitutedConstructor = currentType.p0()
                if (substitutedConstructor == null) {
                    rr.g_2.a(3)
                    throw NullPointerException()
                }
                // Substitution must preserve the constructor, otherwise AssertionError reports
                // both constructors.
                if (!substitutedConstructor.equals(supertypeConstructor)) {
                    throw AssertionError(
                        "Type constructors should be equals!\nsubstitutedSuperType: " + rr.g_2.n(substitutedConstructor) +
                            ", \n\nsupertype: " + rr.g_2.n(supertypeConstructor) + " \n" +
                            substitutedConstructor.equals(supertypeConstructor)
                    )
                }
                correspondingSupertype = y0_2.g(currentType, isNullable)
                break
            }
            // Only whether a supertype was found matters here. The result is then decided by
            // whether xp.h_2.z rejects that superclass.
            if (correspondingSupertype != null) {
                return !xp.h_2.z(superClass)
            }
        }
        superClass = cr.e_2.j(superClass)
    }
    return false
}

fun replaceTypeArguments(type: y_2, arguments: ArrayList<vr.d_2>): y_2 {
    type.Z().size
    arguments.size
    val projections = arguments.map { typeArgument ->
        val outType = typeArgument.c
        val inType = typeArgument.b
        val parameter = typeArgument.a
        rr.d_2.a.b(inType, outType)
        // Equal in and out types, or a parameter with H() equal to 2, produce the single-type
        // projection built by r0_2(inType).
        if (inType != outType && parameter.H() != 2) {
            if (xp.h_2.E(inType) && parameter.H() != 2) {
                // Example: with H() = 1 the kind is 3 and the out type is kept. With H() = 3 the
                // kind is 1.
                r0_2(if (3 != parameter.H()) 3 else 1, outType)
            } else {
                if (outType == null) {
                    xp.h_2.a(140)
                    throw NullPointerException()
                }
                if (xp.h_2.x(outType) && outType.x0()) {
                    r0_2(if (2 == parameter.H()) 1 else 2, inType)
                } else {
                    r0_2(if (3 != parameter.H()) 3 else 1, outType)
                }
            }
        } else {
            r0_2(inType)
        }
    }
    // The new projections replace the type's arguments in order through qr.c_2.p.
    return qr.c_2.p(type, projections, null, 6)
}
