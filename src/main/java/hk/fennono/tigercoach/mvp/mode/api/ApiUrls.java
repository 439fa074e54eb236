/*
 * Holds the server root shared by the API endpoints as one constant.
 */
package hk.fennono.tigercoach.mvp.mode.api;

public interface ApiUrls {

    String BASE_URL = "https://api.trainerapp.example";

}
