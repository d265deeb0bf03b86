/*
 * Turns a flat list of ticket view models into RecyclerView rows of four kinds: header, line,
 * footer and separator. Each item picks its own row kind through getViewType. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder hands the item to that holder's data binding.
 * The item's view type and its view model class must therefore agree, or the cast during binding
 * fails.
 */
package com.gardenor.ccgsocle.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.databinding.ItemTicketFooterBinding
import com.gardenor.ccgsocle.databinding.ItemTicketHeaderBinding
import com.gardenor.ccgsocle.databinding.ItemTicketLineBinding
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketFooterVM
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketHeaderVM
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketLineVM
import com.gardenor.ccgsocle.mvvm.listing.myorders.TicketVM

class OrderTicketAdapter(var items: List<TicketVM>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * These four codes are the only values onCreateViewHolder recognises, and TicketVM.getViewType
     * is expected to return one of them.
     */
    var TYPE_HEADER: Int
    val TYPE_FOOTER: Int
    val TYPE_LINE: Int
    val TYPE_LINE_SEPARATOR: Int

    init {
        TYPE_HEADER = 0
        TYPE_FOOTER = 1
        TYPE_LINE = 2
        TYPE_LINE_SEPARATOR = 3
    }


    /**
     * Header, footer and line rows use generated data-binding classes. Separators inflate a plain
     * layout against the parent without attaching to it, which leaves attaching to the
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_HEADER) {
            val itemBinding = ItemTicketHeaderBinding.inflate(LayoutInflater.from(parent.context))
            holder = HeaderViewHolder(itemBinding)
        } else if (viewType == TYPE_FOOTER) {
            val itemBinding = ItemTicketFooterBinding.inflate(LayoutInflater.from(parent.context))

            holder = FooterViewHolder(itemBinding)
        } else if (viewType == TYPE_LINE) {
            val itemBinding = ItemTicketLineBinding.inflate(LayoutInflater.from(parent.context))
            holder = LineViewHolder(itemBinding)
        } else if (viewType == TYPE_LINE_SEPARATOR) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_separator, parent, false)
            holder = SeparatorViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ticket_separator, parent, false)
            holder = SeparatorViewHolder(view)
        }
        return holder
    }

    /**
     * The holder's class decides the cast. A TicketHeaderVM whose getViewType returned 2 would
     * reach a LineViewHolder and throw ClassCastException. Separator holders match no branch and
     * receive no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
         val vm: TicketVM = items[position]
        if(holder is HeaderViewHolder) {
            holder.bind(vm as TicketHeaderVM)
        }
        else if(holder is FooterViewHolder) {
            holder.bind(vm as TicketFooterVM)
        }
        else if(holder is LineViewHolder) {
            holder.bind(vm as TicketLineVM)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The row kind comes from the item itself, so one list can mix header, line, footer and
        // separator entries in any order.
        return items[position].getViewType()
    }


    inner class HeaderViewHolder(var itemBinding: ItemTicketHeaderBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: TicketHeaderVM) {
            itemBinding.viewModel = item
        }
    }

    inner class LineViewHolder(var itemBinding: ItemTicketLineBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: TicketLineVM) {
            itemBinding.viewModel = item
        }
    }

    inner class FooterViewHolder(var itemBinding: ItemTicketFooterBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: TicketFooterVM) {
            itemBinding.viewModel = item
        }
    }

    inner class SeparatorViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)

}
