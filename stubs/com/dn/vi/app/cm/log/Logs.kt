// Stand-in for the app's shared logging module, which no registry serves: hands on to Timber.
package com.dn.vi.app.cm.log

import timber.log.Timber

object Logs {
    fun tag(tag: String): Timber.Tree = Timber.tag(tag)
}
