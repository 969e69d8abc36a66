package com.norbenix.linfder.adapter

import androidx.recyclerview.widget.RecyclerView

// recyclerview 1.1 has no absoluteAdapterPosition; without nested adapters it is adapterPosition
internal val RecyclerView.ViewHolder.absoluteAdapterPosition: Int get() = adapterPosition
