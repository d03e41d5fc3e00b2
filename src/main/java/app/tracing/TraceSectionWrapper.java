/*
 * Wraps one component's factory so that building that component appears as a named section in
 * Android system traces.
 */
package app.tracing;

import android.os.Trace;

import components.Component;
import components.ComponentContainer;
import components.ComponentFactory;

// Runs the wrapped component's factory inside a trace section named after the component.
public final class TraceSectionWrapper implements ComponentFactory {

  public final String sectionName;
  public final Component delegate;

  public TraceSectionWrapper(
      String sectionName, Component delegate) {
    this.sectionName = sectionName;
    this.delegate = delegate;
  }

  @Override
  public Object create(ComponentContainer container) {
    String sectionName =this.sectionName;
    Component delegate =this.delegate;

    try {
      Trace.beginSection(sectionName);
      return delegate.factory.create(container);
    } finally {
      // Runs in finally so the section is closed even when the factory throws, keeping begin and
      // end calls paired.
      Trace.endSection();
    }
  }
}
