/*
 * Shared top-level helpers and Kotlin extensions cover several jobs: starting detail, player and
 * login screens through Intents, building request bodies, formatting lists into display strings,
 * and shortcuts for views and toasts. Request bodies are built as org.json objects, turned into
 * text, and parsed back into Gson JsonObject values. Several helpers read or write PreferenceUtil
 * state, such as the subscription flag, tokens and the VAST flag, so their results depend on what
 * was stored before the call. openContent decides whether the user may open an item, then routes
 * through openDetailsActivity to the video or series details screen. Player openers wrap content
 * in a VideoContent or SeriesContent placed in a Bundle under a fixed key.
 */
package com.ralvavel.iscreentv.extension

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melralio.modelmodule.category.Contents
import com.melralio.modelmodule.details.VideoDetailsResponse
import com.melralio.modelmodule.others.Cast
import com.melralio.modelmodule.others.Genres
import com.melralio.modelmodule.others.HorizontalThumbnails
import com.melralio.modelmodule.others.VerticalThumbnails
import com.melralio.modelmodule.profile.ProfileData
import com.melralio.modelmodule.series.EpisodeItem
import com.melralio.modelmodule.series.SeasonContent
import com.ralvavel.iscreentv.R
import com.ralvavel.iscreentv.activity.LoginActivity
import com.ralvavel.iscreentv.activity.SeriesDetailsActivity
import com.ralvavel.iscreentv.activity.VideoDetailsActivity
import com.ralvavel.iscreentv.activity.player.SeriesPlayerActivity
import com.ralvavel.iscreentv.activity.player.VideoPlayerActivity
import com.ralvavel.iscreentv.pojo.SeriesContent
import com.ralvavel.iscreentv.pojo.VideoContent
import com.ralvavel.iscreentv.utils.JWTUtils
import com.ralvavel.iscreentv.utils.PreferenceUtil

import es.dmoral.toasty.Toasty

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Matching is exact and case-sensitive. Any type other than "video" or "series" starts nothing.
 */
fun Context.openDetailsActivity(contentId: String, type: String) {
    if (type == "video") {
        // this is video
        openVideoDetailsActivity(contentId)
    } else if (type == "series") {
        //this is series
        openSeriesDetailsActivity(contentId)
    }
}

fun Context.openContent(
    isPremium: Boolean,
    isTvod: Boolean,
    contentId: String,
    type: String,
    alertDialog: AlertDialog
) {
    // Free items that are not TVOD always open. Free TVOD items open for subscribers and otherwise
    // start the TVOD purchase flow with the given dialog. Premium items open only for subscribers;
    // otherwise just an error toast is shown. For example, isPremium=false, isTvod=true and not
    // subscribed leads to openTvodContent.
    if (!isPremium) {
        /* content is free
         open contain*/
        if (isTvod) {
            //check for subscription
            if (PreferenceUtil.isSubscribed) {
                //has subscription
                openDetailsActivity(contentId, type)
            } else {
                // try to buy content with tvod
                TvoidCheckObject.openTvodContent(this, contentId, type, alertDialog)
            }
        } else {
            // open free content
            openDetailsActivity(contentId, type)
        }
    } else {
        // content is premium
        if (PreferenceUtil.isSubscribed) {
            //has subscription
            openDetailsActivity(contentId, type)
        } else {
            // try to buy subscription
            showErrorToast(resources.getString(R.string.buy_subscription))
        }
    }

}

// this method return videoPlayer needed header option
fun getHeaders(): Map<String, String>? {
    // A new map holding the Referer and Origin headers is built on every call, so the nullable
    // return type is never null here.
    val params = HashMap<String, String>()
    params.put("Referer", "https://streaming.example/")
    params.put("Origin", "https://streaming.example")
    return params
}

