package org.garnerio.authorization;

import java.io.Serializable;

/**
 * <p>The <code>FunctionIterator</code> provides access to a collection of <code>Function</code> objects, allowing them to be enumerated one at a time.</p>
*/
public interface FunctionIterator
  extends Serializable {
}
