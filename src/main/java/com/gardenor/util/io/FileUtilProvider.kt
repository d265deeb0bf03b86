/*
 * Declares the provider class that backs the app's file-sharing URIs.
 */
package com.gardenor.util.io

import androidx.core.content.FileProvider

class FileUtilProvider : FileProvider()
