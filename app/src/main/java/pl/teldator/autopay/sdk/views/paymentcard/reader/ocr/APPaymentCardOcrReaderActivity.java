/*
 * Starts a scanner activity found by class name at run time, passing it the caller's extras, and
 * returns whatever it sends back as this activity's own result. The scan starts only in a first
 * onCreate; a recreated instance waits for the pending result instead.
 */
package pl.teldator.autopay.sdk.views.paymentcard.reader.ocr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Scans a card with the camera through the card-OCR library's ScanCardActivity and returns its result
 * (extra RESULT_PAYCARDS_CARD) to the caller; without that library it ends at once, cancelled.
 */
public class APPaymentCardOcrReaderActivity extends Activity {

    private static final String SCANNER = "cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity";
    private static final int SCAN_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means an earlier instance already started the scanner, and starting it
        // again would stack a second scan.
        if (savedInstanceState != null) {
            return;
        }
        try {
            Intent scan = new Intent(this, Class.forName(SCANNER));
            scan.putExtras(getIntent());
            startActivityForResult(scan, SCAN_REQUEST);
        } catch (ClassNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code and data pass through unchanged for any request code.
        setResult(resultCode, data);
        finish();
    }
}
