/*
 * Reads the deploy, inspection and decommission events stored in the local Realm database and
 * serializes each kind into a JSON array string. It posts the three arrays as form fields to the
 * syncEvents endpoint through a NetworkTask. When the reply arrives, it deletes each stored event
 * whose key the server marked "success". While started, a Handler-driven Runnable repeats this
 * check-and-send every minute. Completion optionally shows a toast and always broadcasts
 * Utils.SYNC_FINISHED.
 */
package com.valsatia.signatlas;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.valsatia.signatlas.model.DecommissionEvent;
import com.valsatia.signatlas.model.DeployEvent;
import com.valsatia.signatlas.model.InspectionEvent;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class will get all the events stored in the local database
 * and push them to the server
 */
public class EventSyncHandler
{	
	private static final String TAG = "EventSyncHandler";
	private Context context;
	private Realm realm;

	private Handler mHandler;
	/**
	 * Delay between sync passes: 1000 * 60 = 60,000 ms.
	 */
	private static final int INTERVAL = 1000 * 60; // 1 min
	
	public EventSyncHandler(Context context) {		
		super();
		this.context = context;
		// Realm instance shared by areUnsyncedEvents and the three JSON builders. Realm instances
		// are confined to the thread that opened them, so those methods must run on the thread
		// that built this object.
		realm = Realm.getDefaultInstance();
		// A Handler created without a Looper argument binds to the constructing thread's Looper,
		// so the recurring task runs on that thread and the constructor needs a thread that has a
		// Looper.
		mHandler = new Handler();
	}
	
	/** Starts the recurring event sync task */
	public void startSyncThread() {
		// Runs the first pass at once on the calling thread; run() then schedules each following
		// pass itself. Calling this twice without stopping posts two callbacks, so passes run
		// twice as often.
		mHandlerTask.run();
	}
	
	/** Stops the recurring event sync task */
	public void stopSyncThread() {
		// Removes every pending post of mHandlerTask. A NetworkTask that has already started still
		// completes, and its reply is still applied.
		mHandler.removeCallbacks(mHandlerTask);
	}
	
	/** Recurring task that sends any stored events to the server, then reschedules itself */
    Runnable mHandlerTask = new Runnable() {
        @Override 
        public void run() {        	 
			// No request is sent when all three tables are empty, but the next pass is rescheduled
			// either way.
			if(areUnsyncedEvents()) {
				syncEvents(false);
			}
          // Re-posting from inside run() keeps the chain going until stopSyncThread removes the
          // pending post.
          mHandler.postDelayed(mHandlerTask, INTERVAL);
        }
    };

