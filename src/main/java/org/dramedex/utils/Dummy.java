/*
 * Keeps one shared in-memory store for agents, groups, authorization functions, qualifiers and
 * authorizations, dictionaries, ids, log entries and three property maps, reached through
 * getInstance. The constructor fills the id table and the dictionary table from
 * ConfigurationProperties values, so both start with whatever the configuration lists. Several
 * methods read configuration flags such as ids_exception, logging_exception, agent_exception and
 * group_exception to decide whether to throw or what to report. Each property map is paired with a
 * vector of its keys so that keys can be listed in the order they were added. Only getInstance and
 * clearAuthorization are synchronized.
 */
package org.dramedex.utils;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.dramedex.components.LoggingComponent;
import org.dramedex.osid.agent.Agent;
import org.dramedex.osid.agent.Group;
import org.dramedex.osid.authorization.Authorization;
import org.dramedex.osid.authorization.AuthorizationIterator;
import org.dramedex.osid.authorization.Function;
import org.dramedex.osid.authorization.Qualifier;
import org.dramedex.osid.dictionary.DictionaryIterator;
import org.dramedex.osid.logging.CommonLoggingItem;
import org.dramedex.osid.logging.LoggingFormatType;
import org.dramedex.osid.logging.PlainLoggingItem;
import org.dramedex.osid.shared.Properties;
import org.garnerio.agent.AgentException;
import org.garnerio.agent.AgentIterator;
import org.garnerio.authorization.AuthorizationException;
import org.garnerio.dictionary.Dictionary;
import org.garnerio.dictionary.DictionaryException;
import org.garnerio.id.IdException;
import org.garnerio.logging.Entry;
import org.garnerio.logging.LoggingException;
import org.garnerio.shared.Id;
import org.garnerio.shared.ObjectIterator;
import org.garnerio.shared.SharedException;
import org.garnerio.shared.Type;

public class Dummy
{
	
	/**
	 * Property type codes taken by addProperty, keys, getProperties and delPropertyType and
	 * returned by translateTipusToInt and getPropertyType.
	 */
	public static int MAIN_PROPERTY = 0;
	public static int INSTANCE_PROPERTY = 1;
	public static int APP_PROPERTY = 2;
	private static Dummy m_DummyInstance = null;
	
	/**
	 * Lazy creation is synchronized, so two threads calling this at the same time share one
	 * instance.
	 */
	public static synchronized Dummy getInstance(){
		if (m_DummyInstance == null)
			m_DummyInstance = new Dummy();
		return m_DummyInstance;	
	}
	
	/**
	 * Comma-joined fields of the last entry passed to writeObject; stays empty until the first
	 * write.
	 */
	private String lastEntry = "";
	/**
	 * Prefix read from ids_firstId in the constructor; getId appends to it on every call, so it
	 * only grows.
	 */
	private String id;
	/**
	 * Counter that getId increments before each use, so the first generated suffix is 1.
	 */
	private int id_num;
	private ArrayList<Entry> entryArray;
	private Hashtable<String,Qualifier> htQualifiers = null;
	private Hashtable<String,Function> htFunctions = null;
	private Vector<Authorization> vAuthorizations = null;
	private Hashtable<String,Agent> htAgents = null;
	private Hashtable<String,Group> htGroups = null;
	private Hashtable<String,Dictionary> htDictionaries = null;
	/**
	 * Maps each dictionary id string to itself and serves as the key list that the dictionary
	 * listing methods walk.
	 */
	private Hashtable<String,String> dicKeys;
	/**
	 * These vectors record the keys of props, instanceProps and appProps in insertion order,
	 * because the property maps themselves are not used for listing.
	 */
	private Vector<Object> keys;
	private Vector<Object> instkeys;
	private Vector<Object> appkeys;
	
	/**
	 * Hold the iterators most recently built by keys and clearProperties.
	 */
	ObjectIterator oiKeys;
	ObjectIterator oiAppKeys;
	ObjectIterator oiInstKeys;
	
	/**
	 * Created by initIds; filled with configured names as keys, then with generated or requested
	 * id strings.
	 */
	private Hashtable<String,Id> htIds = null;

	private Properties props = null;
	private Properties instanceProps = null;
	private Properties appProps = null;

