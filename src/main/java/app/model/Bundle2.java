/*
 * Carries a list of Pair values plus a version number and a flag; equals and hashCode compare only
 * the list and the flag, so two bundles that differ only in version count as equal.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of pairs together with a version
 * number and an expanded flag.
 */
public final class Bundle2{

    public final List<Pair> items;

    public final int version;
    public final boolean expanded;

    public Bundle2(List<Pair> items, int version, boolean expanded) {
        // Copies the caller's list into a new ArrayList, so later changes to that list do not
        // reach this bundle, while the Pair objects themselves stay shared.
        this.items = new ArrayList<>(items);
        this.version = version;
        this.expanded = expanded;
    }

    public boolean equals(Object o) {
        if (o instanceof Bundle2) {
            Bundle2 other = (Bundle2) o;
            return (items.equals(other.getItems())
                    && expanded == other.expanded);
        }
        return false;
    }

    public List<Pair> getItems() {
        return items;
    }

    public int getVersion(){
        return version;
    }

    public boolean matchesItems(List<Pair> toMatch) {
        return items.equals(toMatch);
    }

    public int hashCode() {
        return items.hashCode() ^ Boolean.valueOf(expanded).hashCode();
    }

    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("{ ").append(items).append(" }");
        return b.toString();
    }

}
