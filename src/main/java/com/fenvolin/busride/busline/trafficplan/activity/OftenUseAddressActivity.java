/*
 * Shows the user's saved frequent addresses: a home slot, a company slot and a list of other
 * addresses, and lets the user pick, add, edit or delete them. Addresses are fetched from
 * TrafficPlanApi with LoadAddressCallback and removed with DeleteAddressCallback, while adding and
 * editing happen in PickOftenUseAddressActivity, whose results come back as EventBus events.
 * selectedItem is the shared state that bindDialog and the delete actions set and that the dialog
 * actions, openPicker and deleteSelected read. editMode turns row taps into deletes, and
 * refreshEditMode redraws both slots and the list from homeAddress, companyAddress and editMode.
 */
package com.fenvolin.busride.busline.trafficplan.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.fenvolin.busride.busline.trafficplan.R;
import com.fenvolin.busride.busline.trafficplan.adapter.OtherAddressAdapter;
import com.fenvolin.busride.busline.trafficplan.api.TrafficPlanApi;
import com.fenvolin.busride.busline.trafficplan.model.response.OftenUseLocationItem;
import com.fenvolin.busride.busline.trafficplan.widget.AddressSettingDialog;
import com.zt.publicmodule.core.model.EventBusNotifyEvent;
import com.zt.publicmodule.core.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OftenUseAddressActivity extends BaseActivity {

    /**
     * Runs on the main thread because it ends in view updates. An added event reloads the whole
     * set from the server. An edit event replaces the home or company reference for types 1 and 2.
     * For type 3 it copies each field into the object selectedItem already points at, so any other
     * holder of that same object sees the new values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusNotifyEvent(EventBusNotifyEvent event) {
        String action = event.getAction();

        // action must not be null, since equals is called on it.
        if (action.equals("OFTEN_USE_ADDRESS_ADDED")) {
            loadAddresses();
        } else if (action.equals("OFTEN_USE_ADDRESS_EDIT")) {
            OftenUseLocationItem editedItem = (OftenUseLocationItem) event
                    .getObj();

            if (editedItem.getLocationType() == 1) {
                homeAddress = editedItem;
            } else if (editedItem.getLocationType() == 2) {
                companyAddress = editedItem;
            } else if (editedItem.getLocationType() == 3) {
                // Relies on selectedItem being set, which bindDialog did before the dialog's edit
                // action opened the picker.
                selectedItem.setLongitudeInfo(editedItem.getLongitudeInfo());
                selectedItem.setLatitudeInfo(editedItem.getLatitudeInfo());
                selectedItem.setCityCode(editedItem.getCityCode());
                selectedItem.setCityName(editedItem.getCityName());
                selectedItem.setLocationDetail(editedItem.getLocationDetail());
                selectedItem.setLocationName(editedItem.getLocationName());
                selectedItem.setLocationType(editedItem.getLocationType());
                selectedItem.setId(editedItem.getId());
            }
            // force true redraws with the current editMode instead of toggling it.
            refreshEditMode(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events are only received
        // while the activity exists.
        EventBus.getDefault().register(this);
        setLayoutWithFlags(R.layout.activity_often_use_address, false, false);
        initStatusBar(savedInstanceState);
        bindViews();
        initDialog();
        initList();
        // The first load starts only after the views, dialog and adapter have been set up.
        loadAddresses();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * A null slot means the address is not set yet, and refreshEditMode then shows the prompt text
     * and the add icon.
     */
    OftenUseLocationItem homeAddress;
    OftenUseLocationItem companyAddress;

    /**
     * The address the settings dialog, the picker and deleteSelected currently act on.
     */
    OftenUseLocationItem selectedItem;
    private TextView homeAddressText;
    private TextView companyAddressText;
    private ImageView homeDeleteButton;
    private ImageView companyDeleteButton;
    private ImageView homeRightButton;
    private ImageView companyRightButton;

    private TextView editButton;

    /**
     * Starts false, and only the tv_delete button toggles it.
     */
    boolean editMode;
    private RecyclerView addressRecycler;
    OtherAddressAdapter addressAdapter;

    AddressSettingDialog settingDialog;
    List<OftenUseLocationItem> addressList;

    protected void initStatusBar(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
                .init();
    }

    /**
     * Fills the dialog header for one address and makes it the selection; a null item returns
     * without changing selectedItem. Type 1 shows the home label and icon, type 2 the company
     * label and icon, and type 3 uses the location name as the title. Any other type leaves the
     * title null and the icon unchanged.
     */
    void bindDialog(OftenUseLocationItem itemInfo) {
        if (null == itemInfo) {
            return;
        }
        selectedItem = itemInfo;
        TextView typeName = (TextView) settingDialog.getContentView().findViewById(R.id.tv_home);
        TextView typeAddress = (TextView) settingDialog.getContentView().findViewById(R.id
                .tv_home_address);
        ImageView typeIcon = (ImageView) settingDialog.getContentView().findViewById(R.id.iv_home);
        String type = null;

        // location type: 1 home, 2 company, 3 other
        if (itemInfo.getLocationType() == 1) {
            type = "家";
            typeIcon.setImageResource(R.drawable.icon_traffic_plan_home);
        } else if (itemInfo.getLocationType() == 2) {
            type = "公司";
            typeIcon.setImageResource(R.drawable.icon_traffic_plan_company);
        } else if (itemInfo.getLocationType() == 3) {
            type = itemInfo.getLocationName();
        }
        typeName.setText(type);
        // A type 3 address already shows its name as the title, so its detail goes below; home and
        // company show the name as the address line.
        typeAddress.setText(itemInfo.getLocationType() == 3 ? itemInfo.getLocationDetail() : itemInfo.getLocationName
                ());

    }

    /**
     * force false flips editMode first, while force true keeps it. The method then redraws
     * everything that depends on editMode or on whether each slot is set.
     */
    void refreshEditMode(boolean force) {

        if (!force) {
            editMode = !editMode;
        }

        editButton.setText(editMode ? "完成" : "删除");
        // Delete icons on the two slots are visible only while editing.
        homeDeleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        companyDeleteButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
        (homeAddress == null ? homeAddressText : homeAddressText).setText(
                homeAddress == null ? getString(R.string
                        .s_click_setting_home_address) : homeAddress.getLocationName());
        (homeAddress == null ? homeRightButton : homeRightButton).setImageResource
                (homeAddress == null ?
                        R.drawable.icon_address_add : R.drawable.icon_address_setting);
        (companyAddress == null ? companyAddressText : companyAddressText)
                .setText(companyAddress == null ? getString(R.string
                        .s_click_setting_company_address) : companyAddress.getLocationName() );
        (companyAddress == null ? companyRightButton : companyRightButton)
                .setImageResource(companyAddress == null ?
                        R.drawable.icon_address_add : R.drawable.icon_address_setting);
        // notifyDataSetChanged is needed because the delete flag changes how every row binds.
        addressAdapter.setShowDelete(editMode);
        addressAdapter.notifyDataSetChanged();
    }

    public void viewClick(View view) {

        int viewId = view.getId();

        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.tv_delete) {
            refreshEditMode(false);
        } else if (viewId == R.id.iv_home_right) {
            // The right icons do nothing while editing. A set home address opens the settings
            // dialog, and an unset one opens the picker in add mode with type 1.
            if (editMode) {
                return;
            }
            if (homeAddress != null) {
                bindDialog(homeAddress);
                settingDialog.show();
            } else {
                pickAddress(1);
            }
        } else if (viewId == R.id.iv_company_right) {
            if (editMode) {
                return;
            }
            if (companyAddress == null) {
                pickAddress(2);
            } else {
                bindDialog(companyAddress);
                settingDialog.show();
            }
        } else if (viewId == R.id.home_wrapper) {
            // While editing, tapping the whole home row deletes it; deleteSelected does nothing if
            // no home address is set.
            if (editMode) {
                selectedItem = homeAddress;
                deleteSelected();
                return;
            }
            if (homeAddress == null) {
                pickAddress(1);
            } else {
                // Picking a saved address posts it for the line plan screen and closes this one.
                EventBus.getDefault().post(new EventBusNotifyEvent
                        ("SELECT_ADDRESS_POSITION_TO_LINE_PLAN",
                                homeAddress));
                finish();
            }
        } else if (viewId == R.id.company_wrapper) {
            if (editMode) {
                selectedItem = companyAddress;
                deleteSelected();
                return;
            }
            if (companyAddress == null) {
                pickAddress(2);
            } else {
                EventBus.getDefault().post(new EventBusNotifyEvent
                        ("SELECT_ADDRESS_POSITION_TO_LINE_PLAN",
                                companyAddress));
                finish();
            }
        } else if (viewId == R.id.iv_home_delete) {
            // The delete icon deletes right away, with no check of editMode.
            selectedItem = homeAddress;

            deleteSelected();
        } else if (viewId == R.id.iv_company_delete) {
            selectedItem = companyAddress;
            deleteSelected();
        } else if (viewId == R.id.tv_add) {
            // Adding another address is blocked while editing, and the picker gets type 3.
            if (editMode) {
                return;
            }

            pickAddress(3);
        }
    }

    /**
     * Sends the type, the add-or-edit flag and the current selectedItem. In add mode that item may
     * be null or an earlier selection.
     */
    private void openPicker(int type, boolean add) {
        Intent intent = new Intent(this, PickOftenUseAddressActivity.class);
        intent.putExtra("SELECT_ADDRESS_POSITION_TYPE", type);
        intent.putExtra("SELECT_ADDRESS_ADD_OR_EDIT", add);
        intent.putExtra("OFTEN_USE_ADDRESS_MODEL", selectedItem);
        startActivity(intent);
    }

    private void pickAddress(int type) {
        openPicker(type, true);
    }

    /**
     * A null selection, such as an unset slot, is a no-op; otherwise the delete request is sent by
     * id and DeleteAddressCallback handles the reply.
     */
    final void deleteSelected() {
        if (null == selectedItem) {
            return;
        }
        TrafficPlanApi.getInstance().deleteOftenUseLocation(selectedItem.getId(), new DeleteAddressCallback(this,
                this));
    }

    /**
     * Fetches all saved addresses; this runs in onCreate and again on each added event.
     */
    private void loadAddresses() {
        TrafficPlanApi.getInstance().getOftenUseLocations(new
                LoadAddressCallback(this, this));
    }

    private void initList() {
        getIntent();

        addressList = new ArrayList<>();
        addressRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data.
        addressAdapter = new OtherAddressAdapter(null);
        addressRecycler.setAdapter(addressAdapter);
        addressAdapter.setListener(new OtherAddressItemListener(this));

    }

    /**
     * The dialog is not cancelled by outside taps. Edit opens the picker in edit mode for
     * selectedItem's type and then dismisses, which is safe only because the dialog is shown after
     * bindDialog set a non-null item. Delete calls deleteSelected and leaves the dialog open.
     */
    private void initDialog() {

        settingDialog = new AddressSettingDialog(this, R.style
                .RoundCornerDialogStyle, R.layout.busride_dialog_setting_address);
        settingDialog.setCanceledOnTouchOutside(false);
        settingDialog.getContentView().findViewById(R.id.iv_close).setOnClickListener(v ->
                settingDialog.dismiss());
        settingDialog.getContentView().findViewById(R.id.ll_address_edit).setOnClickListener(v
                -> {
            openPicker(selectedItem.getLocationType(), false);
            settingDialog.dismiss();
        });
        settingDialog.getContentView().findViewById(R.id.ll_address_delete).setOnClickListener(v
                -> deleteSelected());
    }

    /**
     * Must run before initDialog, initList and any refreshEditMode, which all use these fields.
     */
    private void bindViews() {
        homeDeleteButton = findViewById(R.id.iv_home_delete);
        companyDeleteButton = findViewById(R.id.iv_company_delete);

        homeRightButton = findViewById(R.id.iv_home_right);
        companyRightButton = findViewById(R.id.iv_company_right);
        homeAddressText = findViewById(R.id.tv_home_address);
        companyAddressText = findViewById(R.id.tv_company_address);
        companyDeleteButton = findViewById(R.id.iv_company_delete);

        editButton = findViewById(R.id.tv_delete);
        addressRecycler = findViewById(R.id.rv_other);
    }

}
