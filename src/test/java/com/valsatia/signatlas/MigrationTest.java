package com.valsatia.signatlas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valsatia.signatlas.model.CachedLocation;
import com.valsatia.signatlas.model.CachedSign;
import com.valsatia.signatlas.model.InspectionEvent;

import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 12: an app update opens the store an older version kept; Migration brings it to the current model. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MigrationTest.UpdatedApp.class)
public class MigrationTest {

  /** The app, launched only once the test has put the older version's store in place. */
  public static class UpdatedApp extends SmartSignApp {
    @Override
    public void onCreate() {
    }

    void launch() {
      super.onCreate();
    }
  }

  /** What each Migration step adds: class, then its fields (the last five classes are new in the steps). */
  private static final String[][] ADDED = {
      {"CachedSign", "retroColorsJson", "retroRuleId", "sheetingLevel", "lastEnvironmentId", "postTypeId",
          "postConditionId", "lat", "lng"},
      {"InspectionEvent", "retroEnvironmentId", "postTypeId", "postConditionId"},
      {"CachedLocation", "lat", "lng"},
      {"RetroEnvironment", "retroEnvironmentId", "environmentLabel"},
      {"RetroMetric", "metricId", "retroRuleId", "retroColorId", "retroColorName", "environmentId",
          "minimuimReading", "minimumSheetingLevel"},
      {"RetroRule", "retroRuleId", "orgId", "ruleName", "ruleDriver"},
      {"CachedPostCondition", "postConditionId", "postCondition"},
      {"CachedPostType", "postTypeId", "postType"}};

  private final UpdatedApp app = (UpdatedApp) RuntimeEnvironment.getApplication();

  @Test
  public void versionOneStoreGetsEveryStepAndKeepsItsRows() {
    Realm old = keep(1);
    create(old, CachedSign.class, ADDED[0]);
    create(old, InspectionEvent.class, ADDED[1]);
    create(old, CachedLocation.class, ADDED[2]);
    CachedSign sign = new CachedSign("PC-1", "Stop", "E28011600000000000001001", "7");
    sign.setSignId("1001");
    sign.setOrgId("10");
    old.copyToRealm(sign);
    CachedLocation location = new CachedLocation();
    location.setLocationId("55");
    location.setOrgId("10");
    location.setLabel("Main St");
    old.copyToRealm(location);
    InspectionEvent event = new InspectionEvent();
    event.setEventKey(3);
    event.setNotes("kept notes");
    old.copyToRealm(event);
    old.commitTransaction();
    old.close();

    app.launch();

    RealmSchema schema = Realm.getDefaultInstance().getSchema();
    for (String[] added : ADDED) {
      for (String field : Arrays.copyOfRange(added, 1, added.length)) {
        assertTrue(added[0] + "." + field, schema.contains(added[0]) && schema.get(added[0]).hasField(field));
      }
    }
    CachedSign kept = Utils.findSignById("1001");
    assertEquals("E28011600000000000001001", kept.getEpc());
    assertNull(kept.getRetroColorsJson());
    assertEquals("Main St", Utils.getLocations("10").get(0).getLabel());
    assertTrue(app.getEventSyncHandler().getInspectionEventsJson().contains("kept notes"));
  }

  @Test
  public void versionSevenStoreGetsOnlyTheLastStep() {
    // One field of steps 5 and 6 is missing here, so a rerun of those steps would show.
    Realm old = keep(7);
    create(old, CachedSign.class, "lat", "lng", "postConditionId");
    create(old, InspectionEvent.class, "postTypeId");
    create(old, CachedLocation.class);
    old.commitTransaction();
    old.close();

    app.launch();

    RealmSchema schema = Realm.getDefaultInstance().getSchema();
    RealmObjectSchema sign = schema.get("CachedSign");
    assertTrue(sign.hasField("lat") && sign.hasField("lng"));
    assertFalse(sign.hasField("postConditionId") || schema.get("InspectionEvent").hasField("postTypeId"));
  }

  /** Opens the app's store at an older schema version, in a write transaction, as that version of the app did. */
  private Realm keep(long version) {
    Realm.setDefaultConfiguration(new RealmConfiguration.Builder(app).schemaVersion(version).build());
    Realm realm = Realm.getDefaultInstance();
    realm.beginTransaction();
    return realm;
  }

  /** Adds the model class as an older version had it: every field but those added later. */
  private static void create(Realm realm, Class<?> model, String... later) {
    RealmObjectSchema schema = realm.getSchema().create(model.getSimpleName());
    for (Field field : model.getDeclaredFields()) {
      if (!Modifier.isStatic(field.getModifiers()) && !Arrays.asList(later).contains(field.getName())) {
        schema.addField(field.getName(), field.getType(), field.isAnnotationPresent(PrimaryKey.class)
            ? new FieldAttribute[] {FieldAttribute.PRIMARY_KEY} : new FieldAttribute[0]);
      }
    }
  }
}
