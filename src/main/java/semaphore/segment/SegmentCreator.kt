/*
 * A singleton factory that builds a Segment from an id and a previous segment, passing 0 as the
 * third argument.
 */
package semaphore.segment

object SegmentCreator : (Long, Segment?) -> Segment {
    override operator fun invoke(id: Long, prev: Segment?): Segment = Segment(id, prev, 0)
}