	/**
	 * Builds the request callback first, then snapshots every stored event into the payload and
	 * executes the task. Events stored after the snapshot are not deleted by this reply, because
	 * the reply only names keys that were sent.
	 */
	public void syncEvents(final boolean showToastOnComplete)
	{
		NetworkTask syncEvents = new NetworkTask(context, "/signatlas/sign/action/syncEvents", new AsyncInterface()
		{
			@Override
			public NetworkResultSuccess parseResults(String resultString)
			{
				JSONObject resultObj = null;

				// Opens a separate instance for the reply handling and closes it at the end,
				// independent of the shared field.
				Realm realm = Realm.getDefaultInstance();

				try {
					// If the reply is not valid JSON, resultObj stays null, all three category
					// blocks are skipped, and nothing is deleted.
					resultObj = new JSONObject(resultString);
				} catch (Exception e) {
					EasyTracker easyTracker = EasyTracker.getInstance(context);
					easyTracker.send(MapBuilder.createException(new StandardExceptionParser(context, null).getDescription(Thread.currentThread().getName(), e), false).build());
					e.printStackTrace();
				}
				//Deploy
				try {
					// Expected shape is an object mapping each eventKey string to a status. For
					// example, {"aDeployEvents":{"12":"success","13":"error"}} deletes deploy
					// event 12 and keeps 13 to be resent on the next pass.
					if (resultObj != null && resultObj.has("aDeployEvents")) {

						JSONObject aDeployEvents = resultObj.getJSONObject("aDeployEvents");

						Iterator<?> keys = aDeployEvents.keys();

						while (keys.hasNext() )
						{
							String eventKey = (String) keys.next();

							String result = aDeployEvents.getString(eventKey);
							// An empty status, or any status other than "success", leaves the
							// event stored so the next pass sends it again.
							if (TextUtils.isEmpty(result)) {
							} else if (result.equals("success")) {
								// A non-numeric key makes Integer.parseInt throw. The catch below
								// then ends this category's loop, so its remaining keys are
								// skipped, while the other two categories are still processed.
								DeployEvent event = realm.where(DeployEvent.class).equalTo("eventKey", Integer.parseInt(eventKey)).findFirst();

								if (event != null) {

									// Each deletion gets its own transaction, so deletions
									// committed before a later failure are kept.
									realm.beginTransaction();

									event.deleteFromRealm();

									realm.commitTransaction();
								}
							}
						}
					}
				} catch (Exception e) {
					// Failures are reported to analytics as non-fatal exceptions and also printed.
					EasyTracker easyTracker = EasyTracker.getInstance(context);
					easyTracker.send(MapBuilder.createException(new StandardExceptionParser(context, null).getDescription(Thread.currentThread().getName(), e), false).build());
					e.printStackTrace();
				}

				//Inspection
				try {
					if (resultObj != null && resultObj.has("aInspectionEvents")) {

						JSONObject aInspectionEvents = resultObj.getJSONObject("aInspectionEvents");

						Iterator<?> keys = aInspectionEvents.keys();

						while (keys.hasNext() )
						{
							String eventKey = (String) keys.next();
							String result = aInspectionEvents.getString(eventKey);
							if (TextUtils.isEmpty(result)) {
							} else if (result.equals("success")) {
								InspectionEvent event = realm.where(InspectionEvent.class).equalTo("eventKey", Integer.parseInt(eventKey)).findFirst();

								if (event != null) {
									realm.beginTransaction();

									event.deleteFromRealm();

									realm.commitTransaction();
								}
							}
						}
					}
				} catch (Exception e) {
					EasyTracker easyTracker = EasyTracker.getInstance(context);
					easyTracker.send(MapBuilder.createException(new StandardExceptionParser(context, null).getDescription(Thread.currentThread().getName(), e), false).build());
					e.printStackTrace();
				}

				//Decommission
				try {
					if (resultObj != null && resultObj.has("aDecommissionEvents")) {

						JSONObject aDecommissionEvents = resultObj.getJSONObject("aDecommissionEvents");

						Iterator<?> keys = aDecommissionEvents.keys();

						while (keys.hasNext() )
						{
							String eventKey = (String) keys.next();
							String result = aDecommissionEvents.getString(eventKey);
							if (TextUtils.isEmpty(result)) {
							} else if (result.equals("success")) {
								DecommissionEvent event = realm.where(DecommissionEvent.class).equalTo("eventKey", Integer.parseInt(eventKey)).findFirst();

								if (event != null) {
									realm.beginTransaction();
									event.deleteFromRealm();
									realm.commitTransaction();
								}
							}
						}
					}
				} catch (Exception e) {
					EasyTracker easyTracker = EasyTracker.getInstance(context);
					easyTracker.send(MapBuilder.createException(new StandardExceptionParser(context, null).getDescription(Thread.currentThread().getName(), e), false).build());
					e.printStackTrace();
				}
				// An exception thrown between beginTransaction and commitTransaction leaves a
				// transaction open. Cancelling it rolls the partial change back before the
				// instance is closed.
				if(realm.isInTransaction()) {
					realm.cancelTransaction();
				}
				realm.close();
				// Returns null, so callers can only rely on the side effect of deleted rows.
				return null;
			}

			@Override
			public void loadIntoUI(String resultString, boolean insertingForUpdate)
			{
				// The deletions happen here, because this callback runs parseResults itself. The
				// toast and the broadcast follow whether or not the reply could be parsed.
				parseResults(resultString);
				if(showToastOnComplete) {
					Toast.makeText(context.getApplicationContext(), "Sync complete", Toast.LENGTH_SHORT).show();
				}
				context.sendBroadcast(new Intent().setAction(Utils.SYNC_FINISHED));
			}

		});
		
		//Create JSON arrays of all stored events
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

		// Deploy events
		nameValuePairs.add(new BasicNameValuePair("aDeployEvents", getDeployEventsJson()));

		// Inspection Events
		nameValuePairs.add(new BasicNameValuePair("aInspectionEvents", getInspectionEventsJson()));

		// Decommission Events
		nameValuePairs.add(new BasicNameValuePair("aDecommissionEvents", getDecommissionEventsJson()));

		//Send events to server
		syncEvents.setCheckForNetwork(false);
		syncEvents.setNameValuePairs(nameValuePairs);
		// The cast to Void selects the varargs execute overload with a single null parameter.
		syncEvents.execute((Void) null);
	}

