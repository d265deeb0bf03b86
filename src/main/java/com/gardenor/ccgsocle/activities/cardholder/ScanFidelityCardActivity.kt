/*
 * Runs a full-screen ZXing barcode scanner that reads a card code. onCreate sizes a square framing
 * rectangle, wires the back button and builds a CaptureManager over the DecoratedBarcodeView. It
 * starts decoding at once if camera permission is already held; otherwise decoding starts in
 * onRequestPermissionsResult once the permission is granted. The resume, pause and state-saving
 * callbacks all forward to that same CaptureManager, so it must be created in onCreate before any
 * of them run.
 */
package com.gardenor.ccgsocle.activities.cardholder

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.Size
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.base.BaseActivity
import com.gardenor.util.screen.screenWidth

class ScanFidelityCardActivity : BaseActivity() {

    companion object{
        /**
         * This is the request code passed to requestPermissions, and onRequestPermissionsResult
         * checks the answer against it.
         */
        private const val CAMERA_PERMISSION = 1
    }

    private lateinit var captureManager : CaptureManager
    private lateinit var scannerView : DecoratedBarcodeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_fidelity_card)

        scannerView = findViewById(R.id.zxing_barcode_scanner)!!
        val tvStatus = findViewById<TextView>(R.id.zxing_status_view)!!
        val barcodeView : CameraPreview = findViewById<BarcodeView>(R.id.zxing_barcode_surface)!!
        // The frame side is the screen width less 100, so a width of 1080 gives a 980 by 980
        // square.
        val width = this.screenWidth-100
        val height = this.screenWidth-100
        barcodeView.setFramingRectSize(Size(width , height ))
        tvStatus.text = getString(R.string.place_qrcode_to_scan)

        findViewById<ImageButton>(R.id.btn_back_scan)!!.setOnClickListener{
            super.onBackPressed()
        }

        captureManager = CaptureManager(this , scannerView)
        // This applies any scan settings carried by the launching intent and restores state from
        // savedInstanceState after a recreation.
        captureManager.initializeFromIntent(intent, savedInstanceState)

        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION)
        }
        else{
            captureManager.decode()
        }


    }

    override fun onResume() {
        super.onResume()
        captureManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        captureManager.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty grantResults means the request was cancelled. In that case, or on denial,
        // decode is never called and nothing is scanned.
        if(requestCode == CAMERA_PERMISSION && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            captureManager.decode()
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view sees each key first, and only keys it does not consume fall through to
        // the activity's default handling.
        return scannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }


}
