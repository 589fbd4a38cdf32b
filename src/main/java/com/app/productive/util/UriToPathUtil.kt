package com.app.productive.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object UriToPathUtil {

    /**
     * The file path of a media Uri from the MediaStore DATA column, or the Uri's own path when
     * that column has no value.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        val projection = arrayOf(MediaStore.MediaColumns.DATA)
        // query() can return null. Then, as with an empty cursor, the Uri's path is returned.
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
            // getColumnIndex gives -1 when the provider has no DATA column.
            if (column >= 0 && cursor.moveToFirst() && !cursor.isNull(column)) {
                return cursor.getString(column)
            }
        }
        // For a content Uri, this is the path part of the Uri and may be null.
        return uri.path
    }
}
