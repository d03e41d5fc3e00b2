package app.fenranix.di

/**
 * Gives callers access to the FenraNixComponent instance.
 */
interface ComponentProvider {
  fun getFenraNixComponent(): FenraNixComponent
}
