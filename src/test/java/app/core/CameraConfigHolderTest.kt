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
        assertEquals(listOf(CaptureType.IMAGE_ANALYSIS, AnalysisUseCase::class.java), listOf(a.c(UseCaseConfig.N), a.c(targetClass)))
        val h = CameraConfigHolder(2)
        val c = h.getConfig()
        assertEquals(listOf(CaptureType.IMAGE_CAPTURE, CaptureUseCase::class.java), listOf(c.c(UseCaseConfig.N), c.c(targetClass)))
        assertTrue((c.c(targetName) as String).startsWith("camera.CaptureUseCase-"))
        val named = CameraConfigHolder(MutableOptionsBundle.i().apply { q(targetName, "n") }, 2)
        assertEquals("n", named.getConfig().c(targetName))
        val copy = CameraConfigHolder.create(named.getConfig())
        assertEquals(CaptureUseCase::class.java, copy.createRequest().u().c(targetClass))
        assertThrows(NullPointerException::class.java) { copy.getConfig() }
        val b = named.b()
        named.getConfig().q(targetName, "m")
        assertTrue(b is ImageCaptureConfig && CameraConfigHolder(1).b() is ImageAnalysisConfig)
        assertEquals(listOf("n", "m"), listOf(b.config.c(targetName), named.createRequest().u().c(targetName)))
    }

    @Test fun c16WrongTargetClassRejected() {
        val cfg = MutableOptionsBundle.i().apply { q(targetClass, CaptureUseCase::class.java) }
        assertThrows(IllegalArgumentException::class.java) { CameraConfigHolder(cfg, 1) }
        assertThrows(IllegalArgumentException::class.java) { cfg.c(UseCaseConfig.N) }
        assertThrows(IllegalArgumentException::class.java) { cfg.c(targetName) }
    }
}
