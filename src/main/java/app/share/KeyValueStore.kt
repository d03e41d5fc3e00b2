/*
 * Declares a string-keyed store with generic put, get and remove, object variants, and named
 * accessors for user profile values such as name, token, photo, nickname and ads id. Only
 * putString, get and getStringList have bodies: putString forwards to put, and the other two cast
 * the result of getObject.
 */
package app.share

interface KeyValueStore {
    fun clear()
    fun contains(key: String): Boolean
    fun put(value: Any, key: String)
    fun putString(value: String, key: String) = put(value, key)
    fun remove(key: String)
    /**
     * The get operator and getStringList rely on this method. Their casts are unchecked, so a
     * stored value of another type may only fail later, with a ClassCastException where the caller
     * uses it.
     */
    fun getObject(type: Class<*>, key: String): Any?
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(type: Class<T>, key: String): T? = getObject(type, key) as T?
    @Suppress("UNCHECKED_CAST")
    fun getStringList(type: Class<*>, key: String): List<String>? = getObject(type, key) as List<String>?
    fun putObject(value: Any, key: String)
    fun removeObject(key: String)
    var name: String?
    var token: String?
    var session: String?
    var email: String?
    var kind: String?
    val uid: String?
    fun getInt(key: String): Int?
    fun getLong(): Long?
    fun getString(key: String): String?
    fun getBoolean(key: String): Boolean
    fun getUserName(): String
    fun getUserPhoto(): String
    fun setUserId(userId: String)
    fun setUserName(userName: String)
    fun setUserPhoto(photo: String?)
    fun setGoogleAdsId(adsId: String)
    fun getUserId(): String?
    fun getTrackingUserId(): String?
    fun getLastInterstitialShownTime(): Long?
    fun getNickname(): String
    fun setNickname(nickname: String)
    fun getGoogleAdsId(): String?
    fun setTrackingUserId(trackingUserId: String)
}
