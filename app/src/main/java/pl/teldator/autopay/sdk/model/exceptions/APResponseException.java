package pl.teldator.autopay.sdk.model.exceptions;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Klasa wyjątku błędu odpowiedzi.
 * <p>
 * Metoda isFromServer() pozwala rozważyć, skąd pochodzi wyjątek:
 * <p>
 * Jeżeli isFromServer() => true, wyjątek pochodzi z logiki serwera (API).
 * <p>
 * Jeżeli isFromServer() => false, wyjątek pochodzi z aplikacji.
 * <p>
 * Jeżeli wystąpi błąd komunikacji, isFromServer zwraca false.
 */
@XStreamAlias("error")
public class APResponseException extends Exception {
    @XStreamAlias("statusCode")
    public String statusCode;
    @XStreamAlias("description")
    public String description;
    @XStreamAlias("name")
    public String name;

    public APResponseException(Throwable e) {
        // Only the message is kept; the cause is not chained. For locally built exceptions, name
        // and description stay null.
        super(e.getLocalizedMessage());
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getStatusCode() { return statusCode; }

    /**
     * Server errors are recognized solely by having both name and description filled in.
     */
    public boolean isFromServer() {
        return name != null && description != null;
    }
}
