/*
 * Marks anything that a single call can switch off.
 */
package util.flag

interface Disableable { fun disable() }
