package com.valsatia.signatlas.ship;

import com.google.gson.annotations.SerializedName;

/**
 * A pallet from getPallets, as Gson reads it. toString gives the name the list shows.
 */
public class ShipPalletObject {

    @SerializedName("pallet_id")
    private String palletId;

    @SerializedName("pallet_name")
    private String palletName;

    public String getPalletId() {
        return palletId;
    }

    public String getPalletName() {
        return palletName;
    }

    @Override
    public String toString() {
        return palletName;
    }
}
