package app.fenranix.di

/**
 * Dependency component exposing the edition info repository getter.
 */
interface FenraNixComponent {

  fun getFenraNixRepository(): ItemView
}
