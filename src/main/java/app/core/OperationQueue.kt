/*
 * Queues applier work as two flat streams and plays it back once. Each record call pushes an int
 * code and its int arguments onto ops and any objects onto objects. replay walks ops from the
 * start, taking each code's arguments and objects in the order they were pushed. Both stacks are
 * emptied only after a replay that uses up every object.
 */
package app.core

import app.collection.ObjectStack
import app.collection.ValueStack
import androidx.compose.runtime.Applier
import app.node.UiNode
import app.runtime.Collector

/**
 * Records applier operations as int codes in [ops] with their arguments, and the
 * objects they need in [objects], so that [replay] can run them later on a real applier.
 */
class OperationQueue(@JvmField val root: Any?) : OperationRecorder {
    /**
     * Codes and their int arguments sit interleaved here, and each code is followed by a fixed
     * count of zero to three arguments.
     */
    @JvmField
    val ops = ValueStack()

    @JvmField
    val objects = ObjectStack()

    override fun getRoot() = root

    /**
     * Replayed under code 5 as insertTopDown(index, value).
     */
    override fun recordUpdate(index: Int, value: Any?) {
        ops.push(5)
        ops.push(index)
        objects.push(value)
    }

    override fun recordPair(first: Int, second: Int) {
        ops.push(2)
        ops.push(first)
        ops.push(second)
    }

    override fun recordTriple(first: Int, second: Int, third: Int) {
        ops.push(3)
        ops.push(first)
        ops.push(second)
        ops.push(third)
    }

    override fun recordNode(node: Any?) {
        ops.push(1)
        objects.push(node)
    }

    /**
     * The lambda is pushed before its target because replay reads the block first and the target
     * second.
     */
    override fun recordLambda(any: Any?, lambda: Any?.(Any?) -> Unit) {
        ops.push(7)
        objects.push(lambda)
        objects.push(any)
    }

    override fun recordValue(index: Int, value: Any?) {
        ops.push(6)
        ops.push(index)
        objects.push(value)
    }

    override fun recordRelease() {
        ops.push(8)
    }

    /**
     * Code 0 is replayed as applier.up().
     */
    override fun recordSkip() {
        ops.push(0)
    }

    /**
     * Runs every queued code against applier in order, then checks that the object count matches.
     * sidecar decides which nodes have release() called under code 8.
     */
    fun replay(applier: Applier, sidecar: Collector) {
        val ops = this.ops
        val stateSize = ops.size
        // Holds each node replaced by reuse under code 8, and it is only passed on to
        // OperationFailure.
        val pendingStack = ObjectStack()
        val stack = this.objects
        var index = 0
        var objectIndex = 0
        try {
            while (index < stateSize) {
                when (ops.get(index++)) {
                    0 -> applier.up()
                    1 -> applier.down(stack.get(objectIndex++))
                    2 -> {
                        val from = ops.get(index++)
                        val count = ops.get(index++)
                        applier.remove(from, count)
                    }
                    3 -> {
                        val from = ops.get(index++)
                        val to = ops.get(index++)
                        val count = ops.get(index++)
                        applier.move(from, to, count)
                    }
                    4 -> applier.clear()
                    5 -> applier.insertTopDown(ops.get(index++), stack.get(objectIndex++))
                    6 -> {
                        // Bottom-up inserts are consumed but not applied on this applier.
                        ops.get(index++)
                        stack.get(objectIndex++) as UiNode?
                    }
                    7 -> {
                        val block = stack.get(objectIndex++) as Any?.(Any?) -> Unit
                        val target = stack.get(objectIndex++)
                        applier.applyBlock(target, block)
                    }
                    8 -> {
                        val current = applier.current
                        if (current is Releasable) {
                            // Only Releasable nodes that sidecar tracks are released, but the node
                            // is still pushed and reused either way.
                            if (sidecar.tracked.contains(current)) {
                                current.release()
                            }
                        }
                        pendingStack.push(current)
                        applier.reuse()
                    }
                }
            }

            // Every pushed object must be consumed, and a mismatch means the codes and objects
            // have drifted apart.
            if (objectIndex != stack.size) {
                raiseError("Applier operation size mismatch")
            }
            stack.clear()
            ops.size = 0
        } catch (e: Exception) {
            // index - 1 is the last ops slot read. For a remove code at slot 10, a failure inside
            // remove reports 12, its count slot. Neither stack is cleared on failure.
            throw OperationFailure(stack, pendingStack, ops, index - 1, e)
        } finally {
            // Runs on success and on failure alike.
            applier.onEndChanges()
        }
    }
}
