/*
 * Holds a fixed in-memory table of web page addresses, keyed by a network code and a theatre id,
 * and answers lookups against it. The init block fills two private ArrayLists once, when the
 * object is first accessed. The public pricesList and promoList properties hand out those same
 * lists, typed as read-only. Each lookup method searches for an exact match on network and id and
 * needs exactly one hit. With no hit or several, it falls back to a per-network pattern, an empty
 * string or a placeholder object.
 */
package com.gardenor.local_sdk.model.`object`

import com.bratadex.utils.array2dOfInts

object TheatreWebViewsManager {
    /**
     * Returns the backing ArrayList itself, only typed as List, so callers get the live list and
     * not a copy.
     */
    val pricesList: List<TheatreUrl>
        get() = mutablePricesList

    private val mutablePricesList: ArrayList<TheatreUrl>

    val promoList: List<TheatrePromoWebView>
        get() = mutablePromoList

    private val mutablePromoList: ArrayList<TheatrePromoWebView>

    /**
     * Both lists must exist before any add. Networks 101 and 102 are written entry by entry, and
     * the later networks are built by loops over id tables.
     */
    init {
        mutablePricesList = ArrayList()
        mutablePromoList = ArrayList()
        mutablePricesList.add(TheatreUrl(101, "67", "http://www.screen-one.example/app/page?id=3286"))
        mutablePricesList.add(TheatreUrl(101, "68", "http://www.screen-one.example/app/page?id=3289"))
        mutablePricesList.add(TheatreUrl(101, "69", "http://www.screen-one.example/app/page?id=3287"))
        mutablePricesList.add(TheatreUrl(101, "70", "http://www.screen-one.example/app/page?id=3288"))
        mutablePromoList.add(TheatrePromoWebView(101, "14024", "http://www.screen-one.example/app/page?id=5319", "Screen Bistro"))
        mutablePricesList.add(TheatreUrl(102, "7772", "http://www.screen-two.example/app/prices?id=3906"))
        mutablePricesList.add(TheatreUrl(102, "7775", "http://www.screen-two.example/app/prices?id=3909"))
        mutablePricesList.add(TheatreUrl(102, "7776", "http://www.screen-two.example/app/prices?id=2812"))
        mutablePricesList.add(TheatreUrl(102, "7798", "http://www.screen-two.example/app/prices?id=11049"))
        mutablePricesList.add(TheatreUrl(102, "7774", "http://www.screen-two.example/app/prices?id=10032"))
        mutablePricesList.add(TheatreUrl(102, "7783", "http://www.screen-two.example/app/prices?id=11048"))
        mutablePricesList.add(TheatreUrl(102, "7788", "http://www.screen-two.example/app/prices?id=4567"))
        mutablePricesList.add(TheatreUrl(102, "7792", "http://www.screen-two.example/app/prices?id=2755"))
        mutablePricesList.add(TheatreUrl(102, "7777", "http://www.screen-two.example/app/prices?id=10470"))
        mutablePricesList.add(TheatreUrl(102, "7778", "http://www.screen-two.example/app/prices?id=7320"))
        mutablePricesList.add(TheatreUrl(102, "7802", "http://www.screen-two.example/app/prices?id=6655"))
        mutablePricesList.add(TheatreUrl(102, "7790", "http://www.screen-two.example/app/prices?id=44486"))
        mutablePricesList.add(TheatreUrl(102, "7791", "http://www.screen-two.example/app/prices?id=7118"))
        mutablePricesList.add(TheatreUrl(102, "7779", "http://www.screen-two.example/app/prices?id=5504"))
        mutablePricesList.add(TheatreUrl(102, "7796", "http://www.screen-two.example/app/prices?id=27493"))
        mutablePricesList.add(TheatreUrl(102, "7780", "http://www.screen-two.example/app/prices?id=4947"))
        mutablePricesList.add(TheatreUrl(102, "7781", "http://www.screen-two.example/app/prices?id=9750"))
        mutablePricesList.add(TheatreUrl(102, "7782", "http://www.screen-two.example/app/prices?id=2740"))
        mutablePricesList.add(TheatreUrl(102, "7784", "http://www.screen-two.example/app/prices?id=5682"))
        mutablePricesList.add(TheatreUrl(102, "7785", "http://www.screen-two.example/app/prices?id=27514"))
        mutablePricesList.add(TheatreUrl(102, "7797", "http://www.screen-two.example/app/prices?id=4854"))
        mutablePricesList.add(TheatreUrl(102, "7786", "http://www.screen-two.example/app/prices?id=12314"))
        mutablePricesList.add(TheatreUrl(102, "7799", "http://www.screen-two.example/app/prices?id=8370"))
        mutablePricesList.add(TheatreUrl(102, "7800", "http://www.screen-two.example/app/prices?id=2836"))
        mutablePricesList.add(TheatreUrl(102, "7801", "http://www.screen-two.example/app/prices?id=26593"))
        mutablePricesList.add(TheatreUrl(102, "7794", "http://www.screen-two.example/app/prices?id=2977"))
        // For network 110 the id is also the query value, so id 7805 is stored with a URL ending
        // in id=7805.
        val network110Ids = intArrayOf(7805, 7806, 7807, 7808, 7809, 7812, 7813, 7810)
        for (i in network110Ids) {
            mutablePricesList.add(TheatreUrl(110, i.toString(), "http://screen-three.example/app/prices?id=" + i))
        }
        // Each row is read as a pair: i[0] becomes the stored id and i[1] the value placed in the
        // URL. For example, the row 132, 42617 stores id "132" with 42617 at the end of the path.
        val network113Ids = array2dOfInts(132, 42617,
                134, 1887,
                136, 4117,
                137, 10401,
                138, 9661)
        for (i in network113Ids) {
            mutablePricesList.add(TheatreUrl(113, i[0].toString(), "http://screen-four.example/app/prices/${i[1]}"))
        }
        // Same pair layout, but the value goes into an id= query parameter. For example, the row
        // 146, 1035 stores id "146" with id=1035.
        val network115Ids = array2dOfInts(140, 969,
                146, 1035,
                144, 1036,
                143, 1037,
                147, 1054,
                145, 1612,
                148, 8716,
                1, 1866)
        for (i in network115Ids) {
            mutablePricesList.add(TheatreUrl(115, i[0].toString(), "http://www.screen-five.example/app/prices?id=" + i[1]))
        }
        val network119Ids = array2dOfInts(184, 707,
                185, 1085,
                187, 1397,
                186, 2542)
        for (i in network119Ids) {
            mutablePricesList.add(TheatreUrl(119, i[0].toString(), "http://www.screen-six.example/app/prices?id=" + i[1]))
        }
        val network128Ids = array2dOfInts(7884, 26260,
                10409, 50739)
        for (i in network128Ids) {
            mutablePricesList.add(TheatreUrl(128, i[0].toString(), "https://www.screen-seven.example/app/prices?id=" + i[1]))
        }
    }

