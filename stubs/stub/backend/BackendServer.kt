// A stand-in for the app's backend (BuildConfig.BASE_URL), not the real service: a small HTTP
// server on a loopback port that answers every call of ApiService and OtpApiInterface from
// catalogue.json, and serves a short WAV clip it makes itself as the media of every content.
// Billing is not rebuilt: no call makes a user subscribed or buys a TVOD title; only test code
// may change `users`.
package stub.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.sin

/** A signed-in viewer. Only test code may set [subscribed] or add to [tvodPurchases]. */
class BackendUser(val id: String, val phone: String, val name: String, val countryCode: String?) {
    @Volatile
    var subscribed = false

    /** Ids of the TVOD titles this user has bought. */
    val tvodPurchases: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    internal val favourites = LinkedHashSet<Int>()

    /** Watch positions by "type:content_id[:season_id:episode_id]". */
    internal val watchTimes = HashMap<String, Long>()

    /** The episode last watched of each series, as a ContinueWatchResponse. */
    internal val latestEpisodes = HashMap<Int, JsonObject>()
}

class BackendServer {
    /** Users by id, created by the login call. */
    val users: MutableMap<String, BackendUser> = ConcurrentHashMap()

    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private val catalogue: JsonObject = javaClass.getResourceAsStream("/stub/backend/catalogue.json")!!
        .use { JsonParser.parseReader(InputStreamReader(it, Charsets.UTF_8)).asJsonObject }
    private val contents: List<JsonObject> = catalogue.getAsJsonArray("contents").map { it.asJsonObject }
    private val artists: List<JsonObject> = catalogue.getAsJsonArray("artists").map { it.asJsonObject }
        .sortedBy { it["position"].asInt }
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val clip = wav(seconds = 180)
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var base = ""

    private class HttpError(val status: Int, message: String) : Exception(message)

    private class Call(
        val path: List<String>,
        val query: Map<String, String>,
        val body: JsonObject,
        val authorization: String?
    )

    private class Route(val method: String, pattern: String, val handle: (Call) -> JsonElement) {
        val regex = Regex(pattern)
    }

