/*
 * Holds one notification as parsed from JSON, with Gson's field names, and makes it Parcelable so
 * it can be passed between Android components. toLite reduces it to the smaller NotificationLite
 * and adds store and product ids parsed from parameters.
 */
package com.valvavan.restaurants.presentation.screens.notifications.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Notification(

    @SerializedName("id")
    val id:Long?,
    @SerializedName("created_at")
    val createdAt:String?,
    @SerializedName("created_by")
    val createdBy:String?,
    @SerializedName("updated_at")
    val updatedAt:String?,
    @SerializedName("partner_id")
    val partnerId:Long?,
    @SerializedName("audience_id")
    val audienceId:Int?,
    @SerializedName("seen_date")
    val seenDate:String?,
    @SerializedName("seen")
    val seen:Boolean?,
    @SerializedName("parameters")
    val parameters:String?,
    @SerializedName("template_id")
    val templateId:Int?,
    @SerializedName("event_type_id")
    val eventTypeId:Int?,
    @SerializedName("title")
    val title:String?,
    @SerializedName("text")
    val text:String?,
    @SerializedName("image")
    val image:String?,
    @SerializedName("actions")
    var actions:Actions?= Actions(),
    @SerializedName("language")
    val language:String?,
    @SerializedName("has_action")
    val hasAction:Boolean?,
    @SerializedName("subscription_id")
    val subscriptionId:Int?,
    @SerializedName("links")
    val links:List<Link>?= emptyList(),
    @SerializedName("is_alert")
    val isAlert:Boolean?,
    @SerializedName("extra_data")
    val extraData: ExtraData
):Parcelable{
    /**
     * Every property has a default, so an instance can be built with any subset of values or with
     * none.
     */
    @Parcelize
    data class NotificationLite(
        val id:Long? = null,
        val createdAt:String? = null,
        val createdBy:String? = null,
        val partnerId:Long? =null,
        val title:String?=null,
        val text:String?=null,
        val image:String?=null,
        val extraData: ExtraData = ExtraData(),
        val parameters:String? = null,
        val storeId:String? = null,
        val productId:String? = null,
        val seen:Boolean? = null,
    ):Parcelable{
        companion object{
            /**
             * Shared instance with every field null and a default ExtraData.
             */
            val EMPTY = NotificationLite()
        }
    }

    // Store and product ids are taken from the "parameters" query string
    fun toLite():NotificationLite{
        // Group 1 captures only the digits after the key, so "store_id=12&product_id=7" yields
        // "12".
        val regexStore = Regex("store_id=(\\d+)")
        // On that same string this yields "7".
        val regexProduct = Regex("product_id=(\\d+)")
        // A null parameters becomes an empty string, so find returns null and storeId stays null.
        // Only the first match is used.
        val storeId = regexStore.find(parameters ?: "")?.groups?.get(1)?.value
        val productId = regexProduct.find(parameters ?: "")?.groups?.get(1)?.value
        // Arguments are positional and must follow NotificationLite's constructor order. Fields
        // such as actions, links and updatedAt are not carried over.
        return NotificationLite(
            this.id,
            this.createdAt,
            this.createdBy,
            this.partnerId,
            this.title,
            this.text,
            this.image,
            this.extraData,
            this.parameters,
            storeId,
            productId,
            this.seen
        )
    }
}
