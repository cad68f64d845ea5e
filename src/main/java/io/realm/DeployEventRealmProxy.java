/*
 * Backs the DeployEvent model with rows of the class_DeployEvent table. Each realmGet$ and
 * realmSet$ override reads or writes one column of the row held by proxyState, using column
 * indices resolved once in DeployEventColumnInfo. initTable creates the ten columns with eventKey
 * as the indexed primary key, and validateTable checks an existing table against that same layout
 * and returns the column info. The JSON, copy, insert and detach methods move values between JSON,
 * unmanaged DeployEvent instances and table rows. A proxy made by the constructor gets its Realm
 * and row from the caller afterwards, and every accessor, hashCode and equals uses both.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.valsatia.signatlas.model.DeployEvent;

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

/**
 * Extends the model class so a proxy can be handed out wherever a DeployEvent is expected, and
 * overrides its accessors so every realmGet$ and realmSet$ call reaches the table row held in
 * proxyState.
 */
public class DeployEventRealmProxy extends DeployEvent
    implements RealmObjectProxy, DeployEventRealmProxyInterface {

    /**
     * Holds the position of each DeployEvent column, looked up by column name in the given table,
     * so the accessors address columns by index and do not depend on the order in which the table
     * stores them.
     */
    static final class DeployEventColumnInfo extends ColumnInfo {
        /**
         * Each index is final and set once in the constructor; the getters and setters read these
         * fields on every call.
         */
        public final long eventKeyIndex;
        public final long eventTsIndex;
        public final long orgIdIndex;
        public final long assetIdIndex;
        public final long latIndex;
        public final long lngIndex;
        public final long conditionIdIndex;
        public final long notesIndex;
        public final long writtenToIndex;
        public final long locationIdIndex;

        DeployEventColumnInfo(String path, Table table) {
            // Capacity 10 matches the ten entries put below; the map mirrors the index fields,
            // keyed by field name.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            // Each lookup is by column name within this table, with the file path and class name
            // passed along; the result goes into both the field and the map, and the same pattern
            // repeats for all ten columns.
            this.eventKeyIndex = getValidColumnIndex(path, table, "DeployEvent", "eventKey");
            indicesMap.put("eventKey", this.eventKeyIndex);
            
            this.eventTsIndex = getValidColumnIndex(path, table, "DeployEvent", "eventTs");
            indicesMap.put("eventTs", this.eventTsIndex);
            
            this.orgIdIndex = getValidColumnIndex(path, table, "DeployEvent", "orgId");
            indicesMap.put("orgId", this.orgIdIndex);
            
            this.assetIdIndex = getValidColumnIndex(path, table, "DeployEvent", "assetId");
            indicesMap.put("assetId", this.assetIdIndex);
            
            this.latIndex = getValidColumnIndex(path, table, "DeployEvent", "lat");
            indicesMap.put("lat", this.latIndex);
            
            this.lngIndex = getValidColumnIndex(path, table, "DeployEvent", "lng");
            indicesMap.put("lng", this.lngIndex);
            
            this.conditionIdIndex = getValidColumnIndex(path, table, "DeployEvent", "conditionId");
            indicesMap.put("conditionId", this.conditionIdIndex);
            
            this.notesIndex = getValidColumnIndex(path, table, "DeployEvent", "notes");
            indicesMap.put("notes", this.notesIndex);
            
            this.writtenToIndex = getValidColumnIndex(path, table, "DeployEvent", "writtenTo");
            indicesMap.put("writtenTo", this.writtenToIndex);
            
            this.locationIdIndex = getValidColumnIndex(path, table, "DeployEvent", "locationId");
            indicesMap.put("locationId", this.locationIdIndex);
            
            // Runs only after all ten lookups have returned, so the registered map is always
            // complete.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indices for the table this proxy's row belongs to, shared by all accessors of this
     * instance.
     */
    private final DeployEventColumnInfo columnInfo;
    /**
     * The static methods below set its Realm and row right after constructing a proxy; every
     * accessor reads both.
     */
    private final ProxyState proxyState;
    private static final List<String> FIELD_NAMES;
    static {
        // Names are added in the same order in which initTable adds the columns.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("eventKey");
        fieldNames.add("eventTs");
        fieldNames.add("orgId");
        fieldNames.add("assetId");
        fieldNames.add("lat");
        fieldNames.add("lng");
        fieldNames.add("conditionId");
        fieldNames.add("notes");
        fieldNames.add("writtenTo");
        fieldNames.add("locationId");
        // Wrapped as unmodifiable so that getFieldNames can hand out this one shared instance.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast requires the DeployEventColumnInfo for this class, as the callers below obtain it
     * from realm.schema.getColumnInfo(DeployEvent.class); any other ColumnInfo fails here with
     * ClassCastException.
     */
    DeployEventRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (DeployEventColumnInfo) columnInfo;
        this.proxyState = new ProxyState<DeployEvent>(DeployEvent.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$eventKey() {
        // checkIfValid runs before every column access in this class, so an accessor on a proxy
        // whose Realm fails that check throws before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // The column is stored as a 64-bit integer, and the cast keeps only the low 32 bits, so a
        // stored 4294967297 would read back as 1. Values written through realmSet$eventKey always
        // fit, because they arrive as int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventKeyIndex);
    }

    @Override
    public void realmSet$eventKey(int value) {
        proxyState.getRealm$realm().checkIfValid();
        // The int widens to long for storage, and widening keeps the sign, so -1 is stored as -1,
        // not 4294967295.
        proxyState.getRow$realm().setLong(columnInfo.eventKeyIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$eventTs() {
        proxyState.getRealm$realm().checkIfValid();
        // eventTs uses the full 64-bit column, so unlike eventKey nothing is narrowed on the way
        // out.
        return (long) proxyState.getRow$realm().getLong(columnInfo.eventTsIndex);
    }

    @Override
    public void realmSet$eventTs(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventTsIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$orgId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is created nullable in initTable and validateTable requires it to stay so,
        // which makes null a valid stored value here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.orgIdIndex);
    }

    @Override
    public void realmSet$orgId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null value must go through setNull instead of setString; every String setter in this
        // class makes the same split.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orgIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.orgIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$assetId() {
        proxyState.getRealm$realm().checkIfValid();
        // Same nullable-String read as orgId, on the assetId column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assetIdIndex);
    }

    @Override
    public void realmSet$assetId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assetIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.assetIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$lat() {
        proxyState.getRealm$realm().checkIfValid();
        // lat and lng are non-nullable DOUBLE columns, so a primitive double always has a stored
        // value to return.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.latIndex);
    }

    @Override
    public void realmSet$lat(double value) {
        proxyState.getRealm$realm().checkIfValid();
        // No range check is made; whatever double is passed is written as is.
        proxyState.getRow$realm().setDouble(columnInfo.latIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public double realmGet$lng() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.lngIndex);
    }

    @Override
    public void realmSet$lng(double value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.lngIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$conditionId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.conditionIdIndex);
    }

    @Override
    public void realmSet$conditionId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.conditionIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.conditionIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.notesIndex);
    }

    @Override
    public void realmSet$notes(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notesIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$writtenTo() {
        proxyState.getRealm$realm().checkIfValid();
        // writtenTo is a non-nullable BOOLEAN column, matching the primitive return type.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.writtenToIndex);
    }

    @Override
    public void realmSet$writtenTo(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.writtenToIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$locationId() {
        proxyState.getRealm$realm().checkIfValid();
        // locationId is the last of the five nullable String columns and follows the same null
        // handling as the others.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.locationIdIndex);
    }

    @Override
    public void realmSet$locationId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.locationIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.locationIdIndex, value);
    }

    /**
     * Creates class_DeployEvent with its ten columns when the transaction does not have it yet;
     * otherwise it returns the existing table untouched and leaves the layout check to
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DeployEvent")) {
            // Reached only when hasTable was false, so this getTable call yields the table into
            // which the columns are added, in FIELD_NAMES order.
            Table table = transaction.getTable("class_DeployEvent");
            // The third argument is nullability: false for the int, long, double and boolean
            // fields and true for the five String fields, which is exactly the split validateTable
            // enforces.
            table.addColumn(RealmFieldType.INTEGER, "eventKey", false);
            table.addColumn(RealmFieldType.INTEGER, "eventTs", false);
            table.addColumn(RealmFieldType.STRING, "orgId", true);
            table.addColumn(RealmFieldType.STRING, "assetId", true);
            table.addColumn(RealmFieldType.DOUBLE, "lat", false);
            table.addColumn(RealmFieldType.DOUBLE, "lng", false);
            table.addColumn(RealmFieldType.STRING, "conditionId", true);
            table.addColumn(RealmFieldType.STRING, "notes", true);
            table.addColumn(RealmFieldType.BOOLEAN, "writtenTo", false);
            table.addColumn(RealmFieldType.STRING, "locationId", true);
            // The search index is added before eventKey becomes the primary key, and validateTable
            // later requires both on this column.
            table.addSearchIndex(table.getColumnIndex("eventKey"));
            table.setPrimaryKey("eventKey");
            return table;
        }
        return transaction.getTable("class_DeployEvent");
    }

    /**
     * Checks that an existing class_DeployEvent table has exactly the layout initTable creates,
     * then returns the resolved column indices. Any mismatch throws RealmMigrationNeededException
     * with the file path. The one exception is a null already stored in a nullable eventKey
     * column, which throws IllegalStateException instead.
     */
    public static DeployEventColumnInfo validateTable(ImplicitTransaction transaction) {
        if (transaction.hasTable("class_DeployEvent")) {
            Table table = transaction.getTable("class_DeployEvent");
            // The count check comes first, so a table with an extra or a missing column (for
            // example 11 columns) fails here with "expected 10 but was 11" before any per-field
            // check runs.
            if (table.getColumnCount() != 10) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 10 but was " + table.getColumnCount());
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // With the count fixed at 10, this loop reads every column's name and type, and the
            // containsKey tests below look names up in this map.
            for (long i = 0; i < 10; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Indices are resolved by name once here; the nullability and null-search checks below
            // use them, and the same object is returned to the caller.
            final DeployEventColumnInfo columnInfo = new DeployEventColumnInfo(transaction.getPath(), table);

            if (!columnTypes.containsKey("eventKey")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            // The type is compared with RealmFieldType.INTEGER; the 'int' in the message is the
            // Java field type, not the column type.
            if (columnTypes.get("eventKey") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'eventKey' in existing Realm file.");
            }
            // Only a nullable column can hold nulls, so the null search runs only in that case. A
            // nullable eventKey column without null rows passes this step, but the primary key and
            // index checks below still apply.
            if (table.isColumnNullable(columnInfo.eventKeyIndex) && table.findFirstNull(columnInfo.eventKeyIndex) != Table.NO_MATCH) {
                throw new IllegalStateException("Cannot migrate an object with null value in field 'eventKey'. Either maintain the same type for primary key field 'eventKey', or remove the object with null value before migration.");
            }
            // Compares the table's primary key column index with eventKey's index, so a primary
            // key on any other column, or no primary key at all, fails.
            if (table.getPrimaryKey() != table.getColumnIndex("eventKey")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'eventKey' in existing Realm file. Add @PrimaryKey.");
            }
            // A primary key on eventKey without a search index still fails here.
            if (!table.hasSearchIndex(table.getColumnIndex("eventKey"))) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'eventKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("eventTs")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventTs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            // eventTs shares the INTEGER column type with eventKey; only the Java-side cast
            // differs.
            if (columnTypes.get("eventTs") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'eventTs' in existing Realm file.");
            }
            // Primitive fields need non-nullable columns, so a nullable eventTs column fails even
            // if it holds no nulls.
            if (table.isColumnNullable(columnInfo.eventTsIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'eventTs' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventTs' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("orgId")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'orgId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("orgId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'orgId' in existing Realm file.");
            }
            // String fields need the reverse: the column must be nullable, because the setters
            // store null through setNull.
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
            if (!columnTypes.containsKey("conditionId")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'conditionId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("conditionId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'conditionId' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.conditionIdIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'conditionId' is required. Either set @Required to field 'conditionId' or migrate using RealmObjectSchema.setNullable().");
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
            if (table.isColumnNullable(columnInfo.writtenToIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'writtenTo' does support null values in the existing Realm file. Use corresponding boxed type for field 'writtenTo' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("locationId")) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locationId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("locationId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'locationId' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.locationIdIndex)) {
                throw new RealmMigrationNeededException(transaction.getPath(), "Field 'locationId' is required. Either set @Required to field 'locationId' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        }
        // Reached only when the table is absent; unlike initTable, this method never creates
        // anything.
        throw new RealmMigrationNeededException(transaction.getPath(), "The DeployEvent class is missing from the schema for this Realm.");
    }

    /**
     * The same table name is used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_DeployEvent";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot add or remove names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a DeployEvent from a JSONObject. With update set, an existing row whose
     * eventKey matches the JSON value is reused; otherwise a new object is created. Keys present
     * in the JSON are then written, and absent keys leave the object's values as they are.
     */
    @SuppressWarnings("cast")
    public static DeployEvent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        DeployEvent obj = null;
        if (update) {
            Table table = realm.getTable(DeployEvent.class);
            // This is eventKey's column, because initTable makes eventKey the primary key.
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an absent key and for an explicit JSON null. In
            // either case no lookup happens and rowIndex stays NO_MATCH.
            if (!json.isNull("eventKey")) {
                // Looks the key up as a long, so {"eventKey": 7} finds the first row whose key is
                // 7, or gives NO_MATCH.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("eventKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Wraps the found row in a fresh proxy; its Realm and row are set in the next two
                // lines, before any accessor is used.
                obj = new DeployEventRealmProxy(realm.schema.getColumnInfo(DeployEvent.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false, the key is absent or null, or no row matched. When the
        // JSON has a key, it is passed to createObject so that the new row gets it at creation.
        if (obj == null) {
            if (json.has("eventKey")) {
                if (json.isNull("eventKey")) {
                    obj = (DeployEventRealmProxy) realm.createObject(DeployEvent.class, null);
                } else {
                    obj = (DeployEventRealmProxy) realm.createObject(DeployEvent.class, json.getInt("eventKey"));
                }
            } else {
                // With no eventKey entry at all, the object is created without passing a key.
                obj = (DeployEventRealmProxy) realm.createObject(DeployEvent.class);
            }
        }
        // Writes back the same key that was used for lookup or creation; a JSON null here throws,
        // because eventKey is an int.
        if (json.has("eventKey")) {
            if (json.isNull("eventKey")) {
                throw new IllegalArgumentException("Trying to set non-nullable field eventKey to null.");
            } else {
                ((DeployEventRealmProxyInterface) obj).realmSet$eventKey((int) json.getInt("eventKey"));
            }
        }
        // Each remaining block follows one rule. A missing key leaves the field alone. A JSON null
        // throws for the primitive fields (eventTs, lat, lng, writtenTo) and stores null for the
        // String fields. Any other value goes through the proxy setter. For example, {"notes":
        // null} clears notes, while {"lat": null} throws IllegalArgumentException after the object
        // already exists.
        if (json.has("eventTs")) {
            if (json.isNull("eventTs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field eventTs to null.");
            } else {
                ((DeployEventRealmProxyInterface) obj).realmSet$eventTs((long) json.getLong("eventTs"));
            }
        }
        // org.json's getString turns a non-string value into its text, so {"orgId": 12} stores
        // "12".
        if (json.has("orgId")) {
            if (json.isNull("orgId")) {
                ((DeployEventRealmProxyInterface) obj).realmSet$orgId(null);
            } else {
                ((DeployEventRealmProxyInterface) obj).realmSet$orgId((String) json.getString("orgId"));
            }
        }
        if (json.has("assetId")) {
            if (json.isNull("assetId")) {
                ((DeployEventRealmProxyInterface) obj).realmSet$assetId(null);
            } else {
                ((DeployEventRealmProxyInterface) obj).realmSet$assetId((String) json.getString("assetId"));
            }
        }
        // getDouble accepts any JSON number, so {"lat": 3} stores 3.0.
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
            } else {
                ((DeployEventRealmProxyInterface) obj).realmSet$lat((double) json.getDouble("lat"));
            }
        }
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
            } else {
                ((DeployEventRealmProxyInterface) obj).realmSet$lng((double) json.getDouble("lng"));
            }
        }
        if (json.has("conditionId")) {
            if (json.isNull("conditionId")) {
                ((DeployEventRealmProxyInterface) obj).realmSet$conditionId(null);
            } else {
                ((DeployEventRealmProxyInterface) obj).realmSet$conditionId((String) json.getString("conditionId"));
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                ((DeployEventRealmProxyInterface) obj).realmSet$notes(null);
            } else {
                ((DeployEventRealmProxyInterface) obj).realmSet$notes((String) json.getString("notes"));
            }
        }
        // A JSON null is rejected here, because writtenTo is a non-nullable boolean column.
        if (json.has("writtenTo")) {
            if (json.isNull("writtenTo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field writtenTo to null.");
            } else {
                ((DeployEventRealmProxyInterface) obj).realmSet$writtenTo((boolean) json.getBoolean("writtenTo"));
            }
        }
        if (json.has("locationId")) {
            if (json.isNull("locationId")) {
                ((DeployEventRealmProxyInterface) obj).realmSet$locationId(null);
            } else {
                ((DeployEventRealmProxyInterface) obj).realmSet$locationId((String) json.getString("locationId"));
            }
        }
        // Returns the proxy bound to the row that was found or created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a newly created DeployEvent. Unlike the
     * JSONObject variant, it never looks up an existing row and passes no primary key to
     * createObject; eventKey is set only if the stream carries it.
     */
    @SuppressWarnings("cast")
    public static DeployEvent createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        DeployEvent obj = realm.createObject(DeployEvent.class);
        // The reader must be positioned at the start of an object, and beginObject consumes the
        // opening brace.
        reader.beginObject();
        // Keys are handled in stream order, so a key that appears twice keeps the value of its
        // last occurrence; for example, notes "a" followed by notes "b" leaves "b".
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("eventKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the exception is thrown, so the
                    // reader is left just after the offending value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field eventKey to null.");
                } else {
                    ((DeployEventRealmProxyInterface) obj).realmSet$eventKey((int) reader.nextInt());
                }
            } else if (name.equals("eventTs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field eventTs to null.");
                } else {
                    ((DeployEventRealmProxyInterface) obj).realmSet$eventTs((long) reader.nextLong());
                }
            } else if (name.equals("orgId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // For String fields the null token is consumed with skipValue, since no string
                    // is read, and then the field is set to null.
                    reader.skipValue();
                    ((DeployEventRealmProxyInterface) obj).realmSet$orgId(null);
                } else {
                    ((DeployEventRealmProxyInterface) obj).realmSet$orgId((String) reader.nextString());
                }
            } else if (name.equals("assetId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DeployEventRealmProxyInterface) obj).realmSet$assetId(null);
                } else {
                    ((DeployEventRealmProxyInterface) obj).realmSet$assetId((String) reader.nextString());
                }
            } else if (name.equals("lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
                } else {
                    ((DeployEventRealmProxyInterface) obj).realmSet$lat((double) reader.nextDouble());
                }
            } else if (name.equals("lng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
                } else {
                    ((DeployEventRealmProxyInterface) obj).realmSet$lng((double) reader.nextDouble());
                }
            } else if (name.equals("conditionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DeployEventRealmProxyInterface) obj).realmSet$conditionId(null);
                } else {
                    ((DeployEventRealmProxyInterface) obj).realmSet$conditionId((String) reader.nextString());
                }
            } else if (name.equals("notes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DeployEventRealmProxyInterface) obj).realmSet$notes(null);
                } else {
                    ((DeployEventRealmProxyInterface) obj).realmSet$notes((String) reader.nextString());
                }
            } else if (name.equals("writtenTo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field writtenTo to null.");
                } else {
                    ((DeployEventRealmProxyInterface) obj).realmSet$writtenTo((boolean) reader.nextBoolean());
                }
            } else if (name.equals("locationId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DeployEventRealmProxyInterface) obj).realmSet$locationId(null);
                } else {
                    ((DeployEventRealmProxyInterface) obj).realmSet$locationId((String) reader.nextString());
                }
            } else {
                // Names that match no field are skipped together with their whole value, including
                // nested objects or arrays, so extra JSON keys do not stop parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Puts an object into this Realm. Objects from a Realm on another thread are rejected, and
     * objects already managed by a Realm at the same path are returned unchanged. Otherwise, when
     * update is true and a row with the same eventKey exists, that row is updated; in every other
     * case a new row is copied in.
     */
    public static DeployEvent copyOrUpdate(Realm realm, DeployEvent object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Compares the thread ids of the two Realm instances. An unmanaged DeployEvent is not a
        // RealmObjectProxy, so it skips this check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching path means the object already lives in this file, so nothing is copied. A
        // managed object from a different file on the same thread falls through and is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        DeployEvent realmObject = null;
        // A hit means this source object was already handled in the current operation; returning
        // the earlier result keeps it mapped to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DeployEvent) cachedRealmObject;
        } else {
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(DeployEvent.class);
                long pkColumnIndex = table.getPrimaryKey();
                // The lookup key is the source object's eventKey; for example, with key 7 and a
                // stored row 7, that row is reused and then overwritten by update.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((DeployEventRealmProxyInterface) object).realmGet$eventKey());
                if (rowIndex != Table.NO_MATCH) {
                    realmObject = new DeployEventRealmProxy(realm.schema.getColumnInfo(DeployEvent.class));
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // Cached before update runs, so if the same source object is met again during
                    // this operation, it resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No row has that key, so the flow falls back to copy, which creates a new
                    // row.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's eventKey and copies every field, eventKey included;
     * the cache entry is added before any field is copied.
     */
    public static DeployEvent copy(Realm realm, DeployEvent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DeployEvent) cachedRealmObject;
        } else {
            // The primary key value is handed to createObject up front, so the new row has its key
            // from the moment it exists.
            DeployEvent realmObject = realm.createObject(DeployEvent.class, ((DeployEventRealmProxyInterface) newObject).realmGet$eventKey());
            // Registering first means a later lookup of the same source object in this operation
            // gets this row instead of a second one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((DeployEventRealmProxyInterface) realmObject).realmSet$eventKey(((DeployEventRealmProxyInterface) newObject).realmGet$eventKey());
            ((DeployEventRealmProxyInterface) realmObject).realmSet$eventTs(((DeployEventRealmProxyInterface) newObject).realmGet$eventTs());
            ((DeployEventRealmProxyInterface) realmObject).realmSet$orgId(((DeployEventRealmProxyInterface) newObject).realmGet$orgId());
            ((DeployEventRealmProxyInterface) realmObject).realmSet$assetId(((DeployEventRealmProxyInterface) newObject).realmGet$assetId());
            ((DeployEventRealmProxyInterface) realmObject).realmSet$lat(((DeployEventRealmProxyInterface) newObject).realmGet$lat());
            ((DeployEventRealmProxyInterface) realmObject).realmSet$lng(((DeployEventRealmProxyInterface) newObject).realmGet$lng());
            ((DeployEventRealmProxyInterface) realmObject).realmSet$conditionId(((DeployEventRealmProxyInterface) newObject).realmGet$conditionId());
            ((DeployEventRealmProxyInterface) realmObject).realmSet$notes(((DeployEventRealmProxyInterface) newObject).realmGet$notes());
            ((DeployEventRealmProxyInterface) realmObject).realmSet$writtenTo(((DeployEventRealmProxyInterface) newObject).realmGet$writtenTo());
            ((DeployEventRealmProxyInterface) realmObject).realmSet$locationId(((DeployEventRealmProxyInterface) newObject).realmGet$locationId());
            return realmObject;
        }
    }

    /**
     * Appends one row through the native table calls, bypassing the proxy setters and
     * checkIfValid, and returns the row's index. Unlike insertOrUpdate, it does not look up an
     * existing row by eventKey.
     */
    public static long insert(Realm realm, DeployEvent object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DeployEvent.class);
        long tableNativePtr = table.getNativeTablePointer();
        DeployEventColumnInfo columnInfo = (DeployEventColumnInfo) realm.schema.getColumnInfo(DeployEvent.class);
        // Adds exactly one empty row and returns its index, which every write below targets.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventKeyIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$eventKey());
        Table.nativeSetLong(tableNativePtr, columnInfo.eventTsIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$eventTs());
        String realmGet$orgId = ((DeployEventRealmProxyInterface) object).realmGet$orgId();
        // A null String is not written, so the new row keeps whatever the empty row holds in that
        // column; the other String fields below behave the same.
        if (realmGet$orgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
        }
        String realmGet$assetId = ((DeployEventRealmProxyInterface) object).realmGet$assetId();
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$lat());
        Table.nativeSetDouble(tableNativePtr, columnInfo.lngIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$lng());
        String realmGet$conditionId = ((DeployEventRealmProxyInterface) object).realmGet$conditionId();
        if (realmGet$conditionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conditionIdIndex, rowIndex, realmGet$conditionId);
        }
        String realmGet$notes = ((DeployEventRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.writtenToIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$writtenTo());
        String realmGet$locationId = ((DeployEventRealmProxyInterface) object).realmGet$locationId();
        if (realmGet$locationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIdIndex, rowIndex, realmGet$locationId);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table pointer and column info are fetched once, then each object
     * not already in the cache gets its own row, so an object listed twice in the iterator, or
     * inserted earlier with the same cache, is written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DeployEvent.class);
        long tableNativePtr = table.getNativeTablePointer();
        DeployEventColumnInfo columnInfo = (DeployEventColumnInfo) realm.schema.getColumnInfo(DeployEvent.class);
        DeployEvent object = null;
        while (objects.hasNext()) {
            // The cast assumes every element is a DeployEvent; an element of another model class
            // fails with ClassCastException.
            object = (DeployEvent) objects.next();
            if(!cache.containsKey(object)) {
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventKeyIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$eventKey());
                Table.nativeSetLong(tableNativePtr, columnInfo.eventTsIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$eventTs());
                String realmGet$orgId = ((DeployEventRealmProxyInterface) object).realmGet$orgId();
                if (realmGet$orgId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
                }
                String realmGet$assetId = ((DeployEventRealmProxyInterface) object).realmGet$assetId();
                if (realmGet$assetId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$lat());
                Table.nativeSetDouble(tableNativePtr, columnInfo.lngIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$lng());
                String realmGet$conditionId = ((DeployEventRealmProxyInterface) object).realmGet$conditionId();
                if (realmGet$conditionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conditionIdIndex, rowIndex, realmGet$conditionId);
                }
                String realmGet$notes = ((DeployEventRealmProxyInterface) object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.writtenToIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$writtenTo());
                String realmGet$locationId = ((DeployEventRealmProxyInterface) object).realmGet$locationId();
                if (realmGet$locationId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationIdIndex, rowIndex, realmGet$locationId);
                }
            }
        }
    }

    /**
     * Writes one object into the row whose eventKey matches, or into a new row if none does, and
     * returns that row's index. Every column is written, so null Strings clear the stored value.
     * For example, an existing row 7 with notes "old" and an object with key 7 and null notes ends
     * with notes null.
     */
    public static long insertOrUpdate(Realm realm, DeployEvent object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DeployEvent.class);
        long tableNativePtr = table.getNativeTablePointer();
        DeployEventColumnInfo columnInfo = (DeployEventColumnInfo) realm.schema.getColumnInfo(DeployEvent.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // The int key is boxed here, and the lookup below searches the primary key column for it.
        Integer primaryKeyValue = ((DeployEventRealmProxyInterface) object).realmGet$eventKey();
        if (primaryKeyValue != null) {
            rowIndex = table.findFirstLong(pkColumnIndex, ((DeployEventRealmProxyInterface) object).realmGet$eventKey());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row gets its primary key set right away, before any other column is written.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$eventKey());
            }
        }
        // The row index is cached whether the row was found or newly created.
        cache.put(object, rowIndex);
        // Writes the key to eventKey's column again; for a found row, this is the same value the
        // row matched on.
        Table.nativeSetLong(tableNativePtr, columnInfo.eventKeyIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$eventKey());
        Table.nativeSetLong(tableNativePtr, columnInfo.eventTsIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$eventTs());
        String realmGet$orgId = ((DeployEventRealmProxyInterface) object).realmGet$orgId();
        if (realmGet$orgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
        } else {
            // This else branch is where the method differs from insert: the column is set to null
            // instead of being left as is.
            Table.nativeSetNull(tableNativePtr, columnInfo.orgIdIndex, rowIndex);
        }
        String realmGet$assetId = ((DeployEventRealmProxyInterface) object).realmGet$assetId();
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assetIdIndex, rowIndex);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$lat());
        Table.nativeSetDouble(tableNativePtr, columnInfo.lngIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$lng());
        String realmGet$conditionId = ((DeployEventRealmProxyInterface) object).realmGet$conditionId();
        if (realmGet$conditionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conditionIdIndex, rowIndex, realmGet$conditionId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.conditionIdIndex, rowIndex);
        }
        String realmGet$notes = ((DeployEventRealmProxyInterface) object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.writtenToIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$writtenTo());
        String realmGet$locationId = ((DeployEventRealmProxyInterface) object).realmGet$locationId();
        if (realmGet$locationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIdIndex, rowIndex, realmGet$locationId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationIdIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with a lookup by eventKey for each object; objects already in
     * the cache are skipped. Two different objects with the same key resolve to one row: the first
     * creates it, the second finds it, and the later object's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DeployEvent.class);
        long tableNativePtr = table.getNativeTablePointer();
        DeployEventColumnInfo columnInfo = (DeployEventColumnInfo) realm.schema.getColumnInfo(DeployEvent.class);
        long pkColumnIndex = table.getPrimaryKey();
        DeployEvent object = null;
        while (objects.hasNext()) {
            object = (DeployEvent) objects.next();
            if(!cache.containsKey(object)) {
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((DeployEventRealmProxyInterface) object).realmGet$eventKey();
                if (primaryKeyValue != null) {
                    rowIndex = table.findFirstLong(pkColumnIndex, ((DeployEventRealmProxyInterface) object).realmGet$eventKey());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$eventKey());
                    }
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventKeyIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$eventKey());
                Table.nativeSetLong(tableNativePtr, columnInfo.eventTsIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$eventTs());
                String realmGet$orgId = ((DeployEventRealmProxyInterface) object).realmGet$orgId();
                if (realmGet$orgId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orgIdIndex, rowIndex);
                }
                String realmGet$assetId = ((DeployEventRealmProxyInterface) object).realmGet$assetId();
                if (realmGet$assetId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assetIdIndex, rowIndex);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$lat());
                Table.nativeSetDouble(tableNativePtr, columnInfo.lngIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$lng());
                String realmGet$conditionId = ((DeployEventRealmProxyInterface) object).realmGet$conditionId();
                if (realmGet$conditionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conditionIdIndex, rowIndex, realmGet$conditionId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.conditionIdIndex, rowIndex);
                }
                String realmGet$notes = ((DeployEventRealmProxyInterface) object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.writtenToIndex, rowIndex, ((DeployEventRealmProxyInterface) object).realmGet$writtenTo());
                String realmGet$locationId = ((DeployEventRealmProxyInterface) object).realmGet$locationId();
                if (realmGet$locationId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationIdIndex, rowIndex, realmGet$locationId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.locationIdIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged DeployEvent holding the values of a managed one. It returns null for a
     * null input or past maxDepth, for example currentDepth 3 with maxDepth 2. The cache maps each
     * managed object to its copy and to the smallest depth at which it was copied.
     */
    public static DeployEvent createDetachedCopy(DeployEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DeployEvent unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DeployEvent) cachedObject.object;
            }
            // For example, an object first copied at depth 2 and now met at depth 1 refills the
            // same instance and lowers minDepth to 1; if it is met again at depth 2, it is
            // returned as is.
            unmanagedObject = (DeployEvent) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The new unmanaged instance is cached before its fields are filled.
            unmanagedObject = new DeployEvent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((DeployEventRealmProxyInterface) unmanagedObject).realmSet$eventKey(((DeployEventRealmProxyInterface) realmObject).realmGet$eventKey());
        ((DeployEventRealmProxyInterface) unmanagedObject).realmSet$eventTs(((DeployEventRealmProxyInterface) realmObject).realmGet$eventTs());
        ((DeployEventRealmProxyInterface) unmanagedObject).realmSet$orgId(((DeployEventRealmProxyInterface) realmObject).realmGet$orgId());
        ((DeployEventRealmProxyInterface) unmanagedObject).realmSet$assetId(((DeployEventRealmProxyInterface) realmObject).realmGet$assetId());
        ((DeployEventRealmProxyInterface) unmanagedObject).realmSet$lat(((DeployEventRealmProxyInterface) realmObject).realmGet$lat());
        ((DeployEventRealmProxyInterface) unmanagedObject).realmSet$lng(((DeployEventRealmProxyInterface) realmObject).realmGet$lng());
        ((DeployEventRealmProxyInterface) unmanagedObject).realmSet$conditionId(((DeployEventRealmProxyInterface) realmObject).realmGet$conditionId());
        ((DeployEventRealmProxyInterface) unmanagedObject).realmSet$notes(((DeployEventRealmProxyInterface) realmObject).realmGet$notes());
        ((DeployEventRealmProxyInterface) unmanagedObject).realmSet$writtenTo(((DeployEventRealmProxyInterface) realmObject).realmGet$writtenTo());
        ((DeployEventRealmProxyInterface) unmanagedObject).realmSet$locationId(((DeployEventRealmProxyInterface) realmObject).realmGet$locationId());
        // All ten fields were read through the managed object's getters, each of which calls
        // checkIfValid, so that object's Realm must still pass that check here.
        return unmanagedObject;
    }

    /**
     * Overwrites every field except eventKey with the new object's values and returns the managed
     * object. The key already equals the new object's key, because copyOrUpdate found this row by
     * it.
     */
    static DeployEvent update(Realm realm, DeployEvent realmObject, DeployEvent newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((DeployEventRealmProxyInterface) realmObject).realmSet$eventTs(((DeployEventRealmProxyInterface) newObject).realmGet$eventTs());
        ((DeployEventRealmProxyInterface) realmObject).realmSet$orgId(((DeployEventRealmProxyInterface) newObject).realmGet$orgId());
        ((DeployEventRealmProxyInterface) realmObject).realmSet$assetId(((DeployEventRealmProxyInterface) newObject).realmGet$assetId());
        ((DeployEventRealmProxyInterface) realmObject).realmSet$lat(((DeployEventRealmProxyInterface) newObject).realmGet$lat());
        ((DeployEventRealmProxyInterface) realmObject).realmSet$lng(((DeployEventRealmProxyInterface) newObject).realmGet$lng());
        ((DeployEventRealmProxyInterface) realmObject).realmSet$conditionId(((DeployEventRealmProxyInterface) newObject).realmGet$conditionId());
        ((DeployEventRealmProxyInterface) realmObject).realmSet$notes(((DeployEventRealmProxyInterface) newObject).realmGet$notes());
        ((DeployEventRealmProxyInterface) realmObject).realmSet$writtenTo(((DeployEventRealmProxyInterface) newObject).realmGet$writtenTo());
        ((DeployEventRealmProxyInterface) realmObject).realmSet$locationId(((DeployEventRealmProxyInterface) newObject).realmGet$locationId());
        return realmObject;
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // Gives library code access to the Realm and row behind this proxy.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the Realm path, the table name and the row index, so that two proxies of the same
        // row hash alike; this requires the Realm and row to be set.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts from 17 and multiplies by 31 before adding each part, so the order path, then
        // table name, then index affects the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: index 5 gives 5, while 4294967297 gives 4294967297
        // ^ 1, whose low 32 bits are 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain unmanaged DeployEvent never equals a proxy, even
        // when every field value is identical.
        if (o == null || getClass() != o.getClass()) return false;

        DeployEventRealmProxy aDeployEvent = (DeployEventRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDeployEvent.proxyState.getRealm$realm().getPath();
        // Two proxies are equal when they point at the same row of the same table in the same
        // file, and field values are never compared; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDeployEvent.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, so equal paths and table names with different rows are
        // still not equal.
        if (proxyState.getRow$realm().getIndex() != aDeployEvent.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
