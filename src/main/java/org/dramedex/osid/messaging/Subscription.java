/*
 * Marker type for subscriptions; it declares no methods of its own.
 */
package org.dramedex.osid.messaging;

public interface Subscription {
}
