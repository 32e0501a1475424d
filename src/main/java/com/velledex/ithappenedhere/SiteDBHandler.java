package com.velledex.ithappenedhere;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class SiteDBHandler extends SQLiteOpenHelper {

//      Data Base Identifiers
        private static final int DATABASE_VERSION = 10;
        private static final String DATABASE_NAME = "sitesDB.db";
        public static final String TABLE_SITES = "Sites";

//      Entity Identifiers
        public static final String COLUMN_ID = "_id";
        public static final String COLUMN_SITE_NAME = "siteName";
        public static final String COLUMN_SITE_URL = "website";

//      Constructor for Database (name and version are fixed)
        public SiteDBHandler(Context context, String name,
                        SQLiteDatabase.CursorFactory factory, int version) {
            super(context, DATABASE_NAME, factory, DATABASE_VERSION);
        }

//      OnCreate Method()
        @Override
        public void onCreate(SQLiteDatabase db) {
            String query = "CREATE TABLE " + TABLE_SITES + " ("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_SITE_NAME + " TEXT, "
                    + COLUMN_SITE_URL + " TEXT "
                    + ");";
            db.execSQL(query);
        } //end on create()

//      OnUpgrade() method
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SITES);
            onCreate(db);
        }

//  add newSites to data base
        public void addSite(Site site) {

//          read/write input to ContentValues()
            ContentValues values = new ContentValues();

            values.put(COLUMN_SITE_NAME, site.get_siteName());
            values.put(COLUMN_SITE_URL, site.get_siteUrl());

//          Open/create connection to database
            SQLiteDatabase db = getWritableDatabase();

//          Insert site entry in database
            db.insert(TABLE_SITES, null, values);

            db.close();

        }

//      Delete Site from Database
        public void deleteSite(String siteName) {

            SQLiteDatabase db = getWritableDatabase();
            db.execSQL( "DELETE FROM " + TABLE_SITES + " WHERE " + COLUMN_SITE_NAME + "=?;",
                    new Object[]{String.valueOf(siteName)});
        }

//      Export Site database to ArrayList as String
        public ArrayList siteToArray(){

//          Initialize Array List
            ArrayList<String> dbStrings = new ArrayList<String>();

//          Initialize Cursor
        SQLiteDatabase db = getWritableDatabase();
            Cursor c;

//          Query Database for Query Cursor
            String query = "SELECT * FROM " + TABLE_SITES + " WHERE 1";
            c = db.rawQuery(query, null);

            c.moveToFirst();
            while (!c.isAfterLast()) {
                if (c.getString(c.getColumnIndex("siteName")) != null) {

//                  Add site name to list
                    dbStrings.add(c.getString(c.getColumnIndex("siteName")));
                }
//              Next Line
                c.moveToNext();
            }
            c.close();

            db.close();

            return dbStrings;

        }

//      Select a Site from the database by site name, return & parse website url string
        public String selectSiteUrl (String selectSite){

//          Initialize cursor
            String selectedUrl = "";
            SQLiteDatabase db = getWritableDatabase();
            Cursor c;

//          Query database for name of site and write to Cursor
            String query2 = "SELECT * FROM " + TABLE_SITES +
                    " WHERE " + COLUMN_SITE_NAME + "=?;";
            c = db.rawQuery(query2, new String[]{String.valueOf(selectSite)});

            c.moveToFirst();
            while (!c.isAfterLast()) {
                if (c.getString(c.getColumnIndex("siteName")) != null) {

//                  Take website url
                    selectedUrl = c.getString(c.getColumnIndex("website"));

                }
//              Next Line
                c.moveToNext();
            }
            c.close();
            db.close();


            return selectedUrl;

        }//end selectSiteUrl

//      Select a Site from the database by site name, return & parse site name
        public String selectSiteName (String selectSite){

//          Initialize Cursor
            String selectedName = "";
            SQLiteDatabase db = getWritableDatabase();
            Cursor c;

//          Query database for name of site
            String query2 = "SELECT * FROM " + TABLE_SITES +
                    " WHERE " + COLUMN_SITE_NAME + "=?;";
            c = db.rawQuery(query2, new String[]{String.valueOf(selectSite)});

            c.moveToFirst();
            while (!c.isAfterLast()) {
                if (c.getString(c.getColumnIndex("siteName")) != null) {

//                  Take site name
                    selectedName = c.getString(c.getColumnIndex("siteName"));

                }
//              Next Line
                c.moveToNext();
            }
            c.close();
            db.close();

            return selectedName;

        }//end selectSiteName

//      Select a Site from the database by site name, return string of database info
        public String selectSiteInfo (String selectSite){

//          Initialize Cursor
            String selectedInfo="";
            SQLiteDatabase db = getWritableDatabase();
            Cursor c;

//          Query database for all site info
            String query2 = "SELECT * FROM " + TABLE_SITES +
                    " WHERE " + COLUMN_SITE_NAME + "=?;";
            c = db.rawQuery(query2, new String[]{String.valueOf(selectSite)});

            c.moveToFirst();
            while (!c.isAfterLast()) {
                if (c.getString(c.getColumnIndex("siteName")) != null) {

//                  Parse all site information as String
                    selectedInfo += "ID: ";
                    selectedInfo += c.getString(c.getColumnIndex("_id"));
                    selectedInfo += "\n\n";
                    selectedInfo += "Site Name: ";
                    selectedInfo += c.getString(c.getColumnIndex("siteName"));
                    selectedInfo += "\n\n";
                    selectedInfo += "Website: ";
                    selectedInfo += c.getString(c.getColumnIndex("website"));
                    selectedInfo += "\n\n";


                }
//              Next Line
                c.moveToNext();
            }
            c.close();
            db.close();

            return selectedInfo;
        }
}
