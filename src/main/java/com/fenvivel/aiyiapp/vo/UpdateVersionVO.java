package com.fenvivel.aiyiapp.vo;

/**
 * Whole reply of the automatic update check, parsed from the raw response. data is null
 * when no update is offered.
 */
public class UpdateVersionVO {

    private String errcode;
    private bean data;

    public String getErrcode() {
        return errcode == null ? "" : errcode;
    }

    public bean getData() {
        return data;
    }

    /**
     * The offered update. versionContent is the download address.
     */
    public static class bean {

        private String versionContent;

        public String getVersionContent() {
            return versionContent == null ? "" : versionContent;
        }
    }
}
