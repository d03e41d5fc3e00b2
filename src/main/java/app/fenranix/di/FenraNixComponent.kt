/*
 * Exposes the FenraNixRepository to whoever holds this dependency component.
 */
package app.fenranix.di

import app.fenranix.FenraNixRepository

interface FenraNixComponent {

  fun getFenraNixRepository(): FenraNixRepository
}
