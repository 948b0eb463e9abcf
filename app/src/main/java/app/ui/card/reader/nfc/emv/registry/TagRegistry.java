/*
 * Creates one TlvTag for each tag the reader needs and records it in tags, keyed by its id bytes.
 * A tag read from a card can then be looked up by content.
 */
package app.ui.card.reader.nfc.emv.registry;

import java.util.HashMap;
import java.util.Map;

import app.http.conn.TlvUtils;
import app.ui.card.reader.nfc.emv.model.TlvTag;
import app.ui.card.reader.nfc.emv.model.enums.TagValueType;
import app.ui.card.reader.nfc.emv.util.TagKey;

/** The EMV tags the card reader looks for. */
public final class TagRegistry {

    public static final TlvTag AID = register("4F", TagValueType.BINARY);
    public static final TlvTag PAN = register("5A", TagValueType.NUMERIC);
    public static final TlvTag TRACK_2 = register("57", TagValueType.BINARY);
    public static final TlvTag CARDHOLDER_NAME = register("5F20", TagValueType.TEXT);
    public static final TlvTag EXPIRY_DATE = register("5F24", TagValueType.NUMERIC);
    public static final TlvTag AFL = register("94", TagValueType.BINARY);

    /**
     * This field must stay without an initializer. The tag fields above run register first, in
     * textual order, and an initializer here would run after them and replace the filled map.
     */
    public static Map<TagKey, TlvTag> tags;

    private TagRegistry() {
    }

    private static TlvTag register(String hex, TagValueType type) {
        // The map is still null on the first call, made from AID's initializer; later calls reuse
        // it.
        if (tags == null) {
            tags = new HashMap<>();
        }
        TlvTag tag = new TlvTag(TlvUtils.hexToBytes(hex), type);
        tags.put(new TagKey(tag.id), tag);
        return tag;
    }
}
