package app.adapter

/** A row of an icon and a label, with an optional tap action. */
class BasicInforLookBean(val imageRes: Int, val text: String, val onClick: (() -> Unit)? = null)
