/*
 * Persists app and user settings in one private SharedPreferences file. Strings, booleans and
 * string sets are stored directly, and objects are stored as Gson JSON under fixed keys. Each
 * write uses its own editor and commit(), so every call is written synchronously and on its own.
 * Orders and failed-sync orders are read back as OrderList and SynchFailedOrderList. When parsing
 * fails, both readers move an older object-valued "startTime" field to "startTimeHour", store the
 * repaired JSON and parse again. Subclasses supply only the class used to read an agglomeration
 * locality.
 */
package com.gardenor.ccgsocle.data

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.bratadex.data.ISynchFailedOrderList
import com.bratadex.data.IUserPreferences
import com.bratadex.model.IStorableCredentials
import com.bratadex.model.StorableCredentials
import com.bratadex.model.interfaces.IAgglomeration
import com.bratadex.model.interfaces.ILocality
import com.bratadex.model.interfaces.IOrder
import com.bratadex.model.interfaces.ITheater
import com.bratadex.model.interfaces.IUser
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.gardenor.local_sdk.model.`object`.Order
import com.gardenor.local_sdk.model.`object`.Theater
import com.gardenor.local_sdk.model.`object`.User

abstract class BaseUserPreferences : IUserPreferences {

    /**
     * putJson passes Any?, so Gson serializes each object by its runtime class, not by the
     * declared interface type.
     */
    protected val gson = Gson()

    /**
     * Every accessor reopens the same file by name; MODE_PRIVATE limits it to this app.
     */
    private fun get(context: Context): SharedPreferences {
        return context.getSharedPreferences("CCG_Prefs", Context.MODE_PRIVATE)
    }

    private fun edit(context: Context): SharedPreferences.Editor {
        return get(context).edit()
    }

    override fun contains(context: Context, key: String): Boolean {
        return get(context).contains(key)
    }

    protected fun getString(context: Context, key: String): String? {
        return get(context).getString(key, IUserPreferences.DEFAULT_STRING_VALUE)
    }

    private fun putString(context: Context, key: String, value: String?) {
        // commit() blocks until the value is written, and its Boolean result is ignored. Per
        // SharedPreferences, a null value removes the key.
        edit(context).putString(key, value).commit()
    }

    private fun getStringSet(context: Context, key: String): MutableSet<String>? {
        return get(context).getStringSet(key, IUserPreferences.DEFAULT_STRING_SET_VALUE)
    }

    private fun putStringSet(context: Context, key: String, values: MutableSet<String>?) {
        edit(context).putStringSet(key, values).commit()
    }

    private fun putBoolean(context: Context, key: String, value: Boolean) {
        edit(context).putBoolean(key, value).commit()
    }

    private fun getBoolean(context: Context, key: String): Boolean {
        // Absent keys read as true, so every alert flag, the offline flag and the logout warning
        // count as on until first set.
        return get(context).getBoolean(key, true)
    }

    /**
     * Gson writes a null object as the text "null", which reads back as null.
     */
    private fun putJson(context: Context, key: String, json: Any?) {
        edit(context).putString(key, gson.toJson(json)).commit()
    }

    private fun <T> getJson(context: Context, key: String, clazz: Class<T>): T? {
        // The contains check keeps an absent key away from Gson. A stored value that does not
        // parse as clazz throws; only the two order readers catch that.
        if (!contains(context, key)) {
            return null
        }
        return gson.fromJson(getString(context, key), clazz)
    }

    private fun removeJson(context: Context, key: String) {
        edit(context).remove(key).commit()
    }

    override fun getLocality(context: Context): ILocality? {
        // Theater is tried before Agglomeration; setLocality clears both keys before writing, so
        // normally only one of them exists.
        return getJson(context, "Theater", getTheaterClass())
            ?: getJson(context, "Agglomeration", getAgglomerationClass()) as ILocality?
    }

    override fun setLocality(context: Context, locality: ILocality) {
        // Clearing both first keeps an old theater from shadowing a new agglomeration in
        // getLocality. A locality of neither type leaves nothing stored.
        removeLocality(context)

        if (locality is ITheater) {
            putJson(context, "Theater", locality)
        } else if (locality is IAgglomeration) {
            putJson(context, "Agglomeration", locality)
        }
    }

