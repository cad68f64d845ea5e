/*
 * Binds the RetroRule model to a Realm table named "class_RetroRule" that has four nullable string
 * columns, with retroRuleId as the indexed primary key. A proxy instance is a managed object. Each
 * getter and setter first checks the Realm through ProxyState, then reads or writes its row at
 * column indices cached in RetroRuleColumnInfo. The static methods create or check the table
 * schema, build objects from a JSONObject or a JsonReader stream, copy unmanaged objects in
 * (copyOrUpdate hands off to update or copy), bulk-insert rows through native table calls, and
 * make detached copies. Two proxies count as the same object when they share the Realm path, the
 * table name and the row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.valsatia.signatlas.model.RetroRule;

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

public class RetroRuleRealmProxy extends RetroRule
    implements RealmObjectProxy, RetroRuleRealmProxyInterface {

    /**
     * Caches the column index of each of the four fields, looked up by name in an existing table,
     * so the accessors address cells by index instead of by name on every call.
     */
    static final class RetroRuleColumnInfo extends ColumnInfo {
        public final long retroRuleIdIndex;
        public final long orgIdIndex;
        public final long ruleNameIndex;
        public final long ruleDriverIndex;

        RetroRuleColumnInfo(String path, Table table) {
            // The map is sized for the four fields and passed to setIndicesMap, so a lookup by
            // field name gives the same index as the public fields below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            // Each lookup uses the table passed in, the Realm path and the class name "RetroRule"
            // together with the field's column name.
            this.retroRuleIdIndex = getValidColumnIndex(path, table, "RetroRule", "retroRuleId");
            indicesMap.put("retroRuleId", this.retroRuleIdIndex);

            this.orgIdIndex = getValidColumnIndex(path, table, "RetroRule", "orgId");
            indicesMap.put("orgId", this.orgIdIndex);

            this.ruleNameIndex = getValidColumnIndex(path, table, "RetroRule", "ruleName");
            indicesMap.put("ruleName", this.ruleNameIndex);

            this.ruleDriverIndex = getValidColumnIndex(path, table, "RetroRule", "ruleDriver");
            indicesMap.put("ruleDriver", this.ruleDriverIndex);

            setIndicesMap(indicesMap);
        }
    }

    /**
     * Set once in the constructor and shared by all accessors; it must come from the same schema
     * as the table the row belongs to.
     */
    private final RetroRuleColumnInfo columnInfo;
    /**
     * Holds the Realm and the row this proxy is bound to; the static methods fill these in through
     * realmGet$proxyState() after construction.
     */
    private final ProxyState proxyState;

    /**
     * The order matches the order in which initTable adds the columns; the list is unmodifiable,
     * so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("retroRuleId");
        fieldNames.add("orgId");
        fieldNames.add("ruleName");
        fieldNames.add("ruleDriver");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The argument must really be a RetroRuleColumnInfo, or the cast throws ClassCastException.
     * The new proxy has no Realm or row until its ProxyState is given them.
     */
    RetroRuleRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RetroRuleColumnInfo) columnInfo;
        this.proxyState = new ProxyState<RetroRule>(RetroRule.class, this);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$retroRuleId() {
        // Every accessor calls checkIfValid on the owning Realm before it touches the row, so no
        // read or write skips that check.
        proxyState.getRealm$realm().checkIfValid();
        // The cell is read at the cached index, not by field name.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.retroRuleIdIndex);
    }

    @Override
    public void realmSet$retroRuleId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null value goes to setNull instead of setString; initTable creates every column as
        // nullable, so null is a storable value here.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.retroRuleIdIndex);
            return;
        }
        // A non-null value overwrites the cell in place on the bound row.
        proxyState.getRow$realm().setString(columnInfo.retroRuleIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$orgId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.orgIdIndex);
    }

    @Override
    public void realmSet$orgId(String value) {
        // Same validity check and null handling as the retroRuleId setter, applied to the orgId
        // column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orgIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.orgIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ruleName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ruleNameIndex);
    }

    @Override
    public void realmSet$ruleName(String value) {
        // The ruleName setter follows the same order: validity check first, then setNull for null
        // or setString for any other value.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ruleNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ruleNameIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ruleDriver() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ruleDriverIndex);
    }

    @Override
    public void realmSet$ruleDriver(String value) {
        // The ruleDriver setter applies the same null-or-string branch to its own cached column
        // index.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ruleDriverIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ruleDriverIndex, value);
    }

    /**
     * Creates the table only when it is absent: four string columns created with nullable true, a
     * search index on retroRuleId, and retroRuleId as primary key. An existing table is returned
     * as it is, with no checks; validateTable does the checking.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RetroRule")) {
            Table table = transaction.getTable("class_RetroRule");
            table.addColumn(RealmFieldType.STRING, "retroRuleId", true);
            table.addColumn(RealmFieldType.STRING, "orgId", true);
            table.addColumn(RealmFieldType.STRING, "ruleName", true);
            table.addColumn(RealmFieldType.STRING, "ruleDriver", true);
            // The search index is added before the column becomes primary key; validateTable later
            // requires both the index and the key on retroRuleId.
            table.addSearchIndex(table.getColumnIndex("retroRuleId"));
            table.setPrimaryKey("retroRuleId");
            return table;
        }
        return transaction.getTable("class_RetroRule");
    }

    /**
     * Compares an existing table with the expected schema in a fixed order: the table exists, the
     * column count, then each field's presence, type and nullability, plus the primary key and
     * search index on retroRuleId. The first mismatch throws RealmMigrationNeededException
     * carrying the file path; a full match returns the column info used to build proxies.
     */
    public static RetroRuleColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RetroRule")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RetroRule class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RetroRule");
        final long columnCount = table.getColumnCount();
        // The count must be exactly 4, so a table holding the four expected columns plus one extra
        // column still fails here.
        if (columnCount != 4) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 4 but was " + columnCount);
        }
        // Name-to-type pairs are collected once so each later field check is a map lookup instead
        // of a table scan.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column indices are resolved before the per-field checks, because the nullability
        // checks below read columnInfo's indices.
        final RetroRuleColumnInfo columnInfo = new RetroRuleColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("retroRuleId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'retroRuleId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("retroRuleId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'retroRuleId' in existing Realm file.");
        }
        // The primary key column itself must accept null, matching the nullable column that
        // initTable creates.
        if (!table.isColumnNullable(columnInfo.retroRuleIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "@PrimaryKey field 'retroRuleId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The table's primary key index must equal the index of the retroRuleId column; a key set
        // on any other column fails.
        if (table.getPrimaryKey() != table.getColumnIndex("retroRuleId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'retroRuleId' in existing Realm file. Add @PrimaryKey.");
        }
        // A search index on retroRuleId is required as well, which initTable adds before setting
        // the key.
        if (!table.hasSearchIndex(table.getColumnIndex("retroRuleId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'retroRuleId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("orgId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'orgId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orgId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'orgId' in existing Realm file.");
        }
        // orgId must be nullable; a column created as non-nullable fails even when its type is
        // STRING.
        if (!table.isColumnNullable(columnInfo.orgIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'orgId' is required. Either set @Required to field 'orgId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ruleName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ruleName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ruleName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ruleName' in existing Realm file.");
        }
        // ruleName follows the same presence, type and nullability checks as orgId.
        if (!table.isColumnNullable(columnInfo.ruleNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ruleName' is required. Either set @Required to field 'ruleName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ruleDriver")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'ruleDriver' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ruleDriver") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'ruleDriver' in existing Realm file.");
        }
        // ruleDriver is the last of the four checks; reaching the return below means every check
        // passed.
        if (!table.isColumnNullable(columnInfo.ruleDriverIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'ruleDriver' is required. Either set @Required to field 'ruleDriver' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * The same literal that initTable and validateTable use; a change here must be matched in
     * both.
     */
    public static String getTableName() {
        return "class_RetroRule";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, looks for an existing row whose key equals the JSON retroRuleId; if none
     * is found, or update is false, a new object is created. Then every field key present in the
     * JSON is written and absent keys are left alone. Example: row "a" exists, update true, JSON
     * {"retroRuleId":"a","ruleName":"x"}: only ruleName changes, and orgId and ruleDriver keep
     * their stored values.
     */
    @SuppressWarnings("cast")
    public static RetroRule createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RetroRule obj = null;
        if (update) {
            Table table = realm.getTable(RetroRule.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            // JSONObject.isNull is also true when the key is missing, so a JSON with no
            // retroRuleId searches for the first row whose key is null.
            if (json.isNull("retroRuleId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("retroRuleId"));
            }
            // Only a found row is wrapped in a proxy bound to this
            // Realm.
            if (rowIndex != Table.NO_MATCH) {
                // Column info comes from the Realm's schema, so the proxy addresses the same
                // columns that validateTable checked.
                obj = new RetroRuleRealmProxy(realm.schema.getColumnInfo(RetroRule.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm((table.getUncheckedRow(rowIndex)));
            }
        }

        if (obj == null) {
            // On creation, a present key is passed to createObject, a JSON null is passed as a
            // null key, and a missing key uses the overload with no key.
            if (json.has("retroRuleId")) {
                if (json.isNull("retroRuleId")) {
                    obj = (RetroRuleRealmProxy) realm.createObject(RetroRule.class, null);
                } else {
                    obj = (RetroRuleRealmProxy) realm.createObject(RetroRule.class, json.getString("retroRuleId"));
                }
            } else {
                obj = (RetroRuleRealmProxy) realm.createObject(RetroRule.class);
            }
        }
        // The key is written again with the value the object was found by or created with, so the
        // stored value does not change.
        if (json.has("retroRuleId")) {
            if (json.isNull("retroRuleId")) {
                ((RetroRuleRealmProxyInterface) obj).realmSet$retroRuleId(null);
            } else {
                ((RetroRuleRealmProxyInterface) obj).realmSet$retroRuleId((String) json.getString("retroRuleId"));
            }
        }
        // Each remaining field is written only if its key is present; an explicit JSON null stores
        // null, and a missing key leaves the cell as it was.
        if (json.has("orgId")) {
            if (json.isNull("orgId")) {
                ((RetroRuleRealmProxyInterface) obj).realmSet$orgId(null);
            } else {
                ((RetroRuleRealmProxyInterface) obj).realmSet$orgId((String) json.getString("orgId"));
            }
        }
        if (json.has("ruleName")) {
            if (json.isNull("ruleName")) {
                ((RetroRuleRealmProxyInterface) obj).realmSet$ruleName(null);
            } else {
                ((RetroRuleRealmProxyInterface) obj).realmSet$ruleName((String) json.getString("ruleName"));
            }
        }
        if (json.has("ruleDriver")) {
            if (json.isNull("ruleDriver")) {
                ((RetroRuleRealmProxyInterface) obj).realmSet$ruleDriver(null);
            } else {
                ((RetroRuleRealmProxyInterface) obj).realmSet$ruleDriver((String) json.getString("ruleDriver"));
            }
        }
        // The result is managed by realm whichever branch produced it.
        return obj;
    }

    /**
     * Always creates a new object with createObject(RetroRule.class), with no key argument and no
     * lookup of existing rows, then writes fields in the order their names appear in the stream.
     * Names other than the four fields are skipped, so extra JSON keys never cause an error here.
     */
    @SuppressWarnings("cast")
    public static RetroRule createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object exists before the stream is read, so a failure partway through leaves a
        // partly filled object in the Realm.
        RetroRule obj = realm.createObject(RetroRule.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("retroRuleId")) {
                // A NULL token is consumed with skipValue before null is stored, so the next
                // nextName call starts at the following name and not at this value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RetroRuleRealmProxyInterface) obj).realmSet$retroRuleId(null);
                } else {
                    ((RetroRuleRealmProxyInterface) obj).realmSet$retroRuleId((String) reader.nextString());
                }
            } else if (name.equals("orgId")) {
                // Same null-token handling for orgId.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RetroRuleRealmProxyInterface) obj).realmSet$orgId(null);
                } else {
                    ((RetroRuleRealmProxyInterface) obj).realmSet$orgId((String) reader.nextString());
                }
            } else if (name.equals("ruleName")) {
                // Same null-token handling for ruleName.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RetroRuleRealmProxyInterface) obj).realmSet$ruleName(null);
                } else {
                    ((RetroRuleRealmProxyInterface) obj).realmSet$ruleName((String) reader.nextString());
                }
            } else if (name.equals("ruleDriver")) {
                // Same null-token handling for ruleDriver.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RetroRuleRealmProxyInterface) obj).realmSet$ruleDriver(null);
                } else {
                    ((RetroRuleRealmProxyInterface) obj).realmSet$ruleDriver((String) reader.nextString());
                }
            } else {
                // Skips the whole value of an unknown name, including a nested object or array, so
                // the loop stays aligned on names.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; it is reached only after hasNext reports that no names
        // remain.
        reader.endObject();
        return obj;
    }

    /**
     * Rejects managed objects from a Realm on another thread, returns objects already in this
     * Realm unchanged, and reuses cached results. Otherwise, with update true it finds the row by
     * retroRuleId and overwrites it through update; if no row is found, or update is false, it
     * inserts through copy. Example: update true and key "a" is absent, so canUpdate becomes false
     * and copy makes a new row.
     */
    @SuppressWarnings("cast")
    public static RetroRule copyOrUpdate(Realm realm, RetroRule object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The thread check comes before the path check, so an object from another thread on the
        // same file throws instead of being returned as-is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache is keyed by the source object, so the same source met twice in one operation
        // maps to a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RetroRule) cachedRealmObject;
        } else {
            RetroRule realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RetroRule.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((RetroRuleRealmProxyInterface) object).realmGet$retroRuleId();
                long rowIndex;
                if (value == null) {
                    // A null key matches the first row whose primary key is null.
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    realmObject = new RetroRuleRealmProxy(realm.schema.getColumnInfo(RetroRule.class));
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm((table.getUncheckedRow(rowIndex)));
                    // The found row is cached before update runs, so later lookups of the same
                    // source reuse it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // No matching row, so this falls through to copy, which inserts a new row.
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
     * Creates a managed object keyed by the source's retroRuleId, caches it before any field is
     * copied, then copies all four values including the key. A cache hit returns the earlier
     * result without creating a second row.
     */
    public static RetroRule copy(Realm realm, RetroRule newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RetroRule) cachedRealmObject;
        } else {
            // The primary key value is passed at creation, so the row carries its key from the
            // start.
            RetroRule realmObject = realm.createObject(RetroRule.class, ((RetroRuleRealmProxyInterface) newObject).realmGet$retroRuleId());
            // Caching before copying the fields means a repeat visit of newObject during this
            // operation returns this same object.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RetroRuleRealmProxyInterface) realmObject).realmSet$retroRuleId(((RetroRuleRealmProxyInterface) newObject).realmGet$retroRuleId());
            ((RetroRuleRealmProxyInterface) realmObject).realmSet$orgId(((RetroRuleRealmProxyInterface) newObject).realmGet$orgId());
            ((RetroRuleRealmProxyInterface) realmObject).realmSet$ruleName(((RetroRuleRealmProxyInterface) newObject).realmGet$ruleName());
            ((RetroRuleRealmProxyInterface) realmObject).realmSet$ruleDriver(((RetroRuleRealmProxyInterface) newObject).realmGet$ruleDriver());
            return realmObject;
        }
    }

    /**
     * Appends one empty row with no key lookup, caches the source object against the new row
     * index, and writes only the fields that are non-null; null fields keep whatever value the new
     * empty row starts with. Returns the new row index.
     */
    public static long insert(Realm realm, RetroRule object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RetroRule.class);
        long tableNativePtr = table.getNativeTablePointer();
        // Column indices come from the Realm's schema; the native setters below take the raw table
        // pointer, column index and row index.
        RetroRuleColumnInfo columnInfo = (RetroRuleColumnInfo) realm.schema.getColumnInfo(RetroRule.class);
        // Adds exactly one row and returns its index, which every following nativeSetString
        // targets.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$retroRuleId = ((RetroRuleRealmProxyInterface)object).realmGet$retroRuleId();
        if (realmGet$retroRuleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retroRuleIdIndex, rowIndex, realmGet$retroRuleId);
        }
        String realmGet$orgId = ((RetroRuleRealmProxyInterface)object).realmGet$orgId();
        if (realmGet$orgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
        }
        String realmGet$ruleName = ((RetroRuleRealmProxyInterface)object).realmGet$ruleName();
        if (realmGet$ruleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleNameIndex, rowIndex, realmGet$ruleName);
        }
        String realmGet$ruleDriver = ((RetroRuleRealmProxyInterface)object).realmGet$ruleDriver();
        if (realmGet$ruleDriver != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleDriverIndex, rowIndex, realmGet$ruleDriver);
        }
        return rowIndex;
    }

    /**
     * The batch form of insert: the table pointer and column info are fetched once, and each
     * object not already in the cache gets one new row written the same way as the single-object
     * insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RetroRule.class);
        long tableNativePtr = table.getNativeTablePointer();
        RetroRuleColumnInfo columnInfo = (RetroRuleColumnInfo) realm.schema.getColumnInfo(RetroRule.class);
        RetroRule object = null;
        while (objects.hasNext()) {
            object = (RetroRule) objects.next();
            // An object met earlier in the same batch, or already mapped by the caller's cache, is
            // skipped, so it never gets a second row.
            if(!cache.containsKey(object)) {
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$retroRuleId = ((RetroRuleRealmProxyInterface)object).realmGet$retroRuleId();
                if (realmGet$retroRuleId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retroRuleIdIndex, rowIndex, realmGet$retroRuleId);
                }
                String realmGet$orgId = ((RetroRuleRealmProxyInterface)object).realmGet$orgId();
                if (realmGet$orgId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
                }
                String realmGet$ruleName = ((RetroRuleRealmProxyInterface)object).realmGet$ruleName();
                if (realmGet$ruleName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleNameIndex, rowIndex, realmGet$ruleName);
                }
                String realmGet$ruleDriver = ((RetroRuleRealmProxyInterface)object).realmGet$ruleDriver();
                if (realmGet$ruleDriver != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleDriverIndex, rowIndex, realmGet$ruleDriver);
                }
            }
        }
    }

    /**
     * Finds the row by primary key, adds one if none matches, caches the source against that row,
     * then writes all four fields. Unlike insert, a null field is stored as null, so existing
     * values are cleared. Example: row "a" holds orgId "o"; an object with key "a" and orgId null
     * leaves orgId null in that row.
     */
    public static long insertOrUpdate(Realm realm, RetroRule object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RetroRule.class);
        long tableNativePtr = table.getNativeTablePointer();
        RetroRuleColumnInfo columnInfo = (RetroRuleColumnInfo) realm.schema.getColumnInfo(RetroRule.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((RetroRuleRealmProxyInterface)object).realmGet$retroRuleId();
        long rowIndex;
        if (primaryKeyValue == null) {
            // A null key goes through findFirstNull on the Table object; any other key uses the
            // native string search on the same column.
            rowIndex = table.findFirstNull(pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // The key is written first so the new row carries it before the
        // other columns are set.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        cache.put(object, rowIndex);
        // retroRuleId is written again on a found or new row; the value equals the one used in the
        // search, so the key is unchanged.
        String realmGet$retroRuleId = ((RetroRuleRealmProxyInterface)object).realmGet$retroRuleId();
        if (realmGet$retroRuleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retroRuleIdIndex, rowIndex, realmGet$retroRuleId);
        } else {
            // Explicit nulls are what set this apart from insert, where null fields are simply not
            // written.
            Table.nativeSetNull(tableNativePtr, columnInfo.retroRuleIdIndex, rowIndex);
        }
        String realmGet$orgId = ((RetroRuleRealmProxyInterface)object).realmGet$orgId();
        if (realmGet$orgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.orgIdIndex, rowIndex);
        }
        String realmGet$ruleName = ((RetroRuleRealmProxyInterface)object).realmGet$ruleName();
        if (realmGet$ruleName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleNameIndex, rowIndex, realmGet$ruleName);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruleNameIndex, rowIndex);
        }
        String realmGet$ruleDriver = ((RetroRuleRealmProxyInterface)object).realmGet$ruleDriver();
        if (realmGet$ruleDriver != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ruleDriverIndex, rowIndex, realmGet$ruleDriver);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ruleDriverIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate: each object not already in the cache is matched by key,
     * given a new row when no match exists, and has all four fields overwritten, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RetroRule.class);
        long tableNativePtr = table.getNativeTablePointer();
        RetroRuleColumnInfo columnInfo = (RetroRuleColumnInfo) realm.schema.getColumnInfo(RetroRule.class);
        long pkColumnIndex = table.getPrimaryKey();
        RetroRule object = null;
        while (objects.hasNext()) {
            object = (RetroRule) objects.next();
            // Objects already in the cache are skipped, so an object repeated in the iterator is
            // written only once.
            if(!cache.containsKey(object)) {
                String primaryKeyValue = ((RetroRuleRealmProxyInterface)object).realmGet$retroRuleId();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, ((RetroRuleRealmProxyInterface)object).realmGet$retroRuleId());
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$retroRuleId = ((RetroRuleRealmProxyInterface)object).realmGet$retroRuleId();
                if (realmGet$retroRuleId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retroRuleIdIndex, rowIndex, realmGet$retroRuleId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.retroRuleIdIndex, rowIndex);
                }
                String realmGet$orgId = ((RetroRuleRealmProxyInterface)object).realmGet$orgId();
                if (realmGet$orgId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orgIdIndex, rowIndex);
                }
                String realmGet$ruleName = ((RetroRuleRealmProxyInterface)object).realmGet$ruleName();
                if (realmGet$ruleName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleNameIndex, rowIndex, realmGet$ruleName);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ruleNameIndex, rowIndex);
                }
                String realmGet$ruleDriver = ((RetroRuleRealmProxyInterface)object).realmGet$ruleDriver();
                if (realmGet$ruleDriver != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ruleDriverIndex, rowIndex, realmGet$ruleDriver);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ruleDriverIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged RetroRule holding the four values of a managed one. It returns null for
     * a null input or when currentDepth exceeds maxDepth. The cache records the shallowest depth
     * at which each source was copied; a repeat visit at the same or a greater depth reuses that
     * copy.
     */
    public static RetroRule createDetachedCopy(RetroRule realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        RetroRule unmanagedObject;
        // Example: currentDepth 3 with maxDepth 2 returns null at once, before the cache is read.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RetroRule) cachedObject.object;
            }
            // Met before, but deeper than now: the same unmanaged instance is reused, its minDepth
            // is lowered to currentDepth, and its fields are copied again below.
            unmanagedObject = (RetroRule) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RetroRule();
            // A new entry records the depth at which this source was first copied.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RetroRuleRealmProxyInterface) unmanagedObject).realmSet$retroRuleId(((RetroRuleRealmProxyInterface) realmObject).realmGet$retroRuleId());
        ((RetroRuleRealmProxyInterface) unmanagedObject).realmSet$orgId(((RetroRuleRealmProxyInterface) realmObject).realmGet$orgId());
        ((RetroRuleRealmProxyInterface) unmanagedObject).realmSet$ruleName(((RetroRuleRealmProxyInterface) realmObject).realmGet$ruleName());
        ((RetroRuleRealmProxyInterface) unmanagedObject).realmSet$ruleDriver(((RetroRuleRealmProxyInterface) realmObject).realmGet$ruleDriver());
        return unmanagedObject;
    }

    /**
     * Copies orgId, ruleName and ruleDriver onto the found managed object. retroRuleId is left
     * alone because copyOrUpdate found the row by that same value.
     */
    static RetroRule update(Realm realm, RetroRule realmObject, RetroRule newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RetroRuleRealmProxyInterface) realmObject).realmSet$orgId(((RetroRuleRealmProxyInterface) newObject).realmGet$orgId());
        ((RetroRuleRealmProxyInterface) realmObject).realmSet$ruleName(((RetroRuleRealmProxyInterface) newObject).realmGet$ruleName());
        ((RetroRuleRealmProxyInterface) realmObject).realmSet$ruleDriver(((RetroRuleRealmProxyInterface) newObject).realmGet$ruleDriver());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object gives a fixed string before any getter is reached.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: RetroRule =
        // [{retroRuleId:a},{orgId:null},{ruleName:x},{ruleDriver:null}]. A null field prints as
        // the word null.
        StringBuilder stringBuilder = new StringBuilder("RetroRule = [");
        stringBuilder.append("{retroRuleId:");
        stringBuilder.append(realmGet$retroRuleId() != null ? realmGet$retroRuleId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orgId:");
        stringBuilder.append(realmGet$orgId() != null ? realmGet$orgId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ruleName:");
        stringBuilder.append(realmGet$ruleName() != null ? realmGet$ruleName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ruleDriver:");
        stringBuilder.append(realmGet$ruleDriver() != null ? realmGet$ruleDriver() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The static methods use this to attach a Realm and a row to a newly built proxy.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash combines the Realm path, the table name and the row index with the 17/31 scheme, so
     * it uses the same three values that equals compares.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by XOR of its high and low halves; for row
        // index 5 the high half is 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class, have equal Realm paths, equal table
     * names and the same row index; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass equality means a plain RetroRule instance never equals a proxy, even one
        // holding the same values.
        if (o == null || getClass() != o.getClass()) return false;

        RetroRuleRealmProxy aRetroRule = (RetroRuleRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRetroRule.proxyState.getRealm$realm().getPath();
        // Both paths null counts as a match; one null and one non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRetroRule.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aRetroRule.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
