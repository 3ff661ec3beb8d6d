/*
 * Pairs a display name with an integer value for a route search strategy, and can be sent through
 * Java serialization.
 */
package com.fenvolin.busride.busline.trafficplan.model;

import java.io.Serializable;

public class RenteVoStrategy implements Serializable {
    private static final long serialVersionUID = -7707950897101338704L;
    /**
     * Starts as an empty string, so the no-argument constructor does not leave the name null; the
     * value starts at 0.
     */
    private String strategyName = "";
    private int stategyValue;

    public RenteVoStrategy() {
    }

    public RenteVoStrategy(String name, int value) {
        strategyName = name;
        stategyValue = value;
    }

    public int getStategyValue() {
        return stategyValue;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStategyValue(int stategyValue) {
        this.stategyValue = stategyValue;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

}
