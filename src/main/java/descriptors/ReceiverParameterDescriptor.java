/*
 * Receiver parameter whose substitute returns a receiver value reference and whose getValue
 * returns a Typed value.
 */
package descriptors;

import typesystem.TypeSubstitution;

import app.types.ReceiverValueRef;

import model.binding.Typed;

public interface ReceiverParameterDescriptor extends TypeAliasDescriptor {

    ReceiverValueRef substitute(TypeSubstitution typeSubstitution);

    Typed getValue();
}
