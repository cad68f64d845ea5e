/*
 * Maps the CachedSign model onto a Realm table named class_CachedSign with twenty nullable string
 * columns, and moves data between that table and plain objects, JSON or other Realm instances. A
 * nested column-info type resolves each field name to a column index once, and every managed
 * getter and setter then reads or writes the current row through those indices via proxyState.
 * initTable builds the table when the transaction lacks it, while validateTable checks an existing
 * table and supplies the column info the accessors need. The JSON readers and copy create a
 * managed object and fill it field by field through the same setters. insert and insertOrUpdate
 * write straight to the native table by pointer, createDetachedCopy produces an unmanaged
 * CachedSign, and equals and hashCode identify a proxy by Realm path, table name and row index,
 * never by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.valsatia.signatlas.model.CachedSign;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CachedSignRealmProxy extends CachedSign
        implements RealmObjectProxy, CachedSignRealmProxyInterface {

    /**
     * Holds the column position of each of the twenty fields for one table, looked up once so that
     * accessors index the row directly instead of searching by name on every read or write.
     */
    static final class CachedSignColumnInfo extends ColumnInfo {

        /**
         * Each index is the table's column position for the field of the same name; being final,
         * they describe the table as it was when this object was built.
         */
        public final long orgIdIndex;
        public final long signIdIndex;
        public final long assetIdIndex;
        public final long epcIndex;
        public final long productCodeIndex;
        public final long productLabelIndex;
        public final long trackingCodeIndex;
        public final long manufacturerIndex;
        public final long mediaIdIndex;
        public final long productIdIndex;
        public final long conditionIdIndex;
        public final long stateIdIndex;
        public final long postTypeIdIndex;
        public final long postConditionIdIndex;
        public final long retroColorsJsonIndex;
        public final long retroRuleIdIndex;
        public final long sheetingLevelIndex;
        public final long lastEnvironmentIdIndex;
        public final long latIndex;
        public final long lngIndex;

        /**
         * Resolves every field through getValidColumnIndex, passing the file path, table, class
         * name and field name, and records the same name-to-index pairs in a map as it goes.
         */
        CachedSignColumnInfo(String path, Table table) {
            // Sized for the twenty entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(20);
            this.orgIdIndex = getValidColumnIndex(path, table, "CachedSign", "orgId");
            indicesMap.put("orgId", this.orgIdIndex);

            this.signIdIndex = getValidColumnIndex(path, table, "CachedSign", "signId");
            indicesMap.put("signId", this.signIdIndex);

            this.assetIdIndex = getValidColumnIndex(path, table, "CachedSign", "assetId");
            indicesMap.put("assetId", this.assetIdIndex);

            this.epcIndex = getValidColumnIndex(path, table, "CachedSign", "epc");
            indicesMap.put("epc", this.epcIndex);

            this.productCodeIndex = getValidColumnIndex(path, table, "CachedSign", "productCode");
            indicesMap.put("productCode", this.productCodeIndex);

            this.productLabelIndex = getValidColumnIndex(path, table, "CachedSign", "productLabel");
            indicesMap.put("productLabel", this.productLabelIndex);

            this.trackingCodeIndex = getValidColumnIndex(path, table, "CachedSign", "trackingCode");
            indicesMap.put("trackingCode", this.trackingCodeIndex);

            this.manufacturerIndex = getValidColumnIndex(path, table, "CachedSign", "manufacturer");
            indicesMap.put("manufacturer", this.manufacturerIndex);

            this.mediaIdIndex = getValidColumnIndex(path, table, "CachedSign", "mediaId");
            indicesMap.put("mediaId", this.mediaIdIndex);

            this.productIdIndex = getValidColumnIndex(path, table, "CachedSign", "productId");
            indicesMap.put("productId", this.productIdIndex);

            this.conditionIdIndex = getValidColumnIndex(path, table, "CachedSign", "conditionId");
            indicesMap.put("conditionId", this.conditionIdIndex);

            this.stateIdIndex = getValidColumnIndex(path, table, "CachedSign", "stateId");
            indicesMap.put("stateId", this.stateIdIndex);

            this.postTypeIdIndex = getValidColumnIndex(path, table, "CachedSign", "postTypeId");
            indicesMap.put("postTypeId", this.postTypeIdIndex);

            this.postConditionIdIndex = getValidColumnIndex(path, table, "CachedSign", "postConditionId");
            indicesMap.put("postConditionId", this.postConditionIdIndex);

            this.retroColorsJsonIndex = getValidColumnIndex(path, table, "CachedSign", "retroColorsJson");
            indicesMap.put("retroColorsJson", this.retroColorsJsonIndex);

            this.retroRuleIdIndex = getValidColumnIndex(path, table, "CachedSign", "retroRuleId");
            indicesMap.put("retroRuleId", this.retroRuleIdIndex);

            this.sheetingLevelIndex = getValidColumnIndex(path, table, "CachedSign", "sheetingLevel");
            indicesMap.put("sheetingLevel", this.sheetingLevelIndex);

            this.lastEnvironmentIdIndex = getValidColumnIndex(path, table, "CachedSign", "lastEnvironmentId");
            indicesMap.put("lastEnvironmentId", this.lastEnvironmentIdIndex);

            this.latIndex = getValidColumnIndex(path, table, "CachedSign", "lat");
            indicesMap.put("lat", this.latIndex);

            this.lngIndex = getValidColumnIndex(path, table, "CachedSign", "lng");
            indicesMap.put("lng", this.lngIndex);

            // Registers the map with the ColumnInfo base; the map and the typed fields are filled
            // from the same lookups, so both ways of finding a column agree.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column layout supplied at construction; the cast in the constructor means any other
     * ColumnInfo subclass fails there with a ClassCastException rather than at the first accessor.
     */
    private final CachedSignColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row; every accessor dereferences both through it, and
     * realmGet$proxyState exposes it to the rest of the library.
     */
    private final ProxyState proxyState;
    /**
     * Field names in the same order as the columns initTable adds and the indices the column info
     * resolves.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled once when the class loads and never changed afterwards.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("orgId");
        fieldNames.add("signId");
        fieldNames.add("assetId");
        fieldNames.add("epc");
        fieldNames.add("productCode");
        fieldNames.add("productLabel");
        fieldNames.add("trackingCode");
        fieldNames.add("manufacturer");
        fieldNames.add("mediaId");
        fieldNames.add("productId");
        fieldNames.add("conditionId");
        fieldNames.add("stateId");
        fieldNames.add("postTypeId");
        fieldNames.add("postConditionId");
        fieldNames.add("retroColorsJson");
        fieldNames.add("retroRuleId");
        fieldNames.add("sheetingLevel");
        fieldNames.add("lastEnvironmentId");
        fieldNames.add("lat");
        fieldNames.add("lng");
        // Wrapped as unmodifiable so every caller of getFieldNames shares one list that none of
        // them can alter.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Takes the column info from the caller instead of looking it up; the proxy state is created
     * with only the class and this proxy, so a realm and row must be attached before any accessor
     * runs, since each one dereferences both.
     */
    CachedSignRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CachedSignColumnInfo) columnInfo;
        this.proxyState = new ProxyState<CachedSign>(CachedSign.class, this);
    }

    /**
     * Returns the orgId cell of the attached row, which may be null because the column is
     * nullable; nothing is cached in the proxy, so each call reads the row afresh.
     */
    @SuppressWarnings("cast")
    public String realmGet$orgId() {
        // The validity check runs before the row is touched, so a closed or invalid Realm is
        // caught at the Realm rather than at the row.
        proxyState.getRealm$realm().checkIfValid();
        // The cast to String changes nothing on a String result, which is why the method carries
        // the cast suppression.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.orgIdIndex);
    }

    /**
     * Writes orgId into the attached row; as with every setter here, Realm accepts such writes
     * only inside a write transaction, and null is stored as a null cell.
     */
    public void realmSet$orgId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // setString is only ever given a non-null value; the null case goes through setNull and
        // returns early instead.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orgIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.orgIdIndex, value);
    }

    /**
     * Returns signId as currently stored in the row, or null when the cell holds no value.
     */
    @SuppressWarnings("cast")
    public String realmGet$signId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.signIdIndex);
    }

    /**
     * Same null split as realmSet$orgId, writing to the signId column at the index resolved in the
     * column info.
     */
    public void realmSet$signId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.signIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.signIdIndex, value);
    }

    /**
     * Returns assetId from the row; the Realm check precedes the read as in every getter here.
     */
    @SuppressWarnings("cast")
    public String realmGet$assetId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assetIdIndex);
    }

    /**
     * Sets assetId, clearing the cell when given null rather than storing any text.
     */
    public void realmSet$assetId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assetIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.assetIdIndex, value);
    }

    /**
     * Returns epc from the row; it is an ordinary nullable string column with no special handling.
     */
    @SuppressWarnings("cast")
    public String realmGet$epc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.epcIndex);
    }

    /**
     * Sets epc; a null clears the cell, any other value replaces the stored text.
     */
    public void realmSet$epc(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.epcIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.epcIndex, value);
    }

    /**
     * Returns productCode from the row at productCodeIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$productCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productCodeIndex);
    }

    /**
     * Sets productCode with the same null handling as the other setters.
     */
    public void realmSet$productCode(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productCodeIndex, value);
    }

    /**
     * Returns productLabel from the row, possibly null.
     */
    @SuppressWarnings("cast")
    public String realmGet$productLabel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productLabelIndex);
    }

    /**
     * Sets productLabel; null goes through setNull so the nullable column records no value.
     */
    public void realmSet$productLabel(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productLabelIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productLabelIndex, value);
    }

    /**
     * Returns trackingCode from the row at trackingCodeIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$trackingCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trackingCodeIndex);
    }

    /**
     * Sets trackingCode, clearing it on null.
     */
    public void realmSet$trackingCode(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.trackingCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.trackingCodeIndex, value);
    }

    /**
     * Returns manufacturer as stored, or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$manufacturer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.manufacturerIndex);
    }

    /**
     * Sets manufacturer; the early return after setNull keeps setString from ever seeing null.
     */
    public void realmSet$manufacturer(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.manufacturerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.manufacturerIndex, value);
    }

    /**
     * Returns mediaId from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$mediaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mediaIdIndex);
    }

    /**
     * Sets mediaId, with null written as a null cell.
     */
    public void realmSet$mediaId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mediaIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mediaIdIndex, value);
    }

    /**
     * Returns productId from the row at productIdIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$productId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productIdIndex);
    }

    /**
     * Sets productId; like every id column here it is plain text, so no format is checked on
     * write.
     */
    public void realmSet$productId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productIdIndex, value);
    }

    /**
     * Returns conditionId from the row, possibly null.
     */
    @SuppressWarnings("cast")
    public String realmGet$conditionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.conditionIdIndex);
    }

    /**
     * Sets conditionId, storing null as a null cell.
     */
    public void realmSet$conditionId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.conditionIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.conditionIdIndex, value);
    }

    /**
     * Returns stateId from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$stateId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stateIdIndex);
    }

    /**
     * Sets stateId; null clears the cell.
     */
    public void realmSet$stateId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stateIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.stateIdIndex, value);
    }

    /**
     * Returns postTypeId from the row at postTypeIdIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$postTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.postTypeIdIndex);
    }

    /**
     * Sets postTypeId with the shared null handling.
     */
    public void realmSet$postTypeId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.postTypeIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.postTypeIdIndex, value);
    }

    /**
     * Returns postConditionId from the row, possibly null.
     */
    @SuppressWarnings("cast")
    public String realmGet$postConditionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.postConditionIdIndex);
    }

    /**
     * Sets postConditionId; the index comes from the column info, so a wrong index there would
     * write to another field's column.
     */
    public void realmSet$postConditionId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.postConditionIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.postConditionIdIndex, value);
    }

    /**
     * Returns the stored retroColorsJson text as is; nothing in this proxy parses or checks it as
     * JSON.
     */
    @SuppressWarnings("cast")
    public String realmGet$retroColorsJson() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.retroColorsJsonIndex);
    }

    /**
     * Sets retroColorsJson as plain text; any string is accepted, well-formed JSON or not.
     */
    public void realmSet$retroColorsJson(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.retroColorsJsonIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.retroColorsJsonIndex, value);
    }

    /**
     * Returns retroRuleId from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$retroRuleId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.retroRuleIdIndex);
    }

    /**
     * Sets retroRuleId, clearing it on null.
     */
    public void realmSet$retroRuleId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.retroRuleIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.retroRuleIdIndex, value);
    }

    /**
     * Returns sheetingLevel as text, not as a number or enum, so callers interpret it themselves.
     */
    @SuppressWarnings("cast")
    public String realmGet$sheetingLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sheetingLevelIndex);
    }

    /**
     * Sets sheetingLevel; the value is stored exactly as given.
     */
    public void realmSet$sheetingLevel(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sheetingLevelIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sheetingLevelIndex, value);
    }

    /**
     * Returns lastEnvironmentId from the row, possibly null.
     */
    @SuppressWarnings("cast")
    public String realmGet$lastEnvironmentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastEnvironmentIdIndex);
    }

    /**
     * Sets lastEnvironmentId with the shared null handling.
     */
    public void realmSet$lastEnvironmentId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastEnvironmentIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastEnvironmentIdIndex, value);
    }

    /**
     * Returns lat as text rather than a number; callers needing a coordinate must parse it, and
     * null means no value was stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$lat() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.latIndex);
    }

    /**
     * Sets lat as a string; no numeric range or format check is made here, so any text is stored.
     */
    public void realmSet$lat(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.latIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.latIndex, value);
    }

    /**
     * Returns lng as text, paired with lat and likewise unparsed.
     */
    @SuppressWarnings("cast")
    public String realmGet$lng() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lngIndex);
    }

    /**
     * Sets lng as a string, clearing the cell on null.
     */
    public void realmSet$lng(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lngIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lngIndex, value);
    }

    /**
     * Returns the class_CachedSign table, creating it with all twenty columns when the transaction
     * lacks it; an existing table is returned without any check of its columns, which is left to
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        Table table;
        // getTable is called in both branches; only this one adds columns, so the order of the
        // calls below fixes the column indices a newly created file gets.
        if (!transaction.hasTable("class_CachedSign")) {
            table = transaction.getTable("class_CachedSign");
            // The third argument true makes each column nullable, which the setters' setNull calls
            // and validateTable's nullability checks both rely on.
            table.addColumn(RealmFieldType.STRING, "orgId", true);
            table.addColumn(RealmFieldType.STRING, "signId", true);
            table.addColumn(RealmFieldType.STRING, "assetId", true);
            table.addColumn(RealmFieldType.STRING, "epc", true);
            table.addColumn(RealmFieldType.STRING, "productCode", true);
            table.addColumn(RealmFieldType.STRING, "productLabel", true);
            table.addColumn(RealmFieldType.STRING, "trackingCode", true);
            table.addColumn(RealmFieldType.STRING, "manufacturer", true);
            table.addColumn(RealmFieldType.STRING, "mediaId", true);
            table.addColumn(RealmFieldType.STRING, "productId", true);
            table.addColumn(RealmFieldType.STRING, "conditionId", true);
            table.addColumn(RealmFieldType.STRING, "stateId", true);
            table.addColumn(RealmFieldType.STRING, "postTypeId", true);
            table.addColumn(RealmFieldType.STRING, "postConditionId", true);
            table.addColumn(RealmFieldType.STRING, "retroColorsJson", true);
            table.addColumn(RealmFieldType.STRING, "retroRuleId", true);
            table.addColumn(RealmFieldType.STRING, "sheetingLevel", true);
            table.addColumn(RealmFieldType.STRING, "lastEnvironmentId", true);
            table.addColumn(RealmFieldType.STRING, "lat", true);
            table.addColumn(RealmFieldType.STRING, "lng", true);
            table.setPrimaryKey("");
        } else {
            table = transaction.getTable("class_CachedSign");
        }
        return table;
    }

    /**
     * Checks that the class_CachedSign table in an existing file matches this model and returns
     * the column info built from it; each mismatch throws RealmMigrationNeededException carrying
     * the file path, so the caller stops before any accessor reads a wrong column.
     */
    public static CachedSignColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table is rejected before any column is looked up.
        if (!transaction.hasTable("class_CachedSign")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CachedSign class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CachedSign");
        // The count must be exactly 20, so a table with one extra column fails here even when
        // every expected field exists; for example, 21 columns yields "expected 20 but was 21".
        if (table.getColumnCount() != 20) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 20 but was " + table.getColumnCount());
        }
        // Collects the actual columns by name so that each field's presence and type can be
        // checked regardless of its position in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Looping to 20 is within bounds only because the count check above has already confirmed
        // exactly 20 columns.
        for (long i = 0; i < 20; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need its indices.
        final CachedSignColumnInfo columnInfo = new CachedSignColumnInfo(transaction.getPath(), table);

        // Each field receives three checks in turn: present, of STRING type, and nullable; the
        // first failure throws, so later fields are not examined.
        if (!columnTypes.containsKey("orgId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'orgId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A column of any type other than STRING fails here, even if its name matches.
        if (columnTypes.get("orgId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'orgId' in existing Realm file.");
        }
        // A non-nullable column is rejected, since the setters and insertOrUpdate write nulls into
        // these columns.
        if (!table.isColumnNullable(columnInfo.orgIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'orgId' is required. Either set @Required to field 'orgId' or migrate using RealmObjectSchema.setNullable().");
        }
        // signId follows the same three checks as orgId.
        if (!columnTypes.containsKey("signId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'signId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("signId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'signId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.signIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'signId' is required. Either set @Required to field 'signId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("assetId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'assetId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("assetId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'assetId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.assetIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'assetId' is required. Either set @Required to field 'assetId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("epc")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'epc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("epc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'epc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.epcIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'epc' is required. Either set @Required to field 'epc' or migrate using RealmObjectSchema.setNullable().");
        }
        // productCode is checked in the same way; every field of this model has identical rules,
        // since all are nullable strings.
        if (!columnTypes.containsKey("productCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'productCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'productCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.productCodeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'productCode' is required. Either set @Required to field 'productCode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("productLabel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'productLabel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productLabel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'productLabel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.productLabelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'productLabel' is required. Either set @Required to field 'productLabel' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("trackingCode")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'trackingCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("trackingCode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'trackingCode' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.trackingCodeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'trackingCode' is required. Either set @Required to field 'trackingCode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("manufacturer")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'manufacturer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("manufacturer") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'manufacturer' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.manufacturerIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'manufacturer' is required. Either set @Required to field 'manufacturer' or migrate using RealmObjectSchema.setNullable().");
        }
        // mediaId, like the other id fields, must be a nullable string column.
        if (!columnTypes.containsKey("mediaId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mediaId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mediaId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mediaId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mediaIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mediaId' is required. Either set @Required to field 'mediaId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("productId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'productId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'productId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.productIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'productId' is required. Either set @Required to field 'productId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("conditionId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'conditionId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("conditionId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'conditionId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.conditionIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'conditionId' is required. Either set @Required to field 'conditionId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("stateId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stateId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stateId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'stateId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.stateIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stateId' is required. Either set @Required to field 'stateId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("postTypeId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'postTypeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("postTypeId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'postTypeId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.postTypeIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'postTypeId' is required. Either set @Required to field 'postTypeId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("postConditionId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'postConditionId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("postConditionId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'postConditionId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.postConditionIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'postConditionId' is required. Either set @Required to field 'postConditionId' or migrate using RealmObjectSchema.setNullable().");
        }
        // retroColorsJson is checked only as a string column; its content is not inspected.
        if (!columnTypes.containsKey("retroColorsJson")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'retroColorsJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("retroColorsJson") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'retroColorsJson' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.retroColorsJsonIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'retroColorsJson' is required. Either set @Required to field 'retroColorsJson' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("retroRuleId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'retroRuleId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("retroRuleId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'retroRuleId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.retroRuleIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'retroRuleId' is required. Either set @Required to field 'retroRuleId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sheetingLevel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sheetingLevel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sheetingLevel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'sheetingLevel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sheetingLevelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'sheetingLevel' is required. Either set @Required to field 'sheetingLevel' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastEnvironmentId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lastEnvironmentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastEnvironmentId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lastEnvironmentId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastEnvironmentIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lastEnvironmentId' is required. Either set @Required to field 'lastEnvironmentId' or migrate using RealmObjectSchema.setNullable().");
        }
        // lat and lng are validated as strings like the rest, not as numeric columns.
        if (!columnTypes.containsKey("lat")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lat") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lat' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.latIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lat' is required. Either set @Required to field 'lat' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lng")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lng") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'lng' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lngIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lng' is required. Either set @Required to field 'lng' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all twenty fields pass, so the returned indices are the ones the
        // accessors can rely on.
        return columnInfo;
    }

    /**
     * The same name initTable and validateTable use: the class_ prefix followed by the model name.
     */
    public static String getTableName() {
        return "class_CachedSign";
    }

    /**
     * Returns the shared unmodifiable list built in the static block, so callers get the same
     * instance each time.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed CachedSign and copies into it only the keys present in the JSON
     * object; like every createObject call, it must run inside a write transaction.
     */
    public static CachedSign createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The object is created before any key is read, so a JSONException partway through leaves
        // a partly filled row in the transaction.
        CachedSign obj = realm.createObject(CachedSign.class);
        // An absent key leaves the field as the new row holds it, while an explicit JSON null sets
        // null; for example, an object containing only orgId set to null clears orgId and touches
        // nothing else.
        if (json.has("orgId")) {
            if (json.isNull("orgId")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$orgId(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$orgId((String) json.getString("orgId"));
            }
        }
        // signId follows the same has/isNull/getString pattern as orgId.
        if (json.has("signId")) {
            if (json.isNull("signId")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$signId(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$signId((String) json.getString("signId"));
            }
        }
        // Keys are checked in a fixed order, not the JSON's own order, but since each key sets a
        // different field, order does not change the result.
        if (json.has("assetId")) {
            if (json.isNull("assetId")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$assetId(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$assetId((String) json.getString("assetId"));
            }
        }
        // epc is read with getString like every field.
        if (json.has("epc")) {
            if (json.isNull("epc")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$epc(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$epc((String) json.getString("epc"));
            }
        }
        if (json.has("productCode")) {
            if (json.isNull("productCode")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$productCode(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$productCode((String) json.getString("productCode"));
            }
        }
        if (json.has("productLabel")) {
            if (json.isNull("productLabel")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$productLabel(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$productLabel((String) json.getString("productLabel"));
            }
        }
        if (json.has("trackingCode")) {
            if (json.isNull("trackingCode")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$trackingCode(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$trackingCode((String) json.getString("trackingCode"));
            }
        }
        // manufacturer is copied only when the key exists.
        if (json.has("manufacturer")) {
            if (json.isNull("manufacturer")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$manufacturer(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$manufacturer((String) json.getString("manufacturer"));
            }
        }
        if (json.has("mediaId")) {
            if (json.isNull("mediaId")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$mediaId(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$mediaId((String) json.getString("mediaId"));
            }
        }
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$productId(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$productId((String) json.getString("productId"));
            }
        }
        if (json.has("conditionId")) {
            if (json.isNull("conditionId")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$conditionId(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$conditionId((String) json.getString("conditionId"));
            }
        }
        if (json.has("stateId")) {
            if (json.isNull("stateId")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$stateId(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$stateId((String) json.getString("stateId"));
            }
        }
        if (json.has("postTypeId")) {
            if (json.isNull("postTypeId")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$postTypeId(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$postTypeId((String) json.getString("postTypeId"));
            }
        }
        if (json.has("postConditionId")) {
            if (json.isNull("postConditionId")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$postConditionId(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$postConditionId((String) json.getString("postConditionId"));
            }
        }
        // retroColorsJson is stored as the string value of that key; a nested JSON object there
        // would be converted to text by getString rather than parsed into fields.
        if (json.has("retroColorsJson")) {
            if (json.isNull("retroColorsJson")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$retroColorsJson(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$retroColorsJson((String) json.getString("retroColorsJson"));
            }
        }
        if (json.has("retroRuleId")) {
            if (json.isNull("retroRuleId")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$retroRuleId(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$retroRuleId((String) json.getString("retroRuleId"));
            }
        }
        if (json.has("sheetingLevel")) {
            if (json.isNull("sheetingLevel")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$sheetingLevel(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$sheetingLevel((String) json.getString("sheetingLevel"));
            }
        }
        if (json.has("lastEnvironmentId")) {
            if (json.isNull("lastEnvironmentId")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$lastEnvironmentId(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$lastEnvironmentId((String) json.getString("lastEnvironmentId"));
            }
        }
        // On Android, getString coerces non-string values to text, so a latitude sent as the
        // number 45.5 is stored as the string "45.5".
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$lat(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$lat((String) json.getString("lat"));
            }
        }
        // lng is handled like lat, coerced to text when sent as a number.
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                ((CachedSignRealmProxyInterface) obj).realmSet$lng(null);
            } else {
                ((CachedSignRealmProxyInterface) obj).realmSet$lng((String) json.getString("lng"));
            }
        }
        // Returns the managed object, which lives in the Realm's transaction rather than being a
        // detached copy.
        return obj;
    }

    /**
     * Reads one JSON object token by token, creating the managed object first and then setting
     * each recognised field as its name appears; because each occurrence is applied in turn, a key
     * repeated in the stream ends with its last value.
     */
    @SuppressWarnings("cast")
    public static CachedSign createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CachedSign obj = realm.createObject(CachedSign.class);
        // beginObject requires the reader to be at the start of an object; any other token makes
        // it throw before any field is set.
        reader.beginObject();
        // Loops until the closing brace; each pass reads exactly one name and consumes exactly one
        // value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("orgId")) {
                // A JSON null must still be consumed with skipValue, otherwise the reader would
                // stay on the null token and the next nextName would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$orgId(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$orgId((String) reader.nextString());
                }
            } else if (name.equals("signId")) {
                // signId uses the same peek-for-null pattern so the reader always advances past
                // the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$signId(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$signId((String) reader.nextString());
                }
            } else if (name.equals("assetId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$assetId(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$assetId((String) reader.nextString());
                }
            } else if (name.equals("epc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$epc(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$epc((String) reader.nextString());
                }
            } else if (name.equals("productCode")) {
                // productCode is read with nextString, which on Android's JsonReader also accepts
                // a number and returns its text form.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$productCode(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$productCode((String) reader.nextString());
                }
            } else if (name.equals("productLabel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$productLabel(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$productLabel((String) reader.nextString());
                }
            } else if (name.equals("trackingCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$trackingCode(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$trackingCode((String) reader.nextString());
                }
            } else if (name.equals("manufacturer")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$manufacturer(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$manufacturer((String) reader.nextString());
                }
            } else if (name.equals("mediaId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$mediaId(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$mediaId((String) reader.nextString());
                }
            } else if (name.equals("productId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$productId(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$productId((String) reader.nextString());
                }
            } else if (name.equals("conditionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$conditionId(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$conditionId((String) reader.nextString());
                }
            } else if (name.equals("stateId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$stateId(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$stateId((String) reader.nextString());
                }
            } else if (name.equals("postTypeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$postTypeId(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$postTypeId((String) reader.nextString());
                }
            } else if (name.equals("postConditionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$postConditionId(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$postConditionId((String) reader.nextString());
                }
            } else if (name.equals("retroColorsJson")) {
                // retroColorsJson must arrive as a string in the stream; nextString on a nested
                // object or array token throws rather than capturing it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$retroColorsJson(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$retroColorsJson((String) reader.nextString());
                }
            } else if (name.equals("retroRuleId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$retroRuleId(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$retroRuleId((String) reader.nextString());
                }
            } else if (name.equals("sheetingLevel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$sheetingLevel(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$sheetingLevel((String) reader.nextString());
                }
            } else if (name.equals("lastEnvironmentId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$lastEnvironmentId(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$lastEnvironmentId((String) reader.nextString());
                }
            } else if (name.equals("lat")) {
                // A latitude sent as the number 45.5 is returned by nextString as "45.5" and
                // stored as that text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$lat(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$lat((String) reader.nextString());
                }
            } else if (name.equals("lng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedSignRealmProxyInterface) obj).realmSet$lng(null);
                } else {
                    ((CachedSignRealmProxyInterface) obj).realmSet$lng((String) reader.nextString());
                }
            } else {
                // Unknown names have their value skipped whatever its type, so extra fields,
                // including nested objects or arrays, do not disturb parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is left just after this object for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Brings an object into this Realm: managed objects from another thread are refused, objects
     * already held by a Realm at the same path are returned unchanged, and anything else is copied
     * unless the cache already holds a copy of it.
     */
    public static CachedSign copyOrUpdate(Realm realm, CachedSign object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Only objects that are proxies with a Realm attached are checked for thread ownership; an
        // unmanaged CachedSign passes straight through.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Path equality, not instance identity, decides the object is already here, so an object
        // from another Realm instance on this thread for the same file is returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        CachedSign realmObject = null;
        // The cache maps source objects to their managed copies within one copy operation, so the
        // same source met twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (CachedSign) cachedRealmObject;
        } else {
            // No cached copy exists, so a new managed object is created and filled.
            realmObject = copy(realm, object, update, cache);
        }
        return realmObject;
    }

    /**
     * Creates one new managed row for the source and sets each of the twenty fields from the
     * source's getters; the cache is checked again here so direct callers also avoid duplicate
     * rows.
     */
    public static CachedSign copy(Realm realm, CachedSign newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CachedSign) cachedRealmObject;
        } else {
            // createObject needs an open write transaction, as with the other creation paths in
            // this class.
            CachedSign realmObject = realm.createObject(CachedSign.class);
            // The source is recorded before its fields are copied, so any later lookup for it in
            // the same operation reuses this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((CachedSignRealmProxyInterface) realmObject).realmSet$orgId(((CachedSignRealmProxyInterface) newObject).realmGet$orgId());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$signId(((CachedSignRealmProxyInterface) newObject).realmGet$signId());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$assetId(((CachedSignRealmProxyInterface) newObject).realmGet$assetId());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$epc(((CachedSignRealmProxyInterface) newObject).realmGet$epc());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$productCode(((CachedSignRealmProxyInterface) newObject).realmGet$productCode());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$productLabel(((CachedSignRealmProxyInterface) newObject).realmGet$productLabel());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$trackingCode(((CachedSignRealmProxyInterface) newObject).realmGet$trackingCode());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$manufacturer(((CachedSignRealmProxyInterface) newObject).realmGet$manufacturer());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$mediaId(((CachedSignRealmProxyInterface) newObject).realmGet$mediaId());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$productId(((CachedSignRealmProxyInterface) newObject).realmGet$productId());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$conditionId(((CachedSignRealmProxyInterface) newObject).realmGet$conditionId());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$stateId(((CachedSignRealmProxyInterface) newObject).realmGet$stateId());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$postTypeId(((CachedSignRealmProxyInterface) newObject).realmGet$postTypeId());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$postConditionId(((CachedSignRealmProxyInterface) newObject).realmGet$postConditionId());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$retroColorsJson(((CachedSignRealmProxyInterface) newObject).realmGet$retroColorsJson());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$retroRuleId(((CachedSignRealmProxyInterface) newObject).realmGet$retroRuleId());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$sheetingLevel(((CachedSignRealmProxyInterface) newObject).realmGet$sheetingLevel());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$lastEnvironmentId(((CachedSignRealmProxyInterface) newObject).realmGet$lastEnvironmentId());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$lat(((CachedSignRealmProxyInterface) newObject).realmGet$lat());
            ((CachedSignRealmProxyInterface) realmObject).realmSet$lng(((CachedSignRealmProxyInterface) newObject).realmGet$lng());
            // Returns the managed copy; the source object is left unchanged.
            return realmObject;
        }
    }

    /**
     * Adds one row for the object by writing through the native table pointer rather than a proxy,
     * and returns the new row index instead of an object.
     */
    public static long insert(Realm realm, CachedSign object, Map<RealmModel,Long> cache) {
        // The table, its native pointer and the column info are fetched once per call and reused
        // for every column write below.
        Table table = realm.getTable(CachedSign.class);
        long tableNativePtr = table.getNativeTablePointer();
        // The column info comes from the Realm's schema, so it reflects the indices validated for
        // the open file.
        CachedSignColumnInfo columnInfo = (CachedSignColumnInfo) realm.schema.getColumnInfo(CachedSign.class);
        // Adds exactly one empty row; its index is the handle every following write uses.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        // The object is recorded with its row before the fields are written; this overload does
        // not consult the cache first, so calling it twice for the same object adds two rows.
        cache.put(object, rowIndex);
        String realmGet$orgId = ((CachedSignRealmProxyInterface) object).realmGet$orgId();
        // A null field is skipped rather than written, leaving that cell as the empty row held it.
        if (realmGet$orgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
        }
        String realmGet$signId = ((CachedSignRealmProxyInterface) object).realmGet$signId();
        // Each remaining field follows the same pattern: read through the interface getter, write
        // only when non-null.
        if (realmGet$signId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signIdIndex, rowIndex, realmGet$signId);
        }
        String realmGet$assetId = ((CachedSignRealmProxyInterface) object).realmGet$assetId();
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId);
        }
        String realmGet$epc = ((CachedSignRealmProxyInterface) object).realmGet$epc();
        if (realmGet$epc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.epcIndex, rowIndex, realmGet$epc);
        }
        String realmGet$productCode = ((CachedSignRealmProxyInterface) object).realmGet$productCode();
        if (realmGet$productCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productCodeIndex, rowIndex, realmGet$productCode);
        }
        String realmGet$productLabel = ((CachedSignRealmProxyInterface) object).realmGet$productLabel();
        if (realmGet$productLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productLabelIndex, rowIndex, realmGet$productLabel);
        }
        String realmGet$trackingCode = ((CachedSignRealmProxyInterface) object).realmGet$trackingCode();
        if (realmGet$trackingCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trackingCodeIndex, rowIndex, realmGet$trackingCode);
        }
        String realmGet$manufacturer = ((CachedSignRealmProxyInterface) object).realmGet$manufacturer();
        if (realmGet$manufacturer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.manufacturerIndex, rowIndex, realmGet$manufacturer);
        }
        String realmGet$mediaId = ((CachedSignRealmProxyInterface) object).realmGet$mediaId();
        if (realmGet$mediaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaIdIndex, rowIndex, realmGet$mediaId);
        }
        String realmGet$productId = ((CachedSignRealmProxyInterface) object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId);
        }
        String realmGet$conditionId = ((CachedSignRealmProxyInterface) object).realmGet$conditionId();
        if (realmGet$conditionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conditionIdIndex, rowIndex, realmGet$conditionId);
        }
        String realmGet$stateId = ((CachedSignRealmProxyInterface) object).realmGet$stateId();
        if (realmGet$stateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIdIndex, rowIndex, realmGet$stateId);
        }
        String realmGet$postTypeId = ((CachedSignRealmProxyInterface) object).realmGet$postTypeId();
        if (realmGet$postTypeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postTypeIdIndex, rowIndex, realmGet$postTypeId);
        }
        String realmGet$postConditionId = ((CachedSignRealmProxyInterface) object).realmGet$postConditionId();
        if (realmGet$postConditionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postConditionIdIndex, rowIndex, realmGet$postConditionId);
        }
        String realmGet$retroColorsJson = ((CachedSignRealmProxyInterface) object).realmGet$retroColorsJson();
        // retroColorsJson is written as the same text the getter returned, without any parsing.
        if (realmGet$retroColorsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retroColorsJsonIndex, rowIndex, realmGet$retroColorsJson);
        }
        String realmGet$retroRuleId = ((CachedSignRealmProxyInterface) object).realmGet$retroRuleId();
        if (realmGet$retroRuleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retroRuleIdIndex, rowIndex, realmGet$retroRuleId);
        }
        String realmGet$sheetingLevel = ((CachedSignRealmProxyInterface) object).realmGet$sheetingLevel();
        if (realmGet$sheetingLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sheetingLevelIndex, rowIndex, realmGet$sheetingLevel);
        }
        String realmGet$lastEnvironmentId = ((CachedSignRealmProxyInterface) object).realmGet$lastEnvironmentId();
        if (realmGet$lastEnvironmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastEnvironmentIdIndex, rowIndex, realmGet$lastEnvironmentId);
        }
        String realmGet$lat = ((CachedSignRealmProxyInterface) object).realmGet$lat();
        // lat and lng are written as text, like every other column.
        if (realmGet$lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latIndex, rowIndex, realmGet$lat);
        }
        String realmGet$lng = ((CachedSignRealmProxyInterface) object).realmGet$lng();
        if (realmGet$lng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lngIndex, rowIndex, realmGet$lng);
        }
        // The caller can use this index to refer to the row without a proxy.
        return rowIndex;
    }

    /**
     * Inserts many objects while sharing one table lookup, pointer and column info; objects
     * already in the cache are skipped, so duplicates in the iterator, or objects inserted earlier
     * with the same cache, produce no extra rows.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CachedSign.class);
        long tableNativePtr = table.getNativeTablePointer();
        CachedSignColumnInfo columnInfo = (CachedSignColumnInfo) realm.schema.getColumnInfo(CachedSign.class);
        // Declared outside the loop and reassigned on each step.
        CachedSign object = null;
        while (objects.hasNext()) {
            // The cast fails with a ClassCastException if the iterator yields a model of another
            // class.
            object = (CachedSign) objects.next();
            // The cache check is made before a row is added, so a skipped object costs no row; for
            // example, an iterator yielding A, B, A adds two rows.
            if(!cache.containsKey(object)) {
                // One empty row per new object, indexed and recorded just as in the single-object
                // form.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                cache.put(object, rowIndex);
                String realmGet$orgId = ((CachedSignRealmProxyInterface) object).realmGet$orgId();
                // As in the single insert, null fields are skipped and keep the empty row's cell.
                if (realmGet$orgId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
                }
                String realmGet$signId = ((CachedSignRealmProxyInterface) object).realmGet$signId();
                if (realmGet$signId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signIdIndex, rowIndex, realmGet$signId);
                }
                String realmGet$assetId = ((CachedSignRealmProxyInterface) object).realmGet$assetId();
                if (realmGet$assetId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId);
                }
                String realmGet$epc = ((CachedSignRealmProxyInterface) object).realmGet$epc();
                if (realmGet$epc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.epcIndex, rowIndex, realmGet$epc);
                }
                String realmGet$productCode = ((CachedSignRealmProxyInterface) object).realmGet$productCode();
                if (realmGet$productCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productCodeIndex, rowIndex, realmGet$productCode);
                }
                String realmGet$productLabel = ((CachedSignRealmProxyInterface) object).realmGet$productLabel();
                if (realmGet$productLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productLabelIndex, rowIndex, realmGet$productLabel);
                }
                String realmGet$trackingCode = ((CachedSignRealmProxyInterface) object).realmGet$trackingCode();
                if (realmGet$trackingCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trackingCodeIndex, rowIndex, realmGet$trackingCode);
                }
                String realmGet$manufacturer = ((CachedSignRealmProxyInterface) object).realmGet$manufacturer();
                if (realmGet$manufacturer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.manufacturerIndex, rowIndex, realmGet$manufacturer);
                }
                String realmGet$mediaId = ((CachedSignRealmProxyInterface) object).realmGet$mediaId();
                if (realmGet$mediaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediaIdIndex, rowIndex, realmGet$mediaId);
                }
                String realmGet$productId = ((CachedSignRealmProxyInterface) object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId);
                }
                String realmGet$conditionId = ((CachedSignRealmProxyInterface) object).realmGet$conditionId();
                if (realmGet$conditionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conditionIdIndex, rowIndex, realmGet$conditionId);
                }
                String realmGet$stateId = ((CachedSignRealmProxyInterface) object).realmGet$stateId();
                if (realmGet$stateId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateIdIndex, rowIndex, realmGet$stateId);
                }
                String realmGet$postTypeId = ((CachedSignRealmProxyInterface) object).realmGet$postTypeId();
                if (realmGet$postTypeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postTypeIdIndex, rowIndex, realmGet$postTypeId);
                }
                String realmGet$postConditionId = ((CachedSignRealmProxyInterface) object).realmGet$postConditionId();
                if (realmGet$postConditionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postConditionIdIndex, rowIndex, realmGet$postConditionId);
                }
                String realmGet$retroColorsJson = ((CachedSignRealmProxyInterface) object).realmGet$retroColorsJson();
                if (realmGet$retroColorsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retroColorsJsonIndex, rowIndex, realmGet$retroColorsJson);
                }
                String realmGet$retroRuleId = ((CachedSignRealmProxyInterface) object).realmGet$retroRuleId();
                if (realmGet$retroRuleId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retroRuleIdIndex, rowIndex, realmGet$retroRuleId);
                }
                String realmGet$sheetingLevel = ((CachedSignRealmProxyInterface) object).realmGet$sheetingLevel();
                if (realmGet$sheetingLevel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sheetingLevelIndex, rowIndex, realmGet$sheetingLevel);
                }
                String realmGet$lastEnvironmentId = ((CachedSignRealmProxyInterface) object).realmGet$lastEnvironmentId();
                if (realmGet$lastEnvironmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastEnvironmentIdIndex, rowIndex, realmGet$lastEnvironmentId);
                }
                String realmGet$lat = ((CachedSignRealmProxyInterface) object).realmGet$lat();
                if (realmGet$lat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latIndex, rowIndex, realmGet$lat);
                }
                String realmGet$lng = ((CachedSignRealmProxyInterface) object).realmGet$lng();
                if (realmGet$lng != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lngIndex, rowIndex, realmGet$lng);
                }
            }
        }
    }

    /**
     * Writes one object to a freshly added row like insert, but writes an explicit null for every
     * null field instead of skipping it, so each of the twenty cells is set by this call; no
     * existing row is looked up.
     */
    public static long insertOrUpdate(Realm realm, CachedSign object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CachedSign.class);
        long tableNativePtr = table.getNativeTablePointer();
        CachedSignColumnInfo columnInfo = (CachedSignColumnInfo) realm.schema.getColumnInfo(CachedSign.class);
        // A new row is added on every call, exactly as insert does.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        // Recorded in the cache before the fields are written, so callers sharing the cache can
        // map the object to its row.
        cache.put(object, rowIndex);
        String realmGet$orgId = ((CachedSignRealmProxyInterface) object).realmGet$orgId();
        if (realmGet$orgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
        } else {
            // nativeSetNull relies on the column being nullable, which initTable sets and
            // validateTable requires.
            Table.nativeSetNull(tableNativePtr, columnInfo.orgIdIndex, rowIndex);
        }
        // Every field is given either its string or an explicit null, never left as the empty row
        // held it.
        String realmGet$signId = ((CachedSignRealmProxyInterface) object).realmGet$signId();
        if (realmGet$signId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signIdIndex, rowIndex, realmGet$signId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signIdIndex, rowIndex);
        }
        String realmGet$assetId = ((CachedSignRealmProxyInterface) object).realmGet$assetId();
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetIdIndex, rowIndex);
        }
        String realmGet$epc = ((CachedSignRealmProxyInterface) object).realmGet$epc();
        if (realmGet$epc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.epcIndex, rowIndex, realmGet$epc);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.epcIndex, rowIndex);
        }
        String realmGet$productCode = ((CachedSignRealmProxyInterface) object).realmGet$productCode();
        if (realmGet$productCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productCodeIndex, rowIndex, realmGet$productCode);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productCodeIndex, rowIndex);
        }
        String realmGet$productLabel = ((CachedSignRealmProxyInterface) object).realmGet$productLabel();
        if (realmGet$productLabel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productLabelIndex, rowIndex, realmGet$productLabel);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productLabelIndex, rowIndex);
        }
        String realmGet$trackingCode = ((CachedSignRealmProxyInterface) object).realmGet$trackingCode();
        if (realmGet$trackingCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trackingCodeIndex, rowIndex, realmGet$trackingCode);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trackingCodeIndex, rowIndex);
        }
        String realmGet$manufacturer = ((CachedSignRealmProxyInterface) object).realmGet$manufacturer();
        if (realmGet$manufacturer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.manufacturerIndex, rowIndex, realmGet$manufacturer);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.manufacturerIndex, rowIndex);
        }
        String realmGet$mediaId = ((CachedSignRealmProxyInterface) object).realmGet$mediaId();
        if (realmGet$mediaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaIdIndex, rowIndex, realmGet$mediaId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mediaIdIndex, rowIndex);
        }
        String realmGet$productId = ((CachedSignRealmProxyInterface) object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex);
        }
        String realmGet$conditionId = ((CachedSignRealmProxyInterface) object).realmGet$conditionId();
        if (realmGet$conditionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conditionIdIndex, rowIndex, realmGet$conditionId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.conditionIdIndex, rowIndex);
        }
        String realmGet$stateId = ((CachedSignRealmProxyInterface) object).realmGet$stateId();
        if (realmGet$stateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIdIndex, rowIndex, realmGet$stateId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateIdIndex, rowIndex);
        }
        String realmGet$postTypeId = ((CachedSignRealmProxyInterface) object).realmGet$postTypeId();
        if (realmGet$postTypeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postTypeIdIndex, rowIndex, realmGet$postTypeId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postTypeIdIndex, rowIndex);
        }
        String realmGet$postConditionId = ((CachedSignRealmProxyInterface) object).realmGet$postConditionId();
        if (realmGet$postConditionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postConditionIdIndex, rowIndex, realmGet$postConditionId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postConditionIdIndex, rowIndex);
        }
        // retroColorsJson is written as text or set null, with no parsing in either case.
        String realmGet$retroColorsJson = ((CachedSignRealmProxyInterface) object).realmGet$retroColorsJson();
        if (realmGet$retroColorsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retroColorsJsonIndex, rowIndex, realmGet$retroColorsJson);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.retroColorsJsonIndex, rowIndex);
        }
        String realmGet$retroRuleId = ((CachedSignRealmProxyInterface) object).realmGet$retroRuleId();
        if (realmGet$retroRuleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retroRuleIdIndex, rowIndex, realmGet$retroRuleId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.retroRuleIdIndex, rowIndex);
        }
        String realmGet$sheetingLevel = ((CachedSignRealmProxyInterface) object).realmGet$sheetingLevel();
        if (realmGet$sheetingLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sheetingLevelIndex, rowIndex, realmGet$sheetingLevel);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sheetingLevelIndex, rowIndex);
        }
        String realmGet$lastEnvironmentId = ((CachedSignRealmProxyInterface) object).realmGet$lastEnvironmentId();
        if (realmGet$lastEnvironmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastEnvironmentIdIndex, rowIndex, realmGet$lastEnvironmentId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastEnvironmentIdIndex, rowIndex);
        }
        // lat and lng are set to their text or explicitly nulled, like every other column.
        String realmGet$lat = ((CachedSignRealmProxyInterface) object).realmGet$lat();
        if (realmGet$lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latIndex, rowIndex, realmGet$lat);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latIndex, rowIndex);
        }
        String realmGet$lng = ((CachedSignRealmProxyInterface) object).realmGet$lng();
        if (realmGet$lng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lngIndex, rowIndex, realmGet$lng);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lngIndex, rowIndex);
        }
        // Returns the index of the row just written.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate sharing one table lookup and column info; cached objects are
     * skipped, and each new one gets a new row whose twenty cells are all set, with nulls written
     * explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CachedSign.class);
        long tableNativePtr = table.getNativeTablePointer();
        CachedSignColumnInfo columnInfo = (CachedSignColumnInfo) realm.schema.getColumnInfo(CachedSign.class);
        CachedSign object = null;
        while (objects.hasNext()) {
            // Non-CachedSign items make this cast throw a ClassCastException.
            object = (CachedSign) objects.next();
            // An object already in the cache gets no second row, whether it was seen earlier in
            // this iterator or in an earlier call with the same cache.
            if(!cache.containsKey(object)) {
                // One fresh row per new object; no existing row is searched for.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                cache.put(object, rowIndex);
                String realmGet$orgId = ((CachedSignRealmProxyInterface) object).realmGet$orgId();
                if (realmGet$orgId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
                } else {
                    // The explicit null here, unlike the batch insert, guarantees the cell holds
                    // null rather than whatever the empty row started with.
                    Table.nativeSetNull(tableNativePtr, columnInfo.orgIdIndex, rowIndex);
                }
                String realmGet$signId = ((CachedSignRealmProxyInterface) object).realmGet$signId();
                if (realmGet$signId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signIdIndex, rowIndex, realmGet$signId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.signIdIndex, rowIndex);
                }
                String realmGet$assetId = ((CachedSignRealmProxyInterface) object).realmGet$assetId();
                if (realmGet$assetId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assetIdIndex, rowIndex);
                }
                String realmGet$epc = ((CachedSignRealmProxyInterface) object).realmGet$epc();
                if (realmGet$epc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.epcIndex, rowIndex, realmGet$epc);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.epcIndex, rowIndex);
                }
                String realmGet$productCode = ((CachedSignRealmProxyInterface) object).realmGet$productCode();
                if (realmGet$productCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productCodeIndex, rowIndex, realmGet$productCode);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productCodeIndex, rowIndex);
                }
                String realmGet$productLabel = ((CachedSignRealmProxyInterface) object).realmGet$productLabel();
                if (realmGet$productLabel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productLabelIndex, rowIndex, realmGet$productLabel);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productLabelIndex, rowIndex);
                }
                String realmGet$trackingCode = ((CachedSignRealmProxyInterface) object).realmGet$trackingCode();
                if (realmGet$trackingCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trackingCodeIndex, rowIndex, realmGet$trackingCode);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trackingCodeIndex, rowIndex);
                }
                String realmGet$manufacturer = ((CachedSignRealmProxyInterface) object).realmGet$manufacturer();
                if (realmGet$manufacturer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.manufacturerIndex, rowIndex, realmGet$manufacturer);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.manufacturerIndex, rowIndex);
                }
                String realmGet$mediaId = ((CachedSignRealmProxyInterface) object).realmGet$mediaId();
                if (realmGet$mediaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediaIdIndex, rowIndex, realmGet$mediaId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mediaIdIndex, rowIndex);
                }
                String realmGet$productId = ((CachedSignRealmProxyInterface) object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex);
                }
                String realmGet$conditionId = ((CachedSignRealmProxyInterface) object).realmGet$conditionId();
                if (realmGet$conditionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conditionIdIndex, rowIndex, realmGet$conditionId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.conditionIdIndex, rowIndex);
                }
                String realmGet$stateId = ((CachedSignRealmProxyInterface) object).realmGet$stateId();
                if (realmGet$stateId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateIdIndex, rowIndex, realmGet$stateId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stateIdIndex, rowIndex);
                }
                String realmGet$postTypeId = ((CachedSignRealmProxyInterface) object).realmGet$postTypeId();
                if (realmGet$postTypeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postTypeIdIndex, rowIndex, realmGet$postTypeId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.postTypeIdIndex, rowIndex);
                }
                String realmGet$postConditionId = ((CachedSignRealmProxyInterface) object).realmGet$postConditionId();
                if (realmGet$postConditionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postConditionIdIndex, rowIndex, realmGet$postConditionId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.postConditionIdIndex, rowIndex);
                }
                String realmGet$retroColorsJson = ((CachedSignRealmProxyInterface) object).realmGet$retroColorsJson();
                if (realmGet$retroColorsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retroColorsJsonIndex, rowIndex, realmGet$retroColorsJson);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.retroColorsJsonIndex, rowIndex);
                }
                String realmGet$retroRuleId = ((CachedSignRealmProxyInterface) object).realmGet$retroRuleId();
                if (realmGet$retroRuleId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retroRuleIdIndex, rowIndex, realmGet$retroRuleId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.retroRuleIdIndex, rowIndex);
                }
                String realmGet$sheetingLevel = ((CachedSignRealmProxyInterface) object).realmGet$sheetingLevel();
                if (realmGet$sheetingLevel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sheetingLevelIndex, rowIndex, realmGet$sheetingLevel);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sheetingLevelIndex, rowIndex);
                }
                String realmGet$lastEnvironmentId = ((CachedSignRealmProxyInterface) object).realmGet$lastEnvironmentId();
                if (realmGet$lastEnvironmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastEnvironmentIdIndex, rowIndex, realmGet$lastEnvironmentId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastEnvironmentIdIndex, rowIndex);
                }
                String realmGet$lat = ((CachedSignRealmProxyInterface) object).realmGet$lat();
                if (realmGet$lat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latIndex, rowIndex, realmGet$lat);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.latIndex, rowIndex);
                }
                String realmGet$lng = ((CachedSignRealmProxyInterface) object).realmGet$lng();
                if (realmGet$lng != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lngIndex, rowIndex, realmGet$lng);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lngIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged CachedSign holding the managed object's current field values, giving up
     * beyond maxDepth; the cache, keyed on the managed object, makes a source met more than once
     * in one call tree share a single copy.
     */
    public static CachedSign createDetachedCopy(CachedSign realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null beyond the depth limit or for a null source; for example, currentDepth 3
        // with maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CachedSign unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, a copy cached at minDepth 1 and met again at depth 2 is returned
                // without being refilled.
                return (CachedSign)cachedObject.object;
            } else {
                // Met at a shallower depth than before: the same instance is refilled and its
                // minDepth lowered, for example from 3 to 1, so later visits compare against the
                // shallowest one.
                unmanagedObject = (CachedSign)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new unmanaged instance is registered in the cache, with its depth, before its
            // fields are filled.
            unmanagedObject = new CachedSign();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$orgId(((CachedSignRealmProxyInterface) realmObject).realmGet$orgId());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$signId(((CachedSignRealmProxyInterface) realmObject).realmGet$signId());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$assetId(((CachedSignRealmProxyInterface) realmObject).realmGet$assetId());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$epc(((CachedSignRealmProxyInterface) realmObject).realmGet$epc());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$productCode(((CachedSignRealmProxyInterface) realmObject).realmGet$productCode());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$productLabel(((CachedSignRealmProxyInterface) realmObject).realmGet$productLabel());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$trackingCode(((CachedSignRealmProxyInterface) realmObject).realmGet$trackingCode());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$manufacturer(((CachedSignRealmProxyInterface) realmObject).realmGet$manufacturer());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$mediaId(((CachedSignRealmProxyInterface) realmObject).realmGet$mediaId());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$productId(((CachedSignRealmProxyInterface) realmObject).realmGet$productId());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$conditionId(((CachedSignRealmProxyInterface) realmObject).realmGet$conditionId());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$stateId(((CachedSignRealmProxyInterface) realmObject).realmGet$stateId());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$postTypeId(((CachedSignRealmProxyInterface) realmObject).realmGet$postTypeId());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$postConditionId(((CachedSignRealmProxyInterface) realmObject).realmGet$postConditionId());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$retroColorsJson(((CachedSignRealmProxyInterface) realmObject).realmGet$retroColorsJson());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$retroRuleId(((CachedSignRealmProxyInterface) realmObject).realmGet$retroRuleId());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$sheetingLevel(((CachedSignRealmProxyInterface) realmObject).realmGet$sheetingLevel());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$lastEnvironmentId(((CachedSignRealmProxyInterface) realmObject).realmGet$lastEnvironmentId());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$lat(((CachedSignRealmProxyInterface) realmObject).realmGet$lat());
        ((CachedSignRealmProxyInterface) unmanagedObject).realmSet$lng(((CachedSignRealmProxyInterface) realmObject).realmGet$lng());
        // Every field is copied by value, so later changes to the managed row do not reach this
        // object.
        return unmanagedObject;
    }

    /**
     * Gives library code access to this proxy's Realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row index with the usual 17 and 31 scheme, so two
     * proxies for the same row hash alike while field values play no part.
     */
    @Override
    public int hashCode() {
        // Each component is read from the proxy state, so the result follows the row the proxy
        // currently points to.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its halves; for example, row 5
        // contributes 5 because its high half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain unmanaged CachedSign is never equal to a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        CachedSignRealmProxy aCachedSign = (CachedSignRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCachedSign.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, while a null and a non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCachedSign.proxyState.getRow$realm().getTable().getName();
        // The table names are compared with the same null-safe rule.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last; same path, same table and same index mean both proxies refer to the same
        // stored object.
        if (proxyState.getRow$realm().getIndex() != aCachedSign.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
