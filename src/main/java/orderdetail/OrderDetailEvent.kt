package orderdetail

/**
 * A one-shot event of the order detail screen, such as copying the order number.
 */
interface OrderDetailEvent
