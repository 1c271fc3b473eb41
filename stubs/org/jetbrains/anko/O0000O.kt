// Stand-in for Anko's image-resource setter, under the name that the obfuscated build calls it by.
package org.jetbrains.anko

import android.widget.ImageView

object O0000O {
    fun O0000O(view: ImageView, resId: Int) = view.setImageResource(resId)
}
