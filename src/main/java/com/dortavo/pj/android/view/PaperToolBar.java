/*
 * Shows one PaperButton per Tddbnks of a Tddb in a horizontally scrolling row and tracks which
 * entry is currently selected. A button click swaps the current Tddbnks and tells every registered
 * PaperButtonAction the old and new entry; the performClick variants and performClickNext select
 * an entry by simulating that click. changePjStatus and gradeAction then act on the current entry,
 * updating its button colour, its tjstatus and its grade list. init(Tddb) must run before any of
 * these, since it creates the buttons and resets the selection.
 */
package com.dortavo.pj.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dortavo.pj.android.R;
import com.dortavo.pj.android.view.gfb.GradeAction;
import com.dortavo.pj.entity.basic.Tgfstep;
import com.dortavo.pj.entity.basic.Tkmzgxtgfmx;
import com.dortavo.pj.entity.schedule.Tddb;
import com.dortavo.pj.entity.schedule.Tddbnks;
import com.dortavo.pj.entity.schedule.Tddbnksxt;
import com.dortavo.pj.entity.schedule.Tddxtdfmx;
import com.dortavo.pj.pub.Pub;

import eb.android.view.button.ButtonGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class PaperToolBar extends LinearLayout implements GradeAction {
    private HorizontalScrollView hsv;
    private LinearLayout llButton;
    /**
     * Listeners survive init(Tddb) calls; only clearAction empties the list.
     */
    private List<PaperButtonAction> vAction;
    private Tddb ddb;
    /**
     * The selected entry. It is null after init until a button is clicked, and changePjStatus and
     * gradeAction do nothing while it is null.
     */
    private Tddbnks ks;

    public PaperToolBar() {
        this(null, null);
    }

    public PaperToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        hsv = new HorizontalScrollView(getContext());
        addView(hsv);
        llButton = new LinearLayout(getContext());
        llButton.setOrientation(HORIZONTAL);
        hsv.addView(llButton);
        vAction = new ArrayList<PaperButtonAction>();
    }

    public void addAction(PaperButtonAction action) {
        vAction.add(action);
    }

    public void clearAction() {
        vAction.clear();
    }

    /**
     * Calls the listeners in registration order. oldKs is null on the first click after init, and
     * is the same object as newKs when the same button is clicked again.
     */
    private void fireAction(Tddbnks oldKs, Tddbnks newKs) {
        if (vAction != null) {
            int size = vAction.size();
        	for (int i = 0; i < size; i++) {
        		PaperButtonAction action = vAction.get(i);
        		action.action(oldKs,newKs);
        	}
        }
    }

    public void init(Tddb ddb) {
        this.ddb = ddb;
        this.ks = null;
        // Clearing the row first keeps buttons from an earlier Tddb out of the new row; listeners
        // are not told about this reset.
        llButton.removeAllViews();
        if (ddb != null) {
            Collection<Tddbnks> vKs = ddb.getVKs();
            if (vKs != null && !vKs.isEmpty()) {
                Iterator<Tddbnks> iter = vKs.iterator();
                // idx is the button's position in the row, starting at 0, and is the value
                // performClick(int) matches against.
                short idx = 0;
                ButtonGroup bg = new ButtonGroup();
                while (iter.hasNext()) {
                    // Each listener captures its own entry; the field has to be reached through
                    // PaperToolBar.this because this local shadows it.
                    final Tddbnks ks = iter.next();
                    PaperButton tb = new PaperButton(getContext());
                    int padding = 15;
                    tb.setPadding(padding, padding, padding, padding);
                    // Set before setText, because PaperButton applies a colour filter to its
                    // background as soon as its status is set.
                    Drawable bg_btn = getResources().getDrawable(R.drawable.btn_point_style);
                    tb.setBackgroundDrawable(bg_btn);
                    tb.setText(idx, ks.getZwh(), ks.getKsh(), ks.getTjstatus());
                    tb.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Tddbnks oldKs = PaperToolBar.this.ks;
                            PaperToolBar.this.ks = ks;
                            fireAction(oldKs, ks);
                        }
                    });
                    llButton.addView(tb);
                    bg.addButton(tb);
                    idx++;
                }
            }
        }
    }

    public Tddb getDdb() {
        return ddb;
    }

    public Tddbnks getCurrentKs() {
        return ks;
    }

    /**
     * Clicks the first button whose idx matches, through the same listener a user click uses.
     * Returns false if no button has that index, for example idx 5 when there are five buttons.
     */
    public boolean performClick(final int idx) {
        PaperButtonHandler handler = new PaperButtonHandler() {
            public boolean handle(PaperButton pb) {
                boolean handled = false;
                if (idx == pb.getIdx()) {
                    pb.performClick();
                    handled = true;
                }
                return handled;
            }
        };
        return handlePaperButton(handler);
    }

    /**
     * Matches on ksh, so if several buttons share a ksh value only the first one in the row is
     * clicked.
     */
    public boolean performClick(final String ksh) {
        PaperButtonHandler handler = new PaperButtonHandler() {
            public boolean handle(PaperButton pb) {
                boolean handled = false;
                if (ksh.equals(pb.getKsh())) {
                    pb.performClick();
                    handled = true;
                }
                return handled;
            }
        };
        return handlePaperButton(handler);
    }

    /**
     * Scans the Tddb's list from its start, not from the current selection, and clicks by ksh the
     * first entry whose tjstatus is 0. The result only says whether such an entry exists in the
     * list, not whether a button was clicked.
     */
    public boolean performClickNext() {
        boolean found = false;
        if (ddb != null && ddb.getVKs() != null && !ddb.getVKs().isEmpty()) {
            List<Tddbnks> vKs = ddb.getVKs();
            int size = vKs.size();
        	for (int i = 0; i < size; i++) {
        		Tddbnks ks = vKs.get(i);
                if (ks.getTjstatus() == 0) {
                    found = true;
                    performClick(ks.getKsh());
                    break;
                }
			}
        }
        return found;
    }

    /**
     * Sets tjstatus on both the current entry and its button, matched by ksh. The entry is updated
     * only when a button matched, so a false return leaves both unchanged; with no selection the
     * method returns false at once.
     */
    public boolean changePjStatus(final short tjstatus) {
        boolean changed = false;
        if (ks != null) {
            PaperButtonHandler handler = new PaperButtonHandler() {
                public boolean handle(PaperButton pb) {
                    boolean handled = false;
                    if (ks.getKsh().equals(pb.getKsh())) {
                        pb.setStatus(tjstatus);
                        handled = true;
                    }
                    return handled;
                }
            };
            boolean isHandle = handlePaperButton(handler);
            if (isHandle) {
                ks.setTjstatus(tjstatus);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Walks the row in order, skips children that are not PaperButton, and stops at the first one
     * the handler reports as handled.
     */
    private boolean handlePaperButton(PaperButtonHandler handler) {
        int num = llButton.getChildCount();
        for (int i = 0; i < num; i++) {
            View v = llButton.getChildAt(i);
            if (v instanceof PaperButton) {
                PaperButton pb = (PaperButton) v;
                if (handler.handle(pb)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static interface PaperButtonHandler {
        public boolean handle(PaperButton pb);
    }

    /**
     * Records one grading step for the current entry. It searches the entry's grade list for a
     * Tddbnksxt with the same xth; inside that one, a Tddxtdfmx with the same gfstep has only its
     * gfval overwritten, and otherwise the new record is appended. When no Tddbnksxt matches, a
     * new one is created holding fs as xtval, an encoded step string, and the new record.
     */
    public void gradeAction(Tkmzgxtgfmx xtgf, Tgfstep gfstep, short level, double fs, double fs0) {
        if (ks != null) {
            Tddxtdfmx mx = new Tddxtdfmx();
            mx.setGfstep((short)gfstep.getStepid());
            mx.setGflevel(level);
            mx.setGfval(fs);

            List<Tddbnksxt> vGrade = ks.getVGrade();
            // A missing list is created and stored back on its owner, so later calls find and
            // extend the same list.
            if (vGrade == null) {
                vGrade = new ArrayList<Tddbnksxt>();
                ks.setVGrade(vGrade);
            }
            boolean isFindXt = false;
            for (Tddbnksxt xt : vGrade) {
                if (xt.getXth() == xtgf.getXth()) {
                    Collection<Tddxtdfmx> vMx = xt.getVMx();
                    if (vMx == null) {
                        vMx = new ArrayList<Tddxtdfmx>();
                        xt.setVMx(vMx);
                    }
                    boolean isFindMx = false;
                    for (Tddxtdfmx mx0 : vMx) {
                        // Example: a second call for the same xth with gfstep 3 replaces the
                        // stored value rather than adding a second step-3 record.
                        if (mx.getGfstep() == mx0.getGfstep()) {
                            isFindMx = true;
                            mx0.setGfval(fs);
                            break;
                        }
                    }
                    if (!isFindMx) {
                        vMx.add(mx);
                    }
                    isFindXt = true;
                    break;
                }
            }
            if (!isFindXt) {
                Tddbnksxt xt = new Tddbnksxt();
                xt.setXth(xtgf.getXth());
                xt.setKsh(ks.getKsh());
                xt.setXtval(fs);
                xt.setXtvalmx(Pub.encodeXtStepGradeStr(gfstep.getStepid(), level, fs));
                List<Tddxtdfmx> xtMxs = new ArrayList<Tddxtdfmx>();
                xtMxs.add(mx);
                xt.setVMx(xtMxs);
                vGrade.add(xt);
            }
        }
    }

    /**
     * Number of entries in the current Tddb, or 0 when there is no Tddb or its list is null.
     */
    public int getXsNum() {
        return ddb != null && ddb.getVKs() != null ? ddb.getVKs().size() : 0;
    }

}
