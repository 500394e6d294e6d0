/*
 * Shows each SeasonContent title in a focusable row item and reports clicks through
 * onSeasonCallBack; addAll fills the list that onBindViewHolder and getItemCount read.
 */
package com.ralvavel.iscreentv.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melralio.modelmodule.series.SeasonContent
import com.ralvavel.iscreentv.R

/**
 * The row of season names on the series screen; a click hands the season to the callback.
 */
class SeasonAdapter(private val callBack: onSeasonCallBack) :
    RecyclerView.Adapter<SeasonAdapter.SeasonViewHolder>() {

    private val seasonList = ArrayList<SeasonContent>()

    /**
     * Appends rather than replaces, so calling it twice lists the seasons twice;
     * notifyDataSetChanged then rebinds every row.
     */
    fun addAll(list: ArrayList<SeasonContent>) {
        seasonList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_season, parent, false)
        // Focusable so the D-pad can move along the seasons
        view.isFocusable = true
        return SeasonViewHolder(view)
    }

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        val season = seasonList[position]
        holder.textSeason.text = season.title
        // Set again on every bind, because a recycled holder would otherwise still report the
        // season it showed before.
        holder.itemView.setOnClickListener { callBack.onSeasonClick(season) }
    }

    override fun getItemCount(): Int = seasonList.size

    class SeasonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textSeason: TextView = view.findViewById(R.id.text_season)
    }
}
