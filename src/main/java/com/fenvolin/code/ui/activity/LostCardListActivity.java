/*
 * Lists the user's IC cards, lets one be chosen, confirms the choice in a dialog and submits the
 * loss report through LostAndReissueViewModel. onResume asks the view model to reload the cards.
 * The icCards observer then copies them into cardList and the adapter, or shows an empty view and
 * disables the confirm button. Tapping a row stores its position in selectedIndex and enables
 * confirm. The confirm click resolves that position against cardList before opening the dialog.
 * When isLoading emits true, the page opens the loss-record page and closes itself.
 */
package com.fenvolin.code.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.code.R;
import com.fenvolin.code.databinding.ActivityLostCardListBinding;
import com.fenvolin.code.databinding.DialogConfirmLostBinding;
import com.fenvolin.code.model.ICCardInfo;
import com.fenvolin.code.viewmodel.LostAndReissueViewModel;
import com.fenvolin.common.base.BaseBindingActivity;
import com.fenvolin.common.databinding.CommonEmptyViewBinding;
import com.fenvolin.common.dialog.CustomViewDialog;
import com.fenvolin.common.extension.CommonExtensionKt;
import com.fenvolin.common.extension.DialogExtensionKt;
import com.fenvolin.common.widget.SpaceItemDecoration;
import com.fenvolin.common.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import app.velredor.SelectableCardAdapter;

import kotlin.collections.CollectionsKt;

/**
 * 挂失卡片列表页面
 */
@Route(path = "/code/LostCardListActivity")
public final class LostCardListActivity extends BaseBindingActivity<ActivityLostCardListBinding, LostAndReissueViewModel> {

    /**
     * Created in setupRecycler from initViews; the null checks below guard any use before then.
     */
    public SelectableCardAdapter cardAdapter;

