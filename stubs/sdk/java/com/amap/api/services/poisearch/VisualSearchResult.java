// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.poisearch;

/** Named by the V2 listener only; nothing asks for a visual search. */
public class VisualSearchResult {
}
