/*
 * Parses BER-TLV byte data and also bundles assorted Android helpers and argument checks. readTlv
 * is the core reader: it skips 0x00/0xFF padding, takes the tag from readTag and the length from
 * readLength, reads the value, and skips trailing padding so the stream sits on the next entry.
 * parseAll and findTlvValue loop readTlv over a buffer and descend into constructed entries, while
 * lookupTag resolves tag bytes against TagRegistry. The other methods restyle URL spans, open
 * links in a browser or PDF viewer, detect night mode, convert hex text to bytes, and reject null
 * or invalid callbacks, configs and gateway lists.
 */
package app.http.conn;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.webkit.URLUtil;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui.card.reader.nfc.emv.model.TlvEntry;
import app.ui.card.reader.nfc.emv.model.TlvTag;
import app.ui.card.reader.nfc.emv.model.enums.StatusWord;
import app.ui.card.reader.nfc.emv.model.enums.TagForm;
import app.ui.card.reader.nfc.emv.model.enums.TagValueType;
import app.ui.card.reader.nfc.emv.registry.TagRegistry;
import app.ui.card.reader.nfc.emv.util.TagKey;
import app.ui.links.ColoredLinkSpan;
import app.ui.links.DocumentType;
import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway;
import pl.teldator.autopay.sdk.model.gateway.items.APGateway.APGatewayTypeEnum;
import pl.teldator.autopay.sdk.utils.APLog;
import pl.teldator.autopay.sdk.views.paymentcard.reader.nfc.nfccardreader.exception.TlvException;

public class TlvUtils {
    /**
     * Big-endian conversion of 1 to 4 bytes: {0x01, 0x02} gives 0x0102 = 258, and four bytes
     * starting at 0x80 or above give a negative int.
     */
    public static int bytesToInt(byte[] data) {
        if (data == null)
            throw new IllegalArgumentException("Parameter 'byteArray' cannot be null");
        int length = data.length;
        if (length <= 0 || length > 4)
            throw new IllegalArgumentException("Length must be between 1 and 4. Length = " + length);
        if (data.length < length)
            throw new IllegalArgumentException("Length or startPos not valid");
        int value = 0;
        for (int i = 0; i < length; i++) {
            int shift = (length - i - 1) * 8;
            value += (data[i] & 0xFF) << shift;
        }
        return value;
    }


    public static TlvEntry readTlv(ByteArrayInputStream is) {
        // Fewer than two bytes cannot hold both a tag and a length.
        if (is.available() < 2) {
            throw new TlvException("Error parsing data. Available bytes < 2 . Length=" + is.available());
        }
        //Remove 0x00 and 0xFF padding from the start of the stream
        is.mark(0);
        // mark is set before each read, so reset returns to the first byte that is not padding. If
        // only padding remains, the stream ends up empty and the next check throws.
        int intByte = is.read();
        byte b = (byte) intByte;
        while (intByte != -1 && (b == (byte) 0xFF || b == 0)) {
            is.mark(0);
            intByte = is.read();
            b = (byte) intByte;
        }
        is.reset();

        if (is.available() < 2) {
            throw new TlvException("Error parsing data. Available bytes < 2 . Length=" + is.available());
        }
        byte[] tagBytes = readTag(is);
        // The number of length bytes is measured by the drop in available() across readLength, and
        // those bytes are then re-read raw after reset. For example, 0x81 0xC8 gives length 200
        // and lenBytes {0x81, 0xC8}.
        is.mark(0);
        int ts = is.available();
        int length = readLength(is);
        int te = is.available();
        is.reset();
        byte[] lenBytes = new byte[ts - te];
        if (lenBytes.length < 1 || lenBytes.length > 4) {
            throw new TlvException("Number of length bytes must be from 1 to 4. Found " + lenBytes.length);
        }
        is.read(lenBytes, 0, lenBytes.length);
        // This is the encoded form, not the length. It equals 128 only for the single byte 0x80,
        // the indefinite-length marker, because multi-byte forms start at 0x81 and produce larger
        // values.
        int lengthBytesValue = bytesToInt(lenBytes);
        TlvTag tag = lookupTag(tagBytes);
        byte[] value;
        if (lengthBytesValue == 128) {
            //Indefinite length: read up to the 0x00 0x00 end marker
            byte last = 1;
            is.mark(0);
            int i = 0;
            // i counts the bytes read including both terminating zeros, so the value is i-2 bytes:
            // AA BB 00 00 gives i=4 and value {AA, BB}. The 00 00 marker stays in the stream and
            // is consumed by the trailing-padding skip below.
            do {
                i++;
                int nextByte = is.read();
                if (nextByte < 0) {
                    throw new TlvException("Error parsing data. TLV length byte indicated indefinite length, but EOS was reached before 0x0000 was found" + is.available());
                }
                byte b1 = (byte) nextByte;
                if (last == 0 && b1 == 0) {
                    byte[] v = new byte[i - 2];
                    is.reset();
                    is.read(v, 0, v.length);
                    value = v;
                    break;
                }
                last = b1;
            } while (true);
            // readLength returned the 128 marker in this branch, so the real length is taken from
            // the scanned value.
            length = value.length;

        } else {
            // A definite length longer than the remaining bytes is rejected rather than yielding a
            // short value.
            if (is.available() < length) {
                throw new TlvException("Length byte(s) indicated " + length + " value bytes, but only " + is.available() + " " + (is.available() > 1 ? "are" : "is") + " available");
            } else {
                value = new byte[length];
                is.read(value, 0, length);
            }
        }

        //remove any trailing 0x00 and 0xFF
        is.mark(0);
        // Consuming trailing padding lets parseAll and findTlvValue stop when available() reaches
        // 0. Without it they would call readTlv on a padding remnant, which throws.
        intByte = is.read();
        b = (byte) intByte;
        while (intByte != -1 && (b == (byte) 0xFF || b == 0)) {
            is.mark(0);
            intByte = is.read();
            b = (byte) intByte;
        }
        is.reset();

        return new TlvEntry(tag, length, value);
    }

