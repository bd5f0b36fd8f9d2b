/*
 * Runs one of many deferred jobs on a single target object, choosing the job by taskId, so one
 * Runnable type can be posted for all of them. The constructor fixes the pair, and run casts
 * target to the type that taskId expects, so a mismatched pair fails with ClassCastException. Most
 * ids forward to a single call. The longer branches load font-based emoji metadata under trace
 * sections, flush queued keyboard commands, resize a swipe menu, run layout and then semantics
 * checks, and emit content-capture disappear and appear events.
 */
package l5

import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.text.EditTextWatcher
import com.google.android.material.carousel.CarouselLayoutManager
import ru.lanlalix.ui.components.swipe.SimpleSwipeMenuLayout
import yads.bj2
import yads.c66
import yads.cf_2
import yads.cj0
import yads.gd6
import yads.gl_2
import yads.hs5
import yads.is5
import yads.j76
import yads.ld2
import yads.m94
import yads.mg3
import yads.pg6
import yads.qi1
import yads.rl4
import yads.s85
import yads.t70
import yads.tl4
import yads.vq0
import yads.zp4

class q_2(
    private val target: Any,
    private val taskId: Int
) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                val loader = target as r
                // Returns without work when i is null at the start; the lock on e is also held for
                // each later read of i.
                synchronized(loader.e) {
                    if (loader.i == null) return
                }
                try {
                    val fontInfo = loader.c()
                    val resultCode = fontInfo.f
                    if (resultCode == 2) {
                        synchronized(loader.e) {}
                    }
                    // Any code but 0 becomes a RuntimeException naming it, which the catch below
                    // routes to g instead of j.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    val metadataRepo: w7.n_2
                    try {
                        // Each endSection sits in a finally, so the trace sections close even when
                        // typeface creation or buffer reading throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val fontInfos = arrayOf(fontInfo)
                        cc.b_2.a("TypefaceCompat.createFromFontInfo")
                        val typeface = try {
                            n4.f_2.a.j(loader.b, fontInfos, 0)
                        } finally {
                            Trace.endSection()
                        }
                        val buffer = kk.c_2.i(loader.b, fontInfo.a)
                        // A null buffer or a null typeface counts as failure and takes the same
                        // catch path.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            metadataRepo = w7.n_2(typeface, ek.d_2.j(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    synchronized(loader.e) {
                        // The safe call skips delivery if i became null while loading ran outside
                        // the lock.
                        loader.i?.j(metadataRepo)
                    }
                    // b() runs after both success and failure, each time after the lock is
                    // released.
                    loader.b()
                } catch (error: Throwable) {
                    synchronized(loader.e) {
                        loader.i?.g(error)
                    }
                    loader.b()
                }
            }
            1 -> {
                val service = target as m3.z_2
                val inputMethodManager = service.b
                service.n = null
                val commands = service.m
                val view = service.a
                // When this view lacks focus but another focused view is a text editor, g is
                // called on commands and the branch returns without restarting input or touching
                // the keyboard.
                if (!view.isFocused) {
                    val focusedView = view.rootView.findFocus()
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        commands.g()
                        return
                    }
                }
                val content = commands.b
                val size = commands.d
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                // Commands fold in queue order, with later ones overriding earlier ones. [ordinal
                // 1, ShowKeyboard] leaves both false, because ordinals 2 and 3 are ignored after a
                // stop. [ordinal 0, the 2-or-3 command that is not ShowKeyboard] gives startInput
                // true and showKeyboard false.
                for (index in 0 until size) {
                    val command = content[index] as m3.y_2
                    when (command.ordinal) {
                        0 -> {
                            startInput = true
                            showKeyboard = true
                        }
                        1 -> {
                            startInput = false
                            showKeyboard = false
                        }
                        2, 3 -> if (startInput != false) {
                            showKeyboard = command == m3.y_2.ShowKeyboard
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                commands.g()
                // Input restarts before the show or hide call when it starts, and after that call
                // when it stops. With startInput null, restartInput is never called.
                if (startInput == true) {
                    ((inputMethodManager.d as Lazy<*>).value as InputMethodManager)
                        .restartInput(inputMethodManager.c as View)
                }
                // True calls E and false calls A; null means no command set it, so neither is
                // called.
                if (showKeyboard != null) {
                    if (showKeyboard) {
                        ((inputMethodManager.e as u9.f_2).c as u9.f_2).E()
                    } else {
                        ((inputMethodManager.e as u9.f_2).c as u9.f_2).A()
                    }
                }
                if (startInput == false) {
                    ((inputMethodManager.d as Lazy<*>).value as InputMethodManager)
                        .restartInput(inputMethodManager.c as View)
                }
            }
            2 -> {
                val repo = target as w7.n_2
                ((repo.e as ob.b_2) as nb.j).j(k20.b_2(repo, 9))
            }
            // Ids 3 to 24 each forward target to one call; 12 and 13 both call m94.a, but on t70
            // and m94 casts.
            3 -> bj2.b(target as bj2)
            4 -> c66.a(target as c66)
            5 -> cf_2.a(target as es.r)
            6 -> (target as cj0).d()
            7 -> gd6.a(target as gd6)
            8 -> (target as gl_2).b()
            9 -> hs5.a(target as is5)
            10 -> j76.a(target as j76)
            11 -> ld2.a(target as ld2)
            12 -> m94.a(target as t70)
            13 -> m94.a(target as m94)
            14 -> mg3.a(target as mg3)
            15 -> (target as pg6).requestLayout()
            16 -> qi1.a(target as kotlin.jvm.internal.y_2)
            17 -> rl4.a(target as tl4)
            18 -> (target as s85).b()
            19 -> vq0.a(target as vq0)
            20 -> zp4.a(target as zp4)
            21 -> (target as CarouselLayoutManager).requestLayout()
            // The safe call skips finish when h is null.
            22 -> (target as r0.f_2).h?.finish()
            23 -> (target as EditTextWatcher).executeCheck()
            24 -> (target as a0.r2_2).invoke()
            25 -> {
                val layout = target as SimpleSwipeMenuLayout
                val measuredWidth = layout.backgroundContainer.measuredWidth
                layout.menuWidth = measuredWidth
                layout.halfMenuWidth = measuredWidth / 2
                // Both branches rewrite the same fields, and only currentOffset differs:
                // measuredWidth when opened, 0 when closed. A measuredWidth of 301 gives a
                // halfMenuWidth of 150 by integer division.
                if (layout.isOpened) {
                    layout.isOpened = true
                    layout.currentOffset = measuredWidth
                    layout.applyOffset()
                    layout.dragDelta = 0.0f
                    layout.updateMenuState()
                } else {
                    layout.isOpened = false
                    layout.currentOffset = 0
                    layout.applyOffset()
                    layout.dragDelta = 0.0f
                    layout.updateMenuState()
                }
            }
            26 -> {
                val delegate = target as x2.z_2
                Trace.beginSection("measureAndLayout")
                try {
                    // Each step has its own trace section closed in a finally; L is set false only
                    // if both steps return normally.
                    delegate.f.v(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.e()
                } finally {
                    Trace.endSection()
                }
                delegate.L = false
            }
            else -> {
                val manager = target as y1.d_2
                val enabled = manager.i()
                val view = manager.b
                // Nothing in this branch runs when i() returns false, including the reset of o at
                // the end.
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.v(true)
                        val previousIds = manager.m
                        val elements = previousIds.b
                        val metadata = previousIds.a
                        // lastIndex is metadata.size - 2. With size 3, groups 0 and 1 are scanned;
                        // size 1 or 0 skips the loop entirely.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slots = metadata[group]
                                // Scans only groups that contain at least one occupied slot
                                if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                    // count is 8 for every group before lastIndex and 7 for the
                                    // last one. For group 1 with lastIndex 1, (0).inv() ushr 31 is
                                    // 1, so 8 - 1 = 7, and that 7 also triggers the break below.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        // Each byte of slots covers one slot, lowest byte first,
                                        // and a value below 128 marks it occupied. The element
                                        // index is group*8 + slot, so group 1 slot 2 reads
                                        // elements[10].
                                        if ((slots and 0xffL) < 128L) {
                                            val id = elements[(group shl 3) + slot]
                                            // Each stored id for which h().a returns false yields
                                            // a VIEW_DISAPPEAR event in e and a k(Unit) call on i.
                                            if (!manager.h().a(id)) {
                                                manager.e.add(y1.e_2(id, manager.l, y1.f_2.VIEW_DISAPPEAR, null))
                                                manager.i.k(Unit)
                                            }
                                        }
                                        slots = slots shr 8
                                    }
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events follow the disappear pass. After them, e receives h(),
                            // o() runs and the o flag is cleared, all inside the outer
                            // changeChecker section.
                            manager.k(view.semanticsOwner.a(), manager.n)
                        } finally {
                            Trace.endSection()
                        }
                        manager.e(manager.h())
                        manager.o()
                        manager.o = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
        }
    }
}
