/*
 * Password-masked input field for a three-digit security code that can also be locked into a
 * saved-card state showing a placeholder. The savedCard flag drives validation, focusability and
 * the enabled state. It is written into the saved instance state along with the field's visibility
 * and read back on restore.
 */
package editor;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import java.util.regex.Pattern;

import ru.velrovio.edit_card.editcard.CvcEditText$CvcBaseState;

public final class CvcInputField extends CardEditText {
  public boolean savedCard;

  public CvcInputField(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public int getMaxLength() {
    // Both isFull and the three-digit pattern in isValid depend on this cap of 3.
    return 3;
  }

  @Override
  public final boolean isFull() {
    // Full means the maximum length has been reached and the text passes validation.
    return length() >= getMaxLength() && isValid();
  }

  @Override
  public final boolean isValid() {
    // With a saved card the field always counts as valid. Otherwise the text must be exactly three
    // ASCII digits, so "123" passes while "12", "1234" or "12a" fail.
    if (!this.savedCard) {
      String obj = getText().toString();
      if (TextUtils.isEmpty(obj) || !Pattern.compile("^[0-9]{3}$").matcher(obj).matches()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    setTransformationMethod(PasswordTransformationMethod.getInstance());
  }

  @Override
  public final void onRestoreInstanceState(Parcelable parcelable) {
    CvcEditText$CvcBaseState cvcEditText$CvcBaseState = (CvcEditText$CvcBaseState) parcelable;
    // The parent's own state is restored first from the wrapped superstate, before this class's
    // slots are read.
    super.onRestoreInstanceState(cvcEditText$CvcBaseState.getSuperState());
    // The cvcValue slot carries the saved visibility and the focused slot carries the saved-card
    // flag, matching how onSaveInstanceState fills them.
    setVisibility(cvcEditText$CvcBaseState.cvcValue);
    this.savedCard = cvcEditText$CvcBaseState.focused;
    setFocusableInTouchMode(!this.savedCard);
    setFocusable(!this.savedCard);
    setEnabled(!this.savedCard);
  }

  @Override
  public final Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    CvcEditText$CvcBaseState cvcEditText$CvcBaseState =
        new CvcEditText$CvcBaseState(superState);
    cvcEditText$CvcBaseState.cvcValue = getVisibility();
    cvcEditText$CvcBaseState.focused = this.savedCard;
    return cvcEditText$CvcBaseState;
  }

  public void setSavedCardState(boolean z) {
    this.savedCard = z;
    setEnabled(true);
    // The placeholder has three characters, so with savedCard set isFull returns true. Passing
    // false clears the text.
    setText(z ? "•••" : null);
    setFocusableInTouchMode(!z);
    setFocusable(!z);
    setEnabled(!this.savedCard);
  }
}
