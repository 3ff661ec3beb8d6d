package app.collect2;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;

/**
 * Adds KMappedMarker to a Collection of arbitrary objects.
 */
public abstract class ObjectCollection implements Collection<Object>, KMappedMarker {
}
