package org.garnerio.configuration;

import java.io.Serializable;

/**
 * <p>A <code>Configuration</code> object represents a collection of generic
 * properties and property values.</p>
*/
public interface Configuration
  extends Serializable {
}
