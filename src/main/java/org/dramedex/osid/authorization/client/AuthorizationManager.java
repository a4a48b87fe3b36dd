package org.dramedex.osid.authorization.client;

import java.util.Properties;
import java.util.Vector;

import org.dramedex.components.AgentAdminComponent;
import org.dramedex.components.AuthenticationComponent;
import org.dramedex.osid.agent.GroupType;
import org.dramedex.osid.authorization.Authorization;
import org.dramedex.osid.authorization.AuthorizationIterator;
import org.dramedex.osid.authorization.Function;
import org.dramedex.osid.authorization.FunctionType;
import org.dramedex.osid.authorization.Qualifier;
import org.dramedex.osid.authorization.QualifierType;
import org.dramedex.utils.ConfigurationProperties;
import org.dramedex.utils.Dummy;
import org.garnerio.OsidContext;
import org.garnerio.OsidException;
import org.garnerio.agent.Agent;
import org.garnerio.agent.Group;
import org.garnerio.authentication.AuthenticationException;
import org.garnerio.authorization.AuthorizationException;
import org.garnerio.authorization.FunctionIterator;
import org.garnerio.authorization.QualifierIterator;
import org.garnerio.shared.Id;
import org.garnerio.shared.IdIterator;
import org.garnerio.shared.SharedException;
import org.garnerio.shared.Type;
import org.garnerio.shared.TypeIterator;

/**
 * Class which implements the AuthorizationManager session.
 */
