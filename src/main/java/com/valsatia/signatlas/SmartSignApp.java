/*
 * Sets up app-wide state when the process starts. onCreate installs the default Realm
 * configuration at schema version 8 with a Migration, then builds the EventSyncHandler. The RFID
 * commander is kept in a static field, so getCommander returns null until setCommander has run.
 */
package com.valsatia.signatlas;

import android.app.Application;

import com.uk.tsl.rfid.asciiprotocol.AsciiCommander;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class SmartSignApp extends Application {
    private static AsciiCommander commander = null;
    public EventSyncHandler eventSyncHandler;

    public AsciiCommander getCommander() {

        return commander;
    }

    public void setCommander(AsciiCommander _commander) {
        commander = _commander;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RealmConfiguration config = new RealmConfiguration.Builder(this)
                .schemaVersion(8)
                .migration(new Migration())
                .build();
        // This must happen before any Realm.getDefaultInstance() call, such as the one in
        // DecommissionActivity.saveEvent.
        Realm.setDefaultConfiguration(config);

        //initialize event sync handler;
        eventSyncHandler = new EventSyncHandler(this);

    }

    public EventSyncHandler getEventSyncHandler() {
        return this.eventSyncHandler;
    }

    public void setEventSyncHandler(EventSyncHandler eventSyncHandler) {
        this.eventSyncHandler = eventSyncHandler;
    }


}
