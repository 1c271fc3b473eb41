package com.mc.cpyr.module_scratchers

typealias ScratchStyleable = R.styleable
