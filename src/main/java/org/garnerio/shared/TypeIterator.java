package org.garnerio.shared;

import java.io.Serializable;

/**
 * <p>The <code>TypeIterator</code> provides access to a collection of types, allowing them to be enumerated one at a time.</p>
*/
public interface TypeIterator
  extends Serializable {
}
