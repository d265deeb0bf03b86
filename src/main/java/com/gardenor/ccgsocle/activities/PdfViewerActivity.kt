/*
 * Shows the first page of a PDF file as a bitmap in an ImageView. openMe puts the file path into
 * the launching intent through BundleManager. onCreate extracts the path again and hands it to
 * renderFirstPage. That method opens the file read-only with PdfRenderer, draws page 0 at its own
 * size and closes the page and the renderer.
 */
package com.gardenor.ccgsocle.activities

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.utils.BundleManager
import java.io.File

class PdfViewerActivity : AppCompatActivity() {

    companion object {
        fun openMe(activity: Activity, uri: String) {
            val intent = Intent(activity, PdfViewerActivity::class.java)
            BundleManager().apply {
                // The path goes in through attachString and comes back out in onCreate through
                // extractString, so both sides must use this same BundleManager pair.
                attachString(uri)
                into(intent)
            }
            activity.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_viewer)

        val ivPdf = findViewById<ImageView>(R.id.iv_pdf)!!

        val uri = BundleManager().from(intent).extractString()
        renderFirstPage(ivPdf, uri)
    }

    @TargetApi(21)
    fun renderFirstPage(imageView: ImageView, uri: String?) {
        // The string is read as a filesystem path, not a content URI, and java.io.File throws a
        // NullPointerException if no string was attached.
        val parcelFileDescriptor =
            ParcelFileDescriptor.open(File(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        val renderer = PdfRenderer(parcelFileDescriptor)
        // Only the first page is rendered into the ImageView
        for (i in 0..renderer.getPageCount() - 1) {
            val page = renderer.openPage(i)
            if (renderer.pageCount <= i) {
                return
            }
            // PdfRenderer allows only one open page at a time, so this page must be closed before
            // page i is opened again.
            page?.close()
            val currentPage = renderer.openPage(i)
            // The bitmap takes the page size in points, so a 612 by 792 page gives a 612 by 792
            // ARGB_8888 bitmap of about 1.9 MB.
            val bitmap: Bitmap =
                Bitmap.createBitmap(currentPage.width, currentPage.height, Bitmap.Config.ARGB_8888)

            // A null clip and a null transform draw the whole page scaled to fill the bitmap.
            currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            // The first page's bitmap is shown, and the loop stops after it.
            imageView.setImageBitmap(bitmap)
            currentPage.close()
            break
        }

        renderer.close()
    }
}
