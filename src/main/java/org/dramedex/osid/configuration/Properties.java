package org.dramedex.osid.configuration;

import java.io.Serializable;
import java.util.Vector;

import org.dramedex.utils.Dummy;
import org.garnerio.configuration.ConfigurationException;
import org.garnerio.shared.SharedException;
import org.garnerio.shared.Type;

/**
 * 
 * The properties interface is a simple container which maps declared keywords
 * to associated Serializable values.
 * 
 * 
 *
 */
public class Properties implements org.garnerio.shared.Properties {

    private static final long serialVersionUID = 1L;

    private Type tipus;

    private java.util.Properties prop = new java.util.Properties();

    private Vector<Object> vProp = new Vector<Object>();

    public Properties(Type tipus) {
	this.tipus = tipus;
    }

    public org.garnerio.shared.ObjectIterator getKeys() throws SharedException {
	// Keys come from Dummy for this type's keyword, not from the entries put here. A non-null type
	// is required.
	return Dummy.getInstance().keys(Dummy.getInstance().translateTipusToInt(tipus.getKeyword()));
    }

    public Serializable getProperty(Serializable key) throws SharedException {
	// A value that is not a String is returned as it was put.
	return (Serializable) prop.get(key);
    }

    public Type getType() throws SharedException {
	return tipus;
    }

    /**
	 * 
	 * Adding a key/value pair to the Properties Object.
	 * 
	 * @throws ConfigurationException
	 */
    public void put(Object key, Object value) throws ConfigurationException {
	// A null key or value throws before vProp is touched. A key put twice is listed twice in
	// vProp.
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
