/*
 * Narrows newBuilder so its builders produce ExtendedFunctionDescriptor instances.
 */
package app.descriptors;

public interface ExtendedFunctionDescriptor extends FunctionDescriptor {
    @Override
    Builder<? extends ExtendedFunctionDescriptor> newBuilder();
}
