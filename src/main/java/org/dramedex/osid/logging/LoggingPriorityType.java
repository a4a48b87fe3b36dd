package org.dramedex.osid.logging;

/**
 * <p>Type describing the priority of a logging entry.</p>
 */
public class LoggingPriorityType extends org.garnerio.shared.Type {

    private static final long serialVersionUID = 1L;

    /**
     * Entry accepts any Type as priority, so this subclass is not required there.
     */
    public LoggingPriorityType(String authority, String domain, String keyword, String description) {
        super(authority, domain, keyword, description);
    }
}
