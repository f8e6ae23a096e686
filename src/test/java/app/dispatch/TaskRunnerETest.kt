package app.dispatch

import activity.*
import android.net.Uri
import android.view.View
import app.loader.EngineLoader
import channels.StreamSink
import emoji.FontMetadataLoader
import emoji.FontMetadataLoader.*
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.platform.o_2
import java.io.File
import java.nio.ByteBuffer
import metadata.EmojiMetadata
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import prefs.PreferencesQueue
import wrappers.InitTask

@RunWith(RobolectricTestRunner::class)
class TaskRunnerETest {
    val ctx = RuntimeEnvironment.getApplication()
    fun run(p: Any?, k: Int) = TaskRunner(p, k).run()
    fun file(b: ByteArray) = Uri.fromFile(File.createTempFile("fnt", "", ctx.cacheDir).apply { writeBytes(b) })

    // font: 'meta' table, 'Emji' entry d
    fun font(vararg d: Byte) = file(ByteBuffer.allocate(56 + d.size).apply {
        intArrayOf(0x10000, 0x10000, 0, 0x6D657461, 0, 28, 28 + d.size, 1, 0, 0, 1, 0x456D6A69, 28, d.size).forEach { putInt(it) }
    }.put(d).array())

    fun load(code: Int, uri: Uri, clear: Boolean = false) = mutableListOf<Any?>().also { out ->
        val l = FontMetadataLoader(ctx, { arrayOf(FontInfo(uri, code)) }, object : FontMetadataLoader.Callback {
            override fun onLoaded(m: EmojiMetadata) { out += m }
            override fun onFailed(e: Throwable) { out += e.message }
        })
        if (clear) l.cleanUp()
        run(l, 18)
    }

    var n = 0

    @Test fun pendingOnce() {
        val p = PendingRunner().apply { pending = Runnable { n++ } }
        run(p, 5); run(p, 5)
        assertEquals(1, n); assertNull(p.pending)
    }

    @Test fun reportOnce() {
        val r = ReportNotifier { n++ }
        run(r, 6); run(r, 6)
        assertEquals(1, n)
    }

    @Test fun viewsHidden() {
        val c = o_2(); val v = View(ctx)
        c.views[1] = v
        run(c, 8)
        assertEquals(View.GONE, v.visibility)
    }

    @Test fun fontsPrefetched() {
        val jni = FlutterJNI().apply { loadLibrary() }
        run(InitTask(EngineLoader(jni)), 9)
        assertTrue(jni.fontManagerPrefetched)
    }

    @Test fun emojiLoaded() {
        val m = load(0, font(7, 8)).single() as EmojiMetadata
        assertNotNull(m.typeface); assertEquals(listOf<Byte>(7, 8), List(2) { m.metadataList[it] })
    }

    @Test fun emojiFailures() {
        assertEquals(listOf("fetchFonts result is not OK. (1)"), load(1, font()))
        assertEquals(listOf("Unable to open file."), load(0, Uri.parse("file:///none")))
        assertEquals(listOf("Cannot read metadata."), load(0, file(ByteArray(12))))
        assertEquals(listOf<Any>(), load(0, font(), clear = true))
    }

    @Test fun queueSaved() {
        val prefs = ctx.getSharedPreferences("q", 0)
        run(PreferencesQueue(prefs, "k", ",").apply { queue += "a"; queue += "b" }, 10)
        assertEquals("a,b,", prefs.getString("k", null))
    }

    @Test fun sinkNull() {
        val got = mutableListOf<Any?>(1)
        run(StreamSink { got[0] = it }, 99)
        assertNull(got[0])
    }
}
