package app.core

import androidx.camera.core.impl.*
import camera.AnalysisUseCase
import camera.CaptureUseCase
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import usecase.TargetKeys.targetClass
import usecase.TargetKeys.targetName

@RunWith(RobolectricTestRunner::class)
class CameraConfigHolderCTest {
    @Test fun c16Defaults() {
        val a = CameraConfigHolder(1).getConfig()
        assertEquals(listOf(G0_2.IMAGE_ANALYSIS, AnalysisUseCase::class.java), listOf(a.c(E0_2.N), a.c(targetClass)))
        val h = CameraConfigHolder(2)
        val c = h.getConfig()
        assertEquals(listOf(G0_2.IMAGE_CAPTURE, CaptureUseCase::class.java), listOf(c.c(E0_2.N), c.c(targetClass)))
        assertTrue((c.c(targetName) as String).startsWith("camera.CaptureUseCase-"))
        val named = CameraConfigHolder(c0_2.i().apply { q(targetName, "n") }, 2)
        assertEquals("n", named.getConfig().c(targetName))
        val copy = CameraConfigHolder.create(named.getConfig())
        assertEquals(CaptureUseCase::class.java, copy.createRequest().u().c(targetClass))
        assertThrows(NullPointerException::class.java) { copy.getConfig() }
        val b = named.b()
        named.getConfig().q(targetName, "m")
        assertTrue(b is U_2 && CameraConfigHolder(1).b() is T_2)
        assertEquals(listOf("n", "m"), listOf(b.config.c(targetName), named.createRequest().u().c(targetName)))
    }

    @Test fun c16WrongTargetClassRejected() {
        val cfg = c0_2.i().apply { q(targetClass, CaptureUseCase::class.java) }
        assertThrows(IllegalArgumentException::class.java) { CameraConfigHolder(cfg, 1) }
        assertThrows(IllegalArgumentException::class.java) { cfg.c(E0_2.N) }
        assertThrows(IllegalArgumentException::class.java) { cfg.c(targetName) }
    }
}
