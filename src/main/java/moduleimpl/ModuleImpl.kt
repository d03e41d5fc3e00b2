package moduleimpl

import modules.Module

/**
 * The module androidx.compose.runtime.a_2 registers: it brings nothing beyond being one.
 */
class ModuleImpl : Module
