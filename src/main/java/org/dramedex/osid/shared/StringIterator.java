/*
 * Gives the strings of a vector in order, one per nextString call, with hasNextString testing the
 * shared cursor i against the vector's current size.
 */
package org.dramedex.osid.shared;

import java.util.Vector;

public class StringIterator
	implements org.garnerio.shared.StringIterator {

	private static final long serialVersionUID = 1L;
	private  Vector<String> vector = new Vector<String>();
	private int i = 0;

	public StringIterator(Vector<String> vector)
		throws org.garnerio.shared.SharedException {
		this.vector = vector;
	}

	/**
	 * Keeps the empty initial vector, giving an iterator that is exhausted from the start.
	 */
	public StringIterator()
		throws org.garnerio.shared.SharedException {
	}

	public boolean hasNextString()
			throws org.garnerio.shared.SharedException {
		if ( i < vector.size() ){
			return true;
		} else {
			return false;
		}
	}

	public String nextString()
			throws org.garnerio.shared.SharedException {
		if ( i < vector.size() ){
			return vector.elementAt(i++);
		} else {
			throw new org.garnerio.shared.SharedException(
					"Iterator has no more elements ");
		}
	}
}