	/**
	 * Returns true if at least one of the three event tables holds a row.
	 */
	private boolean areUnsyncedEvents() {
		RealmResults<DeployEvent> deployEvents = realm.where(DeployEvent.class).findAll();
		RealmResults<InspectionEvent> inspectionEvents = realm.where(InspectionEvent.class).findAll();
		RealmResults<DecommissionEvent> decommissionEvents = realm.where(DecommissionEvent.class).findAll();

		return !deployEvents.isEmpty() || !inspectionEvents.isEmpty() || !decommissionEvents.isEmpty();
	}

	/**
	 * Returns a JSON array string with one object per stored deploy event; an empty table yields
	 * "[]". If a put throws, the object keeps only the fields written before the failure and is
	 * still appended.
	 */
	public String getDeployEventsJson() {
		RealmResults<DeployEvent> deployEvents = realm.where(DeployEvent.class).findAll();

		// Serialize every stored deploy event.
		JSONArray jsonMasterArray = new JSONArray();
		for(DeployEvent event : deployEvents) {
			JSONObject jsonEvent = new JSONObject();
			try {
				jsonEvent.put("eventKey", event.getEventKey());
				jsonEvent.put("eventTs", event.getEventTs());
				jsonEvent.put("orgId", event.getOrgId());
				jsonEvent.put("assetId", event.getAssetId());
				jsonEvent.put("lat", event.getLat());
				jsonEvent.put("lng", event.getLng());
				jsonEvent.put("conditionId", event.getConditionId());
				jsonEvent.put("notes", event.getNotes());
				jsonEvent.put("writtenTo", event.isWrittenTo());
				jsonEvent.put("locationId", event.getLocationId());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			jsonMasterArray.put(jsonEvent);
		}
		return jsonMasterArray.toString();
	}

	/**
	 * Same pattern as the deploy builder, with extra inspection fields: start and end timestamps,
	 * state, post type and post condition, and the retro data and environment.
	 */
	public String getInspectionEventsJson() {
		RealmResults<InspectionEvent> inspectionEvents = realm.where(InspectionEvent.class).findAll();

		// Serialize every stored inspection event.
		JSONArray jsonMasterArray = new JSONArray();
		for(InspectionEvent event : inspectionEvents) {
			JSONObject jsonEvent = new JSONObject();
			try {
				jsonEvent.put("eventKey", event.getEventKey());
				jsonEvent.put("eventTs", event.getEventTs());
				jsonEvent.put("orgId", event.getOrgId());
				jsonEvent.put("assetId", event.getAssetId());
				jsonEvent.put("lat", event.getLat());
				jsonEvent.put("lng", event.getLng());
				jsonEvent.put("startTs", event.getStartTs());
				jsonEvent.put("endTs", event.getEndTs());
				jsonEvent.put("conditionId", event.getConditionId());
				jsonEvent.put("stateId", event.getStateId());
				jsonEvent.put("postTypeId", event.getPostTypeId());
				jsonEvent.put("postConditionId", event.getPostConditionId());
				jsonEvent.put("notes", event.getNotes());
				jsonEvent.put("writtenTo", event.isWrittenTo());
				jsonEvent.put("retroInspectionData", event.getRetroInspectionData());
				jsonEvent.put("retroEnvironmentId", event.getRetroEnvironmentId());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			jsonMasterArray.put(jsonEvent);
		}
		return jsonMasterArray.toString();
	}

	/**
	 * Same pattern as the deploy builder, adding stateId for each stored decommission event.
	 */
	public String getDecommissionEventsJson() {
		RealmResults<DecommissionEvent> decommissionEvents = realm.where(DecommissionEvent.class).findAll();

		// Serialize every stored decommission event.
		JSONArray jsonMasterArray = new JSONArray();
		for(DecommissionEvent event : decommissionEvents) {
			JSONObject jsonEvent = new JSONObject();
			try {
				jsonEvent.put("eventKey", event.getEventKey());
				jsonEvent.put("eventTs", event.getEventTs());
				jsonEvent.put("orgId", event.getOrgId());
				jsonEvent.put("assetId", event.getAssetId());
				jsonEvent.put("lat", event.getLat());
				jsonEvent.put("lng", event.getLng());
				jsonEvent.put("conditionId", event.getConditionId());
				jsonEvent.put("stateId", event.getStateId());
				jsonEvent.put("notes", event.getNotes());
				jsonEvent.put("writtenTo", event.isWrittenTo());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			jsonMasterArray.put(jsonEvent);
		}
		return jsonMasterArray.toString();
	}
}
