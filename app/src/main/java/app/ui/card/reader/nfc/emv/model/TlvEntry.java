/*
 * One parsed TLV element: its tag, the length as read from the data, and the value bytes, held as
 * given.
 */
package app.ui.card.reader.nfc.emv.model;

public class TlvEntry {

    public final TlvTag tag;
    public final int length;
    public final byte[] value;

    public TlvEntry(TlvTag tag, int length, byte[] value) {
        this.tag = tag;
        this.length = length;
        this.value = value;
    }
}
