/*
 * Stores registered users in a SQLite table and handles their passwords. addUser writes one row
 * per call, replacing the password with a salted PBKDF2 hash. usersToArray, selectUser and
 * selectUserInfo read rows back by user name. checkPassword verifies an entered password against
 * the hash part of the string that selectUser returns. The hashing methods are static and never
 * touch the database, so they can be called without an instance.
 */
package com.velledex.ithappenedhere;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

@SuppressWarnings("ALL")
public class UserDBHandler extends SQLiteOpenHelper {

//      Data Base Identifiers
        private static final int DATABASE_VERSION = 6;
        /**
         * Every instance opens this same file, whatever name the constructor receives.
         */
        private static final String DATABASE_NAME = "ItHappenedHereDB.db";
        public static final String TABLE_USERS = "Users";

//      Entity Identifiers
        public static final String COLUMN_ID = "_id";
        /**
         * The read methods look columns up by literal strings, so renaming any of these constants
         * also needs those literals changed.
         */
        public static final String COLUMN_USERNAME = "userName";
        public static final String COLUMN_FIRST_NAME = "firstName";
        public static final String COLUMN_LAST_NAME = "lastName";
        public static final String COLUMN_EMAIL = "email";
        public static final String COLUMN_PASSWORD = "password";

//      Constructor for Database (name and version are fixed)
        public UserDBHandler(Context context, String name,
                SQLiteDatabase.CursorFactory factory, int version) {
            // The name and version arguments are ignored. Callers pass null and 1, but the file
            // and schema version always come from the constants, so only raising DATABASE_VERSION
            // triggers onUpgrade.
            super(context, DATABASE_NAME, factory, DATABASE_VERSION);
        }

//      OnCreate Method()
        @Override
        public void onCreate(SQLiteDatabase db) {
            // userName has no UNIQUE constraint, so registering the same name twice stores two
            // rows. The password column holds the "salt:hash" text, not the typed password.
            String query = "CREATE TABLE " + TABLE_USERS + " ("
                    + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_USERNAME + " TEXT, "
                    + COLUMN_FIRST_NAME + " TEXT, "
                    + COLUMN_LAST_NAME + " TEXT, "
                    + COLUMN_EMAIL + " TEXT, "
                    + COLUMN_PASSWORD + " TEXT "
                    + ");";
            db.execSQL(query);
        } //end on create()

//      OnUpgrade() method
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any version change drops the table and recreates it empty, so every stored user is
            // lost; no rows are carried over.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_USERS);
            onCreate(db);
        }

//  add newUser to data base
        public void addUser(User user) {

//          read/write input to ContentValues()
            ContentValues values = new ContentValues();

            values.put(COLUMN_USERNAME, user.get_userName());
            values.put(COLUMN_FIRST_NAME, user.get_firstName());
            values.put(COLUMN_LAST_NAME, user.get_lastName());
            values.put(COLUMN_EMAIL, user.get_email());
            // Each call hashes with a fresh random salt, so two users with the same password still
            // get different stored values.
            values.put(COLUMN_PASSWORD, hashPassword(user.get_password()));

//          Open/create connection to database
            SQLiteDatabase db = getWritableDatabase();

//          Insert user entry in database
            db.insert(TABLE_USERS, null, values);

            db.close();

        }

//      Delete User from Database
        public void deleteUser(String user) {

            SQLiteDatabase db = getWritableDatabase();
            // The name is passed as a bound argument, not spliced into the SQL. Every row with
            // exactly that user name is removed, and a name with no match deletes nothing.
            db.execSQL( "DELETE FROM " + TABLE_USERS + " WHERE " + COLUMN_USERNAME  + "=?;",
                    new Object[]{String.valueOf(user)});
        }

//      Export users database to ArrayList as String
        public ArrayList usersToArray(){

//          Initialize Array List
            ArrayList<String> dbStrings = new ArrayList<String>();

//          Initialize Cursor
        SQLiteDatabase db = getWritableDatabase();
            Cursor c;

//          Query Database for Query Cursor
            String query = "SELECT * FROM " + TABLE_USERS + " WHERE 1";
            c = db.rawQuery(query, null);

            // On an empty table, moveToFirst fails and isAfterLast is already true, so the loop is
            // skipped and an empty list is returned.
            c.moveToFirst();
            while (!c.isAfterLast()) {
                // Rows with a null userName are skipped, so the list never holds null entries.
                if (c.getString(c.getColumnIndex("userName")) != null) {

//                  Add user name to list
                    dbStrings.add(c.getString(c.getColumnIndex("userName")));
                }
//              Next Line
                c.moveToNext();
            }
            c.close();

            db.close();

            return dbStrings;

        }

