package uk.co.alviro.creditcard.core.repo.data.local

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

class DownloadsWriter(private val context: Context) {

    /**
     * Replaces any existing file of the same name in the public Downloads folder. A failure to
     * write is thrown on to the caller, so a save that did not happen is not taken as done.
     */
    fun saveToDownloads(filename: String, byteArray: ByteArray) {
        try {
            val file =
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path,
                    filename
                )
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
            FileOutputStream(file, false).use { myOutputStream ->
                myOutputStream.write(byteArray)
                myOutputStream.flush()
            }
        } catch (e: Exception) {
            throw e
        }
    }

}