public class AuthorizationManager
	implements
		org.garnerio.authorization.AuthorizationManager {
	private static final long serialVersionUID = 1L;
	/**
	 * Set by assignConfiguration once loading has finished. Values are always read through
	 * ConfigurationProperties, never from this field.
	 */
	Properties configuration = null;
	OsidContext context = null;
	
	/**
	 * Creates a date-limited authorization granting an agent authority
	 * to perform a specified function in a qualifier.
	 * @param agentId the Id of the agent.
	 * @param functionId the Id of the function.
	 * @param qualifierId the Id of the qualifier.
	 * @param effectiveDate date on which this authorization becomes
	 *        active.
	 * @param expirationDate date of expiration.
	 * @return Authorization Object created.
	 * @throws AuthorizationException
	 */
	public Authorization createDatedAuthorization(Id agentId,
	                                              Id functionId,
	                                              Id qualifierId,
	                                              long effectiveDate,
	                                              long expirationDate)
	                                       throws AuthorizationException {
	    // Unlike createAuthorization, this dated variant does not consult the
	    // "authorization_exception" test switch.
	    Authorization authorization = null;
		try {
			authorization = new Authorization(functionId, qualifierId, agentId, effectiveDate, expirationDate);
		    Dummy.getInstance().addAuthorization(authorization);		
		} catch (AuthorizationException ex) {
			throw new AuthorizationException("Operation failed ");			
		} catch (SharedException ex) {
		    throw new AuthorizationException("Operation failed ");			
		}
        return authorization;	
	}
	
	/**
	 * Creates an authorization granting an agent authority to perform
	 * a specified function in a qualifier.
	 * @param agentId the Id of the agent.
	 * @param functionId the Id of the function.
	 * @param qualifierId the Id of the qualifier.
	 * @return Authorization Object created.
	 * @throws AuthorizationException
	 */
	public Authorization createAuthorization(Id agentId,
	                                         Id functionId,
	                                         Id qualifierId)
	                                  throws AuthorizationException {

		try {
		
			// Test switch: when the "authorization_exception" property is "true", the operation
			// fails before touching the store. Any exception while reading or comparing the
			// property, including the test one, is rethrown as "Operation failed ", so callers
			// never see the test message from here.
			if (ConfigurationProperties.getInstance().getPropertyValue("authorization_exception").equals("true"))
				throw new AuthorizationException("Test AuthorizationException");
								
		} catch (Exception e) {
			throw new AuthorizationException("Operation failed ");
		}

	    Authorization authorization = null;
		try {
			// Any failure from building or storing the authorization is reported as "Operation
			// failed ", and the cause is dropped.
			authorization = new Authorization(agentId, functionId, qualifierId);
		    Dummy.getInstance().addAuthorization(authorization);		
		} catch (AuthorizationException ex) {
			throw new AuthorizationException("Operation failed ");			
		} catch (SharedException ex) {
		    throw new AuthorizationException("Operation failed ");			
		}
        return authorization;	
	}
	
	/**
	 * Creates a function.
	 * @param functionId the Id of the function.
	 * @param displayName the name of the function.
	 * @param description the description of the function.
	 * @param functionType the type of the function.
	 * @param qualifierHierarchyId the Id of the qualifier hierarchy.
	 * @return Function Object created.
	 * @throws AuthorizationException
	 */
	public Function createFunction(Id functionId,
	                               String displayName,
	                               String description,
	                               Type functionType,
	                               Id qualifierHierarchyId)
	                        throws AuthorizationException {
		
		try {
		
			if (ConfigurationProperties.getInstance().getPropertyValue("authorization_exception").equals("true"))
				throw new AuthorizationException("Test AuthorizationException");
								
		} catch (Exception e) {
			throw new AuthorizationException("Operation failed ");
		}
		
	    // The Function is built before the store call. If storing fails, the object is discarded
	    // and nothing is returned.
	    Function function = new Function(functionId, displayName, description, functionType, qualifierHierarchyId);
		try {
		    Dummy.getInstance().addFunction(function);
		} catch (AuthorizationException ex) {
			throw new AuthorizationException("Operation failed ");			
		}
        return function;
	}
	
	/**
	 * Creates a root qualifier.
	 * @param qualifierId the Id of the qualifier to be created.
	 * @param displayName the name of the qualifier.
	 * @param description the description of the qualifier.
	 * @param qualifierType the type of the qualifier.
	 * @param qualifierHierarchyId the Id of the qualifier hierarchy.
	 * @return Qualifier Object created.
	 * @throws AuthorizationException
	 */
	public Qualifier createRootQualifier(Id qualifierId,
	                                     String displayName,
	                                     String description,
	                                     Type qualifierType,
	                                     Id qualifierHierarchyId)
	                              throws AuthorizationException {
		return null;
	}
	
	/**
	 * Creates a qualifier as a child of another qualifier.
	 * @param qualifierId the Id of the qualifier to be created.
	 * @param displayName the name of the qualifier.
	 * @param description the description of the qualifier.
	 * @param qualifierType the type of the qualifier.
	 * @param parentId the Id of the parent qualifier.
	 * @return Qualifier Object created.
	 * @throws AuthorizationException
	 */
	public Qualifier createQualifier(Id qualifierId,
	                                 String displayName,
	                                 String description,
	                                 Type qualifierType,
	                                 Id parentId)
	                          throws AuthorizationException {

		try {
		
			if (ConfigurationProperties.getInstance().getPropertyValue("authorization_exception").equals("true"))
				throw new AuthorizationException("Test AuthorizationException");
								
		} catch (Exception e) {
			throw new AuthorizationException("Operation failed ");
		}
	    Qualifier qualifierDummy = null;
	    Qualifier qualifier = null;
		try {
			// An existing qualifier with this Id is reused, so configuring one qualifier with
			// several parents builds one shared object rather than duplicates.
			qualifierDummy = Dummy.getInstance().getQualifier((org.dramedex.osid.id.Id) qualifierId);		
			if (qualifierDummy == null) {
    			qualifier = new Qualifier(qualifierId, displayName, description, qualifierType);
			} else {
				qualifier = qualifierDummy;
			}

			// A null parent or one with an empty Id string is treated as a root, and the qualifier
			// is just registered.
			if (parentId != null && parentId.getIdString().length() > 0) {
				// The qualifier is added and linked only when it is not already a child of this
				// parent, so repeating the same parent is a no-op. It is added to the store before
				// the parent link is set.
				if (!qualifier.isChildOf(parentId)) {
					Dummy.getInstance().addQualifier(qualifier);
					qualifier.addParent((org.dramedex.osid.id.Id)parentId);
				}
			}    			
    		else 
    			Dummy.getInstance().addQualifier(qualifier);		
		} catch (AuthorizationException ex) {
			throw new AuthorizationException("Operation failed ");			
		} catch (SharedException ex) {
		    throw new AuthorizationException("Operation failed ");			
		}
        return qualifier;
	}
	
	/**
	 * Deletes an authorization.
	 * @param authorization the authorization to be deleted.
	 * @throws AuthorizationException
	 */
	public void deleteAuthorization(org.garnerio.authorization.Authorization authorization)
	                         throws AuthorizationException {

		try {
		
			if (ConfigurationProperties.getInstance().getPropertyValue("authorization_exception").equals("true"))
				throw new AuthorizationException("Test AuthorizationException");
								
		} catch (Exception e) {
			throw new AuthorizationException("Operation failed ");
		}
	    
		// The argument must be this package's Authorization, or the cast throws
		// ClassCastException, which is not wrapped.
		Dummy.getInstance().deleteAuthorization( (Authorization) authorization);		
	}
	
	/**
	 * Deletes a function definition.
	 * @param functionId the Id of the function.
	 * @throws AuthorizationException
	 */
	public void deleteFunction(Id functionId) throws AuthorizationException {

		try {
		
			if (ConfigurationProperties.getInstance().getPropertyValue("authorization_exception").equals("true"))
				throw new AuthorizationException("Test AuthorizationException");
								
		} catch (Exception e) {
			throw new AuthorizationException("Operation failed ");
		}

		try {
			// The function is looked up by its Id and the object found is handed to the store for
			// deletion.
			Function function = Dummy.getInstance().getFunction((org.dramedex.osid.id.Id) functionId);
			Dummy.getInstance().deleteFunction(function);
		} catch (SharedException e) {
			throw new AuthorizationException("Operation failed ");			
		}
	}
	
	/**
	 * Deletes a qualifier.
	 * @param qualifierId the Id of the qualifiers.
	 * @throws AuthorizationException
	 */
	public void deleteQualifier(Id qualifierId) throws AuthorizationException {

		try {
		
			if (ConfigurationProperties.getInstance().getPropertyValue("authorization_exception").equals("true"))
				throw new AuthorizationException("Test AuthorizationException");
								
		} catch (Exception e) {
			throw new AuthorizationException("Operation failed ");
		}

		try {
			Qualifier qualifier = Dummy.getInstance().getQualifier((org.dramedex.osid.id.Id) qualifierId);
			Dummy.getInstance().deleteQualifier(qualifier);
		} catch (SharedException e) {
			throw new AuthorizationException("Operation failed ");			
		}
	}
	
	/**
	 * Tests if an agent is authorized to perform a specified function in a qualifier.
	 * @param agentId the Id of the agent.
	 * @param functionId  the Id of the function.
	 * @param qualifierId the Id of the qualifier.
	 * @return true if the agent is authorized, false otherwise.
	 * @throws AuthorizationException
	 */
	public boolean isAuthorized(Id agentId,
	                            Id functionId,
	                            Id qualifierId)
	                     throws AuthorizationException {

		try {
		
			if (ConfigurationProperties.getInstance().getPropertyValue("authorization_exception").equals("true"))
				throw new AuthorizationException("Test AuthorizationException");
								
		} catch (Exception e) {
			throw new AuthorizationException("Operation failed ");
		}

		try {
			checkAuthorized(agentId, functionId, qualifierId);
			return true;
		} catch (AuthorizationException a) {
			// Callers tell a denial from an error only by the exact message text "Permission
			// denied". A denial becomes false, and every other failure is rethrown as "Operation
			// failed ". Changing either message string in checkUserAuthorized or checkAuthorized
			// changes this outcome.
			if (a.getMessage().equals("Permission denied")) 
				return false;
			else
				throw new AuthorizationException("Operation failed ");
		}
	}
	
	/**
	 * Tests if the authenticated user is authorized to perform a specified function in a qualifier.
	 * @param functionId  the Id of the function.
	 * @param qualifierId the Id of the qualifier.
	 * @return true if the user is authorized, false otherwise.
	 * @throws AuthorizationException
	 */
	public boolean isUserAuthorized(Id functionId,
	                                Id qualifierId)
	                         throws AuthorizationException {

		try {
		
			if (ConfigurationProperties.getInstance().getPropertyValue("authorization_exception").equals("true"))
				throw new AuthorizationException("Test AuthorizationException");
								
		} catch (Exception e) {
			throw new AuthorizationException("Operation failed ");
		}

		// The authenticated user's Id comes from a fresh AuthenticationComponent. A null Id,
		// meaning no authenticated user, is reported as "Operation failed " rather than as a
		// denial.
		AuthenticationComponent authenticationComponent = new AuthenticationComponent(null);
		org.dramedex.osid.id.Id idUsuariAutenticat = null;
		try {
			idUsuariAutenticat = (org.dramedex.osid.id.Id)authenticationComponent.getUserId();
		} catch (AuthenticationException e) {
			throw new AuthorizationException("Operation failed ");
		}
		if (idUsuariAutenticat != null) {
			try {
				checkUserAuthorized(idUsuariAutenticat, functionId, qualifierId);
				return true;
			} catch (AuthorizationException a) {
				if (a.getMessage().equals("Permission denied")) 
					return false;
				else
					throw new AuthorizationException("Operation failed ");
			}
		} else
			throw new AuthorizationException("Operation failed ");		
		
	}
	
    /**
     * Throws an Exception if an agent is not authorized to perform a specified function in a qualifier.
	 * @param agentId the Id of the agent.
	 * @param functionId  the Id of the function.
	 * @param qualifierId the Id of the qualifier.
	 * @throws AuthorizationException
	 */
	public void checkAuthorized(Id agentId,
	                            Id functionId,
	                            Id qualifierId)
	                     throws AuthorizationException {
	    
		try {
			checkUserAuthorized(agentId, functionId, qualifierId);
		} catch (AuthorizationException a) {
			// The message is re-raised unchanged for a denial so that isAuthorized can still
			// recognise it. Every other message is collapsed to "Operation failed ".
			if (a.getMessage().equals("Permission denied")) 
				throw new AuthorizationException("Permission denied");
			else
				throw new AuthorizationException("Operation failed ");
		}		
	}
	
    /**
	 * Throws an Exception if an agent is not authorized to perform a specified function in a qualifier.
	 * @param agentId the Id of the agent.
	 * @param functionId  the Id of the function.
	 * @param qualifierId the Id of the qualifier.
	 * @throws AuthorizationException
	 */
	public void checkUserAuthorized(Id agentId,
	                                Id functionId,
	                                Id qualifierId)
	                         throws AuthorizationException {
        boolean permis = false;
		// Any Throwable in the loop is printed and swallowed, leaving permis false. So a lookup
		// error, a null agent ("Configuration error") or a failing group check all end in
		// "Permission denied", never in "Operation failed ".
		try {
			IdIterator agentIds = getWhoCanDo(functionId, qualifierId);
            AgentAdminComponent agentAdminComponent = new AgentAdminComponent(null); 
            // The agent is granted if its Id string equals one returned by getWhoCanDo, or if one
            // of those Ids is a group that contains the agent. The first match stops the scan.
            while (agentIds.hasNextId() && !permis) {
              Id id = agentIds.nextId();
              Agent agent = agentAdminComponent.getAgent(id);
              if (agent == null)
            	  throw new AuthorizationException("Configuration error");
              if (agent.getId().getIdString().equals(agentId.getIdString())) {
            	  permis = true;
		          break;
              } else if (agent.getType() instanceof GroupType) {
                  // Si és un grup mirem les comprovacions de pertinença
                  Group group = agentAdminComponent.getGroup(id);
                  // The requesting agent is looked up again for each group entry met. A null
                  // result skips the membership test, and the scan moves on to the next Id.
                  Agent ag = agentAdminComponent.getAgent(agentId);
                  // The second argument to contains is passed as false.
                  if (ag != null && group.contains(ag, false)) {
                	  permis = true;
                	  break;
                  }
              }
            }
          } catch (Throwable tex) {
            tex.printStackTrace();
          }
          // An empty getWhoCanDo result, with no authorizations for the pair, always denies.
          if (!permis) {
          	  throw new AuthorizationException("Permission denied");
          }
	}
	
	/**
	 * Gets all the function types in the domain.
	 * @return Type iterator.
	 * @throws AuthorizationException
	 */
	public TypeIterator getFunctionTypes() throws AuthorizationException {
		return null;
	}
	
    /**
     * Gets the functions assigned to a specified function type.
     * @param functionType the type of the function.
     * @return Function iterator.
     * @throws AuthorizationException
     */
	public FunctionIterator getFunctions(Type functionType)
	                              throws AuthorizationException {
		return null;
	}
	
	/**
	 *  Gets the function.
	 * @param functionId the Id of the function.
	 * @return Function found.
	 * @throws AuthorizationException
	 */
	public Function getFunction(Id functionId)
	                     throws AuthorizationException {
        try {
			return Dummy.getInstance().getFunction( (org.dramedex.osid.id.Id)functionId);
		} catch (SharedException e) {
			throw new AuthorizationException("Operation failed ");
		}
	}
	
	/**
	 *  Verifies if agent exists in the system.
	 * @param agentId the Id of the agent.
	 * @return true if a agent exists , false otherwise.
	 * @throws AuthorizationException
	 */
	public boolean agentExists(Id agentId)
	                    throws AuthorizationException {
		return false;
	}

	/**
	 * Gets the qualifier types in this domain.
	 * @return Type iterator.
	 * @throws AuthorizationException
	 */
	public TypeIterator getQualifierTypes() throws AuthorizationException {
		return null;
	}
	
	/**
	 * Gets all the root qualifiers in this authorization domain.
	 * @param qualifierHierarchyId the Id of the hierarchy.
	 * @return Qualifier iterator.
	 * @throws AuthorizationException
	 */
	public QualifierIterator getRootQualifiers(Id qualifierHierarchyId)
	                                    throws AuthorizationException {
		return null;
	}
	
	/**
	 * Gets a list of the immediate child qualifiers of a qualifier.
	 * @param qualifierId the Id of the qualifier.
	 * @return Qualifier iterator.
	 * @throws AuthorizationException
	 */
	public QualifierIterator getQualifierChildren(Id qualifierId)
	                                       throws AuthorizationException {
		return null;	
	}

	/**
	 * Gets a list of all the descendant qualifiers of a qualifier.
	 * @param qualifierId the Id of the qualifier.
	 * @return Qualifier iterator.
	 * @throws AuthorizationException
	 */
	public QualifierIterator getQualifierDescendants(Id qualifierId)
	                                          throws AuthorizationException {
		return null;	
	}
	
    /**
     * Gets the specified qualifier.
     * @param qualifierId the Id of the qualifier.
     * @return Qualifier found.
     * @throws AuthorizationException
     */
	public org.garnerio.authorization.Qualifier getQualifier (Id qualifierId)
	                                              throws AuthorizationException {
        try {
			return Dummy.getInstance().getQualifier( (org.dramedex.osid.id.Id)qualifierId);
		} catch (SharedException e) {
			throw new AuthorizationException("Operation failed ");
		}
	}
	
	/**
	 * Gets a list of all agents who are authorized to perform a specified function in the qualifier,
	 * either directly or through an authorization on an ancestor qualifier.
	 * @param functionId the Id of the function.
	 * @param qualifierId the Id of the qualifier.
	 * @return IdIterator.
	 * @throws AuthorizationException
	 */
	public org.dramedex.osid.authorization.IdIterator getWhoCanDo(Id functionId,
	                                         Id qualifierId)
	                                  throws AuthorizationException {
        // The result may hold the same agent Id more than once. This happens when one
        // authorization matches directly and through a descendant, or when several authorizations
        // grant the same agent. The list is not deduplicated.
        Vector<Id> vIdAgents = new Vector<Id>();
        try {
			AuthorizationIterator authorizations = Dummy.getInstance().getAuthorizations();
			while (authorizations.hasNextAuthorization()) {
				Authorization auth  = authorizations.nextAuthorization();
				// Every stored authorization is checked in two ways: a direct match on function
				// and qualifier, then an implicit match when the requested qualifier lies anywhere
				// below the authorized one.
				Qualifier qualifier = (Qualifier)auth.getQualifier();
				if ((auth.getFunction().getId().getIdString().equals(functionId.getIdString())) &&
						(qualifier.getId().getIdString().equals(qualifierId.getIdString()))
					) {
					vIdAgents.add(auth.getAgentId());
				}
				mirarPermisosImplicitsFills(qualifier, auth,
				  (org.dramedex.osid.id.Id)functionId, (org.dramedex.osid.id.Id)qualifierId, vIdAgents);
			}				
		} catch (SharedException ex) {
			// A SharedException stops the scan, and the agents collected so far are still
			// returned.
			ex.printStackTrace();
		}
        return new org.dramedex.osid.authorization.IdIterator(vIdAgents);		
	}
	
	/**
	 * Adds the agent of the authorization when the requested qualifier is a descendant
	 * of the authorized qualifier.
	 */
	private void mirarPermisosImplicitsFills(Qualifier qualifier, Authorization auth,
			org.dramedex.osid.id.Id functionId,
			org.dramedex.osid.id.Id qualifierId,
			Vector<Id>vIdAgents) throws AuthorizationException {
		try {
			org.dramedex.osid.authorization.QualifierIterator childIterator = qualifier.getChildren();
			Qualifier qualifierChild = null;
			while (childIterator.hasNextQualifier()) {
				qualifierChild  = childIterator.nextQualifier();
				// The function test is repeated for each child because it belongs to the same
				// authorization. It could only change if auth changed.
				if ((auth.getFunction().getId().getIdString().equals(functionId.getIdString())) &&
						(qualifierChild.getId().getIdString().equals(qualifierId.getIdString()))
					) {
					vIdAgents.add(auth.getAgentId());
				}
				mirarPermisosImplicitsFills(qualifierChild, auth, functionId, qualifierId, vIdAgents);
			}				
		} catch (AuthorizationException e) {
			throw new AuthorizationException("Operation failed ");
		} catch (SharedException e) {
			throw new AuthorizationException("Operation failed ");
		}		
	}	
	
	/**
	 * Gets a list of all  explicit authorizations for agents authorized to perform a specified function in a qualifier.
	 * @param functionId the Id of the function.
	 * @param qualifierId the Id of the qualifier.
	 * @param isActiveNowOnly only active authorizations active at the current time.
	 * @return Authorization iterator.
	 * @throws AuthorizationException
	 */
	public AuthorizationIterator getExplicitUserAZs(Id functionId,
	                                                Id qualifierId,
	                                                boolean isActiveNowOnly)
	                                         throws AuthorizationException {
		return null;
	}
	
	/**
	 * Gets a list of the explicit authorizations for the agents of a specified function type authorized in the qualifier.
	 * @param functionType the type of the function.
	 * @param qualifierId the Id of the qualifier.
	 * @param isActiveNowOnly only active authorizations active at the current time.
	 * @return Authorization iterator.
	 * @throws AuthorizationException
	 */
	public AuthorizationIterator getExplicitUserAZsByFuncType(Type functionType,
	                                                          Id qualifierId,
	                                                          boolean isActiveNowOnly)
	                                                   throws AuthorizationException {
		return null;
	}
	
	/**
	 *  Gets a list of the explicit authorizations behind an implicit authorization.
	 * @param implicitAuthorization the authorization for which explicit authorizations are to be found.
	 * @return Authorization iterator.
	 * @throws AuthorizationException
	 */
	public AuthorizationIterator getExplicitUserAZsForImplicitAZ(org.garnerio.authorization.Authorization implicitAuthorization)
	                                                      throws AuthorizationException {
		return null;
	}
	
	/**
	 * Gets a list of all explicit and implicit authorizations for agents authorized to perform a function in a qualifier.
	 * @param functionId the Id of the function.
	 * @param qualifierId the Id of qualifier.
	 * @param isActiveNowOnly only active authorizations active at the current time.
	 * @return Authorization iterator.
	 * @throws AuthorizationException
	 */
	public AuthorizationIterator getAllUserAZs(Id functionId,
	                                           Id qualifierId,
	                                           boolean isActiveNowOnly)
	                                    throws AuthorizationException {
		return null;
	}
	
	/**
	 * Gets a list of all explicit and implicit authorizations for authenticated agents authorized to perform a function type in a qualifier.
	 * @param functionType the type of the function.
	 * @param qualifierId the Id of the qualifier.
	 * @param isActiveNowOnly only active authorizations active at the current time.
	 * @return Authorization iterator.
	 * @throws AuthorizationException
	 */
	public AuthorizationIterator getAllUserAZsByFuncType(Type functionType,
	                                                     Id qualifierId,
	                                                     boolean isActiveNowOnly)
	                                              throws AuthorizationException {
		return null;
	}
	
	/**
	 * Gets authorizations for a specified agent who is directly authorized to perform a specified function in the qualifier.
	 * @param agentId the Id of the agent.
	 * @param functionId the Id of the function.
	 * @param qualifierId the Id of the qualifier.
	 * @param isActiveNowOnly only active authorizations active at the current time.
	 * @return Authorization iterator.
	 * @throws AuthorizationException
	 */
	public AuthorizationIterator getExplicitAZs(Id agentId,
	                                            Id functionId,
	                                            Id qualifierId,
	                                            boolean isActiveNowOnly)
	                                     throws AuthorizationException {
		Vector<Authorization> vector = new Vector<Authorization>();
		AuthorizationIterator authorizationIterator = Dummy.getInstance().getAuthorizations();
		Authorization authorization = null;
		while (authorizationIterator.hasNextAuthorization()) {
			authorization = authorizationIterator.nextAuthorization();
			// A null agent, function or qualifier Id acts as a wildcard. Stored authorizations
			// missing the field being compared are skipped rather than failing.
			if (agentId != null) {
				if (functionId != null) {
					if (qualifierId != null) {
						if (isActiveNowOnly) {
							if (authorization.getAgentId() != null && authorization.getFunction() != null
									&& authorization.getFunction().getId() != null && authorization.getQualifier() != null
									&& authorization.getQualifier().getId() != null) {
								try {
									// Ids are compared with isEqual here, while the other lookups
									// in this class compare Id strings.
									if (authorization.getAgentId().isEqual(agentId)
											&& authorization.getFunction().getId().isEqual(functionId)
											&& authorization.getQualifier().getId().isEqual(qualifierId)
											&& authorization.isActiveNow()) {
										vector.add(authorization);
									}
								} catch (SharedException e) {
									throw new AuthorizationException("Operation failed ");
								}
							}
						} else if (authorization.getAgentId() != null && authorization.getFunction() != null
								&& authorization.getFunction().getId() != null && authorization.getQualifier() != null
								&& authorization.getQualifier().getId() != null) {
							try {
								if (authorization.getAgentId().isEqual(agentId)
										&& authorization.getFunction().getId().isEqual(functionId)
										&& authorization.getQualifier().getId().isEqual(qualifierId)) {
									vector.add(authorization);
								}
							} catch (SharedException e) {
								throw new AuthorizationException("Operation failed ");
							}
						}
						continue;
					} // end if qualifierId
					if (isActiveNowOnly) {
						if (authorization.getAgentId() == null || authorization.getFunction() == null
								|| authorization.getFunction().getId() == null) {
							continue;
						}
						try {
							if (!authorization.getAgentId().isEqual(agentId)
									|| !authorization.getFunction().getId().isEqual(functionId)
									|| !authorization.isActiveNow()) {
								continue;
							}
							vector.add(authorization);
						} catch (SharedException e) {
							throw new AuthorizationException("Operation failed ");
						}
					} else {
						if (authorization.getAgentId() == null || authorization.getFunction() == null
								|| authorization.getFunction().getId() == null) {
							continue;
						}
						try {
							if (!authorization.getAgentId().isEqual(agentId)
									|| !authorization.getFunction().getId().isEqual(functionId)) {
								continue;
							}
							vector.add(authorization);
						} catch (SharedException e) {
							throw new AuthorizationException("Operation failed ");
						}
					}
				} else {	// else functionId == null
					if (qualifierId != null) {
						if (isActiveNowOnly) {
							if (authorization.getAgentId() != null && authorization.getQualifier() != null
									&& authorization.getQualifier().getId() != null) {
								try {
									if (authorization.getAgentId().isEqual(agentId)
											&& authorization.getQualifier().getId().isEqual(qualifierId)
											&& authorization.isActiveNow()) {
										vector.add(authorization);
									}
								} catch (SharedException e) {
									throw new AuthorizationException("Operation failed ");
								}
							}
						} else if (authorization.getAgentId() != null && authorization.getQualifier() != null
								&& authorization.getQualifier().getId() != null) {
							try {
								if (authorization.getAgentId().isEqual(agentId)
										&& authorization.getQualifier().getId().isEqual(qualifierId)) {
									vector.add(authorization);
								}
							} catch (SharedException e) {
								throw new AuthorizationException("Operation failed ");
							}
						}
						continue;
					} // end if qualifierId
					if (isActiveNowOnly) {
						if (authorization.getAgentId() == null) {
							continue;
						}
						try {
							if (!authorization.getAgentId().isEqual(agentId) || !authorization.isActiveNow()) {
								continue;
							}
							vector.add(authorization);
						} catch (SharedException e) {
							throw new AuthorizationException("Operation failed ");
						}
					} else {
						if (authorization.getAgentId() == null) {
							continue;
						}
						try {
							if (!authorization.getAgentId().isEqual(agentId)) {
								continue;
							}
							vector.add(authorization);
						} catch (SharedException e) {
							throw new AuthorizationException("Operation failed ");
						}
					}
				}
			} else if (functionId != null) {	// agentId == null
				if (qualifierId != null) {
					if (isActiveNowOnly) {
						if (authorization.getFunction() != null && authorization.getFunction().getId() != null
								&& authorization.getQualifier() != null && authorization.getQualifier().getId() != null) {
							try {
								if (authorization.getFunction().getId().isEqual(functionId)
										&& authorization.getQualifier().getId().isEqual(qualifierId)
										&& authorization.isActiveNow()) {
									vector.add(authorization);
								}
							} catch (SharedException e) {
								throw new AuthorizationException("Operation failed ");
							}
						}
					} else if (authorization.getFunction() != null && authorization.getFunction().getId() != null
							&& authorization.getQualifier() != null && authorization.getQualifier().getId() != null) {
						try {
							if (authorization.getFunction().getId().isEqual(functionId)
									&& authorization.getQualifier().getId().isEqual(qualifierId)) {
								vector.add(authorization);
							}
						} catch (SharedException e) {
							throw new AuthorizationException("Operation failed ");
						}
					}
					continue;
				} // end if qualifierId
				if (isActiveNowOnly) {
					if (authorization.getFunction() == null || authorization.getFunction().getId() == null) {
						continue;
					}
					try {
						if (!authorization.getFunction().getId().isEqual(functionId) || !authorization.isActiveNow()) {
							continue;
						}
						vector.add(authorization);
					} catch (SharedException e) {
						throw new AuthorizationException("Operation failed ");
					}
				} else {
					if (authorization.getFunction() == null || authorization.getFunction().getId() == null) {
						continue;
					}
					try {
						if (!authorization.getFunction().getId().isEqual(functionId)) {
							continue;
						}
						vector.add(authorization);
					} catch (SharedException e) {
						throw new AuthorizationException("Operation failed ");
					}
				}
			} else {	// agentId == null and functionId == null
				if (qualifierId != null) {
					if (isActiveNowOnly) {
						if (authorization.getQualifier() != null && authorization.getQualifier().getId() != null) {
							try {
								if (authorization.getQualifier().getId().isEqual(qualifierId)
										&& authorization.isActiveNow()) {
									vector.add(authorization);
								}
							} catch (SharedException e) {
								throw new AuthorizationException("Operation failed ");
							}
						}
					} else if (authorization.getQualifier() != null && authorization.getQualifier().getId() != null) {
						try {
							if (authorization.getQualifier().getId().isEqual(qualifierId)) {
								vector.add(authorization);
							}
						} catch (SharedException e) {
							throw new AuthorizationException("Operation failed ");
						}
					}
					continue;
				} // end if qualifierId
				if (isActiveNowOnly) {
					if (!authorization.isActiveNow()) {
						continue;
					}
					vector.add(authorization);
				} else {
					vector.add(authorization);
				}
			}
		}	// end while
		return new AuthorizationIterator(vector);
	}
	
	/**
	 * Gets a list of all explicit authorizations for a specified agent authorized to perform a function type in a qualifier.
	 * @param agentId the Id of the agent.
	 * @param functionType the type of the function.
	 * @param qualifierId the Id of the qualifier.
	 * @param isActiveNowOnly only active authorizations active at the current time.
	 * @return Authorization iterator.
	 * @throws AuthorizationException
	 */
	public AuthorizationIterator getExplicitAZsByFuncType(Id agentId,
	                                                      Type functionType,
	                                                      Id qualifierId,
	                                                      boolean isActiveNowOnly)
	                                               throws AuthorizationException {
		return null;
	}
	
	/**
	 * Gets a list of all the authorizations  for a specified agent authorized to perform a specified function in a qualifier.
	 * @param agentId the Id of the agent.
	 * @param functionId the Id of the function.
	 * @param qualifierId the Id of the qualifier.
	 * @param isActiveNowOnly only active authorizations active at the current time.
	 * @return Authorization iterator.
	 * @throws AuthorizationException
	 */
	public AuthorizationIterator getAllAZs(Id agentId,
	                                       Id functionId,
	                                       Id qualifierId,
	                                       boolean isActiveNowOnly)
	                                throws AuthorizationException {
		return null;
	}
	
	/**
	 * Gets a list of all explicit and implicit authorizations for a specified agent authorized to perform a function type in a qualifier.
	 * @param agentId the Id of the agent.
	 * @param functionType the type of the function.
	 * @param qualifierId the Id of the qualifier.
	 * @param isActiveNowOnly only active authorizations active at the current time.
	 * @return Authorization iterator.
	 * @throws AuthorizationException
	 */
	public AuthorizationIterator getAllAZsByFuncType(Id agentId,
	                                                 Type functionType,
	                                                 Id qualifierId,
	                                                 boolean isActiveNowOnly)
	                                          throws AuthorizationException {
		return null;
	}
	
	/**
	 * Gets all qualifier hierarchies.
	 * @return IdIterator.
	 * @throws AuthorizationException
	 */
	public org.dramedex.osid.authorization.IdIterator getQualifierHierarchies() throws AuthorizationException {
		return null;
	}
	
	/**
	 * Tests if the provider supports design operations.
	 * @return true if design activities supported , false otherwise.
	 * @throws AuthorizationException
	 */
	public boolean supportsDesign() throws AuthorizationException {
		return false;
	}
	
	/**
	 * Tests if the provider supports maintenance operations.
	 * @return true if maintenance supported , false otherwise.
	 * @throws AuthorizationException
	 */
	public boolean supportsMaintenance() throws AuthorizationException {
		return false;
	}

	/**
     * Gets the OsidContext which is assigned to this OsidOwner.
     * @return current OsidContext.
     * @throws OsidException
     */
    public OsidContext getOsidContext() throws OsidException {
		return this.context;
	}
	
	/**
	 * Assigns the OsidContext to this OsidOwner.
	 * @param context new OsidContext.
	 * @throws OsidException
	 */
	public void assignOsidContext(OsidContext context) throws OsidException {
		// The context is only stored and returned; nothing in this class reads it.
		this.context = context;
	}
	
	/**
	 * Loads the functions, qualifiers and authorizations defined in the configuration properties.
	 * @param configuration new configuration.
	 * @throws OsidException
	 */
	public void assignConfiguration(Properties configuration) throws OsidException {
		// Load order matters: functions and qualifiers must be registered before the
		// authorizations that refer to their Ids. A failure carrying the test message is swallowed
		// here so the manager still gets configured when the test switch is on. Any other failure
		// propagates, and the configuration is then not stored.
		try {
			crearFunctions();
			crearQualifiers();
			crearAuthorizations();
		} catch (AuthorizationException e) {
			if (!e.getMessage().equals("Test AuthorizationException"))
				throw e;
		}
		// The configuration is stored only after loading succeeds or fails with the test message.
		// The argument itself is never read while loading, because all values come from
		// ConfigurationProperties.
		this.configuration = configuration;
	}

	/**
	 * Checks if this class is of OSID version 2.0.
	 * @throws OsidException
	 */
	public void osidVersion_2_0() throws OsidException {
	}	
	
	private void crearQualifiers() throws AuthorizationException {
		
	   String[] qualifierIds = null;
		try {
			qualifierIds = ConfigurationProperties.getInstance().
			   getPropertyValue("authorization_qualifier_property_ids").split(",");
	    } catch (Exception e) {
		   throw new AuthorizationException("Operation failed ");
	    }
	    org.dramedex.osid.id.Id id = null;
	    if (qualifierIds != null && qualifierIds.length > 0) {
	       String name = null;
	       String description = null;
	       // Unlike authorizations, an empty entry here is not skipped: an empty id list still
	       // yields one pass with an empty Id string.
	       for (int i = 0; i < qualifierIds.length; i++) {
	    	   id = new org.dramedex.osid.id.Id();
			   try {
				   id.setIdString(qualifierIds[i]);
			   } catch (SharedException e1) {
				  throw new AuthorizationException("Operation failed ");
			   }
			   
			try {
		  	   name =
			   ConfigurationProperties.getInstance().
			      getPropertyValue("authorization_qualifier_" + qualifierIds[i] + "_name");
			   
			   description =
				   ConfigurationProperties.getInstance().
				      getPropertyValue("authorization_qualifier_" + qualifierIds[i] + "_description");
				  
			} catch (Exception e) {
				   throw new AuthorizationException("Operation failed ");
			}
			    
		   // Property keys nest the type Id. For qualifier "q1" with type "t", the authority is
		   // read from "authorization_qualifier_q1_t_authority". The same pattern applies to
		   // _domain, _keyword and _description.
		   try {
		    	String qualiferTypeId = 
				 ConfigurationProperties.getInstance().
				    getPropertyValue("authorization_qualifier_" + qualifierIds[i] + "_type");
			    QualifierType qualifierType = null;
		    	// A qualifier with no "_type" property is skipped entirely, including its parents.
		    	if (qualiferTypeId != null) {
		    	   String authority = null;
		    	   String domain = null;
		    	   String keyword = null;
		    	   String desc = null;
		    		try {
			    		 authority =
		  	  			ConfigurationProperties.getInstance().
			    	      getPropertyValue("authorization_qualifier_" + qualifierIds[i] +
			    	    		  "_" + qualiferTypeId + "_authority");
			   			 
			    		domain = 
			  	  			ConfigurationProperties.getInstance().
				    	      getPropertyValue("authorization_qualifier_" + qualifierIds[i] + 
					    	    		  "_" + qualiferTypeId + "_domain");
			    		
			    		keyword = 
			  	  			ConfigurationProperties.getInstance().
				    	      getPropertyValue("authorization_qualifier_" + qualifierIds[i] + 
		    	    		 "_" + qualiferTypeId + "_keyword");
			    		
			    		desc = 
				  	  			ConfigurationProperties.getInstance().
				    	      getPropertyValue("authorization_qualifier_" + 
				    	    		   qualifierIds[i] + "_" + qualiferTypeId + "_description");
			    		
				        qualifierType = 
				    	  new QualifierType(authority, domain, keyword, desc);
				        
			         // Busquem els qualifierParentId
		        	String[] parentIds = 
					   ConfigurationProperties.getInstance().
					    getPropertyValue("authorization_qualifier_" + qualifierIds[i] + 
						  "_property_parents").split(",");
			        if (parentIds != null) {
			        	org.dramedex.osid.id.Id qualifierParentId = null;
			        	int j = 0;
			        	while (j < parentIds.length) {
			        	  qualifierParentId = new org.dramedex.osid.id.Id();
			 		      try {
			 			     qualifierParentId.setIdString(parentIds[j]);
			 		      } catch (SharedException e1) {
			 			     throw new AuthorizationException("Operation failed ");
			 		      }
			 		      try {
			        		  createQualifier(id, name, description, qualifierType, qualifierParentId);
				        	  // j advances only after a successful create. Any failure leaves the
				        	  // loop through the throw below.
				        	  j++;
			        	  } catch (AuthorizationException e) {
			        		  // The test message is rethrown as is here, but the outer catch
			        		  // blocks of this method rewrap every exception as "Operation failed
			        		  // ".
			        		  if (e.getMessage().equals("Test AuthorizationException"))
				        			   throw e;
				        		   else
				        			   throw new AuthorizationException("Operation failed ");
			        	  }
			        	}	
			           }  							 
	        	} catch (Exception e) {
				   throw new AuthorizationException("Operation failed ");
	     	}
		    }	
		 } catch (Exception e) {
			   throw new AuthorizationException("Operation failed ");
	     }
	    } }
	}

	private void crearFunctions() throws AuthorizationException {
		
		   String[] functionIds = null;
			try {
				functionIds = ConfigurationProperties.getInstance().
				   getPropertyValue("authorization_function_property_ids").split(",");
		    } catch (Exception e) {
			   throw new AuthorizationException("Operation failed ");
		    }
		    org.dramedex.osid.id.Id id = null;
		    if (functionIds != null && functionIds.length > 0) {
		       String name = null;
		       String description = null;
		       for (int i = 0; i < functionIds.length; i++) {
		    	   id = new org.dramedex.osid.id.Id();
				   try {
					   id.setIdString(functionIds[i]);
				   } catch (SharedException e1) {
					  throw new AuthorizationException("Operation failed ");
				   }
				   
				try {
			  	   name =
				   ConfigurationProperties.getInstance().
				      getPropertyValue("authorization_function_" + functionIds[i] + "_name");
				   
				   description =
					   ConfigurationProperties.getInstance().
					      getPropertyValue("authorization_function_" + functionIds[i] + "_description");
					  
				} catch (Exception e) {
					   throw new AuthorizationException("Operation failed ");
				}
				    
				
			   try {
			    	String functionTypeId = 
					 ConfigurationProperties.getInstance().
					    getPropertyValue("authorization_function_" + functionIds[i] + "_type");
			    	// A function with no "_type" property is skipped. Keys follow the same nesting
			    	// as qualifiers, for example "authorization_function_f1_t_keyword".
			    	if (functionTypeId != null) {
			    	   String authority = null;
			    	   String domain = null;
			    	   String keyword = null;
			    	   String desc = null;
			    	   FunctionType functionType = null;
			    		try {
				    		 authority =
			  	  			ConfigurationProperties.getInstance().
				    	      getPropertyValue("authorization_function_" + functionIds[i] +
				    	    		  "_" + functionTypeId + "_authority");
				   			 
				    		domain = 
			  	  			ConfigurationProperties.getInstance().
			  	  				getPropertyValue("authorization_function_" + functionIds[i] + 
			    	    		  	    "_" + functionTypeId + "_domain");
				    		
				    		keyword = 
				  	  			ConfigurationProperties.getInstance().
				  	  				getPropertyValue("authorization_function_" + functionIds[i] + 
				    	    		      "_" + functionTypeId + "_keyword");
				    		
				    		desc = 
					  	  			ConfigurationProperties.getInstance().
					  	  				getPropertyValue("authorization_function_" + 
					  	  						functionIds[i] + "_" + functionTypeId + "_description");
				    		
					        functionType = 
					    	  new FunctionType(authority, domain, keyword, desc);
					        
				        	try {
				        		// Functions from configuration are created with a null qualifier
				        		// hierarchy Id.
				        		createFunction(id, name, description, functionType, null);
					        } catch (AuthorizationException e) {
					        	// As with qualifiers, the surrounding catch blocks turn even the
					        	// test message into "Operation failed ".
					        	if (e.getMessage().equals("Test AuthorizationException"))
					        		throw e;
					        	else
					        		throw new AuthorizationException("Operation failed ");
					        }
		        	} catch (Exception e) {
					   throw new AuthorizationException("Operation failed ");
		     	    }
			    }	
			 } catch (Exception e) {
				   throw new AuthorizationException("Operation failed ");
		     }
		  }
		}	
	}
	
	private void crearAuthorizations() throws AuthorizationException {
		
		   String[] authorizationIds = null;
			try {
				authorizationIds = ConfigurationProperties.getInstance().
				   getPropertyValue("authorization_property_ids").split(",");
			} catch (Exception e) {
			    throw new AuthorizationException("Operation failed ");
			}
		    org.dramedex.osid.id.Id functionId = null;
		    org.dramedex.osid.id.Id qualifierId  = null;
		    org.dramedex.osid.id.Id agentId = null;
		    // Splitting an empty property value gives one empty string. For example, "" becomes
		    // [""] while "a,b" becomes ["a","b"]. The length check on the first entry makes an
		    // empty list load nothing.
		    if (authorizationIds != null && authorizationIds.length > 0
		    		&& authorizationIds[0].length() > 0) {
		       String functionIdString = null;
		       String qualifierIdString = null;
		       String agentIdString = null;
		       // For an entry "x", the keys read are "authorization_x_functionid",
		       // "authorization_x_qualifierid" and "authorization_x_agentid". All three must be
		       // present, or loading stops with "Operation failed ".
		       for (int i = 0; i < authorizationIds.length; i++) {
		    	   try {
		    		   functionIdString = 
				   ConfigurationProperties.getInstance().
				      getPropertyValue("authorization_" + authorizationIds[i] + "_functionid");
		    		   qualifierIdString = 
					   ConfigurationProperties.getInstance().
					      getPropertyValue("authorization_" + authorizationIds[i] + "_qualifierid");
		    		   agentIdString = 
						   ConfigurationProperties.getInstance().
						      getPropertyValue("authorization_" + authorizationIds[i] + "_agentid");
		    		   if (functionIdString == null
		    				   || qualifierIdString == null
		    				   || agentIdString == null)
		    			   throw new AuthorizationException("Operation failed ");
		    		   functionId = new org.dramedex.osid.id.Id();
				       qualifierId  = new org.dramedex.osid.id.Id();
				       agentId = new org.dramedex.osid.id.Id();
				       try {
					      functionId.setIdString(functionIdString);
					      qualifierId.setIdString(qualifierIdString);
					      agentId.setIdString(agentIdString);
				       } catch (SharedException e) {
					      throw new AuthorizationException("Operation failed ");
				       }
		          } catch (Exception e) {
				        throw new AuthorizationException("Operation failed ");
			      }
		          try {
		        	  createAuthorization(agentId, functionId, qualifierId);
		          } catch (AuthorizationException e) {
		        	  // The test message is passed through unchanged so that assignConfiguration
		        	  // can recognise and swallow it. Every other failure is reported as
		        	  // "Operation failed ".
		        	  if (e.getMessage().equals("Test AuthorizationException"))
		        			   throw e;
		        		   else
		        			   throw new AuthorizationException("Operation failed ");
		        	  }
		        }	
		     	  
		  }
		}	

	
}
