/*
 * Wraps an IME InputConnection in one of two modes chosen by the constructor. Mode 0 serves a
 * CardEditText. It turns a one-character backward deletion into backspace key events, so that
 * backspace on an empty field can move focus to the previous field. Mode 1 serves a
 * CallbackHandler whose target is an AppCompatEditText. It converts rich content committed by the
 * keyboard into a content payload and passes it to ContentInserter. In both modes, calls the
 * handlers don't take over go to the wrapped connection.
 */
package editor;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.AppCompatEditText;

import builders.PlatformContentInfoBuilder;
import content.ContentInfoBuilder;
import content.ContentInserter;
import content.LegacyContentInfoBuilder;
import app.dispatch2.CallbackHandler;
import app.cache.holder.TaggedHolder;
import app.background.DispatchRunnable;
import app.dispatch4.TaggedHandler;

public final class FieldInputConnection extends InputConnectionWrapper {
  public final int mode;
  public final Object owner;

  public FieldInputConnection(CardEditText editText, InputConnection inputConnection) {
    // The second constructor argument is the wrapper's mutable flag, so only mode 0 allows its
    // target connection to be replaced later.
    super(inputConnection, true);
    this.mode = 0;
    this.owner = editText;
  }

  public FieldInputConnection(InputConnection inputConnection, CallbackHandler callbackHandler) {
    super(inputConnection, false);
    this.mode = 1;
    this.owner = callbackHandler;
  }

  @Override
  public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
    switch (this.mode) {
      case 1:
        TaggedHandler tagged;
        CallbackHandler callbackHandler = (CallbackHandler) this.owner;
        if (inputContentInfo == null) {
          tagged = null;
        } else {
          tagged = new TaggedHandler(new TaggedHolder(inputContentInfo, 29), 0);
        }
        AppCompatEditText editText = (AppCompatEditText) callbackHandler.target;
        Bundle extras;
        // Bit 1 is the grant-read-URI-permission flag. Permission is requested before the content
        // URI is used, and if the request throws, the commit goes to the wrapped connection
        // instead.
        if ((i & 1) != 0) {
          try {
            ((InputContentInfo) ((TaggedHolder) tagged.target).value).requestPermission();
          } catch (Exception e) {
            Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
            return super.commitContent(inputContentInfo, i, bundle);
          }
          InputContentInfo inputContentInfo2 = (InputContentInfo) ((TaggedHolder) tagged.target).value;
          // The caller's extras are copied into a new Bundle before the content info is added, so
          // the bundle passed in is not modified. With no extras a fresh Bundle is used.
          if (bundle == null) {
            extras = new Bundle();
          } else {
            extras = new Bundle(bundle);
          }
          extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        } else {
          extras = bundle;
        }
        Uri contentUri = ((InputContentInfo) ((TaggedHolder) tagged.target).value).getContentUri();
        InputContentInfo inputContentInfo3 = (InputContentInfo) ((TaggedHolder) tagged.target).value;
        ClipData clipData = new ClipData(inputContentInfo3.getDescription(), new ClipData.Item(contentUri));
        ContentInfoBuilder contentInfoCompatImpl;
        // On API 31 and above the platform-backed builder is used, and below that the legacy
        // builder gets its clip and source fields set directly. Both receive the same clip and
        // source 2.
        if (Build.VERSION.SDK_INT >= 31) {
          contentInfoCompatImpl = new PlatformContentInfoBuilder(clipData, 2);
        } else {
          LegacyContentInfoBuilder contentInfoCompatImpl2 = new LegacyContentInfoBuilder();
          contentInfoCompatImpl = contentInfoCompatImpl2;
          contentInfoCompatImpl2.clip = clipData;
          contentInfoCompatImpl2.source = 2;
        }
        contentInfoCompatImpl.setLinkUri(inputContentInfo3.getLinkUri());
        contentInfoCompatImpl.setExtras(extras);
        // A null result from receiveContent is treated as fully handled and reported as success.
        // Any remaining content makes the commit fall through to the wrapped connection.
        if (ContentInserter.receiveContent(editText, contentInfoCompatImpl.build()) == null) {
          return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
      default:
        return super.commitContent(inputContentInfo, i, bundle);
    }
  }

  @Override
  public final boolean deleteSurroundingText(int i, int i2) {
    boolean sendKeyEvent;
    switch (this.mode) {
      case 0:
        // Only a deletion of exactly one character before the cursor and none after is rewritten.
        // Other ranges go to the wrapped connection unchanged.
        if (i != 1 || i2 != 0) {
          sendKeyEvent = super.deleteSurroundingText(i, i2);
        } else if (!sendKeyEvent(new KeyEvent(0, 67)) | !sendKeyEvent(new KeyEvent(1, 67))) {
          return false;
        } else {
          return true;
        }
        return sendKeyEvent;
      default:
        return super.deleteSurroundingText(i, i2);
    }
  }

  @Override
  public final boolean sendKeyEvent(KeyEvent keyEvent) {
    switch (this.mode) {
      case 0:
        CardEditText cardEditText = (CardEditText) this.owner;
        // Anything other than a DEL down or up on an empty field passes straight to the wrapped
        // connection.
        if (!(keyEvent.getAction() == 1 || keyEvent.getAction() == 0)
            || keyEvent.getKeyCode() != 67
            || !TextUtils.isEmpty(cardEditText.getText())) {
          return super.sendKeyEvent(keyEvent);
        }
        // Backspace on an empty field moves focus to the previous field.
        boolean z = false;
        // The down event on an empty field is swallowed, and only the up event acts.
        if (keyEvent.getAction() != 1) {
          return false;
        }
        // The first key-up on an empty field moves focus and sets backspaceHandled. The next one
        // only clears the flag, so two consecutive key-ups move focus once.
        if (cardEditText.backspaceHandled) {
          cardEditText.backspaceHandled = false;
          return false;
        }
        // A prevFieldId of -1, or prevFieldEnabled being false, leaves focus where it is while
        // still marking the backspace as handled.
        if (cardEditText.prevFieldId != -1 && cardEditText.prevFieldEnabled) {
          View findViewById = ((ViewGroup) cardEditText.getParent()).findViewById(cardEditText.prevFieldId);
          if (findViewById instanceof CardEditText) {
            CardEditText cardEditText2 = (CardEditText) findViewById;
            cardEditText2.requestFocus();
            cardEditText2.post(new DispatchRunnable(cardEditText2, 3));
          } else {
            // The previous field id must name a CardEditText under the same parent, so any other
            // view there is treated as a configuration error.
            throw new IllegalArgumentException("Attr core_prev_field_id is not correct");
          }
        }
        cardEditText.backspaceHandled = true;
        return false;
      default:
        return super.sendKeyEvent(keyEvent);
    }
  }
}
