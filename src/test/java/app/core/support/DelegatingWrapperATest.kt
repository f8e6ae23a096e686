package app.core.support

import android.content.Intent
import app.firebase.*
import com.google.android.gms.tasks.*
import com.google.firebase.auth.FirebaseAuth
import G3.TokenResult
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import service.MessagingService

@RunWith(RobolectricTestRunner::class)
class DelegatingWrapperATest {
    @Test
    fun thenReadsRegistrationReply() {
        val reply = MessagingService.reply(Intent().putExtra("sender", "s").putExtra("appid", "i").extras)
        assertEquals("i:s", DelegatingWrapper(0).then(Tasks.forResult(reply)))
        assertThrows(java.io.IOException::class.java) { DelegatingWrapper(0).then(Tasks.forResult(reply.apply { clear() })) }
    }

    @Test
    fun thenKind9ExchangesIdToken() {
        val app = AppInstance.initialize(RuntimeEnvironment.getApplication(), "dw", AppOptions("1:2", "k"))
        fun then() = ((DelegatingWrapper(H3.UserImpl("dw", "u", null), 9).then(Tasks.forResult(TokenResult("tok"))) as Task<*>).result as TokenResult).token
        assertEquals("tok@dw", then())
        FirebaseAuth.getInstance(app).setTenantId("t")
        assertEquals("tok@dw/t", then())
    }
}
