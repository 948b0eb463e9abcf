/*
 * Deserializes XML response bodies with XStream into a requested response class, or into
 * APResponseException when the body is an error document. Each call builds a fresh XStream limited
 * to the target type hierarchy and the SDK model package.
 */
package app.http;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NullPermission;

import pl.teldator.autopay.sdk.model.base.BaseResponse;
import pl.teldator.autopay.sdk.model.exceptions.APResponseException;

public class ResponseParser<T extends BaseResponse> {

    public T parse(String stream, final Class<T> type) throws APResponseException {
        try {
            XStream xstream = createXStream(type);
            // Any failure here, such as an unexpected root element, makes the same body be retried
            // as an error document.
            return (T) xstream.fromXML(stream);
        } catch (Throwable t) {
            // The body may be an error response from the server
            throw parseError(stream);
        }
    }

    public APResponseException parseError(final String errorStream) {
        try {
            XStream xstream = createXStream(APResponseException.class);
            return (APResponseException) xstream.fromXML(errorStream);
        } catch (Exception e) {
            // The exception is returned, not thrown, so callers choose to throw it; here it wraps
            // the decoding failure.
            return new APResponseException(e);
        }
    }

    private static XStream createXStream(final Class<?> type) {
        XStream xstream = new XStream();
        XStream.setupDefaultSecurity(xstream);
        xstream.addPermission(NullPermission.NULL);
        xstream.allowTypeHierarchy(type);
        xstream.allowTypesByWildcard(new String[]{"pl.teldator.autopay.sdk.model.**"});
        xstream.processAnnotations(type);
        return xstream;
    }
}
