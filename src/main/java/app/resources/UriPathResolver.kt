/*
 * Looks up a filesystem path for the Uri in an Intent's data by querying its MediaStore DATA
 * column through the content resolver.
 */
package app.resources

import android.content.Context
import android.content.Intent
import android.provider.MediaStore

object UriPathResolver {

    fun getPathFromUri(context: Context, data: Intent?): String {
        var pathSend = ""
        data?.data?.let { uri ->
            val filePathColumn = arrayOf(MediaStore.MediaColumns.DATA)
            try {
                // A null intent, Uri or cursor leaves the path as an empty string. Any exception
                // while reading the first row is caught and also leaves it empty.
                context.contentResolver.query(uri, filePathColumn, null, null, null)?.use {
                    it.moveToFirst()
                    pathSend = it.getString(it.getColumnIndex(filePathColumn.first()))
                }
            } catch (ex: Exception) {
                // Leave the path empty if it can't be read
            }
        }
        return pathSend
    }
}
