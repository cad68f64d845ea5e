/*
 * Maps InspectionEvent model objects onto rows of the Realm table "class_InspectionEvent", whose
 * sixteen columns are an int primary key, three long timestamps, two doubles, one boolean and nine
 * nullable strings. initTable creates that schema, and validateTable checks an existing file
 * against it and returns the resolved column indices as an InspectionEventColumnInfo. A proxy
 * instance pairs those indices with a ProxyState that holds the Realm and the bound row, and its
 * accessors read and write that row after checking the Realm is still valid. The static helpers
 * move data in from org.json objects, Android JsonReader streams, unmanaged objects and bulk
 * iterators, writing native cells directly in the insert paths. createDetachedCopy moves data back
 * out into plain InspectionEvent instances, and the update paths locate existing rows by eventKey.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.valsatia.signatlas.model.InspectionEvent;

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

public class InspectionEventRealmProxy extends InspectionEvent
        implements RealmObjectProxy, InspectionEventRealmProxyInterface 
{

    /**
     * Resolves the column index of each persisted field once for a given table, so the accessors
     * can use stored longs instead of looking columns up by name on every call. The same
     * name-to-index pairs are also handed to the base class as a map for code that works by field
     * name.
     */
    static final class InspectionEventColumnInfo extends ColumnInfo {

        /**
         * Each of these sixteen finals holds the column index of the field with the matching name;
         * they are assigned only in the constructor, so a proxy keeps the indices of the table it
         * was built against for its whole life.
         */
        public final long eventKeyIndex;
        public final long eventTsIndex;
        public final long orgIdIndex;
        public final long assetIdIndex;
        public final long latIndex;
        public final long lngIndex;
        public final long startTsIndex;
        public final long endTsIndex;
        public final long conditionIdIndex;
        public final long stateIdIndex;
        public final long postTypeIdIndex;
        public final long postConditionIdIndex;
        public final long notesIndex;
        public final long writtenToIndex;
        public final long retroInspectionDataIndex;
        public final long retroEnvironmentIdIndex;

        /**
         * Looks each field up by name in the given table, passing the file path and class name
         * along with every lookup, and records the index both in its field and in the map. The
         * order of lookups follows FIELD_NAMES, though the resulting indices come from the table,
         * not from this order.
         */
        InspectionEventColumnInfo(String path, Table table) {
            // Sized 16 for sixteen entries; with HashMap's default load factor of 0.75 the
            // threshold is 12, so the thirteenth put grows the table once to 32 buckets.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(16);
            this.eventKeyIndex = getValidColumnIndex(path, table, "InspectionEvent", "eventKey");
            indicesMap.put("eventKey", this.eventKeyIndex);

            this.eventTsIndex = getValidColumnIndex(path, table, "InspectionEvent", "eventTs");
            indicesMap.put("eventTs", this.eventTsIndex);

            this.orgIdIndex = getValidColumnIndex(path, table, "InspectionEvent", "orgId");
            indicesMap.put("orgId", this.orgIdIndex);

            this.assetIdIndex = getValidColumnIndex(path, table, "InspectionEvent", "assetId");
            indicesMap.put("assetId", this.assetIdIndex);

            this.latIndex = getValidColumnIndex(path, table, "InspectionEvent", "lat");
            indicesMap.put("lat", this.latIndex);

            this.lngIndex = getValidColumnIndex(path, table, "InspectionEvent", "lng");
            indicesMap.put("lng", this.lngIndex);

            this.startTsIndex = getValidColumnIndex(path, table, "InspectionEvent", "startTs");
            indicesMap.put("startTs", this.startTsIndex);

            this.endTsIndex = getValidColumnIndex(path, table, "InspectionEvent", "endTs");
            indicesMap.put("endTs", this.endTsIndex);

            this.conditionIdIndex = getValidColumnIndex(path, table, "InspectionEvent", "conditionId");
            indicesMap.put("conditionId", this.conditionIdIndex);

            this.stateIdIndex = getValidColumnIndex(path, table, "InspectionEvent", "stateId");
            indicesMap.put("stateId", this.stateIdIndex);

            this.postTypeIdIndex = getValidColumnIndex(path, table, "InspectionEvent", "postTypeId");
            indicesMap.put("postTypeId", this.postTypeIdIndex);

            this.postConditionIdIndex = getValidColumnIndex(path, table, "InspectionEvent", "postConditionId");
            indicesMap.put("postConditionId", this.postConditionIdIndex);

            this.notesIndex = getValidColumnIndex(path, table, "InspectionEvent", "notes");
            indicesMap.put("notes", this.notesIndex);

            this.writtenToIndex = getValidColumnIndex(path, table, "InspectionEvent", "writtenTo");
            indicesMap.put("writtenTo", this.writtenToIndex);

            this.retroInspectionDataIndex = getValidColumnIndex(path, table, "InspectionEvent", "retroInspectionData");
            indicesMap.put("retroInspectionData", this.retroInspectionDataIndex);

            this.retroEnvironmentIdIndex = getValidColumnIndex(path, table, "InspectionEvent", "retroEnvironmentId");
            indicesMap.put("retroEnvironmentId", this.retroEnvironmentIdIndex);

            // Called only after all sixteen puts, so the base class receives a complete map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Cast from the plain ColumnInfo passed to the constructor; passing column info for another
     * model class would fail there with a ClassCastException rather than at the first field
     * access.
     */
    private final InspectionEventColumnInfo columnInfo;
    /**
     * Holds the Realm and row this proxy reads and writes. It starts empty in the constructor;
     * callers must set both the Realm and the row before using any accessor, since each accessor
     * dereferences both.
     */
    private final ProxyState proxyState;

    /**
     * Field names in the same order as the columns added in initTable and looked up in the column
     * info constructor; wrapped as unmodifiable so callers of getFieldNames cannot change it, and
     * any add or remove on the returned list throws UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("eventKey");
        fieldNames.add("eventTs");
        fieldNames.add("orgId");
        fieldNames.add("assetId");
        fieldNames.add("lat");
        fieldNames.add("lng");
        fieldNames.add("startTs");
        fieldNames.add("endTs");
        fieldNames.add("conditionId");
        fieldNames.add("stateId");
        fieldNames.add("postTypeId");
        fieldNames.add("postConditionId");
        fieldNames.add("notes");
        fieldNames.add("writtenTo");
        fieldNames.add("retroInspectionData");
        fieldNames.add("retroEnvironmentId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Builds an unbound proxy: it stores the column indices and creates a ProxyState for
     * InspectionEvent pointing back at this instance, but attaches no Realm or row; the static
     * factories attach those immediately afterwards.
     */
    InspectionEventRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (InspectionEventColumnInfo) columnInfo;
        this.proxyState = new ProxyState(InspectionEvent.class, this);
    }

    /**
     * Reads the primary key from its INTEGER column. The cell is read as a long and narrowed to
     * int, so a stored value outside the int range wraps: 2147483648 would come back as
     * -2147483648.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventKey() {
        // The validity check runs before the row is touched, so a closed Realm or a call from the
        // wrong thread fails here instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventKeyIndex);
    }

    /**
     * Writes the primary key cell directly; the int is widened to long, so every int value is
     * stored exactly, e.g. -1 is stored as -1L.
     */
    public void realmSet$eventKey(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventKeyIndex, value);
    }

    /**
     * Reads a non-nullable INTEGER column; the cast to long does not change the value, so the full
     * 64-bit range round-trips.
     */
    @SuppressWarnings("cast")
    public long realmGet$eventTs() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.eventTsIndex);
    }

    /**
     * Stores the value as is in the non-nullable eventTs column; there is no null case for a
     * primitive long.
     */
    public void realmSet$eventTs(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventTsIndex, value);
    }

    /**
     * orgId is created as a nullable STRING column, so the value returned here may be null when
     * the cell holds no string.
     */
    @SuppressWarnings("cast")
    public String realmGet$orgId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.orgIdIndex);
    }

    /**
     * A null argument is written with setNull, giving the cell a real null; only a non-null value
     * goes through setString. The same two-way split is repeated by every String setter below.
     */
    public void realmSet$orgId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orgIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.orgIdIndex, value);
        }
    }

    /**
     * Reads the nullable assetId column; callers must be ready for a null result, as with the
     * other String getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$assetId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assetIdIndex);
    }

    /**
     * Null clears the assetId cell via setNull; other values are stored with setString.
     */
    public void realmSet$assetId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assetIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.assetIdIndex, value);
        }
    }

    /**
     * lat is a non-nullable DOUBLE column, so the getter returns a plain double and there is no
     * null case to handle.
     */
    @SuppressWarnings("cast")
    public double realmGet$lat() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.latIndex);
    }

    /**
     * Writes the double unchanged; values such as NaN or infinities are passed through without any
     * range check in this method.
     */
    public void realmSet$lat(double value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.latIndex, value);
    }

    /**
     * Reads the non-nullable lng DOUBLE column through the same path as lat.
     */
    @SuppressWarnings("cast")
    public double realmGet$lng() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.lngIndex);
    }

    /**
     * Stores lng unchanged, without a range check, like the lat setter.
     */
    public void realmSet$lng(double value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.lngIndex, value);
    }

    /**
     * Reads startTs from its non-nullable INTEGER column as a full 64-bit value.
     */
    @SuppressWarnings("cast")
    public long realmGet$startTs() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.startTsIndex);
    }

    /**
     * Writes startTs; nothing here compares it with endTs, so any ordering of the two is stored as
     * given.
     */
    public void realmSet$startTs(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startTsIndex, value);
    }

    /**
     * Reads endTs from its non-nullable INTEGER column.
     */
    @SuppressWarnings("cast")
    public long realmGet$endTs() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.endTsIndex);
    }

    /**
     * Writes endTs as given, independent of startTs.
     */
    public void realmSet$endTs(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.endTsIndex, value);
    }

    /**
     * Reads the nullable conditionId column; may return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$conditionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.conditionIdIndex);
    }

    /**
     * Null is stored as a null cell, other strings with setString.
     */
    public void realmSet$conditionId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.conditionIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.conditionIdIndex, value);
        }
    }

    /**
     * Reads the nullable stateId column; may return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$stateId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stateIdIndex);
    }

    /**
     * Null becomes a null cell; other values are stored with setString.
     */
    public void realmSet$stateId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.stateIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.stateIdIndex, value);
        }
    }

    /**
     * Reads the nullable postTypeId column; may return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$postTypeId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.postTypeIdIndex);
    }

    /**
     * Null becomes a null cell; other values are stored with setString.
     */
    public void realmSet$postTypeId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.postTypeIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.postTypeIdIndex, value);
        }
    }

    /**
     * Reads the nullable postConditionId column; may return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$postConditionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.postConditionIdIndex);
    }

    /**
     * Null becomes a null cell; other values are stored with setString.
     */
    public void realmSet$postConditionId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.postConditionIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.postConditionIdIndex, value);
        }
    }

    /**
     * Reads the nullable notes column; may return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesIndex);
    }

    /**
     * Null becomes a null cell; other values are stored with setString.
     */
    public void realmSet$notes(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.notesIndex, value);
        }
    }

    /**
     * Reads the non-nullable BOOLEAN writtenTo column; there is no null case.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$writtenTo() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.writtenToIndex);
    }

    /**
     * Writes the boolean directly; the column cannot hold null, so there is nothing else to
     * handle.
     */
    public void realmSet$writtenTo(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.writtenToIndex, value);
    }

    /**
     * Reads the nullable retroInspectionData STRING column; may return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$retroInspectionData() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.retroInspectionDataIndex);
    }

    /**
     * Null becomes a null cell; other values are stored with setString.
     */
    public void realmSet$retroInspectionData(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.retroInspectionDataIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.retroInspectionDataIndex, value);
        }
    }

    /**
     * Reads the nullable retroEnvironmentId column; may return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$retroEnvironmentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.retroEnvironmentIdIndex);
    }

    /**
     * Null becomes a null cell; other values are stored with setString.
     */
    public void realmSet$retroEnvironmentId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.retroEnvironmentIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.retroEnvironmentIdIndex, value);
        }
    }

    /**
     * Creates the table only when it does not yet exist. Columns are added in the same order as
     * FIELD_NAMES, and the third argument marks nullability: true for the nine String columns,
     * false for the four INTEGER, two DOUBLE and one BOOLEAN columns.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_InspectionEvent")) {
            Table table = transaction.getTable("class_InspectionEvent");
            table.addColumn(RealmFieldType.INTEGER, "eventKey", false);
            table.addColumn(RealmFieldType.INTEGER, "eventTs", false);
            table.addColumn(RealmFieldType.STRING, "orgId", true);
            table.addColumn(RealmFieldType.STRING, "assetId", true);
            table.addColumn(RealmFieldType.DOUBLE, "lat", false);
            table.addColumn(RealmFieldType.DOUBLE, "lng", false);
            table.addColumn(RealmFieldType.INTEGER, "startTs", false);
            table.addColumn(RealmFieldType.INTEGER, "endTs", false);
            table.addColumn(RealmFieldType.STRING, "conditionId", true);
            table.addColumn(RealmFieldType.STRING, "stateId", true);
            table.addColumn(RealmFieldType.STRING, "postTypeId", true);
            table.addColumn(RealmFieldType.STRING, "postConditionId", true);
            table.addColumn(RealmFieldType.STRING, "notes", true);
            table.addColumn(RealmFieldType.BOOLEAN, "writtenTo", false);
            table.addColumn(RealmFieldType.STRING, "retroInspectionData", true);
            table.addColumn(RealmFieldType.STRING, "retroEnvironmentId", true);
            // The search index is added before eventKey is made the primary key; validateTable
            // later demands both, so a table created here passes those two checks.
            table.addSearchIndex(table.getColumnIndex("eventKey"));
            table.setPrimaryKey("eventKey");
            return table;
        }
        // An existing table is returned without inspecting its columns; checking its shape is left
        // to validateTable.
        return transaction.getTable("class_InspectionEvent");
    }

    /**
     * Checks an existing file against the expected schema, in this order: the table exists, it has
     * exactly 16 columns, then for each field the column exists, has the right type, and has the
     * right nullability. String columns must be nullable, while primitive columns must not be. The
     * first mismatch throws; success returns the resolved column indices.
     */
    public static InspectionEventColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_InspectionEvent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The InspectionEvent class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_InspectionEvent");
        // The comparison is exact, so a table with 17 columns fails just like one with 15.
        if (table.getColumnCount() != 16) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 16 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Collects name and type of the sixteen columns into a map so the per-field checks below
        // can look fields up by name regardless of their position.
        for (long i = 0; i < 16; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column indices are needed for the nullability checks below, so they are resolved
        // before the per-field loop of checks begins.
        final InspectionEventColumnInfo columnInfo = new InspectionEventColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("eventKey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventKey") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'eventKey' in existing Realm file.");
        }
        // Here a nullable key column is accepted only if it contains no null cell; a null there
        // raises IllegalStateException rather than a migration exception.
        if (table.isColumnNullable(columnInfo.eventKeyIndex) && table.findFirstNull(columnInfo.eventKeyIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'eventKey'. Either maintain the same type for primary key field 'eventKey', or remove the object with null value before migration.");
        }
        // eventKey must be the table's primary key column; any other or no primary key fails.
        if (table.getPrimaryKey() != table.getColumnIndex("eventKey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'eventKey' in existing Realm file. Add @PrimaryKey.");
        }
        // The key column also needs a search index, which initTable adds before setting the
        // primary key.
        if (!table.hasSearchIndex(table.getColumnIndex("eventKey"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'eventKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("eventTs")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventTs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventTs") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'eventTs' in existing Realm file.");
        }
        // eventTs maps to a primitive long that cannot hold null, so a nullable column is rejected
        // even if it holds no nulls.
        if (table.isColumnNullable(columnInfo.eventTsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'eventTs' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventTs' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("orgId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'orgId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orgId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'orgId' in existing Realm file.");
        }
        // orgId maps to a String, and this check requires its column to be nullable; a
        // non-nullable orgId column fails.
        if (!table.isColumnNullable(columnInfo.orgIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'orgId' is required. Either set @Required to field 'orgId' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("lat")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lat") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lat' in existing Realm file.");
        }
        // lat is a primitive double, so a nullable lat column is rejected.
        if (table.isColumnNullable(columnInfo.latIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lat' does support null values in the existing Realm file. Use corresponding boxed type for field 'lat' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lng")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lng") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lng' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.lngIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lng' does support null values in the existing Realm file. Use corresponding boxed type for field 'lng' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("startTs")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'startTs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startTs") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'startTs' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.startTsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'startTs' does support null values in the existing Realm file. Use corresponding boxed type for field 'startTs' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("endTs")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'endTs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("endTs") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'endTs' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.endTsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'endTs' does support null values in the existing Realm file. Use corresponding boxed type for field 'endTs' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("conditionId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'conditionId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("conditionId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'conditionId' in existing Realm file.");
        }
        // conditionId, like the other String fields that follow, must be stored in a nullable
        // column.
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
        if (!columnTypes.containsKey("notes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notes") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'notes' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.notesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'notes' is required. Either set @Required to field 'notes' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("writtenTo")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'writtenTo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("writtenTo") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'writtenTo' in existing Realm file.");
        }
        // writtenTo is a primitive boolean, so a nullable column is rejected.
        if (table.isColumnNullable(columnInfo.writtenToIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'writtenTo' does support null values in the existing Realm file. Use corresponding boxed type for field 'writtenTo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("retroInspectionData")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'retroInspectionData' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("retroInspectionData") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'retroInspectionData' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.retroInspectionDataIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'retroInspectionData' is required. Either set @Required to field 'retroInspectionData' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("retroEnvironmentId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'retroEnvironmentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("retroEnvironmentId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'retroEnvironmentId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.retroEnvironmentIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'retroEnvironmentId' is required. Either set @Required to field 'retroEnvironmentId' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all sixteen fields passed their presence, type and nullability checks.
        return columnInfo;
    }

    /**
     * Same literal used by initTable and validateTable; the class name carries the "class_"
     * prefix.
     */
    public static String getTableName() {
        return "class_InspectionEvent";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Locates or creates the target object, then copies in each JSON key that is present. With
     * update true, a row whose eventKey matches is reused; otherwise a new object is created.
     * Absent keys leave the target untouched, JSON null clears String fields and throws
     * IllegalArgumentException for primitive fields. A throw happens after the object has been
     * created or located and after earlier keys were written.
     */
    @SuppressWarnings("cast")
    public static InspectionEvent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        InspectionEvent obj = null;
        // Without update the lookup is skipped and a new object is always created below.
        if (update) {
            Table table = realm.getTable(InspectionEvent.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for a missing key and for an explicit null, so either
            // case leaves rowIndex at NO_MATCH and falls through to creation.
            if (!json.isNull("eventKey")) {
                // The key is read as a long for the lookup; for example {"eventKey": 42} searches
                // the primary key column for 42.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("eventKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // A fresh proxy is bound to the found row by setting the Realm and then the row on
                // its ProxyState; both must be set before any accessor call below.
                obj = new InspectionEventRealmProxy(realm.schema.getColumnInfo(InspectionEvent.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // obj is still null when update was false or no row matched the key.
        if (obj == null) {
            // With a key in the JSON the object is created with that primary key value; without
            // one, createObject is called with no key argument.
            if (json.has("eventKey")) {
                if (json.isNull("eventKey")) {
                    obj = (InspectionEventRealmProxy) realm.createObject(InspectionEvent.class, null);
                } else {
                    // org.json's getInt also accepts numeric strings, so "eventKey": "42" creates
                    // the object with key 42.
                    obj = (InspectionEventRealmProxy) realm.createObject(InspectionEvent.class, json.getInt("eventKey"));
                }
            } else {
                obj = (InspectionEventRealmProxy) realm.createObject(InspectionEvent.class);
            }
        }
        // Writes the key again; for an object created or found by that key this stores the same
        // value, but a JSON null key throws here.
        if (json.has("eventKey")) {
            if (json.isNull("eventKey")) {
                throw new IllegalArgumentException("Trying to set non-nullable field eventKey to null.");
            } else {
                ((InspectionEventRealmProxyInterface) obj).realmSet$eventKey((int) json.getInt("eventKey"));
            }
        }
        // A primitive field: present and null throws, present and non-null is written, absent is
        // skipped.
        if (json.has("eventTs")) {
            if (json.isNull("eventTs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field eventTs to null.");
            } else {
                ((InspectionEventRealmProxyInterface) obj).realmSet$eventTs((long) json.getLong("eventTs"));
            }
        }
        // A String field: JSON null clears the cell via the setter, and a non-null value is stored
        // as its string form.
        if (json.has("orgId")) {
            if (json.isNull("orgId")) {
                ((InspectionEventRealmProxyInterface) obj).realmSet$orgId(null);
            } else {
                ((InspectionEventRealmProxyInterface) obj).realmSet$orgId((String) json.getString("orgId"));
            }
        }
        if (json.has("assetId")) {
            if (json.isNull("assetId")) {
                ((InspectionEventRealmProxyInterface) obj).realmSet$assetId(null);
            } else {
                ((InspectionEventRealmProxyInterface) obj).realmSet$assetId((String) json.getString("assetId"));
            }
        }
        // lat and lng are read with getDouble, which also accepts numeric strings such as "1.5".
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
            } else {
                ((InspectionEventRealmProxyInterface) obj).realmSet$lat((double) json.getDouble("lat"));
            }
        }
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
            } else {
                ((InspectionEventRealmProxyInterface) obj).realmSet$lng((double) json.getDouble("lng"));
            }
        }
        if (json.has("startTs")) {
            if (json.isNull("startTs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field startTs to null.");
            } else {
                ((InspectionEventRealmProxyInterface) obj).realmSet$startTs((long) json.getLong("startTs"));
            }
        }
        if (json.has("endTs")) {
            if (json.isNull("endTs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field endTs to null.");
            } else {
                ((InspectionEventRealmProxyInterface) obj).realmSet$endTs((long) json.getLong("endTs"));
            }
        }
        if (json.has("conditionId")) {
            if (json.isNull("conditionId")) {
                ((InspectionEventRealmProxyInterface) obj).realmSet$conditionId(null);
            } else {
                ((InspectionEventRealmProxyInterface) obj).realmSet$conditionId((String) json.getString("conditionId"));
            }
        }
        if (json.has("stateId")) {
            if (json.isNull("stateId")) {
                ((InspectionEventRealmProxyInterface) obj).realmSet$stateId(null);
            } else {
                ((InspectionEventRealmProxyInterface) obj).realmSet$stateId((String) json.getString("stateId"));
            }
        }
        if (json.has("postTypeId")) {
            if (json.isNull("postTypeId")) {
                ((InspectionEventRealmProxyInterface) obj).realmSet$postTypeId(null);
            } else {
                ((InspectionEventRealmProxyInterface) obj).realmSet$postTypeId((String) json.getString("postTypeId"));
            }
        }
        if (json.has("postConditionId")) {
            if (json.isNull("postConditionId")) {
                ((InspectionEventRealmProxyInterface) obj).realmSet$postConditionId(null);
            } else {
                ((InspectionEventRealmProxyInterface) obj).realmSet$postConditionId((String) json.getString("postConditionId"));
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                ((InspectionEventRealmProxyInterface) obj).realmSet$notes(null);
            } else {
                ((InspectionEventRealmProxyInterface) obj).realmSet$notes((String) json.getString("notes"));
            }
        }
        // getBoolean in org.json accepts true or false and also the strings "true" and "false",
        // case-insensitively.
        if (json.has("writtenTo")) {
            if (json.isNull("writtenTo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field writtenTo to null.");
            } else {
                ((InspectionEventRealmProxyInterface) obj).realmSet$writtenTo((boolean) json.getBoolean("writtenTo"));
            }
        }
        if (json.has("retroInspectionData")) {
            if (json.isNull("retroInspectionData")) {
                ((InspectionEventRealmProxyInterface) obj).realmSet$retroInspectionData(null);
            } else {
                ((InspectionEventRealmProxyInterface) obj).realmSet$retroInspectionData((String) json.getString("retroInspectionData"));
            }
        }
        if (json.has("retroEnvironmentId")) {
            if (json.isNull("retroEnvironmentId")) {
                ((InspectionEventRealmProxyInterface) obj).realmSet$retroEnvironmentId(null);
            } else {
                ((InspectionEventRealmProxyInterface) obj).realmSet$retroEnvironmentId((String) json.getString("retroEnvironmentId"));
            }
        }
        // Returns the created or updated managed object.
        return obj;
    }

    /**
     * Creates a new object up front, with no primary key argument and no lookup of existing rows,
     * then streams through the JSON object and sets fields in the order their names appear. A null
     * for a primitive field consumes the null token and throws; a null for a String field clears
     * it. Names not listed below are skipped.
     */
    public static InspectionEvent createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        InspectionEvent obj = realm.createObject(InspectionEvent.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("eventKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader has moved past the
                    // offending value when the exception leaves this method.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field eventKey to null.");
                } else {
                    ((InspectionEventRealmProxyInterface) obj).realmSet$eventKey((int) reader.nextInt());
                }
            } else if (name.equals("eventTs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field eventTs to null.");
                } else {
                    ((InspectionEventRealmProxyInterface) obj).realmSet$eventTs((long) reader.nextLong());
                }
            } else if (name.equals("orgId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed with skipValue before moving on; without it
                    // the next nextName call would find a value instead of a name.
                    reader.skipValue();
                    ((InspectionEventRealmProxyInterface) obj).realmSet$orgId(null);
                } else {
                    ((InspectionEventRealmProxyInterface) obj).realmSet$orgId((String) reader.nextString());
                }
            } else if (name.equals("assetId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InspectionEventRealmProxyInterface) obj).realmSet$assetId(null);
                } else {
                    ((InspectionEventRealmProxyInterface) obj).realmSet$assetId((String) reader.nextString());
                }
            } else if (name.equals("lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
                } else {
                    ((InspectionEventRealmProxyInterface) obj).realmSet$lat((double) reader.nextDouble());
                }
            } else if (name.equals("lng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
                } else {
                    ((InspectionEventRealmProxyInterface) obj).realmSet$lng((double) reader.nextDouble());
                }
            } else if (name.equals("startTs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field startTs to null.");
                } else {
                    ((InspectionEventRealmProxyInterface) obj).realmSet$startTs((long) reader.nextLong());
                }
            } else if (name.equals("endTs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field endTs to null.");
                } else {
                    ((InspectionEventRealmProxyInterface) obj).realmSet$endTs((long) reader.nextLong());
                }
            } else if (name.equals("conditionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InspectionEventRealmProxyInterface) obj).realmSet$conditionId(null);
                } else {
                    ((InspectionEventRealmProxyInterface) obj).realmSet$conditionId((String) reader.nextString());
                }
            } else if (name.equals("stateId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InspectionEventRealmProxyInterface) obj).realmSet$stateId(null);
                } else {
                    ((InspectionEventRealmProxyInterface) obj).realmSet$stateId((String) reader.nextString());
                }
            } else if (name.equals("postTypeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InspectionEventRealmProxyInterface) obj).realmSet$postTypeId(null);
                } else {
                    ((InspectionEventRealmProxyInterface) obj).realmSet$postTypeId((String) reader.nextString());
                }
            } else if (name.equals("postConditionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InspectionEventRealmProxyInterface) obj).realmSet$postConditionId(null);
                } else {
                    ((InspectionEventRealmProxyInterface) obj).realmSet$postConditionId((String) reader.nextString());
                }
            } else if (name.equals("notes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InspectionEventRealmProxyInterface) obj).realmSet$notes(null);
                } else {
                    ((InspectionEventRealmProxyInterface) obj).realmSet$notes((String) reader.nextString());
                }
            } else if (name.equals("writtenTo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field writtenTo to null.");
                } else {
                    ((InspectionEventRealmProxyInterface) obj).realmSet$writtenTo((boolean) reader.nextBoolean());
                }
            } else if (name.equals("retroInspectionData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InspectionEventRealmProxyInterface) obj).realmSet$retroInspectionData(null);
                } else {
                    ((InspectionEventRealmProxyInterface) obj).realmSet$retroInspectionData((String) reader.nextString());
                }
            } else if (name.equals("retroEnvironmentId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((InspectionEventRealmProxyInterface) obj).realmSet$retroEnvironmentId(null);
                } else {
                    ((InspectionEventRealmProxyInterface) obj).realmSet$retroEnvironmentId((String) reader.nextString());
                }
            } else {
                // Unknown names have their value skipped, so extra keys in the input are tolerated
                // and do not stop the loop.
                reader.skipValue();
            }
        }
        // Closes the object once hasNext reports no more names; the reader is then positioned
        // after the closing brace.
        reader.endObject();
        return obj;
    }

    /**
     * Resolves a source object to a managed object in this Realm: rejects objects owned by a Realm
     * on another thread, returns objects already in this Realm file as they are, reuses a copy
     * already in the cache, and otherwise either updates the row with the same eventKey or copies
     * the object into a new row.
     */
    public static InspectionEvent copyOrUpdate(Realm realm, InspectionEvent object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Both checks apply only to proxies that already have a Realm; plain unmanaged objects
        // skip them.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Two Realms with the same file path are treated as the same, so the object is returned
        // without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache is keyed by source object, so reaching the same source twice yields one
        // managed object instead of two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InspectionEvent) cachedRealmObject;
        } else {
            InspectionEvent realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(InspectionEvent.class);
                long pkColumnIndex = table.getPrimaryKey();
                // Looks up the row by the source object's eventKey in the primary key column.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((InspectionEventRealmProxyInterface) object).realmGet$eventKey());
                if (rowIndex != Table.NO_MATCH) {
                    realmObject = new InspectionEventRealmProxy(realm.schema.getColumnInfo(InspectionEvent.class));
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // The source is cached before update writes the fields, so a repeat visit
                    // during the update returns this object.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No existing row means nothing to update, so the code falls through to copy
                    // even though update was requested.
                    canUpdate = false;
                }
            }

            // Choice between the two paths: a row matched, so update overwrites its fields;
            // otherwise copy creates a new row.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new managed object with the source's eventKey as its primary key and copies all
     * sixteen fields across. A source already in the cache returns its earlier copy instead.
     */
    public static InspectionEvent copy(Realm realm, InspectionEvent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InspectionEvent) cachedRealmObject;
        } else {
            // The primary key is supplied at creation, so the row gets its key before the other
            // fields are written.
            InspectionEvent realmObject = realm.createObject(InspectionEvent.class, ((InspectionEventRealmProxyInterface)newObject).realmGet$eventKey());
            // Cached right after creation and before the fields are copied, so a repeat visit of
            // the same source returns this object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((InspectionEventRealmProxyInterface) realmObject).realmSet$eventKey(((InspectionEventRealmProxyInterface) newObject).realmGet$eventKey());
            ((InspectionEventRealmProxyInterface) realmObject).realmSet$eventTs(((InspectionEventRealmProxyInterface) newObject).realmGet$eventTs());
            ((InspectionEventRealmProxyInterface) realmObject).realmSet$orgId(((InspectionEventRealmProxyInterface) newObject).realmGet$orgId());
            ((InspectionEventRealmProxyInterface) realmObject).realmSet$assetId(((InspectionEventRealmProxyInterface) newObject).realmGet$assetId());
            ((InspectionEventRealmProxyInterface) realmObject).realmSet$lat(((InspectionEventRealmProxyInterface) newObject).realmGet$lat());
            ((InspectionEventRealmProxyInterface) realmObject).realmSet$lng(((InspectionEventRealmProxyInterface) newObject).realmGet$lng());
            ((InspectionEventRealmProxyInterface) realmObject).realmSet$startTs(((InspectionEventRealmProxyInterface) newObject).realmGet$startTs());
            ((InspectionEventRealmProxyInterface) realmObject).realmSet$endTs(((InspectionEventRealmProxyInterface) newObject).realmGet$endTs());
            ((InspectionEventRealmProxyInterface) realmObject).realmSet$conditionId(((InspectionEventRealmProxyInterface) newObject).realmGet$conditionId());
            ((InspectionEventRealmProxyInterface) realmObject).realmSet$stateId(((InspectionEventRealmProxyInterface) newObject).realmGet$stateId());
            ((InspectionEventRealmProxyInterface) realmObject).realmSet$postTypeId(((InspectionEventRealmProxyInterface) newObject).realmGet$postTypeId());
            ((InspectionEventRealmProxyInterface) realmObject).realmSet$postConditionId(((InspectionEventRealmProxyInterface) newObject).realmGet$postConditionId());
            ((InspectionEventRealmProxyInterface) realmObject).realmSet$notes(((InspectionEventRealmProxyInterface) newObject).realmGet$notes());
            ((InspectionEventRealmProxyInterface) realmObject).realmSet$writtenTo(((InspectionEventRealmProxyInterface) newObject).realmGet$writtenTo());
            ((InspectionEventRealmProxyInterface) realmObject).realmSet$retroInspectionData(((InspectionEventRealmProxyInterface) newObject).realmGet$retroInspectionData());
            ((InspectionEventRealmProxyInterface) realmObject).realmSet$retroEnvironmentId(((InspectionEventRealmProxyInterface) newObject).realmGet$retroEnvironmentId());
            // The returned object is the managed copy; the source object is not changed.
            return realmObject;
        }
    }

    /**
     * Appends one row and writes the object's fields straight into native cells without creating a
     * proxy. No lookup by eventKey is done here. String fields that are null are skipped, leaving
     * the new row's cell as created. Returns the new row index, also recorded in the cache under
     * the source object.
     */
    public static long insert(Realm realm, InspectionEvent object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InspectionEvent.class);
        long tableNativePtr = table.getNativeTablePointer();
        InspectionEventColumnInfo columnInfo = (InspectionEventColumnInfo) realm.schema.getColumnInfo(InspectionEvent.class);
        // Adds one empty row and returns its index; all following writes target that index.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before the cells are written, so the cache holds the row index even if a later
        // write throws.
        cache.put(object, rowIndex);
        // The primary key cell is written first, using the column index from the schema's column
        // info.
        Table.nativeSetLong(tableNativePtr, columnInfo.eventKeyIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$eventKey());
        Table.nativeSetLong(tableNativePtr, columnInfo.eventTsIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$eventTs());
        String realmGet$orgId = ((InspectionEventRealmProxyInterface)object).realmGet$orgId();
        // Only non-null strings are written; a null leaves the freshly added cell untouched.
        if (realmGet$orgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
        }
        String realmGet$assetId = ((InspectionEventRealmProxyInterface)object).realmGet$assetId();
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId);
        }
        // Primitive fields are written unconditionally since they cannot be null.
        Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$lat());
        Table.nativeSetDouble(tableNativePtr, columnInfo.lngIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$lng());
        Table.nativeSetLong(tableNativePtr, columnInfo.startTsIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$startTs());
        Table.nativeSetLong(tableNativePtr, columnInfo.endTsIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$endTs());
        String realmGet$conditionId = ((InspectionEventRealmProxyInterface)object).realmGet$conditionId();
        if (realmGet$conditionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conditionIdIndex, rowIndex, realmGet$conditionId);
        }
        String realmGet$stateId = ((InspectionEventRealmProxyInterface)object).realmGet$stateId();
        if (realmGet$stateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIdIndex, rowIndex, realmGet$stateId);
        }
        String realmGet$postTypeId = ((InspectionEventRealmProxyInterface)object).realmGet$postTypeId();
        if (realmGet$postTypeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postTypeIdIndex, rowIndex, realmGet$postTypeId);
        }
        String realmGet$postConditionId = ((InspectionEventRealmProxyInterface)object).realmGet$postConditionId();
        if (realmGet$postConditionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postConditionIdIndex, rowIndex, realmGet$postConditionId);
        }
        String realmGet$notes = ((InspectionEventRealmProxyInterface)object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.writtenToIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$writtenTo());
        String realmGet$retroInspectionData = ((InspectionEventRealmProxyInterface)object).realmGet$retroInspectionData();
        if (realmGet$retroInspectionData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retroInspectionDataIndex, rowIndex, realmGet$retroInspectionData);
        }
        String realmGet$retroEnvironmentId = ((InspectionEventRealmProxyInterface)object).realmGet$retroEnvironmentId();
        if (realmGet$retroEnvironmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retroEnvironmentIdIndex, rowIndex, realmGet$retroEnvironmentId);
        }
        // Lets callers link this object to the new row by index.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table pointer and column info are fetched once for the whole
     * iterator, then each object not yet in the cache gets a new row written field by field. An
     * object that appears twice in the iterator is written only once because the first pass adds
     * it to the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InspectionEvent.class);
        long tableNativePtr = table.getNativeTablePointer();
        InspectionEventColumnInfo columnInfo = (InspectionEventColumnInfo) realm.schema.getColumnInfo(InspectionEvent.class);
        InspectionEvent object = null;
        while (objects.hasNext()) {
            object = (InspectionEvent) objects.next();
            // Objects already in the cache were written earlier and are skipped, so no duplicate
            // row is added.
            if(!cache.containsKey(object)) {
                // One new row per uncached object; there is no lookup by primary key on this path.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventKeyIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$eventKey());
                Table.nativeSetLong(tableNativePtr, columnInfo.eventTsIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$eventTs());
                String realmGet$orgId = ((InspectionEventRealmProxyInterface)object).realmGet$orgId();
                if (realmGet$orgId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
                }
                String realmGet$assetId = ((InspectionEventRealmProxyInterface)object).realmGet$assetId();
                if (realmGet$assetId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$lat());
                Table.nativeSetDouble(tableNativePtr, columnInfo.lngIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$lng());
                Table.nativeSetLong(tableNativePtr, columnInfo.startTsIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$startTs());
                Table.nativeSetLong(tableNativePtr, columnInfo.endTsIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$endTs());
                String realmGet$conditionId = ((InspectionEventRealmProxyInterface)object).realmGet$conditionId();
                if (realmGet$conditionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conditionIdIndex, rowIndex, realmGet$conditionId);
                }
                String realmGet$stateId = ((InspectionEventRealmProxyInterface)object).realmGet$stateId();
                if (realmGet$stateId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateIdIndex, rowIndex, realmGet$stateId);
                }
                String realmGet$postTypeId = ((InspectionEventRealmProxyInterface)object).realmGet$postTypeId();
                if (realmGet$postTypeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postTypeIdIndex, rowIndex, realmGet$postTypeId);
                }
                String realmGet$postConditionId = ((InspectionEventRealmProxyInterface)object).realmGet$postConditionId();
                if (realmGet$postConditionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postConditionIdIndex, rowIndex, realmGet$postConditionId);
                }
                String realmGet$notes = ((InspectionEventRealmProxyInterface)object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.writtenToIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$writtenTo());
                String realmGet$retroInspectionData = ((InspectionEventRealmProxyInterface)object).realmGet$retroInspectionData();
                if (realmGet$retroInspectionData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retroInspectionDataIndex, rowIndex, realmGet$retroInspectionData);
                }
                String realmGet$retroEnvironmentId = ((InspectionEventRealmProxyInterface)object).realmGet$retroEnvironmentId();
                if (realmGet$retroEnvironmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retroEnvironmentIdIndex, rowIndex, realmGet$retroEnvironmentId);
                }
            }
        }
    }

    /**
     * Writes the object into the row whose eventKey matches, or into a new row when none does,
     * then writes every field. Unlike insert, null strings are written as explicit nulls, because
     * the target row may already hold old values that must be cleared. Returns the row index used.
     */
    public static long insertOrUpdate(Realm realm, InspectionEvent object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InspectionEvent.class);
        long tableNativePtr = table.getNativeTablePointer();
        InspectionEventColumnInfo columnInfo = (InspectionEventColumnInfo) realm.schema.getColumnInfo(InspectionEvent.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // The int key is boxed to Integer before the checks below.
        Integer primaryKeyValue = ((InspectionEventRealmProxyInterface) object).realmGet$eventKey();
        if (primaryKeyValue != null) {
            // Searches the primary key column for the object's eventKey; a match makes this an
            // update of that row.
            rowIndex = table.findFirstLong(pkColumnIndex, ((InspectionEventRealmProxyInterface)object).realmGet$eventKey());
        }
        if (rowIndex == Table.NO_MATCH) {
            // No match: a new row is appended and its primary key cell is set before the other
            // fields.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$eventKey());
            }
        }
        // The cache records the row index whether the row was found or newly added.
        cache.put(object, rowIndex);
        // Writes eventKey through the column info index; for a matched row this is the same value
        // that was searched for.
        Table.nativeSetLong(tableNativePtr, columnInfo.eventKeyIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$eventKey());
        Table.nativeSetLong(tableNativePtr, columnInfo.eventTsIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$eventTs());
        String realmGet$orgId = ((InspectionEventRealmProxyInterface)object).realmGet$orgId();
        if (realmGet$orgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
        } else {
            // Clears any old string left in an existing row; skipping this would keep a previous
            // orgId when the new object has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.orgIdIndex, rowIndex);
        }
        String realmGet$assetId = ((InspectionEventRealmProxyInterface)object).realmGet$assetId();
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetIdIndex, rowIndex);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$lat());
        Table.nativeSetDouble(tableNativePtr, columnInfo.lngIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$lng());
        Table.nativeSetLong(tableNativePtr, columnInfo.startTsIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$startTs());
        Table.nativeSetLong(tableNativePtr, columnInfo.endTsIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$endTs());
        String realmGet$conditionId = ((InspectionEventRealmProxyInterface)object).realmGet$conditionId();
        if (realmGet$conditionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conditionIdIndex, rowIndex, realmGet$conditionId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.conditionIdIndex, rowIndex);
        }
        String realmGet$stateId = ((InspectionEventRealmProxyInterface)object).realmGet$stateId();
        if (realmGet$stateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIdIndex, rowIndex, realmGet$stateId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateIdIndex, rowIndex);
        }
        String realmGet$postTypeId = ((InspectionEventRealmProxyInterface)object).realmGet$postTypeId();
        if (realmGet$postTypeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postTypeIdIndex, rowIndex, realmGet$postTypeId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postTypeIdIndex, rowIndex);
        }
        String realmGet$postConditionId = ((InspectionEventRealmProxyInterface)object).realmGet$postConditionId();
        if (realmGet$postConditionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.postConditionIdIndex, rowIndex, realmGet$postConditionId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.postConditionIdIndex, rowIndex);
        }
        String realmGet$notes = ((InspectionEventRealmProxyInterface)object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex);
        }
        // writtenTo is written unconditionally since a boolean cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.writtenToIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$writtenTo());
        String realmGet$retroInspectionData = ((InspectionEventRealmProxyInterface)object).realmGet$retroInspectionData();
        if (realmGet$retroInspectionData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retroInspectionDataIndex, rowIndex, realmGet$retroInspectionData);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.retroInspectionDataIndex, rowIndex);
        }
        String realmGet$retroEnvironmentId = ((InspectionEventRealmProxyInterface)object).realmGet$retroEnvironmentId();
        if (realmGet$retroEnvironmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retroEnvironmentIdIndex, rowIndex, realmGet$retroEnvironmentId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.retroEnvironmentIdIndex, rowIndex);
        }
        // Returns the found or new row index.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the table pointer, column info and primary key column are
     * fetched once, then each object not already in the cache is matched by eventKey or given a
     * new row, and all its fields are written, with null strings written as explicit nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InspectionEvent.class);
        long tableNativePtr = table.getNativeTablePointer();
        InspectionEventColumnInfo columnInfo = (InspectionEventColumnInfo) realm.schema.getColumnInfo(InspectionEvent.class);
        long pkColumnIndex = table.getPrimaryKey();
        InspectionEvent object = null;
        while (objects.hasNext()) {
            object = (InspectionEvent) objects.next();
            // Objects already in the cache were handled earlier in this call or a previous one and
            // are skipped.
            if(!cache.containsKey(object)) {
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((InspectionEventRealmProxyInterface) object).realmGet$eventKey();
                if (primaryKeyValue != null) {
                    rowIndex = table.findFirstLong(pkColumnIndex, ((InspectionEventRealmProxyInterface)object).realmGet$eventKey());
                }
                // A new row gets its primary key set right away, before the remaining cells.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$eventKey());
                    }
                }
                // Recorded before the field writes, so the cache reflects the row chosen for this
                // object.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventKeyIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$eventKey());
                Table.nativeSetLong(tableNativePtr, columnInfo.eventTsIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$eventTs());
                String realmGet$orgId = ((InspectionEventRealmProxyInterface)object).realmGet$orgId();
                if (realmGet$orgId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orgIdIndex, rowIndex);
                }
                String realmGet$assetId = ((InspectionEventRealmProxyInterface)object).realmGet$assetId();
                if (realmGet$assetId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assetIdIndex, rowIndex);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$lat());
                Table.nativeSetDouble(tableNativePtr, columnInfo.lngIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$lng());
                Table.nativeSetLong(tableNativePtr, columnInfo.startTsIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$startTs());
                Table.nativeSetLong(tableNativePtr, columnInfo.endTsIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$endTs());
                String realmGet$conditionId = ((InspectionEventRealmProxyInterface)object).realmGet$conditionId();
                if (realmGet$conditionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conditionIdIndex, rowIndex, realmGet$conditionId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.conditionIdIndex, rowIndex);
                }
                String realmGet$stateId = ((InspectionEventRealmProxyInterface)object).realmGet$stateId();
                if (realmGet$stateId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateIdIndex, rowIndex, realmGet$stateId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stateIdIndex, rowIndex);
                }
                String realmGet$postTypeId = ((InspectionEventRealmProxyInterface)object).realmGet$postTypeId();
                if (realmGet$postTypeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postTypeIdIndex, rowIndex, realmGet$postTypeId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.postTypeIdIndex, rowIndex);
                }
                String realmGet$postConditionId = ((InspectionEventRealmProxyInterface)object).realmGet$postConditionId();
                if (realmGet$postConditionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.postConditionIdIndex, rowIndex, realmGet$postConditionId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.postConditionIdIndex, rowIndex);
                }
                String realmGet$notes = ((InspectionEventRealmProxyInterface)object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.writtenToIndex, rowIndex, ((InspectionEventRealmProxyInterface)object).realmGet$writtenTo());
                String realmGet$retroInspectionData = ((InspectionEventRealmProxyInterface)object).realmGet$retroInspectionData();
                if (realmGet$retroInspectionData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retroInspectionDataIndex, rowIndex, realmGet$retroInspectionData);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.retroInspectionDataIndex, rowIndex);
                }
                String realmGet$retroEnvironmentId = ((InspectionEventRealmProxyInterface)object).realmGet$retroEnvironmentId();
                if (realmGet$retroEnvironmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retroEnvironmentIdIndex, rowIndex, realmGet$retroEnvironmentId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.retroEnvironmentIdIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds a plain InspectionEvent holding the values of a managed one. Depth limits how far the
     * copy goes: beyond maxDepth, or for a null input, it returns null. The cache maps each
     * managed object to its copy and the smallest depth at which it was copied, so repeated
     * objects share one detached copy.
     */
    public static InspectionEvent createDetachedCopy(InspectionEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at currentDepth 0 copies the object while a call at currentDepth
        // 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InspectionEvent unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // E.g. cached with minDepth 2 and reached at depth 3: the earlier copy is returned
                // as it stands.
                return (InspectionEvent)cachedObject.object;
            }
            unmanagedObject = (InspectionEvent)cachedObject.object;
            // Reached at a lower depth than before, e.g. 1 after 2: the same copy is refilled
            // below and its recorded depth lowered to 1.
            cachedObject.minDepth = currentDepth;
        } else {
            // A fresh unmanaged object; its setters are called through the interface below, so the
            // values land in the plain object, not in a row.
            unmanagedObject = new InspectionEvent();
            // Cached before the fields are copied, so the object is findable in the cache while
            // its copy is being filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((InspectionEventRealmProxyInterface) unmanagedObject).realmSet$eventKey(((InspectionEventRealmProxyInterface) realmObject).realmGet$eventKey());
        ((InspectionEventRealmProxyInterface) unmanagedObject).realmSet$eventTs(((InspectionEventRealmProxyInterface) realmObject).realmGet$eventTs());
        ((InspectionEventRealmProxyInterface) unmanagedObject).realmSet$orgId(((InspectionEventRealmProxyInterface) realmObject).realmGet$orgId());
        ((InspectionEventRealmProxyInterface) unmanagedObject).realmSet$assetId(((InspectionEventRealmProxyInterface) realmObject).realmGet$assetId());
        ((InspectionEventRealmProxyInterface) unmanagedObject).realmSet$lat(((InspectionEventRealmProxyInterface) realmObject).realmGet$lat());
        ((InspectionEventRealmProxyInterface) unmanagedObject).realmSet$lng(((InspectionEventRealmProxyInterface) realmObject).realmGet$lng());
        ((InspectionEventRealmProxyInterface) unmanagedObject).realmSet$startTs(((InspectionEventRealmProxyInterface) realmObject).realmGet$startTs());
        ((InspectionEventRealmProxyInterface) unmanagedObject).realmSet$endTs(((InspectionEventRealmProxyInterface) realmObject).realmGet$endTs());
        ((InspectionEventRealmProxyInterface) unmanagedObject).realmSet$conditionId(((InspectionEventRealmProxyInterface) realmObject).realmGet$conditionId());
        ((InspectionEventRealmProxyInterface) unmanagedObject).realmSet$stateId(((InspectionEventRealmProxyInterface) realmObject).realmGet$stateId());
        ((InspectionEventRealmProxyInterface) unmanagedObject).realmSet$postTypeId(((InspectionEventRealmProxyInterface) realmObject).realmGet$postTypeId());
        ((InspectionEventRealmProxyInterface) unmanagedObject).realmSet$postConditionId(((InspectionEventRealmProxyInterface) realmObject).realmGet$postConditionId());
        ((InspectionEventRealmProxyInterface) unmanagedObject).realmSet$notes(((InspectionEventRealmProxyInterface) realmObject).realmGet$notes());
        ((InspectionEventRealmProxyInterface) unmanagedObject).realmSet$writtenTo(((InspectionEventRealmProxyInterface) realmObject).realmGet$writtenTo());
        ((InspectionEventRealmProxyInterface) unmanagedObject).realmSet$retroInspectionData(((InspectionEventRealmProxyInterface) realmObject).realmGet$retroInspectionData());
        ((InspectionEventRealmProxyInterface) unmanagedObject).realmSet$retroEnvironmentId(((InspectionEventRealmProxyInterface) realmObject).realmGet$retroEnvironmentId());
        // Every field has been copied, so the result no longer depends on the Realm staying open.
        return unmanagedObject;
    }

    /**
     * Overwrites the non-key fields of an existing managed object with the source's values.
     * eventKey is not written, since the row was found by that key and already holds it. Strings
     * that are null in the source become null in the row through the setters.
     */
    static InspectionEvent update(Realm realm, InspectionEvent realmObject, InspectionEvent newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((InspectionEventRealmProxyInterface) realmObject).realmSet$eventTs(((InspectionEventRealmProxyInterface) newObject).realmGet$eventTs());
        ((InspectionEventRealmProxyInterface) realmObject).realmSet$orgId(((InspectionEventRealmProxyInterface) newObject).realmGet$orgId());
        ((InspectionEventRealmProxyInterface) realmObject).realmSet$assetId(((InspectionEventRealmProxyInterface) newObject).realmGet$assetId());
        ((InspectionEventRealmProxyInterface) realmObject).realmSet$lat(((InspectionEventRealmProxyInterface) newObject).realmGet$lat());
        ((InspectionEventRealmProxyInterface) realmObject).realmSet$lng(((InspectionEventRealmProxyInterface) newObject).realmGet$lng());
        ((InspectionEventRealmProxyInterface) realmObject).realmSet$startTs(((InspectionEventRealmProxyInterface) newObject).realmGet$startTs());
        ((InspectionEventRealmProxyInterface) realmObject).realmSet$endTs(((InspectionEventRealmProxyInterface) newObject).realmGet$endTs());
        ((InspectionEventRealmProxyInterface) realmObject).realmSet$conditionId(((InspectionEventRealmProxyInterface) newObject).realmGet$conditionId());
        ((InspectionEventRealmProxyInterface) realmObject).realmSet$stateId(((InspectionEventRealmProxyInterface) newObject).realmGet$stateId());
        ((InspectionEventRealmProxyInterface) realmObject).realmSet$postTypeId(((InspectionEventRealmProxyInterface) newObject).realmGet$postTypeId());
        ((InspectionEventRealmProxyInterface) realmObject).realmSet$postConditionId(((InspectionEventRealmProxyInterface) newObject).realmGet$postConditionId());
        ((InspectionEventRealmProxyInterface) realmObject).realmSet$notes(((InspectionEventRealmProxyInterface) newObject).realmGet$notes());
        ((InspectionEventRealmProxyInterface) realmObject).realmSet$writtenTo(((InspectionEventRealmProxyInterface) newObject).realmGet$writtenTo());
        ((InspectionEventRealmProxyInterface) realmObject).realmSet$retroInspectionData(((InspectionEventRealmProxyInterface) newObject).realmGet$retroInspectionData());
        ((InspectionEventRealmProxyInterface) realmObject).realmSet$retroEnvironmentId(((InspectionEventRealmProxyInterface) newObject).realmGet$retroEnvironmentId());
        // Returns the same managed object that was passed in, now holding the source's values.
        return realmObject;
    }

    /**
     * Lets the static helpers reach the ProxyState to attach a Realm and row to a freshly built
     * proxy.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies get equal hashes. Field values do not take part, so changing a field does not
     * change the hash.
     */
    @Override
    public int hashCode() {
        // Requires a bound Realm and row; an unbound proxy cannot be hashed.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and folds in each part with a factor of 31; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int: index 5 gives 5, while 4294967297 gives 1
        // shifted away and XORed back to 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row: same Realm path, same table name and
     * same row index. Two distinct proxy instances for one row are therefore equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain InspectionEvent never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        InspectionEventRealmProxy aInspectionEvent = (InspectionEventRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aInspectionEvent.proxyState.getRealm$realm().getPath();
        // Compares paths with null handling on both sides: two null paths are treated as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aInspectionEvent.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null handling as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is the last and deciding check once path and table agree.
        if (proxyState.getRow$realm().getIndex() != aInspectionEvent.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
