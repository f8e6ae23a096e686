package app.bridge

import app.firebase.core.*
import com.google.android.gms.tasks.TaskCompletionSource
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class DispatchTaskATest {
    private fun init(o: FirebaseOptionsMessage?) =
        TaskCompletionSource<Any?>().also { DispatchTask(CorePlugin(RuntimeEnvironment.getApplication()), o, "dt", it, 15).run() }.task

    @Test
    fun initialisesApp() {
        val m = init(FirebaseOptionsMessage(apiKey = "k", appId = "1:2", authDomain = "a.b")).result as Map<*, *>
        assertEquals(listOf("dt", appcore.AppInstance.getInstance("dt").options, "a.b"), listOf(m["name"], m["options"], m["authDomain"]))
    }

    @Test
    fun requiresApiKeyAndAppId() {
        assertEquals("ApiKey must be set.", init(FirebaseOptionsMessage(appId = "1:2")).exception!!.message)
        assertEquals("ApplicationId must be set.", init(FirebaseOptionsMessage(apiKey = "k")).exception!!.message)
    }
}
