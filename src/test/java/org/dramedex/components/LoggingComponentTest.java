/*
 * Checks the logging component by writing at six levels, then reading back through the "security"
 * log from its logging manager. The reads are filtered by format type, by priority type or by
 * both. entries() collects what one getEntries call yields, and data() keeps only the text of
 * plain items. An invalid filter type must raise LoggingException.
 */
package org.dramedex.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.dramedex.osid.logging.CommonLoggingItem;
import org.dramedex.osid.logging.PlainLoggingItem;
import org.garnerio.logging.Entry;
import org.garnerio.logging.EntryIterator;
import org.garnerio.logging.LoggingException;
import org.garnerio.logging.ReadableLog;
import org.garnerio.shared.Type;
import org.junit.Test;

public class LoggingComponentTest {

  /**
   * Passing null for format or priority means no filter on that axis, as the first test reads
   * everything with both null.
   */
  private static List<Entry> entries(ReadableLog log, Type format, Type priority) throws Throwable {
    List<Entry> entries = new ArrayList<Entry>();
    for (EntryIterator i = log.getEntries(format, priority); i.hasNextEntry();) {
      entries.add(i.nextEntry());
    }
    return entries;
  }

  private static List<String> data(List<Entry> entries) throws Throwable {
    List<String> data = new ArrayList<String>();
    for (Entry entry : entries) {
      // Items of other kinds, such as CommonLoggingItem, are skipped, so the result holds only the
      // strings passed to the level methods.
      if (entry.getItem() instanceof PlainLoggingItem) {
        data.add(((PlainLoggingItem) entry.getItem()).getData());
      }
    }
    return data;
  }

  @Test
  public void writesAtEachLevelAndReadsTheLogBack() throws Throwable {
    LoggingComponent log = new LoggingComponent(null);
    log.error("disk full");
    log.warn("slow answer");
    log.info("logged in");
    log.debug("debugging");
    log.trace("tracing");
    log.fatal("stopped");
    List<Entry> all = entries(log.getLoggingManager().getLogForReading("security"), null, null);
    // containsAll rather than equality, so the check holds even when the log holds other entries
    // too.
    assertTrue(data(all).containsAll(List.of("disk full", "slow answer", "logged in", "debugging", "tracing", "stopped")));
    // The test takes the last entry as the newest, the one from fatal("stopped"). Its item id
    // starts with "DRX" and its agent id is "agid3".
    PlainLoggingItem item = (PlainLoggingItem) all.get(all.size() - 1).getItem();
    assertTrue(item.getId().startsWith("DRX"));
    assertEquals("agid3", item.getAgentId());
  }

  @Test
  public void filtersTheLogByPriorityAndByFormat() throws Throwable {
    LoggingComponent log = new LoggingComponent(null);
    log.error("an error");
    log.info("some news");
    log.debug(new CommonLoggingItem("c1", "agid1", "Security", "test", "main"));
    ReadableLog readable = log.getLoggingManager().getLogForReading("security");

    // Filters by priority alone, and every returned entry must carry ERROR_TYPE.
    List<Entry> errors = entries(readable, null, LoggingComponent.ERROR_TYPE);
    assertTrue(data(errors).contains("an error"));
    for (Entry entry : errors) {
      assertEquals(LoggingComponent.ERROR_TYPE, entry.getPriorityType());
    }
    List<Entry> common = entries(readable, LoggingComponent.COMMON_TYPE, null);
    // Exactly one common-format entry is expected: the CommonLoggingItem logged at debug level.
    assertEquals(1, common.size());
    assertEquals("c1", ((CommonLoggingItem) common.get(0).getItem()).getId());
    // Filters combine: the common item was logged at debug, so asking for common format at info
    // priority yields nothing.
    assertTrue(entries(readable, LoggingComponent.COMMON_TYPE, LoggingComponent.INFO_TYPE).isEmpty());
    try {
      // A format type given as the priority filter is rejected with "Unknown Type " (trailing
      // space) instead of returning an empty result.
      readable.getEntries(null, LoggingComponent.PLAIN_TYPE);
      fail();
    } catch (LoggingException e) {
      assertEquals("Unknown Type ", e.getMessage());
    }
  }
}
