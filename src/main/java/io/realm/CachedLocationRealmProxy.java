/*
 * Maps the CachedLocation model onto a database table of twelve nullable string columns through
 * Realm's internal Table and row API. A column-info object resolves each field name to a column
 * index once; each proxy then reads and writes its bound row through ProxyState and checks that
 * the owning Realm is still usable before every access. Static helpers create the table, check an
 * existing file's schema against the twelve expected columns, build managed objects from a
 * JSONObject or a streamed JsonReader, copy unmanaged objects in, insert rows directly through
 * native table calls, and make detached copies. Equality and hashing use Realm path, table name
 * and row index, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.valsatia.signatlas.model.CachedLocation;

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
 * Subclasses CachedLocation so a managed object can be passed wherever the model type is expected,
 * while every field accessor is overridden to read and write the table row instead of Java fields.
 * Implementing RealmObjectProxy exposes the ProxyState that the static helpers below inspect to
 * learn which Realm, if any, owns an object.
 */
public class CachedLocationRealmProxy extends CachedLocation
    implements RealmObjectProxy, CachedLocationRealmProxyInterface {

    /**
     * Holds the resolved column index of each of the twelve fields for one table, so accessors
     * index the row directly instead of looking columns up by name on every call. All indices are
     * final and set once in the constructor.
     */
    static final class CachedLocationColumnInfo extends ColumnInfo {

        /**
         * Each index is a column position inside the table passed to the constructor; a proxy must
         * only be given column info built for its own table, or every read and write lands in the
         * wrong column.
         */
        public final long orgIdIndex;
        public final long locationIdIndex;
        public final long productIdIndex;
        public final long streetIndex;
        public final long street2Index;
        public final long labelIndex;
        public final long codeIndex;
        public final long mediaIdIndex;
        public final long cornerIndex;
        public final long directionIndex;
        public final long latIndex;
        public final long lngIndex;

        /**
         * Resolves all twelve field names against the table in FIELD_NAMES order. The path and the
         * class name are handed to getValidColumnIndex together with each field name, so a lookup
         * problem is reported against this file and field.
         */
        CachedLocationColumnInfo(String path, Table table) {
            // Sized for the twelve entries added below; each put mirrors the index field assigned
            // just before it, so the map and the fields always agree.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(12);

            this.orgIdIndex = getValidColumnIndex(path, table, "CachedLocation", "orgId");
            indicesMap.put("orgId", this.orgIdIndex);

            this.locationIdIndex = getValidColumnIndex(path, table, "CachedLocation", "locationId");
            indicesMap.put("locationId", this.locationIdIndex);

            this.productIdIndex = getValidColumnIndex(path, table, "CachedLocation", "productId");
            indicesMap.put("productId", this.productIdIndex);

            this.streetIndex = getValidColumnIndex(path, table, "CachedLocation", "street");
            indicesMap.put("street", this.streetIndex);

            this.street2Index = getValidColumnIndex(path, table, "CachedLocation", "street2");
            indicesMap.put("street2", this.street2Index);

            this.labelIndex = getValidColumnIndex(path, table, "CachedLocation", "label");
            indicesMap.put("label", this.labelIndex);

            this.codeIndex = getValidColumnIndex(path, table, "CachedLocation", "code");
            indicesMap.put("code", this.codeIndex);

            this.mediaIdIndex = getValidColumnIndex(path, table, "CachedLocation", "mediaId");
            indicesMap.put("mediaId", this.mediaIdIndex);

            this.cornerIndex = getValidColumnIndex(path, table, "CachedLocation", "corner");
            indicesMap.put("corner", this.cornerIndex);

            this.directionIndex = getValidColumnIndex(path, table, "CachedLocation", "direction");
            indicesMap.put("direction", this.directionIndex);

            this.latIndex = getValidColumnIndex(path, table, "CachedLocation", "lat");
            indicesMap.put("lat", this.latIndex);

            this.lngIndex = getValidColumnIndex(path, table, "CachedLocation", "lng");
            indicesMap.put("lng", this.lngIndex);

            // Publishes the name-to-index map through the ColumnInfo base class; it runs last so
            // the map already holds all twelve entries when it becomes visible.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Shared index table for this model, cast from the generic ColumnInfo in the constructor; it
     * is read-only here and never replaced.
     */
    private final CachedLocationColumnInfo columnInfo;
    /**
     * Carries the Realm and the row this proxy is bound to; every getter and setter goes through
     * it, so both must be set before the first field access.
     */
    private final ProxyState proxyState;
    /**
     * Field names in declaration order, the same order in which initTable adds columns and
     * CachedLocationColumnInfo resolves them.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("orgId");
        fieldNames.add("locationId");
        fieldNames.add("productId");
        fieldNames.add("street");
        fieldNames.add("street2");
        fieldNames.add("label");
        fieldNames.add("code");
        fieldNames.add("mediaId");
        fieldNames.add("corner");
        fieldNames.add("direction");
        fieldNames.add("lat");
        fieldNames.add("lng");
        // The temporary list is wrapped and no longer referenced, so callers of getFieldNames
        // receive a list they cannot change and that nothing else changes.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast throws ClassCastException if handed column info for another model. ProxyState is
     * created with this proxy as its owner, but no Realm or row is given here, so accessors rely
     * on them being attached afterwards.
     */
    CachedLocationRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (CachedLocationColumnInfo) columnInfo;
        this.proxyState = new ProxyState<CachedLocation>(CachedLocation.class, this);
    }

    /**
     * Checks the Realm first and only then reads the cell at the cached orgId index; a cell
     * holding null comes back as a Java null.
     */
    @Override
    public String realmGet$orgId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.orgIdIndex);
    }

    /**
     * A null argument is written with setNull rather than setString; initTable creates every
     * column as nullable, and validateTable rejects files where one is not, so null is always
     * storable here.
     */
    @Override
    public void realmSet$orgId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.orgIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.orgIdIndex, value);
    }

    /**
     * Follows the same check-then-read order as the orgId getter, using locationIdIndex; no
     * caching happens in the proxy, so each call reads the row afresh.
     */
    @Override
    public String realmGet$locationId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.locationIdIndex);
    }

    /**
     * A null value clears the cell and returns early; any other string, including an empty one, is
     * stored as given.
     */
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
     * Reads productIdIndex from the bound row after the Realm check; the value is not trimmed or
     * parsed.
     */
    @Override
    public String realmGet$productId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.productIdIndex);
    }

    @Override
    public void realmSet$productId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productIdIndex, value);
    }

    /**
     * Reads the street cell; street and street2 are separate columns with separate indices, so
     * writing one never touches the other.
     */
    @Override
    public String realmGet$street() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.streetIndex);
    }

    @Override
    public void realmSet$street(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.streetIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.streetIndex, value);
    }

    @Override
    public String realmGet$street2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.street2Index);
    }

    /**
     * Writes the second street column; null clears it through setNull, any other value replaces
     * the stored text.
     */
    @Override
    public void realmSet$street2(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.street2Index);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.street2Index, value);
    }

    @Override
    public String realmGet$label() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.labelIndex);
    }

    @Override
    public void realmSet$label(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.labelIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.labelIndex, value);
    }

    /**
     * Reads the code cell as plain text; no format is enforced by this proxy.
     */
    @Override
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    @Override
    public void realmSet$code(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codeIndex, value);
    }

    /**
     * Reads the mediaId cell; the value is a string like every other field here, not a link to
     * another object.
     */
    @Override
    public String realmGet$mediaId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mediaIdIndex);
    }

    @Override
    public void realmSet$mediaId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mediaIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mediaIdIndex, value);
    }

    @Override
    public String realmGet$corner() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cornerIndex);
    }

    /**
     * Writes the corner column; the value is stored as-is with no check against a set of allowed
     * values.
     */
    @Override
    public void realmSet$corner(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cornerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cornerIndex, value);
    }

    /**
     * Reads the direction cell as text; nothing here restricts which strings it may hold.
     */
    @Override
    public String realmGet$direction() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.directionIndex);
    }

    @Override
    public void realmSet$direction(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.directionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.directionIndex, value);
    }

    /**
     * Coordinates are kept as text; nothing here parses them, so two spellings of one number such
     * as 12.5 and 12.50 are stored exactly as given and stay distinct.
     */
    @Override
    public String realmGet$lat() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.latIndex);
    }

    /**
     * Stores latitude text unchanged; a null argument clears the cell instead of writing any
     * placeholder number.
     */
    @Override
    public void realmSet$lat(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.latIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.latIndex, value);
    }

    /**
     * Reads the longitude text; callers that need a number must parse it themselves.
     */
    @Override
    public String realmGet$lng() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lngIndex);
    }

    @Override
    public void realmSet$lng(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lngIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lngIndex, value);
    }

    /**
     * Creates the table only when it is absent, adding the twelve STRING columns in FIELD_NAMES
     * order; an existing table is returned untouched, so a mismatched layout is only detected
     * later by validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        // The table name is the model name with a class_ prefix, the same literal that
        // getTableName and validateTable use.
        if (!transaction.hasTable("class_CachedLocation")) {
            Table table = transaction.getTable("class_CachedLocation");
            // The third argument makes the column nullable, which validateTable later requires for
            // each of the twelve fields.
            table.addColumn(RealmFieldType.STRING, "orgId", true);
            table.addColumn(RealmFieldType.STRING, "locationId", true);
            table.addColumn(RealmFieldType.STRING, "productId", true);
            table.addColumn(RealmFieldType.STRING, "street", true);
            table.addColumn(RealmFieldType.STRING, "street2", true);
            table.addColumn(RealmFieldType.STRING, "label", true);
            table.addColumn(RealmFieldType.STRING, "code", true);
            table.addColumn(RealmFieldType.STRING, "mediaId", true);
            table.addColumn(RealmFieldType.STRING, "corner", true);
            table.addColumn(RealmFieldType.STRING, "direction", true);
            table.addColumn(RealmFieldType.STRING, "lat", true);
            table.addColumn(RealmFieldType.STRING, "lng", true);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned without inspecting its columns.
        return transaction.getTable("class_CachedLocation");
    }

    /**
     * Checks, in order, that the table exists, that it has exactly twelve columns, and then for
     * each field that it is present, of type STRING and nullable. The first failure throws
     * RealmMigrationNeededException naming the file path; on success the resolved column info is
     * returned for the proxies to use.
     */
    public static CachedLocationColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_CachedLocation")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The CachedLocation class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_CachedLocation");
        // The count must match exactly: a table holding all twelve expected columns plus one
        // extra, thirteen in total, fails here before any field is looked at.
        final long columnCount = 12;
        if (table.getColumnCount() != columnCount) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected " + columnCount + " but was " + table.getColumnCount());
        }
        // Collects name-to-type pairs for every column so each field check below is a map lookup
        // rather than a scan of the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need the resolved
        // column indices it holds.
        final CachedLocationColumnInfo columnInfo = new CachedLocationColumnInfo(transaction.getPath(), table);

        // The field must exist by name; presence is checked first so the type lookup below never
        // reads a missing key.
        if (!columnTypes.containsKey("orgId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'orgId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A column with the right name but any type other than STRING is rejected.
        if (columnTypes.get("orgId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'orgId' in existing Realm file.");
        }
        // Nullability is tested by the index resolved in columnInfo; a non-nullable column fails
        // because the model lets every field be null.
        if (!table.isColumnNullable(columnInfo.orgIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'orgId' is required. Either set @Required to field 'orgId' or migrate using RealmObjectSchema.setNullable().");
        }

        // Each remaining field repeats the presence, type and nullability checks in that order, so
        // when several fields are wrong the first one in FIELD_NAMES order determines the
        // exception.
        if (!columnTypes.containsKey("locationId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'locationId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("locationId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'locationId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.locationIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'locationId' is required. Either set @Required to field 'locationId' or migrate using RealmObjectSchema.setNullable().");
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

        if (!columnTypes.containsKey("street")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'street' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("street") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'street' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.streetIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'street' is required. Either set @Required to field 'street' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("street2")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'street2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("street2") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'street2' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.street2Index)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'street2' is required. Either set @Required to field 'street2' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("label")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'label' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("label") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'label' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.labelIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'label' is required. Either set @Required to field 'label' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("code")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'code' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.codeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'code' is required. Either set @Required to field 'code' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("mediaId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'mediaId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mediaId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'mediaId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.mediaIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'mediaId' is required. Either set @Required to field 'mediaId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("corner")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'corner' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("corner") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'corner' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cornerIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'corner' is required. Either set @Required to field 'corner' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("direction")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'direction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("direction") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'direction' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.directionIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'direction' is required. Either set @Required to field 'direction' or migrate using RealmObjectSchema.setNullable().");
        }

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

        // Returned only after all twelve fields pass; this object supplies the indices every proxy
        // accessor uses.
        return columnInfo;
    }

    /**
     * Must stay identical to the literal used by initTable and validateTable, or lookups by name
     * would miss the table.
     */
    public static String getTableName() {
        return "class_CachedLocation";
    }

    /**
     * Returns the shared unmodifiable list; callers cannot add or remove names through it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Always starts by creating a new managed object, then copies only the keys present in the
     * JSON. An absent key leaves the new row's value as created; a key holding JSON null writes
     * null. For example, an object with street set to Main and lat set to null writes street as
     * Main and lat as null and leaves the other ten fields alone.
     */
    public static CachedLocation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The managed row is created before any key is read, so the setters below have a row to
        // write into.
        CachedLocation obj = realm.createObject(CachedLocation.class);
        // has separates an absent key from one holding JSON null; isNull then decides between
        // clearing the field and reading its string.
        if (json.has("orgId")) {
            if (json.isNull("orgId")) {
                ((CachedLocationRealmProxyInterface) obj).realmSet$orgId(null);
            } else {
                ((CachedLocationRealmProxyInterface) obj).realmSet$orgId(json.getString("orgId"));
            }
        }
        if (json.has("locationId")) {
            if (json.isNull("locationId")) {
                ((CachedLocationRealmProxyInterface) obj).realmSet$locationId(null);
            } else {
                ((CachedLocationRealmProxyInterface) obj).realmSet$locationId(json.getString("locationId"));
            }
        }
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                ((CachedLocationRealmProxyInterface) obj).realmSet$productId(null);
            } else {
                ((CachedLocationRealmProxyInterface) obj).realmSet$productId(json.getString("productId"));
            }
        }
        if (json.has("street")) {
            if (json.isNull("street")) {
                ((CachedLocationRealmProxyInterface) obj).realmSet$street(null);
            } else {
                ((CachedLocationRealmProxyInterface) obj).realmSet$street(json.getString("street"));
            }
        }
        if (json.has("street2")) {
            if (json.isNull("street2")) {
                ((CachedLocationRealmProxyInterface) obj).realmSet$street2(null);
            } else {
                ((CachedLocationRealmProxyInterface) obj).realmSet$street2(json.getString("street2"));
            }
        }
        if (json.has("label")) {
            if (json.isNull("label")) {
                ((CachedLocationRealmProxyInterface) obj).realmSet$label(null);
            } else {
                ((CachedLocationRealmProxyInterface) obj).realmSet$label(json.getString("label"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                ((CachedLocationRealmProxyInterface) obj).realmSet$code(null);
            } else {
                ((CachedLocationRealmProxyInterface) obj).realmSet$code(json.getString("code"));
            }
        }
        if (json.has("mediaId")) {
            if (json.isNull("mediaId")) {
                ((CachedLocationRealmProxyInterface) obj).realmSet$mediaId(null);
            } else {
                ((CachedLocationRealmProxyInterface) obj).realmSet$mediaId(json.getString("mediaId"));
            }
        }
        if (json.has("corner")) {
            if (json.isNull("corner")) {
                ((CachedLocationRealmProxyInterface) obj).realmSet$corner(null);
            } else {
                ((CachedLocationRealmProxyInterface) obj).realmSet$corner(json.getString("corner"));
            }
        }
        if (json.has("direction")) {
            if (json.isNull("direction")) {
                ((CachedLocationRealmProxyInterface) obj).realmSet$direction(null);
            } else {
                ((CachedLocationRealmProxyInterface) obj).realmSet$direction(json.getString("direction"));
            }
        }
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                ((CachedLocationRealmProxyInterface) obj).realmSet$lat(null);
            } else {
                ((CachedLocationRealmProxyInterface) obj).realmSet$lat(json.getString("lat"));
            }
        }
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                ((CachedLocationRealmProxyInterface) obj).realmSet$lng(null);
            } else {
                ((CachedLocationRealmProxyInterface) obj).realmSet$lng(json.getString("lng"));
            }
        }
        // The returned object is the managed proxy created above, not a copy.
        return obj;
    }

    /**
     * Reads exactly one JSON object from the stream into a new managed object. Recognised keys are
     * applied in the order they appear, so a key repeated in the stream ends with its last value;
     * unrecognised keys are skipped whole. Values go through nextString, which also accepts
     * numbers in their string form.
     */
    public static CachedLocation createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CachedLocation obj = realm.createObject(CachedLocation.class);
        // Consumes the opening brace; the reader must be positioned at the start of an object,
        // otherwise it throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("orgId")) {
                // A JSON null has to be consumed with skipValue before the field is cleared;
                // leaving it unread would make the next nextName call fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedLocationRealmProxyInterface) obj).realmSet$orgId(null);
                } else {
                    ((CachedLocationRealmProxyInterface) obj).realmSet$orgId(reader.nextString());
                }
            } else if (name.equals("locationId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedLocationRealmProxyInterface) obj).realmSet$locationId(null);
                } else {
                    ((CachedLocationRealmProxyInterface) obj).realmSet$locationId(reader.nextString());
                }
            } else if (name.equals("productId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedLocationRealmProxyInterface) obj).realmSet$productId(null);
                } else {
                    ((CachedLocationRealmProxyInterface) obj).realmSet$productId(reader.nextString());
                }
            } else if (name.equals("street")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedLocationRealmProxyInterface) obj).realmSet$street(null);
                } else {
                    ((CachedLocationRealmProxyInterface) obj).realmSet$street(reader.nextString());
                }
            } else if (name.equals("street2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedLocationRealmProxyInterface) obj).realmSet$street2(null);
                } else {
                    ((CachedLocationRealmProxyInterface) obj).realmSet$street2(reader.nextString());
                }
            } else if (name.equals("label")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedLocationRealmProxyInterface) obj).realmSet$label(null);
                } else {
                    ((CachedLocationRealmProxyInterface) obj).realmSet$label(reader.nextString());
                }
            } else if (name.equals("code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedLocationRealmProxyInterface) obj).realmSet$code(null);
                } else {
                    ((CachedLocationRealmProxyInterface) obj).realmSet$code(reader.nextString());
                }
            } else if (name.equals("mediaId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedLocationRealmProxyInterface) obj).realmSet$mediaId(null);
                } else {
                    ((CachedLocationRealmProxyInterface) obj).realmSet$mediaId(reader.nextString());
                }
            } else if (name.equals("corner")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedLocationRealmProxyInterface) obj).realmSet$corner(null);
                } else {
                    ((CachedLocationRealmProxyInterface) obj).realmSet$corner(reader.nextString());
                }
            } else if (name.equals("direction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedLocationRealmProxyInterface) obj).realmSet$direction(null);
                } else {
                    ((CachedLocationRealmProxyInterface) obj).realmSet$direction(reader.nextString());
                }
            } else if (name.equals("lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedLocationRealmProxyInterface) obj).realmSet$lat(null);
                } else {
                    ((CachedLocationRealmProxyInterface) obj).realmSet$lat(reader.nextString());
                }
            } else if (name.equals("lng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CachedLocationRealmProxyInterface) obj).realmSet$lng(null);
                } else {
                    ((CachedLocationRealmProxyInterface) obj).realmSet$lng(reader.nextString());
                }
            } else {
                // skipValue consumes the whole value of an unknown key, including nested arrays or
                // objects, so parsing continues at the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for whatever the
        // caller reads next.
        reader.endObject();
        return obj;
    }

    /**
     * Chooses among three outcomes in order: an object managed by a Realm on another thread is
     * rejected, an object already managed by a Realm with the same path is returned unchanged, and
     * anything else is copied, reusing a copy already recorded in the cache for this operation.
     */
    public static CachedLocation copyOrUpdate(Realm realm, CachedLocation object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies with an attached Realm are compared by thread; an unmanaged CachedLocation
        // skips both checks and goes straight to the cache lookup and copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same-path objects are returned as they are, so passing in an object already stored in
        // this file never creates a duplicate row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to managed copies made during the current operation, so
        // copying the same source twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CachedLocation) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and copies all twelve fields from the source through the accessor
     * interface. The update flag is passed in but not consulted here; a row is created on every
     * call that misses the cache.
     */
    public static CachedLocation copy(Realm realm, CachedLocation newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CachedLocation) cachedRealmObject;
        } else {
            CachedLocation realmObject = realm.createObject(CachedLocation.class);
            // The mapping is recorded before the fields are copied, so any lookup of the same
            // source during the rest of the operation finds this copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((CachedLocationRealmProxyInterface) realmObject).realmSet$orgId(((CachedLocationRealmProxyInterface) newObject).realmGet$orgId());
            ((CachedLocationRealmProxyInterface) realmObject).realmSet$locationId(((CachedLocationRealmProxyInterface) newObject).realmGet$locationId());
            ((CachedLocationRealmProxyInterface) realmObject).realmSet$productId(((CachedLocationRealmProxyInterface) newObject).realmGet$productId());
            ((CachedLocationRealmProxyInterface) realmObject).realmSet$street(((CachedLocationRealmProxyInterface) newObject).realmGet$street());
            ((CachedLocationRealmProxyInterface) realmObject).realmSet$street2(((CachedLocationRealmProxyInterface) newObject).realmGet$street2());
            ((CachedLocationRealmProxyInterface) realmObject).realmSet$label(((CachedLocationRealmProxyInterface) newObject).realmGet$label());
            ((CachedLocationRealmProxyInterface) realmObject).realmSet$code(((CachedLocationRealmProxyInterface) newObject).realmGet$code());
            ((CachedLocationRealmProxyInterface) realmObject).realmSet$mediaId(((CachedLocationRealmProxyInterface) newObject).realmGet$mediaId());
            ((CachedLocationRealmProxyInterface) realmObject).realmSet$corner(((CachedLocationRealmProxyInterface) newObject).realmGet$corner());
            ((CachedLocationRealmProxyInterface) realmObject).realmSet$direction(((CachedLocationRealmProxyInterface) newObject).realmGet$direction());
            ((CachedLocationRealmProxyInterface) realmObject).realmSet$lat(((CachedLocationRealmProxyInterface) newObject).realmGet$lat());
            ((CachedLocationRealmProxyInterface) realmObject).realmSet$lng(((CachedLocationRealmProxyInterface) newObject).realmGet$lng());
            return realmObject;
        }
    }

    /**
     * Writes one object straight into the table through native calls, without creating a proxy. A
     * new empty row is added, its index is recorded in the cache, and only non-null fields are
     * written; null fields keep whatever the new row holds. The row index is returned.
     */
    public static long insert(Realm realm, CachedLocation object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CachedLocation.class);
        // The static native setters take this raw table pointer instead of the Table object.
        long tableNativePtr = table.getNativeTablePointer();
        // Column indices come from the Realm's schema, the same info the proxies use, so native
        // writes hit the same columns as the accessors.
        CachedLocationColumnInfo columnInfo = (CachedLocationColumnInfo) realm.schema.getColumnInfo(CachedLocation.class);
        // The value returned here is used as the row index for every write below and as the cache
        // entry.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before the fields are written, so the cache knows the object's row from the
        // moment the row exists.
        cache.put(object, rowIndex);
        String realmGet$orgId = ((CachedLocationRealmProxyInterface) object).realmGet$orgId();
        // Null values are skipped rather than written, leaving the cell as the new empty row
        // created it.
        if (realmGet$orgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
        }
        String realmGet$locationId = ((CachedLocationRealmProxyInterface) object).realmGet$locationId();
        if (realmGet$locationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIdIndex, rowIndex, realmGet$locationId);
        }
        String realmGet$productId = ((CachedLocationRealmProxyInterface) object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId);
        }
        String realmGet$street = ((CachedLocationRealmProxyInterface) object).realmGet$street();
        if (realmGet$street != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streetIndex, rowIndex, realmGet$street);
        }
        String realmGet$street2 = ((CachedLocationRealmProxyInterface) object).realmGet$street2();
        if (realmGet$street2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.street2Index, rowIndex, realmGet$street2);
        }
        String realmGet$label = ((CachedLocationRealmProxyInterface) object).realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label);
        }
        String realmGet$code = ((CachedLocationRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code);
        }
        String realmGet$mediaId = ((CachedLocationRealmProxyInterface) object).realmGet$mediaId();
        if (realmGet$mediaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaIdIndex, rowIndex, realmGet$mediaId);
        }
        String realmGet$corner = ((CachedLocationRealmProxyInterface) object).realmGet$corner();
        if (realmGet$corner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cornerIndex, rowIndex, realmGet$corner);
        }
        String realmGet$direction = ((CachedLocationRealmProxyInterface) object).realmGet$direction();
        if (realmGet$direction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.directionIndex, rowIndex, realmGet$direction);
        }
        String realmGet$lat = ((CachedLocationRealmProxyInterface) object).realmGet$lat();
        if (realmGet$lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latIndex, rowIndex, realmGet$lat);
        }
        String realmGet$lng = ((CachedLocationRealmProxyInterface) object).realmGet$lng();
        if (realmGet$lng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lngIndex, rowIndex, realmGet$lng);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, pointer and column info are looked up once, then each object
     * not already in the cache gets its own new row with its non-null fields written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CachedLocation.class);
        long tableNativePtr = table.getNativeTablePointer();
        CachedLocationColumnInfo columnInfo = (CachedLocationColumnInfo) realm.schema.getColumnInfo(CachedLocation.class);
        // Declared outside the loop and reassigned per element; it is cast from RealmModel, so a
        // non-CachedLocation element throws ClassCastException.
        CachedLocation object = null;
        while (objects.hasNext()) {
            object = (CachedLocation) objects.next();
            // An object already in the cache, whether repeated in the iterator or inserted earlier
            // with the same cache, is skipped, so each distinct object gets at most one row.
            if(!cache.containsKey(object)) {
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$orgId = ((CachedLocationRealmProxyInterface) object).realmGet$orgId();
                if (realmGet$orgId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
                }
                String realmGet$locationId = ((CachedLocationRealmProxyInterface) object).realmGet$locationId();
                if (realmGet$locationId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationIdIndex, rowIndex, realmGet$locationId);
                }
                String realmGet$productId = ((CachedLocationRealmProxyInterface) object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId);
                }
                String realmGet$street = ((CachedLocationRealmProxyInterface) object).realmGet$street();
                if (realmGet$street != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streetIndex, rowIndex, realmGet$street);
                }
                String realmGet$street2 = ((CachedLocationRealmProxyInterface) object).realmGet$street2();
                if (realmGet$street2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.street2Index, rowIndex, realmGet$street2);
                }
                String realmGet$label = ((CachedLocationRealmProxyInterface) object).realmGet$label();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label);
                }
                String realmGet$code = ((CachedLocationRealmProxyInterface) object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code);
                }
                String realmGet$mediaId = ((CachedLocationRealmProxyInterface) object).realmGet$mediaId();
                if (realmGet$mediaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediaIdIndex, rowIndex, realmGet$mediaId);
                }
                String realmGet$corner = ((CachedLocationRealmProxyInterface) object).realmGet$corner();
                if (realmGet$corner != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cornerIndex, rowIndex, realmGet$corner);
                }
                String realmGet$direction = ((CachedLocationRealmProxyInterface) object).realmGet$direction();
                if (realmGet$direction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.directionIndex, rowIndex, realmGet$direction);
                }
                String realmGet$lat = ((CachedLocationRealmProxyInterface) object).realmGet$lat();
                if (realmGet$lat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latIndex, rowIndex, realmGet$lat);
                }
                String realmGet$lng = ((CachedLocationRealmProxyInterface) object).realmGet$lng();
                if (realmGet$lng != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lngIndex, rowIndex, realmGet$lng);
                }
            }
        }
    }

    /**
     * Adds a new row for the object like insert, but every field is set: a null value is written
     * with nativeSetNull, so all twelve cells are explicitly assigned. The new row's index is
     * returned and recorded in the cache.
     */
    public static long insertOrUpdate(Realm realm, CachedLocation object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CachedLocation.class);
        long tableNativePtr = table.getNativeTablePointer();
        CachedLocationColumnInfo columnInfo = (CachedLocationColumnInfo) realm.schema.getColumnInfo(CachedLocation.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$orgId = ((CachedLocationRealmProxyInterface) object).realmGet$orgId();
        if (realmGet$orgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
        } else {
            // The explicit null write is what separates this path from insert, which leaves null
            // fields untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.orgIdIndex, rowIndex);
        }
        String realmGet$locationId = ((CachedLocationRealmProxyInterface) object).realmGet$locationId();
        if (realmGet$locationId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.locationIdIndex, rowIndex, realmGet$locationId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.locationIdIndex, rowIndex);
        }
        String realmGet$productId = ((CachedLocationRealmProxyInterface) object).realmGet$productId();
        if (realmGet$productId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex);
        }
        String realmGet$street = ((CachedLocationRealmProxyInterface) object).realmGet$street();
        if (realmGet$street != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.streetIndex, rowIndex, realmGet$street);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.streetIndex, rowIndex);
        }
        String realmGet$street2 = ((CachedLocationRealmProxyInterface) object).realmGet$street2();
        if (realmGet$street2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.street2Index, rowIndex, realmGet$street2);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.street2Index, rowIndex);
        }
        String realmGet$label = ((CachedLocationRealmProxyInterface) object).realmGet$label();
        if (realmGet$label != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex);
        }
        String realmGet$code = ((CachedLocationRealmProxyInterface) object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex);
        }
        String realmGet$mediaId = ((CachedLocationRealmProxyInterface) object).realmGet$mediaId();
        if (realmGet$mediaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaIdIndex, rowIndex, realmGet$mediaId);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mediaIdIndex, rowIndex);
        }
        String realmGet$corner = ((CachedLocationRealmProxyInterface) object).realmGet$corner();
        if (realmGet$corner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cornerIndex, rowIndex, realmGet$corner);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cornerIndex, rowIndex);
        }
        String realmGet$direction = ((CachedLocationRealmProxyInterface) object).realmGet$direction();
        if (realmGet$direction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.directionIndex, rowIndex, realmGet$direction);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.directionIndex, rowIndex);
        }
        String realmGet$lat = ((CachedLocationRealmProxyInterface) object).realmGet$lat();
        if (realmGet$lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latIndex, rowIndex, realmGet$lat);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latIndex, rowIndex);
        }
        String realmGet$lng = ((CachedLocationRealmProxyInterface) object).realmGet$lng();
        if (realmGet$lng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lngIndex, rowIndex, realmGet$lng);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lngIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: shared lookups happen once, objects already in the cache are
     * skipped, and each remaining object gets a new row with all twelve cells assigned, nulls
     * included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CachedLocation.class);
        long tableNativePtr = table.getNativeTablePointer();
        CachedLocationColumnInfo columnInfo = (CachedLocationColumnInfo) realm.schema.getColumnInfo(CachedLocation.class);
        CachedLocation object = null;
        while (objects.hasNext()) {
            object = (CachedLocation) objects.next();
            // The cache check keeps an object that appears twice in the iterator from getting a
            // second row.
            if(!cache.containsKey(object)) {
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$orgId = ((CachedLocationRealmProxyInterface) object).realmGet$orgId();
                if (realmGet$orgId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.orgIdIndex, rowIndex, realmGet$orgId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.orgIdIndex, rowIndex);
                }
                String realmGet$locationId = ((CachedLocationRealmProxyInterface) object).realmGet$locationId();
                if (realmGet$locationId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.locationIdIndex, rowIndex, realmGet$locationId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.locationIdIndex, rowIndex);
                }
                String realmGet$productId = ((CachedLocationRealmProxyInterface) object).realmGet$productId();
                if (realmGet$productId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productIdIndex, rowIndex, realmGet$productId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productIdIndex, rowIndex);
                }
                String realmGet$street = ((CachedLocationRealmProxyInterface) object).realmGet$street();
                if (realmGet$street != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.streetIndex, rowIndex, realmGet$street);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.streetIndex, rowIndex);
                }
                String realmGet$street2 = ((CachedLocationRealmProxyInterface) object).realmGet$street2();
                if (realmGet$street2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.street2Index, rowIndex, realmGet$street2);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.street2Index, rowIndex);
                }
                String realmGet$label = ((CachedLocationRealmProxyInterface) object).realmGet$label();
                if (realmGet$label != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex);
                }
                String realmGet$code = ((CachedLocationRealmProxyInterface) object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex);
                }
                String realmGet$mediaId = ((CachedLocationRealmProxyInterface) object).realmGet$mediaId();
                if (realmGet$mediaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mediaIdIndex, rowIndex, realmGet$mediaId);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mediaIdIndex, rowIndex);
                }
                String realmGet$corner = ((CachedLocationRealmProxyInterface) object).realmGet$corner();
                if (realmGet$corner != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cornerIndex, rowIndex, realmGet$corner);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cornerIndex, rowIndex);
                }
                String realmGet$direction = ((CachedLocationRealmProxyInterface) object).realmGet$direction();
                if (realmGet$direction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.directionIndex, rowIndex, realmGet$direction);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.directionIndex, rowIndex);
                }
                String realmGet$lat = ((CachedLocationRealmProxyInterface) object).realmGet$lat();
                if (realmGet$lat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.latIndex, rowIndex, realmGet$lat);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.latIndex, rowIndex);
                }
                String realmGet$lng = ((CachedLocationRealmProxyInterface) object).realmGet$lng();
                if (realmGet$lng != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lngIndex, rowIndex, realmGet$lng);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lngIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds a plain, unmanaged CachedLocation holding the current field values. It returns null
     * when the input is null or currentDepth is above maxDepth; for example, maxDepth 0 copies at
     * depth 0 and returns null at depth 1. The cache ties each source to one copy and the
     * shallowest depth at which it was filled.
     */
    public static CachedLocation createDetachedCopy(CachedLocation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A hit means this source was already copied earlier in the same detach operation.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CachedLocation unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached when the object is seen again at the same or a deeper level; for
                // example, cached at depth 1 and reached at depth 2, the earlier copy is returned
                // without refilling it.
                return (CachedLocation)cachedObject.object;
            } else {
                // Seen at a shallower depth than before, so the existing copy is refilled below
                // and its recorded depth lowered; references handed out earlier still point to
                // this same instance.
                unmanagedObject = (CachedLocation)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A first encounter creates a new plain model object and records it with the current
            // depth before its fields are filled.
            unmanagedObject = new CachedLocation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((CachedLocationRealmProxyInterface) unmanagedObject).realmSet$orgId(((CachedLocationRealmProxyInterface) realmObject).realmGet$orgId());
        ((CachedLocationRealmProxyInterface) unmanagedObject).realmSet$locationId(((CachedLocationRealmProxyInterface) realmObject).realmGet$locationId());
        ((CachedLocationRealmProxyInterface) unmanagedObject).realmSet$productId(((CachedLocationRealmProxyInterface) realmObject).realmGet$productId());
        ((CachedLocationRealmProxyInterface) unmanagedObject).realmSet$street(((CachedLocationRealmProxyInterface) realmObject).realmGet$street());
        ((CachedLocationRealmProxyInterface) unmanagedObject).realmSet$street2(((CachedLocationRealmProxyInterface) realmObject).realmGet$street2());
        ((CachedLocationRealmProxyInterface) unmanagedObject).realmSet$label(((CachedLocationRealmProxyInterface) realmObject).realmGet$label());
        ((CachedLocationRealmProxyInterface) unmanagedObject).realmSet$code(((CachedLocationRealmProxyInterface) realmObject).realmGet$code());
        ((CachedLocationRealmProxyInterface) unmanagedObject).realmSet$mediaId(((CachedLocationRealmProxyInterface) realmObject).realmGet$mediaId());
        ((CachedLocationRealmProxyInterface) unmanagedObject).realmSet$corner(((CachedLocationRealmProxyInterface) realmObject).realmGet$corner());
        ((CachedLocationRealmProxyInterface) unmanagedObject).realmSet$direction(((CachedLocationRealmProxyInterface) realmObject).realmGet$direction());
        ((CachedLocationRealmProxyInterface) unmanagedObject).realmSet$lat(((CachedLocationRealmProxyInterface) realmObject).realmGet$lat());
        ((CachedLocationRealmProxyInterface) unmanagedObject).realmSet$lng(((CachedLocationRealmProxyInterface) realmObject).realmGet$lng());
        // The returned object is detached from the Realm; later changes to the row do not reach
        // it.
        return unmanagedObject;
    }

    /**
     * Returns a fixed marker for an invalid object; otherwise lists all twelve fields, for example
     * CachedLocation = [{orgId:A},{locationId:null},...] with the remaining fields in the same
     * form. Each non-null field is read from the row twice, once for the test and once to append.
     */
    @Override
    public String toString() {
        // The validity check comes first because every getter below runs the Realm check and would
        // throw on an object whose Realm or row is no longer usable.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CachedLocation = [");
        stringBuilder.append("{orgId:");
        // Null fields are printed as the word null, so a field that actually holds that text looks
        // the same in the output.
        stringBuilder.append(realmGet$orgId() != null ? realmGet$orgId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{locationId:");
        stringBuilder.append(realmGet$locationId() != null ? realmGet$locationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(realmGet$productId() != null ? realmGet$productId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{street:");
        stringBuilder.append(realmGet$street() != null ? realmGet$street() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{street2:");
        stringBuilder.append(realmGet$street2() != null ? realmGet$street2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label:");
        stringBuilder.append(realmGet$label() != null ? realmGet$label() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediaId:");
        stringBuilder.append(realmGet$mediaId() != null ? realmGet$mediaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{corner:");
        stringBuilder.append(realmGet$corner() != null ? realmGet$corner() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{direction:");
        stringBuilder.append(realmGet$direction() != null ? realmGet$direction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lat:");
        stringBuilder.append(realmGet$lat() != null ? realmGet$lat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(realmGet$lng() != null ? realmGet$lng() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers, such as copyOrUpdate, access to this proxy's Realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row, not its contents: Realm path, table name and row
     * index combined with the usual 17 and 31 multipliers. Two proxies bound to the same row of
     * the same file hash alike even if created separately.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes zero instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; index 5 gives
        // 5, and index 2 to the power 32 gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share class, Realm path, table name and row index; these are
     * the three values hashCode uses, so equal objects always hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain unmanaged CachedLocation never equals a proxy
        // even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        CachedLocationRealmProxy aCachedLocation = (CachedLocationRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCachedLocation.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCachedLocation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows are compared only after path and table match, since the same index in another file
        // or table is a different row.
        if (proxyState.getRow$realm().getIndex() != aCachedLocation.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
