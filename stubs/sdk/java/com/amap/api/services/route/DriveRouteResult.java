// Stand-in for the AMap search SDK (not the real SDK): answers from the local data set read by core.StandInSearch.
package com.amap.api.services.route;

/** Only named by the route listener; this stand-in plans no drives. */
public class DriveRouteResult {
}