    /** Starts on a free loopback port and returns the base URL, e.g. "http://127.0.0.1:40123/". */
    fun start(): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
        http.executor = executor
        http.createContext("/") { exchange ->
            try {
                serve(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        base = "http://127.0.0.1:${http.address.port}/"
        return base
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    private val routes = listOf(
        Route("POST", "/auth/token") { login(it.body) },
        Route("POST", "/auth/token/refresh") { refresh(it.body) },
        Route("GET", "/payment/api/v1/campaign/promotional/coupon/([^/]+)") { coupon(it.path[0]) },
        Route("GET", "/api/feed") { paged(categories(null), it.page(), 5) },
        Route("GET", "/api/category") { paged(categories(it.query["type"]), it.page(), 3) },
        Route("GET", "/api/channel") { obj("items" to array(ofType("tv").map(::card))) },
        Route("GET", "/api/banner") { banners(it.query["type"]) },
        Route("GET", "/api/v2/content/seemore/([^/]+)") { seeMore(it.path[0], it.page()) },
        Route("GET", "/api/v2/content/album/([^/]+)") { album(it.path[0]) },
        Route("GET", "/api/v2/content/series/([^/]+)") { series(it.path[0]) },
        Route("GET", "/api/v2/content/([^/]+)") { details(content(it.path[0])) },
        Route("GET", "/api/getAllFavorites") { favourites(user(it), it.query["type"], it.page()) },
        Route("POST", "/api/addFavorites") { favourite(user(it), it.body, add = true) },
        Route("POST", "/api/removeFavorites") { favourite(user(it), it.body, add = false) },
        Route("GET", "/api/getFavorites/([^/]+)") { call ->
            val user = user(call)
            val id = content(call.path[0])["id"].asInt
            synchronized(user) { obj("isFavourite" to (id in user.favourites)) }
        },
        Route("GET", "/api/user/location") { call ->
            val code = user(call).countryCode ?: throw HttpError(404, "Unknown location")
            obj("countryCode" to code)
        },
        Route("GET", "/api/v2/profile") { call -> user(call).let { obj("id" to it.id, "name" to it.name) } },
        Route("GET", "/api/v2/packages") { obj("items" to catalogue["packages"]) },
        Route("GET", "/api/payment/online/([^/]+)/sub") { paymentPage(user(it), it.path[0], it.query["productId"]) },
        Route("GET", "/api/payment/online/([^/]+)/unsub") { unsubscribe(user(it)) },
        Route("GET", "/api/artist/popular/list") { paged(artists.map(::artistItem), it.page(), 2) },
        Route("GET", "/api/artist/page/details/([^/]+)") { call ->
            val artist = artist(call.path[0])
            paged(byArtist(artist, call.query["type"]).map(::card), call.page(), 2)
        },
        Route("GET", "/api/artist/page/([^/]+)") { artistDetails(artist(it.path[0])) },
        Route("GET", "/api/v2/search") { call ->
            val title = call.query["title"].orEmpty().trim()
            val found = contents.filter { matches(it, call.query["type"]) && title.isNotEmpty() && it.str("title").contains(title, ignoreCase = true) }
            obj("videos" to paged(found.map(::card), call.page(), 4))
        },
        Route("GET", "/api/content/suggestion") { suggestions(optionalUser(it), it.query["type"]) },
        Route("GET", "/api/content/catchup/([^/]+)") { call ->
            val channel = content(call.path[0])
            obj("id" to channel["id"], "items" to array(ofType("catchup").filter { it["channel"] == channel["id"] }.map(::card)))
        },
        Route("POST", "/track/api/v1/watchTime") { postWatchTime(user(it), it.body) },
        Route("GET", "/track/api/v1/watchTime") { watchTime(user(it), it.query) },
        Route("GET", "/track/api/v1/watchTime/latest") { call ->
            val user = user(call)
            val id = content(call.query["content_id"].orEmpty())["id"].asInt
            synchronized(user) { user.latestEpisodes[id] ?: watched(false, 0L, 0, 0) }
        },
        Route("POST", "/ipn/v1/tvod/checkSub") { call ->
            val user = user(call)
            val id = content(call.body["content_id"]?.asString.orEmpty())["id"].asInt
            obj("data" to obj("status" to (id in user.tvodPurchases)))
        }
    )

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        if (exchange.requestMethod == "GET" && path == "/media/clip.wav") return sendClip(exchange)
        if (exchange.requestMethod == "GET" && path.startsWith("/pay/")) return sendPaymentPage(exchange)
        var status = 200
        val json: JsonElement = try {
            val (route, match) = routes.firstNotNullOfOrNull { r ->
                r.regex.matchEntire(path)?.takeIf { r.method == exchange.requestMethod }?.let { r to it }
            } ?: throw HttpError(404, "No such endpoint")
            val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = if (text.isBlank()) JsonObject() else try {
                JsonParser.parseString(text).asJsonObject
            } catch (e: Exception) {
                throw HttpError(400, "Malformed JSON body")
            }
            route.handle(Call(match.groupValues.drop(1), query(exchange.requestURI.rawQuery), body,
                exchange.requestHeaders.getFirst("Authorization")))
        } catch (e: HttpError) {
            status = e.status
            obj("message" to e.message)
        } catch (e: RuntimeException) {
            status = 500
            obj("message" to e.toString())
        }
        val bytes = gson.toJson(json).replace("{base}", base).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun query(raw: String?): Map<String, String> =
        raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split("=", limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun Call.page(): Int {
        val page = query["page"] ?: return 1
        return page.toIntOrNull()?.takeIf { it >= 1 } ?: throw HttpError(400, "Bad page")
    }

    // Accounts and tokens

    private fun login(body: JsonObject): JsonElement {
        val phone = body["phone"]?.asString?.filter { it.isDigit() }.orEmpty()
        if (phone.isEmpty()) throw HttpError(400, "Phone number required")
        val user = synchronized(users) {
            users.values.firstOrNull { it.phone == phone } ?: run {
                val country = catalogue.getAsJsonArray("countries").map { it.asJsonObject }
                    .filter { phone.startsWith(it.str("dial")) }.maxByOrNull { it.str("dial").length }
                BackendUser((users.size + 1).toString(), phone, body["name"]?.asString ?: phone, country?.str("code"))
                    .also { users[it.id] = it }
            }
        }
        return tokens(user)
    }

    private fun refresh(body: JsonObject): JsonElement {
        val id = refreshTokens[body["token"]?.asString.orEmpty()] ?: throw HttpError(401, "Invalid refresh token")
        return tokens(users.getValue(id))
    }

    /** A JWT whose payload carries the user's current subscription state, and a refresh token. */
    private fun tokens(user: BackendUser): JsonObject {
        val payload = obj(
            "id" to user.id,
            "subscribe" to user.subscribed,
            "isTVOD" to user.tvodPurchases.isNotEmpty(),
            "exp" to System.currentTimeMillis() / 1000 + 3600
        )
        val unsigned = b64(gson.toJson(obj("alg" to "HS256", "typ" to "JWT")).toByteArray()) + "." +
            b64(gson.toJson(payload).toByteArray())
        val refreshToken = UUID.randomUUID().toString()
        refreshTokens[refreshToken] = user.id
        return obj("token" to "$unsigned.${b64(sign(unsigned))}", "refreshToken" to refreshToken)
    }

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun sign(text: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(text.toByteArray())

    /** The user of the call's Bearer token (the "Bearer " prefix is optional); 401 without a valid one. */
    private fun user(call: Call): BackendUser =
        optionalUser(call) ?: throw HttpError(401, "Unauthorized")

    private fun optionalUser(call: Call): BackendUser? {
        val token = call.authorization?.removePrefix("Bearer ")?.trim() ?: return null
        val parts = token.split(".")
        if (parts.size != 3 || b64(sign(parts[0] + "." + parts[1])) != parts[2]) return null
        val payload = try {
            JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]), Charsets.UTF_8)).asJsonObject
        } catch (e: Exception) {
            return null
        }
        if (payload["exp"].asLong < System.currentTimeMillis() / 1000) return null
        return users[payload["id"].asString]
    }

    private fun coupon(code: String): JsonElement {
        val coupon = catalogue.getAsJsonArray("coupons").map { it.asJsonObject }
            .firstOrNull { it.str("code").equals(code, ignoreCase = true) } ?: throw HttpError(404, "Invalid coupon")
        return obj("coupon" to coupon.str("code"), "message" to coupon.str("message"))
    }

    /** The payment page of a package; paying there is not rebuilt, so the user stays unpaid. */
    private fun paymentPage(user: BackendUser, type: String, productId: String?): JsonElement {
        catalogue.getAsJsonArray("packages").firstOrNull { it.asJsonObject.str("productId") == productId }
            ?: throw HttpError(404, "Unknown package")
        return obj("url" to "{base}pay/$type?productId=$productId&user=${user.id}")
    }

    private fun unsubscribe(user: BackendUser): JsonElement {
        if (!user.subscribed) throw HttpError(400, "No active subscription")
        user.subscribed = false
        return obj("message" to "Unsubscribed")
    }

    // Catalogue

    private fun content(id: String): JsonObject =
        contents.firstOrNull { it["id"].asString == id } ?: throw HttpError(404, "No content $id")

    private fun ofType(type: String) = contents.filter { it.str("type") == type }

    /** "video" lists stand for the whole video catalogue: films and series. */
    private fun matches(content: JsonObject, type: String?) =
        content.str("type") == type || (type == "video" && content.str("type") == "series")

    private fun thumbs(c: JsonObject, kind: String) =
        array(listOf(obj("id" to c["id"], "path" to c["image"], "name" to c["title"], "active" to true, "type" to kind, "label" to "")))

    /** The list form of a content (SeeMoreItems, SearchItem, FavouriteItems, RecommendedResponse). */
    private fun card(c: JsonObject) = obj(
        "id" to c["id"], "title" to c["title"], "type" to c["type"],
        "premium" to (c["premium"]?.asBoolean ?: false), "tvod" to (c["tvod"]?.asBoolean ?: false),
        "tvodPrice" to c["tvodPrice"],
        "horizontalThumbnails" to thumbs(c, "horizontal"), "verticalThumbnails" to thumbs(c, "vertical")
    )

    private fun names(list: List<String>) = array(list.map { obj("name" to it) })

    private fun details(c: JsonObject): JsonObject = card(c).apply {
        for (key in listOf("description", "path", "trailerPath", "isWatermark", "createdAt")) add(key, c[key])
        add("genres", names(c.getAsJsonArray("genres")?.map { it.asString }.orEmpty()))
        add("casts", names(artistsOf(c).map { it.str("name") }))
    }

    private fun categories(type: String?): List<JsonElement> =
        catalogue.getAsJsonArray("categories").map { it.asJsonObject }
            .filter { type == null || matches(it, type) }
            .sortedBy { it["position"].asInt }
            .map { cat ->
                val items = cat.getAsJsonArray("contents").mapIndexed { i, id ->
                    val c = content(id.asString)
                    card(c).apply {
                        add("categoryId", cat["id"])
                        addProperty("position", i + 1)
                        add("path", c["path"])
                        add("isWatermark", c["isWatermark"])
                    }
                }
                obj("id" to cat["id"], "title" to cat["title"], "imageOrientation" to cat["imageOrientation"],
                    "position" to cat["position"], "contents" to array(items))
            }

    private fun seeMore(categoryId: String, page: Int): JsonElement {
        val cat = catalogue.getAsJsonArray("categories").map { it.asJsonObject }
            .firstOrNull { it["id"].asString == categoryId } ?: throw HttpError(404, "No category $categoryId")
        return obj("contents" to paged(cat.getAsJsonArray("contents").map { card(content(it.asString)) }, page, 4))
    }

    private fun banners(type: String?): JsonElement = array(
        catalogue.getAsJsonObject("banners").getAsJsonArray(type.orEmpty())?.map { id ->
            val c = content(id.asString)
            obj("contentId" to c["id"].asString, "contentType" to c["type"], "title" to c["title"],
                "premium" to c["premium"], "tvod" to c["tvod"], "horizontalThumbnails" to thumbs(c, "horizontal"))
        }.orEmpty()
    )

    private fun series(id: String): JsonElement {
        val c = content(id)
        if (c.str("type") != "series") throw HttpError(404, "No series $id")
        val seasons = c.getAsJsonArray("seasons").map { s ->
            val season = s.asJsonObject.deepCopy()
            season.add("contents", array(season.getAsJsonArray("contents").map { e ->
                e.asJsonObject.deepCopy().apply {
                    add("horizontalThumbnails", thumbs(this, "horizontal"))
                    remove("image")
                }
            }))
            season
        }
        return obj("seriesInfo" to details(c), "contents" to array(seasons))
    }

    private fun album(id: String): JsonElement {
        val c = content(id)
        if (c.str("type") != "album") throw HttpError(404, "No album $id")
        return obj("id" to c["id"], "title" to c["title"],
            "contents" to array(c.getAsJsonArray("tracks").map { details(content(it.asString)) }))
    }

    /** The catalogue's suggestions of the type, leaving out what the user has watched while others remain. */
    private fun suggestions(user: BackendUser?, type: String?): JsonElement {
        val all = catalogue.getAsJsonArray("recommendations").map { content(it.asString) }.filter { it.str("type") == type }
        val watched = user?.let { u -> synchronized(u) { u.watchTimes.keys.map { it.split(":").take(2).joinToString(":") } } }.orEmpty()
        val unwatched = all.filter { "${it.str("type")}:${it["id"].asString}" !in watched }
        return array(unwatched.ifEmpty { all }.map(::card))
    }

    private fun artist(id: String): JsonObject =
        artists.firstOrNull { it["id"].asString == id } ?: throw HttpError(404, "No artist $id")

    private fun artistsOf(c: JsonObject): List<JsonObject> =
        c.getAsJsonArray("artists")?.map { artist(it.asString) }.orEmpty()

    private fun byArtist(artist: JsonObject, type: String?) =
        contents.filter { c -> c.str("type") == type && artistsOf(c).any { it["id"] == artist["id"] } }

    private fun artistItem(a: JsonObject) = obj(
        "id" to a["id"], "name" to a["name"], "bio" to a["bio"], "birthDate" to a["birthDate"],
        "path" to a["image"], "position" to a["position"], "profileActive" to true
    )

    private fun artistDetails(a: JsonObject): JsonElement = obj(
        "id" to a["id"], "name" to a["name"], "shortName" to a["shortName"], "bio" to a["bio"], "path" to a["image"]
    ).apply {
        for (type in listOf("video", "series", "audio", "album")) {
            val count = byArtist(a, type).size
            addProperty(type, count > 0)
            addProperty("total" + type.replaceFirstChar { it.uppercase() }, count)
        }
    }

    // Per-user state

    private fun favourites(user: BackendUser, type: String?, page: Int): JsonElement {
        val ids = synchronized(user) { user.favourites.toList() }
        return paged(ids.map { content(it.toString()) }.filter { matches(it, type) }.map(::card), page, 4)
    }

    private fun favourite(user: BackendUser, body: JsonObject, add: Boolean): JsonElement {
        val id = content(body["contentId"]?.asString.orEmpty())["id"].asInt
        val changed = synchronized(user) { if (add) user.favourites.add(id) else user.favourites.remove(id) }
        if (!add && !changed) throw HttpError(404, "Not a favourite")
        return obj("message" to if (add) "Added into favourite" else "Removed from favourite")
    }

    private fun watchKey(type: String?, contentId: String?, seasonId: String?, episodeId: String?): String {
        val id = content(contentId.orEmpty())["id"].asString
        return when (type) {
            "video" -> "video:$id"
            "series" -> "series:$id:${seasonId?.toIntOrNull() ?: throw HttpError(400, "season_id required")}:" +
                (episodeId?.toIntOrNull() ?: throw HttpError(400, "episode_id required"))
            else -> throw HttpError(400, "Unknown type $type")
        }
    }

    private fun postWatchTime(user: BackendUser, body: JsonObject): JsonElement {
        fun field(name: String) = body[name]?.takeUnless { it.isJsonNull }?.asString
        val key = watchKey(field("type"), field("content_id"), field("season_id"), field("episode_id"))
        val time = field("time")?.toLongOrNull() ?: throw HttpError(400, "time required")
        synchronized(user) {
            user.watchTimes[key] = time
            val parts = key.split(":")
            if (parts[0] == "series") {
                user.latestEpisodes[parts[1].toInt()] = watched(true, time, parts[2].toInt(), parts[3].toInt())
            }
        }
        return obj("message" to "Saved")
    }

    private fun watchTime(user: BackendUser, query: Map<String, String>): JsonElement {
        val key = watchKey(query["type"], query["content_id"], query["season_id"], query["episode_id"])
        val parts = key.split(":")
        val time = synchronized(user) { user.watchTimes[key] }
        return watched(time != null, time ?: 0L, parts.getOrNull(2)?.toInt() ?: 0, parts.getOrNull(3)?.toInt() ?: 0)
    }

    private fun watched(isWatched: Boolean, time: Long, seasonId: Int, episodeId: Int) =
        obj("isWatched" to isWatched, "time" to time, "seasonId" to seasonId, "episodeId" to episodeId)

    // JSON helpers

    private fun paged(list: List<JsonElement>, page: Int, size: Int): JsonObject {
        val totalPage = maxOf(1, (list.size + size - 1) / size)
        return obj("count" to list.size, "items" to array(list.drop((page - 1) * size).take(size)),
            "page" to page, "totalPage" to totalPage)
    }

    private fun JsonObject.str(key: String): String = this[key]?.takeUnless { it.isJsonNull }?.asString.orEmpty()

    private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        for ((key, value) in pairs) add(key, value as? JsonElement ?: gson.toJsonTree(value))
    }

