// Stand-in for Anko's ImageView.imageResource property, which sets the image from a resource id.
package org.jetbrains.anko

import android.widget.ImageView

var ImageView.imageResource: Int
    get() = throw UnsupportedOperationException()
    set(value) = setImageResource(value)
