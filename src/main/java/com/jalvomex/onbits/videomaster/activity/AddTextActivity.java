package com.jalvomex.onbits.videomaster.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jalvomex.onbits.videomaster.R;

import h.b.c.j_2;

import java.io.File;

import app.ui.listeners.AddTextBackClickListener;
import app.ui.listeners.AddTextExitClickListener;
import app.ui.listeners.StickerSaveClickListener;
import app.ui.listeners.TextStyleDialogListener;

/**
 * Makes a text sticker: the typed text is previewed in textView (inside stickerLayout) with
 * textStyle; save writes stickerLayout as a PNG (stickerFile) and returns it in "stickerPath".
 */
public class AddTextActivity extends j_2 {

    public RelativeLayout stickerLayout;
    public TextView textView;
    public EditText editText;
    public int textStyle;
    public File stickerFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);
        stickerLayout = findViewById(R.id.stickerLayout);
        textView = findViewById(R.id.textView);
        editText = findViewById(R.id.etText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshPreview();
            }
        });
        // the item index is the Typeface style TextStyleDialogListener applies
        findViewById(R.id.imgStyle).setOnClickListener(v -> new AlertDialog.Builder(this).setTitle("Text style")
                .setItems(new String[]{"Normal", "Bold", "Italic", "Bold Italic"}, new TextStyleDialogListener(this)).show());
        findViewById(R.id.imgSave).setOnClickListener(new StickerSaveClickListener(this));
        findViewById(R.id.imgBack).setOnClickListener(new AddTextBackClickListener(this, this));
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new AddTextExitClickListener(this, this));
    }

    /** Shows the typed text in the preview with the chosen style. */
    public void refreshPreview() {
        textView.setText(editText.getText());
        textView.setTypeface(null, textStyle);
    }
}
