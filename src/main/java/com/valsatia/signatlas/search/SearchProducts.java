/*
 * Lets the user pick a product from a list fetched from the server and hands the chosen
 * ProductObject back to the calling activity as its result. onCreate shows a progress dialog and
 * starts a NetworkTask, whose AsyncInterface callback parses the JSON reply into productsArray.
 * Only when parsing succeeds does it build the ProductArrayAdapter and attach it to the list.
 * Typing in the query box filters that adapter, and tapping a row sets RESULT_OK with the product
 * and finishes. Because the adapter is created late, both the click handler and the text watcher
 * depend on the load having succeeded.
 */
package com.valsatia.signatlas.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.valsatia.signatlas.AsyncInterface;
import com.valsatia.signatlas.NetworkResultSuccess;
import com.valsatia.signatlas.NetworkTask;
import com.valsatia.signatlas.R;
import com.valsatia.signatlas.Utils;
import com.valsatia.signatlas.deploy.DeployActivity;
import com.gc.materialdesign.widgets.ProgressDialog;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;

import java.util.ArrayList;

public class SearchProducts extends AppCompatActivity
{
    private EditText searchEditText;
    private ListView productListView;
    private ProductArrayAdapter productsAdapter;
    /**
     * Starts empty and is replaced wholesale by the parsed list in parseResults; the adapter is
     * built from whatever it holds when loadIntoUI runs.
     */
    public ArrayList<ProductObject> productsArray;
    private Context context = this;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_products);

        searchEditText = (EditText) findViewById(R.id.productQuery);
        productListView = (ListView) findViewById(R.id.productListView);
        productsArray = new ArrayList<ProductObject>();

        productListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                // position indexes the adapter's current, possibly filtered, items, so the product
                // is read from the adapter and not from productsArray; rows exist only once the
                // adapter is set, so productsAdapter is non-null here.
                ProductObject selectedObj = productsAdapter.getItem(position);
                // The DeployActivity component is not started here; the intent only carries the
                // extra back through setResult.
                Intent intent = new Intent(context, DeployActivity.class);
                intent.putExtra(Utils.EXTRA_SELECTED_PRODUCT, selectedObj);
                // pass the selected product back to the caller
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        });

        // Shown before the request starts and dismissed in loadIntoUI ahead of either branch, so
        // it closes on success and on failure alike.
        progressDialog = new ProgressDialog(context, "Loading...");
        progressDialog.show();

        NetworkTask getProducts = new NetworkTask(context, "/signatlas/sign/action/getProducts", new AsyncInterface()
        {
            @Override
            public NetworkResultSuccess parseResults(String resultString)
            {
                // Success is assumed up front and switched to false only by the catch below, which
                // also stores the exception message as the error text.
                NetworkResultSuccess resultSuccess = new NetworkResultSuccess(true, "");

                try
                {
                    // If parsing throws, this assignment never happens and productsArray keeps its
                    // earlier contents.
                    productsArray = Utils.parseJSONToArrayList(ProductObject.class, resultString);
                }
                catch (Exception e)
                {
                    // A parse failure is sent to Google Analytics as a non-fatal exception,
                    // described by thread name and exception, as well as printed.
                    EasyTracker easyTracker = EasyTracker.getInstance(context);
                    easyTracker.send(MapBuilder.createException(new StandardExceptionParser(context, null)
                                            .getDescription(Thread.currentThread().getName(), e), false).build()
                    );
                    e.printStackTrace();
                    resultSuccess.setErrorMsg(e.getMessage());
                    resultSuccess.setSuccess(false);
                }

                return resultSuccess;
            }

            @Override
            public void loadIntoUI(String resultString, boolean insertingForUpdate)
            {
                // loadIntoUI runs the parse itself, so productsArray is filled just before the
                // adapter is built from it.
                NetworkResultSuccess resultSuccess = parseResults(resultString);
                progressDialog.dismiss();
                if(resultSuccess.isSuccess())
                {
                    productsAdapter = new ProductArrayAdapter(context, R.layout.product_cell_layout, productsArray);
                    productListView.setAdapter(productsAdapter);
                }
                else
                {
                    // On failure no adapter is created, so the list stays empty and the text
                    // watcher below does nothing.
                    Utils.showErrorMessage(context, "Unable to retrieve product list", "Error message: " + resultSuccess.getErrorMsg(), false);
                }

            }
        });
        getProducts.execute((Void)null);


        searchEditText.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3)
            {
                // the adapter only exists once the product list has loaded
                if(productsAdapter != null)
                {
                    productsAdapter.getFilter().filter(cs);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3)
            {

            }

            @Override
            public void afterTextChanged(Editable arg0)
            {

            }
        });
    }
}
