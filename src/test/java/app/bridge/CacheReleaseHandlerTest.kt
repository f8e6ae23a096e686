/*
 * Checks that CacheReleaseHandler kind 0 destroys a released instance exactly once, that releasing
 * it again fails, and that after kind 1 every cache map is empty.
 */
package app.bridge

import org.junit.*
import org.junit.Assert.*
import org.robolectric.*

@org.junit.runner.RunWith(RobolectricTestRunner::class)
class CacheReleaseHandlerWTest {
    @Test fun releaseThenClear() {
        val c = Cache()
        val r = ArrayList<List<*>>()
        var strong = false
        val f = c.add(Any()).also { c.weakInstances[it]!!.enqueue() }
        // destroy fails if the already-enqueued weak entry was not purged first, and records
        // whether the instance was still strongly held when destroyed.
        val d = object : DestroyableInstance { override fun destroy() { check(!strong && f !in c.weakInstances); strong = c.strongInstances.containsValue(this) } }
        val id = c.add(d)
        fun h(k: Int) = CacheReleaseHandler(c, k).handleMessage(listOf(id)) { r += it as List<*> }
        h(0)
        assertTrue(strong && id !in c.strongInstances)
        h(0)
        h(1)
        // Only the repeated release replies with an error class name as the first element.
        assertEquals(listOf(null, "IllegalStateException", null), r.map { it[0] })
        assertTrue(listOf(c.instanceIds, c.weakInstances, c.strongInstances, c.referenceIds).all { it.isEmpty() })
    }
}
