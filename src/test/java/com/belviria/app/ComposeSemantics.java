package com.belviria.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

/** Reads and drives Compose UI without the Compose test library: walks each ComposeView's semantics tree. */
public final class ComposeSemantics {
    private ComposeSemantics() {}

    /** Runs what is due and a few frames (the clock moves on 100 ms). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static List<SemanticsNode> nodes(Activity a) {
        List<SemanticsNode> all = new ArrayList<>();
        List<RootForTest> found = roots(a.getWindow().getDecorView(), new ArrayList<>());
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name); // dialogs and the floating overlay have windows of their own
            if (root != a.getWindow().getDecorView()) roots(root, found);
        }
        for (RootForTest r : found) {
            collect(r.getSemanticsOwner().getUnmergedRootSemanticsNode(), all);
        }
        return all;
    }

    /** All texts shown, in tree order. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : nodes(a)) out.addAll(ownTexts(n));
        return out;
    }

    /**
     * Clicks the nearest clickable node around the one showing {@code text}, else the clickable
     * control (a switch or checkbox has no text) beside it; returns false if there is none.
     */
    public static boolean click(Activity a, String text) {
        List<SemanticsNode> all = nodes(a);
        for (SemanticsNode n : all) {
            if (!ownTexts(n).contains(text)) continue;
            for (SemanticsNode up = n; up != null; up = up.getParent()) {
                if (clickable(up)) return press(up);
            }
        }
        for (int i = 0; i < all.size(); i++) {
            if (!ownTexts(all.get(i)).contains(text)) continue;
            // The control follows its label and summary, and shows no text itself.
            for (int k = i + 1; k < Math.min(i + 4, all.size()); k++) {
                SemanticsNode s = all.get(k);
                if (clickable(s) && collect(s, new ArrayList<>()).stream().allMatch(c -> ownTexts(c).isEmpty())) return press(s);
            }
        }
        return false;
    }

    private static boolean clickable(SemanticsNode n) {
        return n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick());
    }

    @SuppressWarnings("unchecked")
    private static boolean press(SemanticsNode n) {
        AccessibilityAction<Function0<Boolean>> onClick = (AccessibilityAction<Function0<Boolean>>)
                n.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        Boolean done = onClick.getAction().invoke();
        idle();
        return Boolean.TRUE.equals(done);
    }

    private static List<RootForTest> roots(View v, List<RootForTest> out) {
        if (v instanceof RootForTest) out.add((RootForTest) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) roots(g.getChildAt(i), out);
        }
        return out;
    }

    private static List<SemanticsNode> collect(SemanticsNode n, List<SemanticsNode> out) {
        out.add(n);
        for (SemanticsNode c : n.getChildren()) collect(c, out);
        return out;
    }

    private static List<String> ownTexts(SemanticsNode n) {
        List<String> out = new ArrayList<>();
        if (n.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : n.getConfig().get(SemanticsProperties.INSTANCE.getText())) out.add(s.getText());
        }
        if (n.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            out.addAll(n.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription())); // icons' words
        }
        return out;
    }

    /** Clicks around the first node showing {@code text} after the one showing {@code anchor} (one section's 展开). */
    public static boolean clickAfter(Activity a, String anchor, String text) {
        List<SemanticsNode> all = nodes(a);
        for (int i = indexOf(all, anchor); i < all.size(); i++) {
            if (!ownTexts(all.get(i)).contains(text)) continue;
            for (SemanticsNode up = all.get(i); up != null; up = up.getParent()) if (clickable(up)) return press(up);
        }
        return false;
    }

    /** Sets the first slider after the node showing {@code label} through its SetProgress action, as accessibility does. */
    @SuppressWarnings("unchecked")
    public static boolean setProgress(Activity a, String label, float value) {
        List<SemanticsNode> all = nodes(a);
        for (int i = indexOf(all, label); i < all.size(); i++) {
            if (!all.get(i).getConfig().contains(SemanticsActions.INSTANCE.getSetProgress())) continue;
            if (all.get(i).getConfig().contains(SemanticsProperties.INSTANCE.getDisabled())) return false; // a user can't move it
            Boolean done = ((AccessibilityAction<kotlin.jvm.functions.Function1<Float, Boolean>>) all.get(i).getConfig()
                    .get(SemanticsActions.INSTANCE.getSetProgress())).getAction().invoke(value);
            idle();
            return Boolean.TRUE.equals(done);
        }
        return false;
    }

    private static int indexOf(List<SemanticsNode> all, String text) {
        int i = 0;
        while (i < all.size() && !ownTexts(all.get(i)).contains(text)) i++;
        return i;
    }
}