    private fun removeLocality(context: Context) {
        removeJson(context, "Theater")
        removeJson(context, "Agglomeration")
    }

    override fun setUser(context: Context, user: IUser) {
        putJson(context, "User", user)
    }

    override fun getUser(context: Context): IUser? {
        return getJson(context, "User", getUserClass())
    }

    override fun getNumberCard(context: Context): String? {
        return getString(context, "fidelity_number_us")
    }

    override fun getCardFormat(context: Context): String? {
        return getString(context, "format_fidelity_card")
    }

    override fun setCardFormat(context: Context, format: String) {
        putString(context, "format_fidelity_card", format)
    }

    override fun setNumberCard(context: Context, number: String) {
        putString(context, "fidelity_number_us", number)
    }

    override fun logoutUser(context: Context) {
        // Only the user JSON is removed; credentials, orders and other keys remain.
        removeJson(context, "User")
    }

    override fun addOrder(context: Context, order: IOrder) {
        // Read-modify-write of the whole list: the stored list is parsed, the order appended and
        // the full list written back.
        putJson(context, "order", getOrderList(context).apply { add(order) })
    }

    override fun cancelOrder(context: Context, order: IOrder) {
        // Inside apply, cancelOrder resolves to OrderList's method on the freshly read list, not
        // to this method.
        putJson(context, "order", getOrderList(context).apply { cancelOrder(order) })
    }

    override fun getOrderList(context: Context): OrderList {
        // Any Throwable from reading or parsing triggers the migration below, not only the old
        // startTime format.
        return try {
            getJson(context, "order", OrderList::class.java) ?: OrderList()
        } catch (t: Throwable) {
            // move an old date-object "startTime" to "startTimeHour" and store the list again
            val jsonOrders = getString(context, "order")
            if (jsonOrders == null || jsonOrders.isEmpty()) {
                return OrderList()
            }

            val orders = JsonArray()
            // Expects a stored object with an "orders" array of objects; any other shape throws
            // from inside the catch block to the caller.
            JsonParser().parse(jsonOrders).asJsonObject.getAsJsonArray("orders").also {
                for (i in 0 until it.size()) {
                    val jOrder = it[i] as JsonObject
                    val jStartTimeHour = jOrder["startTime"]
                    // Only a startTime that is an object with a "year" or "Year" field is moved,
                    // e.g. {"startTime":{"year":…}} becomes {"startTimeHour":{"year":…}}. A string
                    // startTime is left alone.
                    if (jStartTimeHour != null && jStartTimeHour.isJsonObject && (jStartTimeHour.asJsonObject.has("year") || jStartTimeHour.asJsonObject.has(
                            "Year"
                        ))
                    ) {
                        jOrder.remove("startTime")
                        jOrder.add("startTimeHour", jStartTimeHour)
                    }

                    // Every order is kept, migrated or not, in its original position.
                    orders.add(jOrder)
                }
            }

            // also only scopes the write; the old string is not used again, and run re-reads the
            // key just rewritten.
            jsonOrders.also {
                val jsonOrderListElement = JsonObject()
                jsonOrderListElement.add("orders", orders)

                putJson(context, "order", jsonOrderListElement)
            }.run {
                // If the rewritten JSON still fails to parse, this exception is not caught and
                // reaches the caller.
                getJson(context, "order", OrderList::class.java) ?: OrderList()
            }
        }
    }

    override fun setOrderList(context: Context, orders: List<IOrder>) {
        // Replaces the whole stored list in a single write.
        putJson(context, "order", OrderList(orders.toMutableList() as MutableList<Order>))
    }

    override fun clearOrderList(context: Context) {
        removeJson(context, "order")
    }

