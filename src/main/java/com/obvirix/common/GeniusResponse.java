/*
 * Gson data classes that mirror the nesting of the search reply: the top object holds response,
 * which holds a list of hits, and each hit has a result with a full title, a primary artist and a
 * page URL. Field names containing underscores match the JSON keys exactly, because Gson maps keys
 * by field name.
 */
package com.obvirix.common;

import java.util.List;

public class GeniusResponse {
    private GeniusResponseData response;

    public GeniusResponseData getResponse() {
        return response;
    }

    public void setResponse(GeniusResponseData response) {
        this.response = response;
    }

    public static class GeniusResponseData {
        /**
         * Stays null if the reply has no hits key, so callers can get null as well as an empty
         * list.
         */
        private List<GeniusHit> hits;

        public List<GeniusHit> getHits() {
            return hits;
        }

        public void setHits(List<GeniusHit> hits) {
            this.hits = hits;
        }
    }

    public static class GeniusHit {
        private GeniusResult result;

        public GeniusResult getResult() {
            return result;
        }

        public void setResult(GeniusResult result) {
            this.result = result;
        }
    }

    public static class GeniusResult {
        /**
         * Named to match the JSON key; a different name would leave the value null after parsing.
         */
        private String full_title;
        private GeniusArtist primary_artist;
        private String url;

        public String getFull_title() {
            return full_title;
        }

        public void setFull_title(String full_title) {
            this.full_title = full_title;
        }

        public GeniusArtist getPrimary_artist() {
            return primary_artist;
        }

        public void setPrimary_artist(GeniusArtist primary_artist) {
            this.primary_artist = primary_artist;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class GeniusArtist {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
