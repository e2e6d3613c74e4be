package com.norvano.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvano.constants.AppConfig;

/**
 * Update prompt dialog built from named layout resources. It shows the given text with two
 * buttons, and both buttons call the same listener with the view that was clicked.
 */
public class UpdataDialog extends Dialog {

	public interface UpdataListener {
		void onClick(View view);
	}

	public UpdataDialog(Context context, int theme, String content, boolean force, final UpdataListener listener) {
		super(context, theme);
		setContentView(AppConfig.resourceId(context, "kl_updata_dialog", "layout"));
		((TextView) findViewById(AppConfig.resourceId(context, "content_updata", "id"))).setText(content);
		findViewById(AppConfig.resourceId(context, "button_updata", "id")).setOnClickListener(listener::onClick);
		findViewById(AppConfig.resourceId(context, "next_button_updata", "id")).setOnClickListener(listener::onClick);
		// A forced update cannot be dismissed with the back key or an outside tap. The listener
		// must tell the two buttons apart by the view it receives.
		setCancelable(!force);
	}
}
