/*
 * Text toggle button that shows an entry's zwh as its label and stores idx, zwh, ksh and status so
 * PaperToolBar can look it up. Its background gets a colour filter chosen from its checked state
 * and status, and the filter is recomputed whenever the status changes.
 */
package com.dortavo.pj.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;

import eb.android.view.button.ToggleButton;

public class PaperButton extends ToggleButton {
    protected static final ColorFilter NORMAL = new LightingColorFilter(Color.GREEN, Color.CYAN);
    protected static final ColorFilter CANCEL = new LightingColorFilter(Color.RED, Color.CYAN);
    private short idx;
    private short zwh;
    private String ksh;
    private short status;

    public PaperButton(Context context) {
        super(context);
        init();
    }

    private void init() {
        this.setMinWidth(38);
    }

    /**
     * The background must already be set, because setStatus filters getBackground(); PaperToolBar
     * sets the background before calling this.
     */
    public void setText(short idx, short zwh, String ksh, short status) {
        this.idx = idx;
        this.zwh = zwh;
        this.ksh = ksh;
        setStatus(status);
        super.setText(String.valueOf(zwh));
    }

    public short getIdx() {
        return this.idx;
    }

    public short getZwh() {
        return this.zwh;
    }

    public String getKsh() {
        return this.ksh;
    }

    public short getStatus() {
        return this.status;
    }

    public void setStatus(short status) {
        this.status = status;
        fireBackgroupChanged();
    }

    @Override
    protected void fireBackgroupChanged() {
        // Checked state takes priority over status. Otherwise status 1 gets NORMAL, status 12 gets
        // CANCEL, and any other value gets NOTCHECKED.
        if (this.isChecked()) {
            this.getBackground().setColorFilter(CHECKED);
        } else if (this.status == 1) {
            this.getBackground().setColorFilter(NORMAL);
        } else if (this.status == 12) {
            this.getBackground().setColorFilter(CANCEL);
        } else
            this.getBackground().setColorFilter(PaperButton.NOTCHECKED);
        this.invalidate();
    }
}
