/*
 * Returns the objects of a Vector one at a time as Serializable values. The constructor takes a
 * java.util.Iterator over the vector, and nextObject advances both that iterator and the counter
 * i, which bounds the walk by the vector size.
 */
package org.dramedex.osid.configuration;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

import org.garnerio.shared.SharedException;

/**
 * 
 * The ObjectIterator interface is used to return a set of Objects from a method.
 * 
 * 
 *
 */
public class ObjectIterator implements org.garnerio.shared.ObjectIterator {

    private static final long serialVersionUID = 1L;

    private Vector<Object> vector = new Vector<Object>();

    private Iterator<Object> it;

    private int i = 0;

    public ObjectIterator(Vector<Object> vector) throws SharedException {
	this.vector = vector;
	/** Getting the Iterator */
	if (it == null) {
	    it = vector.iterator();
	}
    }

    public Serializable nextObject() throws SharedException {
	if (i < vector.size()) {
	    i++;
	    // An element that is not Serializable makes this cast throw ClassCastException.
	    return (java.io.Serializable) it.next();
	} else {
	    throw new SharedException("Iterator has no more elements ");
	}
    }

    public boolean hasNextObject() throws SharedException {
	if (it != null) {
	    // An empty vector gives false here before the stored iterator is consulted.
	    if ((vector.iterator()).hasNext()) {
		return (it.hasNext());
	    } else
		return false;
	} else
	    return false;
    }

}
