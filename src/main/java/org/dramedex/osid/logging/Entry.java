package org.dramedex.osid.logging;

import org.garnerio.logging.LoggingException;

/**
 * <p>An individual Entry.</p>
 */
public class Entry implements org.garnerio.logging.Entry {

    private static final long serialVersionUID = 1L;
    private java.io.Serializable item = null;
    private org.garnerio.shared.Type formatType = null;
    private org.garnerio.shared.Type priorityType = null;
    private long ts = Long.MIN_VALUE;

    /**
     * Constructs an <code>Entry</code>.
     * @param	entryItem
     * @param 	fType
     * @param 	pType
     * @param 	ts
     * @throws LoggingException Indicates that an argument is null or the
     *         format type is not a <code>LoggingFormatType</code>.
     */
    public Entry(java.io.Serializable entryItem, org.garnerio.shared.Type fType, org.garnerio.shared.Type pType, long ts)
            throws LoggingException {
        // Checks run in this order, so when several arguments are bad the message names the format
        // type first.
        if (fType == null)
            throw new LoggingException("FormatType not set ");
        // The format type must be an instance of LoggingFormatType. A plain Type with the same
        // authority, domain and keyword is rejected.
        if (!(fType instanceof LoggingFormatType))
            throw new LoggingException("Unknown Type ");
        // The priority type is only checked for null; any Type class is accepted.
        if (pType == null)
            throw new LoggingException("PriorityType not set ");
        if (entryItem == null)
            throw new LoggingException("Null argument");
        item = entryItem;
        formatType = fType;
        priorityType = pType;
        // The timestamp is not validated, so any long, including negative values, is kept.
        this.ts = ts;
    }

    /**
     * Returns the object this <code>Entry</code> represents.
     * @return java.io.Serializable
     * @throws LoggingException Indicates a general exception.
     */
    public java.io.Serializable getItem()
            throws LoggingException {
        return item;
    }

    /**
     * Returns the entry format for this <code>Entry</code>.
     * @return Type
     * @throws LoggingException Indicates a general exception.
     */
    public org.garnerio.shared.Type getFormatType()
            throws LoggingException {
        return formatType;
    }

    /**
     * Returns the priority type for this <code>Entry</code>.
     * @return Type
     * @throws LoggingException Indicates a general exception.
     */
    public org.garnerio.shared.Type getPriorityType()
            throws LoggingException {
        return priorityType;
    }

    public long getTimestamp()
            throws LoggingException {
        return ts;
    }
}
