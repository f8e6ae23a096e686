package app.codec

/** Makes the plain codec (no instance cache) shared by the holders. */
class CodecFactory(val kind: Int) : () -> PigeonCodec {
    override fun invoke() = PigeonCodec(null)
}