    // Media

    /** The page the payment URL opens: paying is not rebuilt, so it only says so. */
    private fun sendPaymentPage(exchange: HttpExchange) {
        val page = "<html><body><p>Payment is not available here.</p></body></html>".toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(200, page.size.toLong())
        exchange.responseBody.write(page)
    }

    /** Serves the clip, honouring a "bytes=from-[to]" Range as the player's seeks send it. */
    private fun sendClip(exchange: HttpExchange) {
        var from = 0
        var to = clip.size - 1
        val range = exchange.requestHeaders.getFirst("Range")?.let { Regex("bytes=(\\d+)-(\\d*)").matchEntire(it) }
        exchange.responseHeaders.add("Content-Type", "audio/wav")
        exchange.responseHeaders.add("Accept-Ranges", "bytes")
        if (range != null) {
            from = range.groupValues[1].toInt()
            range.groupValues[2].toIntOrNull()?.let { to = minOf(it, to) }
            if (from > to) {
                exchange.sendResponseHeaders(416, -1)
                return
            }
            exchange.responseHeaders.add("Content-Range", "bytes $from-$to/${clip.size}")
        }
        exchange.sendResponseHeaders(if (range != null) 206 else 200, (to - from + 1).toLong())
        exchange.responseBody.write(clip, from, to - from + 1)
    }

    /** A mono 16-bit PCM WAV of a 440 Hz tone. */
    private fun wav(seconds: Int): ByteArray {
        val rate = 8000
        val samples = rate * seconds
        val buffer = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        buffer.putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
        buffer.put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) buffer.putShort((sin(2 * Math.PI * 440 * i / rate) * 3000).toInt().toShort())
        return buffer.array()
    }
}
