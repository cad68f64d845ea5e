package com.valsatia.signatlas.search;

import android.text.format.DateFormat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SignObject implements Serializable
{
    private static final long serialVersionUID = 4484941820102649881L;
    @Expose
    @SerializedName("asset_id")
    private String assetId;

    @Expose
    @SerializedName("sign_id")
    private String signId;

    @Expose
    @SerializedName("product_at_location")
    private String productAtLocation;

    @Expose
    @SerializedName("product_product_id")
    private String productId;

    @Expose
    @SerializedName("product_code")
    private String productCode;

    @Expose
    @SerializedName("sign_description")
    private String description;

    @Expose
    @SerializedName("product_type_size")
    private String size;

    @Expose
    @SerializedName("location_id")
    private String locationId;

    @Expose
    @SerializedName("location_street")
    private String street;

    @Expose
    @SerializedName("location_street2")
    private String street2;

    @Expose
    @SerializedName("location_corner")
    private String corner;

    @Expose
    @SerializedName("location_direction")
    private String direction;

    @Expose
    @SerializedName("location_curb_distance")
    private String curbDistance;

    @Expose
    @SerializedName("location_height")
    private String height;

    @Expose
    @SerializedName("event_lat")
    private String lat;

    @Expose
    @SerializedName("event_lng")
    private String lng;

    @Expose
    @SerializedName("product_label")
    private String productLabel;

    @Expose
    @SerializedName("product_media_id")
    private String mediaId;

    @Expose
    @SerializedName("state_label")
    private String stateLabel;

    @Expose
    @SerializedName("condition_label")
    private String conditionLabel;

    @Expose
    @SerializedName("asset_manufactured_ts")
    private String manufacturedTs;

    @Expose
    @SerializedName("tracking_code")
    private String trackingCode;

    @Expose
    @SerializedName("manufacturer_name")
    private String manufacturer;

    @Expose
    @SerializedName("manufacture_date")
    private String manufactureDate;

    @Expose
    @SerializedName("substrate")
    private String substrate;

    @Expose
    @SerializedName("sheeting")
    private String sheeting;

    @Expose
    @SerializedName("sheeting_colour")
    private String sheetingColour;

    @Expose
    @SerializedName("asset_epc")
    private String epc;

    /**
     * Sets only these four fields; all the others stay null until set through setters or by Gson.
     */
    public SignObject(String productCode, String productLabel, String epc, String mediaId)
    {
        this.productCode = productCode;
        this.productLabel = productLabel;
        this.epc = epc;
        this.mediaId = mediaId;
    }

    /**
     * @return the locationId
     */
    public String getLocationId()
    {
        return locationId;
    }

    /**
     * @param locationId the locationId to set
     */
    public void setLocationId(String locationId)
    {
        this.locationId = locationId;
    }

    /**
     * @return the productAtLocation
     */
    public String getProductAtLocation()
    {
        return productAtLocation;
    }

    /**
     * @param productAtLocation the productAtLocation to set
     */
    public void setProductAtLocation(String productAtLocation)
    {
        this.productAtLocation = productAtLocation;
    }

    /**
     * @return the lat
     */
    public String getLat()
    {
        return lat;
    }

    public String getLatShort()
    {
        // Drops the last five characters, for example "45.1234567" becomes "45.12". Null or empty
        // gives "N/A".
        return (lat != null && !lat.equals("")) ? lat.substring(0, lat.length() - 5) : "N/A";
    }

    /**
     * @param lat the lat to set
     */
    public void setLat(String lat)
    {
        this.lat = lat;
    }

    /**
     * @return the lng
     */
    public String getLng()
    {
        return lng;
    }

    public String getLngShort()
    {
        // Drops the last five characters, for example "-73.9876543" becomes "-73.98". Null or
        // empty gives "N/A".
        return (lng != null && !lng.equals("")) ? lng.substring(0, lng.length() - 5) : "N/A";
    }

    /**
     * @param lng the lng to set
     */
    public void setLng(String lng)
    {
        this.lng = lng;
    }

    public String getSignAge()
    {
        // Both values are in epoch seconds.
        long nowTs = System.currentTimeMillis() / 1000;
        // Requires manufacturedTs to be numeric. Unlike getManufacturedTsFormatted, a parse
        // failure here is thrown to the caller.
        long manufactureTime = Long.parseLong(manufacturedTs);

        long ageLong = nowTs - manufactureTime;

        // Hours are counted past whole days. For example, 90000 s gives "1 day, 1 hours", 180000 s
        // gives "2 days, 2 hours", and under a day gives only "N hours".
        int days = (int) TimeUnit.SECONDS.toDays(ageLong);
        long hours = TimeUnit.SECONDS.toHours(ageLong) - (days*24);
        return (days < 1 ? "" : days + " day" + (days > 1 ? "s, " : ", ")) + hours + " hours";
    }

    /**
     * @return the size
     */
    public String getSize()
    {
        return size;
    }

    /**
     * @param size the size to set
     */
    public void setSize(String size)
    {
        this.size = size;
    }

    /**
     * @return the productId
     */
    public String getProductId()
    {
        return productId;
    }

    /**
     * @param productId the productId to set
     */
    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    /**
     * @return the street
     */
    public String getStreet()
    {
        return street;
    }

    /**
     * @param street the street to set
     */
    public void setStreet(String street)
    {
        this.street = street;
    }

    /**
     * @return the street2
     */
    public String getStreet2()
    {
        return street2;
    }

    /**
     * @param street2 the street2 to set
     */
    public void setStreet2(String street2)
    {
        this.street2 = street2;
    }

    /**
     * @return the corner
     */
    public String getCorner()
    {
        return corner;
    }

    /**
     * @param corner the corner to set
     */
    public void setCorner(String corner)
    {
        this.corner = corner;
    }

    /**
     * @return the direction
     */
    public String getDirection()
    {
        return direction;
    }

    /**
     * @param direction the direction to set
     */
    public void setDirection(String direction)
    {
        this.direction = direction;
    }

    /**
     * @return the curbDistance
     */
    public String getCurbDistance()
    {
        return curbDistance;
    }

    /**
     * @param curbDistance the curbDistance to set
     */
    public void setCurbDistance(String curbDistance)
    {
        this.curbDistance = curbDistance;
    }

    /**
     * @return the height
     */
    public String getHeight()
    {
        return height;
    }

    /**
     * @param height the height to set
     */
    public void setHeight(String height)
    {
        this.height = height;
    }

    /**
     * @return the mediaId
     */
    public String getMediaId()
    {
        return mediaId;
    }

    /**
     * @param mediaId the mediaId to set
     */
    public void setMediaId(String mediaId)
    {
        this.mediaId = mediaId;
    }

    /**
     * @return the productLabel
     */
    public String getProductLabel()
    {
        return productLabel;
    }

    /**
     * @param productLabel the productLabel to set
     */
    public void setProductLabel(String productLabel)
    {
        this.productLabel = productLabel;
    }

    /**
     * @return the stateLabel
     */
    public String getStateLabel()
    {
        return stateLabel;
    }

    /**
     * @param stateLabel the stateLabel to set
     */
    public void setStateLabel(String stateLabel)
    {
        this.stateLabel = stateLabel;
    }

    /**
     * @return the conditionLabel
     */
    public String getConditionLabel()
    {
        return conditionLabel;
    }

    /**
     * @param conditionLabel the conditionLabel to set
     */
    public void setConditionLabel(String conditionLabel)
    {
        this.conditionLabel = conditionLabel;
    }

    /**
     * @return the manufacture date formatted as dd-MM-yyyy, or "N/A"
     */
    public String getManufacturedTsFormatted()
    {
        // manufacturedTs is in unix epoch seconds, so convert to millis
        String s = "N/A";
        try{
            // Only the locale is fixed. The date is computed in the device's default time zone.
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTimeInMillis(Long.parseLong(manufacturedTs) * 1000);
            s = DateFormat.format("dd-MM-yyyy", cal).toString();
        } catch(Exception e){}
        return s;
    }

    /**
     * @param manufacturedTs the manufacturedTs in unix epoch seconds to set
     */
    public void setManufacturedTs(String manufacturedTs)
    {
        this.manufacturedTs = manufacturedTs;
    }

    /**
     * @return the trackingCode
     */
    public String getTrackingCode()
    {
        return trackingCode;
    }

    /**
     * @param trackingCode the trackingCode to set
     */
    public void setTrackingCode(String trackingCode)
    {
        this.trackingCode = trackingCode;
    }

    /**
     * @return the manufacturer
     */
    public String getManufacturer()
    {
        return manufacturer;
    }

    /**
     * @param manufacturer the manufacturer to set
     */
    public void setManufacturer(String manufacturer)
    {
        this.manufacturer = manufacturer;
    }

    /**
     * @return the manufactureDate
     */
    public String getManufactureDate()
    {
        return manufactureDate;
    }

    /**
     * @param manufactureDate the manufactureDate to set
     */
    public void setManufactureDate(String manufactureDate)
    {
        this.manufactureDate = manufactureDate;
    }

    /**
     * @return the substrate
     */
    public String getSubstrate()
    {
        return substrate;
    }

    /**
     * @param substrate the substrate to set
     */
    public void setSubstrate(String substrate)
    {
        this.substrate = substrate;
    }

    /**
     * @return the sheeting
     */
    public String getSheeting()
    {
        return sheeting;
    }

    /**
     * @param sheeting the sheeting to set
     */
    public void setSheeting(String sheeting)
    {
        this.sheeting = sheeting;
    }

    /**
     * @return the sheetingColour
     */
    public String getSheetingColour()
    {
        return sheetingColour;
    }

    /**
     * @param sheetingColour the sheetingColour to set
     */
    public void setSheetingColour(String sheetingColour)
    {
        this.sheetingColour = sheetingColour;
    }

    /**
     * @return the epc
     */
    public String getEpc()
    {
        return epc;
    }

    /**
     * @param epc the epc to set
     */
    public void setEpc(String epc)
    {
        this.epc = epc;
    }
    /**
     * @return the signId
     */
    public String getSignId()
    {
        return signId;
    }

    /**
     * @param signId the signId to set
     */
    public void setSignId(String signId)
    {
        this.signId = signId;
    }

    /**
     * @return the productCode
     */
    public String getProductCode()
    {
        return productCode;
    }

    /**
     * @param productCode the productCode to set
     */
    public void setProductCode(String productCode)
    {
        this.productCode = productCode;
    }

    /**
     * @return the description
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * @return the assetId
     */
    public String getAssetId()
    {
        return assetId;
    }

    /**
     * @param assetId the assetId to set
     */
    public void setAssetId(String assetId)
    {
        this.assetId = assetId;
    }

    /**
     * Code "A" with label "B" gives "A: B". A null part shows as "null".
     */
    public String getDisplayTitle()
    {
        return getProductCode() + ": " + getProductLabel();
    }

    public String searchString()
    {
        // Fields are joined with no separator, so a query can match across two adjacent fields. A
        // null field adds the text "null".
        return trackingCode + epc + manufacturer + conditionLabel + productLabel + productCode;
    }
}
