/*
 * Wraps an AMap route BusStep so the same step data can also carry six boolean route-preference
 * flags. Each flag starts false and is only changed through its own setter and read through its
 * matching getter.
 */
package com.fenvolin.bus.homemodule.utils;

import com.amap.api.services.route.BusStep;

public class SchemeBusStep extends BusStep {
    /**
     * These flags are never taken from the wrapped step. They stay false until the owner of this
     * object sets them.
     */
    private boolean cheapest = false;
    private boolean fastest = false;
    private boolean fewestTransfers = false;
    private boolean avoidHighway = false;
    private boolean noSubway = false;
    private boolean avoidToll = false;

    /**
     * Copies each leg of the given step into this object through the inherited setters: bus line,
     * walk, railway, taxi, entrance, exit and the list of alternative bus lines. A null argument
     * gives an empty step with all flags false.
     */
    public SchemeBusStep(BusStep busStep) {
        super();
        if (busStep != null) {
            setBusLine(busStep.getBusLine());
            setWalk(busStep.getWalk());
            setRailway(busStep.getRailway());
            setTaxi(busStep.getTaxi());
            setEntrance(busStep.getEntrance());
            setExit(busStep.getExit());
            setBusLines(busStep.getBusLines());
        }
    }

    public void setFastest(boolean fastest) {
        this.fastest = fastest;
    }

    public boolean getFastest() {
        return fastest;
    }

    public void setAvoidToll(boolean avoidToll) {
        this.avoidToll = avoidToll;
    }

    public boolean getAvoidToll() {
        return avoidToll;
    }

    public void setFewestTransfers(boolean fewestTransfers) {
        this.fewestTransfers = fewestTransfers;
    }

    public boolean getFewestTransfers() {
        return fewestTransfers;
    }

    public void setNoSubway(boolean noSubway) {
        this.noSubway = noSubway;
    }

    public boolean getNoSubway() {
        return noSubway;
    }

    public void setAvoidHighway(boolean avoidHighway) {
        this.avoidHighway = avoidHighway;
    }

    public boolean getAvoidHighway() {
        return avoidHighway;
    }

    public void setCheapest(boolean cheapest) {
        this.cheapest = cheapest;
    }

    public boolean getCheapest() {
        return cheapest;
    }
}