	//Parametres de configuracio
	private String authentication_authenticated = null;
	
	/**
	 * Only the exact string "true" from authentication_authenticated counts as authenticated.
	 */
	public boolean isAuthenticaded()
	{
		if (authentication_authenticated.equals("true"))
			return true;
		else
			return false;
	}
	
	public void setIsAuthenticated(String aut)
	{
		authentication_authenticated = aut;
	}
	
	private Dummy()
	{
		htQualifiers = new Hashtable<String,Qualifier>();
		htFunctions = new Hashtable<String,Function>();
		vAuthorizations = new Vector<Authorization>();
		htAgents = new Hashtable<String,Agent>();
		htGroups = new Hashtable<String,Group>();
		htDictionaries = new Hashtable<String,Dictionary>();
		dicKeys = new Hashtable<String,String>();
		entryArray = new ArrayList<Entry>();
		keys = new Vector<Object>();
		instkeys = new Vector<Object>();
		appkeys = new Vector<Object>();
		
		// Three property maps that differ only in the third part of their format type: Main,
		// Instance or Application.
		props = new Properties(new LoggingFormatType("Logging_Domain","Logging_Authority","Main","Logging_Implementation"));
		instanceProps = new Properties(new LoggingFormatType("Logging_Domain","Logging_Authority","Instance","Logging_Implementation"));
		appProps = new Properties(new LoggingFormatType("Logging_Domain","Logging_Authority","Application","Logging_Implementation"));
		
		try 
		{
			// initIds must run first because it creates htIds, which getId writes to; if either
			// init call throws, the id prefix line is skipped.
			initIds();
			initDictionaries();
			id = ConfigurationProperties.getInstance().getPropertyValue("ids_firstId");
		}
		catch (Exception e)
		{ConfigurationProperties.getInstance().logError("Property ids_firstId not found!");}
		catch (IdException e) {ConfigurationProperties.getInstance().logError("initIds problem");}
		catch (DictionaryException e) {ConfigurationProperties.getInstance().logError("initDictionaries problem");}
		catch (SharedException e) {ConfigurationProperties.getInstance().logError("initDictionaries problem");}
	}

	public void addAgent(org.garnerio.agent.Agent the_agent, org.garnerio.agent.Agent the_group) throws AgentException
	{
		try
		{
			// Keyed by the agent's id string, so adding an agent with an id already present
			// replaces the earlier one.
			htAgents.put(the_agent.getId().getIdString(),(Agent)the_agent);
		}
		catch (SharedException e)
		{
			throw new AgentException("Failed Operation");
		}
	}
	
	public void addAuthorization(Authorization the_authorization) throws AuthorizationException
	{
		try
		{
			// No duplicate check: the same authorization can be added twice, and
			// deleteAuthorization then removes only the first equal element.
			vAuthorizations.add(the_authorization);
		}
		catch (Throwable ex)
		{
			throw new AuthorizationException("Operation failed ");
		}
	}
	
	public void addDictionary(Dictionary value) throws SharedException
	{
		// Both maps use the same id string as key, which keeps the listing map and the lookup map
		// in step.
		htDictionaries.put(value.getId().getIdString(), value);
		dicKeys.put(value.getId().getIdString(),value.getId().getIdString());
	}

	public void addFunction(Function the_function) throws AuthorizationException
	{
		try
		{
			htFunctions.put(the_function.getId().getIdString(),the_function);
		} 
		catch (SharedException ex)
		{
			throw new AuthorizationException("Operation failed ");
		}
	}
	
	public void addGroup(org.garnerio.agent.Group the_group, org.garnerio.agent.Agent the_agent) throws AgentException
	{
		try
		{
			htGroups.put(the_group.getId().getIdString(),(Group)the_group);
		}
		catch (SharedException e) {throw new AgentException("Failed Operation");}
	}

	/**
	 * Keys the group by the given string rather than by the group's own id.
	 */
	public void addGroup(String idString, Group group) 
	{
		htGroups.put(idString, group);
	}
	
	public void addQualifier(Qualifier the_qualifier) throws AuthorizationException
	{
		try
		{
			htQualifiers.put(the_qualifier.getId().getIdString(),the_qualifier);
		} 
		catch (SharedException ex)
		{
			throw new AuthorizationException("Operation failed ");
		}
	}