    /**
     * Bit 0 is the least significant. A byte argument is sign-extended, which keeps bit 7 equal to
     * the byte's top bit.
     */
    public static boolean isBitSet(int value, int bitIndex) {
        if (bitIndex < 0 || bitIndex > 31) {
            throw new IllegalArgumentException("parameter 'bitIndex' must be between 0 and 31. bitIndex=" + bitIndex);
        }
        return (value & (1 << bitIndex)) != 0;
    }

    public static int readLength(ByteArrayInputStream is) {
        int length = is.read();
        // read() returns -1 at the end of the stream.
        if (length < 0) {
            throw new TlvException("Negative length: " + length);
        }
        // In short form a byte from 0x00 to 0x7F is the length itself, and 0x80 is returned
        // unchanged as the indefinite marker that readTlv checks for.
        if (length <= 127) {
            return length;
        } else if (length == 128) {
            return length;
        } else {
            // In long form the low seven bits give the count of following bytes, combined
            // big-endian, so 0x82 0x01 0x00 yields 256.
            int byteCount = length & 0x7F;
            int additionalLength = 0;
            for (int i = 0; i < byteCount; i++) {
                int b = is.read();
                if (b < 0) {
                    throw new TlvException("EOS when reading length bytes");
                } else {
                    additionalLength = (additionalLength << 8) | b;
                }
            }
            return additionalLength;
        }
    }

