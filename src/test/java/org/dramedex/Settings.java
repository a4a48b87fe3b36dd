package org.dramedex;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.dramedex.utils.ConfigurationProperties;
import org.dramedex.utils.Dummy;
import org.garnerio.agent.AgentIterator;

/**
 * Test helpers: run a body with one setting changed, then set it back; list an iterator's names.
 */
public class Settings {

  public interface Body {
    void run() throws Throwable;
  }

  public static void with(String key, String value, Body body) throws Throwable {
    // The store reads its own settings when it is first made, so make it before any change.
    Dummy.getInstance();
    Properties props = ConfigurationProperties.getInstance().getProperties();
    String old = props.getProperty(key);
    set(props, key, value);
    try {
      body.run();
    } finally {
      set(props, key, old);
    }
  }

  /** Sets a setting, or takes it out when the value is null. */
  private static void set(Properties props, String key, String value) {
    if (value == null) {
      props.remove(key);
    } else {
      props.setProperty(key, value);
    }
  }

  public static List<String> names(AgentIterator agents) throws Throwable {
    List<String> names = new ArrayList<String>();
    while (agents.hasNextAgent()) {
      names.add(agents.nextAgent().getDisplayName());
    }
    return names;
  }
}
