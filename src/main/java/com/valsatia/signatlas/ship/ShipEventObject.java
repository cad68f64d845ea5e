/*
 * Gson fills these fields from the JSON names given; shipping_event_id must parse as an int, since
 * id is the value ShipEventList passes on.
 */
package com.valsatia.signatlas.ship;

import com.google.gson.annotations.SerializedName;

/**
 * A shipping event from getShippingEvents, as Gson reads it.
 */
public class ShipEventObject {

    @SerializedName("shipping_event_id")
    private int id;

    @SerializedName("order_name")
    private String title;

    @SerializedName("date_added")
    private String date;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
