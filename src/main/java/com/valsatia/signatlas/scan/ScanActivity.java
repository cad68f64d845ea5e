/*
 * Shows the stored details of one sign, identified by its RFID EPC. The EPC comes from the
 * launching intent, or else from ReadActivity, and is then used to request the sign's info page
 * from the server. The anonymous AsyncInterface handed to NetworkTask parses the JSON reply into
 * fields shared with the activity (sign, last-inspection strings, event history) and then writes
 * them into the form. The map image is loaded either by loadIntoUI or by a global-layout listener,
 * depending on whether the data or the view's measured size arrives first; both read locationWidth
 * and locationHeight. Buttons shown according to Session permissions open the inspect, deploy and
 * decommission screens, and onActivityResult restarts this activity with the same EPC when they
 * return.
 */
package com.valsatia.signatlas.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.valsatia.signatlas.AsyncInterface;
import com.valsatia.signatlas.NetworkResultSuccess;
import com.valsatia.signatlas.NetworkTask;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Session;
import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.decommission.DecommissionActivity;
import com.valsatia.signatlas.deploy.DeployActivity;
import com.valsatia.signatlas.manufacture.AddSignForm;
import com.valsatia.signatlas.rfidscanner.ReadActivity;
import com.valsatia.signatlas.search.SignObject;
import com.gc.materialdesign.views.ButtonFloat;
import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.widgets.ProgressDialog;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanActivity extends AppCompatActivity 
{
    /**
     * Tag code sent in the request URL and passed on to the add-sign and reload intents; null
     * until ReadActivity returns when the launching intent has none.
     */
    private String epc;
	
    /**
     * Set only by parseResults on a successful reply and null before that; the button handlers and
     * the layout listener read it whenever they run.
     */
    private SignObject sign;
    /**
     * These last-inspection strings hold "N/A" in place of empty values, so the form never shows a
     * blank field for them.
     */
    private String inspectionDate;
    private String nextInspectionDate;
    private String replacementDate;
    private String signCondition;
    private String inspectorName;
    private String notes;
	
    private TableLayout eventHistoryTable;

    private TextView mSize;
    private TextView mAge;
    private TextView mManufacturer;
    private TextView mDateOfManufacture;
    private TextView mProduct;
    private TextView mTrackingCode;
    private TextView mEPC;
    private TextView mStreet;
    private TextView mGPSCoords;
    private TextView mDist;
    private TextView mHeightToBase;
    private TextView mProductAtLocation;
    private TextView mLastInspectionDate;
    private TextView mNextInspectionDate;
    private TextView mSignCondition;
    private TextView mReplacementDate;
    private TextView mInspectorName;
    private TextView mNotes;
    private ImageView mLocationImg;
    private ImageView mNeedle;
    private ImageView mSignImage;
	private ButtonFloat decommissionButton;
	private ButtonFloat inspectButton;
	private TextView mNotDeployed;
	private ButtonFloat deployButton;
	private AsyncInterface getSignByEPCInterface;

    /**
     * The activity itself, kept so that code inside the anonymous classes can pass it as the
     * Context, where "this" would mean the inner object.
     */
    private Context c = this;
    /**
     * Last measured size of the map view. It stays zero until the first layout pass, and
     * loadIntoUI uses that zero to tell that the view has not been measured yet.
     */
    private int locationWidth = 0;
    private int locationHeight = 0;
    /**
     * Created just before each server request and dismissed in loadIntoUI, whether the request
     * succeeded or failed.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.scan_form);

	    // With no EPC in the intent, the tag is read first (GENERAL_REQUEST_READ); otherwise the sign is
	    // loaded straight away.
	    epc = getIntent().getStringExtra(Utils.EXTRA_EPC);

	    mSignImage = (ImageView) findViewById(R.id.SF_signImgView);
	    mProduct = (TextView) findViewById(R.id.SF_product_code);
	    mTrackingCode = (TextView) findViewById(R.id.SF_trackingCode);
	    mEPC = (TextView) findViewById(R.id.SF_EPC);
	    mSize = (TextView) findViewById(R.id.SF_size);
	    mAge = (TextView) findViewById(R.id.SF_age);
	    mManufacturer = (TextView) findViewById(R.id.SF_manufacturer);
	    mDateOfManufacture = (TextView) findViewById(R.id.SF_date_of_manufacture);
	    mLocationImg = (ImageView) findViewById(R.id.SF_locationImgView);
	    mNotDeployed = (TextView) findViewById(R.id.SF_notDeployed);
	    mStreet = (TextView) findViewById(R.id.SF_street);
	    mGPSCoords = (TextView) findViewById(R.id.SF_gps_coords);
	    mDist = (TextView) findViewById(R.id.SF_curb_dist);
	    mHeightToBase = (TextView) findViewById(R.id.SF_height_to_base);
	    mProductAtLocation = (TextView) findViewById(R.id.SF_prod_at_location);
	    mNeedle = (ImageView) findViewById(R.id.SF_needle);
	    mLastInspectionDate = (TextView) findViewById(R.id.SF_last_inspection);
	    mNextInspectionDate = (TextView) findViewById(R.id.SF_next_inspection);
	    mInspectorName = (TextView) findViewById(R.id.SF_inspector_name);
	    mSignCondition = (TextView) findViewById(R.id.SF_sign_condition);
	    mReplacementDate = (TextView) findViewById(R.id.SF_replacement_date);
	    mNotes = (TextView) findViewById(R.id.SF_notes);

	    eventHistoryTable = (TableLayout)findViewById(R.id.eventHistoryTable);

	    inspectButton = (ButtonFloat) findViewById(R.id.SF_inspect);
	    deployButton = (ButtonFloat) findViewById(R.id.SF_deploy);
	    decommissionButton = (ButtonFloat) findViewById(R.id.SF_decommission);

	    // GONE rather than INVISIBLE, so buttons the user has no permission for take up no space
	    // in the layout.
	    inspectButton.setVisibility(Session.hasInspectPerm() ? View.VISIBLE : View.GONE);
	    deployButton.setVisibility(Session.hasDeployPerm() ? View.VISIBLE : View.GONE);
	    decommissionButton.setVisibility(Session.hasDecommissionPerm() ? View.VISIBLE : View.GONE);

	    // Initialize the images with placeholders
	    Utils.setSVGInImageView(c, mSignImage, "media/placeholder_thumbnail.svg");
	    // The needle starts on the same image used for any condition other than "Poor" or
	    // "Adequate".
	    Utils.setSVGInImageView(c, mNeedle, "180.svg");

	    // Needs the three buttons found above. The handlers read sign when they are clicked, not
	    // when they are attached.
	    setHandlers();

	    // the asynchronous method for handling query and insert responses
	    getSignByEPCInterface = new AsyncInterface()
	    {
			// Carries the event list from parseResults to loadIntoUI, which builds the table rows
			// from it.
			private JSONArray eventHistory;

			@Override
			public NetworkResultSuccess parseResults(String resultString)
			{
				// Starts out as a success with an empty message; only the non-"ok" branch and the
				// catch block change it.
				NetworkResultSuccess resultSuccess = new NetworkResultSuccess(true, "");
				try
				{
					JSONObject resultObj = new JSONObject(resultString);

					// any status other than "ok" is reported as the error message
					if (resultObj.getString("status") != null && !resultObj.getString("status").equals("ok"))
					{
						resultSuccess.setErrorMsg(resultObj.getString("status"));
						resultSuccess.setSuccess(false);
					}
					else
					{
						Gson gson = new Gson();

						// The "sign" object is turned back into JSON text so that Gson can map its
						// fields onto SignObject.
						sign = gson.fromJson(resultObj.get("sign").toString(), SignObject.class);

						// Misc event history
						eventHistory = resultObj.getJSONArray("event_history");

						// Inspection details for most recent inspection
						JSONObject lastInspection = resultObj.getJSONObject("last_inspection");
						// Example: an inspection_date of "" is stored as "N/A", while any other
						// value, such as a date string, is kept unchanged.
						inspectionDate = lastInspection.getString("inspection_date").equals("") ? "N/A" : lastInspection.getString("inspection_date");
						nextInspectionDate = lastInspection.getString("next_inspection").equals("") ? "N/A" : lastInspection.getString("next_inspection");
						replacementDate = lastInspection.getString("replacement_date").equals("") ? "N/A" : lastInspection.getString("replacement_date");
						signCondition = lastInspection.getString("sign_condition").equals("") ? "N/A" : lastInspection.getString("sign_condition");
						inspectorName = lastInspection.getString("inspector_name").equals("") ? "N/A" : lastInspection.getString("inspector_name");
						// Notes are compared with the text "null", which org.json's getString
						// returns for a JSON null, so an empty notes string is kept as it is
						// rather than becoming "N/A".
						notes = lastInspection.getString("notes").equals("null") ? "N/A" : lastInspection.getString("notes");						
					}
				}
				catch (Exception e)
				{
					// Google Analytics
					EasyTracker easyTracker = EasyTracker.getInstance(c);
					// Any parsing failure, such as malformed JSON or a missing "last_inspection"
					// key, is sent to Analytics as a non-fatal exception and returned as a failed
					// result that carries the exception's message.
					easyTracker.send(MapBuilder
						.createException(new StandardExceptionParser(c, null) // Context and optional collection of package names
							// to be used in reporting the exception.
							.getDescription(Thread.currentThread().getName(), // The name of the thread on which the exception occurred.
							e), // The exception.
							false) // False indicates a non-fatal exception.
							.build());

					e.printStackTrace();
					resultSuccess.setErrorMsg(e.getMessage());
					resultSuccess.setSuccess(false);
				}
				return resultSuccess;
			}

			@Override
			public void loadIntoUI(String resultString, boolean insertingForUpdate)
			{
				// Parsing runs first, so sign and the inspection strings are set before any view
				// reads them.
				NetworkResultSuccess resultSuccess = parseResults(resultString);

				// Dismissed before the branch, so the dialog closes on both success and failure.
				progressDialog.dismiss();

				// Success
				if (resultSuccess.isSuccess())
				{
					mProduct.setText(sign.getProductCode() + " " + sign.getProductLabel());
					mTrackingCode.setText(sign.getTrackingCode());
					mEPC.setText(sign.getEpc());
					mSize.setText(sign.getSize());
					mAge.setText(sign.getSignAge());
					mManufacturer.setText(sign.getManufacturer());
					mDateOfManufacture.setText(sign.getManufacturedTsFormatted());

					// A sign counts as deployed only if it has a non-empty location id. Otherwise
					// the "not deployed" view stays visible and no map is requested.
					if (sign.getLocationId() != null && ! sign.getLocationId().equals(""))
					{
						mNotDeployed.setVisibility(View.GONE);
						// A view already laid out gets its map here; before layout the listener below loads it.
						if (locationWidth > 0)
							ImageLoader.getInstance().displayImage(Utils.buildGoogleMapUrl(sign.getLat(), sign.getLng(), locationWidth, locationHeight), mLocationImg);
					}

					// Example: streets "Main" and "Oak", corner "NE", direction "North" give "Main
					// and Oak, NE Corner, Facing North"; an empty first street shows only "N/A".
					mStreet.setText(sign.getStreet().equals("") ? "N/A" : sign.getStreet() + " and " + sign.getStreet2() + ", " + sign.getCorner() + " Corner, Facing " + sign.getDirection());
					// Latitude and longitude go on two separate lines, split by "\r\n".
					mGPSCoords.setText(sign.getLatShort() + " \r\n" + sign.getLngShort());
					mDist.setText(sign.getCurbDistance());
					mHeightToBase.setText(sign.getHeight());
					mProductAtLocation.setText(sign.getProductAtLocation());

					mLastInspectionDate.setText(inspectionDate);
					mNextInspectionDate.setText(nextInspectionDate);
					mSignCondition.setText(signCondition);
					mNotes.setText(notes);
					mInspectorName.setText(inspectorName);
					mReplacementDate.setText(replacementDate);

					Utils.setSVGInImageView(c, mSignImage, "media/" + sign.getMediaId() + ".svg");
					
					// "Poor" maps to 90.svg, "Adequate" to 135.svg and any other condition to
					// 180.svg. "N/A" leaves the needle set in onCreate.
					if(! signCondition.equals("N/A"))
					{					
						if(signCondition.equals("Poor")) 
						{
							Utils.setSVGInImageView(c, mNeedle, "90.svg");
						}
						else if(signCondition.equals("Adequate")) 
						{
							Utils.setSVGInImageView(c, mNeedle, "135.svg");
						}
						else 
						{
							Utils.setSVGInImageView(c, mNeedle, "180.svg");
						}
					}

					try
					{
						// Each event adds one row of five cells in the order date, state, type,
						// location, inspector name. Rows are appended to whatever the table
						// already holds, and a JSONException stops the loop but keeps the rows
						// already added.
						for( int i=0; i < eventHistory.length(); i++)
						{
							// get the json object at index i
							JSONObject event = eventHistory.getJSONObject(i);

							// add a new row for this particular event
							TableRow row = new TableRow(c);
							row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

							addView(row, event.get("date").toString());
							addView(row, event.get("event_state").toString());
							addView(row, event.get("event_type").toString());
							addView(row, event.get("location").toString());
							addView(row, event.get("inspector_name").toString());

							eventHistoryTable.addView(row,new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
						}
					} catch (JSONException e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					// The pairing question and the No button appear only when the user has
					// manufacture permission and the error message is non-empty. In that case Ok
					// opens AddSignForm; in every other case Ok closes the activity.
					showErrorMessage(c, "Unable to load record", "Response from server: " + resultSuccess.getErrorMsg() + (!Session.hasManufaturePerm() || resultSuccess.getErrorMsg().equals("") ? "" : "\n\nWould you like to pair this EPC with a new sign?"), Session.hasManufaturePerm() && !resultSuccess.getErrorMsg().equals(""));
				}
			}
		};

	    // updates coordinates of the google maps api image based on the height/width
	    ViewTreeObserver observer = mLocationImg.getViewTreeObserver();
	    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
	    {
		    @Override
			public void onGlobalLayout()
			{
				// Global layout fires on every layout pass; this comparison limits map reloads to
				// real size changes.
				if (mLocationImg.getHeight() != locationHeight || mLocationImg.getWidth() != locationWidth)
				{
					locationHeight = mLocationImg.getHeight();
					locationWidth = mLocationImg.getWidth();

					// The map is loaded here only if the sign has already arrived with a location
					// when the size changes; a sign arriving later is mapped in loadIntoUI.
					if (sign != null && sign.getLocationId() != null && ! sign.getLocationId().equals(""))
					{
						// Logs the measured size each time it changes while a deployed sign is
						// loaded.
						Log.v("setting", "height: " + locationHeight + ", width: " + locationWidth);
						// load a map image sized to the view
						ImageLoader.getInstance().displayImage(Utils.buildGoogleMapUrl(sign.getLat(), sign.getLng(), locationWidth, locationHeight), mLocationImg);
					}
				}
			}
        });
		// read in the RFID tag if the EPC isn't already set
		if (epc == null)
		{
			// The chosen tag comes back through onActivityResult under GENERAL_REQUEST_READ, which
			// sends the same request as the else branch below.
			Intent readIntent = new Intent(c, ReadActivity.class);
			readIntent.putExtra(Utils.EXTRA_READ_INSTRUCTIONS, "Select a sign to view its details");
			startActivityForResult(readIntent, Utils.GENERAL_REQUEST_READ);
		}
		else
		{
			// display progress dialog while waiting for server to return
			progressDialog = new ProgressDialog(c, "Loading...");
			progressDialog.show();

			// retrieve the info for the given sign and display in UI
			NetworkTask getSignByEPC = new NetworkTask(c, "", getSignByEPCInterface);
			// The EPC is added as the only query parameter of the info-page request.
			getSignByEPC.setUrl("/signatlas/sign/action/getSignInfoPage?" + "&epc=" + epc);
			getSignByEPC.execute((Void) null);
		}

	    // Starts the Analytics activity tracking for this screen.
	    EasyTracker.getInstance(this).activityStart(this);

    }

	/**
	 * Appends one text cell to the row. Each cell has zero width and a weight of 0.2, so a row's
	 * five cells share its width equally.
	 */
	public void addView(TableRow row, String data)
	{
		TextView tv;
		tv = new TextView(c);
		tv.setText(data);
		tv.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.2f));
		tv.setPadding(5, 5, 5, 5);
		row.addView(tv);
	}

	public void setHandlers()
	{
		// set the handler for the inspect button
		inspectButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Passes the currently loaded sign, which is null if no reply has been parsed yet.
				Utils.showInspectionTypeDialog(c, sign);
			}
		});

		deployButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Intent i = new Intent(c, DeployActivity.class);
				i.putExtra(Utils.EXTRA_SIGN, sign.getSignId());
				// GENERAL_REQUEST_DEPLOY makes onActivityResult reload this screen afterwards.
				startActivityForResult(i, Utils.GENERAL_REQUEST_DEPLOY);
			}
		});

		decommissionButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Intent i = new Intent(c, DecommissionActivity.class);
				i.putExtra(Utils.EXTRA_SIGN, sign.getSignId());
				// GENERAL_REQUEST_DECOMMISSION makes onActivityResult reload this screen afterwards.
				startActivityForResult(i, Utils.GENERAL_REQUEST_DECOMMISSION);
			}
		});
	}

	/**
	 * Shows the error dialog. hasPerms decides between two flows: offer to pair the EPC with a new
	 * sign (Ok opens AddSignForm, No closes), or acknowledge only (Ok closes).
	 */
	public void showErrorMessage(final Context c, String title, String message, final boolean hasPerms)
	{
		// display dialog with error message
		final Dialog dialog = new Dialog(c, title, message);

		// give user the option to add a sign if they have the appropriate permissions
		if (hasPerms)
		{
			dialog.addCancelButton("No", new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Declining the pairing takes the same steps as Ok in the plain
					// acknowledgement flow.
					dialog.setFinishActivity(true);
					dialog.dismiss();
				}
			});
		}

		dialog.show();

		dialog.getButtonAccept().setText("Ok");

		dialog.setOnAcceptButtonClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (hasPerms)
				{
					// launch the add sign form with the valid EPC
					dialog.dismiss();

					Intent intent = new Intent(c, AddSignForm.class);
					intent.putExtra(Utils.EXTRA_EPC, epc);
					// Under GENERAL_REQUEST_ADD_SIGN, onActivityResult finishes this screen
					// whatever the add-sign form returns.
					startActivityForResult(intent, Utils.GENERAL_REQUEST_ADD_SIGN);
				}
				else
				{
					dialog.setFinishActivity(true);
					dialog.dismiss();
				}
			}
		});
	}

	/**
	 * Branches are tested in order. A read that returns OK loads the sign, and the three
	 * sign-changing request codes reload the screen whatever their result code. A cancelled read
	 * closes the screen, and the add-sign request always closes it. A read that returns any other
	 * result code matches no branch.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// If the request was successful and the request was from scanning the RFID tag
		if (resultCode == Activity.RESULT_OK && requestCode == Utils.GENERAL_REQUEST_READ)
		{
			// The tag chosen in ReadActivity replaces epc, which is null in this flow, and later
			// reloads and the add-sign form use it.
			epc = data.getStringExtra(Utils.EXTRA_EPC);

			// display loading while waiting for server to return
			progressDialog = new ProgressDialog(c, "Loading...");
			progressDialog.show();

			// retrieve info from database and display in UI
			NetworkTask getSignByEPC = new NetworkTask(c, "", getSignByEPCInterface);
			getSignByEPC.setUrl("/signatlas/sign/action/getSignInfoPage?" + "&epc=" + epc);
			getSignByEPC.execute((Void) null);

		}

		// after returning from a screen that may have changed the sign, refresh the page
		else if (requestCode == Utils.GENERAL_REQUEST_DECOMMISSION || requestCode == Utils.GENERAL_REQUEST_INSPECT || requestCode == Utils.GENERAL_REQUEST_DEPLOY)
		{
			// A fresh copy of the activity rebuilds the form from scratch, rather than adding the
			// event rows to the existing table a second time. With no EPC, the screen just closes.
			finish();
			if (!TextUtils.isEmpty(epc))
			{
				Intent intent = new Intent(c, ScanActivity.class);
				intent.putExtra(Utils.EXTRA_EPC, epc);
				startActivity(intent);
			}
		}

		// if no tags were read, notify the user and close activity
		else if (resultCode == Activity.RESULT_CANCELED && requestCode == Utils.GENERAL_REQUEST_READ)
		{
			// A cancelled read means no sign can be shown, so the screen closes after the toast.
			Toast.makeText(c, "No tags read.", Toast.LENGTH_SHORT).show();
			finish();
		}

		else if (requestCode == Utils.GENERAL_REQUEST_ADD_SIGN)
		{
			finish();
		}
	}
}