	public synchronized void clearAuthorization() 
	{
		// Each table is emptied before being replaced, so callers still holding the old tables
		// from getFunctions or getQualifiers see them empty.
		htQualifiers.clear();
		htQualifiers = null;
		htQualifiers = new Hashtable<String,Qualifier>();
		
		htFunctions.clear();
		htFunctions = null;
		htFunctions = new Hashtable<String,Function>();
		
		vAuthorizations.clear();
		vAuthorizations = null;
		vAuthorizations = new Vector<Authorization>();
	}

	public void createGroups() throws AgentException
	{
		ConfigurationProperties configurationProperties = ConfigurationProperties.getInstance();
		try
		{
			
			// For a listed group id g whose type property is t, the values read are group_g_name,
			// group_g_description, group_g_type and then group_g_t_authority, group_g_t_domain,
			// group_g_t_keyword and group_g_t_description.
			String [] groupIds = configurationProperties.getPropertyValue("group_property_ids").split(",");
			String groupName = null;
			String groupDescription = null;
			String authority = null;
			String domain = null;
			String keyword = null;
			String description = null;
			for(int i=0;i<groupIds.length;i++)
			{
				groupName = configurationProperties.getPropertyValue("group_" + groupIds[i] + "_name");
				groupDescription = configurationProperties.getPropertyValue("group_" + groupIds[i] + "_description");
				
				String groupTypeId = configurationProperties.getPropertyValue("group_" + groupIds[i] + "_type");
				authority = configurationProperties.getPropertyValue("group_" + groupIds[i] + "_" + groupTypeId + "_authority");
				domain = configurationProperties.getPropertyValue("group_" + groupIds[i] + "_" + groupTypeId + "_domain");
				keyword = configurationProperties.getPropertyValue("group_" + groupIds[i] + "_" + groupTypeId + "_keyword");
				description = configurationProperties.getPropertyValue("group_" + groupIds[i] + "_" + groupTypeId + "_description");
				//TODO unfinished function
			}
		}
		catch (Throwable e) {throw new AgentException("Operation failed ");}
	}

	public Id createId() throws IdException
	{
		 ConfigurationProperties configurationProperties = ConfigurationProperties.getInstance();
		 try {if (configurationProperties.getPropertyValue("ids_exception").equals("true"))
			  {throw new IdException("Operation failed ");}} catch (Exception e) { configurationProperties.logError(e);}
		 
		try
		{
			org.dramedex.osid.id.Id id = new org.dramedex.osid.id.Id();
			// The id string generated by getId() is copied into a fresh Id, so every call also
			// advances id_num and lengthens the stored id.
			id.setIdString(getId().getIdString());
			// The returned Id is a separate object from the one getId stored in htIds, though both
			// carry the same id string.
			return id;
		} 
		catch (Throwable e)
		{
			configurationProperties.logError(e);
			throw new IdException("Operation failed ");
		}
	}

	public void deleteAuthorization(Authorization the_authorization)
	{
		// Vector.remove deletes only the first element equal to the argument.
		vAuthorizations.remove(the_authorization);
	}
	
	public void deleteFunction(Function the_function) throws AuthorizationException
	{
		try
		{
			htFunctions.remove(the_function.getId().getIdString());
		} 
		catch (SharedException ex)
		{
			throw new AuthorizationException("Operation failed ");
		}
	}


	public void deleteQualifier(Qualifier the_qualifier) throws AuthorizationException 
	{
		try
		{
			htQualifiers.remove(the_qualifier.getId().getIdString());
		} 
		catch (SharedException ex)
		{
			throw new AuthorizationException("Operation failed ");
		}
	}

	/**
	 * Copies every dictionary id string from dicKeys; Hashtable enumeration order is unspecified,
	 * so the iterator order may differ from configuration order.
	 */
	public DictionaryIterator Dictionaries() throws DictionaryException 
	{
		DictionaryIterator ai = null;
		Vector dKeys = new Vector();
		try
		{
			Enumeration e = dicKeys.keys();
    		while (e.hasMoreElements())
    		{
    			String element = (String)e.nextElement();
    			dKeys.add(element);
    		}
			 ai = new DictionaryIterator(dKeys);
		} 
		catch (Throwable ex) 
		{
			throw new DictionaryException("Operation failed ");
		}
		return ai;
	}

