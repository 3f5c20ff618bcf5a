/*
 * Joins the models' contents into one spannable text and turns the stretch of each ClickSpanModel
 * into a blue, non-underlined link. Each link holds its model's index, and LinkMovementMethod
 * carries taps to it.
 */
package com.garlario.tools.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * TextView built from a list of pieces: plain text pieces and clickable ones; a click reports the
 * piece's index in the list.
 */
public class SpanTextView extends AppCompatTextView {

    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(List<? extends BaseSpanModel> models, SpanClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < models.size(); i++) {
            BaseSpanModel model = models.get(i);
            // Start offset of this piece, so the span covers exactly the text just appended.
            int start = builder.length();
            builder.append(model.getContent());
            if (model instanceof ClickSpanModel) {
                // The index counts every model, plain ones too: in text, click, text, click, the
                // second link reports 3.
                final int position = i;
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // A null listener leaves the links styled but inert.
                        if (listener != null) {
                            listener.OnClickListener(position);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.rgb(0x1E, 0x88, 0xE5));
                        ds.setUnderlineText(false);
                    }
                }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // ClickableSpan.onClick fires only when the view uses LinkMovementMethod.
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the selection colour a pressed link would otherwise show.
        setHighlightColor(Color.TRANSPARENT);
        setText(builder);
    }

    public interface SpanClickListener {
        void OnClickListener(int position);
    }

    public static class BaseSpanModel {
        private String content = "";

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Only the ClickSpanModel subtype gets a span; this type and BaseSpanModel itself are appended
     * as plain text.
     */
    public static class TextSpanModel extends BaseSpanModel {
    }

    public static class ClickSpanModel extends BaseSpanModel {
    }
}
