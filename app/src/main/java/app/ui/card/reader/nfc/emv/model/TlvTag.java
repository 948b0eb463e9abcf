/*
 * Describes an EMV tag by its id bytes and value type, and derives its form from the first id
 * byte. Equality and hashing use the id bytes only, so type and form never affect a match.
 */
package app.ui.card.reader.nfc.emv.model;

import java.util.Arrays;

import app.ui.card.reader.nfc.emv.model.enums.TagForm;
import app.ui.card.reader.nfc.emv.model.enums.TagValueType;

/** An EMV tag; equal when the id bytes are. */
public class TlvTag {

    public final byte[] id;
    public final TagValueType type;
    public final TagForm form;

    public TlvTag(byte[] id, TagValueType type) {
        this.id = id;
        this.type = type;
        // "6F" is constructed because 0x6F has bit 0x20 set, while "5A" is primitive. An empty id
        // counts as primitive.
        this.form = (id.length > 0 && (id[0] & 0x20) != 0) ? TagForm.CONSTRUCTED : TagForm.PRIMITIVE;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TlvTag && Arrays.equals(id, ((TlvTag) other).id);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(id);
    }
}
