/*
 * Shows a list of text actions in a RecyclerView with an optional title and a cancel button, and
 * reports which row was tapped. Settings are stored through chained setters, either directly or
 * via Builder.create(). They are read only once, in bindView, so every setter must run before the
 * view is bound. A row tap calls OnSelectItemListener.onItemSelected with the row position and
 * then dismisses; cancel only dismisses, and the dismiss listener forwards to
 * OnSelectItemListener.dismiss.
 */
package com.fenvolin.common.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvolin.common.R;
import com.fenvolin.common.adapter.SimpleSelectDialogAdapter;
import com.fenvolin.common.databinding.DialogSimpleSelectBinding;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class SimpleSelectDialog extends BaseDialog<DialogSimpleSelectBinding>{

    /**
     * Created anew on each bindView call from the current actions, warning actions and colour.
     */
    private SimpleSelectDialogAdapter mAdapter;
    private List<String> mActions;
    private List<String> mWarningActions;
    private Integer mColor;
    private String mTitle;
    private OnSelectItemListener mOnSelectItemListener;

    @Override
    public int getLayout() {
        return R.layout.dialog_simple_select;
    }

    @Override
    public String getFragmentTag() {
        return "SimpleSelectDialog";
    }

    @Override
    public void bindView(@Nullable View v) {
        super.bindView(v);
        getMBinding().rvItems.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Both lists are handed over as fresh mutable copies, so later changes to the caller's
        // lists do not reach the adapter; a null list stays null.
        mAdapter = new SimpleSelectDialogAdapter(
                mActions != null ? CollectionsKt.toMutableList(mActions) : null,
                mWarningActions != null ? CollectionsKt.toMutableList(mWarningActions) : null,
                mColor
        );
        getMBinding().rvItems.setAdapter(mAdapter);
        // The selection is reported before dismiss(), using the zero-based adapter position; Unit
        // is returned because the adapter's click listener is a Kotlin function type.
        mAdapter.setOnItemClickListener((view, position) -> {
            if (mOnSelectItemListener != null) {
                mOnSelectItemListener.onItemSelected(position);
            }
            dismiss();
            return Unit.INSTANCE;
        });
        // An empty or null title hides both the title and its divider, so the two are always shown
        // or hidden together.
        if (!TextUtils.isEmpty(mTitle)) {
            getMBinding().tvTitle.setText(mTitle);
            getMBinding().tvTitle.setVisibility(View.VISIBLE);
            getMBinding().vDivider.setVisibility(View.VISIBLE);
        } else {
            getMBinding().tvTitle.setVisibility(View.GONE);
            getMBinding().vDivider.setVisibility(View.GONE);
        }

        getMBinding().tvCancel.setOnClickListener(view -> {
            dismiss();
        });

        // Forwards the dialog's dismissal to OnSelectItemListener.dismiss; a null listener is
        // skipped, as in the row handler.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mOnSelectItemListener!= null) {
                    mOnSelectItemListener.dismiss();
                }
            }
        });
    }


    //region public =>

    public SimpleSelectDialog setActions(List<String> actions) {
        this.mActions = actions;
        return this;
    }

    public SimpleSelectDialog setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public SimpleSelectDialog setColor(Integer color) {
        this.mColor = color;
        return this;
    }

    public SimpleSelectDialog setWarningActions(List<String> warningActions) {
        this.mWarningActions = warningActions;
        return this;
    }

    public SimpleSelectDialog setOnSelectItemClickListener(OnSelectItemListener listener) {
        this.mOnSelectItemListener = listener;
        return this;
    }
    //endregion public

    public static final class Builder extends BaseBuilder<SimpleSelectDialog, Builder> {
        private List<String> mActions;
        private List<String> mWarningActions;
        private String mTitle;
        private Integer mColor;
        private OnSelectItemListener mOnSelectItemListener;

        public Builder setActions(List<String> actions) {
            this.mActions = actions;
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setColor(Integer color) {
            this.mColor = color;
            return this;
        }

        public Builder setWarningActions(List<String> warningActions) {
            this.mWarningActions = warningActions;
            return this;
        }

        public Builder setOnSelectItemListener(OnSelectItemListener listener) {
            this.mOnSelectItemListener = listener;
            return this;
        }

        /**
         * Default attributes are set through BaseBuilder's setPosition and setWidth; the null
         * check guards the builder that setPosition returns.
         */
        @Override
        public void setDefaultAttrs() {
            Builder builder = setPosition(3);
            if (builder != null) {
                builder.setWidth(-1);
            }
        }

        @Override
        public SimpleSelectDialog create() {
            // Copies every Builder field into a new dialog; null fields pass through unchanged, so
            // unset actions reach the adapter as null and an unset title hides the header.
            return new SimpleSelectDialog()
                    .setActions(mActions)
                    .setTitle(mTitle)
                    .setWarningActions(mWarningActions)
                    .setColor(mColor)
                    .setOnSelectItemClickListener(mOnSelectItemListener);
        }
    }

    /**
     * onItemSelected receives the tapped row's position; dismiss is called when the dialog closes.
     */
    public interface OnSelectItemListener {
        void onItemSelected(int position);
        void dismiss();
    }
}
