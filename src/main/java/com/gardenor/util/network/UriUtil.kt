@file:JvmName("UriUtil")

package com.gardenor.util.network

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

private const val TAG = "UriUtil"
private const val DATA_COLUMN = "_data"
private const val ID_SELECTION = "_id=?"
private val isKK = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

/**
 * The public downloads folder `Uri`.
 */
@Suppress("MagicNumber")
private val PUBLIC_DL_URI = Uri.parse("content://downloads/public_downloads")

val Uri.isExternalStorageDocument get() = authority == "com.android.externalstorage.documents"
val Uri.isDownloadsDocument get() = authority == "com.android.providers.downloads.documents"
val Uri.isMediaDocument get() = authority == "com.android.providers.media.documents"

/**
 * Get the value of the data column for this Uri. This is useful for
 * MediaStore Uris, and other file-based ContentProviders.
 *
 * @param uri The Uri to query.
 * @param selection (Optional) Filter used in the query.
 * @param selectionArgs (Optional) Selection arguments used in the query.
 *
 * @return The value of the _data column, which is typically a file path.
 */
private fun Context.getDataColumn(
    uri: Uri,
    selection: String? = null,
    selectionArgs: Array<out String>? = null
): String? {
    try {
        val cursor = contentResolver.query(
            uri,
            arrayOf(DATA_COLUMN),
            selection,
            selectionArgs,
            null
        ) ?: return null
        return cursor.use {
            val index = it.getColumnIndexOrThrow(DATA_COLUMN)
            if (it.moveToFirst() && !it.isNull(index)) cursor.getString(index) else null
        }
    } catch (ex: IllegalArgumentException) {
    } catch (ex: SecurityException) {
    }
    return null
}

/**
 * Get a file path from a Uri. This will get the the path for Storage Access
 * Framework Documents, as well as the _data field for the MediaStore and
 * other file-based ContentProviders.
 *
 * @param context Context
 * @param uri The Uri to query.
 * @return String
 */
fun getFilePath(context: Context, uri: Uri): String? = uri.toFilePath(context)

/**
 * Get a file path from a Uri. This will get the the path for Storage Access
 * Framework Documents, as well as the _data field for the MediaStore and
 * other file-based ContentProviders.
 *
 * @param context Context
 *
 * @return String
 */
fun Uri.toFilePath(context: Context): String? {
    var result: String? = null
    if (isKK && DocumentsContract.isDocumentUri(context, this)) {
        if (isExternalStorageDocument) {
            val docId = DocumentsContract.getDocumentId(this)
            val split = docId.split(':').takeIf { it[0] == "primary" }
            result = split?.let { "${Environment.getExternalStorageDirectory()}/${it[1]}" }
        } else if (isDownloadsDocument) {
            val id = DocumentsContract.getDocumentId(this)
            result = id.toLongOrNull()?.let {
                context.getDataColumn(
                    ContentUris.withAppendedId(
                        PUBLIC_DL_URI,
                        it
                    )
                )
            }
        } else if (isMediaDocument) {
            val docId = DocumentsContract.getDocumentId(this)
            val split = docId.split(':')
            val contentUri = when (split[0]) {
                "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else -> null
            }
            contentUri?.let {
                result = context.getDataColumn(
                    it,
                    ID_SELECTION,
                    arrayOf(split[1])
                )
            }
        }
    } else if (scheme.equals(ContentResolver.SCHEME_CONTENT, ignoreCase = true)) {
        result = context.getDataColumn(this)
    } else if (scheme.equals(ContentResolver.SCHEME_FILE, ignoreCase = true)) {
        result = path
    }
    return result
}
