package app.dispatch

import android.content.Intent
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import service.*

@RunWith(RobolectricTestRunner::class)
class TaskRunnerATest {
    private fun req() = IntentRequest(Intent("R").putExtra("sender", "s"))

    @Test
    fun run11FinishesIntentOnce() {
        val late = req()
        TaskRunner(late, 11).run(); MessagingService.handle(late)
        assertNull(late.taskSource.task.result)
        val done = req()
        MessagingService.handle(done); TaskRunner(done, 11).run()
        assertNotNull(done.taskSource.task.result)
    }

    @Test
    fun run4FinishesOnThrow() {
        val task = com.google.firebase.storage.s_2 { throw IllegalStateException() }
        assertThrows(IllegalStateException::class.java) { TaskRunner(task, 4).run() }
        assertEquals("FAILURE", task.state)
    }
}
