package org.dramedex.components;

import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.dramedex.utils.ConfigurationProperties;
import org.dramedex.utils.Context;
import org.dramedex.utils.Dummy;
import org.garnerio.OsidContext;
import org.garnerio.OsidException;
import org.garnerio.OsidLoader;
import org.garnerio.dictionary.Dictionary;
import org.garnerio.dictionary.DictionaryException;
import org.garnerio.dictionary.DictionaryIterator;
import org.garnerio.dictionary.DictionaryManager;
import org.garnerio.shared.Id;
import org.garnerio.shared.SharedException;

/**
 * Wraps one dictionary looked up by ISO code. The dictionary manager is static, so every instance
 * and the static methods share the last one assigned.
 */
public class LocaleComponent {

  private static DictionaryManager dictionaryManager =  null;
  private org.garnerio.dictionary.Dictionary locale = null;
  private String isoCode = null;
  private HttpServletRequest request = null;
  private IdComponent idC = null;

  /**
   * The request is stored before initializeC runs because that method puts it into the loader
   * context. Any lookup failure comes out as a DictionaryException with OPERATION_FAILED.
   */
  public LocaleComponent(HttpServletRequest request,String isoCode) throws DictionaryException {
    this.request = request;
    this.isoCode = isoCode;
    // The id helper of this instance, which resolves the code with the request's manager below.
    idC = new IdComponent(request);

    initializeC();

    try {
      this.locale = dictionaryManager.getDictionary(idC.getId(isoCode));
    } catch (SharedException ex) {
      throw new org.garnerio.dictionary.DictionaryException(org.garnerio.dictionary.DictionaryException.OPERATION_FAILED);
    }
  }

  /**
   * Loads the manager with a context that carries the current request. Load failures are logged
   * and thrown as OPERATION_FAILED.
   */
  private void initializeC() throws DictionaryException {
    try {
      Properties configuration = new Properties();
      OsidContext osidContext = new OsidContext();
      Context ctx = new Context();
      ctx.setRequest(this.request);
      osidContext.assignContext("context",ctx);

      String nameImplementation = ConfigurationProperties.getInstance().getPropertyValue("dictionary_implementation");
      dictionaryManager = (DictionaryManager) OsidLoader.getManager("org.garnerio.dictionary.DictionaryManager", nameImplementation, osidContext, configuration);
    } catch (OsidException ex) {
      ConfigurationProperties.getInstance().logError(ex);
      throw new org.garnerio.dictionary.DictionaryException(org.garnerio.dictionary.DictionaryException.OPERATION_FAILED);
    } catch (Exception ex) {
     ConfigurationProperties.getInstance().logError(ex);
     throw new org.garnerio.dictionary.DictionaryException(org.garnerio.dictionary.DictionaryException.OPERATION_FAILED);
    }
  }

  /**
   * Builds the manager with an empty context and no request. It runs on each static lookup, so it
   * replaces whatever the constructor loaded. Load failures are logged and thrown as
   * OPERATION_FAILED.
   */
  private static void initialize() throws DictionaryException {
    try {
      String nameImplementation = ConfigurationProperties.getInstance().getPropertyValue("dictionary_implementation");
      dictionaryManager = (DictionaryManager) OsidLoader.getManager("org.garnerio.dictionary.DictionaryManager", nameImplementation, new OsidContext(), new Properties());
    } catch (OsidException ex) {
      ConfigurationProperties.getInstance().logError(ex);
      throw new org.garnerio.dictionary.DictionaryException(org.garnerio.dictionary.DictionaryException.OPERATION_FAILED);
    } catch (Exception ex) {
      ConfigurationProperties.getInstance().logError(ex);
      throw new org.garnerio.dictionary.DictionaryException(org.garnerio.dictionary.DictionaryException.OPERATION_FAILED);
    }
  }

  public DictionaryManager getDictionaryManager() {
    return dictionaryManager;
  }

  /**
   * Reloads the shared manager, then resolves the code through a new id helper. A
   * SharedException from either step becomes OPERATION_FAILED.
   */
  public static Dictionary getLocale(String isoCode) throws DictionaryException {
    LocaleComponent.initialize();
    Dictionary dicAux = null;
    try {
        Id id = new IdComponent(null).getId(isoCode);
        dicAux = dictionaryManager.getDictionary(id);
    } catch (SharedException ex) {
      throw new org.garnerio.dictionary.DictionaryException(org.garnerio.dictionary.DictionaryException.OPERATION_FAILED);
    }
    return dicAux;
  }

  /**
   * The list of locales comes from Dummy, not from the manager that was just reloaded.
   */
  public static DictionaryIterator getLocales() throws DictionaryException {
    LocaleComponent.initialize();
    DictionaryIterator result = null;
    try {
      result = Dummy.getInstance().getLocales();
    } catch (DictionaryException ex) {
      throw new org.garnerio.dictionary.DictionaryException(org.garnerio.dictionary.DictionaryException.OPERATION_FAILED);
    }
    return result;
  }

  /**
   * Casts the entry to String, so a non-String entry throws ClassCastException.
   */
  public String getEntry(String tag) throws DictionaryException {
    return (String)locale.getEntry(tag);
  }

  protected String getIsoCode() {
    return isoCode;
  }
}
