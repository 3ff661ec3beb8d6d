/*
 * Defines the view binding for common_version_dialog_view, a layout with title and content texts,
 * cancel and update buttons, a close icon, and a progress section holding a progress bar and its
 * text. bind looks the eight children up by id in a fixed order and returns a binding only if all
 * of them exist. Otherwise it throws a NullPointerException naming the first one missing. inflate
 * inflates detached, attaches to parent on request, and delegates to bind.
 */
package com.fenvolin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvolin.common.R;

public final class CommonVersionDialogViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button updateBtn;

  @NonNull
  public final ImageView updateClose;

  /**
   * Private so that only bind, after finding every view, can build an instance, which keeps all
   * fields non-null.
   */
  private CommonVersionDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull TextView content, @NonNull ProgressBar downloadProgress,
      @NonNull LinearLayout progressLayout, @NonNull TextView progressText,
      @NonNull TextView title, @NonNull Button updateBtn, @NonNull ImageView updateClose) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.content = content;
    this.downloadProgress = downloadProgress;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.title = title;
    this.updateBtn = updateBtn;
    this.updateClose = updateClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonVersionDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonVersionDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the dialog view itself; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.common_version_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonVersionDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so when several views are missing the exception names the
    // earliest one in this sequence, for example cancelBtn before content.
    missingId: {
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // updateBtn and cancelBtn are both looked up as Button; a view of another type under either
      // id would fail when cast.
      id = R.id.updateBtn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.update_close;
      ImageView updateClose = ViewBindings.findChildViewById(rootView, id);
      if (updateClose == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view is not a LinearLayout.
      return new CommonVersionDialogViewBinding((LinearLayout) rootView, cancelBtn, content,
          downloadProgress, progressLayout, progressText, title, updateBtn, updateClose);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
