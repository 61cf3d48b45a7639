/*
 * Gives clearAllDraft each draft's folder and the parent folder of its prefs XML file.
 */
package com.brareto.brareto_datapersistance;

public interface DraftDirectoryProvider {
    String getDraftDirectory(String spName);

    String getDraftSPDirectory();
}