fun getFavouriteAddContentJson(id: String): JsonObject {
    val parentObject = JSONObject()
    try {
        // If put throws, the error is only printed and an object without contentId is returned.
        parentObject.put("contentId", id)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    // Writing the object out as text and parsing it again turns it into Gson's JsonObject type.
    // The cast holds because the text is always a JSON object. The body builders below use the
    // same round trip.
    return JsonParser().parse(parentObject.toString()) as JsonObject
}

// get clicked season position index
fun getSeasonIndexPosition(seasonList: List<SeasonContent>, indexId: Int): Int {
    // The whole list is scanned, so the last matching index wins. A miss returns 0, the same as a
    // match at the first position. For example, ids [5,7,9] give 1 for indexId 7 and 0 for indexId
    // 4.
    var index = 0
    for ((i, season) in seasonList.withIndex()) {
        if (season.id == indexId) {
            index = i
        }
    }
    return index
}

// get clicked episode position index
fun getEpisodeIndexPosition(episodeList: List<EpisodeItem>, indexId: Int): Int {
    // This uses the same last-match rule as the season lookup, and an absent id likewise returns
    // 0.
    var index = 0
    for ((i, episode) in episodeList.withIndex()) {
        if (episode.id == indexId) {
            index = i
        }
    }
    return index
}

// open new activity for video details based on there id
fun Context.openVideoDetailsActivity(id: String) {
    val intent = Intent(this, VideoDetailsActivity::class.java)
    // The id travels as a String under "details_id", the same key the series details screen uses.
    intent.putExtra("details_id", id)
    startActivity(intent)

}

fun Context.openVideoPlayerActivity(any: Any, isTrailer: Boolean = false) {
    // Only VideoDetailsResponse and SeasonContent are handled, each in its own independent check.
    // Any other argument starts nothing.
    if (any is VideoDetailsResponse) {
        //open a video player for video
        val intent = Intent(this, VideoPlayerActivity::class.java)
        // The id!! and toInt() calls throw if the id is null or not numeric. Skip flags are off,
        // durations are zero, and the season and series ids are empty for a single video.
        val videoDetails = VideoContent(
            contentId = any.id!!.toInt(),
            trailerPath = any.trailerPath,
            vimeoPath = any.path,
            title = any.title,
            isTrailer = isTrailer,
            isSkipIntro = false,
            isSkipOutro = false,
            isWatermark = any.isWatermark,
            introDuration = 0L,
            endIntroDuration = 0L,
            outroDuration = 0L,
            seasionId = "",
            seriesId = ""
        )
        val bundle = Bundle()
        // The player receives the content only through the "VIDEO_DETAILS" serializable extra.
        bundle.putSerializable("VIDEO_DETAILS", videoDetails)
        intent.putExtras(bundle)
        startActivity(intent)
    }
    if (any is SeasonContent) {
        //open video player for series
        val videoDetails = any
        val intent = Intent(this, VideoPlayerActivity::class.java)
        // Unlike the video branch, the watermark is always on and the Int id is used as it is.
        val videoContent = VideoContent(
            contentId = videoDetails.id,
            trailerPath = videoDetails.trailerPath,
            vimeoPath = videoDetails.path,
            title = videoDetails.title,
            isTrailer = isTrailer,
            isSkipIntro = false,
            isSkipOutro = false,
            isWatermark = true,
            introDuration = 0L,
            endIntroDuration = 0L,
            outroDuration = 0L,
            seasionId = "",
            seriesId = ""
        )
        val bundle = Bundle()
        bundle.putSerializable("VIDEO_DETAILS", videoContent)
        intent.putExtras(bundle)
        startActivity(intent)

    }
}

// it will return video check current time
fun getVideoTimeJsonObject(contentId: Long, duration: Long): JsonObject {
    val parentObject = JSONObject()
    try {
        parentObject.put("content_id", contentId)
        // The body carries content_id, the literal type "video" and the playback time passed in as
        // duration.
        parentObject.put("type", "video")
        parentObject.put("time", duration)

    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return JsonParser().parse(parentObject.toString()) as JsonObject
}

// it will return series time check current time
fun getSeriesTimeJsonObject(
    seriesId: Long,
    seasionId: Long,
    episodeId: Long,
    duration: Long
): JsonObject {
    val parentObject = JSONObject()
    try {
        // For series, content_id holds the series id, and season_id and episode_id pin the exact
        // episode.
        parentObject.put("content_id", seriesId)
        parentObject.put("season_id", seasionId)
        parentObject.put("type", "series")
        parentObject.put("episode_id", episodeId)
        parentObject.put("time", duration)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return JsonParser().parse(parentObject.toString()) as JsonObject
}

// this will return series content list from there series detail
fun getSeriesContentList(
    list: List<EpisodeItem>,
    seriesId: String,
    seasonId: String
): List<VideoContent> {
    // One VideoContent is built per episode, in list order, so an episode's list index equals its
    // playlist index. Skip flags and durations are copied from each episode, trailer fields are
    // cleared, and the given season and series ids are stamped on every item.
    val contentList = mutableListOf<VideoContent>()
    for (episode in list) {
        val videoContent = episode.run {
            VideoContent(
                contentId = id,
                title = title,
                vimeoPath = path,
                trailerPath = "",
                isTrailer = false,
                isSkipIntro = intro,
                isSkipOutro = outro,
                isWatermark = isWatermark,
                introDuration = introDuration,
                endIntroDuration = endIntroDuration,
                outroDuration = outroDuration,
                seasionId = seasonId,
                seriesId = seriesId
            )
        }
        contentList.add(videoContent)
    }
    return contentList
}

fun getRefreshTokenData(): JsonObject {
    val parentObject = JSONObject()
    try {
        // getRefreshToken builds the same token body in a shorter way.
        parentObject.put("token", PreferenceUtil.refreshToken.toString())
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return JsonParser().parse(parentObject.toString()) as JsonObject
}

// this method will return list of artist name with comma saparated
fun getArtistForAnalytics(casts: List<Cast>): String {
    // Names are joined with commas, and the last name gets three trailing spaces. For example,
    // ["A","B"] gives "A,B   ", and an empty list gives "".
    val stringBuilder = StringBuilder()
    for ((index, cast) in casts.withIndex()) {
        if (index == casts.size - 1) {
            stringBuilder.append("${cast.name}" + "   ")
        } else {
            stringBuilder.append("${cast.name}" + ",")
        }
    }

    return "$stringBuilder"
}

//it will return tvod content json object
fun getTvodContentJson(contentId: Long): JsonObject {
    val parentObject = JSONObject()
    val jsonObject = JsonObject()
    try {
        parentObject.put("content_id", contentId)
    } catch (e: JSONException) {
        e.printStackTrace()
    }
    return JsonParser().parse(parentObject.toString()) as JsonObject
}

//this will return subscription information
fun Context.getSubscriptionInformation(): ProfileData {
    var gson = Gson()
    // The currently stored API token is decoded by JWTUtils, and the resulting JSON is mapped by
    // Gson onto ProfileData. After logout clears the token, the result reflects the empty value.
    val decoded = JWTUtils.decoded(PreferenceUtil.apiToken)
    var jsonInString = decoded
    return gson.fromJson(jsonInString, ProfileData::class.java)
}

// Open Series Video Playerx
fun Context.openSeriesVideoPlayer(seriesContent: SeriesContent) {
    val intent = Intent(this, SeriesPlayerActivity::class.java)
    val bundle = Bundle()
    // The whole SeriesContent is passed as a serializable extra under "series_details".
    bundle.putSerializable("series_details", seriesContent)
    intent.putExtras(bundle)
    startActivity(intent)
}

//Open new Activity
fun <T> Context.openNewActivity(activityClass: Class<T>) {
    val intent = Intent(this, activityClass)
    startActivity(intent)
}

//this method will ge item position from there list
fun Context.findIndex(item: EpisodeItem, episodeList: List<EpisodeItem>): Int {
    // indexOf compares with equals and returns -1 when the item is absent, unlike
    // getEpisodeIndexPosition, which returns 0.
    return episodeList.indexOf(item)
}

// open new activity for series details based on there id
fun Context.openSeriesDetailsActivity(id: String) {
    val intent = Intent(this, SeriesDetailsActivity::class.java)
    intent.putExtra("details_id", id)
    startActivity(intent)
}

// show generes list if content have many of them
fun showGeners(generList: ArrayList<Genres>, genreText: AppCompatTextView) {
    // Genres are joined with "  |  ", and the last one gets three trailing spaces. The text is
    // written straight into the view, while showGenre returns the same string instead.
    val stringBuilder = StringBuilder()
    for ((index, genre) in generList.withIndex()) {
        if (index == generList.size - 1) {
            stringBuilder.append("${genre.name}" + "   ")
        } else {
            stringBuilder.append("${genre.name}" + "  |  ")
        }
    }
    genreText.text = "$stringBuilder"
}

//this will return stored refres token data
fun getRefreshToken(): JsonObject {
    // run returns the result of put, which is the same JSONObject, so toString yields the full
    // body.
    return JsonParser().parse(JSONObject().run {
        put("token", PreferenceUtil.refreshToken.toString())
    }.toString()) as JsonObject
}

//this will return percent of screen width
fun getWidthInPercent(context: Context, percent: Int): Int {
    val displayMetrics = context.resources.displayMetrics
    // Multiplying before dividing means the integer result is truncated only once. For example,
    // 1920 px at 33 percent gives 63360 / 100 = 633.
    return (displayMetrics.widthPixels * percent) / 100
}

//this will return percent of screen height
fun getHeightInPercent(context: Context, percent: Int): Int {
    val displayMetrics = context.resources.displayMetrics
    return (displayMetrics.heightPixels * percent) / 100
}

// create dummy content object for load more item
fun getHorizontalLastItem(categoryId: Int, title: String): Contents {
   // This builds a placeholder card for loading more items. isLastItem marks it, its position is
   // 100, and it has a single horizontal thumbnail.
   val list = arrayListOf<HorizontalThumbnails>()
    list.add(
        HorizontalThumbnails(1,"images/v24WJJu3aj3INSTJK7EC.png","",true,"video","nothing")
    )
    return Contents( categoryId = categoryId.toLong(),
        title = title,
        contentType = "video",
        path = "",
        isWatermark = false,
        isSkipIntro = false,
        position = 100,
        thumbnails = "",
        verticalThumbnails = ArrayList(),
        horizontalThumbnails = list,
        isLastItem = true,
        isVertical = false )
}
// create dummy object for load more fuction
fun getVerticalLastItem(categoryId: Int, title: String): Contents {
    // This is the vertical counterpart: isVertical is true and the only thumbnail sits in the
    // vertical list.
    val list = arrayListOf<VerticalThumbnails>()
    list.add(
        VerticalThumbnails(
            1, "images/tdFXHhW0znZzbeaHanPa.png", "",
            true, "video", "nothing"
        )
    )
    return Contents( categoryId = categoryId.toLong(),
        title = title,
        contentType = "video",
        path = "",
        isWatermark = false,
        isSkipIntro = false,
        position = 100,
        thumbnails = "",
        verticalThumbnails = list,
        horizontalThumbnails = arrayListOf(),
        isLastItem = true,
        isVertical = true )
}

//Get FiraBase SubscriptionExpier Date
fun getFirebaseSubscriptionExpireDate(firebaseDate: String): Boolean {
    // Both dates are written in the same yyyy-MM-dd pattern, so comparing the strings follows date
    // order. The result is true when the expiry date is today or earlier, and false only when it
    // is after today. Parsing throws if the input does not match the pattern, and the default time
    // zone decides what "today" is.
    val dateOld = "yyyy-MM-dd"
    val sdfOld: SimpleDateFormat = SimpleDateFormat(dateOld)
    val date1: Date = sdfOld.parse(firebaseDate)
    val firbaseExpireDate = sdfOld.format(date1)
    Timber.d("Data is $firbaseExpireDate")
    val todayDate: String = sdfOld.format(Date())
    Timber.d("Current data is $todayDate")
    return if (firbaseExpireDate.compareTo(todayDate) > 0) {
        Timber.d("Subscription data is getter then current date")
        false
    } else if (firbaseExpireDate.compareTo(todayDate) < 0) {
        Timber.d("Subscription data is lower then current date")
        true
    } else {
        Timber.d("Both dates are equal")
        true
    }
}


//Set view visibility to gone

fun View.gone() {
    visibility = View.GONE
}

//Context extensions

fun Context.showToast(@StringRes stringRes: Int, duration: Int = Toast.LENGTH_SHORT) =
    showToast(getString(stringRes), duration)

/**
 * The string-resource overload resolves the text and then delegates here.
 */
fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, duration).show()

fun Context.showSuccessToast(message: String) {
    // The toast uses the application context, a short duration and the icon flag off; the error
    // toast matches.
    Toasty.success(applicationContext, message, Toast.LENGTH_SHORT, false).show()
}

fun Context.showErrorToast(message: String) {
    Toasty.error(applicationContext, message, Toast.LENGTH_SHORT, false).show()
}

//Vas ad SHow
fun isVastAdShow(): Boolean {
    // Ads are shown only when the VAST flag is set and the user is not subscribed.
    if (PreferenceUtil.isVastShow && !PreferenceUtil.isSubscribed) {
        return true
    }
    return false
}

// logout app
fun Context.logout() {
    // Login, subscription, ids, tokens and ad settings are reset, and Firebase and Google are
    // signed out. LoginActivity then starts with NEW_TASK and CLEAR_TASK, which must be combined
    // to remove the existing back stack.
    PreferenceUtil.isLogin = false
    PreferenceUtil.isSubscribed = false
    PreferenceUtil.userId = ""
    PreferenceUtil.apiToken = ""
    PreferenceUtil.refreshToken = ""
    FirebaseAuth.getInstance().signOut()
    PreferenceUtil.isVastShow = false
    PreferenceUtil.vastTag = ""
    PreferenceUtil.clearData.apply()
    val gsc = GoogleSignIn.getClient(applicationContext, GoogleSignInOptions.DEFAULT_SIGN_IN)
    gsc.signOut()
    val intent = Intent(applicationContext, LoginActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
}

//this will return video  genre category
fun showGenre(generList: ArrayList<Genres>): String {
    val stringBuilder = StringBuilder()
    for ((index, genre) in generList.withIndex()) {
        if (index == generList.size - 1) {
            stringBuilder.append("${genre.name}" + "   ")
        } else {
            stringBuilder.append("${genre.name}" + "  |  ")
        }
    }
    return "$stringBuilder"
}

//Get content type
fun getContentType(type: String): Int {
    // "video" maps to 0 and "series" to 3; any other value also yields 0.
    var content = 0
    if (type == "video") {
        content = 0
    } else if (type == "series") {
        content = 3
    }

    return content
}


//Views extension

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * This sets GONE, the same as gone(), not INVISIBLE, so the view also gives up its layout space.
 */
fun View.hide() {
    visibility = View.GONE
}
