@file:JvmName("FileUtil")

package com.gardenor.util.io

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.core.os.EnvironmentCompat
import java.io.File
import java.io.IOException

/**
 * Appended to packageName to form the FileProvider authority used by getShareUri.
 */
const val FILE_PROVIDER_AUTH_SUFFIX = ".fileprovider"
private const val SHARE_DIR_NAME = "share"
private const val TAG = "FileUtil"

fun File.getTotalSize(): Long = walk().sumByLong { if (it.isFile) it.length() else 0L }

private inline fun <T> Sequence<T>.sumByLong(selector: (T) -> Long): Long {
    var sum = 0L
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

/**
 * Delete a directory with all files it contains.
 */
@JvmOverloads
fun File.deleteRecursively(deleteRoot: Boolean = true) {
    if (exists()) {
        walkBottomUp().forEach {
            // walkBottomUp visits children before their directory, so each directory is already
            // empty when it is deleted. The root comes last and is kept when deleteRoot is false.
            if (it != this || deleteRoot) {
                it.delete()
            }
        }
    }
}

fun computeSize(rootDir: File): Long = rootDir.getTotalSize()

/**
 * @return true if [this] is a parent of file.
 */
fun File.isParent(file: File): Boolean {
    if (isDirectory) {
        var parent: File? = file.parentFile
        while (parent != null) {
            // File equality compares path strings, so a relative or non-canonical path to the same
            // place does not match.
            if (parent == this) {
                return true
            }
            parent = parent.parentFile
        }
    }
    return false
}

/**
 * create a share directory (external or internal)
 */
fun Context.getShareDir(): File? {
    // External storage is used only when it exists and is mounted. Otherwise this falls back to
    // internal filesDir.
    val dir = getExternalFilesDir(null)?.let { extDir ->
        if (extDir.exists() && EnvironmentCompat.getStorageState(extDir) == Environment.MEDIA_MOUNTED) extDir else null
    } ?: filesDir
    val shareDir = File(dir, SHARE_DIR_NAME)
    // Returns null only when the share directory is missing and cannot be created.
    if (!shareDir.exists() && !shareDir.mkdirs()) {
        return null
    }
    return shareDir
}

/**
 * Get the Uri of provided file from the share directory for a FileProvider.
 * If file isn't a child a the share directory then it will be copy in it if copyToRightDir is true.
 */
@JvmOverloads
fun Context.getShareUri(toShare: File, copyToRightDir: Boolean = true): Uri? {
    getShareDir()?.let { shareDir ->
        if (shareDir.isParent(toShare)) {
            // provider's file is already in the share directory of the provider
            return FileProvider.getUriForFile(this, packageName + FILE_PROVIDER_AUTH_SUFFIX, toShare)
        } else if (copyToRightDir) {
            try {
                // The copy keeps the original name and overwrites any file of that name in the
                // share directory. An IOException gives null.
                val dstFile = File(shareDir, toShare.name)
                toShare.copyTo(dstFile, true)
                return FileProvider.getUriForFile(this, packageName + FILE_PROVIDER_AUTH_SUFFIX, dstFile)
            } catch (e: IOException) {
            }
        }
    }
    return null
}
