/*
 * Walks a fixed Vector of Configuration objects in index order, with the int cursor i as its only
 * position state. Both has-next methods give the same answer, and nextConfiguration is the only
 * call that moves the cursor.
 */
package org.dramedex.osid.configuration;

import java.util.Vector;

import org.garnerio.configuration.ConfigurationException;

/**
 * 
 * The ConfigurationIterator interface is used to return a set of Configurations from a method.
 * 
 * 
 *
 */
public class ConfigurationIterator implements org.garnerio.configuration.ConfigurationIterator {

    private static final long serialVersionUID = 1L;

    private Vector<Configuration> vector = new Vector<Configuration>();

    /**
     * Index of the next element to return; it never goes past vector.size().
     */
    private int i = 0;

    public ConfigurationIterator(Vector<Configuration> vector) throws ConfigurationException {
	this.vector = vector;
    }

    public boolean hasNextAgent() throws ConfigurationException {
	if (i < vector.size()) {
	    return true;
	} else {
	    return false;
	}
    }

    public Configuration nextConfiguration() throws ConfigurationException {
	if (i < vector.size()) {
	    // The post-increment returns the current element and advances, so after the last one i
	    // equals size and further calls throw.
	    return vector.elementAt(i++);
	} else {
	    throw new ConfigurationException("Iterator has no more elements ");
	}
    }

    public boolean hasNextConfiguration() throws org.garnerio.configuration.ConfigurationException {
	if (i < vector.size()) {
	    return true;
	} else {
	    return false;
	}
    }

}
