/*
 * Binds a DecommissionEvent to one row of the "class_DecommissionEvent" table in a Realm file.
 * Each accessor checks that the Realm is still valid, then reads or writes a column of the row
 * held in ProxyState, using column positions that DecommissionEventColumnInfo looked up by name.
 * Static helpers create or check the table schema and build managed objects from a JSONObject or a
 * streaming JsonReader. Others copy plain objects in (copyOrUpdate hands off to update or copy),
 * write rows directly through native table calls (insert, insertOrUpdate), or build detached
 * copies. The copy and insert helpers share a caller-supplied cache keyed by source object, so an
 * object already in the cache is not copied or inserted again.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.valsatia.signatlas.model.DecommissionEvent;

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
 * Subclass of the model whose overridden realmGet$/realmSet$ methods go to the database row
 * instead of Java fields; a proxy is only usable once its ProxyState has both a Realm and a row.
 */
public class DecommissionEventRealmProxy extends DecommissionEvent
    implements RealmObjectProxy, DecommissionEventRealmProxyInterface {

    /**
     * Holds the ten column positions of the table, each resolved once by field name through
     * getValidColumnIndex, so the accessors can index the row directly instead of searching by
     * name on every call.
     */
    static final class DecommissionEventColumnInfo extends ColumnInfo {
        public final long eventKeyIndex;
        public final long eventTsIndex;
        public final long orgIdIndex;
        public final long assetIdIndex;
        public final long latIndex;
        public final long lngIndex;
        public final long conditionIdIndex;
        public final long stateIdIndex;
        public final long notesIndex;
        public final long writtenToIndex;

        DecommissionEventColumnInfo(String path, Table table) {
            // The initial capacity of 10 matches the ten fields registered below, one map entry
            // per column.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.eventKeyIndex = getValidColumnIndex(path, table, "DecommissionEvent", "eventKey");
            indicesMap.put("eventKey", this.eventKeyIndex);

            this.eventTsIndex = getValidColumnIndex(path, table, "DecommissionEvent", "eventTs");
            indicesMap.put("eventTs", this.eventTsIndex);

            this.orgIdIndex = getValidColumnIndex(path, table, "DecommissionEvent", "orgId");
            indicesMap.put("orgId", this.orgIdIndex);

            this.assetIdIndex = getValidColumnIndex(path, table, "DecommissionEvent", "assetId");
            indicesMap.put("assetId", this.assetIdIndex);

            this.latIndex = getValidColumnIndex(path, table, "DecommissionEvent", "lat");
            indicesMap.put("lat", this.latIndex);

            this.lngIndex = getValidColumnIndex(path, table, "DecommissionEvent", "lng");
            indicesMap.put("lng", this.lngIndex);

            this.conditionIdIndex = getValidColumnIndex(path, table, "DecommissionEvent", "conditionId");
            indicesMap.put("conditionId", this.conditionIdIndex);

            this.stateIdIndex = getValidColumnIndex(path, table, "DecommissionEvent", "stateId");
            indicesMap.put("stateId", this.stateIdIndex);

            this.notesIndex = getValidColumnIndex(path, table, "DecommissionEvent", "notes");
            indicesMap.put("notes", this.notesIndex);

            this.writtenToIndex = getValidColumnIndex(path, table, "DecommissionEvent", "writtenTo");
            indicesMap.put("writtenTo", this.writtenToIndex);

            // Hands the name-to-index map to the ColumnInfo base class; the map carries the same
            // ten values as the public fields.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column positions shared with every accessor; it comes from the schema's column info, which
     * validateTable produces for this table.
     */
    private final DecommissionEventColumnInfo columnInfo;
    /**
     * Holds the owning Realm and the backing row; the factory helpers set both through
     * realmGet$proxyState() right after constructing a proxy, and every accessor reads both.
     */
    private final ProxyState proxyState;
    /**
     * Field names in the same order as the columns that initTable adds, so position i of this list
     * names column i of a table created by this class.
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
        fieldNames.add("conditionId");
        fieldNames.add("stateId");
        fieldNames.add("notes");
        fieldNames.add("writtenTo");
        // Wrapped as unmodifiable so the list returned by getFieldNames cannot be changed by
        // callers.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Casts the supplied ColumnInfo to this table's subclass, so passing column info of another
     * model fails here with a ClassCastException; the realm and row are attached afterwards by the
     * caller.
     */
    DecommissionEventRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (DecommissionEventColumnInfo) columnInfo;
        this.proxyState = new ProxyState(DecommissionEvent.class, this);
    }

    /**
     * The integer column stores a long; setters only ever write int values into it, so narrowing
     * back to int returns the value that was stored. As in every accessor here, checkIfValid runs
     * before the row is touched.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventKeyIndex);
    }

    /**
     * The int is widened to long for storage; realmGet$eventKey narrows it back on read.
     */
    public void realmSet$eventKey(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventKeyIndex, value);
    }

    /**
     * Full long timestamp column with no narrowing, unlike eventKey.
     */
    public long realmGet$eventTs() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.eventTsIndex);
    }

    public void realmSet$eventTs(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventTsIndex, value);
    }

    public String realmGet$orgId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.orgIdIndex);
    }

    /**
     * The orgId column is created nullable, so a null value is stored as a real null through
     * setNull rather than passed to setString.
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
     * Returns the stored string, or null where the nullable column holds null.
     */
    public String realmGet$assetId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.assetIdIndex);
    }

    /**
     * Same null handling as orgId: null clears the cell, any other value is written as a string.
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
     * Double column for the lat field; non-nullable, so a read yields a number, not null.
     */
    public double realmGet$lat() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.latIndex);
    }

    /**
     * Writes the primitive double directly; no null case exists for this column.
     */
    public void realmSet$lat(double value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.latIndex, value);
    }

    /**
     * Double column for the lng field, read the same way as lat.
     */
    public double realmGet$lng() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.lngIndex);
    }

    /**
     * Writes lng as a primitive double, mirroring realmSet$lat.
     */
    public void realmSet$lng(double value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.lngIndex, value);
    }

    /**
     * Nullable string column; null in the row comes back as Java null.
     */
    public String realmGet$conditionId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.conditionIdIndex);
    }

    /**
     * Null clears the cell with setNull; any other value is stored as given.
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
     * Nullable string column read exactly like conditionId.
     */
    public String realmGet$stateId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stateIdIndex);
    }

    /**
     * Null goes through setNull because the column is created nullable.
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
     * Free-text column; may return null.
     */
    public String realmGet$notes() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notesIndex);
    }

    /**
     * Null notes are stored as a null cell, other values verbatim.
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
     * Non-nullable boolean column, so reads yield true or false.
     */
    public boolean realmGet$writtenTo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.writtenToIndex);
    }

    /**
     * Stores the flag; there is no null form for this column.
     */
    public void realmSet$writtenTo(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.writtenToIndex, value);
    }

    /**
     * Creates the table with its ten columns only when it does not yet exist, then returns it.
     * Strings are nullable (the third argument is true) and primitives are not, which is exactly
     * what validateTable later checks. An existing table is returned as-is without any checks;
     * validateTable is the method that inspects it.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DecommissionEvent")) {
            Table table = transaction.getTable("class_DecommissionEvent");
            table.addColumn(RealmFieldType.INTEGER, "eventKey", false);
            table.addColumn(RealmFieldType.INTEGER, "eventTs", false);
            table.addColumn(RealmFieldType.STRING, "orgId", true);
            table.addColumn(RealmFieldType.STRING, "assetId", true);
            table.addColumn(RealmFieldType.DOUBLE, "lat", false);
            table.addColumn(RealmFieldType.DOUBLE, "lng", false);
            table.addColumn(RealmFieldType.STRING, "conditionId", true);
            table.addColumn(RealmFieldType.STRING, "stateId", true);
            table.addColumn(RealmFieldType.STRING, "notes", true);
            table.addColumn(RealmFieldType.BOOLEAN, "writtenTo", false);
            // eventKey gets a search index and becomes the primary key; validateTable rejects a
            // table lacking either, and the lookups by key in the update paths run against this
            // column.
            table.addSearchIndex(table.getColumnIndex("eventKey"));
            table.setPrimaryKey("eventKey");
            return table;
        }
        return transaction.getTable("class_DecommissionEvent");
    }

    /**
     * Checks an existing table against the model and returns the column info used to build
     * proxies. It throws RealmMigrationNeededException when the table is missing, the column count
     * differs from 10, or a field is absent, has the wrong type, or has the wrong nullability. It
     * throws IllegalStateException when a nullable eventKey column actually holds a null.
     */
    public static DecommissionEventColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_DecommissionEvent")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The DecommissionEvent class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_DecommissionEvent");
        // The count must be exactly 10, so an extra column fails here just as a missing one does;
        // this also makes the loop below cover every column.
        if (table.getColumnCount() != 10) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 10 but was " + table.getColumnCount());
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map over columns 0 to 9; lookups below are by name, so the column
        // order in the file does not matter.
        for (long i = 0; i < 10; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability tests below
        // need each field's column position.
        final DecommissionEventColumnInfo columnInfo = new DecommissionEventColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("eventKey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventKey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventKey") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'eventKey' in existing Realm file.");
        }
        // Only a nullable eventKey column can hold nulls; finding one means the rows cannot be
        // kept under a non-null int key, so this is an IllegalStateException rather than a
        // migration request.
        if (table.isColumnNullable(columnInfo.eventKeyIndex) && table.findFirstNull(columnInfo.eventKeyIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'eventKey'. Either maintain the same type for primary key field 'eventKey', or remove the object with null value before migration.");
        }
        // The table's primary key must be the eventKey column itself; a different or missing
        // primary key column fails here.
        if (table.getPrimaryKey() != table.getColumnIndex("eventKey")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'eventKey' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("eventKey"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'eventKey' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("eventTs")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'eventTs' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventTs") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'eventTs' in existing Realm file.");
        }
        // Primitive fields map to non-nullable columns, so a nullable eventTs column is treated as
        // a schema mismatch.
        if (table.isColumnNullable(columnInfo.eventTsIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'eventTs' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventTs' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("orgId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'orgId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orgId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'orgId' in existing Realm file.");
        }
        // String fields here map to nullable columns, so a non-nullable orgId column also counts
        // as a mismatch; the same rule is applied to assetId, conditionId, stateId and notes
        // below.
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
        // lat is a primitive double, so its column must not allow null.
        if (table.isColumnNullable(columnInfo.latIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lat' does support null values in the existing Realm file. Use corresponding boxed type for field 'lat' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lng")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lng") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'double' for field 'lng' in existing Realm file.");
        }
        // Same non-null rule for lng as for lat.
        if (table.isColumnNullable(columnInfo.lngIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'lng' does support null values in the existing Realm file. Use corresponding boxed type for field 'lng' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("conditionId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'conditionId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("conditionId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'conditionId' in existing Realm file.");
        }
        // conditionId must be nullable to match the model's String field.
        if (!table.isColumnNullable(columnInfo.conditionIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'conditionId' is required. Either set @Required to field 'conditionId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("stateId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'stateId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stateId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'stateId' in existing Realm file.");
        }
        // stateId follows the same nullable-string rule.
        if (!table.isColumnNullable(columnInfo.stateIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'stateId' is required. Either set @Required to field 'stateId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("notes")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'notes' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notes") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'notes' in existing Realm file.");
        }
        // notes follows the same nullable-string rule.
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
        // Reached only when every check passed; callers use this object to construct proxies for
        // the table.
        return columnInfo;
    }

    /**
     * Matches the name that initTable and validateTable use for this model's table.
     */
    public static String getTableName() {
        return "class_DecommissionEvent";
    }

    /**
     * Returns the shared unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update set, it first tries to reuse the row whose primary key equals the JSON eventKey;
     * otherwise it creates a new object. It then writes only the keys present in the JSON, so
     * absent keys leave columns as they were. For example, {"eventKey":7,"notes":null} with update
     * true and an existing row 7 reuses that row, clears notes and leaves the other eight columns
     * unchanged.
     */
    @SuppressWarnings("cast")
    public static DecommissionEvent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        DecommissionEvent obj = null;
        if (update) {
            Table table = realm.getTable(DecommissionEvent.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for a missing key and for an explicit null, so either
            // case leaves rowIndex at NO_MATCH and falls through to creation.
            if (!json.isNull("eventKey")) {
                // The key is looked up as a long in the primary key column, which stores eventKey
                // as an integer.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("eventKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Builds a proxy around the found row using the schema's column info, then
                // attaches this realm and that row so the setters below write into it.
                obj = new DecommissionEventRealmProxy(realm.schema.getColumnInfo(DecommissionEvent.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row carried the key; a new object is created in this
        // realm.
        if (obj == null) {
            // When eventKey is present its value is passed to createObject as the primary key;
            // when it is absent the object is created without a key argument.
            if (json.has("eventKey")) {
                if (json.isNull("eventKey")) {
                    obj = realm.createObject(DecommissionEvent.class, null);
                } else {
                    obj = realm.createObject(DecommissionEvent.class, json.getInt("eventKey"));
                }
            } else {
                obj = realm.createObject(DecommissionEvent.class);
            }
        }
        // Writes eventKey again through the setter; on the update path this stores the same value
        // the row was found by.
        if (json.has("eventKey")) {
            if (json.isNull("eventKey")) {
                throw new IllegalArgumentException("Trying to set non-nullable field eventKey to null.");
            } else {
                ((DecommissionEventRealmProxyInterface) obj).realmSet$eventKey((int) json.getInt("eventKey"));
            }
        }
        // Each primitive field rejects an explicit JSON null with IllegalArgumentException; any
        // fields set before the throw stay written on the object.
        if (json.has("eventTs")) {
            if (json.isNull("eventTs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field eventTs to null.");
            } else {
                ((DecommissionEventRealmProxyInterface) obj).realmSet$eventTs((long) json.getLong("eventTs"));
            }
        }
        // String fields accept an explicit null and store it as a null cell.
        if (json.has("orgId")) {
            if (json.isNull("orgId")) {
                ((DecommissionEventRealmProxyInterface) obj).realmSet$orgId(null);
            } else {
                ((DecommissionEventRealmProxyInterface) obj).realmSet$orgId((String) json.getString("orgId"));
            }
        }
        if (json.has("assetId")) {
            if (json.isNull("assetId")) {
                ((DecommissionEventRealmProxyInterface) obj).realmSet$assetId(null);
            } else {
                ((DecommissionEventRealmProxyInterface) obj).realmSet$assetId((String) json.getString("assetId"));
            }
        }
        // lat is read with getDouble, which also accepts numeric strings that org.json can parse.
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
            } else {
                ((DecommissionEventRealmProxyInterface) obj).realmSet$lat((double) json.getDouble("lat"));
            }
        }
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
            } else {
                ((DecommissionEventRealmProxyInterface) obj).realmSet$lng((double) json.getDouble("lng"));
            }
        }
        if (json.has("conditionId")) {
            if (json.isNull("conditionId")) {
                ((DecommissionEventRealmProxyInterface) obj).realmSet$conditionId(null);
            } else {
                ((DecommissionEventRealmProxyInterface) obj).realmSet$conditionId((String) json.getString("conditionId"));
            }
        }
        if (json.has("stateId")) {
            if (json.isNull("stateId")) {
                ((DecommissionEventRealmProxyInterface) obj).realmSet$stateId(null);
            } else {
                ((DecommissionEventRealmProxyInterface) obj).realmSet$stateId((String) json.getString("stateId"));
            }
        }
        if (json.has("notes")) {
            if (json.isNull("notes")) {
                ((DecommissionEventRealmProxyInterface) obj).realmSet$notes(null);
            } else {
                ((DecommissionEventRealmProxyInterface) obj).realmSet$notes((String) json.getString("notes"));
            }
        }
        // writtenTo is read with getBoolean; as with the other primitives, a null value throws.
        if (json.has("writtenTo")) {
            if (json.isNull("writtenTo")) {
                throw new IllegalArgumentException("Trying to set non-nullable field writtenTo to null.");
            } else {
                ((DecommissionEventRealmProxyInterface) obj).realmSet$writtenTo((boolean) json.getBoolean("writtenTo"));
            }
        }
        // Returns either the reused proxy or the newly created object.
        return obj;
    }

    /**
     * Creates a new object with no key argument before reading anything, then walks the JSON
     * object name by name and applies each known field as it arrives. There is no update path
     * here, so an existing row with the same key is not looked up.
     */
    public static DecommissionEvent createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object exists before any value is parsed, so a parse failure part-way leaves it in
        // the realm with only the fields read so far.
        DecommissionEvent obj = realm.createObject(DecommissionEvent.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("eventKey")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing so the reader is positioned after
                    // the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field eventKey to null.");
                } else {
                    ((DecommissionEventRealmProxyInterface) obj).realmSet$eventKey((int) reader.nextInt());
                }
            } else if (name.equals("eventTs")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token, then rejects it because eventTs is primitive.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field eventTs to null.");
                } else {
                    ((DecommissionEventRealmProxyInterface) obj).realmSet$eventTs((long) reader.nextLong());
                }
            } else if (name.equals("orgId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null for a string field is consumed and stored as a null cell; no
                    // exception is thrown.
                    reader.skipValue();
                    ((DecommissionEventRealmProxyInterface) obj).realmSet$orgId(null);
                } else {
                    ((DecommissionEventRealmProxyInterface) obj).realmSet$orgId((String) reader.nextString());
                }
            } else if (name.equals("assetId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DecommissionEventRealmProxyInterface) obj).realmSet$assetId(null);
                } else {
                    ((DecommissionEventRealmProxyInterface) obj).realmSet$assetId((String) reader.nextString());
                }
            } else if (name.equals("lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null for lat before throwing, as for the other primitives.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lat to null.");
                } else {
                    ((DecommissionEventRealmProxyInterface) obj).realmSet$lat((double) reader.nextDouble());
                }
            } else if (name.equals("lng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field lng to null.");
                } else {
                    ((DecommissionEventRealmProxyInterface) obj).realmSet$lng((double) reader.nextDouble());
                }
            } else if (name.equals("conditionId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DecommissionEventRealmProxyInterface) obj).realmSet$conditionId(null);
                } else {
                    ((DecommissionEventRealmProxyInterface) obj).realmSet$conditionId((String) reader.nextString());
                }
            } else if (name.equals("stateId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DecommissionEventRealmProxyInterface) obj).realmSet$stateId(null);
                } else {
                    ((DecommissionEventRealmProxyInterface) obj).realmSet$stateId((String) reader.nextString());
                }
            } else if (name.equals("notes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DecommissionEventRealmProxyInterface) obj).realmSet$notes(null);
                } else {
                    ((DecommissionEventRealmProxyInterface) obj).realmSet$notes((String) reader.nextString());
                }
            } else if (name.equals("writtenTo")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null for writtenTo before throwing.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field writtenTo to null.");
                } else {
                    ((DecommissionEventRealmProxyInterface) obj).realmSet$writtenTo((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown names have their whole value skipped, including nested arrays or
                // objects, so the next nextName call stays aligned.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; the loop above ends only when hasNext reports no more names.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed equivalent of the given object in this realm. A proxy from another
     * thread's Realm is rejected; one already in a Realm at this path is returned unchanged; a
     * cached source returns its earlier result. Otherwise, with update set and a row found for its
     * eventKey, the row is overwritten through update; with no such row, a new one is made through
     * copy.
     */
    public static DecommissionEvent copyOrUpdate(Realm realm, DecommissionEvent object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Compares thread ids of the two Realm instances; managed objects cannot be handed across
        // threads, so this throws IllegalArgumentException.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object is already managed by this Realm file, so no copy is
        // made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps each source object to its managed result, so an object met twice in one
        // operation yields the same managed instance.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DecommissionEvent) cachedRealmObject;
        }
        DecommissionEvent realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(DecommissionEvent.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Reads the key from the source and searches the primary key column for it.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((DecommissionEventRealmProxyInterface) object).realmGet$eventKey());
            if (rowIndex != Table.NO_MATCH) {
                // Wraps the matching row in a new proxy and attaches this realm and row before any
                // setter runs.
                realmObject = new DecommissionEventRealmProxy(realm.schema.getColumnInfo(DecommissionEvent.class));
                ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The source is cached before its fields are copied, so a later lookup of the same
                // source during this operation returns this proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this key, so the object must be created instead of updated.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            // Creation path, taken when update was false or no row had the key.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed object keyed by the source's eventKey and copies all ten fields into
     * it, unless the source is already in the cache, in which case the cached managed object is
     * returned.
     */
    public static DecommissionEvent copy(Realm realm, DecommissionEvent newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DecommissionEvent) cachedRealmObject;
        } else {
            // The primary key is supplied at creation, so the new row carries the key before the
            // other columns are filled.
            DecommissionEvent realmObject = realm.createObject(DecommissionEvent.class, ((DecommissionEventRealmProxyInterface) newObject).realmGet$eventKey());
            // Cached before the fields are copied, matching the order used in copyOrUpdate.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((DecommissionEventRealmProxyInterface) realmObject).realmSet$eventKey(((DecommissionEventRealmProxyInterface) newObject).realmGet$eventKey());
            ((DecommissionEventRealmProxyInterface) realmObject).realmSet$eventTs(((DecommissionEventRealmProxyInterface) newObject).realmGet$eventTs());
            ((DecommissionEventRealmProxyInterface) realmObject).realmSet$orgId(((DecommissionEventRealmProxyInterface) newObject).realmGet$orgId());
            ((DecommissionEventRealmProxyInterface) realmObject).realmSet$assetId(((DecommissionEventRealmProxyInterface) newObject).realmGet$assetId());
            ((DecommissionEventRealmProxyInterface) realmObject).realmSet$lat(((DecommissionEventRealmProxyInterface) newObject).realmGet$lat());
            ((DecommissionEventRealmProxyInterface) realmObject).realmSet$lng(((DecommissionEventRealmProxyInterface) newObject).realmGet$lng());
            ((DecommissionEventRealmProxyInterface) realmObject).realmSet$conditionId(((DecommissionEventRealmProxyInterface) newObject).realmGet$conditionId());
            ((DecommissionEventRealmProxyInterface) realmObject).realmSet$stateId(((DecommissionEventRealmProxyInterface) newObject).realmGet$stateId());
            ((DecommissionEventRealmProxyInterface) realmObject).realmSet$notes(((DecommissionEventRealmProxyInterface) newObject).realmGet$notes());
            ((DecommissionEventRealmProxyInterface) realmObject).realmSet$writtenTo(((DecommissionEventRealmProxyInterface) newObject).realmGet$writtenTo());
            // Returns the managed object, now holding all ten values from the source.
            return realmObject;
        }
    }

    /**
     * Adds one row and writes the object's values straight into it through the native table
     * pointer, without creating a proxy. It returns the new row index and records it in the cache.
     * No search by eventKey is made here; insertOrUpdate is the variant that looks for an existing
     * row.
     */
    public static long insert(Realm realm, DecommissionEvent object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DecommissionEvent.class);
        // The native pointer lets the nativeSet calls below write cells without going through row
        // objects.
        long tableNativePtr = table.getNativeTablePointer();
        DecommissionEventColumnInfo columnInfo = (DecommissionEventColumnInfo) realm.schema.getColumnInfo(DecommissionEvent.class);
        // Adds exactly one empty row; the returned value is the index of that row, used by every
        // write below.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Maps the object to its new row index for the caller.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventKeyIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$eventKey());
        Table.nativeSetLong(tableNativePtr, columnInfo.eventTsIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$eventTs());
        String realmGet$orgId = ((DecommissionEventRealmProxyInterface)object).realmGet$orgId();
        // A null string is skipped rather than written, so the cell keeps whatever value the
        // freshly added row starts with.
        if (realmGet$orgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
        }
        String realmGet$assetId = ((DecommissionEventRealmProxyInterface)object).realmGet$assetId();
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId);
        }
        // Primitive columns are written unconditionally because they cannot be null.
        Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$lat());
        Table.nativeSetDouble(tableNativePtr, columnInfo.lngIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$lng());
        String realmGet$conditionId = ((DecommissionEventRealmProxyInterface)object).realmGet$conditionId();
        if (realmGet$conditionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conditionIdIndex, rowIndex, realmGet$conditionId);
        }
        String realmGet$stateId = ((DecommissionEventRealmProxyInterface)object).realmGet$stateId();
        if (realmGet$stateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIdIndex, rowIndex, realmGet$stateId);
        }
        String realmGet$notes = ((DecommissionEventRealmProxyInterface)object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.writtenToIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$writtenTo());
        // The returned index is the same value stored in the cache.
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, pointer and column info are fetched once, then each object
     * not already in the cache gets a new row filled the same way as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DecommissionEvent.class);
        long tableNativePtr = table.getNativeTablePointer();
        DecommissionEventColumnInfo columnInfo = (DecommissionEventColumnInfo) realm.schema.getColumnInfo(DecommissionEvent.class);
        DecommissionEvent object = null;
        while (objects.hasNext()) {
            object = (DecommissionEvent) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or was inserted earlier with the same cache, is written only once.
            if(!cache.containsKey(object)) {
                // One new row per uncached object; its index is cached before the cells are
                // written.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventKeyIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$eventKey());
                Table.nativeSetLong(tableNativePtr, columnInfo.eventTsIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$eventTs());
                String realmGet$orgId = ((DecommissionEventRealmProxyInterface)object).realmGet$orgId();
                // Null strings are left unwritten in a fresh row, as in the single insert.
                if (realmGet$orgId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
                }
                String realmGet$assetId = ((DecommissionEventRealmProxyInterface)object).realmGet$assetId();
                if (realmGet$assetId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$lat());
                Table.nativeSetDouble(tableNativePtr, columnInfo.lngIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$lng());
                String realmGet$conditionId = ((DecommissionEventRealmProxyInterface)object).realmGet$conditionId();
                if (realmGet$conditionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conditionIdIndex, rowIndex, realmGet$conditionId);
                }
                String realmGet$stateId = ((DecommissionEventRealmProxyInterface)object).realmGet$stateId();
                if (realmGet$stateId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateIdIndex, rowIndex, realmGet$stateId);
                }
                String realmGet$notes = ((DecommissionEventRealmProxyInterface)object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.writtenToIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$writtenTo());
            }
        }
    }

    /**
     * Writes the object into the row with the same eventKey if one exists, or into a new row
     * otherwise, and returns that row index. Unlike insert, null strings are written as explicit
     * nulls, because a reused row may still hold old values. For example, an object with key 7 and
     * notes null, where row 7 has notes "x", ends with notes cleared.
     */
    public static long insertOrUpdate(Realm realm, DecommissionEvent object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DecommissionEvent.class);
        long tableNativePtr = table.getNativeTablePointer();
        DecommissionEventColumnInfo columnInfo = (DecommissionEventColumnInfo) realm.schema.getColumnInfo(DecommissionEvent.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // The key is read into primaryKeyValue and used to search the primary key column for an
        // existing row.
        Integer primaryKeyValue = ((DecommissionEventRealmProxyInterface)object).realmGet$eventKey();
        if (primaryKeyValue != null) {
            rowIndex = table.findFirstLong(pkColumnIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$eventKey());
        }
        // No existing row: a new one is added and its primary key cell is set first through the
        // table's primary key column index.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$eventKey());
            }
        }
        // The cache records the row whether it was found or newly added.
        cache.put(object, rowIndex);
        // eventKey is written again through the column info index, which holds the same key value.
        Table.nativeSetLong(tableNativePtr, columnInfo.eventKeyIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$eventKey());
        Table.nativeSetLong(tableNativePtr, columnInfo.eventTsIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$eventTs());
        String realmGet$orgId = ((DecommissionEventRealmProxyInterface)object).realmGet$orgId();
        if (realmGet$orgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
        } else {
            // Explicit null is required on this path; skipping the write would leave a reused
            // row's previous orgId in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.orgIdIndex, rowIndex);
        }
        String realmGet$assetId = ((DecommissionEventRealmProxyInterface)object).realmGet$assetId();
        if (realmGet$assetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId);
        } else {
            // Clears assetId so an old value in a reused row does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.assetIdIndex, rowIndex);
        }
        // Primitive columns are overwritten unconditionally, on new and reused rows alike.
        Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$lat());
        Table.nativeSetDouble(tableNativePtr, columnInfo.lngIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$lng());
        String realmGet$conditionId = ((DecommissionEventRealmProxyInterface)object).realmGet$conditionId();
        if (realmGet$conditionId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.conditionIdIndex, rowIndex, realmGet$conditionId);
        } else {
            // Clears conditionId in a reused row when the object has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.conditionIdIndex, rowIndex);
        }
        String realmGet$stateId = ((DecommissionEventRealmProxyInterface)object).realmGet$stateId();
        if (realmGet$stateId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateIdIndex, rowIndex, realmGet$stateId);
        } else {
            // Clears stateId in a reused row when the object has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.stateIdIndex, rowIndex);
        }
        String realmGet$notes = ((DecommissionEventRealmProxyInterface)object).realmGet$notes();
        if (realmGet$notes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes);
        } else {
            // Clears notes in a reused row when the object has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.writtenToIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$writtenTo());
        // Returns the row that now holds the object's values.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: shared lookups are done once, then each uncached object either
     * overwrites the row with its key or gets a new row, with nulls written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DecommissionEvent.class);
        long tableNativePtr = table.getNativeTablePointer();
        DecommissionEventColumnInfo columnInfo = (DecommissionEventColumnInfo) realm.schema.getColumnInfo(DecommissionEvent.class);
        long pkColumnIndex = table.getPrimaryKey();
        DecommissionEvent object = null;
        while (objects.hasNext()) {
            object = (DecommissionEvent) objects.next();
            // Objects already in the cache are skipped, so each distinct object is written at most
            // once per cache.
            if(!cache.containsKey(object)) {
                // Reset for each object so a previous object's row is never reused by mistake.
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((DecommissionEventRealmProxyInterface)object).realmGet$eventKey();
                if (primaryKeyValue != null) {
                    rowIndex = table.findFirstLong(pkColumnIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$eventKey());
                }
                // A new row receives its primary key before the remaining cells are written.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$eventKey());
                    }
                }
                // Caches the row index, found or new, before the values are written.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventKeyIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$eventKey());
                Table.nativeSetLong(tableNativePtr, columnInfo.eventTsIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$eventTs());
                String realmGet$orgId = ((DecommissionEventRealmProxyInterface)object).realmGet$orgId();
                if (realmGet$orgId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
                } else {
                    // Explicit null so that a reused row does not keep its previous string.
                    Table.nativeSetNull(tableNativePtr, columnInfo.orgIdIndex, rowIndex);
                }
                String realmGet$assetId = ((DecommissionEventRealmProxyInterface)object).realmGet$assetId();
                if (realmGet$assetId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assetIdIndex, rowIndex, realmGet$assetId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assetIdIndex, rowIndex);
                }
                // Primitives are written unconditionally, as in the single-object form.
                Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$lat());
                Table.nativeSetDouble(tableNativePtr, columnInfo.lngIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$lng());
                String realmGet$conditionId = ((DecommissionEventRealmProxyInterface)object).realmGet$conditionId();
                if (realmGet$conditionId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.conditionIdIndex, rowIndex, realmGet$conditionId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.conditionIdIndex, rowIndex);
                }
                String realmGet$stateId = ((DecommissionEventRealmProxyInterface)object).realmGet$stateId();
                if (realmGet$stateId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateIdIndex, rowIndex, realmGet$stateId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stateIdIndex, rowIndex);
                }
                String realmGet$notes = ((DecommissionEventRealmProxyInterface)object).realmGet$notes();
                if (realmGet$notes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.notesIndex, rowIndex, realmGet$notes);
                } else {
                    // Clears notes when the object's value is null, keeping reused rows consistent
                    // with the object.
                    Table.nativeSetNull(tableNativePtr, columnInfo.notesIndex, rowIndex);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.writtenToIndex, rowIndex, ((DecommissionEventRealmProxyInterface)object).realmGet$writtenTo());
            }
        }
    }

    /**
     * Builds an unmanaged DecommissionEvent holding the same ten values as the given object, or
     * returns null when the object is null or currentDepth exceeds maxDepth. The cache keeps one
     * unmanaged copy per source together with the smallest depth it was reached at, so repeated
     * visits reuse that copy.
     */
    public static DecommissionEvent createDetachedCopy(DecommissionEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        DecommissionEvent unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // Example: first reached at depth 2 (minDepth 2), then at depth 1; since 1 < 2 the same
        // instance is refilled and minDepth drops to 1. Reached again at depth 3, 3 >= 1 returns
        // it unchanged.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DecommissionEvent)cachedObject.object;
            }
            unmanagedObject = (DecommissionEvent)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a fresh unmanaged instance, created through the plain model constructor
            // rather than as a proxy.
            unmanagedObject = new DecommissionEvent();
            // Cached with the current depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((DecommissionEventRealmProxyInterface) unmanagedObject).realmSet$eventKey(((DecommissionEventRealmProxyInterface) realmObject).realmGet$eventKey());
        ((DecommissionEventRealmProxyInterface) unmanagedObject).realmSet$eventTs(((DecommissionEventRealmProxyInterface) realmObject).realmGet$eventTs());
        ((DecommissionEventRealmProxyInterface) unmanagedObject).realmSet$orgId(((DecommissionEventRealmProxyInterface) realmObject).realmGet$orgId());
        ((DecommissionEventRealmProxyInterface) unmanagedObject).realmSet$assetId(((DecommissionEventRealmProxyInterface) realmObject).realmGet$assetId());
        ((DecommissionEventRealmProxyInterface) unmanagedObject).realmSet$lat(((DecommissionEventRealmProxyInterface) realmObject).realmGet$lat());
        ((DecommissionEventRealmProxyInterface) unmanagedObject).realmSet$lng(((DecommissionEventRealmProxyInterface) realmObject).realmGet$lng());
        ((DecommissionEventRealmProxyInterface) unmanagedObject).realmSet$conditionId(((DecommissionEventRealmProxyInterface) realmObject).realmGet$conditionId());
        ((DecommissionEventRealmProxyInterface) unmanagedObject).realmSet$stateId(((DecommissionEventRealmProxyInterface) realmObject).realmGet$stateId());
        ((DecommissionEventRealmProxyInterface) unmanagedObject).realmSet$notes(((DecommissionEventRealmProxyInterface) realmObject).realmGet$notes());
        ((DecommissionEventRealmProxyInterface) unmanagedObject).realmSet$writtenTo(((DecommissionEventRealmProxyInterface) realmObject).realmGet$writtenTo());
        // Returns the unmanaged copy, whose fields are now plain Java values independent of the
        // Realm row.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed object with the values of newObject and returns it. eventKey
     * is not copied, because the row was found by that key and the two values already match.
     */
    static DecommissionEvent update(Realm realm, DecommissionEvent realmObject, DecommissionEvent newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((DecommissionEventRealmProxyInterface) realmObject).realmSet$eventTs(((DecommissionEventRealmProxyInterface) newObject).realmGet$eventTs());
        ((DecommissionEventRealmProxyInterface) realmObject).realmSet$orgId(((DecommissionEventRealmProxyInterface) newObject).realmGet$orgId());
        ((DecommissionEventRealmProxyInterface) realmObject).realmSet$assetId(((DecommissionEventRealmProxyInterface) newObject).realmGet$assetId());
        ((DecommissionEventRealmProxyInterface) realmObject).realmSet$lat(((DecommissionEventRealmProxyInterface) newObject).realmGet$lat());
        ((DecommissionEventRealmProxyInterface) realmObject).realmSet$lng(((DecommissionEventRealmProxyInterface) newObject).realmGet$lng());
        ((DecommissionEventRealmProxyInterface) realmObject).realmSet$conditionId(((DecommissionEventRealmProxyInterface) newObject).realmGet$conditionId());
        ((DecommissionEventRealmProxyInterface) realmObject).realmSet$stateId(((DecommissionEventRealmProxyInterface) newObject).realmGet$stateId());
        ((DecommissionEventRealmProxyInterface) realmObject).realmSet$notes(((DecommissionEventRealmProxyInterface) newObject).realmGet$notes());
        ((DecommissionEventRealmProxyInterface) realmObject).realmSet$writtenTo(((DecommissionEventRealmProxyInterface) newObject).realmGet$writtenTo());
        // The same managed instance passed in, now holding the new values.
        return realmObject;
    }

    /**
     * Gives the factory helpers access to the state so they can attach a realm and row after
     * construction.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three values equals compares, so
     * two proxies on the same row get the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17 seed with 31 multiplier; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its halves; for row 5 the high half is
        // 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point at the same row index of the
     * same table in the same Realm file, even if they are different Java instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a proxy is never equal to a plain model instance or to
        // another subclass.
        if (o == null || getClass() != o.getClass()) return false;

        DecommissionEventRealmProxy aDecommissionEvent = (DecommissionEventRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDecommissionEvent.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: both null counts as a match, exactly one null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDecommissionEvent.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null-safe rule as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last test: the row index within that table.
        if (proxyState.getRow$realm().getIndex() != aDecommissionEvent.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
