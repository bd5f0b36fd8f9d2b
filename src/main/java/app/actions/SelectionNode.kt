/*
 * Composite node that owns one ScrollDelegate and keeps an optional page node attached as a
 * delegate. The page parameters come from pageParams, filled by the kind 0 ActionLambda2 read
 * observer from TimedValueLocal, while hasPage is set, and from fallbackPage otherwise. onAttach
 * works out layout direction, attaches the page node and creates the scroll delegate once.
 * updateParams, onDirectionChanged and onPageChanged push the active parameters to that delegate
 * and swap the page node when the page source changes.
 */
package app.actions

import elements.ElementNode
import gestures.Axis
import gestures.FlingConfig
import gestures.ScrollDelegate
import gestures.ScrollTarget
import interaction.InteractionTracker
import nodes.CompositeNode
import nodes.Delegatable
import nodes.LocalReader
import nodes.NodeUtils
import nodes.ReadObserver
import units.Direction

class SelectionNode : CompositeNode(), LocalReader, ReadObserver {

  /**
   * Filled from pageInfo by the kind 0 observer; used only while hasPage is true.
   */
  var pageParams: PageParams? = null
  /**
   * Set by updateParams; used while hasPage is false.
   */
  var fallbackPage: PageParams? = null
  var hasPage: Boolean = false
  var sizeConfig: ScrollTarget? = null
  var direction: Axis? = null
  var reverse: InteractionTracker? = null
  var density: FlingConfig? = null
  var fling: ScrollDelegate? = null
  var cache: Boolean = false
  /**
   * Page node this node attached through attachDelegate, or null when none is held.
   */
  var pendingNode: Delegatable? = null
  var pageInfo: TimedValueView? = null
  /**
   * False only for a right-to-left layout with a non-vertical direction; see isLtrLayout.
   */
  var isStartAligned = false

  override fun shouldAutoReset() = false

  override fun onAttach() {
    isStartAligned = isLtrLayout()
    updateDelegate()
    // The scroll delegate is built on the first attach only; later attaches reuse it.
    if (fling == null) {
      val delegate = ScrollDelegate(
        if (hasPage) pageParams else fallbackPage,
        density,
        direction,
        sizeConfig,
        reverse,
        cache,
        isStartAligned
      )
      attachDelegate(delegate)
      fling = delegate
    }
  }

  override fun onReset() {
    val node = this.pendingNode
    if (node != null) {
      // The page node is detached but its reference is kept, so updateDelegate can attach it
      // again.
      detachDelegate(node)
    }
  }

  override fun onDirectionChanged() {
    val ltr = isLtrLayout()
    // Only a real change in start alignment re-runs updateParams, passing the currently active
    // page parameters.
    if (this.isStartAligned != ltr) {
      this.isStartAligned = ltr
      val page = if (hasPage) pageParams else fallbackPage
      updateParams(page, density, direction, sizeConfig, reverse, hasPage, cache)
    }
  }

  fun updateParams(
    page: PageParams?,
    density: FlingConfig?,
    direction: Axis?,
    sizeConfig: ScrollTarget?,
    reverse: InteractionTracker?,
    hasPage: Boolean,
    cache: Boolean
  ) {
    this.sizeConfig = sizeConfig
    this.direction = direction
    var pageModeChanged = false
    if (this.hasPage != hasPage) {
      this.hasPage = hasPage
      pageModeChanged = true
    }
    var fallbackChanged = false
    if (this.fallbackPage != page) {
      this.fallbackPage = page
      fallbackChanged = true
    }
    // The page node is swapped when the mode flips, or when the fallback changes while it is in
    // use; e.g. a new fallback with hasPage true keeps the current node.
    if (pageModeChanged || fallbackChanged && !hasPage) {
      this.pendingNode?.let { detachDelegate(it) }
      pendingNode = null
      updateDelegate()
    }
    this.cache = cache
    this.density = density
    this.reverse = reverse
    // Start alignment is recomputed because direction was replaced above.
    val startAligned = isLtrLayout()
    this.isStartAligned = startAligned
    // Pushes the active parameters to the scroll delegate; before onAttach creates it, this does
    // nothing.
    fling?.update(if (this.hasPage) pageParams else fallbackPage, density, direction, sizeConfig, reverse, cache, startAligned)
  }

  override fun onPageChanged() {
    val info = NodeUtils.currentValueOf(this, TimedValueLocal.key) as TimedValueView?
    if (info != this.pageInfo) {
      this.pageInfo = info
      // pageParams is cleared here and is filled again by the kind 0 observer that updateDelegate
      // registers while hasPage is set.
      this.pageParams = null
      this.pendingNode?.let { detachDelegate(it) }
      this.pendingNode = null
      updateDelegate()
      fling?.update(if (hasPage) pageParams else fallbackPage, density, direction, sizeConfig, reverse, cache, isStartAligned)
    }
  }

  fun updateDelegate() {
    val localNode = this.pendingNode
    if (localNode == null) {
      if (hasPage) {
        // Registers ActionLambda2 kind 0 as a read observer; it reads TimedValueLocal and fills
        // pageInfo and pageParams.
        NodeUtils.observeReads(this, ActionLambda2(this, 0))
      }
      val page = if (hasPage) pageParams else fallbackPage
      if (page != null) {
        val delegate = page.node
        // The page's node is attached only when it is not attached already; otherwise pendingNode
        // stays null.
        if (!delegate.node.isAttached) {
          attachDelegate(delegate)
          this.pendingNode = delegate
          return
        }
      }
    } else if (!(localNode as ElementNode).node.isAttached) {
      attachDelegate(localNode)
    }
  }

  fun isLtrLayout(): Boolean {
    val ltr = Direction.Ltr
    val layoutDirection = if (isAttached) NodeUtils.requireLayoutNode(this).layoutDirection else ltr
    val direction = this.direction
    // An unattached node counts as left-to-right. E.g. Rtl with Axis.Vertical returns true, and
    // Rtl with any other direction returns false.
    return layoutDirection != Direction.Rtl || direction == Axis.Vertical
  }
}
