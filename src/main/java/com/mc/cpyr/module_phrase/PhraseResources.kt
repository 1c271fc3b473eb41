package com.mc.cpyr.module_phrase

typealias PhraseIds = R.id
typealias PhraseLayouts = R.layout
typealias PhraseStyles = R.drawable
