package org.dramedex.osid.logging;

/**
 * <p>Type describing the format of a logging entry.</p>
 */
public class LoggingFormatType extends org.garnerio.shared.Type {

    private static final long serialVersionUID = 1L;

    /**
     * Entry rejects any format type that is not an instance of this class.
     */
    public LoggingFormatType(String authority, String domain, String keyword, String description) {
        super(authority, domain, keyword, description);
    }
}
