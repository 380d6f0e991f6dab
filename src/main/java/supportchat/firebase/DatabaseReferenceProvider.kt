/*
 * Turns a database URL and a child path into a Firebase reference, returning null instead of
 * failing.
 */
package supportchat.firebase

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

/**
 * Provide database references for chat depending on the path received
 */
class DatabaseReferenceProvider {

    fun getDatabaseReference(baseUrl:String, path:String): DatabaseReference? {
        // Strips trailing slashes: for "abc//" the reversed string's first non-slash index is 2,
        // so the slice keeps 0..2, which is "abc". An empty or all-slash URL gives -1 and
        // therefore an empty base.
        val basePath = baseUrl.reversed().indexOfFirst { it != '/' }.let {
                if (it >= 0) {
                    baseUrl.slice(0..(baseUrl.length - it-1))
                } else {
                    ""
                }
            }
        val database = if (basePath.isBlank() || path.isBlank()) {
            null
        } else {
            // Any exception from getInstance or getReference ends as a null result.
            try {
                val firebaseDatabase = FirebaseDatabase.getInstance(basePath)
                firebaseDatabase.getReference(path)
            } catch (exception: Exception) {
                null
            }
        }
        return database
    }
}