    public static byte[] readTag(ByteArrayInputStream is) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte tagByte1 = (byte) is.read();
        os.write(tagByte1);
        //tag number
        int tagNumber = (int) (tagByte1 & 0x1f);
        if (tagNumber == 31) {
            byte tagByte;
            // Reading continues while a subsequent byte has bit 7 set and nonzero low seven bits,
            // so 9F 02 stops after 02 and gives {0x9F, 0x02}. At end of stream the bytes read so
            // far are returned.
            do {
                int i = is.read();
                if (i < 0) break;
                tagByte = (byte) i;
                os.write(tagByte);
            }
            while (isBitSet(tagByte, 7) && (!isBitSet(tagByte, 7) || (tagByte & 0x7F) != 0x00));
        }
        return os.toByteArray();
    }

    /**
     * Sets or clears one bit of a byte: setBit(0x00, 7, true) gives (byte) 0x80 and setBit(0x0F,
     * 0, false) gives 0x0E.
     */
    public static byte setBit(byte value, int bitIndex, boolean bitValue) {
        if (bitIndex < 0 || bitIndex > 7) {
            throw new IllegalArgumentException("parameter 'bitIndex' must be between 0 and 7. bitIndex=" + bitIndex);
        }

        return (byte) (bitValue ? value | (1 << bitIndex) : value &
                ~(1 << bitIndex));
    }


    /**
     * Collects entries whose tag is in tagList, in stream order. A matching constructed entry is
     * kept whole, a non-matching constructed entry is parsed recursively so its nested matches
     * join the same flat list, and other entries are dropped. Malformed data throws TlvException.
     */
    public static List<TlvEntry> parseAll(byte[] data, List<TlvTag> tagList) {
        List<TlvEntry> list = new ArrayList<>();
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        while (bis.available() > 0) {
            TlvEntry tlv = readTlv(bis);
            if (tagList.contains(tlv.tag))
                list.add(tlv);
            else if (tlv.tag.form == TagForm.CONSTRUCTED)
                list.addAll(parseAll(tlv.value, tagList));
        }
        return list;
    }

    /**
     * Depth-first search that returns the value of the first entry whose tag is in tagList, or
     * null when data is null or nothing matches. Malformed data throws TlvException.
     */
    public static byte[] findTlvValue(byte[] data, List<TlvTag> tagList) {
        if (data == null)
            return null;
        ByteArrayInputStream bis = new ByteArrayInputStream(data);

        while (bis.available() > 0) {
            TlvEntry tlv = readTlv(bis);

            if (tagList.contains(tlv.tag))
                return tlv.value;
            else if (tlv.tag.form == TagForm.CONSTRUCTED) {
                byte[] value = findTlvValue(tlv.value, tagList);
                if (value != null)
                    return value;
            }
        }
        return null;
    }

    public static TlvTag lookupTag(byte[] tag) {
        // A null tag throws NullPointerException. A tag missing from the registry gets a new
        // TlvTag on each call.
        TlvTag tlvTag = TagRegistry.tags.get(new TagKey(Objects.requireNonNull(tag)));
        if (tlvTag == null) {
            //Tags missing from the registry are treated as binary
            return new TlvTag(tag, TagValueType.BINARY);
        } else
            return tlvTag;
    }

    public static boolean hasStatusWord(byte[] data, StatusWord expectedStatusWord) {
        // Returns false when getStatusWord recognises no status word in data.
        StatusWord statusWord = StatusWord.getStatusWord(data);
        return statusWord != null && statusWord == expectedStatusWord;
    }

    /**
     * Add links to Spannable
     *
     * @param context   context used to resolve the link color
     * @param spannable field Spannable
     * @return input Spannable with links
     */
    public static Spannable linkifyUrls(Context context, Spannable spannable) {
        // getSpans returns an array, so removing and adding spans inside the loop does not disturb
        // the iteration. Each URLSpan is replaced by a ColoredLinkSpan over the same range and
        // with the same URL.
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            spannable.removeSpan(span);

            String url = span.getURL();
            ColoredLinkSpan newSpan = new ColoredLinkSpan(url, getColorForLink(context));
            spannable.setSpan(newSpan, start, end, 0);
        }

        return spannable;
    }

    private static int getColorForLink(Context context) {
        TypedValue typedValue = new TypedValue();

        int[] attribute = new int[]{R.attr.colorPrimary};

        // Resolves colorPrimary, and getColor falls back to 0 if the attribute cannot be resolved.
        TypedArray array = context.obtainStyledAttributes(typedValue.data, attribute);
        int color = array.getColor(0, 0);
        // The TypedArray must be recycled once its value has been read.
        array.recycle();

        return color;
    }

    public static boolean isDarkTheme(Context context) {
        // Night bits set to NO or UNDEFINED both count as not dark.
        return Configuration.UI_MODE_NIGHT_YES ==
                (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    public static void checkCallback(Object callback) {
        if (callback == null) {
            // The exception is unchecked, so callers are not forced to declare it.
            throw new RuntimeException("Callback can't be null");
        }
    }

    public static byte[] hexToBytes(String hex) {

        if (hex == null)
            throw new IllegalArgumentException("Argument can't be null");

        // Only spaces are removed, so "0A FF" becomes {0x0A, (byte) 0xFF}. Other separators or
        // non-hex characters make parseInt throw NumberFormatException.
        String cleaned = hex.replace(" ", "");

        // The length is checked after stripping spaces, so "0A F" is rejected.
        if (cleaned.length() % 2 != 0) throw new IllegalArgumentException("Hex binary needs to be even-length :" + hex);

        byte[] byteArray = new byte[Math.round(cleaned.length() / 2f)];

        int counter = 0;
        for (int i = 0; i < cleaned.length(); i += 2) {
            // Values above 0x7F become negative bytes through byteValue.
            byteArray[counter++] = Integer.valueOf(Integer.parseInt(cleaned.substring(i, i + 2), 16)).byteValue();
        }

        return byteArray;
    }

    /**
     * Open link in Browser or PDF reader
     *
     * @param context Host activity context
     * @param url     URL of the web page or PDF document to be loaded
     */
    public static void openUrl(Context context, String url, DocumentType documentType) {
        // Without a context no toast or activity can be shown, so the call is dropped silently.
        if (context == null) {
            return;
        }

        if (url == null || url.isEmpty() || !URLUtil.isValidUrl(url)) {
            APLog.e("loadUrl()", "Invalid URL: " + url);
            // Every type other than WEB_PAGE, null included, gets the PDF message.
            int messageId = documentType == DocumentType.WEB_PAGE ? R.string.ap_error_cannot_open_web_page : R.string.ap_error_cannot_open_pdf;
            Toast.makeText(
                    context,
                    context.getString(messageId),
                    Toast.LENGTH_LONG).show();
            return;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            APLog.e("loadUrl()", "Null URI from URL: " + url);
            int messageId = documentType == DocumentType.WEB_PAGE ? R.string.ap_error_cannot_open_web_page : R.string.ap_error_cannot_open_pdf;
            Toast.makeText(
                    context,
                    context.getString(messageId),
                    Toast.LENGTH_LONG).show();
            return;
        }

        try {
            // A null documentType makes the switch throw NullPointerException, which the catch
            // turns into the generic error toast.
            switch (documentType) {
                case PDF:
                    startPdfReader(context, uri);
                    break;
                case WEB_PAGE:
                    openInBrowser(context, uri);
                    break;
            }
        } catch (Exception e) {
            APLog.e("loadUrl()", "Problem while loading url", e);
            Toast.makeText(context, context.getString(R.string.ap_error_unknown), Toast.LENGTH_LONG).show();
        }
    }

    private static void startPdfReader(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/pdf");

        // If no installed app can view PDFs, the same Uri is passed to openInBrowser.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.ap_open_pdf_file)));
        } else {
            APLog.e("startPdfReader()", "PDF reader app doesn't exist");
            openInBrowser(context, uri);
        }
    }

    public static void openInBrowser(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // If no activity can handle the Uri, nothing is started and no message is shown.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.ap_open_web_page)));
        }
    }

    /**
     * Config can be invalid in 2 ways:
     * - being <code>null</code>
     * - one of it fields is invalid (according to {@link APConfig#isInvalid()})
     */
    public static void validateConfig(APConfig config) {
        // The null check comes first so that isInvalid is only called on an existing config.
        if (config == null) {
            throw new RuntimeException("Config can't be null");
        }

        if (config.isInvalid()) {
            throw new RuntimeException("Invalid config params");
        }
    }


    public static void validateGateways(List<APGateway> gateways, List<APGatewayTypeEnum> supportedGateways) {

        // Checks stop at the first problem, in this order: null or empty list, null entry, invalid
        // entry, unsupported type.
        if (gateways == null || gateways.isEmpty()) {
            throw new RuntimeException("Gateway list can't be null or empty");
        }

        for (APGateway gateway : gateways) {
            if (gateway == null) {
                throw new RuntimeException("Gateway can't be null");
            }

            if (gateway.isInvalid()) {
                throw new RuntimeException("Invalid gateway params");
            }

            if (!supportedGateways.contains(gateway.getGatewayType())) {
                // Types are joined with ", " and the last two characters are cut off, so supported
                // types A and B appear as "A, B" in the message.
                StringBuilder supportedGatewayString = new StringBuilder();
                for (APGatewayTypeEnum gatewayType : supportedGateways) {
                    supportedGatewayString.append(gatewayType.toString()).append(", ");
                }

                String errMsg = "Invalid gateway type (" + gateway.getGatewayType().toString() +
                        "). Should be one of the following: " +
                        supportedGatewayString.toString().substring(0, supportedGatewayString.toString().length() - 2);
                throw new RuntimeException(errMsg);
            }
        }
    }
}
