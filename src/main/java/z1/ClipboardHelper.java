package z1;

import com.blankj.utilcode.util.ClipboardUtils;

public final class ClipboardHelper {
    private ClipboardHelper() {
    }

    /** Puts the text on the system clipboard. */
    public static void copy(String text) {
        // "text" is the clip's label, not the copied content.
        ClipboardUtils.copyText("text", text);
    }
}