	/**
	 * Same as Dictionaries but skips the two ids app_properties and instance_properties, leaving
	 * only the remaining dictionary ids.
	 */
	public DictionaryIterator getLocales() throws DictionaryException {
		DictionaryIterator ai = null;
		Vector dKeys = new Vector();
		try
		{
			Enumeration e = dicKeys.keys();
    		while (e.hasMoreElements())
    		{
    			String element = (String)e.nextElement();
    			if(!element.equals("app_properties") && !element.equals("instance_properties"))
    				dKeys.add(element);
    		}
			 ai = new DictionaryIterator(dKeys);
		} 
		catch (Throwable ex) 
		{
			throw new DictionaryException("Operation failed ");
		}
		return ai;
	}

	/**
	 * An id with no stored agent yields null instead of an exception.
	 */
	public Agent getAgent(Id the_agent) throws AgentException 
	{
			try
			{
				return htAgents.get(the_agent.getIdString());
			} 
			catch (SharedException e) {throw new AgentException("Iterator has no more elements ");}
	}
	
	/**
	 * True only when agent_exception is exactly "true"; any failure to read the property gives
	 * false.
	 */
	public boolean getAgentException()
	{
		try {
				if(!ConfigurationProperties.getInstance().getPropertyValue("agent_exception").equals("true"))
				{return false;}
				else {return true;}
			} 
		catch (Exception e) { return false;}
	}

	/**
	 * Collects every stored agent into a new vector, so later additions do not affect an iterator
	 * already returned.
	 */
	public AgentIterator getAgents() throws AgentException
	{
		try
		{
			Vector vector = new Vector();
			Agent agent = null;
			Enumeration<String> e = htAgents.keys();
			String key = null;
			while(e.hasMoreElements())
			{
				key = e.nextElement();
				agent = htAgents.get(key);
				vector.add(agent);
			}
			return new org.dramedex.osid.agent.AgentIterator(vector);
		} catch (SharedException e) {throw new AgentException("Iterator has no more elements ");}
	}

	public org.dramedex.osid.agent.AgentIterator getAgentsByType(Type the_Type) throws AgentException
	{
		try
		{
			Vector vector = new Vector();
			Agent agent = null;
			Enumeration<String> e = htAgents.keys();
			String key = null;
			while(e.hasMoreElements())
			{
				key = e.nextElement();
				agent = htAgents.get(key);
				// Keeps only agents whose type reports isEqual to the argument.
				if (agent.getType().isEqual(the_Type))
					vector.add(agent);
			}
			return new org.dramedex.osid.agent.AgentIterator(vector);
		} catch (SharedException e) {throw new AgentException("Iterator has no more elements ");}
	}
	
	/**
	 * An empty or absent table both give 0.
	 */
	public int getAgentsSize()
	{
		if (htAgents != null)
			return htAgents.size();
		else
			return 0; 
	}

	public AuthorizationIterator getAuthorizations() throws AuthorizationException
	{
		AuthorizationIterator ai = null;
		try
		{
			// The iterator is built over the live authorization vector rather than a copy.
			ai = new AuthorizationIterator(vAuthorizations);
		}
		catch (Throwable ex)
		{
			throw new AuthorizationException("Operation failed ");
		}
		return ai;
	}

	/**
	 * Concatenates each entry's toString in insertion order with no separator; an empty list gives
	 * an empty string.
	 */
	public String getContents() 
	{
		String contents = "";
		org.dramedex.osid.logging.Entry entry = null;
		for(int i=0; i<entryArray.size(); i++)
		{
			entry = (org.dramedex.osid.logging.Entry)entryArray.get(i);
			contents += entry.toString();
		}
		return contents;
	}
	
	/**
	 * Reads the same agent_exception flag as getAgentException, so the two always agree.
	 */
	public boolean getCreateAgentException()
	{
		try {
				if(!ConfigurationProperties.getInstance().getPropertyValue("agent_exception").equals("true"))
				{return false;}
				else {return true;}
			} 
		catch (Exception e) { return false;}
	}
	
	/**
	 * True only when group_exception is exactly "true"; a read failure gives false.
	 */
	public boolean getCreateGroupException()
	{
		try {
				if(!ConfigurationProperties.getInstance().getPropertyValue("group_exception").equals("true"))
				{return false;}
				else {return true;}
			} 
		catch (Exception e) { return false;}
	}

