/* Stand-in for Realm 2.x (not served): where a Realm's store is (the app's files dir + "default.realm"), its schema
   version and its migration. */
package io.realm;

import android.content.Context;

import java.io.File;

public class RealmConfiguration {
  final String path;
  final long schemaVersion;
  final RealmMigration migration;

  private RealmConfiguration(String path, long schemaVersion, RealmMigration migration) {
    this.path = path;
    this.schemaVersion = schemaVersion;
    this.migration = migration;
  }

  public static class Builder {
    private final File directory;
    private long schemaVersion;
    private RealmMigration migration;

    public Builder(Context context) {
      directory = context.getFilesDir();
    }

    public Builder schemaVersion(long schemaVersion) {
      this.schemaVersion = schemaVersion;
      return this;
    }

    public Builder migration(RealmMigration migration) {
      this.migration = migration;
      return this;
    }

    public RealmConfiguration build() {
      return new RealmConfiguration(new File(directory, "default.realm").getAbsolutePath(), schemaVersion, migration);
    }
  }
}
