/* Stand-in for AndroidFilePicker's FilePickerManager (me.rosuh.filepicker, not served): holds the paths of the last pick (the picker screen itself is never opened by the app). */
package me.rosuh.filepicker.config;

import java.util.ArrayList;
import java.util.List;

public final class FilePickerManager {
    private static final List<String> DATA = new ArrayList<>();

    private FilePickerManager() {
    }

    /** The paths chosen in the last pick. */
    public static List<String> obtainData() {
        return DATA;
    }
}
