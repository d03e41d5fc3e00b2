/*
 * Returns a registrar's components in their original order, replacing each named one with a copy
 * whose factory is a TraceSectionWrapper; unnamed components pass through unchanged.
 */
package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import components.Component;
import components.ComponentRegistrarProcessor;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {

  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {

    final var wrappedComponents = new ArrayList<Component<?>>();
    for (Component<?> component: componentRegistrar.getComponents()){
      String name =  component.name;
      if (name != null) {
        TraceSectionWrapper delegate = new TraceSectionWrapper(name, component);
        // All other fields are copied as they are; the wrapper holds the original component, so
        // create still reaches the original factory.
        component = new Component<>(name, component.b, component.c, component.d, component.e, delegate, component.g);
      }
      wrappedComponents.add(component);
    }
    return wrappedComponents;
  }
}
