/*
 * Holds one regulation entry parsed from XML, including a label that may contain a short part and
 * a long part split by the more-button marker.
 */
package pl.teldator.autopay.sdk.model.regulations.items;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("regulation")
public class APRegulation {

    public static final String MORE_LESS_SEPARATOR = "<more_button>";

    @XStreamAlias("regulationID")
    public String regulationId;
    @XStreamAlias("gatewayID")
    public String gatewayId;
    @XStreamAlias("inputLabel")
    public String inputLabel;
    @XStreamAlias("url")
    public String url;
    @XStreamAlias("language")
    public String language;
    @XStreamAlias("type")
    public Type type;

    public enum Type {
        DEFAULT,
        RECURRING
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public String getInputLabel() {
        return inputLabel;
    }

    public String getLanguage() {
        return language;
    }

    public String getRegulationId() {
        return regulationId;
    }

    /**
     * Returns the part of inputLabel before the <more_button> separator.
     *
     * @return String short inputLabel part.
     */
    public String getShortInputLabel() {
        // When the marker is absent, split returns the whole label, so the short label equals the
        // full one.
        return inputLabel.split(MORE_LESS_SEPARATOR)[0];
    }

    public Type getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isInvalid(){
        // A label counts as valid only if it is non-empty and contains the text href somewhere;
        // where href appears is not checked.
        return inputLabel == null
                || inputLabel.isEmpty()
                || !inputLabel.contains("href");
    }

    public boolean isShortAndLongInputLabel() {
        return inputLabel.contains(MORE_LESS_SEPARATOR);
    }
}
