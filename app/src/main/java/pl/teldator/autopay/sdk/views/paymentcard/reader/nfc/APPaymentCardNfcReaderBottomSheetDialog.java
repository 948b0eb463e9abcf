/*
 * Ties an NFC reader session to a bottom sheet's lifetime: showing the sheet turns reader mode on,
 * and dismissing it turns reader mode off. Each discovered tag goes to read, which exchanges
 * IsoDep commands with the card and finds tag values in the replies with TlvUtils. fill and hex
 * turn the record values found into NfcCardData fields. A successful read goes to the consumer on
 * the UI thread and closes the sheet. A failed read leaves the sheet and reader mode open for
 * another tap.
 */
package pl.teldator.autopay.sdk.views.paymentcard.reader.nfc;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.Consumer;

import app.http.conn.TlvUtils;
import app.ui.card.reader.nfc.emv.model.enums.StatusWord;
import app.ui.card.reader.nfc.emv.registry.TagRegistry;
import internal.shared.core.lib.ui.card.reader.nfc.emv.model.NfcCardData;
import pl.teldator.autopay.sdk.R;

/**
 * A bottom sheet that asks for a contactless card to be held to the phone and reads its number, expiry
 * and holder over NFC (EMV: select the payment directory, the card's application, then its records).
 */
public class APPaymentCardNfcReaderBottomSheetDialog {

    /**
     * Sent first; the AID is searched for in its reply after the status word is cut off.
     */
    private static final String SELECT_PPSE = "00A404000E325041592E5359532E444446303100";

    public final BottomSheetDialog dialog;

    public APPaymentCardNfcReaderBottomSheetDialog(NfcAdapter nfcAdapter, Activity activity,
                                                   Consumer<NfcCardData> onCardRead, int width) {
        // Without an activity nothing is built: dialog stays null and no listeners are set, so
        // callers must check dialog before showing it.
        if (activity == null) {
            dialog = null;
            return;
        }
        dialog = new BottomSheetDialog(activity);
        TextView info = new TextView(activity);
        info.setText(R.string.ap_payment_card_nfc_reader_hint);
        // Four times the half padding: a half padding of 8 px gives 32 px on every side.
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.ap_padding_half) * 4;
        info.setPadding(padding, padding, padding, padding);
        // A width of 0 or less means the text matches the parent's width.
        dialog.setContentView(info, new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Reader mode starts only once the sheet is shown, for NFC-A and NFC-B tags. The NDEF
        // check is skipped, because only IsoDep commands are used.
        dialog.setOnShowListener(shown -> nfcAdapter.enableReaderMode(activity, tag -> {
            NfcCardData data = read(tag);
            // A null read is ignored: the sheet stays up and reader mode stays on, so the user can
            // tap the card again.
            if (data != null) {
                // Both the consumer and the dismiss run on the UI thread, whatever thread
                // delivered the tag.
                activity.runOnUiThread(() -> {
                    onCardRead.accept(data);
                    dialog.dismiss();
                });
            }
        }, NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, null));
        // Any dismissal, by swipe, back or after a successful read, ends reader mode, which ties
        // the session to the sheet's visible life.
        dialog.setOnDismissListener(dismissed -> nfcAdapter.disableReaderMode(activity));
    }

