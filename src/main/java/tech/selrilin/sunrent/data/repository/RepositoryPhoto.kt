/*
 * Keeps the start selfie file and a list of finish photos, checked against a required count, as
 * mutable in-memory state.
 */
package tech.selrilin.sunrent.data.repository

import java.io.File

import tech.selrilin.sunrent.extensions.createFile

class RepositoryPhoto {

    var startSelfie: File? = null
    var numberOfNeededPhotos = 0
    val finishPhotos = arrayListOf<File>()

    fun checkStartSelfieExist(): Boolean? {
       return startSelfie?.exists()
    }

    fun createFileSelfie(): File {
        return createFile(START_SELFIE)
    }

    /**
     * This stays true while fewer photos are held than required, e.g. when 3 are needed and 2 have
     * been added.
     */
    fun needPhoto(): Boolean {
        return numberOfNeededPhotos > finishPhotos.size

    }

    fun addFinishPhoto(photo: File) = finishPhotos.add(photo)

    fun clearFinishPhotos() = finishPhotos.clear()

    companion object {
        private const val START_SELFIE = "start_selfie"
    }
}
