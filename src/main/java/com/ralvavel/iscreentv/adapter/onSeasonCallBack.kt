/*
 * Receives the season whose row was clicked in SeasonAdapter.
 */
package com.ralvavel.iscreentv.adapter

import com.melralio.modelmodule.series.SeasonContent

interface onSeasonCallBack {
    fun onSeasonClick(seasonContent: SeasonContent)
}