    /** The card's data, or null when the tag is no readable payment card. */
    static NfcCardData read(Tag tag) {
        // Tags without ISO-DEP support give null here and are ignored.
        IsoDep isoDep = IsoDep.get(tag);
        if (isoDep == null) {
            return null;
        }
        try {
            // connect and transceive throw IOException when the card leaves the field; the catch
            // below turns that into null.
            isoDep.connect();
            // ok cuts off the two-byte status word, so only the TLV data is searched. A reply
            // without an AID means there is no application to read.
            byte[] aid = TlvUtils.findTlvValue(ok(isoDep.transceive(TlvUtils.hexToBytes(SELECT_PPSE))),
                    Collections.singletonList(TagRegistry.AID));
            if (aid == null) {
                return null;
            }
            // The command is the four header bytes from the hex prefix, the AID length, the AID
            // and one trailing zero byte. A 7-byte AID gives a 13-byte command, with 7 at index 4
            // and the zero at index 12.
            byte[] select = new byte[6 + aid.length];
            System.arraycopy(TlvUtils.hexToBytes("00A40400"), 0, select, 0, 4);
            select[4] = (byte) aid.length;
            System.arraycopy(aid, 0, select, 5, aid.length);
            isoDep.transceive(select);
            // Filled step by step across records; a later record that has a tag overwrites the
            // value an earlier one set.
            NfcCardData data = new NfcCardData();
            // At most 10 files of 10 records each, so at most 100 reads. The loop stops after the
            // first file in which a card number turned up.
            for (int sfi = 1; sfi <= 10 && data.cardNumber == null; sfi++) {
                for (int record = 1; record <= 10; record++) {
                    /**
                     * The fourth byte is the file number shifted left by three, OR-ed with 4: sfi
                     * 1 gives 12 and sfi 2 gives 20.
                     */
                    byte[] reply = isoDep.transceive(new byte[]{0x00, (byte) 0xB2, (byte) record, (byte) ((sfi << 3) | 4), 0x00});
                    /**
                     * The first reply without the success status ends this file; the loop moves on
                     * to the next file unless a card number has already been found.
                     */
                    if (!TlvUtils.hasStatusWord(reply, StatusWord.SUCCESS)) {
                        break;
                    }
                    fill(data, ok(reply));
                }
            }
            // Records read without a card number count as a failed read, even when an expiry or a
            // name was found.
            return data.cardNumber != null ? data : null;
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            // Runs on every path; a failure to close is swallowed, so it never changes the result.
            try {
                isoDep.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Strips the two trailing status bytes: a 5-byte reply keeps its first 3, and a reply shorter
     * than 2 bytes gives null.
     */
    private static byte[] ok(byte[] reply) {
        return reply != null && reply.length >= 2 ? java.util.Arrays.copyOf(reply, reply.length - 2) : null;
    }

    private static void fill(NfcCardData data, byte[] record) {
        byte[] pan = TlvUtils.findTlvValue(record, Collections.singletonList(TagRegistry.PAN));
        byte[] expiry = TlvUtils.findTlvValue(record, Collections.singletonList(TagRegistry.EXPIRY_DATE));
        byte[] name = TlvUtils.findTlvValue(record, Collections.singletonList(TagRegistry.CARDHOLDER_NAME));
        // Hex digits with every F removed: bytes 12 34 5F give "12345F" and then "12345".
        if (pan != null) {
            data.cardNumber = hex(pan).replace("F", "");
        }
        // The bytes are read as YYMM in hex and flipped to MM/YY: bytes 27 09 give "2709", then
        // "09/27". The length check ensures the four hex digits the substrings need.
        if (expiry != null && expiry.length >= 2) {
            String yymm = hex(expiry);
            data.expiryDate = yymm.substring(2, 4) + "/" + yymm.substring(0, 2);
        }
        if (name != null) {
            // Split at the first slash: "LAST/FIRST" gives last name LAST and first name FIRST.
            // Without a slash, the whole text is the last name and the first name is null.
            String[] parts = new String(name, StandardCharsets.US_ASCII).trim().split("/", 2);
            data.lastName = parts[0].trim();
            data.firstName = parts.length > 1 ? parts[1].trim() : null;
        }
    }

    /**
     * Two uppercase digits per byte, which the PAN step relies on, since it removes only uppercase
     * F. A byte of -1 formats as FF, because %02X prints a byte's unsigned value.
     */
    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte value : bytes) {
            hex.append(String.format("%02X", value));
        }
        return hex.toString();
    }
}
