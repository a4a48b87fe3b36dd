/*
 * Walks through fifteen numbered sections in a fixed order. Each section builds its component with
 * a null request and prints what its calls return. Later sections reuse state from earlier ones:
 * the ids for admin, guest, edit and view, the agent Laia and the Tutors group made in section 2,
 * and the authorization admin component made in section 4. Reordering or removing a section can
 * therefore break the ones after it. Section 13 starts a second JVM and reads its output back, and
 * the private helpers at the end turn each kind of iterator into one printable string.
 */
import java.io.File;
import java.nio.file.Files;

import org.dramedex.components.AgentAdminComponent;
import org.dramedex.components.AgentComponent;
import org.dramedex.components.AuthenticationComponent;
import org.dramedex.components.AuthorizationAdminComponent;
import org.dramedex.components.AuthorizationComponent;
import org.dramedex.components.ConfigurationAdminComponent;
import org.dramedex.components.ConfigurationComponent;
import org.dramedex.components.IdComponent;
import org.dramedex.components.LocaleAdminComponent;
import org.dramedex.components.LocaleComponent;
import org.dramedex.components.LoggingComponent;
import org.dramedex.components.MessagingComponent;
import org.dramedex.osid.configuration.Configuration;
import org.dramedex.osid.configuration.client.ConfigurationManager;
import org.dramedex.osid.logging.PlainLoggingItem;
import org.dramedex.utils.AuthorizationSingletonOld;
import org.dramedex.utils.Dummy;
import org.dramedex.utils.OperationFiles;
import org.dramedex.utils.Utilities;
import org.garnerio.OsidContext;
import org.garnerio.OsidLoader;
import org.garnerio.agent.AgentIterator;
import org.garnerio.agent.Group;
import org.garnerio.authorization.AuthorizationManager;
import org.garnerio.dictionary.Dictionary;
import org.garnerio.dictionary.DictionaryIterator;
import org.garnerio.dictionary.DictionaryManager;
import org.garnerio.logging.EntryIterator;
import org.garnerio.shared.Id;
import org.garnerio.shared.IdIterator;
import org.garnerio.shared.StringIterator;

/**
 * Runs each job of the Security components on the shipped settings, as a portlet would, with a
 * null request, and prints what each returns.
 */
public class SecurityExample {

