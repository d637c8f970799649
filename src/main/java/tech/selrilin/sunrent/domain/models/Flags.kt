/*
 * Holds integer settings for the selfie, lock and finish-photo steps. The selfie and photo-count
 * fields are var, so they can change after creation.
 */
package tech.selrilin.sunrent.domain.models

data class Flags(
    var initdrive_selfie_required: Int,
    val openLock: Int,
    val closeLock: Int,
    var finishPhotosCount: Int,
    val btnDriveLock: Int = 1,
) {
    /**
     * Named 0 and 1 values for the flag fields above; NO_NEED_FINISH_PHOTO pairs with
     * finishPhotosCount.
     */
    companion object {
        const val NO_SELFIE = 0
        const val NEED_SELFIE = 1
        const val START_OPEN_LOCK = 1
        const val START_NOT_OPEN_LOCK = 0
        const val FINISH_OPEN_LOCK = 1
        const val FINISH_NOT_OPEN_LOCK = 0
        const val NO_NEED_FINISH_PHOTO = 0
    }
}
