/*
 * Appends entries to a log through the Dummy singleton's writeObject, tagging each with a format
 * type, a priority type and the current time in milliseconds. The object keeps a current format
 * and priority, which default to PLAIN and INFO and which appendLog uses. appendLogWithTypes takes
 * both types on each call and leaves the stored pair unchanged. The set and assign methods change
 * the stored pair after checking its class.
 */
package org.dramedex.osid.logging.client;

import java.util.Properties;

import org.garnerio.shared.Type;

public class WritableLog
        implements org.garnerio.logging.WritableLog {
    private static final long serialVersionUID = 1L;
    Properties configuration = null;

    /**
     * Never null after construction: it starts as INFO, and setPriorityType rejects null because
     * null fails the instanceof test.
     */
    private org.garnerio.shared.Type priorityType = null;
    /**
     * Starts as PLAIN; setFormatType rejects null the same way, and assignFormatType maps null
     * back to the current value.
     */
    private org.garnerio.shared.Type formatType = null;
    private String displayName=null;

    public WritableLog(Properties configuration, String logName)
            throws org.garnerio.logging.LoggingException {
        if (logName == null){
            throw new org.garnerio.logging.LoggingException(
                    org.garnerio.logging.LoggingException.NULL_ARGUMENT);
        }
        this.configuration = configuration;
        this.displayName=logName;
        // With these defaults, appendLog works right after construction without any set call.
        this.formatType=org.dramedex.components.LoggingComponent.PLAIN_TYPE;
        this.priorityType=org.dramedex.components.LoggingComponent.INFO_TYPE;
    }

    public void setPriorityType(org.garnerio.shared.Type priorityType) throws org.garnerio.logging.LoggingException {
        if ((priorityType instanceof org.dramedex.osid.logging.LoggingPriorityType)==false){
            throw new org.garnerio.logging.LoggingException(
                    org.garnerio.logging.LoggingException.UNKNOWN_TYPE);
        }
        this.priorityType = priorityType;
    }

    public void setFormatType(org.garnerio.shared.Type formatType) throws org.garnerio.logging.LoggingException {
        if ((formatType instanceof org.dramedex.osid.logging.LoggingFormatType)==false){
            throw new org.garnerio.logging.LoggingException(
                    org.garnerio.logging.LoggingException.UNKNOWN_TYPE);
        }
        this.formatType = formatType;
    }

    public String getDisplayName() throws org.garnerio.logging.LoggingException {
        return this.displayName;
    }

    /**
     * Checks run in the order format, priority, item, item class, so a null item gives
     * NULL_ARGUMENT before the class test; only PlainLoggingItem instances are accepted, and any
     * other class gives OPERATION_FAILED.
     */
    public void appendLog(java.io.Serializable entryItem)
            throws org.garnerio.logging.LoggingException {
        if (formatType == null) {
            throw new org.garnerio.logging.LoggingException(
                    org.garnerio.logging.LoggingException.FORMAT_TYPE_NOT_SET);
        }

        if (priorityType == null) {
            throw new org.garnerio.logging.LoggingException(
                    org.garnerio.logging.LoggingException.PRIORITY_TYPE_NOT_SET);
        }
        if (entryItem==null){
            throw new org.garnerio.logging.LoggingException(
                    org.garnerio.logging.LoggingException.NULL_ARGUMENT);
        }
        if ((entryItem instanceof org.dramedex.osid.logging.PlainLoggingItem )== false){
            throw new org.garnerio.logging.LoggingException(
                    org.garnerio.logging.LoggingException.OPERATION_FAILED);
        }
        try {
            org.dramedex.osid.logging.Entry entry=new org.dramedex.osid.logging.Entry(
                    entryItem, formatType,priorityType, System.currentTimeMillis());
            // The method returns normally only after writeObject completes; any Throwable from
            // building or writing the entry falls through to OPERATION_FAILED.
            org.dramedex.utils.Dummy.getInstance().writeObject(entry);
            return;
        } catch (Throwable oex) {
        }
        throw new org.garnerio.logging.LoggingException(
                org.garnerio.logging.LoggingException.OPERATION_FAILED);
    }

    public void appendLogWithTypes(java.io.Serializable entryItem,
            org.garnerio.shared.Type fType, org.garnerio.shared.Type pType)
            throws org.garnerio.logging.LoggingException {
        // Unlike appendLog, this checks that the format is a LoggingFormatType, checks the
        // priority only for null, and accepts any Serializable item.
        if (fType == null) {
            throw new org.garnerio.logging.LoggingException(
                    org.garnerio.logging.LoggingException.FORMAT_TYPE_NOT_SET);
        }
        if ((fType instanceof org.dramedex.osid.logging.LoggingFormatType)==false){
            throw new org.garnerio.logging.LoggingException(
                    org.garnerio.logging.LoggingException.UNKNOWN_TYPE);
        }
        if (pType == null) {
            throw new org.garnerio.logging.LoggingException(
                    org.garnerio.logging.LoggingException.PRIORITY_TYPE_NOT_SET);
        }
        if (entryItem==null){
            throw new org.garnerio.logging.LoggingException(
                    org.garnerio.logging.LoggingException.NULL_ARGUMENT);
        }
        try {
            org.dramedex.osid.logging.Entry entry=new org.dramedex.osid.logging.Entry(
                    entryItem, fType,pType, System.currentTimeMillis());
            org.dramedex.utils.Dummy.getInstance().writeObject(entry);
            return;
        } catch (Throwable oex) {
        }
        throw new org.garnerio.logging.LoggingException(
                org.garnerio.logging.LoggingException.OPERATION_FAILED);
    }

    public void assignPriorityType(Type priorityType)
            throws org.garnerio.logging.LoggingException {
        this.setPriorityType(priorityType);
    }

    public void assignFormatType(Type fType)
            throws org.garnerio.logging.LoggingException {
        // A null format keeps the current one, so assignFormatType(null) changes nothing, whereas
        // assignPriorityType(null) fails with UNKNOWN_TYPE through setPriorityType.
        this.setFormatType(fType != null ? fType : formatType);
    }
}