    /**
     * Copy of the latest non-empty card list, used by onConfirmClick to turn selectedIndex into a
     * card. It is emptied when a null or empty list arrives.
     */
    public List<ICCardInfo> cardList = new ArrayList<>();
    /**
     * -1 means no row is chosen yet; onConfirmClick ignores any value outside cardList's bounds.
     */
    public int selectedIndex = -1;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_lost_card_list;
    }

    @Override
    public String getDefaultTitle() {
        return "卡片列表";
    }

    @Override
    public int getTitleBarMode() {
        return TitleBar.MODE_WHITE;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        setupRecycler();
        getMBinding().tvLostConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initData() {
        super.initData();

        LostAndReissueViewModel viewModel = getMViewModel();
        if (viewModel != null) {
            LiveData<List<ICCardInfo>> icCards = viewModel.getIcCards();
            if (icCards != null) {
                icCards.observe(this, new Observer<List<ICCardInfo>>() {
                    @Override
                    public void onChanged(List<ICCardInfo> cards) {
                        // Null and empty are handled alike: the empty view is shown, the adapter
                        // and cardList are cleared, and confirm is disabled.
                        if (cards == null || cards.isEmpty()) {
                            if (cardAdapter != null) {
                                cardAdapter.setEmptyView(createEmptyView());
                            }
                            if (cardAdapter != null) {
                                cardAdapter.setList(CollectionsKt.emptyList());
                            }
                            cardList.clear();
                            getMBinding().tvLostConfirm.setEnabled(false);
                        } else {
                            // Clearing before addAll makes cardList match only the newest
                            // emission, with no rows left from an earlier load.
                            cardList.clear();
                            cardList.addAll(cards);
                            if (cardAdapter != null) {
                                cardAdapter.setList(cards);
                            }
                        }
                    }
                });
            }
        }

        LostAndReissueViewModel resultViewModel = getMViewModel();
        if (resultViewModel != null) {
            LiveData<Boolean> isLoading = resultViewModel.isLoading();
            if (isLoading != null) {
                isLoading.observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isLoad) {
                        // Only a true value acts. It opens the record page, then finishes this
                        // page so Back does not return to the card list.
                        if (isLoad) {
                            // 挂失成功跳转挂失记录页面
                            ARouter.getInstance().build("/code/LostCardRecordActivity").navigation();
                            finish();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LostAndReissueViewModel viewModel = getMViewModel();
        if (viewModel != null) {
            // Reloads each time the page comes to the foreground. Results reach the screen through
            // the icCards observer registered in initData.
            viewModel.loadIcCards();
        }
    }

    public final void setupRecycler() {
        cardAdapter = new SelectableCardAdapter(R.layout.item_bind_card);
        getMBinding().rvEvents.setAdapter(cardAdapter);
        getMBinding().rvEvents.setLayoutManager(new LinearLayoutManager(this));
        getMBinding().rvEvents.addItemDecoration(new SpaceItemDecoration(CommonExtensionKt.getPx(12)));
        if (cardAdapter != null) {
            cardAdapter.setOnItemClickListener((adapter, view, i) -> {
                // i is the adapter position; tapping the second row gives 1, which onConfirmClick
                // then uses as the cardList index.
                selectedIndex = i;
                if (cardAdapter != null) {
                    cardAdapter.setSelectedPosition(selectedIndex);
                }
                getMBinding().tvLostConfirm.setEnabled(true);// 确认挂失按钮置为可用
            });
        }
    }

    public final View createEmptyView() {
        CommonEmptyViewBinding emptyBinding = CommonEmptyViewBinding.inflate(getLayoutInflater());
        emptyBinding.tvRetry.setText("暂无可挂失卡片");
        emptyBinding.tvRetryDetail.setText("您的实名信息下无可挂失的公交卡");
        LinearLayout root = emptyBinding.getRoot();
        return root;
    }

    protected void onConfirmClick(View v) {
        // Rejects both the unselected -1 and an index past a shorter reloaded list. For example,
        // selectedIndex 2 with two cards fails the bound and no dialog opens.
        if (!cardList.isEmpty() && (selectedIndex >= 0 && selectedIndex < cardList.size())) {
            ICCardInfo cardInfo = cardList.get(selectedIndex);
            showConfirmDialog(cardInfo);
        }
    }

    public final void showConfirmDialog(ICCardInfo cardInfo) {
        DialogConfirmLostBinding binding = DialogConfirmLostBinding.inflate(getLayoutInflater());
        // The initializer places this binding's root in the dialog, so text set on the binding
        // below shows in the dialog.
        CustomViewDialog dialog = DialogExtensionKt.buildCustomViewDialog(this, new ConfirmDialogInitializer(binding));
        // 1：挂失后不可线上解除挂失
        if ("1".equals(cardInfo.getBindFlag())) {
            binding.tvPrompt.setVisibility(View.GONE);
            binding.tvContent.setText(" 当前卡片挂失后不可线上解除挂失，如需解除挂失请前往线下网点处理。");
        } else {
            binding.tvPrompt.setVisibility(View.GONE);
            binding.tvContent.setText("请确认是否挂失该卡片，挂失后卡内资金将被冻结，不可使用");
        }
        binding.tvOutId.setText(cardInfo.getOutid());
        binding.tvOddFareLastTime.setText(cardInfo.getOddfarelasttime());
        binding.tvCardType.setText(cardInfo.getDetailname());
        // The lambdas capture this card and dialog, so each dialog submits the card it was opened
        // for.
        binding.tvPositive.setOnClickListener(v -> onDialogConfirm(cardInfo, dialog, v));
        binding.tvNegative.setOnClickListener(v -> onCancelClick(dialog, v));
        dialog.show(getSupportFragmentManager());
    }

    private void onDialogConfirm(ICCardInfo cardInfo, CustomViewDialog dialog, View v) {
        LostAndReissueViewModel viewModel = getMViewModel();
        if (viewModel != null) {
            // Sends the card's outid and detailname; the outcome arrives through the isLoading
            // observer in initData. The dialog is dismissed even when there is no view model.
            viewModel.applyLostCard(cardInfo.getOutid(), cardInfo.getDetailname());
        }
        dialog.dismiss();
    }

    private void onCancelClick(CustomViewDialog dialog, View v) {
        dialog.dismiss();
    }
}
