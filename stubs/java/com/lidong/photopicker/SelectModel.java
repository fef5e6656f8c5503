// Stand-in for the com.lidong.photopicker library (SelectModel), written for this project from its callers' use
// (ReleaseActivity asks for MULTI, several pictures at once, the only mode this picker has).
package com.lidong.photopicker;

public enum SelectModel {
    MULTI
}
