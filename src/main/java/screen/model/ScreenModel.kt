/*
 * Groups the six sub-models that together describe one screen.
 */
package screen.model

interface ScreenModel {
    val headerModel: HeaderModel
    val bodyModel: BodyModel
    val footerModel: FooterModel
    val dialogModel: DialogModel
    val actionModel: ActionModel
    val navigationModel: NavigationModel
}
