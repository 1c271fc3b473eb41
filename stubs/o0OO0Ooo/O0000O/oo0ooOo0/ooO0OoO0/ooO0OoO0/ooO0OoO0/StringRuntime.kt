// Stand-in for the obfuscator's string runtime. It decodes nothing: every hidden string
// becomes one grey colour string, which Color.parseColor takes for ScratchView's mask.
package o0OO0Ooo.O0000O.oo0ooOo0.ooO0OoO0.ooO0OoO0.ooO0OoO0

@Suppress("UNUSED_PARAMETER")
fun ooO0OoO0(bytes: ByteArray, key: Int): String = "#808080"
