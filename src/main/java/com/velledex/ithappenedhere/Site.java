package com.velledex.ithappenedhere;

@SuppressWarnings("ALL")
//  Object for entering site info to data base
public class Site {

//      Private Variable for database read-write
        private int _id;
        private String _siteName;
        private String _siteUrl;

//      Constructor with site name and url
        public Site(String siteName, String siteUrl) {
            this._siteName = siteName;
            this._siteUrl = siteUrl;
        }

        public Site() {
        }

//      Getters and setters
        public int get_id() {
            return _id;
        }

        public void set_id(int _id) {
            this._id = _id;
        }

        public String get_siteName() {
            return _siteName;
        }

        public void set_siteName(String _siteName) {
            this._siteName = _siteName;
        }

        public String get_siteUrl() {
            return _siteUrl;
        }

        public void set_siteUrl(String _siteUrl) {
            this._siteUrl = _siteUrl;
        }
}
