/*
 * Holds optional fragment and activity references that every message type inherits. The secondary
 * constructor fills only activity.
 */
package app.message

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Base of every message on the bus: the receiver runs the work in the sender's fragment, else its
 * activity, when given.
 */
open class MoudleMsg<T>(open var fragment: Fragment? = null, var activity: FragmentActivity? = null) {
    constructor(activity: FragmentActivity?) : this(null, activity)
}
