/*
 * Image target type that the state presenter reports loading results to.
 */
package app.presenter

import ui.image.target.ImageTarget

interface StateView : ImageTarget
