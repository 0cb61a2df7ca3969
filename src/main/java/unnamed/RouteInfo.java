/*
 * Serializable holder for a route of origin, destination, waypoint and time, all strings. origin
 * has no setter, so only the four-argument constructor can set it.
 */
package unnamed;

import java.io.Serializable;

public final class RouteInfo implements Serializable {
    private String origin;
    private String destination;
    private String waypoint;
    private String time;

    public RouteInfo() {
    }

    /**
     * Arguments map in order to origin, destination, waypoint and time.
     */
    public RouteInfo(String origin, String destination, String waypoint, String time) {
        this.origin = origin;
        this.destination = destination;
        this.waypoint = waypoint;
        this.time = time;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final void setDestination(String destination) {
        this.destination = destination;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final void setWaypoint(String waypoint) {
        this.waypoint = waypoint;
    }

    public final String getWaypoint() {
        return this.waypoint;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final String getTime() {
        return this.time;
    }
}