//      Select a user from the database, return User Name and password hash as string
        public String selectUser (String selectUser){

//          Initialize cursor
            String selectedUser = "# #";
            // When no row matches, the "# #" default is returned. It contains a space, so a caller
            // splitting on the first space gets two parts. Its second part "#" has no colon, so
            // checkPassword returns false instead of trying to decode it.
            SQLiteDatabase db = getWritableDatabase();
            Cursor c;

//          Query database for username and password
            String query2 = "SELECT * FROM " + TABLE_USERS +
                    " WHERE " + COLUMN_USERNAME + "=?;";
            c = db.rawQuery(query2, new String[]{String.valueOf(selectUser)});

            c.moveToFirst();
            while (!c.isAfterLast()) {
                // If several rows share the name, each one overwrites selectedUser, so the last
                // row the cursor yields wins.
                if (c.getString(c.getColumnIndex("userName")) != null) {

//                  Parse  UserName and Password
                    selectedUser = c.getString(c.getColumnIndex("userName"));
                    selectedUser += " ";
                    // Result format is the name, a space, then the stored value. For example,
                    // "ann" gives "ann " followed by a 24-character salt, a colon and a
                    // 44-character hash.
                    selectedUser += c.getString(c.getColumnIndex("password"));

                }
//              Next Line
                c.moveToNext();
            }
            c.close();
            db.close();
            return selectedUser;

        }//end selectUser

//      Select a User from the database by user name, return string of database info
        public String selectUserInfo (String selectUser){

//          Initialize Cursor
            String selectedInfo = "";
            SQLiteDatabase db = getWritableDatabase();
            Cursor c;

//          Query database for all user info
            String query2 = "SELECT * FROM " + TABLE_USERS +
                    " WHERE " + COLUMN_USERNAME + "=?;";
            c = db.rawQuery(query2, new String[]{String.valueOf(selectUser)});

            c.moveToFirst();
            while (!c.isAfterLast()) {
                // Each matching row appends one block. No match returns an empty string. A null
                // column is appended as the text "null" by string concatenation.
                if (c.getString(c.getColumnIndex("userName")) != null) {

//                  Parse all user information as String
                    selectedInfo += "ID: ";
                    selectedInfo += c.getString(c.getColumnIndex("_id"));
                    selectedInfo += "\n\n";
                    selectedInfo += "User Name: ";
                    selectedInfo += c.getString(c.getColumnIndex("userName"));
                    selectedInfo += "\n\n";
                    selectedInfo += "First Name: ";
                    selectedInfo += c.getString(c.getColumnIndex("firstName"));
                    selectedInfo += "\n\n";
                    selectedInfo += "Last Name: ";
                    selectedInfo += c.getString(c.getColumnIndex("lastName"));
                    selectedInfo += "\n\n";
                    selectedInfo += "Email: ";
                    selectedInfo += c.getString(c.getColumnIndex("email"));
                    selectedInfo += "\n\n";


                }
//              Next Line
                c.moveToNext();
            }
            c.close();
            db.close();

            return selectedInfo;
        }

//      Hash a password with a new random salt, stored as "salt:hash"
        public static String hashPassword(String password) {
            // 16 salt bytes encode to 24 Base64 characters ending in "==". The 32-byte key encodes
            // to 44 characters ending in "=".
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            Base64.Encoder base64 = Base64.getEncoder();
            return base64.encodeToString(salt) + ":" + base64.encodeToString(pbkdf2(password, salt));
        }

//      Check an entered password against a stored "salt:hash"
        public static boolean checkPassword(String password, String stored) {
            // The standard Base64 alphabet has no colon, so a value built by hashPassword always
            // splits into exactly two parts. Anything else is rejected before decoding.
            String[] saltHash = stored.split(":");
            if (saltHash.length != 2) {
                return false;
            }
            Base64.Decoder base64 = Base64.getDecoder();
            // The key is re-derived from the stored salt with the same parameters, then both byte
            // arrays are compared for equal length and contents. Changing the iteration count or
            // key length in pbkdf2 makes every stored hash fail this check.
            return MessageDigest.isEqual(pbkdf2(password, base64.decode(saltHash[0])), base64.decode(saltHash[1]));
        }

        private static byte[] pbkdf2(String password, byte[] salt) {
            try {
                // 600000 iterations with a 256-bit key length yield 32 bytes from getEncoded.
                PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 600000, 256);
                return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            } catch (GeneralSecurityException e) {
                // The checked exception is wrapped, so addUser and checkPassword need no throws
                // clause. A missing algorithm surfaces as an unchecked failure at the first hash.
                throw new IllegalStateException(e);
            }
        }
}
