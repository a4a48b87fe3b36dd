/*
 * Holds one process-wide cache of qualifiers and functions, each keyed by the string form of its
 * Id, plus an ordered list of authorizations. Callers obtain the instance through getInstance,
 * whose first call builds the three static collections; the add, delete and get methods then work
 * on those collections directly. getFunctions and getQualifiers hand out the live tables rather
 * than copies. Failures from getId are rethrown as AuthorizationException with a fixed message.
 */
package org.dramedex.utils;

import java.util.Hashtable;
import java.util.Vector;

import org.dramedex.osid.authorization.Authorization;
import org.dramedex.osid.authorization.AuthorizationIterator;
import org.dramedex.osid.authorization.Function;
import org.dramedex.osid.authorization.Qualifier;
import org.dramedex.osid.id.Id;
import org.garnerio.authorization.AuthorizationException;
import org.garnerio.shared.SharedException;

/**
 * <p>Title: AuthorizationSingletonOld</p>
 * <p>Description: singleton cache for the functions,
 * authorizations and qualifiers</p>
 */
public class AuthorizationSingletonOld {

  private static AuthorizationSingletonOld m_SingletonInstance = null;
  /**
   * Static, but filled only by the private constructor, so they stay null until getInstance has
   * run once.
   */
  private static Hashtable<String,Qualifier> htQualifiers  = null;
  private static Hashtable<String,Function> htFunctions  = null;
  private static Vector<Authorization> vAuthorizations  = null;

  /**
   * constructor
   */
  private AuthorizationSingletonOld() {
    htQualifiers = new Hashtable<String,Qualifier>();
    htFunctions = new Hashtable<String,Function>();
    vAuthorizations = new Vector<Authorization>();

  }

  /**
   * @return singleton instance of this class
   */
  public static AuthorizationSingletonOld getInstance() {
    if (m_SingletonInstance == null) {
      m_SingletonInstance = new AuthorizationSingletonOld();
    }
    return m_SingletonInstance;
  }

  /**
   * @param idQualifier
   * @return  Qualifier
   * @throws SharedException
   */
  public Qualifier getQualifier(Id idQualifier)
  throws SharedException {
    // Returns null when no qualifier was added under that Id string.
    return htQualifiers.get(idQualifier.getIdString());
  }

  /**
   * @param qualifier
   * @throws AuthorizationException
   */
  public void addQualifier(Qualifier qualifier)
  throws org.garnerio.authorization.AuthorizationException {
    try {
      // A qualifier whose Id string is already present replaces the earlier entry.
      htQualifiers.put(qualifier.getId().getIdString(),qualifier);
    }catch (org.garnerio.shared.SharedException ex) {
      // The SharedException cause is dropped; only the fixed message reaches the caller.
      throw new org.garnerio.authorization.AuthorizationException(
              "Operation failed ");
    }
  }

  /**
   * @param idFunction
   * @return  Function
   * @throws SharedException
   */
  public Function getFunction(Id idFunction)
  throws SharedException {
    return htFunctions.get(idFunction.getIdString());
  }

  /**
   * @param authorization
   */
  public void deleteAuthorization(Authorization authorization) {
    // Removes only the first element equal to the argument by equals; other copies added earlier
    // stay in the list.
    vAuthorizations.remove(authorization);
  }

  /**
   * @param function
   * @throws AuthorizationException
   */
  public void deleteFunction(Function function)
  throws org.garnerio.authorization.AuthorizationException {
    try {
      // Removing an Id string that is absent leaves the table unchanged and raises no error.
      htFunctions.remove(function.getId().getIdString());
    }catch (org.garnerio.shared.SharedException ex) {
      throw new org.garnerio.authorization.AuthorizationException(
        "Operation failed ");
    }
  }

  /**
   * delete the specified Qualifier
   * @param qualifier
   * @throws AuthorizationException
   */
  public void deleteQualifier(Qualifier qualifier)
  throws org.garnerio.authorization.AuthorizationException {
    try {
      htQualifiers.remove(qualifier.getId().getIdString());
    }catch (org.garnerio.shared.SharedException ex) {
      throw new org.garnerio.authorization.AuthorizationException(
              "Operation failed ");
    }
  }

  /**
   * Add a new Function object.
   * @param function
   * @throws AuthorizationException
   */
  public void addFunction(Function function)
  throws org.garnerio.authorization.AuthorizationException {
    try {
      htFunctions.put(function.getId().getIdString(),function);
    }catch (org.garnerio.shared.SharedException ex) {
      throw new org.garnerio.authorization.AuthorizationException(
              "Operation failed ");
    }
  }

  /**
   * Add a new Authorization object.
   * @param authorization
   * The new assignment to add.
   * @throws AuthorizationException
   */
  public void addAuthorization(Authorization authorization)
  throws org.garnerio.authorization.AuthorizationException {
    try {
      // The vector accepts duplicates, so adding the same authorization twice lists it twice in
      // getAuthorizations.
      vAuthorizations.add(authorization);
    }catch (java.lang.Throwable ex) {
      throw new org.garnerio.authorization.AuthorizationException(
              "Operation failed ");
    }
  }


  /**
   * @return htFunctions
   */
  public Hashtable<String,Function> getFunctions()
  {
	  // Callers share this table, so their changes alter the cache itself.
	  return htFunctions;
  }

  /**
   * @return htQualifiers
   */
  public Hashtable<String,Qualifier> getQualifiers()
  {
	  return htQualifiers;
  }

  /**
   * Get the AuthorizationIterator
   * @return AuthorizationIterator
   * @throws AuthorizationException
   */
  public AuthorizationIterator getAuthorizations()
  throws org.garnerio.authorization.AuthorizationException
  {
    AuthorizationIterator ai = null;
    try
    {
      // Any Throwable raised while building the iterator is turned into AuthorizationException
      // with a fixed message.
      ai = new AuthorizationIterator(vAuthorizations);
    }
    catch (Throwable ex)
    {
      throw new org.garnerio.authorization.AuthorizationException("Operation failed ");
    }
    return ai;
  }








}
