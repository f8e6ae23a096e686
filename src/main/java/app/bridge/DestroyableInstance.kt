/*
 * An instance that releases what it holds when destroy is called.
 */
package app.bridge

interface DestroyableInstance {
    fun destroy()
}
