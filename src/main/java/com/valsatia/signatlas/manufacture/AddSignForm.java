/*
 * Runs a form that pairs a scanned RFID tag (EPC) with a new sign record on the server. onCreate
 * fills the four choice spinners from getAddSignForm and wires the buttons. Picking a product
 * through SearchProducts comes back in onActivityResult, which fetches that product's materials
 * and tracking code. A scanned tag goes through isEPCinUse before epcCode accepts it, and Save
 * checks the form, then sends addSign built from the fields plus buildMaterialsArray. The network
 * calls share productId, epcCode and one progressDialog: each call shows the dialog and its
 * loadIntoUI dismisses it.
 */
package com.valsatia.signatlas.manufacture;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valsatia.signatlas.AsyncInterface;
import com.valsatia.signatlas.NetworkResultSuccess;
import com.valsatia.signatlas.NetworkTask;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Session;
import com.valsatia.signatlas.SpinnerListItem;
import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.rfidscanner.ReadActivity;
import com.valsatia.signatlas.search.ProductObject;
import com.valsatia.signatlas.search.SearchProducts;
import com.gc.materialdesign.views.ButtonRectangle;
import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.widgets.ProgressDialog;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSignForm extends AppCompatActivity
{
	/**
	 * The activity itself, held as a field so the anonymous listeners and tasks can pass it as the
	 * Context for dialogs, intents and network tasks.
	 */
	private Context c = this;
	/**
	 * Stays empty until a product comes back from SearchProducts; Save and Generate both refuse to
	 * run while it is still empty.
	 */
	private String productId = "";
	/**
	 * Shared by every request, but the scan-result branch of onActivityResult replaces it with a
	 * new instance, so later show and dismiss calls act on that one.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Comes from the launching intent and can be null. After that it changes only when the server
	 * answers "available" for a scanned tag, or is cleared to "" after a save with makeAnother
	 * checked.
	 */
	private String epcCode;
	private ButtonRectangle searchProducts;
	private ButtonRectangle saveButton;
	private ButtonRectangle mEPCButton;
	private TextView mEPCcode;
	private EditText mTrackingCode;
	private Spinner mManufacturer;
	private Button mManufactureDate;
	private Spinner mSubstrate;
	private Spinner mSheeting;
	private Spinner mSheetingColour;
	private ButtonRectangle cancelButton;
	private CheckBox makeAnother;
	private ButtonRectangle generate;

	/**
	 * parseResults of getAddSignForm fills these lists, and loadIntoUI then binds them to the
	 * matching spinners.
	 */
	private ArrayList<SpinnerListItem> manufacturersArray,substrateArray,sheetingArray,sheetingColourArray;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_sign_form);
		epcCode = getIntent().getStringExtra(Utils.EXTRA_EPC);
		mTrackingCode=(EditText) findViewById(R.id.AS_trackingCode);
		mEPCButton = (ButtonRectangle) findViewById(R.id.AS_EPC_button);
		mEPCButton.setTextColor(Color.parseColor("#A6A6A6"));
		mEPCcode = (TextView) findViewById(R.id.AS_EPC);
		mManufacturer = (Spinner) findViewById(R.id.AS_manufacturer);
		mManufactureDate=(Button) findViewById(R.id.AS_manufactureDate);
		mSubstrate = (Spinner) findViewById(R.id.AS_substrate);
		mSheeting = (Spinner) findViewById(R.id.AS_sheeting);
		mSheetingColour = (Spinner) findViewById(R.id.AS_sheetingColour);
		searchProducts = (ButtonRectangle)findViewById(R.id.AS_search_product);
		searchProducts.setTextColor(Color.parseColor("#A6A6A6"));
		saveButton = (ButtonRectangle)findViewById(R.id.AS_save);
		cancelButton = (ButtonRectangle)findViewById(R.id.AS_cancel);
		cancelButton.setTextColor(Color.parseColor("#A6A6A6"));
		makeAnother = (CheckBox) findViewById(R.id.AS_makeAnother);
		generate = (ButtonRectangle)findViewById(R.id.AS_generateTrackingCode);
		generate.setTextColor(Color.parseColor("#A6A6A6"));

		// Without the extra, the label stays blank until a tag is scanned.
		if (epcCode != null)
		{
			mEPCcode.setText(epcCode);
		}

		// This gives a two-digit day, an English month abbreviation and a four-digit year, whatever
		// the device language. The same text is later sent as manufactured_date.
		SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
		String formattedDate= sdf.format(Calendar.getInstance().getTime());
		mManufactureDate.setText(formattedDate);
		//setup arrays for each spinner
		manufacturersArray = new ArrayList<SpinnerListItem>();
		substrateArray = new ArrayList<SpinnerListItem>();
		sheetingArray = new ArrayList<SpinnerListItem>();
		sheetingColourArray = new ArrayList<SpinnerListItem>();

		// The dialog is dismissed in loadIntoUI whether or not the load worked, so the form cannot
		// stay locked behind it after a reply.
		progressDialog = new ProgressDialog(c,"Loading...");
		progressDialog.show();

		// Load data into spinners
		NetworkTask getAddSignForm = new NetworkTask(c, "", new AsyncInterface()
		{
			@Override
			public NetworkResultSuccess parseResults(String resultString)
			{
				NetworkResultSuccess resultSuccess = new NetworkResultSuccess(true, "");
				try
				{
					JSONObject resultObj = new JSONObject(resultString);
					// A missing "status" key makes getString throw, which lands in the catch
					// below. Any status other than "ok" becomes the error text shown to the user.
					if (resultObj.getString("status") != null && !resultObj.getString("status").equals("ok"))
					{
						resultSuccess.setErrorMsg(resultObj.getString("status"));
						resultSuccess.setSuccess(false);
					}
					else
					{
						// Each of the four keys must hold a JSON object; if any is missing or has
						// another type, the exception fails the whole load and no spinner is
						// filled.
						Utils.jsonToSpinnerListItemArray(resultObj.getJSONObject("aManufacturers"), manufacturersArray,true);
						Utils.jsonToSpinnerListItemArray(resultObj.getJSONObject("aMaterialSubstrates"), substrateArray,true);
						Utils.jsonToSpinnerListItemArray(resultObj.getJSONObject("aMaterialSheeting"), sheetingArray,true);
						Utils.jsonToSpinnerListItemArray(resultObj.getJSONObject("aMaterialSheetingColors"), sheetingColourArray,true);
					}
				}
				catch (Exception e)
				{
					//Easy Tracker exception reporting
					EasyTracker easyTracker = EasyTracker.getInstance(c);
					easyTracker.send(MapBuilder.createException(new StandardExceptionParser(c, null)
							.getDescription(Thread.currentThread().getName(), e), false).build());

					e.printStackTrace();
					resultSuccess.setErrorMsg(e.getMessage());
					resultSuccess.setSuccess(false);
				}
				return resultSuccess;
			}
			@Override
			public void loadIntoUI(String resultString,boolean isOnline)
			{
				// Update UI with results
				NetworkResultSuccess resultSuccess = parseResults(resultString);
				// parseResults runs just above, so the four lists are filled before they are bound
				// to the spinners.
				progressDialog.dismiss();
				if (resultSuccess.isSuccess())
				{
					Utils.setDataInSpinner(mManufacturer, manufacturersArray, c, "");
					Utils.setDataInSpinner(mSubstrate, substrateArray, c, "");
					Utils.setDataInSpinner(mSheeting, sheetingArray, c, "");
					Utils.setDataInSpinner(mSheetingColour, sheetingColourArray, c, "");
					// Puts the manufacturer spinner on index 1, the second entry, and not on index
					// 0.
					mManufacturer.setSelection(1);
				}
				else
				{
					// Only a status containing this phrase opens a dialog that returns to the
					// reader on Ok, so a different tag can be scanned; every other failure just
					// closes its dialog.
					if(resultSuccess.getErrorMsg().contains("This EPC is already paired with")){
						showErrorMessage(c, "EPC in use" , "Message from server:\n " + resultSuccess.getErrorMsg(), true);
					} else {
						showErrorMessage(c, "Unable to load record", "Error loading sign form information. \nError message: " + resultSuccess.getErrorMsg(), false);
					}
				}
			}
		});
		// The EPC goes into the query unencoded here, while addSign passes it through
		// Utils.encode.
		getAddSignForm.setUrl("/signatlas/sign/action/getAddSignForm?epc=" + epcCode);
		getAddSignForm.execute((Void) null);


		searchProducts.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(c, SearchProducts.class);
				// The chosen product comes back in the MANUFACTURE_REQUEST_SEARCH_PRODUCTS branch
				// of onActivityResult.
				startActivityForResult(intent,Utils.MANUFACTURE_REQUEST_SEARCH_PRODUCTS);
			}
		});

		saveButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				/*show error dialog if form is not completed*/
				if (validateForm())
				{
					// validateForm does not look at productId, so a missing product is caught here
					// with its own message.
					if (productId.equals(""))
					{
						showErrorMessage(c, "Cannot save sign", "No product selected.", false);
					}
					else if (epcCode==null || epcCode.equals(""))
					{
						showErrorMessage(c, "Cannot save sign", "No EPC code.", false);
					}
					else
					{
						progressDialog.show();
						NetworkTask addSign = new NetworkTask(c, "", new AsyncInterface()
						{
							@Override
							public NetworkResultSuccess parseResults(String resultString)
							{
								NetworkResultSuccess resultSuccess = new NetworkResultSuccess(true,"");
								try
								{
									JSONObject resultObj = new JSONObject(resultString);
									// The addSign reply counts only for its status; any value
									// other than "ok" becomes the error message.
									if (resultObj.getString("status") != null && !resultObj.getString("status").equals("ok"))
									{
										resultSuccess.setErrorMsg(resultObj.getString("status"));
										resultSuccess.setSuccess(false);
									}
								}
								catch (Exception e)
								{
									//Easy Tracker exception reporting
									EasyTracker easyTracker = EasyTracker.getInstance(c);
									easyTracker.send(MapBuilder.createException(new StandardExceptionParser(c, null)
											.getDescription(Thread.currentThread().getName(), e), false).build());

									e.printStackTrace();
									resultSuccess.setErrorMsg(e.getMessage());
									resultSuccess.setSuccess(false);
								}
								return resultSuccess;
							}
							@Override
							public void loadIntoUI(String resultString,boolean isOnline)
							{
								// Update UI with results
								NetworkResultSuccess resultSuccess = parseResults(resultString);
								progressDialog.dismiss();
								if (resultSuccess.isSuccess())
								{
									Toast.makeText(c, "Successfully paired new sign", Toast.LENGTH_LONG).show();
									// add new sign to cache
									Realm realm = Realm.getDefaultInstance();
									try
									{
										JSONObject jSign = new JSONObject(resultString);
										Utils.populateSignCache(jSign, realm, String.valueOf(Session.getCurrentOrgId(c)));
									} catch (Exception e)
									{
										e.printStackTrace();
										if (realm.isInTransaction())
										{
											realm.cancelTransaction();
										}
									}
									realm.close();

									// The product, spinner choices and date stay in place for the
									// next sign; only the tag and the tracking code are cleared.
									if (makeAnother.isChecked())
									{
										//clear all fields
										epcCode = "";
										mEPCcode.setText("");
										mTrackingCode.setText("");
										//start activity for result
										Intent intent = new Intent(c, ReadActivity.class);
										intent.putExtra(Utils.EXTRA_BLANK_EPCS_ONLY, true);
										// MANUFACTURE_REQUEST_READ reopens the reader for blank tags only,
										// and its result goes through the availability check in
										// onActivityResult.
										startActivityForResult(intent, Utils.MANUFACTURE_REQUEST_READ);
									}
									else
									{
										finish();
									}

								}
								else
								{
									showErrorMessage(c, "Unable to create new sign", "Error message: " + resultSuccess.getErrorMsg(), false);
								}
							}
						});
						// Only the EPC and tracking code go through Utils.encode. The product,
						// manufacturer and material ids and the date text (dd-MMM-yyyy, as shown
						// on the button) are appended as they are.
						addSign.setUrl("/signatlas/sign/action/addSign"
								+ "?product_id=" + productId
								+ "&epc=" + Utils.encode(epcCode)
								+ "&tracking_code=" + Utils.encode(mTrackingCode.getText().toString())
								+ "&manufacturer_id=" + Utils.getSelectedSpinnerItemId(mManufacturer)
								+ "&manufactured_date=" + mManufactureDate.getText().toString()
								+ buildMaterialsArray());

						addSign.execute((Void) null);
					}
				}
				else
				{
					showErrorMessage(c, "Incomplete", "Please complete the entire form.", false);
				}
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		mEPCButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(c, ReadActivity.class);
				intent.putExtra(Utils.EXTRA_BLANK_EPCS_ONLY, true);
				startActivityForResult(intent, Utils.MANUFACTURE_REQUEST_READ);
			}
		});

		generate.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A tracking code is generated per product, so a product must be chosen first.
				if (!productId.equals(""))
				{
					progressDialog.show();
					NetworkTask generateTrackingCode = new NetworkTask(c, "", new AsyncInterface()
					{
						// Holds the value from parseResults until loadIntoUI, which runs on the
						// same anonymous object, puts it into the field.
						private String trackingCode;

						@Override
						public NetworkResultSuccess parseResults(String resultString)
						{
							NetworkResultSuccess resultSuccess = new NetworkResultSuccess(true, "");
							try
							{
								JSONObject resultObj = new JSONObject(resultString);
								if (resultObj.getString("status") != null && !resultObj.getString("status").equals("ok"))
								{
									resultSuccess.setErrorMsg(resultObj.getString("status"));
									resultSuccess.setSuccess(false);
								}
								else
								{
									// A reply with status "ok" but no "tracking_code" key throws
									// here, and the request is reported as failed.
									trackingCode = resultObj.getString("tracking_code");
								}
							}
							catch (Exception e)
							{
								//Easy Tracker exception reporting
								EasyTracker easyTracker = EasyTracker.getInstance(c);
								easyTracker.send(MapBuilder.createException(new StandardExceptionParser(c, null)
										.getDescription(Thread.currentThread().getName(), e), false).build());

								e.printStackTrace();
								resultSuccess.setErrorMsg(e.getMessage());
								resultSuccess.setSuccess(false);
							}
							return resultSuccess;
						}

						@Override
						public void loadIntoUI(String resultString,boolean isOnline)
						{
							// Update UI with results
							NetworkResultSuccess resultSuccess = parseResults(resultString);
							progressDialog.dismiss();
							if (resultSuccess.isSuccess())
							{
								mTrackingCode.setText(trackingCode);
							}
							else
							{
								showErrorMessage(c, "Unable to load record", "Error message: " + resultSuccess.getErrorMsg(), false);
							}
						}
					});
					generateTrackingCode.setUrl("/signatlas/sign/action/generateTrackingCode?&product_id=" + productId);
					generateTrackingCode.execute((Void) null);
				}
				else
				{
					showErrorMessage(c, "Error", "Please select a product to generate a tracking code for.", false);
				}
			}
		});

		// Each time it opens, the picker starts on today's date, not on the date the button shows;
		// mDateSetListener writes the picked date back.
		mManufactureDate.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Calendar cal=Calendar.getInstance();

                int mYear=cal.get(Calendar.YEAR);
                int mMonth=cal.get(Calendar.MONTH);
                int mDay=cal.get(Calendar.DAY_OF_MONTH);

                System.out.println("the selected "+mDay);

                DatePickerDialog dialog= new DatePickerDialog(c,
                        new mDateSetListener(), mYear, mMonth, mDay);
                dialog.show();

            }
        });
	}

	/**
	 * Returns false if any of the four spinners has an empty selected id, the tracking code is
	 * blank, or the EPC is null or empty; otherwise true.
	 */
	private boolean validateForm()
	{
		if (TextUtils.isEmpty(Utils.getSelectedSpinnerItemId(mManufacturer)) ||
				TextUtils.isEmpty(Utils.getSelectedSpinnerItemId(mSubstrate)) ||
				TextUtils.isEmpty(Utils.getSelectedSpinnerItemId(mSheeting)) ||
				TextUtils.isEmpty(Utils.getSelectedSpinnerItemId(mSheetingColour)) ||
				mTrackingCode.getText().toString().equals("") ||
				epcCode==null || epcCode.equals(""))
		{
			return false;
		}
		return true;
	}

	/**
	 * Builds three repeated aMaterials[] parameters in a fixed order: substrate, sheeting,
	 * sheeting colour. For example, ids 3, 7 and 9 give
	 * "&aMaterials[]=3&aMaterials[]=7&aMaterials[]=9"; an empty selection gives a parameter with
	 * no value.
	 */
	public String buildMaterialsArray()
	{
		String url = "";

		url += "&aMaterials[]=" + Utils.getSelectedSpinnerItemId(mSubstrate);
		url += "&aMaterials[]=" + Utils.getSelectedSpinnerItemId(mSheeting);
		url += "&aMaterials[]=" + Utils.getSelectedSpinnerItemId(mSheetingColour);

		return url;
	}

	/**
	 * Maps each item to its getItem text, keeping the input order; an empty list gives an empty
	 * list.
	 */
	public ArrayList<String> getLocationStrings(ArrayList<SpinnerListItem> items)
	{
		ArrayList<String> destStrings = new ArrayList<>();
		for (SpinnerListItem obj : items)
		{
			destStrings.add(obj.getItem());
		}
		return destStrings;
	}


	/**
	 * A null product sets all three material spinners back to index 0. Otherwise each spinner is
	 * set from the product's id, and a missing key passes null to Utils.setSpinnerSelection.
	 */
	private void setMaterialsFromType(JSONObject aProduct) throws JSONException
	{
		if(aProduct == null){
			mSubstrate.setSelection(0);
			mSheeting.setSelection(0);
			mSheetingColour.setSelection(0);
		} else {
			String substrateId = getStringFromJSON(aProduct, "substrate");
			String sheetingId = getStringFromJSON(aProduct, "sheeting");
			String sheetingColourId = getStringFromJSON(aProduct, "sheeting_color");

			Utils.setSpinnerSelection(mSubstrate, substrateId, true);
			Utils.setSpinnerSelection(mSheeting, sheetingId, true);
			Utils.setSpinnerSelection(mSheetingColour, sheetingColourId, true);
		}
	}

	/**
	 * Returns null instead of throwing when the key is absent, so an optional field such as
	 * "trackingCode" does not fail the whole reply.
	 */
	private String getStringFromJSON(JSONObject json, String key) throws JSONException
	{
		return json.has(key) ? json.getString(key) : null;
	}

	/**
	 * Linear search that returns the first item whose id equals the given one, or null if none
	 * does, including when id is null.
	 */
	private SpinnerListItem getMaterialById(ArrayList<SpinnerListItem> itemArray, String id)
	{
		for (SpinnerListItem item : itemArray){
			if(item.getId().equals(id)){
				return item;
			}
		}
		return null;
	}


	private JSONObject getJsonObj(JSONObject resultObj, String key) throws JSONException
	{
		// When the value under key is a JSON array, this returns null, which setMaterialsFromType
		// treats as "no product" and resets the spinners. A missing key still throws from get.
		return Utils.isJSONArray(resultObj.get(key)) ? null : resultObj.getJSONObject(key);
	}

	/**
	 * When shouldReturnToReader is set, accepting reopens the reader with MANUFACTURE_REQUEST_READ so
	 * another tag can be scanned. Otherwise it only closes the dialog.
	 */
	public void showErrorMessage(final Context c, String title, String message, final boolean shouldReturnToReader)
	{
		// The dialog is shown before the accept button's text is set, and that text is then "Ok"
		// for every title.
		final Dialog dialog = new Dialog(c, title, message);
		dialog.show();
		dialog.getButtonAccept().setText("Ok");

		dialog.setOnAcceptButtonClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (shouldReturnToReader)
				{
					dialog.dismiss();
					Intent intent = new Intent(c, ReadActivity.class);
					intent.putExtra(Utils.EXTRA_BLANK_EPCS_ONLY, true);
					startActivityForResult(intent, Utils.MANUFACTURE_REQUEST_READ);
				}
				else
				{
					dialog.dismiss();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// epcCode and the label take the scanned value only on an "available" reply, and a refusal
		// sends the user back to the reader.
		if (resultCode == RESULT_OK && requestCode == Utils.MANUFACTURE_REQUEST_READ) {
			// Held in a final local so the task's loadIntoUI can give it to epcCode only after the
			// check passes.
			final String scannedEpc = data.getStringExtra(Utils.EXTRA_EPC);
			// A new dialog takes over the shared field, so the dismiss in this task and in later
			// requests act on this instance.
			progressDialog = new ProgressDialog(c,"Loading...");

			progressDialog.show();
			NetworkTask isEPCInUse = new NetworkTask(c, "", new AsyncInterface()
			{
				@Override
				public NetworkResultSuccess parseResults(String resultString)
				{
					NetworkResultSuccess resultSuccess = new NetworkResultSuccess(true, "");
					try
					{
						JSONObject resultObj = new JSONObject(resultString);
						// Here the value that means success is "available", not the "ok" used by
						// every other request in this class.
						if (resultObj.getString("status") != null && !resultObj.getString("status").equals("available"))
						{
							resultSuccess.setErrorMsg(resultObj.getString("status"));
							resultSuccess.setSuccess(false);
						}
					}
					catch (Exception e)
					{
						//Easy Tracker exception reporting
						EasyTracker easyTracker = EasyTracker.getInstance(c);
						easyTracker.send(MapBuilder.createException(new StandardExceptionParser(c, null)
								.getDescription(Thread.currentThread().getName(), e), false).build());

						e.printStackTrace();
						resultSuccess.setErrorMsg(e.getMessage());
						resultSuccess.setSuccess(false);
					}
					return resultSuccess;
				}

				@Override
				public void loadIntoUI(String resultString,boolean isOnline)
				{
					// Update UI with results
					NetworkResultSuccess resultSuccess = parseResults(resultString);
					progressDialog.dismiss();
					if (resultSuccess.isSuccess())
					{
						epcCode = scannedEpc;
						mEPCcode.setText(epcCode);
					}
					else
					{
						showErrorMessage(c, "EPC in use", "Message from server:\n " + resultSuccess.getErrorMsg(), true);
					}

				}
			});
			// The scanned EPC is appended unencoded.
			isEPCInUse.setUrl("/signatlas/sign/action/isEPCinUse?epc=" + scannedEpc);
			isEPCInUse.execute((Void) null);
		} else if (resultCode == RESULT_CANCELED && requestCode == Utils.MANUFACTURE_REQUEST_READ) {
			// A cancelled scan leaves epcCode and its label as they were.
			Toast.makeText(c, "No tags read.", Toast.LENGTH_SHORT).show();
		} else if (resultCode == RESULT_OK && requestCode == Utils.MANUFACTURE_REQUEST_SEARCH_PRODUCTS)
		{
			progressDialog.show();
			// productId is set before getProduct answers, so the product stays selected even if
			// loading its materials fails.
			productId = ((ProductObject)data.getSerializableExtra(Utils.EXTRA_SELECTED_PRODUCT)).getProductId();
			searchProducts.setText(((ProductObject)data.getSerializableExtra(Utils.EXTRA_SELECTED_PRODUCT)).getDisplayTitle());

			NetworkTask getProduct = new NetworkTask(c, "", new AsyncInterface()
			{
				// These fields carry the parsed product and tracking code from parseResults to
				// loadIntoUI on the same object.
				private String trackingCode;
				private JSONObject aProduct;

				@Override
				public NetworkResultSuccess parseResults(String resultString)
				{
					NetworkResultSuccess resultSuccess = new NetworkResultSuccess(true, "");
					try
					{
						JSONObject resultObj = new JSONObject(resultString);
						if (resultObj.getString("status") != null && !resultObj.getString("status").equals("ok"))
						{
							resultSuccess.setErrorMsg(resultObj.getString("status"));
							resultSuccess.setSuccess(false);
						}
						else
						{
							// Null when the reply holds an array under "aProduct";
							// setMaterialsFromType then resets the material spinners.
							aProduct = getJsonObj(resultObj, "aProduct");
							trackingCode = getStringFromJSON(resultObj, "trackingCode");
						}
					}
					catch (Exception e)
					{
						//Easy Tracker exception reporting
						EasyTracker easyTracker = EasyTracker.getInstance(c);
						easyTracker.send(MapBuilder.createException(new StandardExceptionParser(c, null)
								.getDescription(Thread.currentThread().getName(), e), false).build());

						e.printStackTrace();
						resultSuccess.setErrorMsg(e.getMessage());
						resultSuccess.setSuccess(false);
					}
					return resultSuccess;
				}

				@Override
				public void loadIntoUI(String resultString,boolean isOnline)
				{
					// Update UI with results
					NetworkResultSuccess resultSuccess = parseResults(resultString);
					progressDialog.dismiss();
					if (resultSuccess.isSuccess())
					{
						try
						{
							// If this throws, the exception is reported and the tracking code line
							// below is skipped, so the field keeps its old text.
							setMaterialsFromType(aProduct);
							mTrackingCode.setText(trackingCode);
						}
						catch (JSONException e)
						{
							//Easy Tracker exception reporting
							EasyTracker easyTracker = EasyTracker.getInstance(c);
							easyTracker.send(MapBuilder.createException(new StandardExceptionParser(c, null)
									.getDescription(Thread.currentThread().getName(), e), false).build());

							e.printStackTrace();
						}
					}
					else
					{
						showErrorMessage(c, "Unable to find materials for this sign type", "Error message: " + resultSuccess.getErrorMsg(), false);
					}

				}
			});
			// The form's product id is used as it is, with no encoding.
			getProduct.setUrl("/signatlas/sign/action/getProduct?&product_id=" + productId);
			getProduct.execute((Void) null);
		}
	}

    // Shows the picked date in "dd-MMM-yyyy" format on the manufacture date button
    class mDateSetListener implements DatePickerDialog.OnDateSetListener
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
            String formattedDate=sdf.format(new GregorianCalendar(year, monthOfYear, dayOfMonth).getTime());
            mManufactureDate.setText(formattedDate);
        }
    }
}
