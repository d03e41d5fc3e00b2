package app.obvotor.di;

// Holds the component it was created from.
public final class ComponentRef {

	/**
	 * Set only by the constructor, which stores the argument without a null check.
	 */
	public final ObvoTorComponent component;

	public ComponentRef(ObvoTorComponent component) {
		this.component = component;
	}
}
