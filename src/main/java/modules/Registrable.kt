package modules

/**
 * Something that registers with the host by naming the modules it brings.
 */
interface Registrable {
    fun createModules(): Array<Module>
}
