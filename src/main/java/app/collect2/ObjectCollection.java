package app.collect2;

import markers.CollectionMarker;

import java.util.Collection;

/**
 * Adds CollectionMarker to a Collection of arbitrary objects.
 */
public class ObjectCollection implements Collection<Object>, CollectionMarker {
}
