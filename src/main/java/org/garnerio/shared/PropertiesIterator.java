package org.garnerio.shared;

import java.io.Serializable;

/**
 * <p>The <code>PropertiesIterator</code> provides access to a collection of <code>Properties</code>, allowing them to be enumerated one at a time.</p>
*/
public interface PropertiesIterator
  extends Serializable {
}
