/*
 * Checks several utilities. CreateProperties runs in a separate JVM to merge a folder of
 * properties files. MessagingComponent's stub methods must each throw NotImplementedException. The
 * test also covers Utilities.stringTokenizer, the OperationFiles helpers, and the add, get and
 * delete round trip of AuthorizationSingletonOld. The TemporaryFolder rule gives each test a fresh
 * directory that JUnit deletes afterwards.
 */
package org.dramedex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.dramedex.components.MessagingComponent;
import org.dramedex.osid.authorization.Authorization;
import org.dramedex.osid.authorization.Function;
import org.dramedex.osid.authorization.Qualifier;
import org.dramedex.osid.id.Id;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ToolsTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Returns the file-system path of the jar or directory a class was loaded from; used to build
   * the child process class path.
   */
  private static String location(Class<?> type) throws Exception {
    return new File(type.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
  }

  @Test
  public void createPropertiesMergesAFolderAndTheLaterFileWins() throws Exception {
    // The properties live under test/config/merge inside the temporary root. The child starts in
    // test/config and is given "merge" as its argument.
    File config = new File(folder.getRoot(), "test/config");
    File merge = new File(config, "merge");
    merge.mkdirs();
    Files.writeString(new File(merge, "a.properties").toPath(), "color=red\nsize=big\n");
    Files.writeString(new File(merge, "b.properties").toPath(), "color=blue\n");
    // The class path joins the temporary root (so the written files are on it) with the locations
    // of CreateProperties and log4j.
    String classPath = String.join(File.pathSeparator, folder.getRoot().getPath(),
        location(CreateProperties.class), location(Logger.class));
    // The child runs on the same Java installation, with inherited IO so its output shows in the
    // test log. Only exit code 0 passes.
    Process run = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classPath,
        CreateProperties.class.getName(), "merge").directory(config).inheritIO().start();
    assertEquals(0, run.waitFor());

    Properties merged = new Properties();
    // The child writes its merged result to this fixed path, in a format Properties.load reads.
    try (FileInputStream in = new FileInputStream("/tmp/properties.bin")) {
      merged.load(in);
    }
    // File.list gives no guaranteed order, so the expected color depends on which file is listed
    // last. The later file wins, e.g. list [a, b] gives "blue"; "size" comes only from a.
    String[] order = merge.list();
    assertEquals(order[order.length - 1].startsWith("b") ? "blue" : "red", merged.getProperty("color"));
    assertEquals("big", merged.getProperty("size"));
    // agent_implementation is in neither written file, so the child must also merge properties
    // from another source it loads.
    assertEquals("org.dramedex.osid.agent.client", merged.getProperty("agent_implementation"));

    // A file that is not on the class path is skipped.
    ConfigurationProperties.getInstance().setUpdatePropertiesFile("merge/missing.properties");
  }

  @Test
  public void everyMessagingCallReportsThatItIsNotImplemented() {
    MessagingComponent messaging = new MessagingComponent();
    // Each stub call is wrapped as a Runnable; names holds the matching method name at the same
    // index for the expected message "Class::method is not implemented".
    List<Runnable> calls = List.of(messaging::close, () -> messaging.sendMessage(null, "hi", null),
        messaging::getMessages, messaging::removeMessages, () -> messaging.removeMessage(null));
    List<String> names = List.of("close", "sendMessage", "getMessages", "removeMessages", "removeMessage");
    for (int i = 0; i < calls.size(); i++) {
      try {
        calls.get(i).run();
        fail();
      } catch (NotImplementedException e) {
        assertEquals(MessagingComponent.class.getName() + "::" + names.get(i) + " is not implemented", e.getMessage());
      }
    }
  }

  @Test
  public void splitsKeyValueAndReadsTheLinesOfAFile() throws Exception {
    assertEquals("b", Utilities.stringTokenizer("a=b").get("a"));
    // With a doubled separator and a trailing "=c", key "a" must still map to "b".
    assertEquals("b", Utilities.stringTokenizer("a==b=c").get("a"));
    File file = folder.newFile("lines.txt");
    Files.writeString(file.toPath(), "one\ntwo\n");
    assertTrue(OperationFiles.fileExist(file.getPath()));
    // Lines come back in order without their newline characters.
    assertEquals(List.of("one", "two"), OperationFiles.doReadWriteTextFile(file.getPath()));
    assertFalse(OperationFiles.fileExist(new File(folder.getRoot(), "missing.txt").getPath()));
  }

  @Test
  public void theOldAuthorizationCacheKeepsFunctionsQualifiersAndAuthorizations() throws Throwable {
    // The cache is a shared singleton. Every object added here is deleted again, and the final
    // check assumes it holds no other authorizations.
    AuthorizationSingletonOld cache = AuthorizationSingletonOld.getInstance();
    Id id = new Id();
    id.setIdString("old-cache");
    Function function = new Function(id, "old", "", null, null);
    Qualifier qualifier = new Qualifier(id, "old", "", null);
    cache.addFunction(function);
    cache.addQualifier(qualifier);
    assertSame(function, cache.getFunction(id));
    assertSame(qualifier, cache.getQualifier(id));
    // One Id is used for all three constructor arguments; it matches the function and qualifier
    // added above.
    Authorization authorization = new Authorization(id, id, id);
    cache.addAuthorization(authorization);
    assertTrue(cache.getAuthorizations().hasNextAuthorization());
    cache.deleteAuthorization(authorization);
    cache.deleteFunction(function);
    cache.deleteQualifier(qualifier);
    assertNull(cache.getFunction(id));
    assertNull(cache.getQualifier(id));
    assertFalse(cache.getAuthorizations().hasNextAuthorization());
  }
}
