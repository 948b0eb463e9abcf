/*
 * Known status words of a card reply, each stored as its two bytes. getStatusWord reads the last
 * two bytes of a reply and returns the constant that matches them.
 */
package app.ui.card.reader.nfc.emv.model.enums;

/** The two status bytes that end a card's reply. */
public enum StatusWord {
    SUCCESS(0x90, 0x00),
    FILE_NOT_FOUND(0x6A, 0x82),
    RECORD_NOT_FOUND(0x6A, 0x83);

    public final int sw1;
    public final int sw2;

    StatusWord(int sw1, int sw2) {
        this.sw1 = sw1;
        this.sw2 = sw2;
    }

    /** The status word at the end of [data], or null when it is none of these. */
    public static StatusWord getStatusWord(byte[] data) {
        if (data == null || data.length < 2) {
            return null;
        }
        // The 0xFF mask makes the signed byte 0x90, held as -112, compare as 144. A reply ending
        // 90 00 therefore gives SUCCESS.
        int sw1 = data[data.length - 2] & 0xFF;
        int sw2 = data[data.length - 1] & 0xFF;
        for (StatusWord word : values()) {
            if (word.sw1 == sw1 && word.sw2 == sw2) {
                return word;
            }
        }
        return null;
    }
}