	/**
	 * Same key listing as Dictionaries, without wrapping failures in a DictionaryException.
	 */
	public DictionaryIterator getDictionaries() throws DictionaryException {
		Vector dKeys = new Vector();
		Enumeration e = dicKeys.keys();
		while (e.hasMoreElements())
			dKeys.add(e.nextElement());
			
		return new DictionaryIterator(dKeys);
	}
	
	/**
	 * Returns null when no dictionary is stored under the key.
	 */
	public org.dramedex.osid.dictionary.Dictionary getDictionary(Object key)
	{ 
		return (org.dramedex.osid.dictionary.Dictionary)htDictionaries.get(key);
	}
	
	public int getDictionarySize(){ return htDictionaries.size();}
	
	/**
	 * Returns the live list, so changes made by the caller affect getContents and writeObject.
	 */
	public ArrayList<Entry> getEntryArray(){return entryArray;}
	
	/**
	 * Throws a plain Exception when logging_exception is "true"; otherwise builds a plain logging
	 * item from six logging_ properties.
	 */
	public ArrayList<Entry> getEntryArrayFromProperties() throws LoggingException, Exception
	{
		 ConfigurationProperties configurationProperties = ConfigurationProperties.getInstance();
		 if (configurationProperties.getPropertyValue("logging_exception").equals("true"))
			  {throw new Exception();}
			PlainLoggingItem pli=new PlainLoggingItem(configurationProperties.getPropertyValue("logging_id"),
											   configurationProperties.getPropertyValue("logging_agentId"),
											   configurationProperties.getPropertyValue("logging_moduleName"),
											   configurationProperties.getPropertyValue("logging_methodName"),
											   configurationProperties.getPropertyValue("logging_runtimeName"),
											   configurationProperties.getPropertyValue("logging_data"));
			// The configured entry is added only when the list is empty, so repeated calls add at
			// most one entry and later writes keep it from being added again.
			if(entryArray.isEmpty())
			{
				org.dramedex.osid.logging.Entry en = new org.dramedex.osid.logging.Entry(pli,LoggingComponent.PLAIN_TYPE,LoggingComponent.DEBUG_TYPE,System.currentTimeMillis());
				entryArray.add(en);
			
			}
		return entryArray;
	}

	/**
	 * A null id or an id with no stored function both give null.
	 */
	public Function getFunction(org.dramedex.osid.id.Id the_function) throws SharedException 
	{
		if ((the_function != null) && htFunctions.containsKey(the_function.getIdString()))
			return htFunctions.get(the_function.getIdString());
		else
			return null;
	}

	/**
	 * Returns the live table; after clearAuthorization it is no longer the table in use.
	 */
	public Hashtable<String,Function> getFunctions() {
		return htFunctions;
	}

	/**
	 * Any failure, including a null id, is reported as an AgentException.
	 */
	public Group getGroup(Id idGroup) throws AgentException 
	{
		try
		{
			return htGroups.get(idGroup.getIdString());
		}
		catch (Throwable e){throw new AgentException("Operation failed ");}
	}

	public AgentIterator getGroups() throws AgentException {
		try
		{
			Vector vector = new Vector();
			Group group = null;
			Enumeration<String> e = htGroups.keys();
			String key = null;
			while(e.hasMoreElements())
			{
				key = e.nextElement();
				group = htGroups.get(key);
				vector.add(group);
			}
			return new org.dramedex.osid.agent.AgentIterator(vector);
		} catch (SharedException e) {throw new AgentException("Iterator has no more elements ");}
	}
	
	public int getGroupsSize()
	{
		if (htGroups != null)
			return htGroups.size();
		else
			return 0; 
	}

