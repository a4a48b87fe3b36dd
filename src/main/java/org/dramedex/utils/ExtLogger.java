/*
 * Wraps one shared log4j Logger, configured once in the static block from log4j.properties on the
 * classpath. Each logged object is turned into text first, so a Throwable is written with its full
 * stack trace.
 */
package org.dramedex.utils;

import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class ExtLogger {

	private static Logger logger;
	private static Properties props;

    private static String CONFIG_PATH = "/test/config/";


	static {
		try (InputStream is = ExtLogger.class.getResourceAsStream(CONFIG_PATH+"log4j.properties")) {
		// The logger is obtained before loading, so if the resource is missing and load throws,
		// logging calls still have a non-null logger.
		logger = Logger.getLogger("ConfigLog");
		props = new Properties();
		props.load(is);
		PropertyConfigurator.configure(props);
		} catch(Exception e) {
		e.printStackTrace();
		}
	}

	public void debug(Object o){
		logger.debug(toString(o));
	}

	public void info(Object o){
		logger.info(toString(o));
	}

	public void warn(Object o){
		logger.warn(toString(o));
	}

	public void trace(Object o){
		logger.trace(toString(o));
	}

	public void error(Object o){
		logger.error(toString(o));
	}

	public void fatal(Object o){
		logger.fatal(toString(o));
	}

    /**
     * null becomes the text null rather than throwing; other non-Throwable objects use their own
     * toString.
     */
    private static String toString(Object obj) {
        if (obj == null) {
            return "null";
        }
        if (obj instanceof Throwable) {
            StringWriter stringWriter = new StringWriter();
            ((Throwable) obj).printStackTrace(new PrintWriter(stringWriter));
            return stringWriter.toString();
        } else {
            return obj.toString();
        }
    }
}
