/*
 * Immutable holder of one Annotations value, kept in the field named underlyingPropertyName, and
 * one KotlinType-bounded type. getUnderlyingPairs presents both to the ClassRepresentation base as
 * a one-element list of pairs, and toString prints them.
 */
package app.descriptors;

import runtime.Intrinsics;

import java.util.List;

import types.KotlinType;
import tuples.Pair;
import tuples.Pairs;
import collections.Lists;
import annotations.Annotations;

public final class InlineClassRepresentation<Type extends KotlinType> extends ClassRepresentation<Type> {
    public final Annotations underlyingPropertyName;
    public final Type underlyingType;

    public InlineClassRepresentation(Annotations underlyingPropertyName, Type underlyingType) {
        // Passes null to the base constructor before the null checks run, since super must come
        // first.
        super(null);
        Intrinsics.checkNotNullParameter(underlyingPropertyName, "underlyingPropertyName");
        Intrinsics.checkNotNullParameter(underlyingType, "underlyingType");
        this.underlyingPropertyName = underlyingPropertyName;
        this.underlyingType = underlyingType;
    }
    @Override
    public List<Pair<Annotations, Type>> getUnderlyingPairs() {
        // Always exactly one pair, built from the two fields in their declared order.
        return Lists.listOf(Pairs.of(underlyingPropertyName, underlyingType));
    }

    public final Annotations getUnderlyingPropertyName() {
        return underlyingPropertyName;
    }

    public final Type getUnderlyingType() {
        return underlyingType;
    }

    @Override
    public String toString() {
        return "InlineClassRepresentation(underlyingPropertyName=" + underlyingPropertyName + ", underlyingType=" + underlyingType + ")";
    }
}
