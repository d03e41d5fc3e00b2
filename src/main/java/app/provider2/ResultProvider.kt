/*
 * Declares a single-method contract that yields a CmsRenderViewModel result.
 */
package app.provider2

interface ResultProvider {
    fun provideResult(): CmsRenderViewModel
}
