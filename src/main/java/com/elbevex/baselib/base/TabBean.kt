package com.elbevex.baselib.base

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** One tab of a TabVp2View: its page, its colour and its title. */
class TabBean(val fragment: Fragment, @ColorRes val color: Int, @StringRes val title: Int)
