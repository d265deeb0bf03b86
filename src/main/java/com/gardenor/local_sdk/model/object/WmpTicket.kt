/*
 * Holds one ticket line that Gson fills from JSON, shows it to callers through ITicketLine, and
 * lets Android pass it between components as a Parcelable. Every property is private, so other
 * code reads only the five ITicketLine getters. writeToParcel flattens the fields into a Parcel,
 * and the Parcel constructor reads them back in the same order. CREATOR is the entry point that
 * runs that constructor. Booleans travel through the Parcel as ints.
 */
package com.gardenor.local_sdk.model.`object`

import android.os.Parcel
import android.os.Parcelable
import com.bratadex.model.interfaces.ITicketLine
import com.google.gson.annotations.SerializedName

/**
 * Each property takes either its camelCase JSON key or the PascalCase alternate. Id is the only
 * String declared non-null.
 */
data class WmpTicket(
    @SerializedName(value = "areaCategoryCode", alternate = ["AreaCategoryCode"]) private val AreaCategoryCode: String?,
    @SerializedName(value = "thirdPartyMembershipName", alternate = ["ThirdPartyMembershipName"]) private val ThirdPartyMembershipName: String?,
    @SerializedName(value = "id", alternate = ["Id"]) private val Id: String,
    @SerializedName(value = "ageRestricted", alternate = ["AgeRestricted"]) private val AgeRestricted: Boolean,
    @SerializedName(value = "displayName", alternate = ["DisplayName"]) private val DisplayName: String?,
    @SerializedName(value = "description", alternate = ["Description"]) private val Description: String?,
    @SerializedName(value = "fullDescription", alternate = ["FullDescription"]) private val FullDescription: String?,
    @SerializedName(value = "price", alternate = ["Price"]) private val Price: Int,
    @SerializedName(value = "quantity", alternate = ["Quantity"]) private val Quantity: Int,
    @SerializedName(value = "providerInternalCode", alternate = ["ProviderInternalCode"]) private val ProviderInternalCode: String?,
    @SerializedName(value = "voucherCode", alternate = ["VoucherCode"]) private val VoucherCode: String?,
    @SerializedName(value = "isMemberTicket", alternate = ["IsMemberTicket"]) private val IsMemberTicket: Boolean,
    @SerializedName(value = "recognitionId", alternate = ["RecognitionId"]) private val RecognitionId: String?,
    @SerializedName(value = "recognitionSequence", alternate = ["RecognitionSequence"]) private val RecognitionSequence: String?,
    @SerializedName(value = "needOtherTicket", alternate = ["NeedOtherTicket"]) private val NeedOtherTicket: String?,
    @SerializedName(value = "priceQuantity", alternate = ["PriceQuantity"]) private val PriceQuantity: String?,
    @SerializedName(value = "isReservedSeating", alternate = ["IsReservedSeating"]) private val IsReservedSeating: Boolean,
    @SerializedName(value = "paymentDescription", alternate = ["PaymentDescription"]) private val PaymentDescription: String?,
    @SerializedName(value = "isRedemptionTicket", alternate = ["IsRedemptionTicket"]) private val IsRedemptionTicket: Boolean,
    @SerializedName(value = "isThirdPartyMemberTicket", alternate = ["IsThirdPartyMemberTicket"]) private val IsThirdPartyMemberTicket: Boolean,
    @SerializedName(value = "isPackageTicket", alternate = ["IsPackageTicket"]) private val IsPackageTicket: Boolean,
    @SerializedName(value = "maxQuantity", alternate = ["MaxQuantity"]) private val MaxQuantity: Int,
    @SerializedName(value = "listPackageTicket", alternate = ["ListPackageTicket"]) private val ListPackageTicket: String?
) : ITicketLine, Parcelable {
    override val itemCode: String get() = Id
    override val individualPrice: Int get() = Price
    // This is worked out on every read, not stored. For example, Price 1250 and Quantity 3 give
    // 3750. Because it uses Int arithmetic, a product above Int.MAX_VALUE wraps around.
    override val totalLinePrice: Int get() = (Price) * (Quantity)
    override val quantity: Int get() = Quantity
    // A null DisplayName gives an empty description, so callers always get a non-null String.
    override val itemDescription: String get() = DisplayName ?: ""

    // Each read here must match the write at the same position in writeToParcel, since a Parcel
    // holds no field names. A boolean is true only when its int is exactly 1. The !! on the third
    // read throws a NullPointerException if a null string was written for Id.
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()!!,
        1 == source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readString(),
        source.readString(),
        1 == source.readInt(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        1 == source.readInt(),
        source.readString(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readInt(),
        source.readString()
    ) {
    }

    // The order of writes is the contract with the Parcel constructor. A new field must be added
    // at the same position in both places, or every later read picks up the wrong value.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(AreaCategoryCode)
        writeString(ThirdPartyMembershipName)
        writeString(Id)
        // Boolean fields are stored as 1 or 0, the only values the constructor's 1 == check is
        // built for.
        writeInt((if (AgeRestricted) 1 else 0))
        writeString(DisplayName)
        writeString(Description)
        writeString(FullDescription)
        writeInt(Price)
        writeInt(Quantity)
        writeString(ProviderInternalCode)
        writeString(VoucherCode)
        writeInt((if (IsMemberTicket) 1 else 0))
        writeString(RecognitionId)
        writeString(RecognitionSequence)
        writeString(NeedOtherTicket)
        writeString(PriceQuantity)
        writeInt((if (IsReservedSeating) 1 else 0))
        writeString(PaymentDescription)
        writeInt((if (IsRedemptionTicket) 1 else 0))
        writeInt((if (IsThirdPartyMemberTicket) 1 else 0))
        writeInt((if (IsPackageTicket) 1 else 0))
        writeInt(MaxQuantity)
        writeString(ListPackageTicket)
    }

    // Zero means the flattened contents hold no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WmpTicket> = object : Parcelable.Creator<WmpTicket> {
            override fun createFromParcel(source: Parcel): WmpTicket {
                return WmpTicket(source)
            }

            // Android calls this to size arrays when it reads a WmpTicket array from a Parcel.
            // Every slot starts as null.
            override fun newArray(size: Int): Array<WmpTicket?> {
                return arrayOfNulls(size)
            }
        }
    }
}
