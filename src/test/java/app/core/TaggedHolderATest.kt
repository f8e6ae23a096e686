package app.core

import android.content.Intent
import com.google.android.gms.internal.firebase_auth_api.*
import com.google.android.gms.tasks.*
import app.firebase.*
import fidoclient.FidoClient
import fidooptions.RequestOptions
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class TaggedHolderATest {
    @Test
    fun thenMakesTotpSecret() {
        val app = AppInstance.initialize(RuntimeEnvironment.getApplication(), "th", AppOptions("1:2", "k"))
        val h = TaggedHolder(0).also { it.manifold = com.google.firebase.auth.FirebaseAuth.getInstance(app) }
        val s = (h.then(Tasks.forResult(zzahy("KEY", "SHA1", 6, 30, 99L, "ss"))) as Task<*>).result as auth.TotpSecretInfo
        assertEquals(listOf("KEY", "SHA1", 6, 30, 99L, "ss", h.manifold), listOf(s.secretKey, s.hashAlgorithm, s.codeLength, s.codeInterval, s.deadline, s.sessionInfo, s.auth))
        assertThrows(IllegalArgumentException::class.java) { h.then(Tasks.forResult(object : zzahs {})) }
        val e = IllegalStateException()
        assertSame(e, (h.then(Tasks.forException<Any>(e)) as Task<*>).exception)
    }

    @Test
    fun acceptSendsFidoRequest() {
        val fido = FidoClient()
        val sign = fido.call(TaggedHolder(fido, RequestOptions(byteArrayOf(7), "rp"))).result as Intent
        assertEquals("rp", sign.getStringExtra("rpId"))
        assertFalse(fido.call(TaggedHolder(fido, RequestOptions(null, "rp"))).isSuccessful)
    }
}
