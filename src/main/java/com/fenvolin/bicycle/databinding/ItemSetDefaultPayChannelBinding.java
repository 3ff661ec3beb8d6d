/*
 * Gives typed references to the three child views of the item_set_default_pay_channel layout,
 * whose root is a LinearLayout. Either inflate overload builds the tree and passes its root to
 * bind, or bind is given an inflated root directly; bind finds each child and builds the binding
 * only when all three are present.
 */
package com.fenvolin.bicycle.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvolin.bicycle.R;

public final class ItemSetDefaultPayChannelBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so binding a view whose root has another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView channelIcon;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final ImageView selectedChannel;

  private ItemSetDefaultPayChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView channelIcon, @NonNull TextView channelName,
      @NonNull ImageView selectedChannel) {
    this.rootView = rootView;
    this.channelIcon = channelIcon;
    this.channelName = channelName;
    this.selectedChannel = selectedChannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetDefaultPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSetDefaultPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, the root gets layout params built from the parent but
    // is not added; adding is done below only when attachToParent is true, and then the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_set_default_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetDefaultPayChannelBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported.
    int id;
    // A null lookup breaks to the throw with id holding the failed ID; channel_icon is checked
    // first, so it is reported whenever it is among the missing views.
    missingId: {
      id = R.id.channel_icon;
      ImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.channel_name;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      // Last lookup; if only selected_channel is missing, the message ends in id/selected_channel.
      id = R.id.selected_channel;
      ImageView selectedChannel = ViewBindings.findChildViewById(rootView, id);
      if (selectedChannel == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views.
      return new ItemSetDefaultPayChannelBinding((LinearLayout) rootView, channelIcon, channelName,
          selectedChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
