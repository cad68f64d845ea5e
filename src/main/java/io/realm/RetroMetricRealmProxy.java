/*
 * Maps the RetroMetric model onto a Realm table of seven nullable string columns keyed by
 * metricId, so that reads and writes on a managed instance go straight to its stored row. A nested
 * column-info class resolves each column's index once per table. The instance accessors check that
 * the Realm is still valid and then read or write that index on the row held in the proxy state.
 * Static helpers create or validate the table schema, build objects from a JSON object or a JSON
 * stream, copy or update plain objects into the Realm, bulk insert through native table calls, and
 * build detached copies. Identity, hashing and equality use the Realm path, table name and row
 * index, not the field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.valsatia.signatlas.model.RetroMetric;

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
 * Subclass of RetroMetric whose accessor overrides redirect every field to a table row instead of
 * Java fields. Callers such as createOrUpdateUsingJsonObject and copyOrUpdate set the Realm and
 * row on the proxy state after constructing it.
 */
public class RetroMetricRealmProxy extends RetroMetric
    implements RealmObjectProxy, RetroMetricRealmProxyInterface {

    /**
     * Holds the column index of each of the seven fields, found by name in the table passed in.
     * The accessors then index the row directly instead of searching by name on every call.
     */
    static final class RetroMetricColumnInfo extends ColumnInfo {
        /**
         * Each index is final and set once in the constructor, so a table whose column positions
         * change needs a new instance of this class.
         */
        public final long metricIdIndex;
        public final long retroRuleIdIndex;
        public final long retroColorIdIndex;
        public final long retroColorNameIndex;
        public final long environmentIdIndex;
        /**
         * The spelling minimuimReading is used as written in every string in this file. The column
         * lookup, the JSON keys, the schema checks and toString all rely on that exact text, so a
         * rename has to change all of them together.
         */
        public final long minimuimReadingIndex;
        public final long minimumSheetingLevelIndex;

        /**
         * Each index is looked up by field name with getValidColumnIndex, given the path, the
         * table and the class name RetroMetric. It is also recorded in a name-to-index map that
         * goes to setIndicesMap once all seven are resolved.
         */
        RetroMetricColumnInfo(String path, Table table) {
            // The capacity of 7 matches the seven entries put below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.metricIdIndex = getValidColumnIndex(path, table, "RetroMetric", "metricId");
            indicesMap.put("metricId", this.metricIdIndex);
            this.retroRuleIdIndex = getValidColumnIndex(path, table, "RetroMetric", "retroRuleId");
            indicesMap.put("retroRuleId", this.retroRuleIdIndex);
            this.retroColorIdIndex = getValidColumnIndex(path, table, "RetroMetric", "retroColorId");
            indicesMap.put("retroColorId", this.retroColorIdIndex);
            this.retroColorNameIndex = getValidColumnIndex(path, table, "RetroMetric", "retroColorName");
            indicesMap.put("retroColorName", this.retroColorNameIndex);
            this.environmentIdIndex = getValidColumnIndex(path, table, "RetroMetric", "environmentId");
            indicesMap.put("environmentId", this.environmentIdIndex);
            this.minimuimReadingIndex = getValidColumnIndex(path, table, "RetroMetric", "minimuimReading");
            indicesMap.put("minimuimReading", this.minimuimReadingIndex);
            this.minimumSheetingLevelIndex = getValidColumnIndex(path, table, "RetroMetric", "minimumSheetingLevel");
            indicesMap.put("minimumSheetingLevel", this.minimumSheetingLevelIndex);

            // Runs only after all seven lookups have returned, so the map it receives is complete.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Column indexes used by every accessor. The value comes from the constructor and must be a
     * RetroMetricColumnInfo, or the cast there fails.
     */
    private final RetroMetricColumnInfo columnInfo;
    /**
     * Holds the Realm and row this instance works on. Every accessor, as well as hashCode and
     * equals, goes through it.
     */
    private final ProxyState proxyState;
    /**
     * Field names in declaration order. They are wrapped unmodifiable so getFieldNames can return
     * the same list to every caller without it being changed.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("metricId");
        fieldNames.add("retroRuleId");
        fieldNames.add("retroColorId");
        fieldNames.add("retroColorName");
        fieldNames.add("environmentId");
        fieldNames.add("minimuimReading");
        fieldNames.add("minimumSheetingLevel");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast throws ClassCastException when given any other ColumnInfo subtype. The proxy state
     * is created bound to RetroMetric.class and this instance.
     */
    RetroMetricRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RetroMetricColumnInfo) columnInfo;
        this.proxyState = new ProxyState(RetroMetric.class, this);
    }

    @SuppressWarnings("cast")
    public String realmGet$metricId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.metricIdIndex);
    }

    /**
     * A null value is stored as a column null through setNull rather than passed to setString. The
     * early return keeps the two writes exclusive. Every setter below follows this same order:
     * check validity, then null or string.
     */
    public void realmSet$metricId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.metricIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.metricIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$retroRuleId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.retroRuleIdIndex);
    }

    /**
     * A null argument clears the column, which validateTable requires to be nullable. Any other
     * value is stored as given.
     */
    public void realmSet$retroRuleId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.retroRuleIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.retroRuleIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$retroColorId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.retroColorIdIndex);
    }

    public void realmSet$retroColorId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.retroColorIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.retroColorIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$retroColorName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.retroColorNameIndex);
    }

    public void realmSet$retroColorName(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.retroColorNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.retroColorNameIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$environmentId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.environmentIdIndex);
    }

    public void realmSet$environmentId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.environmentIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.environmentIdIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$minimuimReading() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.minimuimReadingIndex);
    }

    public void realmSet$minimuimReading(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.minimuimReadingIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.minimuimReadingIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$minimumSheetingLevel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.minimumSheetingLevelIndex);
    }

    /**
     * Writes or clears the minimumSheetingLevel column, following the same null handling as the
     * other setters.
     */
    public void realmSet$minimumSheetingLevel(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.minimumSheetingLevelIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.minimumSheetingLevelIndex, value);
    }

    /**
     * Creates the class_RetroMetric table when it is absent and returns it; an existing table is
     * returned as it is, with no check of its columns. validateTable does that checking
     * separately.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_RetroMetric")) {
            Table table = transaction.getTable("class_RetroMetric");
            // The third argument true adds each column as nullable, which is the state
            // validateTable later requires for all seven fields.
            table.addColumn(RealmFieldType.STRING, "metricId", true);
            table.addColumn(RealmFieldType.STRING, "retroRuleId", true);
            table.addColumn(RealmFieldType.STRING, "retroColorId", true);
            table.addColumn(RealmFieldType.STRING, "retroColorName", true);
            table.addColumn(RealmFieldType.STRING, "environmentId", true);
            table.addColumn(RealmFieldType.STRING, "minimuimReading", true);
            table.addColumn(RealmFieldType.STRING, "minimumSheetingLevel", true);
            // The search index and then the primary key are placed on metricId. validateTable
            // rejects a table that lacks either of them.
            table.addSearchIndex(table.getColumnIndex("metricId"));
            table.setPrimaryKey("metricId");
            return table;
        }
        return transaction.getTable("class_RetroMetric");
    }

    /**
     * Checks an existing table against this model and returns its resolved column indexes. Any
     * mismatch throws RealmMigrationNeededException carrying the Realm path, so nothing is
     * returned for a table that fails.
     */
    public static RetroMetricColumnInfo validateTable(ImplicitTransaction transaction) {
        // A missing table fails first, before any column is inspected.
        if (!transaction.hasTable("class_RetroMetric")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The RetroMetric class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_RetroMetric");
        // An exact count of 7 is required, so an extra column fails here just as a missing one
        // does. For example, a table with 8 columns reports expected 7 but was 8.
        if (table.getColumnCount() != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        // A name-to-type map is built from column positions 0 to 6, so each field can be checked
        // by name whatever order the columns are in.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indexes are resolved before the per-field checks below, because the nullability tests
        // use them.
        final RetroMetricColumnInfo columnInfo = new RetroMetricColumnInfo(transaction.getPath(), table);

        // Every field goes through the same three checks in order: the column is present, it has
        // type STRING, and it is nullable. metricId adds primary-key and search-index checks after
        // these.
        if (!columnTypes.containsKey("metricId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'metricId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("metricId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'metricId' in existing Realm file.");
        }
        // The key column must be nullable, matching initTable and the setter, which both let
        // metricId hold null.
        if (!table.isColumnNullable(columnInfo.metricIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "@PrimaryKey field 'metricId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // getPrimaryKey returns the column index of the key, so it is compared with the index of
        // metricId, not with a name.
        if (table.getPrimaryKey() != table.getColumnIndex("metricId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'metricId' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on metricId is required as well, as initTable adds it.
        if (!table.hasSearchIndex(table.getColumnIndex("metricId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'metricId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("retroRuleId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'retroRuleId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("retroRuleId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'retroRuleId' in existing Realm file.");
        }
        // Nullability is required for every non-key string field. A column made non-nullable in an
        // existing file is rejected here.
        if (!table.isColumnNullable(columnInfo.retroRuleIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'retroRuleId' is required. Either set @Required to field 'retroRuleId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("retroColorId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'retroColorId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("retroColorId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'retroColorId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.retroColorIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'retroColorId' is required. Either set @Required to field 'retroColorId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("retroColorName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'retroColorName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("retroColorName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'retroColorName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.retroColorNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'retroColorName' is required. Either set @Required to field 'retroColorName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("environmentId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'environmentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("environmentId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'environmentId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.environmentIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'environmentId' is required. Either set @Required to field 'environmentId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("minimuimReading")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'minimuimReading' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("minimuimReading") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'minimuimReading' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.minimuimReadingIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'minimuimReading' is required. Either set @Required to field 'minimuimReading' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("minimumSheetingLevel")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'minimumSheetingLevel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("minimumSheetingLevel") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'minimumSheetingLevel' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.minimumSheetingLevelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'minimumSheetingLevel' is required. Either set @Required to field 'minimumSheetingLevel' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check passed. The same indexes are then used by the instance
        // accessors.
        return columnInfo;
    }

    /**
     * The same table name is used as a literal in initTable and validateTable.
     */
    public static String getTableName() {
        return "class_RetroMetric";
    }

    /**
     * Returns the shared unmodifiable list, in declaration order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static RetroMetric createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RetroMetricRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RetroMetric.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            // org.json isNull is true both for an explicit null and for a missing key. So JSON
            // without metricId also searches for a row with a null key.
            if (json.isNull("metricId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("metricId"));
            }
            // When no row holds this key, obj stays null and falls through to creation.
            if (rowIndex != Table.NO_MATCH) {
                // The row found is attached to a new proxy rather than going through createObject,
                // so no row is added on this path.
                obj = new RetroMetricRealmProxy(realm.schema.getColumnInfo(RetroMetric.class));
                obj.realmGet$proxyState().setRealm$realm(realm);
                obj.realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached without update, or with update when no row matched, and obj is still null in
        // both cases.
        if (obj == null) {
            // Creation passes the key to createObject, null included. When the JSON has no
            // metricId at all, the key-less createObject overload is used.
            if (json.has("metricId")) {
                if (json.isNull("metricId")) {
                    obj = (RetroMetricRealmProxy) realm.createObject(RetroMetric.class, null);
                } else {
                    obj = (RetroMetricRealmProxy) realm.createObject(RetroMetric.class, json.getString("metricId"));
                }
            } else {
                obj = (RetroMetricRealmProxy) realm.createObject(RetroMetric.class);
            }
        }
        // metricId is written again even on a row just created or found with that key, setting the
        // same value it already holds.
        if (json.has("metricId")) {
            if (json.isNull("metricId")) {
                ((RetroMetricRealmProxyInterface) obj).realmSet$metricId(null);
            } else {
                ((RetroMetricRealmProxyInterface) obj).realmSet$metricId((String) json.getString("metricId"));
            }
        }
        // For each field, a JSON null clears the column, a string sets it, and an absent key
        // leaves it alone. For example, {retroRuleId: null} on an existing row sets retroRuleId to
        // null, while {} keeps the stored value.
        if (json.has("retroRuleId")) {
            if (json.isNull("retroRuleId")) {
                ((RetroMetricRealmProxyInterface) obj).realmSet$retroRuleId(null);
            } else {
                ((RetroMetricRealmProxyInterface) obj).realmSet$retroRuleId((String) json.getString("retroRuleId"));
            }
        }
        if (json.has("retroColorId")) {
            if (json.isNull("retroColorId")) {
                ((RetroMetricRealmProxyInterface) obj).realmSet$retroColorId(null);
            } else {
                ((RetroMetricRealmProxyInterface) obj).realmSet$retroColorId((String) json.getString("retroColorId"));
            }
        }
        if (json.has("retroColorName")) {
            if (json.isNull("retroColorName")) {
                ((RetroMetricRealmProxyInterface) obj).realmSet$retroColorName(null);
            } else {
                ((RetroMetricRealmProxyInterface) obj).realmSet$retroColorName((String) json.getString("retroColorName"));
            }
        }
        if (json.has("environmentId")) {
            if (json.isNull("environmentId")) {
                ((RetroMetricRealmProxyInterface) obj).realmSet$environmentId(null);
            } else {
                ((RetroMetricRealmProxyInterface) obj).realmSet$environmentId((String) json.getString("environmentId"));
            }
        }
        if (json.has("minimuimReading")) {
            if (json.isNull("minimuimReading")) {
                ((RetroMetricRealmProxyInterface) obj).realmSet$minimuimReading(null);
            } else {
                ((RetroMetricRealmProxyInterface) obj).realmSet$minimuimReading((String) json.getString("minimuimReading"));
            }
        }
        if (json.has("minimumSheetingLevel")) {
            if (json.isNull("minimumSheetingLevel")) {
                ((RetroMetricRealmProxyInterface) obj).realmSet$minimumSheetingLevel(null);
            } else {
                ((RetroMetricRealmProxyInterface) obj).realmSet$minimumSheetingLevel((String) json.getString("minimumSheetingLevel"));
            }
        }
        // Returns the managed object, which is either the found row's proxy or the one just
        // created.
        return obj;
    }

    @SuppressWarnings("cast")
    public static RetroMetric createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RetroMetric obj =  realm.createObject(RetroMetric.class);
        // beginObject expects the reader to be at an object start. Keys outside the seven field
        // names are skipped along with their values.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("metricId")) {
                // A null token must be consumed with skipValue before the next nextName. Otherwise
                // the reader would still have the value pending and the loop would be out of step.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RetroMetricRealmProxyInterface) obj).realmSet$metricId(null);
                } else {
                    ((RetroMetricRealmProxyInterface) obj).realmSet$metricId((String) reader.nextString());
                }
            } else if (name.equals("retroRuleId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RetroMetricRealmProxyInterface) obj).realmSet$retroRuleId(null);
                } else {
                    ((RetroMetricRealmProxyInterface) obj).realmSet$retroRuleId((String) reader.nextString());
                }
            } else if (name.equals("retroColorId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RetroMetricRealmProxyInterface) obj).realmSet$retroColorId(null);
                } else {
                    ((RetroMetricRealmProxyInterface) obj).realmSet$retroColorId((String) reader.nextString());
                }
            } else if (name.equals("retroColorName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RetroMetricRealmProxyInterface) obj).realmSet$retroColorName(null);
                } else {
                    ((RetroMetricRealmProxyInterface) obj).realmSet$retroColorName((String) reader.nextString());
                }
            } else if (name.equals("environmentId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RetroMetricRealmProxyInterface) obj).realmSet$environmentId(null);
                } else {
                    ((RetroMetricRealmProxyInterface) obj).realmSet$environmentId((String) reader.nextString());
                }
            } else if (name.equals("minimuimReading")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RetroMetricRealmProxyInterface) obj).realmSet$minimuimReading(null);
                } else {
                    ((RetroMetricRealmProxyInterface) obj).realmSet$minimuimReading((String) reader.nextString());
                }
            } else if (name.equals("minimumSheetingLevel")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RetroMetricRealmProxyInterface) obj).realmSet$minimumSheetingLevel(null);
                } else {
                    ((RetroMetricRealmProxyInterface) obj).realmSet$minimumSheetingLevel((String) reader.nextString());
                }
            } else {
                // The whole value of an unknown key is skipped, nested objects or arrays included,
                // so the next iteration starts at a name.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace. The object returned is the managed one created at
        // the start.
        reader.endObject();
        return obj;
    }

    /**
     * Returns a managed object for the given one. That is the object itself if it already belongs
     * to this Realm file, the cached result if it was handled earlier in the same operation, the
     * existing row updated in place when update is set and the key matches, and a new copy
     * otherwise.
     */
    public static RetroMetric copyOrUpdate(Realm realm, RetroMetric object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A managed object from a Realm on another thread is refused before any other check,
        // including the same-file check below.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A managed object whose Realm has the same path is returned unchanged, without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to their managed results within one operation, so a source
        // met again returns the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RetroMetric) cachedRealmObject;
        }
        RetroMetric realmObject = null;
        // canUpdate drops to false when no row holds the key, which sends the object to copy
        // instead of update.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RetroMetric.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            // For example, with update true and metricId m1 already stored, the row is wrapped,
            // cached and overwritten by update. With m2 not stored, copy creates a new row keyed
            // m2.
            String value = ((RetroMetricRealmProxyInterface) object).realmGet$metricId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                realmObject = new RetroMetricRealmProxy(realm.schema.getColumnInfo(RetroMetric.class));
                ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The cache entry is made before update runs, so a repeat of the same source
                // object within the operation returns this proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a row keyed by the source's metricId and copies all seven fields to it. If the cache
     * already holds the source, the earlier copy is returned and nothing is created.
     */
    public static RetroMetric copy(Realm realm, RetroMetric newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RetroMetric) cachedRealmObject;
        } else {
            RetroMetric realmObject = realm.createObject(RetroMetric.class, ((RetroMetricRealmProxyInterface)newObject).realmGet$metricId());
            // The cache entry is made right after creation and before the fields are copied, so
            // the new managed object is what later cache lookups return.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RetroMetricRealmProxyInterface) realmObject).realmSet$metricId(((RetroMetricRealmProxyInterface) newObject).realmGet$metricId());
            ((RetroMetricRealmProxyInterface) realmObject).realmSet$retroRuleId(((RetroMetricRealmProxyInterface) newObject).realmGet$retroRuleId());
            ((RetroMetricRealmProxyInterface) realmObject).realmSet$retroColorId(((RetroMetricRealmProxyInterface) newObject).realmGet$retroColorId());
            ((RetroMetricRealmProxyInterface) realmObject).realmSet$retroColorName(((RetroMetricRealmProxyInterface) newObject).realmGet$retroColorName());
            ((RetroMetricRealmProxyInterface) realmObject).realmSet$environmentId(((RetroMetricRealmProxyInterface) newObject).realmGet$environmentId());
            ((RetroMetricRealmProxyInterface) realmObject).realmSet$minimuimReading(((RetroMetricRealmProxyInterface) newObject).realmGet$minimuimReading());
            ((RetroMetricRealmProxyInterface) realmObject).realmSet$minimumSheetingLevel(((RetroMetricRealmProxyInterface) newObject).realmGet$minimumSheetingLevel());
            return realmObject;
        }
    }

    /**
     * Appends a new row through native table calls without building a proxy, and returns its row
     * index. It does no key search, consults no cache before adding, and records the row index
     * under the object afterwards.
     */
    public static long insert(Realm realm, RetroMetric object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RetroMetric.class);
        long tableNativePtr = table.getNativeTablePointer();
        RetroMetricColumnInfo columnInfo = (RetroMetricColumnInfo) realm.schema.getColumnInfo(RetroMetric.class);
        // nativeAddEmptyRow with a count of 1 returns the index of the added row, and every native
        // write below targets that index.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$metricId = ((RetroMetricRealmProxyInterface) object).realmGet$metricId();
        // Null fields are skipped, leaving that column of the new row as the empty row holds it.
        // Non-null values are written through the native pointer.
        if (realmGet$metricId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.metricIdIndex, rowIndex, realmGet$metricId);
        }
        String realmGet$retroRuleId = ((RetroMetricRealmProxyInterface) object).realmGet$retroRuleId();
        if (realmGet$retroRuleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retroRuleIdIndex, rowIndex, realmGet$retroRuleId);
        }
        String realmGet$retroColorId = ((RetroMetricRealmProxyInterface) object).realmGet$retroColorId();
        if (realmGet$retroColorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retroColorIdIndex, rowIndex, realmGet$retroColorId);
        }
        String realmGet$retroColorName = ((RetroMetricRealmProxyInterface) object).realmGet$retroColorName();
        if (realmGet$retroColorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retroColorNameIndex, rowIndex, realmGet$retroColorName);
        }
        String realmGet$environmentId = ((RetroMetricRealmProxyInterface) object).realmGet$environmentId();
        if (realmGet$environmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.environmentIdIndex, rowIndex, realmGet$environmentId);
        }
        String realmGet$minimuimReading = ((RetroMetricRealmProxyInterface) object).realmGet$minimuimReading();
        if (realmGet$minimuimReading != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minimuimReadingIndex, rowIndex, realmGet$minimuimReading);
        }
        String realmGet$minimumSheetingLevel = ((RetroMetricRealmProxyInterface) object).realmGet$minimumSheetingLevel();
        if (realmGet$minimumSheetingLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minimumSheetingLevelIndex, rowIndex, realmGet$minimumSheetingLevel);
        }
        return rowIndex;
    }

    /**
     * Resolves the table, native pointer and column indexes once for the batch, then appends a row
     * for each object not already in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RetroMetric.class);
        long tableNativePtr = table.getNativeTablePointer();
        RetroMetricColumnInfo columnInfo = (RetroMetricColumnInfo) realm.schema.getColumnInfo(RetroMetric.class);
        RetroMetric object = null;
        while (objects.hasNext()) {
            object = (RetroMetric) objects.next();
            // An object already in the cache, from an earlier item or an earlier call sharing the
            // map, is skipped and gets no second row.
            if(!cache.containsKey(object)) {
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$metricId = ((RetroMetricRealmProxyInterface) object).realmGet$metricId();
                if (realmGet$metricId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.metricIdIndex, rowIndex, realmGet$metricId);
                }
                String realmGet$retroRuleId = ((RetroMetricRealmProxyInterface) object).realmGet$retroRuleId();
                if (realmGet$retroRuleId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retroRuleIdIndex, rowIndex, realmGet$retroRuleId);
                }
                String realmGet$retroColorId = ((RetroMetricRealmProxyInterface) object).realmGet$retroColorId();
                if (realmGet$retroColorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retroColorIdIndex, rowIndex, realmGet$retroColorId);
                }
                String realmGet$retroColorName = ((RetroMetricRealmProxyInterface) object).realmGet$retroColorName();
                if (realmGet$retroColorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retroColorNameIndex, rowIndex, realmGet$retroColorName);
                }
                String realmGet$environmentId = ((RetroMetricRealmProxyInterface) object).realmGet$environmentId();
                if (realmGet$environmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.environmentIdIndex, rowIndex, realmGet$environmentId);
                }
                String realmGet$minimuimReading = ((RetroMetricRealmProxyInterface) object).realmGet$minimuimReading();
                if (realmGet$minimuimReading != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.minimuimReadingIndex, rowIndex, realmGet$minimuimReading);
                }
                String realmGet$minimumSheetingLevel = ((RetroMetricRealmProxyInterface) object).realmGet$minimumSheetingLevel();
                if (realmGet$minimumSheetingLevel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.minimumSheetingLevelIndex, rowIndex, realmGet$minimumSheetingLevel);
                }
            }
        }
    }

    /**
     * Finds the row by metricId or appends one, then writes every column, setting null explicitly
     * where the object's value is null. An existing row therefore ends up holding exactly the
     * object's values, and its index is returned.
     */
    public static long insertOrUpdate(Realm realm, RetroMetric object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RetroMetric.class);
        long tableNativePtr = table.getNativeTablePointer();
        RetroMetricColumnInfo columnInfo = (RetroMetricColumnInfo) realm.schema.getColumnInfo(RetroMetric.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex;
        String primaryKeyValue = ((RetroMetricRealmProxyInterface) object).realmGet$metricId();
        // A null key is searched with findFirstNull, and a string key with the native string
        // search on the key column.
        if (primaryKeyValue == null) {
            rowIndex = table.findFirstNull(pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new row gets the key set before the other columns; a
        // null key leaves the new row's key column untouched at this step.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            // A new row gets its key before the other columns. With a null key this step does
            // nothing, and the nativeSetNull below sets the key column.
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        // The cache records the row index whether the row was found or newly added.
        cache.put(object, rowIndex);
        // The key column is written again here. For a found row, the value equals the one the
        // search matched.
        String realmGet$metricId = ((RetroMetricRealmProxyInterface) object).realmGet$metricId();
        if (realmGet$metricId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.metricIdIndex, rowIndex, realmGet$metricId);
        } else {
            // Unlike insert, nulls are written explicitly because a found row may hold older
            // non-null values that must be cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.metricIdIndex, rowIndex);
        }
        String realmGet$retroRuleId = ((RetroMetricRealmProxyInterface) object).realmGet$retroRuleId();
        if (realmGet$retroRuleId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retroRuleIdIndex, rowIndex, realmGet$retroRuleId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.retroRuleIdIndex, rowIndex);
        }
        String realmGet$retroColorId = ((RetroMetricRealmProxyInterface) object).realmGet$retroColorId();
        if (realmGet$retroColorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retroColorIdIndex, rowIndex, realmGet$retroColorId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.retroColorIdIndex, rowIndex);
        }
        String realmGet$retroColorName = ((RetroMetricRealmProxyInterface) object).realmGet$retroColorName();
        if (realmGet$retroColorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retroColorNameIndex, rowIndex, realmGet$retroColorName);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.retroColorNameIndex, rowIndex);
        }
        String realmGet$environmentId = ((RetroMetricRealmProxyInterface) object).realmGet$environmentId();
        if (realmGet$environmentId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.environmentIdIndex, rowIndex, realmGet$environmentId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.environmentIdIndex, rowIndex);
        }
        String realmGet$minimuimReading = ((RetroMetricRealmProxyInterface) object).realmGet$minimuimReading();
        if (realmGet$minimuimReading != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minimuimReadingIndex, rowIndex, realmGet$minimuimReading);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minimuimReadingIndex, rowIndex);
        }
        String realmGet$minimumSheetingLevel = ((RetroMetricRealmProxyInterface) object).realmGet$minimumSheetingLevel();
        if (realmGet$minimumSheetingLevel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.minimumSheetingLevelIndex, rowIndex, realmGet$minimumSheetingLevel);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.minimumSheetingLevelIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Follows the single-object insertOrUpdate steps, with the table, pointer, indexes and key
     * column resolved once before the loop, and skips objects already in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RetroMetric.class);
        long tableNativePtr = table.getNativeTablePointer();
        RetroMetricColumnInfo columnInfo = (RetroMetricColumnInfo) realm.schema.getColumnInfo(RetroMetric.class);
        long pkColumnIndex = table.getPrimaryKey();
        RetroMetric object = null;
        while (objects.hasNext()) {
            object = (RetroMetric) objects.next();
            // For example, two objects with metricId k in one batch, the second not in the cache:
            // the first adds the row, and the second finds that row and overwrites its fields with
            // its own values.
            if(!cache.containsKey(object)) {
                long rowIndex;
                String primaryKeyValue = ((RetroMetricRealmProxyInterface) object).realmGet$metricId();
                if (primaryKeyValue == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Only a missed key search adds a row, so keys already stored are updated in place
                // rather than duplicated.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, ((RetroMetricRealmProxyInterface)object).realmGet$metricId());
                    }
                }
                // Recorded before the columns are written, under the same rule as the
                // single-object version.
                cache.put(object, rowIndex);
                String realmGet$metricId = ((RetroMetricRealmProxyInterface) object).realmGet$metricId();
                if (realmGet$metricId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.metricIdIndex, rowIndex, realmGet$metricId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.metricIdIndex, rowIndex);
                }
                String realmGet$retroRuleId = ((RetroMetricRealmProxyInterface) object).realmGet$retroRuleId();
                if (realmGet$retroRuleId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retroRuleIdIndex, rowIndex, realmGet$retroRuleId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.retroRuleIdIndex, rowIndex);
                }
                String realmGet$retroColorId = ((RetroMetricRealmProxyInterface) object).realmGet$retroColorId();
                if (realmGet$retroColorId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retroColorIdIndex, rowIndex, realmGet$retroColorId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.retroColorIdIndex, rowIndex);
                }
                String realmGet$retroColorName = ((RetroMetricRealmProxyInterface) object).realmGet$retroColorName();
                if (realmGet$retroColorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.retroColorNameIndex, rowIndex, realmGet$retroColorName);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.retroColorNameIndex, rowIndex);
                }
                String realmGet$environmentId = ((RetroMetricRealmProxyInterface) object).realmGet$environmentId();
                if (realmGet$environmentId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.environmentIdIndex, rowIndex, realmGet$environmentId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.environmentIdIndex, rowIndex);
                }
                String realmGet$minimuimReading = ((RetroMetricRealmProxyInterface) object).realmGet$minimuimReading();
                if (realmGet$minimuimReading != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.minimuimReadingIndex, rowIndex, realmGet$minimuimReading);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.minimuimReadingIndex, rowIndex);
                }
                String realmGet$minimumSheetingLevel = ((RetroMetricRealmProxyInterface) object).realmGet$minimumSheetingLevel();
                if (realmGet$minimumSheetingLevel != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.minimumSheetingLevelIndex, rowIndex, realmGet$minimumSheetingLevel);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.minimumSheetingLevelIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged RetroMetric holding the current values of a managed one. It returns null
     * past maxDepth or for a null input. The cache maps each managed object to its copy and the
     * smallest depth at which it was reached.
     */
    public static RetroMetric createDetachedCopy(RetroMetric realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // The depth test comes first, so an object beyond maxDepth gets null even when a copy of
        // it is cached.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RetroMetric unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RetroMetric)cachedObject.object;
            } else {
                unmanagedObject = (RetroMetric)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A first visit creates the plain object and caches it with currentDepth as its
            // minimum depth, before the fields are copied.
            unmanagedObject = new RetroMetric();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        }
        ((RetroMetricRealmProxyInterface) unmanagedObject).realmSet$metricId(((RetroMetricRealmProxyInterface) realmObject).realmGet$metricId());
        ((RetroMetricRealmProxyInterface) unmanagedObject).realmSet$retroRuleId(((RetroMetricRealmProxyInterface) realmObject).realmGet$retroRuleId());
        ((RetroMetricRealmProxyInterface) unmanagedObject).realmSet$retroColorId(((RetroMetricRealmProxyInterface) realmObject).realmGet$retroColorId());
        ((RetroMetricRealmProxyInterface) unmanagedObject).realmSet$retroColorName(((RetroMetricRealmProxyInterface) realmObject).realmGet$retroColorName());
        ((RetroMetricRealmProxyInterface) unmanagedObject).realmSet$environmentId(((RetroMetricRealmProxyInterface) realmObject).realmGet$environmentId());
        ((RetroMetricRealmProxyInterface) unmanagedObject).realmSet$minimuimReading(((RetroMetricRealmProxyInterface) realmObject).realmGet$minimuimReading());
        ((RetroMetricRealmProxyInterface) unmanagedObject).realmSet$minimumSheetingLevel(((RetroMetricRealmProxyInterface) realmObject).realmGet$minimumSheetingLevel());
        // Returns either the new copy or the cached one just refilled from the managed row.
        return unmanagedObject;
    }

    /**
     * Overwrites the six non-key fields of the managed row with the source's values, nulls
     * included. metricId is left unchanged, since copyOrUpdate found this row by the source's key.
     */
    static RetroMetric update(Realm realm, RetroMetric realmObject, RetroMetric newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RetroMetricRealmProxyInterface) realmObject).realmSet$retroRuleId(((RetroMetricRealmProxyInterface) newObject).realmGet$retroRuleId());
        ((RetroMetricRealmProxyInterface) realmObject).realmSet$retroColorId(((RetroMetricRealmProxyInterface) newObject).realmGet$retroColorId());
        ((RetroMetricRealmProxyInterface) realmObject).realmSet$retroColorName(((RetroMetricRealmProxyInterface) newObject).realmGet$retroColorName());
        ((RetroMetricRealmProxyInterface) realmObject).realmSet$environmentId(((RetroMetricRealmProxyInterface) newObject).realmGet$environmentId());
        ((RetroMetricRealmProxyInterface) realmObject).realmSet$minimuimReading(((RetroMetricRealmProxyInterface) newObject).realmGet$minimuimReading());
        ((RetroMetricRealmProxyInterface) realmObject).realmSet$minimumSheetingLevel(((RetroMetricRealmProxyInterface) newObject).realmGet$minimumSheetingLevel());
        // Returns the same managed object it was given.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object returns a fixed marker without touching its row. Otherwise the fields
        // are listed in declaration order as {name:value}, with null written as the text null, for
        // example RetroMetric = [{metricId:m1},{retroRuleId:null},...].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RetroMetric = [");
        stringBuilder.append("{metricId:");
        // Each getter runs twice, once for the null test and once for the value, and each run goes
        // through checkIfValid.
        stringBuilder.append(realmGet$metricId() != null ? realmGet$metricId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retroRuleId:");
        stringBuilder.append(realmGet$retroRuleId() != null ? realmGet$retroRuleId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retroColorId:");
        stringBuilder.append(realmGet$retroColorId() != null ? realmGet$retroColorId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retroColorName:");
        stringBuilder.append(realmGet$retroColorName() != null ? realmGet$retroColorName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{environmentId:");
        stringBuilder.append(realmGet$environmentId() != null ? realmGet$environmentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minimuimReading:");
        stringBuilder.append(realmGet$minimuimReading() != null ? realmGet$minimuimReading() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minimumSheetingLevel:");
        stringBuilder.append(realmGet$minimumSheetingLevel() != null ? realmGet$minimumSheetingLevel() : "null");
        stringBuilder.append("}");
        // Closes the list after the last field; no comma follows minimumSheetingLevel.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state that the copy and JSON paths use to attach a Realm and row to a new
     * proxy.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the row's identity, not its field values: the Realm path, then the table name,
        // then the row index, each combined as 31 times the running result plus the part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // The seed is 17, and a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded to 32 bits by XOR of its two halves. For example, index 5
        // gives 5 ^ 0 = 5, and an index at or above 2^32 mixes its upper half in.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they share the Realm path, table name and row index. These
        // are the same inputs hashCode uses, so equal objects hash alike, and field values are
        // never compared.
        if (this == o) return true;
        // The getClass comparison rejects plain RetroMetric instances and other classes, even when
        // they hold the same values.
        if (o == null || getClass() != o.getClass()) return false;

        RetroMetricRealmProxy aRetroMetric = (RetroMetricRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRetroMetric.proxyState.getRealm$realm().getPath();
        // Null-aware comparison, under which two null paths count as equal and a single null does
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRetroMetric.proxyState.getRow$realm().getTable().getName();
        // The table names are compared the same null-aware way as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index check comes last. Only when path, table and index all match does the
        // method return true.
        if (proxyState.getRow$realm().getIndex() != aRetroMetric.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
