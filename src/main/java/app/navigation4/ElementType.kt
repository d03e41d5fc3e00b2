package app.navigation4

/** What a screen component reports as its element: the holder of the component itself (ScreenComponent.getElementType). */
typealias ElementType = DetailHolder
