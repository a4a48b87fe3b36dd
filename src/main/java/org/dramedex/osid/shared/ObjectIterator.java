/*
 * Hands out the elements of a caller-supplied vector in order as Serializable values, using one
 * cursor i that only nextObject advances; the vector is kept by reference, not copied.
 */
package org.dramedex.osid.shared;

import java.util.Vector;

public class ObjectIterator
	implements org.garnerio.shared.ObjectIterator {

	private static final long serialVersionUID = 1L;
	private Vector<Object> vector = new Vector<Object>();
	private int i = 0;

	public ObjectIterator(Vector<Object> vector)
		throws org.garnerio.shared.SharedException {
		this.vector = vector;
	}

	public java.io.Serializable nextObject()
			throws org.garnerio.shared.SharedException {
		if ( i < vector.size() ) {
			i = i + 1;
			// i was already advanced, so i - 1 is the element just consumed; an element that is
			// not Serializable throws ClassCastException here.
			return (java.io.Serializable)vector.elementAt(i - 1);
		} else {
			throw new org.garnerio.shared.SharedException(
					"Iterator has no more elements ");
		}
	}

	public boolean hasNextObject()
			throws org.garnerio.shared.SharedException {			
		if ( i < vector.size() ) {			
			return true;
		} else {
			return false;
		}
	}
}
