/*
 * Holds one member's first name, last name, email, user name and password, set once by the
 * constructor and read back through getters with no setters; the tests build it and hand it to
 * UserDBHandler.addUser.
 */
package com.velledex.ithappenedhere;

@SuppressWarnings("ALL")
//  Object for entering user info to data base
public class User {

//      Private Variable for database read-write
        private String _firstName;
        private String _lastName;
        private String _email;
        private String _userName;
        /**
         * Kept exactly as given; the member tests show the Users table stores a value checked by
         * UserDBHandler.checkPassword rather than this text.
         */
        private String _password;

//      Constructor with all user info
        public User(String firstName, String lastName, String email,
                    String userName, String password) {
            this._firstName = firstName;
            this._lastName = lastName;
            this._email = email;
            this._userName = userName;
            this._password = password;
        }

//      Getters
        public String get_firstName() {
            return _firstName;
        }

        public String get_lastName() {
            return _lastName;
        }

        public String get_email() {
            return _email;
        }

        public String get_userName() {
            return _userName;
        }

        public String get_password() {
            return _password;
        }
}
