/*
 * The kind of document a link opens: ColoredLinkSpan picks PDF when the URL ends in ".pdf", and
 * WEB_PAGE otherwise.
 */
package app.ui.links;

public enum DocumentType {
    WEB_PAGE,
    PDF
}
