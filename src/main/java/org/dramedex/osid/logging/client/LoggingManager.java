/*
 * Exposes one configured log through both a readable and a writable view. The constructor reads
 * the log name stored under "logging_logName" in the ConfigurationProperties singleton and builds
 * one ReadableLog and one WritableLog with it. The getters then hand those same two objects to
 * every caller, whatever name is asked for. The type queries return fixed iterators built from
 * LoggingComponent constants, and the context and Properties given through the assign methods are
 * only stored and returned.
 */
package org.dramedex.osid.logging.client;

import java.util.Properties;
import java.util.Vector;

import org.dramedex.components.LoggingComponent;
import org.dramedex.utils.ConfigurationProperties;
import org.garnerio.OsidContext;
import org.garnerio.OsidException;
import org.garnerio.shared.StringIterator;
import org.garnerio.shared.Type;
import org.garnerio.shared.TypeIterator;

/**
 * This class is the LoggingManager giving access to the readable and the writable log.
 */
public class LoggingManager implements org.garnerio.logging.LoggingManager {

    private static final long serialVersionUID = 1L;
    Properties configuration = null;
    /**
     * Built once in the constructor and returned by getLogForReading for every log name, so all
     * readers share this one instance.
     */
    ReadableLog readableLog = null;
    /**
     * Built once in the constructor and shared by all writers, so a priority or format type set by
     * one caller stays in effect for the next.
     */
    WritableLog writableLog = null;
    OsidContext context = null;

    /**
     * This is the constructor for this manager.
     */
    public LoggingManager() throws org.garnerio.logging.LoggingException, Exception {    	
        
        ConfigurationProperties configProps = ConfigurationProperties.getInstance();
        // The name comes from configuration rather than from a parameter, so both views always
        // carry the same name; a null name makes either log constructor throw NULL_ARGUMENT.
        String logName = configProps.getPropertyValue("logging_logName");
        
        //create both a readable and a writable log with the logName from the config file
        readableLog = new ReadableLog(configuration, logName, 9223372036854775806L);
        writableLog = new WritableLog(configuration, logName);
    }

    public TypeIterator getFormatTypes()
            throws org.garnerio.logging.LoggingException {
    	
    	// Only the plain format is offered; a SharedException from building the iterator is
    	// reported as OPERATION_FAILED.
    	Vector<Type> vector = new Vector<Type>();
        vector.addElement(LoggingComponent.PLAIN_TYPE);

        try {
            return new org.dramedex.osid.logging.TypeIterator(vector);
        } catch (org.garnerio.shared.SharedException ex) {
            throw new org.garnerio.logging.LoggingException(org.garnerio.logging.LoggingException.OPERATION_FAILED);
        }
    }

    public TypeIterator getPriorityTypes()
            throws org.garnerio.logging.LoggingException {
        
        // The five priorities are added from most to least severe, FATAL down to DEBUG, and any
        // SharedException from the iterator becomes OPERATION_FAILED.
        Vector<Type> vector = new Vector<Type>();
        vector.addElement(LoggingComponent.FATAL_TYPE);
        vector.addElement(LoggingComponent.ERROR_TYPE);
        vector.addElement(LoggingComponent.WARN_TYPE);
        vector.addElement(LoggingComponent.INFO_TYPE);
        vector.addElement(LoggingComponent.DEBUG_TYPE);

        try {
            return new org.dramedex.osid.logging.TypeIterator(vector);
        } catch (org.garnerio.shared.SharedException ex) {
            throw new org.garnerio.logging.LoggingException(org.garnerio.logging.LoggingException.OPERATION_FAILED);
        }
    }

    public StringIterator getLogNamesForWriting()
            throws org.garnerio.logging.LoggingException {
        // Reading and writing go to the same log, so the writable names are exactly the readable
        // ones.
        return getLogNamesForReading();
    }

    public org.garnerio.logging.WritableLog createLog(String logName) throws org.garnerio.logging.LoggingException {
        
    	ConfigurationProperties configProps = ConfigurationProperties.getInstance();
    	// The call is reported through the configuration's notImplemented hook and no log is
    	// returned.
    	configProps.notImplemented(new String("LoggingManager::createLog not implemented"));
        return null;
    }

    public void deleteLog(String logName)
    		throws org.garnerio.logging.LoggingException {
    	
        ConfigurationProperties configProps = ConfigurationProperties.getInstance();
        configProps.notImplemented(new String("LoggingManager::deleteLog not implemented"));
        return;
    }

    public org.garnerio.logging.WritableLog getLogForWriting(String logName)
            throws org.garnerio.logging.LoggingException {
    	
        // logName is not consulted; every request gets the shared writable log.
        return writableLog;
    }

    public StringIterator getLogNamesForReading()
            throws org.garnerio.logging.LoggingException {
    	
        try {
            // Builds a one-element list holding the configured name; any Throwable on the way,
            // including one from the configuration lookup, falls through to the OPERATION_FAILED
            // below.
            java.util.Vector<String> v = new java.util.Vector<String>();
            
            ConfigurationProperties configProp = ConfigurationProperties.getInstance();
            String logName = configProp.getPropertyValue("logging_logName");
            v.add(logName);
            
            return new org.dramedex.osid.shared.StringIterator(v);

        } catch (Throwable th) {
        }
        throw new org.garnerio.logging.LoggingException(org.garnerio.logging.LoggingException.OPERATION_FAILED);
    }

    public org.garnerio.logging.ReadableLog getLogForReading(String logName)
            throws org.garnerio.logging.LoggingException {
        
        return readableLog;
    }

    public boolean supportsReading() throws org.garnerio.logging.LoggingException {
    	ConfigurationProperties configProp = ConfigurationProperties.getInstance();
    	configProp.notImplemented(new String("LoggingManagerImpl::suportsReading is not implemented"));
        return true;
    }

    public OsidContext getOsidContext() throws OsidException {
        return context;
    }

    public void assignOsidContext(OsidContext context) throws OsidException {
        this.context = context;
        return;
    }

    public void assignConfiguration(Properties configuration) throws OsidException {
        // Only stores the value; the logs built in the constructor keep whatever configuration
        // reference they were given then.
        this.configuration = configuration;
        return;
    }

    public void osidVersion_2_0() throws OsidException {
        return;
    }
}
