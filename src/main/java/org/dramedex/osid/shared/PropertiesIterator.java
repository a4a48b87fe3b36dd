/*
 * Steps through a vector of Properties with cursor i, which nextProperties advances after each
 * read; hasNextProperties only compares i with the vector's current size.
 */
package org.dramedex.osid.shared;

import java.util.Vector;

public class PropertiesIterator
	implements org.garnerio.shared.PropertiesIterator {

	private static final long serialVersionUID = 1L;
	private  Vector<Properties> vector = new Vector<Properties>();
	private int i = 0;

	public PropertiesIterator(Vector<Properties> vector)
		throws org.garnerio.shared.SharedException {
		this.vector = vector;
	}

	/**
	 * Leaves the field's empty vector in place, so hasNextProperties is false at once and
	 * nextProperties throws.
	 */
	public PropertiesIterator()
		throws org.garnerio.shared.SharedException {
	}

	public boolean hasNextProperties()
			throws org.garnerio.shared.SharedException {
		if ( i < vector.size() ) {
			return true;
		} else {
			return false;
		}
	}

	public Properties nextProperties()
			throws org.garnerio.shared.SharedException {
		if ( i < vector.size() ) {
			return vector.elementAt(i++);
		} else {
			throw new org.garnerio.shared.SharedException(
					"Iterator has no more elements ");
		}
	}
}
