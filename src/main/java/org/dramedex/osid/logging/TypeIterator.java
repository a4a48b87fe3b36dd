/*
 * Steps through a Vector of types with a forward-only index, keeping the vector by reference.
 * Unlike the logging entry iterator, nextType throws its own "Iterator has no more elements "
 * message when exhausted, so callers can tell that case apart by testing hasNextType first.
 */
package org.dramedex.osid.logging;

import java.util.Vector;

public class TypeIterator implements org.garnerio.shared.TypeIterator {

    private static final long serialVersionUID = 1L;
    private Vector<org.garnerio.shared.Type> vector = new Vector<org.garnerio.shared.Type>();
    private int i = 0;

    public TypeIterator(Vector<org.garnerio.shared.Type> vector)
            throws org.garnerio.shared.SharedException {
        this.vector = vector;
    }

    // Returns true if the iteration has more elements.
    public boolean hasNextType()
            throws org.garnerio.shared.SharedException {
        if (i < vector.size()) {
            return true;
        } else {
            return false;
        }
    }

    // Returns the next element in the iteration.
    public org.garnerio.shared.Type nextType()
            throws org.garnerio.shared.SharedException {
        if (i < vector.size()) {
            return vector.elementAt(i++);
        } else {
            throw new org.garnerio.shared.SharedException("Iterator has no more elements ");
        }
    }
}
