package app.codec

/** Makes the plain codec (no instance cache) shared by the holders. */
class CodecFactory(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> PigeonCodec {
    /**
     * Each call makes a new codec. Without a cache, any other value throws when encoded.
     */
    override fun invoke() = PigeonCodec(null)
}
