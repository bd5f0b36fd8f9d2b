/*
 * Consumer side of a single-producer, single-consumer queue built from linked AtomicReferenceArray
 * buffers. The constructor rounds capacity up to a power of two, at least 8, and gives producer
 * and consumer the same first buffer. That buffer has one slot past the mask, which holds the link
 * to a next buffer. poll reads the slot at the masked consumerIndex. A JUMP marker there moves the
 * consumer to the linked buffer, where it reads the same offset. Only one thread may poll, because
 * consumerIndex advances with lazySet, not compare-and-set.
 */
package queue;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscQueue {

    public static final Object JUMP = new Object();

    public final AtomicLong producerIndex;
    public final int producerMask;
    public final int lookAheadStep;
    public AtomicReferenceArray producerBuffer;
    public long producerLimit;

    public final AtomicLong consumerIndex;
    public final int consumerMask;
    public AtomicReferenceArray consumerBuffer;

    public static final int MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    public SpscQueue(int capacity) {
        this.producerIndex = new AtomicLong();
        this.consumerIndex = new AtomicLong();

        int capacity2 = Math.max(8, capacity);
        // For capacity 10, numberOfLeadingZeros(9) is 28, so size is 1 << 4 = 16, the mask is 15
        // and the array length is 17; any capacity up to 8 gives size 8.
        int size = 1 << 32 - Integer.numberOfLeadingZeros(capacity2 - 1);
        AtomicReferenceArray buffer = new AtomicReferenceArray(size + 1);
        this.producerBuffer = buffer;
        this.producerMask = size - 1;
        // A size of 16 gives a step of 4, and MAX_LOOKAHEAD_STEP caps the step only for buffers
        // larger than 16384.
        this.lookAheadStep = Math.min(size / 4, MAX_LOOKAHEAD_STEP);
        this.consumerBuffer = buffer;
        this.consumerMask = size - 1;
        this.producerLimit = size - 2;
        this.producerIndex.lazySet(0L);
    }

    public final Object poll() {
        AtomicReferenceArray buffer = this.consumerBuffer;
        AtomicLong consumerIndex = this.consumerIndex;
        long cIndex = consumerIndex.get();
        int mask = this.consumerMask;

        // Only the low bits count: index 17 with mask 15 gives offset 1, wrapping back over the
        // buffer.
        int offset = (int) cIndex & mask;
        Object e = buffer.get(offset);
        boolean isNextBuffer = e == JUMP;
        if (e != null && !isNextBuffer) {
            // The slot is cleared before the index advances, so the producer never sees the slot
            // in use once the index has moved past it.
            buffer.lazySet(offset, null);
            consumerIndex.lazySet(cIndex + 1L);
            return e;
        }

        // A JUMP marker means the producer linked a new buffer at index mask + 1.
        if (isNextBuffer) {
            AtomicReferenceArray nextBuffer = (AtomicReferenceArray) buffer.get(mask + 1);
            // Clearing the link slot keeps the old buffer from holding the new one reachable.
            buffer.lazySet(mask + 1, null);
            this.consumerBuffer = nextBuffer;
            buffer = nextBuffer;

            e = buffer.get(offset);
            if (e != null) {
                buffer.lazySet(offset, null);
                consumerIndex.lazySet(cIndex + 1L);
            }
            // Returns null without advancing the index if the producer has not yet written this
            // offset in the new buffer; the next poll retries there.
            return e;
        }
        return null;
    }
}
