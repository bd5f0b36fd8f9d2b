/*
 * A job completion node that sits in a lock-free linked list and can detach itself from its owning
 * job. dispose reads the owner's state through JobList.stateUpdater. If that state is this node
 * alone, it is swapped for EMPTY_ACTIVE by compare-and-set, retrying on contention. If the state
 * is a list, the node's next link is replaced by a RemovedNode marker and the successor finishes
 * the removal. job is lateinit, so dispose, parent and toString throw if it was never assigned.
 */
package app.coroutines

import app.coroutines.internal.LockFreeLinkedListNode
import app.coroutines.internal.RemovedNode

public abstract class JobNode : LockFreeLinkedListNode(), Completion, Disposable {

    public lateinit var job: JobList

    final override val controller: SessionController?
        get() = null

    final override val isActive: Boolean
        get() = true

    public open val parent: Job
        get() = job

    final override fun dispose() {
        val owner = job
        while (true) {
            val state = JobList.stateUpdater.get(owner)
            // A state that is neither a node nor a Disposable with a controller leaves nothing to
            // unlink, so the method returns.
            if (state !is JobNode) {
                // The job holds a list of nodes: unlink this node from it
                if (state is Disposable && state.controller != null) {
                    while (true) {
                        // A next link that is already a RemovedNode, or that points back to this
                        // node, means there is nothing left to unlink.
                        val next = LockFreeLinkedListNode.nextUpdater.get(this)
                        if (next is RemovedNode) return
                        if (next === this) return
                        val nextNode = next as LockFreeLinkedListNode
                        // The marker is stored on the successor the first time it is needed, so
                        // later attempts reuse the same RemovedNode.
                        var removed = LockFreeLinkedListNode.removedRefUpdater.get(nextNode) as RemovedNode?
                        if (removed == null) {
                            removed = RemovedNode(nextNode)
                            LockFreeLinkedListNode.removedRefUpdater.set(nextNode, removed)
                        }
                        // The swap only succeeds if no other thread changed next since it was
                        // read; on failure the inner loop reads it again.
                        if (LockFreeLinkedListNode.nextUpdater.compareAndSet(this, next, removed)) {
                            nextNode.finishRemoval()
                            return
                        }
                    }
                }
                return
            }
            // Some other single node holds the state, so this node is not attached and there is
            // nothing to reset.
            if (state !== this) return
            // This node is the job's only state: reset it to the empty active state
            if (JobList.stateUpdater.compareAndSet(owner, state, EMPTY_ACTIVE)) return
        }
    }

    public abstract val isRunnable: Boolean

    public abstract fun onCancel(cause: Throwable?)

    final override fun toString(): String =
        "${javaClass.simpleName}@${hexAddress(this)}[job@${hexAddress(job)}]"
}
