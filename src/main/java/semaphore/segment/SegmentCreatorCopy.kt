/*
 * A singleton factory with the same body as SegmentCreator, returning Segment(id, prev, 0).
 */
package semaphore.segment

object SegmentCreatorCopy : (Long, Segment?) -> Segment {
    override operator fun invoke(id: Long, prev: Segment?): Segment = Segment(id, prev, 0)
}