    /**
     * single throws when zero or more than one entry matches, and the catch sends both cases to
     * the fallback below. Networks with no branch there, such as 101, 115 or 119, return the empty
     * string set first. For example, (102, "7772") finds its stored entry, while (102, "9999")
     * finds none and is built from the id.
     */
    fun getPricesUrl(network: Int, id: String): String {
        var pricesUrl = ""
        try {
            pricesUrl = pricesList.single { it.network == network && it.id == id }.url
        } catch (e: Exception) {
            // No single match: fall back to a per-network default URL
            when (network) {
                102 -> pricesUrl = "http://www.screen-two.example/app/prices?id=" + id
                // The 113 fallback puts the id itself in the path, unlike stored 113 entries.
                // (113, "132") ends in 42617, but (113, "139") ends in 139.
                113 -> pricesUrl = "http://screen-four.example/app/prices/" + id
                110 -> pricesUrl = "http://screen-three.example/app/prices?id=" + id
                111 -> pricesUrl = "https://www.screen-nine.example/app/prices/m-" + id
                // The 136 and 137 branches ignore id and give one fixed address per network. No
                // stored entry has network 111, 121, 136 or 137, so those networks always take
                // this fallback.
                136 -> pricesUrl = "https://screen-ten.example/app/prices/m-10294"
                137 -> pricesUrl = "https://www.screen-eleven.example/app/prices/29381"
                128 -> pricesUrl = "https://www.screen-seven.example/app/prices?id=$id"
                121 -> pricesUrl = "http://screen-eight.example/tickets.html"
            }
        }

        return pricesUrl
    }

    /**
     * Only (101, "14024") is stored as a promo, so every other pair, like any duplicate match,
     * returns "" instead of throwing.
     */
    fun getPromoUrl(network: Int, id: String): String {
        return try {
            promoList.single { it.network == network && it.id == id }.url
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * On a miss this builds a new entry with an empty url instead of returning null, so callers
     * have to test the url to know whether a promo exists.
     */
    fun getPromoWebView(network: Int, id: String): TheatrePromoWebView {
        return try {
            promoList.single { it.network == network && it.id == id }
        } catch (e: Exception) {
            TheatrePromoWebView(network, id, "")
        }
    }

}
