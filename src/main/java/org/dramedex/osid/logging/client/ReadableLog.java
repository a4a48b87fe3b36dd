/*
 * Answers entry queries for one named log by loading every entry through the Dummy singleton and
 * filtering them in memory by format and priority type. The constructor rejects a null name, and
 * the configuration and last id are kept as given.
 */
package org.dramedex.osid.logging.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import org.dramedex.utils.Dummy;
import org.garnerio.logging.Entry;
import org.garnerio.shared.Type;

public class ReadableLog implements org.garnerio.logging.ReadableLog {

    private static final long serialVersionUID = 1L;
    Properties configuration = null;
    private String displayName = null;
	private String logName = null;
	private Properties props;
	private long lastId;

    public ReadableLog(Properties configuration, String logName, long lastId) throws org.garnerio.logging.LoggingException {
        if (logName == null){
            throw new org.garnerio.logging.LoggingException(org.garnerio.logging.LoggingException.NULL_ARGUMENT);
        }
        this.configuration=configuration;
        this.displayName = logName;
        this.logName = logName;
        this.lastId = lastId;
    }

    public org.garnerio.logging.EntryIterator getEntries(Type fType, Type pType) throws org.garnerio.logging.LoggingException {
        // A null priority type means any priority; a non-null one must be a LoggingPriorityType or
        // the call fails with UNKNOWN_TYPE. The format type gets no class check.
        if (pType != null && (pType instanceof org.dramedex.osid.logging.LoggingPriorityType) == false){
            throw new org.garnerio.logging.LoggingException(org.garnerio.logging.LoggingException.UNKNOWN_TYPE);
        }
        try {
            if (pType == null && fType == null) {
                return new org.dramedex.osid.logging.EntryIteratorImpl(Dummy.getInstance().getEntryArrayFromProperties());
            } else {
            	// An entry is kept in three cases: its priority matches and no format is given;
            	// both match; or no priority is given and its format matches. For example, pType
            	// ERROR with fType null keeps every ERROR entry of any format, while ERROR with
            	// PLAIN keeps only plain ERROR entries.
            	ArrayList<Entry> entries = Dummy.getInstance().getEntryArrayFromProperties();
            	ArrayList<Entry> newEntries = new ArrayList<Entry>();
            	Iterator<Entry> iterator = entries.iterator();
            	while(iterator.hasNext()) {
            		Entry entry = iterator.next();
            		if(entry.getPriorityType().equals(pType) && fType == null) {
            			newEntries.add(entry);
            		} else if (entry.getPriorityType().equals(pType) && entry.getFormatType().equals(fType)) {
            			newEntries.add(entry);
            			}
            		else if (pType == null && entry.getFormatType().equals(fType)) {
            			newEntries.add(entry);
            		}
            	}
                    return new org.dramedex.osid.logging.EntryIteratorImpl(newEntries);
            }
        } catch (Exception oex) {
        }
       
        // Any exception while loading or filtering, such as an entry whose priority type is null,
        // ends here as OPERATION_FAILED.
        throw new org.garnerio.logging.LoggingException(org.garnerio.logging.LoggingException.OPERATION_FAILED);
    }

    public String getDisplayName() throws org.garnerio.logging.LoggingException {
        return this.displayName;
    }
}
