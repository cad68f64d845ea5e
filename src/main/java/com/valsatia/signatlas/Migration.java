/*
 * Upgrades an on-device Realm database schema step by step, from a stored version between 1 and 7
 * up to version 8. migrate() works through the untyped DynamicRealm schema API and runs a chain of
 * if blocks, each matching one oldVersion. Each block applies its additions, then increments
 * oldVersion so the next block also matches. Every new column or class is checked first with
 * hasField or contains, so a step whose change is already present does nothing instead of failing.
 * Only String columns and new classes are added; nothing is renamed, removed or filled with data.
 */
package com.valsatia.signatlas;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class Migration implements RealmMigration {
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // The dynamic schema addresses classes and fields by string name, so these steps do not
        // rely on the current model classes matching any older layout.
        RealmSchema schema = realm.getSchema();

        /************************************************
         // Migrate to version 2
         ************************************************/

        if (oldVersion == 1) {

            // CachedSign
            RealmObjectSchema cachedSignSchema = schema.get("CachedSign");
            // Skipping a column that already exists keeps this step from failing when the
            // CachedSign schema already has it.
            if (!cachedSignSchema.hasField("retroColorsJson")) {
                cachedSignSchema.addField("retroColorsJson", String.class);
            }



            // The increment lets the version 2 block below match as well, so a version 1 database
            // passes through every later step in this single call; without it, migration would
            // stop after one step.
            oldVersion++;
        }

        /************************************************
         // Migrate to version 3
         ************************************************/

        if (oldVersion == 2) {

            // InspectionEvent
            RealmObjectSchema inspectionEventSchema = schema.get("InspectionEvent");
            if (!inspectionEventSchema.hasField("retroEnvironmentId")) {
                inspectionEventSchema.addField("retroEnvironmentId", String.class);
            }

            // CachedSign
            RealmObjectSchema cachedSignSchema = schema.get("CachedSign");
            if (!cachedSignSchema.hasField("retroRuleId")) {
                cachedSignSchema.addField("retroRuleId", String.class);
            }

            if (!cachedSignSchema.hasField("sheetingLevel")) {
                cachedSignSchema.addField("sheetingLevel", String.class);
            }

            if (!cachedSignSchema.hasField("lastEnvironmentId")) {
                cachedSignSchema.addField("lastEnvironmentId", String.class);
            }

            // RetroEnvironment, RetroMetric and RetroRule are each created with a String primary
            // key, and only when the class is not already in the schema.
            if (!schema.contains("RetroEnvironment")) {
                schema.create("RetroEnvironment")
                        .addField("retroEnvironmentId", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("environmentLabel", String.class);
            }

            if (!schema.contains("RetroMetric")) {
                schema.create("RetroMetric")
                        .addField("metricId", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("retroRuleId", String.class)
                        .addField("retroColorId", String.class)
                        .addField("retroColorName", String.class)
                        .addField("environmentId", String.class)
                        .addField("minimuimReading", String.class)
                        .addField("minimumSheetingLevel", String.class);
            }

            if (!schema.contains("RetroRule")) {
                schema.create("RetroRule")
                        .addField("retroRuleId", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("orgId", String.class)
                        .addField("ruleName", String.class)
                        .addField("ruleDriver", String.class);
            }

            // After this increment oldVersion is 3, so the version 4 block runs next in the same
            // call.
            oldVersion++;
        }

        /************************************************
         // Migrate to version 4
         ************************************************/

        if (oldVersion == 3) {
            // CachedPostCondition and CachedPostType are created without a primary key attribute,
            // unlike the three classes added in version 3.
            if (!schema.contains("CachedPostCondition")) {
                schema.create("CachedPostCondition")
                        .addField("postConditionId", String.class)
                        .addField("postCondition", String.class);
            }
            if (!schema.contains("CachedPostType")) {
                schema.create("CachedPostType")
                        .addField("postTypeId", String.class)
                        .addField("postType", String.class);
            }
            oldVersion++;
        }

        /************************************************
         // Migrate to vesion 5
         ************************************************/

        if (oldVersion == 4) {
            // CachedSign stores the post type and condition as plain String id columns, not as
            // links to CachedPostType or CachedPostCondition objects.
            RealmObjectSchema cachedSignSchema = schema.get("CachedSign");
            if (!cachedSignSchema.hasField("postTypeId")) {
                cachedSignSchema.addField("postTypeId", String.class);
            }
            if (!cachedSignSchema.hasField("postConditionId")) {
                cachedSignSchema.addField("postConditionId", String.class);
            }
            oldVersion++;
        }

        /************************************************
         // Migrate to version 6
         ************************************************/

        if (oldVersion == 5) {
            // InspectionEvent gets the same two String id columns that CachedSign received in
            // version 5.
            RealmObjectSchema inspectionEventSchema = schema.get("InspectionEvent");
            if (!inspectionEventSchema.hasField("postTypeId")) {
                inspectionEventSchema.addField("postTypeId", String.class);
            }
            if (!inspectionEventSchema.hasField("postConditionId")) {
                inspectionEventSchema.addField("postConditionId", String.class);
            }
            oldVersion++;
        }

        /************************************************
         // Migrate to version 7
         ************************************************/

        if (oldVersion == 6) {
            // Coordinates are added as String columns, not numeric ones, both here and on
            // CachedSign in version 8.
            RealmObjectSchema cachedLocationSchema = schema.get("CachedLocation");
            if (!cachedLocationSchema.hasField("lat")) {
                cachedLocationSchema.addField("lat", String.class);
            }
            if (!cachedLocationSchema.hasField("lng")) {
                cachedLocationSchema.addField("lng", String.class);
            }
            oldVersion++;
        }

        /************************************************
         // Migrate to version 8
         ************************************************/

        if (oldVersion == 7) {
            RealmObjectSchema cachedSignSchema = schema.get("CachedSign");
            if (!cachedSignSchema.hasField("lat")) {
                cachedSignSchema.addField("lat", String.class);
            }
            if (!cachedSignSchema.hasField("lng")) {
                cachedSignSchema.addField("lng", String.class);
            }
            // After this increment oldVersion is 8. newVersion is never read, so a higher target
            // version gets no further changes from this method.
            oldVersion++;
        }



    }
}
