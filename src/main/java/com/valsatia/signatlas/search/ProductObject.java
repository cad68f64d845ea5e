/*
 * Holds one product's fields, all Strings, read from the JSON keys named in @SerializedName;
 * @Expose marks them for a Gson instance set to use only exposed fields. getDisplayTitle joins the
 * code and label for lists.
 */
package com.valsatia.signatlas.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product from getProducts, as Gson reads it. Passed between screens as a Serializable extra.
 */
public class ProductObject implements Serializable
{
    /**
     * A fixed value, so a serialized product in an intent extra still loads while the class stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    @Expose
    @SerializedName("product_id")
    private String productId;

    @Expose
    @SerializedName("product_code")
    private String productCode;

    @Expose
    @SerializedName("product_label")
    private String productLabel;

    @Expose
    @SerializedName("category_label")
    private String categoryLabel;

    @Expose
    @SerializedName("product_type_size")
    private String size;

    @Expose
    @SerializedName("product_media_id")
    private String mediaId;

    public String getProductId()
    {
        return productId;
    }

    public String getCategoryLabel()
    {
        return categoryLabel;
    }

    public String getSize()
    {
        return size;
    }

    public String getMediaId()
    {
        return mediaId;
    }

    public String getDisplayTitle()
    {
        // For code "A1" and label "Stop" this gives "A1: Stop"; a missing part prints as "null".
        return productCode + ": " + productLabel;
    }
}
