/*
 * Routes a button click in the card-delete dialog to one of two static handlers on
 * DeleteCardDialogFragment, chosen by the caseId given at construction. Case 0 calls onDeleteClick
 * and every other value calls onCancelClick. Each button therefore needs its own instance, and the
 * clicked view is passed through.
 */
package ru.velrovio.sdk.ui.activities.tips.dialogs;

import android.view.View;

/**
 * Анонимный класс обработчика нажатия на кнопку в диалоговом окне с возможностью удаления карты.
 */
public final class DeleteCardClickListener implements View.OnClickListener {
    public final int caseId;
    public final DeleteCardDialogFragment fragment;

    public DeleteCardClickListener(DeleteCardDialogFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int caseId = this.caseId;
        switch (caseId) {
            case 0: {
                DeleteCardDialogFragment.onDeleteClick(this.fragment, view);
                return;
            }
            default: {
                DeleteCardDialogFragment.onCancelClick(this.fragment, view);
                return;
            }
        }
    }
}
