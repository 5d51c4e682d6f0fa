package app.adapter

/** A titled on/off row; [onCheckedChange] gets (this row, the wanted state, the row's position). */
class MyItemSwitchBean(
    val title: String,
    var isChecked: Boolean,
    val onCheckedChange: (MyItemSwitchBean, Boolean, Int) -> Unit
)
