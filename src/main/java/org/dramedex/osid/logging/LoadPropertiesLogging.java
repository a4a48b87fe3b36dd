/*
 * Collects logging settings once at construction: puts a fixed "loggingUserId" into its own
 * OsidContext and reads the log and implementation names from ConfigurationProperties. Errors are
 * logged, not thrown, so the getters may return null.
 */
package org.dramedex.osid.logging;

import java.util.Properties;

import org.dramedex.components.LoggingComponent;
import org.dramedex.utils.ConfigurationProperties;

public class LoadPropertiesLogging {

    private Properties configuration;
    private String logName = null;
    private String nameImplementation = null;
    private org.garnerio.OsidContext ctx = new org.garnerio.OsidContext();

    public LoadPropertiesLogging() {
        initialize();
    }

    private void initialize() {

        // A failure here is logged and the property reads below still run.
        try {
            ctx.assignContext("loggingUserId", "SampleUserID");
        } catch (org.garnerio.OsidException oe) {
            ConfigurationProperties.getInstance().logError(oe);
        }

        try {
            System.out.println("LoadPropetiesLogging().Initialize");
            // These three values are read and discarded; an exception from any read skips the
            // reads after it, leaving the later fields null.
            ConfigurationProperties.getInstance().getPropertyValue("logging_domain");
            ConfigurationProperties.getInstance().getPropertyValue("logging_authority");
            ConfigurationProperties.getInstance().getPropertyValue("logging_keyword");
            logName = ConfigurationProperties.getInstance().getPropertyValue("logging_logName");
            nameImplementation = ConfigurationProperties.getInstance().getPropertyValue("logging_implementation");
        } catch (Exception e) {
            ConfigurationProperties.getInstance().logError(e);
        }
    }

    public Properties getConfiguration() {
        return configuration;
    }

    public org.garnerio.OsidContext getCtx() {
        return ctx;
    }

    /**
     * The cast requires LoggingComponent.PLAIN_TYPE to be a LoggingFormatType, the same class
     * Entry demands of its format type.
     */
    public LoggingFormatType getLoggingFormatType() {
        return (LoggingFormatType) LoggingComponent.PLAIN_TYPE;
    }

    public String getLogName() {
        return logName;
    }

    public String getNameImplementation() {
        return nameImplementation;
    }
}
