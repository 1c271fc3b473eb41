/*
 * One phrase row's text, subtext and highlight; position stays -1 until bound.
 */
package com.mc.cpyr.module_phrase.model

class PhraseItem(
    val text: String?,
    val subText: String?,
    val highlighted: Boolean
) {
    var position: Int = -1
}
