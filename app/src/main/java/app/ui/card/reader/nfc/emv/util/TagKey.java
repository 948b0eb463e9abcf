/*
 * Wraps tag id bytes so that a map compares keys by content, since arrays alone compare by
 * identity. The array is held, not copied, so it must not change while it is used as a key.
 */
package app.ui.card.reader.nfc.emv.util;

import java.util.Arrays;

/** Tag id bytes as a map key (compared by content). */
public class TagKey {

    public final byte[] bytes;

    public TagKey(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TagKey && Arrays.equals(bytes, ((TagKey) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