    override fun addSynchFailedOrder(context: Context, user: IUser, order: IOrder) {
        var synchFailedOrderList: ISynchFailedOrderList? = getSynchFailedOrderList(context)
        if (synchFailedOrderList == null) {
            synchFailedOrderList = getSyncFailedOrderList()
        }

        // The whole list is written back after each put, replacing the previous value under
        // "failed_synch_order".
        synchFailedOrderList!!.put(user, order)
        putJson(context, "failed_synch_order", synchFailedOrderList)
    }

    override fun removeSynchFailedOrder(context: Context, user: IUser, order: IOrder) {
        val synchFailedOrderList = getSynchFailedOrderList(context)
        // Works on a list freshly read from storage; it is stored back even when nothing matched.
        synchFailedOrderList.remove(user, order)
        putJson(context, "failed_synch_order", synchFailedOrderList)
    }

    override fun getSynchFailedOrderList(context: Context): ISynchFailedOrderList {
        return try {
            // A missing key yields a new empty SynchFailedOrderList; a parse failure runs the
            // migration below.
            getJson(context, "failed_synch_order", getSynchFailedOrderListClass()) ?: SynchFailedOrderList()
        } catch (t: Throwable) {
            // move an old date-object "startTime" to "startTimeHour" and store the list again
            var jsonOrders = getString(context, "failed_synch_order")
            if (jsonOrders == null || jsonOrders.isEmpty()) {
                return SynchFailedOrderList()
            }

            val newUsers = JsonArray()
            // Expects an object whose "users" array holds objects that each have an "orders"
            // array; any other shape throws out of the catch.
            val users = JsonParser().parse(jsonOrders).asJsonObject.getAsJsonArray("users")
            for (i in 0 until users.size()) {
                val newOrders = JsonArray()
                // add order for this user
                val orders = (users[i] as JsonObject)["orders"] as JsonArray
                val ordersSize = orders.size()
                for (j in 0 until ordersSize) {
                    val jOrder = orders[j] as JsonObject
                    val jStartTimeHour = jOrder["startTime"]
                    // Same startTime to startTimeHour move as in getOrderList, applied to each
                    // user's orders.
                    if (jStartTimeHour != null && jStartTimeHour.isJsonObject && (jStartTimeHour.asJsonObject.has("year") || jStartTimeHour.asJsonObject.has(
                            "Year"
                        ))
                    ) {
                        jOrder.remove("startTime")
                        jOrder.add("startTimeHour", jStartTimeHour)
                    }

                    newOrders.add(jOrder)
                }
                // change orders from this user
                users[i].asJsonObject.remove("orders")
                // The user object is changed in place, so its other fields survive into the
                // rewritten JSON.
                users[i].asJsonObject.add("orders", newOrders)
                // add it in the users list
                newUsers.add(users[i])
            }

            jsonOrders.also {
                val jsonOrderListElement = JsonObject()
                jsonOrderListElement.add("users", newUsers)
                putJson(context, "failed_synch_order", jsonOrderListElement)
            }.run {
                // A second parse failure is not caught and reaches the caller.
                getJson(context, "failed_synch_order", getSynchFailedOrderListClass()) ?: SynchFailedOrderList()
            }
        }
    }

    override fun setSynchFailedOrderList(context: Context, orders: List<IUser>) {
        // The given users go through getSyncFailedOrderList and the resulting list replaces the
        // stored one.
        putJson(context, "failed_synch_order", getSyncFailedOrderList(orders as MutableList<User>))
    }

    override fun setAlertBeginingShowtime(context: Context, value: Boolean) {
        putBoolean(context, "begining_showtime", value)
    }

    override fun isAlertBeginingShowtime(context: Context): Boolean {
        return getBoolean(context, "begining_showtime")
    }

    override fun setAlertMovieOut(context: Context, value: Boolean) {
        putBoolean(context, "movie_out", value)
    }

    override fun isAlertMovieOut(context: Context): Boolean {
        return getBoolean(context, "movie_out")
    }

    override fun setAlertSpecialEvents(context: Context, value: Boolean) {
        putBoolean(context, "special_events", value)
    }

    override fun isAlertSpecialEvents(context: Context): Boolean {
        return getBoolean(context, "special_events")
    }

