/*
 * Callback that receives the previous and the newly selected Tddbnks.
 */
package com.dortavo.pj.android.view;

import com.dortavo.pj.entity.schedule.Tddbnks;

public interface PaperButtonAction {
    public void action(Tddbnks oldKs, Tddbnks newKs);
}
