package semaphore.segment

class CancelHandler(
    val lock: OwnedLock,
    val request: LockRequest,
    val mode: Int
) : (Throwable?) -> Unit {

    /**
     * The cancellation cause is never read; every mode ends by unlocking with the request's owner.
     */
    override operator fun invoke(cause: Throwable?) {
        when (mode) {
            0 -> lock.unlock(request.owner)
            else -> {
                // Any other mode stores the request's owner on the lock before unlocking.
                OwnedLock.ownerUpdater.set(lock, request.owner)
                lock.unlock(request.owner)
            }
        }
    }
}