    override fun setCredentials(context: Context, credentials: IStorableCredentials) {
        putJson(context, "credentials", credentials)
    }

    override fun getCredentials(context: Context): StorableCredentials? {
        return getJson(context, "credentials", StorableCredentials::class.java)
    }

    override fun removeCredentials(context: Context) {
        removeJson(context, "credentials")
    }

    override fun setEncryptionKey(context: Context, encryptionKey: String) {
        putString(context, "encryption", encryptionKey)
    }

    override fun getEncryptionKey(context: Context): String? {
        return getString(context, "encryption")
    }

    override fun setWasOfflineLastTime(context: Context, wasOffline: Boolean) {
        putBoolean(context, "was_offline_last_time", wasOffline)
    }

    override fun wasOfflineLastTime(context: Context): Boolean {
        return getBoolean(context, "was_offline_last_time")
    }

    override fun addOnAlertTheater(context: Context, theater: ITheater) {
        var theaters = getStringSet(context, "on_alert_theaters")
        if (theaters == null) {
            theaters = HashSet()
        } else {
            // the set returned by SharedPreferences must not be modified in place
            theaters = HashSet(theaters)
        }

        // The set ignores duplicates, so adding a theater that is already on alert stores the same
        // set again.
        theaters.add(theater.code)

        putStringSet(context, "on_alert_theaters", theaters)
    }

    override fun removeOnAlertTheater(context: Context, theater: ITheater) {
        // Needs a stored set or a non-null DEFAULT_STRING_SET_VALUE. toggleOnAlertTheater only
        // calls this after isTheaterOnAlert found the code, so the set exists there.
        val theaters = HashSet(getStringSet(context, "on_alert_theaters")!!)
        theaters.remove(theater.code)
        putStringSet(context, "on_alert_theaters", theaters)
    }

    override fun isTheaterOnAlert(context: Context, theater: ITheater): Boolean {
        val theaters = getStringSet(context, "on_alert_theaters")
        // A missing set means no theater is on alert.
        return theaters != null && theaters.contains(theater.code)

    }

    override fun toggleOnAlertTheater(context: Context, theater: ITheater): Boolean {
        // Returns the new state: true after adding, false after removing.
        return if (isTheaterOnAlert(context, theater)) {
            removeOnAlertTheater(context, theater)
            false
        } else {
            addOnAlertTheater(context, theater)
            true
        }
    }

    override fun showLogoutWarningBeforeReservation(context: Context, show: Boolean) {
        putBoolean(context, "logout_warning_before_reservation", show)
    }

    override fun shouldShowLogoutWarningBeforeReservation(context: Context): Boolean {
        return getBoolean(context, "logout_warning_before_reservation")
    }

    override fun addUriToOpen(context: Context, data: Uri?) {
        // A null Uri stores null, which removes the key, so getUriToOpen then falls back to the
        // default string.
        putString(context, "uri_to_open", data?.toString())
    }

    override fun getUriToOpen(context: Context): Uri? {
        // Returns null only when the read yields null. Otherwise the string goes to Uri.parse,
        // which does not check that it is a well-formed URI.
        val uriToOpen = getString(context, "uri_to_open") ?: return null
        return Uri.parse(uriToOpen)
    }

    private fun getTheaterClass(): Class<Theater> {
        return Theater::class.java
    }

    private fun getUserClass(): Class<User> {
        return User::class.java
    }

    private fun getSynchFailedOrderListClass(): Class<SynchFailedOrderList> {
        return SynchFailedOrderList::class.java
    }

    /**
     * Used both to create a new empty list for addSynchFailedOrder and to wrap given users in
     * setSynchFailedOrderList.
     */
    fun getSyncFailedOrderList(orders: MutableList<User> = mutableListOf()): ISynchFailedOrderList {
        return SynchFailedOrderList(orders)
    }

    /**
     * getLocality uses this to read the "Agglomeration" key. The class must be one Gson can build
     * from the stored JSON and must implement ILocality, or the cast there throws.
     */
    protected abstract fun getAgglomerationClass(): Class<*>

}
