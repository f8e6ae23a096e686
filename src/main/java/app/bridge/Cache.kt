package app.bridge

import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The instance cache shared with the Dart side: identifier by instance, weak and strong references by
 * identifier. The strong reference keeps an instance alive until the Dart side drops it.
 */
class Cache {
    /**
     * Identifiers start at 65536 and only grow, so none is handed out twice. add does not check
     * whether the instance is already cached.
     */
    val instanceIds = WeakHashMap<Any, Long>()
    val weakInstances = HashMap<Long, WeakReference<Any>>()
    val strongInstances = HashMap<Long, Any>()
    val referenceIds = HashMap<Reference<*>, Long>()
    private val queue = ReferenceQueue<Any>()
    private var nextId = 65536L

    fun add(instance: Any): Long {
        val id = nextId++
        val ref = WeakReference(instance, queue)
        instanceIds[instance] = id
        weakInstances[id] = ref
        referenceIds[ref] = id
        strongInstances[id] = instance
        return id
    }

    /** The instance's identifier, its strong reference restored; null if it is not cached. */
    fun identifierOf(instance: Any): Long? {
        releaseFinalized()
        val id = instanceIds[instance] ?: return null
        strongInstances[id] = instance
        return id
    }

    fun getInstance(id: Long): Any? = weakInstances[id]?.get()

    /** Drops the entries of instances already collected. */
    fun releaseFinalized() {
        // poll returns null once the queue is empty, which ends the loop. instanceIds drops its
        // own entries because its keys are weak.
        while (true) referenceIds.remove(queue.poll() ?: return)?.let { weakInstances.remove(it) }
    }
}
