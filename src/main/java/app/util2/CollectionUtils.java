/*
 * union merges collections into an insertion-ordered, duplicate-free set when both sides have
 * content; filterScopes gathers the real member scopes into a ScopeSet.
 */
package app.util2;

import runtime.Intrinsics;

import scopes.MemberScope;

import java.util.Collection;
import java.util.LinkedHashSet;

import sets.ScopeSet;

public final class CollectionUtils {
    public static final <T> Collection<T> union(Collection<? extends T> collection, Collection<? extends T> collection2) {
        Collection<T> collection3;
        Intrinsics.checkNotNullParameter(collection2, "collection");
        // An empty second collection returns the first unchanged, even when it is null.
        if (collection2.isEmpty()) {
            return (Collection<T>) collection;
        }
        // A null first collection with a non-empty second returns the second as is, without
        // removing duplicates.
        if (collection == null) {
            return (Collection<T>) collection2;
        }
        // A LinkedHashSet first argument is changed in place and returned, and any other type is
        // copied; for example, lists [a,b] and [b,c] give a new set [a,b,c].
        if (collection instanceof LinkedHashSet) {
            ((LinkedHashSet) collection).addAll(collection2);
            collection3 = (Collection<T>) collection;
        }
        else {
            collection3 = new LinkedHashSet<T>(collection);
            collection3.addAll(collection2);
        }
        return collection3;
    }

    public static final ScopeSet<MemberScope> filterScopes(Iterable<? extends MemberScope> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "scopes");
        ScopeSet<MemberScope> memberScopeSet = new ScopeSet<MemberScope>();
        for (Object obj : iterable) {
            MemberScope memberScope = (MemberScope) obj;
            // Skips nulls and the shared EMPTY scope, compared by identity.
            if (memberScope != null && memberScope != MemberScope.Empty.EMPTY) {
                memberScopeSet.add(memberScope);
            }
        }
        return memberScopeSet;
    }
}
