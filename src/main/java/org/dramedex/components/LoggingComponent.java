/*
 * Writes log entries at six priority levels to a named log, reached through a manager that
 * OsidLoader loads with the implementation name and context from LoadPropertiesLogging. The
 * constructor opens that log for writing, or creates it when opening fails, so it must finish
 * before any logging call. Each priority method turns a plain String into a PlainLoggingItem
 * stamped with a fresh id and the request's user id. It then appends the entry with a format type
 * and a priority type, and reports entries of an unexpected class to the shared configuration log.
 */
package org.dramedex.components;

import java.io.Serializable;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.dramedex.osid.logging.CommonLoggingItem;
import org.dramedex.osid.logging.LoadPropertiesLogging;
import org.dramedex.osid.logging.LoggingFormatType;
import org.dramedex.osid.logging.LoggingPriorityType;
import org.dramedex.osid.logging.PlainLoggingItem;
import org.dramedex.utils.ConfigurationProperties;
import org.garnerio.OsidException;
import org.garnerio.OsidLoader;
import org.garnerio.logging.LoggingException;
import org.garnerio.logging.LoggingManager;
import org.garnerio.logging.WritableLog;
import org.garnerio.shared.SharedException;
import org.garnerio.shared.Type;

public class LoggingComponent {

  /**
   * Format types for appendLogWithTypes; only debug chooses between these two, while the other
   * levels take the format from the properties object.
   */
  public static final Type PLAIN_TYPE = new LoggingFormatType("CAMPUS", "LOGGING", "PLAIN", "Plain string logger");
  public static final Type COMMON_TYPE = new LoggingFormatType("CAMPUS", "LOGGING", "COMMON", "Common string logger");

  /**
   * Priority types, one for each public logging method, which tag every entry that method appends.
   */
  public static final Type FATAL_TYPE = new LoggingPriorityType("CAMPUS", "LOGGING", "FATAL", "Fatal priority");
  public static final Type ERROR_TYPE = new LoggingPriorityType("CAMPUS", "LOGGING", "ERROR", "Error priority");
  public static final Type WARN_TYPE = new LoggingPriorityType("CAMPUS", "LOGGING", "WARN", "Warn priority");
  public static final Type INFO_TYPE = new LoggingPriorityType("CAMPUS", "LOGGING", "INFO", "Info priority");
  public static final Type DEBUG_TYPE = new LoggingPriorityType("CAMPUS", "LOGGING", "DEBUG", "Debug priority");
  public static final Type TRACE_TYPE = new LoggingPriorityType("CAMPUS", "LOGGING", "TRACE", "Trace priority");

  /**
   * Supplies the implementation name, loader context and log name at construction, and the format
   * type on each non-debug append.
   */
  private LoadPropertiesLogging lp = null;
  /**
   * Every append is guarded by a null check on this writer, so a null writer makes the logging
   * methods skip the append without an error.
   */
  private WritableLog logWriter = null;
  private LoggingManager loggingManager = null;
  /**
   * Used to build the id and authentication helpers that stamp entries passed in as Strings.
   */
  protected HttpServletRequest request = null;

  public LoggingComponent(HttpServletRequest request) throws LoggingException {
    this.request = request;
    lp = new LoadPropertiesLogging();

   // A failed manager load is logged and fails the construction.
   try {
      Properties configuration = new Properties();
      // An empty Properties object is passed, so the implementation name and the context from lp
      // are the only inputs that steer the load.
      loggingManager = (LoggingManager) OsidLoader.getManager("org.garnerio.logging.LoggingManager", lp.getNameImplementation(), lp.getCtx(), configuration);
    } catch (OsidException e1) {
      ConfigurationProperties.getInstance().logError(e1);
      throw new LoggingException(LoggingException.OPERATION_FAILED);
    }

    // Any LoggingException while opening leads to creating a log under the same name; an exception
    // from createLog itself leaves the constructor.
    try {
      logWriter = loggingManager.getLogForWriting(lp.getLogName());
    } catch (LoggingException lex) {
      logWriter = loggingManager.createLog(lp.getLogName());
    }
  }

  public void error(Serializable entryItem) throws LoggingException, SharedException {
    // A String becomes a PlainLoggingItem: its id comes from a newly created Id, its user from the
    // request's authenticated user id, the next three fields are fixed literals and the text is
    // set as data. Any other Serializable passes through unchanged.
    if (entryItem instanceof String) {
      IdComponent ic = new IdComponent(this.request);
      AuthenticationComponent ac = new AuthenticationComponent(this.request);
      PlainLoggingItem ei = new PlainLoggingItem(ic.createId().getIdString(), ac.getUserId().getIdString(), "moduleName", "methodName", "runtimeName", null);
      ei.setData((String)entryItem);
      entryItem = ei;
    }
    // The entry is appended whatever its class; the next line also reports to the configuration's
    // error log when it is not a PlainLoggingItem, for example a CommonLoggingItem.
    if (logWriter!= null) logWriter.appendLogWithTypes(entryItem, lp.getLoggingFormatType(), ERROR_TYPE);
    if ((entryItem instanceof PlainLoggingItem) == false) ConfigurationProperties.getInstance().logError(new String("LoggingComponent::error entryItem is not a valid loggingItem"));
  }

