package com.elbevex.baselib.bean

/** Marker item for the "add" cell of the photo and video grids. */
class AddBean : ConfuseBean()
