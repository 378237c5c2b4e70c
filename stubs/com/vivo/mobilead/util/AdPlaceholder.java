// Part of the vivo ad SDK stand-in: the plain placeholders that stand for its ads on screen.
package com.vivo.mobilead.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdPlaceholder {

    /** A solid block with a word on it; a tap on it runs onTap, when there is one. */
    public static TextView block(Context context, String word, int colour, Runnable onTap) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(150);
        if (onTap != null) {
            view.setOnClickListener(v -> onTap.run());
        }
        return view;
    }

    /** A dialog holding such a block and a Close button; onShow and onDismiss run as it comes and goes. */
    public static void dialog(Activity activity, String word, int colour, Runnable onTap,
                              Runnable onShow, Runnable onDismiss) {
        TextView body = block(activity, word, colour, onTap);
        body.setMinHeight(600);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(body)
                .setPositiveButton("Close", null)
                .setCancelable(false)
                .create();
        dialog.setOnShowListener(d -> onShow.run());
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
    }

    /** Takes a placeholder off the screen, if it is on it. */
    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
