/*
 * Keeps a property map tagged with a Type, plus a Vector recording keys in the order they were
 * put, so getKeys can list them through an ObjectIterator; put, remove and clear update both
 * stores together.
 */
package org.dramedex.osid.shared;

import java.util.Vector;

import org.garnerio.shared.Type;

public class Properties
	implements org.garnerio.shared.Properties {

	private static final long serialVersionUID = 1L;
	private Type tipus;
	private  java.util.Properties prop = new java.util.Properties();
	private  Vector<Object> vProp = new Vector<Object>();

	public String toString() {
		String result = "";
		// The map text and the four Type fields are joined with no separator between them; a null
		// tipus throws NullPointerException.
		result = prop.toString()
			+tipus.getDescription()
			+tipus.getAuthority()
			+tipus.getDomain()
			+tipus.getKeyword() ;
		return result;
	}

	public Properties(Type tipus) {
		this.tipus = tipus;
	}

	public ObjectIterator getKeys()
		throws org.garnerio.shared.SharedException {
		// The iterator reads vProp itself, so keys put after this call can still be reached.
		return new ObjectIterator(vProp);
	}

	public java.io.Serializable getProperty(java.io.Serializable key)
			throws org.garnerio.shared.SharedException {
		// A value that is not a String is returned as it was put.
		return (java.io.Serializable) prop.get(key);
	}

	public org.garnerio.shared.Type getType()
		throws org.garnerio.shared.SharedException {
		return tipus;
	}

	public void put(Object key, Object value) {
		prop.put(key, value);
		vProp.add(key);
	}

	public void remove(Object key) {
		prop.remove(key);
		vProp.remove(key);
	}

	public void clear() {
		prop.clear();
		vProp.clear();
	}

}
