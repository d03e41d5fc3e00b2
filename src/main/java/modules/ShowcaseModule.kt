package modules

/** The module the showcase's dependencies are built from (app.navigation3.ShowcaseComponentImpl): it holds no state. */
class ShowcaseModule
