/*
 * Describes a callable function through boolean modifier queries and through links to its
 * original, base and overridden descriptors, and supports type substitution. Modified variants
 * come from the nested Builder: its setters each return the builder so calls chain until build()
 * produces the descriptor.
 */
package app.descriptors;

import typesystem.Kind;
import typesystem.Name;
import typesystem.TypeSubstitutor;
import annotations.Annotations;
import sources.SourceElement;

import java.util.Collection;
import java.util.List;

public interface FunctionDescriptor extends CallableDescriptor {
    boolean isHidden();

    boolean isInline();

    boolean isInfix();

    boolean isOperator();

    FunctionDescriptor getOriginal();

    @Override
    DeclarationDescriptor getContainingDeclaration();

    /**
     * Applies the substitutor to this function's types and returns the resulting function
     * descriptor.
     */
    FunctionDescriptor substitute(TypeSubstitutor substitutor);

    /**
     * Overridden descriptors are typed as function descriptors here.
     */
    @Override
    Collection<? extends FunctionDescriptor> getOverriddenDescriptors();

    /**
     * @return true if the function is a suspending function
     */
    boolean isSuspend();

    boolean isTailrec();

    FunctionDescriptor getBaseDescriptor();

    boolean isExternal();

    /**
     * Every setter returns Builder<D> so calls chain, and build() yields the descriptor type D
     * that the implementation fixes.
     */
    public interface Builder<D extends FunctionDescriptor> {
        Builder<D> reset();
        Builder<D> setValueParameters(List<ValueParameterDescriptor> parameters);
        D build();
        Builder<D> setCopyOverrides();
        Builder<D> setOwner(CallableDescriptor owner);
        Builder<D> setTypeParameters(TypeParameterList typeParameters);
        Builder<D> setVisibility(Modifier visibility);
        Builder<D> makeHidden();
        <V> Builder<D> putUserData(Attributes.Key<V> key, V value);
        Builder<D> setModality(Modifier modality);
        Builder<D> setSubstitution(Substitution substitution);
        Builder<D> setContainingDeclaration(DeclarationDescriptor containingDeclaration);
        Builder<D> setOriginal(CallableDescriptor.Original o);
        Builder<D> setName(Name name);
        Builder<D> makeSuspend();
        Builder<D> setAnnotations(Annotations annotations);
        Builder<D> setSuspend(boolean suspend);
        Builder<D> setParameters(List<ParameterDescriptor> parameters);
        Builder<D> setSource(SourceElement source);
        Builder<D> setKind(Kind kind);
        Builder<D> makeCopy();
    }
    /**
     * Entry point for the Builder; subinterfaces such as ExtendedFunctionDescriptor narrow its D.
     */
    Builder<? extends FunctionDescriptor> newBuilder();
}