	/**
	 * Filters groups by type the same way getAgentsByType filters agents.
	 */
	public org.dramedex.osid.agent.AgentIterator getGrupsByType(Type the_groupType) throws AgentException {
		try
		{
			Vector vector = new Vector();
			Group group = null;
			Enumeration<String> e = htGroups.keys();
			String key = null;
			while(e.hasMoreElements())
			{
				key = e.nextElement();
				group = htGroups.get(key);
				if (group.getType().isEqual(the_groupType))
					vector.add(group);
			}
			return new org.dramedex.osid.agent.AgentIterator(vector);
		} catch (SharedException e) {throw new AgentException("Iterator has no more elements ");}
	}

	
	/**
	 * The counter is appended to the whole stored string, not to the original prefix: with prefix
	 * "p", calls give "p1", then "p12", then "p123".
	 */
	public Id getId() throws SharedException
	{
		id_num++;
		id = id + String.valueOf(id_num);
		org.dramedex.osid.id.Id idNew = new org.dramedex.osid.id.Id();
		idNew.setIdString(id);
		htIds.put(id, idNew);
		return idNew;
	}
	
	/**
	 * Stores under the given string, replacing any Id already held under it.
	 */
	public void putId(String idString, org.dramedex.osid.id.Id id){htIds.put(idString, id);	}

	/**
	 * Get-or-create: a string not yet known gets a new Id with that string, stored so later calls
	 * return the same object; configured names from initIds resolve to their configured id
	 * strings.
	 */
	public Id getId(String idString) throws SharedException 
	{
		Id theId = htIds.get(idString);
		if(theId==null)
		{
			org.dramedex.osid.id.Id idNew = new org.dramedex.osid.id.Id();
			idNew.setIdString(idString);
			htIds.put(idString, idNew);
			return idNew;
		}
		return theId;
	}
	
	public String getLastEntry() {return lastEntry;}
	
	public Qualifier getQualifier(org.dramedex.osid.id.Id the_qualifier) throws SharedException {
		if ((the_qualifier != null) && htQualifiers.containsKey(the_qualifier.getIdString()))
			return htQualifiers.get(the_qualifier.getIdString());
		else
			return null;
	}
	
	public Hashtable<String,Qualifier> getQualifiers() {return htQualifiers;}
	
	/**
	 * For each id d in dictionary_ids, reads dictionary_d_name, dictionary_d_description and
	 * dictionary_d_domain and stores a dictionary whose id string is d.
	 */
	private void initDictionaries() throws DictionaryException, Exception, SharedException
	{
		ConfigurationProperties configurationProperties = ConfigurationProperties.getInstance();
		
		String [] keys = configurationProperties.getPropertyValue("dictionary_ids").split(",");
		
		for(int i=0; i<keys.length; i++)
		{
			org.dramedex.osid.id.Id tmpId = new org.dramedex.osid.id.Id();
			tmpId.setIdString(keys[i]);
			String name = configurationProperties.getPropertyValue("dictionary_" + keys[i] + "_name");
			String description = configurationProperties.getPropertyValue("dictionary_" + keys[i] + "_description");
			String domain = configurationProperties.getPropertyValue("dictionary_" + keys[i] + "_domain");
			org.dramedex.osid.dictionary.Dictionary dic = new org.dramedex.osid.dictionary.Dictionary(tmpId,name,description,domain);
			addDictionary(dic);
		}
	}
	
	/**
	 * Builds htIds from two parallel comma lists: ids_idList gives the id strings and ids_idName
	 * the keys, so the name at position i maps to the id at position i.
	 */
	private void initIds() throws IdException
	{
		ConfigurationProperties configurationProperties = ConfigurationProperties.getInstance();
		htIds = new Hashtable<String,Id>();
		org.dramedex.osid.id.Id id = new org.dramedex.osid.id.Id();
		try 
		{
			// Set before the ids_exception check, so the authentication flag is read even when
			// that check throws.
			setIsAuthenticated(ConfigurationProperties.getInstance().getPropertyValue("authentication_authenticated"));
			if (configurationProperties.getPropertyValue("ids_exception").equals("true"))
			  {throw new IdException("Test IdException");}
			String [] ids = configurationProperties.getPropertyValue("ids_idList").split(",");
			String [] names = configurationProperties.getPropertyValue("ids_idName").split(",");
			
			// The loop follows the names list, so ids_idList needs at least as many entries as
			// ids_idName.
			for(int i=0; i<names.length; i++)
			{
				id = new org.dramedex.osid.id.Id();
				id.setIdString(ids[i]);
				htIds.put(names[i], id);
			}
		}
		catch (SharedException e){throw new IdException("Unknown Id ");}
		catch (Exception e){configurationProperties.logError(e);}
	}