  public void warn(Serializable entryItem) throws LoggingException, SharedException {
    if (entryItem instanceof String) {
      IdComponent ic = new IdComponent(this.request);
      AuthenticationComponent ac = new AuthenticationComponent(this.request);
      PlainLoggingItem ei = new PlainLoggingItem(ic.createId().getIdString(), ac.getUserId().getIdString(), "moduleName", "methodName", "runtimeName", null);
      ei.setData((String)entryItem);
      entryItem = ei;
    }
    // Same wrapping and append as error, but tagged WARN_TYPE and reported through logWarn.
    if (logWriter != null) logWriter.appendLogWithTypes(entryItem, lp.getLoggingFormatType(), WARN_TYPE);
    if ((entryItem instanceof PlainLoggingItem) == false) ConfigurationProperties.getInstance().logWarn(new String("LoggingComponent::warn entryItem is not a valid loggingItem"));
  }

  public void info(Serializable entryItem) throws LoggingException, SharedException {
    if (entryItem instanceof String) {
      IdComponent ic = new IdComponent(this.request);
      AuthenticationComponent ac = new AuthenticationComponent(this.request);
      PlainLoggingItem ei = new PlainLoggingItem(ic.createId().getIdString(), ac.getUserId().getIdString(), "moduleName", "methodName", "runtimeName", null);
      ei.setData((String)entryItem);
      entryItem = ei;
    }
    // Same as error, but tagged INFO_TYPE and reported through logInfo.
    if (logWriter != null) logWriter.appendLogWithTypes(entryItem, lp.getLoggingFormatType(), INFO_TYPE);
    if ((entryItem instanceof PlainLoggingItem) == false) ConfigurationProperties.getInstance().logInfo(new String("LoggingComponent::info entryItem is not a valid loggingItem"));
  }

  public void debug(Serializable entryItem) throws LoggingException, SharedException {
    if (entryItem instanceof String) {
      IdComponent ic = new IdComponent(this.request);
      AuthenticationComponent ac = new AuthenticationComponent(this.request);
      PlainLoggingItem ei = new PlainLoggingItem(ic.createId().getIdString(), ac.getUserId().getIdString(), "moduleName", "methodName", "runtimeName", null);
      ei.setData((String)entryItem);
      entryItem = ei;
    }
    // Unlike the other levels, debug picks the format from the item's class: a PlainLoggingItem
    // gets PLAIN_TYPE, a CommonLoggingItem gets COMMON_TYPE, and any other item is not appended at
    // all.
    if (logWriter != null) {
      if (entryItem instanceof PlainLoggingItem) {
	logWriter.appendLogWithTypes(entryItem, PLAIN_TYPE, DEBUG_TYPE);
      } else if (entryItem instanceof CommonLoggingItem) {
	logWriter.appendLogWithTypes(entryItem, COMMON_TYPE, DEBUG_TYPE);
      }
    }
    // Only items of neither class are reported, so a CommonLoggingItem passes here although the
    // other levels report it.
    if ((entryItem instanceof PlainLoggingItem) == false && (entryItem instanceof CommonLoggingItem) == false) {
      ConfigurationProperties.getInstance().logDebug(new String("LoggingComponent::debug entryItem is not a valid loggingItem"));
    }
  }

  public void trace(Serializable entryItem) throws LoggingException, SharedException {
    if (entryItem instanceof String) {
      IdComponent ic = new IdComponent(this.request);
      AuthenticationComponent ac = new AuthenticationComponent(this.request);
      PlainLoggingItem ei = new PlainLoggingItem(ic.createId().getIdString(), ac.getUserId().getIdString(), "moduleName", "methodName", "runtimeName", null);
      ei.setData((String)entryItem);
      entryItem = ei;
    }
    // Same as error, but tagged TRACE_TYPE and reported through logTrace.
    if (logWriter != null) logWriter.appendLogWithTypes(entryItem, lp.getLoggingFormatType(), TRACE_TYPE);
    if ((entryItem instanceof PlainLoggingItem) == false) ConfigurationProperties.getInstance().logTrace(new String("LoggingComponent::trace entryItem is not a valid loggingItem"));
  }

  public void fatal(Serializable entryItem) throws LoggingException, SharedException {
    if (entryItem instanceof String) {
      IdComponent ic = new IdComponent(this.request);
      AuthenticationComponent ac = new AuthenticationComponent(this.request);
      PlainLoggingItem ei = new PlainLoggingItem(ic.createId().getIdString(), ac.getUserId().getIdString(), "moduleName", "methodName", "runtimeName", null);
      ei.setData((String)entryItem);
      entryItem = ei;
    }
    // Same as error, but tagged FATAL_TYPE and reported through logFatal.
    if (logWriter != null) logWriter.appendLogWithTypes(entryItem, lp.getLoggingFormatType(), FATAL_TYPE);
    if ((entryItem instanceof PlainLoggingItem) == false) ConfigurationProperties.getInstance().logFatal(new String("LoggingComponent::fatal entryItem is not a valid loggingItem"));
  }

  public LoggingManager getLoggingManager() {
    return loggingManager;
  }

}
