package com.fenvivel.aiyiapp.common;

/**
 * The server's addresses. They come from the setting {@code aiyi.server} (a system property), which
 * points at this machine unless it is set.
 */
public class AYConsts {

    /** Base address of the server's API; the request paths are relative to it. */
    public static final String BaseUrl = System.getProperty("aiyi.server", "http://localhost:18765/");

    /** Where uploaded images are served; an upload's relative path is appended to it. */
    public static final String UPImageUrl = BaseUrl + "upload/";
}