	/**
	 * Passes the message through to ConfigurationProperties.logError.
	 */
	public void logError(String message)
	{
		 ConfigurationProperties configurationProperties = ConfigurationProperties.getInstance();
		 configurationProperties.logError(message);
	}

	public void putAgent(String idString, Agent agent){	htAgents.put(idString,agent);}

	/**
	 * Removes the dictionary from both maps by its id string, so it is neither listed nor found.
	 */
	public void remove(Id dictionaryId)
	{
		try
		{
			htDictionaries.remove(dictionaryId.getIdString());
			dicKeys.remove(dictionaryId.getIdString());
		}
		catch (SharedException e) {logError("remove problem");}
	}

	public void resetAgents(){htAgents.clear();}

	/**
	 * Clears both dictionary maps and rebuilds them from configuration, so dictionaries added at
	 * run time are dropped.
	 */
	public void resetDictionaries()
	{
		htDictionaries.clear();
		dicKeys.clear();
		try 
		{
			initDictionaries();
		} 
		catch (Exception e) {ConfigurationProperties.getInstance().logError("resetDictionaries problem");} 
		catch (DictionaryException e) {ConfigurationProperties.getInstance().logError("resetDictionaries problem");} 
		catch (SharedException e) {ConfigurationProperties.getInstance().logError("resetDictionaries problem");} 
	}

	public void resetGroups(){htGroups.clear();}

	/**
	 * Replaces only the lookup map; the listing methods read dicKeys, which this leaves as it is.
	 */
	public void setDictionaries(Hashtable<String,Dictionary> dictionaries) {htDictionaries = dictionaries;}

	/**
	 * Throws a plain Exception when logging_exception is "true", before anything is recorded.
	 */
	public void writeObject(org.dramedex.osid.logging.Entry entry) throws Exception, LoggingException
	{
		 ConfigurationProperties configurationProperties = ConfigurationProperties.getInstance();
		 if (configurationProperties.getPropertyValue("logging_exception").equals("true"))
			  {throw new Exception();}
		
		// Plain items give six comma-joined fields ending with the data; any other item is treated
		// as a CommonLoggingItem and gives five.
		if(entry.getItem() instanceof PlainLoggingItem)
		{
			PlainLoggingItem en = (PlainLoggingItem) entry.getItem();
			lastEntry = en.getId() + "," + en.getAgentId() + "," + en.getModuleName() + "," +
							 en.getMethodName() + "," + en.getRuntimeName() + "," + en.getData();
			 
		}
		else
		{
			CommonLoggingItem en = (CommonLoggingItem) entry.getItem();
			lastEntry = en.getId() + "," + en.getAgentId() + "," + en.getModuleName() + "," +
			 				 en.getMethodName() + "," + en.getRuntimeName();
		}
		// The entry is appended only after lastEntry is built, so a failed cast leaves the list
		// unchanged.
		entryArray.add(entry);
	}

	/**
	 * INSTANCE_PROPERTY goes to the instance map; every other type, MAIN_PROPERTY included, goes
	 * to the application map; every key also goes to the main map.
	 */
	public void addProperty(Object key, Object value, int type) 
	{
		if(type==INSTANCE_PROPERTY)
		{
			if(instkeys.contains(key))
			{
				instanceProps.remove(key);
				instkeys.remove(key);
			}
			instanceProps.put(key,value);
			instkeys.add(key);
		}
		else
		{
			if(appkeys.contains(key))
			{
				appProps.remove(key);
				appkeys.remove(key);
			}
			appProps.put(key,value);
			appkeys.add(key);
		}
		// Removing before re-adding moves a repeated key to the end: keys [a, b] become [b, a]
		// after adding a again.
		if(keys.contains(key))
		{
			props.remove(key);
			keys.remove(key);
		}
		props.put(key,value);
		keys.add(key);
	}

	/**
	 * Any string other than Application or Instance, null included, maps to MAIN_PROPERTY.
	 */
	public int translateTipusToInt(String type) 
	{
		if ("Application".equals(type))
			return APP_PROPERTY;
		else if ("Instance".equals(type))
			return INSTANCE_PROPERTY;
		else
			return MAIN_PROPERTY;
	}

