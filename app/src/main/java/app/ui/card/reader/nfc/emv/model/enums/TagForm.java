/*
 * The two forms a tag can take; TlvTag picks CONSTRUCTED when bit 0x20 of the id's first byte is
 * set.
 */
package app.ui.card.reader.nfc.emv.model.enums;

/** Whether a TLV tag holds a plain value or nested TLVs (bit 6 of its first byte). */
public enum TagForm {
    PRIMITIVE,
    CONSTRUCTED
}