  public static void main(String[] args) throws Throwable {
    // This one IdComponent serves every later lookup, and ids are asked for by tag, such as
    // "admin", "grid1" or "edit".
    IdComponent ids = new IdComponent(null);
    Id anna = ids.getId("admin");
    Id guest = ids.getId("guest");

    System.out.println("1. Agents and groups");
    AgentComponent agents = new AgentComponent(null);
    System.out.println("   agents: " + names(agents.getAgents()));
    System.out.println("   persons: " + names(agents.getAgentsByType(AgentComponent.PERSON)));
    System.out.println("   applications: " + names(agents.getAgentsByType(AgentComponent.APPLICATION)));
    System.out.println("   admin is " + agents.getAgent(anna).getDisplayName());
    System.out.println("   groups: " + names(agents.getGroups()));
    // The tag grid1 is fetched here as a Group and is also passed as a qualifier id in sections 4
    // and 6, so one tag names both a group and a place in the authorization hierarchy.
    Group course = agents.getGroup(ids.getId("grid1"));
    // Passing false for includeSubgroups asks for direct members only.
    System.out.println("   members of " + course.getDisplayName() + ": " + names(course.getMembers(false)));
    System.out.println("   teacher groups: " + names(agents.getGroupsByType(AgentComponent.TEACHER)));

    System.out.println("2. Create agents and groups");
    AgentAdminComponent agentAdmin = new AgentAdminComponent(null);
    org.garnerio.agent.Agent laia = agentAdmin.createAgent("Laia Vidal", AgentComponent.PERSON, null);
    Group tutors = agentAdmin.createGroup("Tutors", AgentComponent.TEACHER, "Tutors of the course", null);
    // Laia becomes a direct member of Tutors, and Tutors itself is added to group grid2, so the
    // nesting runs grid2, then Tutors, then Laia.
    tutors.add(laia);
    agents.getGroup(ids.getId("grid2")).add(tutors);
    System.out.println("   created " + laia.getId().getIdString() + " and " + tutors.getId().getIdString()
        + ", members of Tutors: " + names(tutors.getMembers(false)));

    System.out.println("3. Authentication");
    // Built with a wrong password, so authenticateUser is expected to throw; the catch prints the
    // message and the user id the component still reports after the failed attempt.
    AuthenticationComponent wrong = new AuthenticationComponent(null, "anna", "wrong");
    try {
      wrong.authenticateUser(AuthenticationComponent.USER_PASSWORD_TYPE);
    } catch (org.garnerio.authentication.AuthenticationException e) {
      System.out.println("   wrong password: " + e.getMessage() + ", user " + wrong.getUserId().getIdString());
    }
    AuthenticationComponent right = new AuthenticationComponent(null, "anna", "secret");
    // authenticateUser takes only the credential type, while name and password come from the
    // constructor, so each set of credentials needs its own component.
    right.authenticateUser(AuthenticationComponent.USER_PASSWORD_TYPE);
    System.out.println("   right password: authenticated " + right.isUserAuthenticated()
        + ", user " + right.getUserId().getIdString());

    System.out.println("4. Authorization");
    AuthorizationAdminComponent authzAdmin = new AuthorizationAdminComponent(null);
    Id edit = ids.getId("edit");
    Id view = ids.getId("view");
    Id instance = ids.getInstanceId();
    // The grant names the Tutors group, not Laia, and qualifier grid1, not the instance; the Laia
    // check below asks about her own id on the instance, so a true answer has to come through her
    // membership from section 2 and the instance's ancestry up to grid1.
    authzAdmin.createAuthorization(tutors.getId(), view, ids.getId("grid1"));
    System.out.println("   admin may edit the instance (through its course): "
        + authzAdmin.isAuthorized(anna, edit, instance));
    System.out.println("   guest may edit the instance: " + authzAdmin.isAuthorized(guest, edit, instance));
    System.out.println("   Laia may view the instance (through Tutors): "
        + authzAdmin.isAuthorized(laia.getId(), view, instance));
    // Asks about the current user rather than a given agent; no credential from section 3 is
    // handed to this component.
    System.out.println("   the current user may view the instance: " + authzAdmin.isUserAuthorized(view, instance));
    AuthorizationManager authz = authzAdmin.getAuthorizationManager();
    System.out.println("   who can view the instance: " + ids(authz.getWhoCanDo(view, instance)));
    // Per the interface this covers only grants made to guest itself, with isActiveNowOnly false;
    // the print shows only whether any exists.
    System.out.println("   explicit authorizations of guest: "
        + authz.getExplicitAZs(guest, view, instance, false).hasNextAuthorization());

    System.out.println("5. The instance and its containers");
    AuthorizationComponent authzC = new AuthorizationComponent(null);
    System.out.println("   qualifier " + authzC.getInstanceQualifier().getId().getIdString()
        + ", container qualifier " + authzC.getInstanceContainerQualifier().getId().getIdString()
        + ", container group " + authzC.getInstanceContainerGroup().getDisplayName()
        + ", container id " + ids.getInstanceContainerId().getIdString());

    System.out.println("6. Authorization administration");
    authzAdmin.createFunction("grade", "Grade the students", AuthorizationAdminComponent.FUNCTION_TYPE_EDITING);
    authzAdmin.createQualifier("unit1", "First unit", ids.getId("grid1"));
    org.dramedex.osid.authorization.Authorization grant = authzAdmin.createAuthorization(
        anna, ids.getId("grade"), ids.getId("unit1"));
    System.out.println("   admin may grade unit1: " + authzAdmin.isAuthorized(anna, ids.getId("grade"), ids.getId("unit1")));
    // Deletes in reverse order of creation, the grant first, then the qualifier and function it
    // names; the next line asks the same question again with the same tags.
    authzAdmin.deleteAuthorization(grant);
    authzAdmin.deleteQualifier(ids.getId("unit1"));
    authzAdmin.deleteFunction(ids.getId("grade"));
    System.out.println("   after deleting: " + authzAdmin.isAuthorized(anna, ids.getId("grade"), ids.getId("unit1")));

    System.out.println("7. Ids");
    // Both createId calls run left to right within one expression, so the first id printed is the
    // one created first; getInstanceId is asked again for comparison with the instance id used in
    // section 4.
    System.out.println("   admin is " + anna.getIdString() + "; new ids " + ids.createId().getIdString()
        + " and " + ids.createId().getIdString() + "; instance is " + ids.getInstanceId().getIdString());

    System.out.println("8. Configuration properties");
    ConfigurationAdminComponent config = new ConfigurationAdminComponent(null);
    System.out.println("   title " + config.getProperty("title") + ", pageSize " + config.getProperty("pageSize")
        + ", tags " + strings(config.getAppProperties()) + " and " + strings(config.getInstanceProperties()));
    config.addProperty("footer", "Dramedex", ConfigurationComponent.APP_PROPERTY);
    config.updateProperty("pageSize", "50");
    config.deleteProperty("theme");
    // theme is read after deleteProperty, showing what getProperty gives for a key that was
    // removed.
    System.out.println("   footer " + config.getProperty("footer") + ", pageSize " + config.getProperty("pageSize")
        + ", theme " + config.getProperty("theme"));

    System.out.println("9. Locales");
    // The admin component is bound to "ca", while the English text is read through a fresh
    // LocaleComponent for "en"; getLocales is static and needs no instance.
    LocaleAdminComponent ca = new LocaleAdminComponent(null, "ca");
    System.out.println("   ca hello: " + ca.getEntry("hello") + ", en hello: "
        + new LocaleComponent(null, "en").getEntry("hello") + ", locales " + dictionaries(LocaleComponent.getLocales()));
    ca.addEntry("thanks", "Gracies");
    ca.removeEntry("bye");
    System.out.println("   ca thanks: " + ca.getEntry("thanks"));

    System.out.println("10. Dictionaries");
    // The manager is taken from the ca component rather than loaded anew; the created dictionary
    // is deleted again, so the two listings bracket one create and one delete.
    DictionaryManager dictionaries = ca.getDictionaryManager();
    Dictionary created = dictionaries.createDictionary("Espanol", "Textos en espanol", "locale");
    System.out.println("   created " + created.getId().getIdString() + ", all " + dictionaries(dictionaries.getDictionaries()));
    dictionaries.deleteDictionary(created.getId());
    System.out.println("   after deleting it " + dictionaries(dictionaries.getDictionaries()));

    System.out.println("11. Logging");
    LoggingComponent log = new LoggingComponent(null);
    log.error("disk full");
    log.warn("slow answer");
    log.info("user logged in");
    // debug receives a PlainLoggingItem instead of a string; the entries helper prints its data
    // rather than the object.
    log.debug(new PlainLoggingItem("i1", "agid1", "Security", "main", "example", "a plain item"));
    log.trace("trace");
    log.fatal("stopped");
    // The log is fetched anew for each listing; the first passes null for both types, the second
    // the PLAIN_TYPE and ERROR_TYPE constants.
    System.out.println("   all: " + entries(log.getLoggingManager().getLogForReading("security").getEntries(null, null)));
    System.out.println("   errors: " + entries(log.getLoggingManager().getLogForReading("security")
        .getEntries(LoggingComponent.PLAIN_TYPE, LoggingComponent.ERROR_TYPE)));

    System.out.println("12. Configurations");
    // OsidLoader forms the class name from the implementation package plus the interface's simple
    // name, here org.dramedex.osid.configuration.client.ConfigurationManager, checks that it
    // implements org.garnerio.configuration.ConfigurationManager, then hands it the empty context
    // and then the empty Properties, so the cast matches the class created.
    ConfigurationManager configurations = (ConfigurationManager) OsidLoader.getManager(
        "org.garnerio.configuration.ConfigurationManager", "org.dramedex.osid.configuration.client",
        new OsidContext(), new java.util.Properties());
    org.dramedex.osid.configuration.ConfigurationIterator list = configurations.getConfigurationAdminInputSession().getConfigurations();
    String names = "";
    // Each name gets a trailing space and the result is not trimmed.
    while (list.hasNextConfiguration()) {
      names += ((Configuration) list.nextConfiguration()).getName() + " ";
    }
    System.out.println("   configurations: " + names);
    org.dramedex.osid.configuration.PropertiesUpdateSession session =
        configurations.getPropertiesUpdateSession(ids.getId("portal"));
    session.addProperty("language", "ca", Dummy.APP_PROPERTY);
    session.addProperty("columns", "2", Dummy.INSTANCE_PROPERTY);
    Configuration portal = session.getConfiguration();
    System.out.println("   " + portal.getName() + ": language " + portal.getAppProperties().getProperty("language")
        + ", columns " + portal.getInstanceProperties().getProperty("columns"));

    System.out.println("13. Merge .properties files");
    File configFolder = new File(Files.createTempDirectory("props").toFile(), "test/config");
    File folder = new File(configFolder, "merge");
    folder.mkdirs();
    Files.writeString(new File(folder, "a.properties").toPath(), "color=red\nsize=big\n");
    Files.writeString(new File(folder, "b.properties").toPath(), "color=blue\n");
    // The parent of configFolder's parent is the temp root, so the child's class path starts
    // there, followed by every entry of this JVM's class path made absolute, since the child runs
    // with configFolder as its working directory and relative entries would resolve against it.
    String classPath = configFolder.getParentFile().getParent();
    for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
      classPath += File.pathSeparator + new File(entry).getAbsolutePath();
    }
    // Starts CreateProperties with argument "merge" in a child JVM from the same java.home,
    // sharing this process's standard streams; waitFor blocks until it exits before the file below
    // is read.
    new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classPath,
        "org.dramedex.utils.CreateProperties", "merge").directory(configFolder).inheritIO().start().waitFor();
    java.util.Properties merged = new java.util.Properties();
    // The result comes from a fixed absolute path, not the temp folder; color is set in both input
    // files, size in one and agent_implementation in neither.
    merged.load(new java.io.FileInputStream("/tmp/properties.bin"));
    System.out.println("   /tmp/properties.bin: color " + merged.getProperty("color") + ", size "
        + merged.getProperty("size") + ", agent_implementation " + merged.getProperty("agent_implementation"));

    System.out.println("14. Messaging");
    try {
      // Only the unchecked NotImplementedException is caught; anything else leaves main, which
      // declares Throwable.
      new MessagingComponent().close();
    } catch (org.dramedex.utils.NotImplementedException e) {
      System.out.println("   " + e.getMessage());
    }

    System.out.println("15. Helpers");
    // pom.xml is looked up relative to the working directory, and get(0) needs at least one line
    // to have been read.
    System.out.println("   split: " + Utilities.stringTokenizer("color=red") + ", pom.xml exists: "
        + OperationFiles.fileExist("pom.xml") + ", its first line: " + OperationFiles.doReadWriteTextFile("pom.xml").get(0));
    AuthorizationSingletonOld cache = AuthorizationSingletonOld.getInstance();
    // The casts throw ClassCastException unless edit is an org.dramedex.osid.id.Id.
    cache.addFunction(Dummy.getInstance().getFunction((org.dramedex.osid.id.Id) edit));
    System.out.println("   old cache holds the function " + cache.getFunction((org.dramedex.osid.id.Id) edit).getId().getIdString());
  }

  /**
   * Appends "id name; " for each agent, keeping the last separator; an empty iterator gives "".
   */
  private static String names(AgentIterator agents) throws Throwable {
    String names = "";
    while (agents.hasNextAgent()) {
      org.garnerio.agent.Agent agent = agents.nextAgent();
      names += agent.getId().getIdString() + " " + agent.getDisplayName() + "; ";
    }
    return names;
  }

  /**
   * Joins ids with a trailing space after each, untrimmed.
   */
  private static String ids(IdIterator ids) throws Throwable {
    String names = "";
    while (ids.hasNextId()) {
      names += ids.nextId().getIdString() + " ";
    }
    return names;
  }

  /**
   * Unlike names and ids, this trims the final space; an empty iterator gives "".
   */
  private static String strings(StringIterator strings) throws Throwable {
    String names = "";
    while (strings.hasNextString()) {
      names += strings.nextString() + " ";
    }
    return names.trim();
  }

  private static String dictionaries(DictionaryIterator dictionaries) throws Throwable {
    String names = "";
    while (dictionaries.hasNextDictionary()) {
      names += dictionaries.nextDictionary().getId().getIdString() + " ";
    }
    return names.trim();
  }

  /**
   * A PlainLoggingItem shows its data; any other item, null included, goes through string
   * concatenation, giving its toString or "null".
   */
  private static String entries(EntryIterator entries) throws Throwable {
    String items = "";
    while (entries.hasNextEntry()) {
      java.io.Serializable item = entries.nextEntry().getItem();
      items += (item instanceof PlainLoggingItem ? ((PlainLoggingItem) item).getData() : item) + "; ";
    }
    return items;
  }
}