	/**
	 * Each call builds a new key iterator, so every caller walks the keys from the first.
	 */
	public ObjectIterator keys(int tipus) 
	{
		try
		{
			if (tipus == APP_PROPERTY)
			{
				oiAppKeys = new org.dramedex.osid.shared.ObjectIterator(appkeys);
				return oiAppKeys;
			}
			else if (tipus == INSTANCE_PROPERTY)
			{
				oiInstKeys = new org.dramedex.osid.shared.ObjectIterator(instkeys);
				return oiInstKeys;
			}
			else 
			{
				oiKeys = new org.dramedex.osid.shared.ObjectIterator(keys);
				return oiKeys;
			}
		}
		catch (SharedException e) {return null; }
	}

	/**
	 * Never returns MAIN_PROPERTY: a key absent from the instance map is reported as an
	 * application property.
	 */
	public int getPropertyType(String key) throws SharedException
	{
		if (instanceProps.getProperty(key)!= null)
			return INSTANCE_PROPERTY;
		else
			return APP_PROPERTY;
	}

	/**
	 * Empties all three maps and their key vectors.
	 */
	public void clearProperties() 
	{
		try		
		{
			props.clear();
			instanceProps.clear();
			appProps.clear();
			keys.removeAllElements();
			appkeys.removeAllElements();
			instkeys.removeAllElements();
			// The stored iterators are rebuilt over the now-empty key vectors.
			oiKeys = new org.dramedex.osid.shared.ObjectIterator(keys);
			oiAppKeys = new org.dramedex.osid.shared.ObjectIterator(appkeys);
			oiInstKeys = new org.dramedex.osid.shared.ObjectIterator(instkeys);

		} catch (Exception e) {
		} catch (SharedException e) {
		}
	}

	/**
	 * Same lookup as getDictionary, with a String key.
	 */
	public org.dramedex.osid.dictionary.Dictionary nextDictionary(String key) {
		return (org.dramedex.osid.dictionary.Dictionary) htDictionaries.get(key);
	}

	/**
	 * Removes only from the application map; the key stays in appkeys and in the main map.
	 */
	public void removeAppProperty(Object key)
	{
		appProps.remove((String)key);
	}

	public void removeInstanceProperty(Object key) 
	{
		instanceProps.remove((String)key);
	}

	
	/**
	 * The type is looked up after the main entry is removed; it depends only on the instance
	 * store, so the order does not change the result. The key leaves the key lists too.
	 */
	public void removeProperty(Object key) throws SharedException 
	{
		props.remove(key);
		keys.remove(key);
		int type = getPropertyType((String)key);
		if(type==APP_PROPERTY)
		{
			appProps.remove(key);
			appkeys.remove(key);
		}
		else
		{
			instanceProps.remove(key);
			instkeys.remove(key);
		}

	}

	/**
	 * Any type other than MAIN_PROPERTY and APP_PROPERTY returns the instance map.
	 */
	public Properties getProperties(int type) {
		if(type==MAIN_PROPERTY)
			return props;
		else if (type==APP_PROPERTY)
			return appProps;
		else
			return instanceProps;
	}

	/**
	 * The key is always removed from the main store, whatever the type value, and leaves the key
	 * lists of the stores it is removed from.
	 */
	public void delPropertyType(int type, String key) {
		if(type==INSTANCE_PROPERTY)
		{
			instanceProps.remove(key);
			instkeys.remove(key);
		}
		else if (type==APP_PROPERTY)
		{
			appProps.remove(key);
			appkeys.remove(key);
		}
		props.remove(key);
		keys.remove(key);
	}

	/**
	 * Lists the members of every group with the given display name.
	 */
	public AgentIterator getGroupMembers(String displayName)
	throws AgentException {
		try
		{
			Vector vector = new Vector();
			Group group = null;
			Enumeration<String> e = htGroups.keys();
			String key = null;
			while(e.hasMoreElements())
			{
				key = e.nextElement();
				group = htGroups.get(key);
				if (group.getDisplayName().equals(displayName))
					for (AgentIterator members = group.getMembers(false); members.hasNextAgent();)
						vector.add(members.nextAgent());
			}
			return new org.dramedex.osid.agent.AgentIterator(vector);
		} catch (SharedException e) {throw new AgentException("Iterator has no more elements ");}
	
	}

}
