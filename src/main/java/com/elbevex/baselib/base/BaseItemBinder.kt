/*
 * Lets a MultiType item type use a ViewBinding. Row creation asks the subclass for a binding
 * through onBindingView and wraps it in a ViewHolder, and binding forwards each item to
 * onBindView.
 */
package com.elbevex.baselib.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import me.drakeet.multitype.ItemViewBinder

abstract class BaseItemBinder<T, VB : ViewBinding> : ItemViewBinder<T, BaseItemBinder.ViewHolder<VB>>() {
    override fun onBindViewHolder(holder: ViewHolder<VB>, item: T & Any) {
        onBindView(holder, item)
    }

    abstract fun onBindView(vh: ViewHolder<VB>, bean: T)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<VB> {
        return ViewHolder(onBindingView(inflater, parent))
    }

    abstract fun onBindingView(inflater: LayoutInflater,parent: ViewGroup): VB

    /**
     * Keeps the binding so onBindView can reach row views through vb.
     */
    class ViewHolder<R : ViewBinding>(val vb: R) : RecyclerView.ViewHolder(vb.root)
}
