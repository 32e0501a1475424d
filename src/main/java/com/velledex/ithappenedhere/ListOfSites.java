/*
 * Shows every stored site name in a list and opens a detail screen for the one tapped. onCreate
 * opens SiteDBHandler and calls printDatabase. printDatabase loads the names with siteToArray,
 * binds them through a one-line ArrayAdapter and sets a click listener. The listener looks up the
 * full record by the tapped name and passes the formatted text to SelectedSite.
 */
package com.velledex.ithappenedhere;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ListOfSites extends AppCompatActivity {

    SiteDBHandler siteDBHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_of_sites);

//      Initialize database connection
        siteDBHandler = new SiteDBHandler(this, null, null, 1);

        printDatabase();

    }

//  Print database as ListView
    public void printDatabase() {

//      Declare ArrayList
        ArrayList dbStrings;

//      Get site names from SiteDBHandler
        dbStrings = siteDBHandler.siteToArray();

        // The built-in simple_list_item_1 layout shows each name as a single line of plain text,
        // in the order the query returned the rows.
        ListAdapter listOfSitesAdapter =
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dbStrings);

//      Initialize ListView
        ListView listViewOfSites = findViewById(R.id.listViewOfSites);

//      Bind ListView with Adapter
        listViewOfSites.setAdapter(listOfSitesAdapter);

//      Create onItemClickListener
        listViewOfSites.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

            // The tapped item is the site name itself, so the lookup goes by name. If several rows
            // share that name, selectSiteInfo appends one block per row to the same string.
            String site = String.valueOf(adapterView.getItemAtPosition(position));
            String selectedSiteInfo = siteDBHandler.selectSiteInfo(site);

//          Go to SelectedSite.java and send site info from DB
            Intent intent = new Intent(ListOfSites.this, SelectedSite.class);
            intent.putExtra("selectedSiteString", selectedSiteInfo);
            startActivity(intent);

            }
        });

    }
}
