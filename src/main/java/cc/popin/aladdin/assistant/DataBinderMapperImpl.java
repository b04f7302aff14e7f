/*
 * Resolves Android layout resource ids to the data-binding classes of this module's layouts, and
 * answers the reverse lookups the androidx data-binding runtime asks of a DataBinderMapper. A
 * layout resource id is first turned into a dense internal id through layoutIds. That id, minus
 * one and divided by 50, picks one of three createBindingGroup methods, whose switch checks the
 * root view's tag and constructs the matching binding. getLayoutId goes the other way, from a tag
 * string to a resource id, through a lazily built HashMap, and convertBrIdToString reads a
 * two-entry table of binding variable names. All tables are static, filled once when their class
 * is initialised and only read afterwards, so instances carry no state of their own.
 */
package cc.popin.aladdin.assistant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.popin.aladdin.assistant.databinding.ActivityAboutBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityAccountInfoBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityAddCardBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityAddFishBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityAlbumBindBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityAlbumBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityApplicationMarketBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityArBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityArPreviewBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityArtFishBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityAssistantBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityBindAladdinGuideBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityBindConfirmBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityBirthdayEditBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityBirthdayModeSelBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityBirthdaySettingBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityBluetoothSettingsBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityChangePwdBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityCropTypeSelectorBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityDeviceBrandBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityDeviceTypeBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityEditFishBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityFishDetailBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityForgetPwdBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityInfControllerBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityInfraredDetailBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityInfraredDetailSettingBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityInfraredMatchBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityInfraredStudyBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityLightControlBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityLoginBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityLoginDetailBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityMainBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityMainMvvmBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityNewDevices1BindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityNewDevicesBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityQuestionBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityRemolessSettingBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityScheduleListBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityScheduleSettingsBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivitySchedulemainBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivitySettingDetailBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivitySettingsBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivitySpeakerBindAladdinBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivitySpeakerUpgradeBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivitySpeakerUserBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityTestBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityUpdateZipcodeBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityVolumeSettingBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityWallFlatBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityWatingIdentifyBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityWebBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityWifiConnectBindingImpl;
import cc.popin.aladdin.assistant.databinding.ActivityWifiUnconnectBindingImpl;
import cc.popin.aladdin.assistant.databinding.AlertdialogCustomBindingImpl;
import cc.popin.aladdin.assistant.databinding.AlertdialogDeleteBindingImpl;
import cc.popin.aladdin.assistant.databinding.AlertdialogFocusBindingImpl;
import cc.popin.aladdin.assistant.databinding.AlertdialogInputBindingImpl;
import cc.popin.aladdin.assistant.databinding.AlertdialogZoomBindingImpl;
import cc.popin.aladdin.assistant.databinding.DialogBottomBindingImpl;
import cc.popin.aladdin.assistant.databinding.DialogBottomNameSelBindingImpl;
import cc.popin.aladdin.assistant.databinding.DialogDeviceSelectBindingImpl;
import cc.popin.aladdin.assistant.databinding.DialogDevicesBindingImpl;
import cc.popin.aladdin.assistant.databinding.DialogDisconnectBindingImpl;
import cc.popin.aladdin.assistant.databinding.DialogGlobalLoadingBindingImpl;
import cc.popin.aladdin.assistant.databinding.DialogIpInputBindingImpl;
import cc.popin.aladdin.assistant.databinding.DialogLoadingBindingImpl;
import cc.popin.aladdin.assistant.databinding.DialogUploadBindingImpl;
import cc.popin.aladdin.assistant.databinding.DialogUserProvisionBindingImpl;
import cc.popin.aladdin.assistant.databinding.FmConfigWifiBindingImpl;
import cc.popin.aladdin.assistant.databinding.FmDevicesGuideBindingImpl;
import cc.popin.aladdin.assistant.databinding.FmDevicesSearchBindingImpl;
import cc.popin.aladdin.assistant.databinding.FmInputWifiBindingImpl;
import cc.popin.aladdin.assistant.databinding.FmWifiListBindingImpl;
import cc.popin.aladdin.assistant.databinding.FragmentAppsBindingImpl;
import cc.popin.aladdin.assistant.databinding.FragmentContainerBindingImpl;
import cc.popin.aladdin.assistant.databinding.FragmentFishDetailBindingImpl;
import cc.popin.aladdin.assistant.databinding.FragmentMainBindingImpl;
import cc.popin.aladdin.assistant.databinding.FragmentMarketMineBindingImpl;
import cc.popin.aladdin.assistant.databinding.FragmentRemolessServiceClosedBindingImpl;
import cc.popin.aladdin.assistant.databinding.FragmentSpeakerBindingImpl;
import cc.popin.aladdin.assistant.databinding.FragmentViewpagerBindingImpl;
import cc.popin.aladdin.assistant.databinding.IncludeListBindingImpl;
import cc.popin.aladdin.assistant.databinding.IncludeRecyclerviewBindingImpl;
import cc.popin.aladdin.assistant.databinding.ItemAlbumsBindingImpl;
import cc.popin.aladdin.assistant.databinding.ItemAppsFilterBindingImpl;
import cc.popin.aladdin.assistant.databinding.ItemBluoothDeviceBindingImpl;
import cc.popin.aladdin.assistant.databinding.ItemDeviceInfoBindingImpl;
import cc.popin.aladdin.assistant.databinding.ItemInfraredAirBindingImpl;
import cc.popin.aladdin.assistant.databinding.ItemInfraredBindingImpl;
import cc.popin.aladdin.assistant.databinding.ItemRemoteControlBindingImpl;
import cc.popin.aladdin.assistant.databinding.ItemSearchDeviceBindingImpl;
import cc.popin.aladdin.assistant.databinding.ItemSettingDetailBindingImpl;
import cc.popin.aladdin.assistant.databinding.ItemSpeakerDeviceBindingImpl;
import cc.popin.aladdin.assistant.databinding.ItemSpeakerDeviceInfoBindingImpl;
import cc.popin.aladdin.assistant.databinding.ItemUserBirthBindingImpl;
import cc.popin.aladdin.assistant.databinding.ItemWifiBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutAladdinInfraredBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutAlbumBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutArBottomBtnBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutArSearchingPlaneBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutArTapOnBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutBindAladdinBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutControllerAirBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutControllerAirSpecialBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutControllerAladdinBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutControllerFanBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutControllerTvBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutCropTypeFingerColorBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutCropTypePicBrightnessBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutCropTypeShapeBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutCustomViewBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutGuideAirBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutGuideAladdinBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutGuideFanBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutGuideTvBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutPopSettingsBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutRemoteControllerBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutSearchDeviceListBindingImpl;
import cc.popin.aladdin.assistant.databinding.LayoutUploadBirthSuccessBindingImpl;
import cc.popin.aladdin.assistant.databinding.UcropActivityPhotoboxBindingImpl;
import cc.popin.aladdin.assistant.databinding.ViewAsrBindingImpl;
import cc.popin.aladdin.assistant.databinding.ViewSingleBindingImpl;
import cc.popin.aladdin.assistant.databinding.ViewTouchpadBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper for this module. Instances have no fields; everything
 * they consult lives in static tables, so any number of instances behave alike. Three dispatch
 * paths share the same internal ids: the single-view getDataBinder goes through the group methods,
 * the multi-view getDataBinder switches on the id itself, and getLayoutId uses the nested tag
 * table instead of layoutIds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Internal layout ids; groups of 50 are handled by createBindingGroup0..2
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  /**
   * Internal ids run densely from 1 to 124 with no gaps or repeats, one per layout, in
   * alphabetical order of the layout names. The value 0 is never assigned, because getDataBinder
   * reads 0 from layoutIds as "layout not handled here". A new constant must therefore be positive
   * and unique, and its case must sit in the group method whose range contains it.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTINFO = 2;
  private static final int LAYOUT_ACTIVITYADDCARD = 3;
  private static final int LAYOUT_ACTIVITYADDFISH = 4;
  private static final int LAYOUT_ACTIVITYALBUM = 5;
  private static final int LAYOUT_ACTIVITYALBUMBIND = 6;
  private static final int LAYOUT_ACTIVITYAPPLICATIONMARKET = 7;
  private static final int LAYOUT_ACTIVITYAR = 8;
  private static final int LAYOUT_ACTIVITYARPREVIEW = 9;
  private static final int LAYOUT_ACTIVITYARTFISH = 10;
  private static final int LAYOUT_ACTIVITYASSISTANT = 11;
  private static final int LAYOUT_ACTIVITYBINDALADDINGUIDE = 12;
  private static final int LAYOUT_ACTIVITYBINDCONFIRM = 13;
  private static final int LAYOUT_ACTIVITYBIRTHDAYEDIT = 14;
  private static final int LAYOUT_ACTIVITYBIRTHDAYMODESEL = 15;
  private static final int LAYOUT_ACTIVITYBIRTHDAYSETTING = 16;
  private static final int LAYOUT_ACTIVITYBLUETOOTHSETTINGS = 17;
  private static final int LAYOUT_ACTIVITYCHANGEPWD = 18;
  private static final int LAYOUT_ACTIVITYCROPTYPESELECTOR = 19;
  private static final int LAYOUT_ACTIVITYDEVICEBRAND = 20;
  private static final int LAYOUT_ACTIVITYDEVICETYPE = 21;
  private static final int LAYOUT_ACTIVITYEDITFISH = 22;
  private static final int LAYOUT_ACTIVITYFISHDETAIL = 23;
  private static final int LAYOUT_ACTIVITYFORGETPWD = 24;
  private static final int LAYOUT_ACTIVITYINFCONTROLLER = 25;
  private static final int LAYOUT_ACTIVITYINFRAREDDETAIL = 26;
  private static final int LAYOUT_ACTIVITYINFRAREDDETAILSETTING = 27;
  private static final int LAYOUT_ACTIVITYINFRAREDMATCH = 28;
  private static final int LAYOUT_ACTIVITYINFRAREDSTUDY = 29;
  private static final int LAYOUT_ACTIVITYLIGHTCONTROL = 30;
  private static final int LAYOUT_ACTIVITYLOGIN = 31;
  private static final int LAYOUT_ACTIVITYLOGINDETAIL = 32;
  private static final int LAYOUT_ACTIVITYMAIN = 33;
  private static final int LAYOUT_ACTIVITYMAINMVVM = 34;
  private static final int LAYOUT_ACTIVITYNEWDEVICES = 35;
  private static final int LAYOUT_ACTIVITYNEWDEVICES1 = 36;
  private static final int LAYOUT_ACTIVITYQUESTION = 37;
  private static final int LAYOUT_ACTIVITYREMOLESSSETTING = 38;
  private static final int LAYOUT_ACTIVITYSCHEDULELIST = 39;
  private static final int LAYOUT_ACTIVITYSCHEDULESETTINGS = 40;
  private static final int LAYOUT_ACTIVITYSCHEDULEMAIN = 41;
  private static final int LAYOUT_ACTIVITYSETTINGDETAIL = 42;
  private static final int LAYOUT_ACTIVITYSETTINGS = 43;
  private static final int LAYOUT_ACTIVITYSPEAKERBINDALADDIN = 44;
  private static final int LAYOUT_ACTIVITYSPEAKERUPGRADE = 45;
  private static final int LAYOUT_ACTIVITYSPEAKERUSER = 46;
  private static final int LAYOUT_ACTIVITYTEST = 47;
  private static final int LAYOUT_ACTIVITYUPDATEZIPCODE = 48;
  private static final int LAYOUT_ACTIVITYVOLUMESETTING = 49;
  /**
   * Last id of the first group: (50 - 1) / 50 = 0, so createBindingGroup0 must hold this case. If
   * a boundary constant is renumbered without moving its case, getDataBinder calls a group method
   * that has no case for the id and gets null back.
   */
  private static final int LAYOUT_ACTIVITYWALLFLAT = 50;
  /**
   * First id of the second group: (51 - 1) / 50 = 1 routes it to createBindingGroup1, whose first
   * case is this one.
   */
  private static final int LAYOUT_ACTIVITYWATINGIDENTIFY = 51;
  private static final int LAYOUT_ACTIVITYWEB = 52;
  private static final int LAYOUT_ACTIVITYWIFICONNECT = 53;
  private static final int LAYOUT_ACTIVITYWIFIUNCONNECT = 54;
  private static final int LAYOUT_ALERTDIALOGCUSTOM = 55;
  private static final int LAYOUT_ALERTDIALOGDELETE = 56;
  private static final int LAYOUT_ALERTDIALOGFOCUS = 57;
  private static final int LAYOUT_ALERTDIALOGINPUT = 58;
  private static final int LAYOUT_ALERTDIALOGZOOM = 59;
  private static final int LAYOUT_DIALOGBOTTOM = 60;
  private static final int LAYOUT_DIALOGBOTTOMNAMESEL = 61;
  private static final int LAYOUT_DIALOGDEVICESELECT = 62;
  private static final int LAYOUT_DIALOGDEVICES = 63;
  private static final int LAYOUT_DIALOGDISCONNECT = 64;
  private static final int LAYOUT_DIALOGGLOBALLOADING = 65;
  private static final int LAYOUT_DIALOGIPINPUT = 66;
  private static final int LAYOUT_DIALOGLOADING = 67;
  private static final int LAYOUT_DIALOGUPLOAD = 68;
  private static final int LAYOUT_DIALOGUSERPROVISION = 69;
  private static final int LAYOUT_FMCONFIGWIFI = 70;
  private static final int LAYOUT_FMDEVICESGUIDE = 71;
  private static final int LAYOUT_FMDEVICESSEARCH = 72;
  private static final int LAYOUT_FMINPUTWIFI = 73;
  private static final int LAYOUT_FMWIFILIST = 74;
  private static final int LAYOUT_FRAGMENTAPPS = 75;
  private static final int LAYOUT_FRAGMENTCONTAINER = 76;
  private static final int LAYOUT_FRAGMENTFISHDETAIL = 77;
  private static final int LAYOUT_FRAGMENTMAIN = 78;
  private static final int LAYOUT_FRAGMENTMARKETMINE = 79;
  private static final int LAYOUT_FRAGMENTREMOLESSSERVICECLOSED = 80;
  private static final int LAYOUT_FRAGMENTSPEAKER = 81;
  private static final int LAYOUT_FRAGMENTVIEWPAGER = 82;
  private static final int LAYOUT_INCLUDELIST = 83;
  /**
   * The one id that both getDataBinder overloads handle; in either path its binding class is built
   * from a View array.
   */
  private static final int LAYOUT_INCLUDERECYCLERVIEW = 84;
  private static final int LAYOUT_ITEMALBUMS = 85;
  private static final int LAYOUT_ITEMAPPSFILTER = 86;
  private static final int LAYOUT_ITEMBLUOOTHDEVICE = 87;
  private static final int LAYOUT_ITEMDEVICEINFO = 88;
  private static final int LAYOUT_ITEMINFRARED = 89;
  private static final int LAYOUT_ITEMINFRAREDAIR = 90;
  private static final int LAYOUT_ITEMREMOTECONTROL = 91;
  private static final int LAYOUT_ITEMSEARCHDEVICE = 92;
  private static final int LAYOUT_ITEMSETTINGDETAIL = 93;
  private static final int LAYOUT_ITEMSPEAKERDEVICE = 94;
  private static final int LAYOUT_ITEMSPEAKERDEVICEINFO = 95;
  private static final int LAYOUT_ITEMUSERBIRTH = 96;
  private static final int LAYOUT_ITEMWIFI = 97;
  private static final int LAYOUT_LAYOUTALADDININFRARED = 98;
  private static final int LAYOUT_LAYOUTALBUM = 99;
  /**
   * Last id of the second group: (100 - 1) / 50 = 1, which is why layout_ar_bottom_btn sits at the
   * end of createBindingGroup1 and not beside the other layout_ar cases.
   */
  private static final int LAYOUT_LAYOUTARBOTTOMBTN = 100;
  /**
   * First id of the third group: (101 - 1) / 50 = 2, so createBindingGroup2 starts here.
   */
  private static final int LAYOUT_LAYOUTARSEARCHINGPLANE = 101;
  private static final int LAYOUT_LAYOUTARTAPON = 102;
  private static final int LAYOUT_LAYOUTBINDALADDIN = 103;
  private static final int LAYOUT_LAYOUTCONTROLLERAIR = 104;
  private static final int LAYOUT_LAYOUTCONTROLLERAIRSPECIAL = 105;
  private static final int LAYOUT_LAYOUTCONTROLLERALADDIN = 106;
  private static final int LAYOUT_LAYOUTCONTROLLERFAN = 107;
  private static final int LAYOUT_LAYOUTCONTROLLERTV = 108;
  private static final int LAYOUT_LAYOUTCROPTYPEFINGERCOLOR = 109;
  private static final int LAYOUT_LAYOUTCROPTYPEPICBRIGHTNESS = 110;
  private static final int LAYOUT_LAYOUTCROPTYPESHAPE = 111;
  private static final int LAYOUT_LAYOUTCUSTOMVIEW = 112;
  private static final int LAYOUT_LAYOUTGUIDEAIR = 113;
  private static final int LAYOUT_LAYOUTGUIDEALADDIN = 114;
  private static final int LAYOUT_LAYOUTGUIDEFAN = 115;
  private static final int LAYOUT_LAYOUTGUIDETV = 116;
  private static final int LAYOUT_LAYOUTPOPSETTINGS = 117;
  private static final int LAYOUT_LAYOUTREMOTECONTROLLER = 118;
  private static final int LAYOUT_LAYOUTSEARCHDEVICELIST = 119;
  private static final int LAYOUT_LAYOUTUPLOADBIRTHSUCCESS = 120;
  private static final int LAYOUT_UCROPACTIVITYPHOTOBOX = 121;
  private static final int LAYOUT_VIEWASR = 122;
  private static final int LAYOUT_VIEWSINGLE = 123;
  /**
   * Highest id: (124 - 1) / 50 = 2. The third group has room up to 150. Id 151 would give (151 -
   * 1) / 50 = 3, which getDataBinder's switch has no case for, so that layout would quietly get
   * null until a fourth group method and case existed.
   */
  private static final int LAYOUT_VIEWTOUCHPAD = 124;

  /**
   * Maps R.layout resource ids to the internal ids above. SparseIntArray.get returns 0 for a key
   * it does not hold, which is how both getDataBinder overloads recognise layouts that belong
   * elsewhere. The capacity of 124 equals the number of entries put below, so the backing arrays
   * do not grow during the static block.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(124);

  static {
    // The static block runs once, when the class is initialised, and after the layoutIds
    // initialiser, because static initialisers run in text order. Every constant needs exactly one
    // put here. A constant left out is unreachable: its resource id would read back as 0 and
    // getDataBinder would return null, even though a case for it exists.
    layoutIds.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    layoutIds.put(R.layout.activity_account_info, LAYOUT_ACTIVITYACCOUNTINFO);
    layoutIds.put(R.layout.activity_add_card, LAYOUT_ACTIVITYADDCARD);
    layoutIds.put(R.layout.activity_add_fish, LAYOUT_ACTIVITYADDFISH);
    layoutIds.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    layoutIds.put(R.layout.activity_album_bind, LAYOUT_ACTIVITYALBUMBIND);
    layoutIds.put(R.layout.activity_application_market, LAYOUT_ACTIVITYAPPLICATIONMARKET);
    layoutIds.put(R.layout.activity_ar, LAYOUT_ACTIVITYAR);
    layoutIds.put(R.layout.activity_ar_preview, LAYOUT_ACTIVITYARPREVIEW);
    layoutIds.put(R.layout.activity_art_fish, LAYOUT_ACTIVITYARTFISH);
    layoutIds.put(R.layout.activity_assistant, LAYOUT_ACTIVITYASSISTANT);
    layoutIds.put(R.layout.activity_bind_aladdin_guide, LAYOUT_ACTIVITYBINDALADDINGUIDE);
    layoutIds.put(R.layout.activity_bind_confirm, LAYOUT_ACTIVITYBINDCONFIRM);
    layoutIds.put(R.layout.activity_birthday_edit, LAYOUT_ACTIVITYBIRTHDAYEDIT);
    layoutIds.put(R.layout.activity_birthday_mode_sel, LAYOUT_ACTIVITYBIRTHDAYMODESEL);
    layoutIds.put(R.layout.activity_birthday_setting, LAYOUT_ACTIVITYBIRTHDAYSETTING);
    layoutIds.put(R.layout.activity_bluetooth_settings, LAYOUT_ACTIVITYBLUETOOTHSETTINGS);
    layoutIds.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    layoutIds.put(R.layout.activity_crop_type_selector, LAYOUT_ACTIVITYCROPTYPESELECTOR);
    layoutIds.put(R.layout.activity_device_brand, LAYOUT_ACTIVITYDEVICEBRAND);
    layoutIds.put(R.layout.activity_device_type, LAYOUT_ACTIVITYDEVICETYPE);
    layoutIds.put(R.layout.activity_edit_fish, LAYOUT_ACTIVITYEDITFISH);
    layoutIds.put(R.layout.activity_fish_detail, LAYOUT_ACTIVITYFISHDETAIL);
    layoutIds.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    layoutIds.put(R.layout.activity_inf_controller, LAYOUT_ACTIVITYINFCONTROLLER);
    layoutIds.put(R.layout.activity_infrared_detail, LAYOUT_ACTIVITYINFRAREDDETAIL);
    layoutIds.put(R.layout.activity_infrared_detail_setting, LAYOUT_ACTIVITYINFRAREDDETAILSETTING);
    layoutIds.put(R.layout.activity_infrared_match, LAYOUT_ACTIVITYINFRAREDMATCH);
    layoutIds.put(R.layout.activity_infrared_study, LAYOUT_ACTIVITYINFRAREDSTUDY);
    layoutIds.put(R.layout.activity_light_control, LAYOUT_ACTIVITYLIGHTCONTROL);
    // login and login_detail, like several neighbouring pairs, share a prefix but map to different
    // internal ids, 31 and 32; only the resource id chosen as key decides which binding is built.
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_login_detail, LAYOUT_ACTIVITYLOGINDETAIL);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_main_mvvm, LAYOUT_ACTIVITYMAINMVVM);
    layoutIds.put(R.layout.activity_new_devices, LAYOUT_ACTIVITYNEWDEVICES);
    // new_devices maps to 35 and new_devices1 to 36. The order of the puts does not matter to the
    // lookup; only the pairing of resource id and internal id does.
    layoutIds.put(R.layout.activity_new_devices1, LAYOUT_ACTIVITYNEWDEVICES1);
    layoutIds.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    layoutIds.put(R.layout.activity_remoless_setting, LAYOUT_ACTIVITYREMOLESSSETTING);
    layoutIds.put(R.layout.activity_schedule_list, LAYOUT_ACTIVITYSCHEDULELIST);
    layoutIds.put(R.layout.activity_schedule_settings, LAYOUT_ACTIVITYSCHEDULESETTINGS);
    layoutIds.put(R.layout.activity_schedulemain, LAYOUT_ACTIVITYSCHEDULEMAIN);
    layoutIds.put(R.layout.activity_setting_detail, LAYOUT_ACTIVITYSETTINGDETAIL);
    layoutIds.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIds.put(R.layout.activity_speaker_bind_aladdin, LAYOUT_ACTIVITYSPEAKERBINDALADDIN);
    layoutIds.put(R.layout.activity_speaker_upgrade, LAYOUT_ACTIVITYSPEAKERUPGRADE);
    layoutIds.put(R.layout.activity_speaker_user, LAYOUT_ACTIVITYSPEAKERUSER);
    layoutIds.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    layoutIds.put(R.layout.activity_update_zipcode, LAYOUT_ACTIVITYUPDATEZIPCODE);
    layoutIds.put(R.layout.activity_volume_setting, LAYOUT_ACTIVITYVOLUMESETTING);
    layoutIds.put(R.layout.activity_wall_flat, LAYOUT_ACTIVITYWALLFLAT);
    layoutIds.put(R.layout.activity_wating_identify, LAYOUT_ACTIVITYWATINGIDENTIFY);
    layoutIds.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    layoutIds.put(R.layout.activity_wifi_connect, LAYOUT_ACTIVITYWIFICONNECT);
    layoutIds.put(R.layout.activity_wifi_unconnect, LAYOUT_ACTIVITYWIFIUNCONNECT);
    layoutIds.put(R.layout.alertdialog_custom, LAYOUT_ALERTDIALOGCUSTOM);
    layoutIds.put(R.layout.alertdialog_delete, LAYOUT_ALERTDIALOGDELETE);
    layoutIds.put(R.layout.alertdialog_focus, LAYOUT_ALERTDIALOGFOCUS);
    layoutIds.put(R.layout.alertdialog_input, LAYOUT_ALERTDIALOGINPUT);
    layoutIds.put(R.layout.alertdialog_zoom, LAYOUT_ALERTDIALOGZOOM);
    layoutIds.put(R.layout.dialog_bottom, LAYOUT_DIALOGBOTTOM);
    layoutIds.put(R.layout.dialog_bottom_name_sel, LAYOUT_DIALOGBOTTOMNAMESEL);
    layoutIds.put(R.layout.dialog_device_select, LAYOUT_DIALOGDEVICESELECT);
    layoutIds.put(R.layout.dialog_devices, LAYOUT_DIALOGDEVICES);
    layoutIds.put(R.layout.dialog_disconnect, LAYOUT_DIALOGDISCONNECT);
    layoutIds.put(R.layout.dialog_global_loading, LAYOUT_DIALOGGLOBALLOADING);
    layoutIds.put(R.layout.dialog_ip_input, LAYOUT_DIALOGIPINPUT);
    layoutIds.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    layoutIds.put(R.layout.dialog_upload, LAYOUT_DIALOGUPLOAD);
    layoutIds.put(R.layout.dialog_user_provision, LAYOUT_DIALOGUSERPROVISION);
    layoutIds.put(R.layout.fm_config_wifi, LAYOUT_FMCONFIGWIFI);
    layoutIds.put(R.layout.fm_devices_guide, LAYOUT_FMDEVICESGUIDE);
    layoutIds.put(R.layout.fm_devices_search, LAYOUT_FMDEVICESSEARCH);
    layoutIds.put(R.layout.fm_input_wifi, LAYOUT_FMINPUTWIFI);
    layoutIds.put(R.layout.fm_wifi_list, LAYOUT_FMWIFILIST);
    layoutIds.put(R.layout.fragment_apps, LAYOUT_FRAGMENTAPPS);
    layoutIds.put(R.layout.fragment_container, LAYOUT_FRAGMENTCONTAINER);
    layoutIds.put(R.layout.fragment_fish_detail, LAYOUT_FRAGMENTFISHDETAIL);
    layoutIds.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    layoutIds.put(R.layout.fragment_market_mine, LAYOUT_FRAGMENTMARKETMINE);
    layoutIds.put(R.layout.fragment_remoless_service_closed, LAYOUT_FRAGMENTREMOLESSSERVICECLOSED);
    layoutIds.put(R.layout.fragment_speaker, LAYOUT_FRAGMENTSPEAKER);
    layoutIds.put(R.layout.fragment_viewpager, LAYOUT_FRAGMENTVIEWPAGER);
    layoutIds.put(R.layout.include_list, LAYOUT_INCLUDELIST);
    // include_recyclerview's pairing with 84 is what both getDataBinder overloads read first
    // before reaching their include_recyclerview case.
    layoutIds.put(R.layout.include_recyclerview, LAYOUT_INCLUDERECYCLERVIEW);
    layoutIds.put(R.layout.item_albums, LAYOUT_ITEMALBUMS);
    layoutIds.put(R.layout.item_apps_filter, LAYOUT_ITEMAPPSFILTER);
    layoutIds.put(R.layout.item_bluooth_device, LAYOUT_ITEMBLUOOTHDEVICE);
    layoutIds.put(R.layout.item_device_info, LAYOUT_ITEMDEVICEINFO);
    layoutIds.put(R.layout.item_infrared, LAYOUT_ITEMINFRARED);
    layoutIds.put(R.layout.item_infrared_air, LAYOUT_ITEMINFRAREDAIR);
    layoutIds.put(R.layout.item_remote_control, LAYOUT_ITEMREMOTECONTROL);
    layoutIds.put(R.layout.item_search_device, LAYOUT_ITEMSEARCHDEVICE);
    layoutIds.put(R.layout.item_setting_detail, LAYOUT_ITEMSETTINGDETAIL);
    layoutIds.put(R.layout.item_speaker_device, LAYOUT_ITEMSPEAKERDEVICE);
    layoutIds.put(R.layout.item_speaker_device_info, LAYOUT_ITEMSPEAKERDEVICEINFO);
    layoutIds.put(R.layout.item_user_birth, LAYOUT_ITEMUSERBIRTH);
    layoutIds.put(R.layout.item_wifi, LAYOUT_ITEMWIFI);
    layoutIds.put(R.layout.layout_aladdin_infrared, LAYOUT_LAYOUTALADDININFRARED);
    layoutIds.put(R.layout.layout_album, LAYOUT_LAYOUTALBUM);
    layoutIds.put(R.layout.layout_ar_bottom_btn, LAYOUT_LAYOUTARBOTTOMBTN);
    layoutIds.put(R.layout.layout_ar_searching_plane, LAYOUT_LAYOUTARSEARCHINGPLANE);
    layoutIds.put(R.layout.layout_ar_tap_on, LAYOUT_LAYOUTARTAPON);
    layoutIds.put(R.layout.layout_bind_aladdin, LAYOUT_LAYOUTBINDALADDIN);
    layoutIds.put(R.layout.layout_controller_air, LAYOUT_LAYOUTCONTROLLERAIR);
    layoutIds.put(R.layout.layout_controller_air_special, LAYOUT_LAYOUTCONTROLLERAIRSPECIAL);
    layoutIds.put(R.layout.layout_controller_aladdin, LAYOUT_LAYOUTCONTROLLERALADDIN);
    layoutIds.put(R.layout.layout_controller_fan, LAYOUT_LAYOUTCONTROLLERFAN);
    layoutIds.put(R.layout.layout_controller_tv, LAYOUT_LAYOUTCONTROLLERTV);
    layoutIds.put(R.layout.layout_crop_type_finger_color, LAYOUT_LAYOUTCROPTYPEFINGERCOLOR);
    layoutIds.put(R.layout.layout_crop_type_pic_brightness, LAYOUT_LAYOUTCROPTYPEPICBRIGHTNESS);
    layoutIds.put(R.layout.layout_crop_type_shape, LAYOUT_LAYOUTCROPTYPESHAPE);
    layoutIds.put(R.layout.layout_custom_view, LAYOUT_LAYOUTCUSTOMVIEW);
    layoutIds.put(R.layout.layout_guide_air, LAYOUT_LAYOUTGUIDEAIR);
    layoutIds.put(R.layout.layout_guide_aladdin, LAYOUT_LAYOUTGUIDEALADDIN);
    layoutIds.put(R.layout.layout_guide_fan, LAYOUT_LAYOUTGUIDEFAN);
    layoutIds.put(R.layout.layout_guide_tv, LAYOUT_LAYOUTGUIDETV);
    layoutIds.put(R.layout.layout_pop_settings, LAYOUT_LAYOUTPOPSETTINGS);
    layoutIds.put(R.layout.layout_remote_controller, LAYOUT_LAYOUTREMOTECONTROLLER);
    layoutIds.put(R.layout.layout_search_device_list, LAYOUT_LAYOUTSEARCHDEVICELIST);
    layoutIds.put(R.layout.layout_upload_birth_success, LAYOUT_LAYOUTUPLOADBIRTHSUCCESS);
    layoutIds.put(R.layout.ucrop_activity_photobox, LAYOUT_UCROPACTIVITYPHOTOBOX);
    layoutIds.put(R.layout.view_asr, LAYOUT_VIEWASR);
    layoutIds.put(R.layout.view_single, LAYOUT_VIEWSINGLE);
    // Last entry. The count of puts, 124, matches both the highest constant and the capacity given
    // to layoutIds.
    layoutIds.put(R.layout.view_touchpad, LAYOUT_VIEWTOUCHPAD);
  }

  /**
   * Builds the binding for internal ids 1 to 50. getDataBinder only calls it after checking that
   * the view's tag is non-null, so every case here can compare the tag directly. Each case accepts
   * exactly one tag string and throws IllegalArgumentException for any other, so a view carrying a
   * different tag fails with an exception and is not bound to a mismatched class.
   */
  private final ViewDataBinding createBindingGroup0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switching on the internal id lets every case label be a constant. Ids outside 1 to 50 match
    // no case and fall through to the null return at the end.
    switch(internalId) {
      // Worked case: with internalId 1 and tag "layout/activity_about_0" this returns a new
      // ActivityAboutBindingImpl built from component and view. The literal sits on the left of
      // equals, so a tag that is not a String simply compares false and reaches the throw instead
      // of causing a ClassCastException.
      case  LAYOUT_ACTIVITYABOUT: {
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // Reached for any tag other than the expected one. For example, tag
        // "layout/activity_main_0" under id 1 gives the message "The tag for activity_about is
        // invalid. Received: layout/activity_main_0"; the tag's string form is what ends up in the
        // message.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYACCOUNTINFO: {
        if ("layout/activity_account_info_0".equals(tag)) {
          return new ActivityAccountInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDCARD: {
        if ("layout/activity_add_card_0".equals(tag)) {
          return new ActivityAddCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDFISH: {
        if ("layout/activity_add_fish_0".equals(tag)) {
          return new ActivityAddFishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_fish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALBUM: {
        if ("layout/activity_album_0".equals(tag)) {
          return new ActivityAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALBUMBIND: {
        if ("layout/activity_album_bind_0".equals(tag)) {
          return new ActivityAlbumBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLICATIONMARKET: {
        if ("layout/activity_application_market_0".equals(tag)) {
          return new ActivityApplicationMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_application_market is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAR: {
        if ("layout/activity_ar_0".equals(tag)) {
          return new ActivityArBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARPREVIEW: {
        if ("layout/activity_ar_preview_0".equals(tag)) {
          return new ActivityArPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ar_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARTFISH: {
        if ("layout/activity_art_fish_0".equals(tag)) {
          return new ActivityArtFishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_art_fish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYASSISTANT: {
        if ("layout/activity_assistant_0".equals(tag)) {
          return new ActivityAssistantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_assistant is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDALADDINGUIDE: {
        if ("layout/activity_bind_aladdin_guide_0".equals(tag)) {
          return new ActivityBindAladdinGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_aladdin_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBINDCONFIRM: {
        if ("layout/activity_bind_confirm_0".equals(tag)) {
          return new ActivityBindConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBIRTHDAYEDIT: {
        if ("layout/activity_birthday_edit_0".equals(tag)) {
          return new ActivityBirthdayEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_birthday_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBIRTHDAYMODESEL: {
        if ("layout/activity_birthday_mode_sel_0".equals(tag)) {
          return new ActivityBirthdayModeSelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_birthday_mode_sel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBIRTHDAYSETTING: {
        if ("layout/activity_birthday_setting_0".equals(tag)) {
          return new ActivityBirthdaySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_birthday_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBLUETOOTHSETTINGS: {
        if ("layout/activity_bluetooth_settings_0".equals(tag)) {
          return new ActivityBluetoothSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bluetooth_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPWD: {
        if ("layout/activity_change_pwd_0".equals(tag)) {
          return new ActivityChangePwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCROPTYPESELECTOR: {
        if ("layout/activity_crop_type_selector_0".equals(tag)) {
          return new ActivityCropTypeSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop_type_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEBRAND: {
        if ("layout/activity_device_brand_0".equals(tag)) {
          return new ActivityDeviceBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICETYPE: {
        if ("layout/activity_device_type_0".equals(tag)) {
          return new ActivityDeviceTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITFISH: {
        if ("layout/activity_edit_fish_0".equals(tag)) {
          return new ActivityEditFishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_fish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFISHDETAIL: {
        if ("layout/activity_fish_detail_0".equals(tag)) {
          return new ActivityFishDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fish_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPWD: {
        if ("layout/activity_forget_pwd_0".equals(tag)) {
          return new ActivityForgetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFCONTROLLER: {
        if ("layout/activity_inf_controller_0".equals(tag)) {
          return new ActivityInfControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inf_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFRAREDDETAIL: {
        if ("layout/activity_infrared_detail_0".equals(tag)) {
          return new ActivityInfraredDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_infrared_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFRAREDDETAILSETTING: {
        if ("layout/activity_infrared_detail_setting_0".equals(tag)) {
          return new ActivityInfraredDetailSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_infrared_detail_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFRAREDMATCH: {
        if ("layout/activity_infrared_match_0".equals(tag)) {
          return new ActivityInfraredMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_infrared_match is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFRAREDSTUDY: {
        if ("layout/activity_infrared_study_0".equals(tag)) {
          return new ActivityInfraredStudyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_infrared_study is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIGHTCONTROL: {
        if ("layout/activity_light_control_0".equals(tag)) {
          return new ActivityLightControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_light_control is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINDETAIL: {
        if ("layout/activity_login_detail_0".equals(tag)) {
          return new ActivityLoginDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_detail is invalid. Received: " + tag);
      }
      // activity_main and activity_main_mvvm, the next case, are separate layouts with separate
      // tags and binding classes; the full-string tag check keeps one from being bound as the
      // other.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINMVVM: {
        if ("layout/activity_main_mvvm_0".equals(tag)) {
          return new ActivityMainMvvmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_mvvm is invalid. Received: " + tag);
      }
      // Ids 35 and 36 differ only by a trailing 1 in the layout name. Each case checks its own
      // full tag, so "layout/activity_new_devices1_0" arriving under id 35 throws instead of
      // matching.
      case  LAYOUT_ACTIVITYNEWDEVICES: {
        if ("layout/activity_new_devices_0".equals(tag)) {
          return new ActivityNewDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWDEVICES1: {
        if ("layout/activity_new_devices1_0".equals(tag)) {
          return new ActivityNewDevices1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_devices1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUESTION: {
        if ("layout/activity_question_0".equals(tag)) {
          return new ActivityQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMOLESSSETTING: {
        if ("layout/activity_remoless_setting_0".equals(tag)) {
          return new ActivityRemolessSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remoless_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHEDULELIST: {
        if ("layout/activity_schedule_list_0".equals(tag)) {
          return new ActivityScheduleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHEDULESETTINGS: {
        if ("layout/activity_schedule_settings_0".equals(tag)) {
          return new ActivityScheduleSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHEDULEMAIN: {
        if ("layout/activity_schedulemain_0".equals(tag)) {
          return new ActivitySchedulemainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedulemain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGDETAIL: {
        if ("layout/activity_setting_detail_0".equals(tag)) {
          return new ActivitySettingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_detail is invalid. Received: " + tag);
      }
      // activity_settings (43) and activity_setting_detail (42) are told apart only by their exact
      // tag strings, which equals compares character by character.
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPEAKERBINDALADDIN: {
        if ("layout/activity_speaker_bind_aladdin_0".equals(tag)) {
          return new ActivitySpeakerBindAladdinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speaker_bind_aladdin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPEAKERUPGRADE: {
        if ("layout/activity_speaker_upgrade_0".equals(tag)) {
          return new ActivitySpeakerUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speaker_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPEAKERUSER: {
        if ("layout/activity_speaker_user_0".equals(tag)) {
          return new ActivitySpeakerUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speaker_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEZIPCODE: {
        if ("layout/activity_update_zipcode_0".equals(tag)) {
          return new ActivityUpdateZipcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_zipcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOLUMESETTING: {
        if ("layout/activity_volume_setting_0".equals(tag)) {
          return new ActivityVolumeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_volume_setting is invalid. Received: " + tag);
      }
      // Last case of this group, id 50; id 51 belongs to createBindingGroup1 by the division in
      // getDataBinder.
      case  LAYOUT_ACTIVITYWALLFLAT: {
        if ("layout/activity_wall_flat_0".equals(tag)) {
          return new ActivityWallFlatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wall_flat is invalid. Received: " + tag);
      }
    }
    // Reached only for an id that no case above matches. The dispatch in getDataBinder sends only
    // ids 1 to 50 here, and each has a case, so this line is not reached through that path; the
    // null gives the method a result on every path, as Java requires of a non-void method.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100 in the same way as createBindingGroup0: one
   * accepted tag per case, IllegalArgumentException otherwise. It covers the last four activity
   * layouts, all alertdialog, dialog, fm, fragment, include and item layouts, and the first three
   * layout_ layouts.
   */
  private final ViewDataBinding createBindingGroup1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first value for which (id - 1) / 50 equals 1.
      case  LAYOUT_ACTIVITYWATINGIDENTIFY: {
        if ("layout/activity_wating_identify_0".equals(tag)) {
          return new ActivityWatingIdentifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wating_identify is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIFICONNECT: {
        if ("layout/activity_wifi_connect_0".equals(tag)) {
          return new ActivityWifiConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWIFIUNCONNECT: {
        if ("layout/activity_wifi_unconnect_0".equals(tag)) {
          return new ActivityWifiUnconnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_unconnect is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGCUSTOM: {
        if ("layout/alertdialog_custom_0".equals(tag)) {
          return new AlertdialogCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGDELETE: {
        if ("layout/alertdialog_delete_0".equals(tag)) {
          return new AlertdialogDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGFOCUS: {
        if ("layout/alertdialog_focus_0".equals(tag)) {
          return new AlertdialogFocusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_focus is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGINPUT: {
        if ("layout/alertdialog_input_0".equals(tag)) {
          return new AlertdialogInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTDIALOGZOOM: {
        if ("layout/alertdialog_zoom_0".equals(tag)) {
          return new AlertdialogZoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertdialog_zoom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOM: {
        if ("layout/dialog_bottom_0".equals(tag)) {
          return new DialogBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOTTOMNAMESEL: {
        if ("layout/dialog_bottom_name_sel_0".equals(tag)) {
          return new DialogBottomNameSelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_name_sel is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDEVICESELECT: {
        if ("layout/dialog_device_select_0".equals(tag)) {
          return new DialogDeviceSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_select is invalid. Received: " + tag);
      }
      // dialog_devices (63) and dialog_device_select (62) each accept only their own tag; a view
      // tagged for one reaching the other's case throws.
      case  LAYOUT_DIALOGDEVICES: {
        if ("layout/dialog_devices_0".equals(tag)) {
          return new DialogDevicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_devices is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISCONNECT: {
        if ("layout/dialog_disconnect_0".equals(tag)) {
          return new DialogDisconnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_disconnect is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGLOBALLOADING: {
        if ("layout/dialog_global_loading_0".equals(tag)) {
          return new DialogGlobalLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_global_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIPINPUT: {
        if ("layout/dialog_ip_input_0".equals(tag)) {
          return new DialogIpInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ip_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPLOAD: {
        if ("layout/dialog_upload_0".equals(tag)) {
          return new DialogUploadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERPROVISION: {
        if ("layout/dialog_user_provision_0".equals(tag)) {
          return new DialogUserProvisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_provision is invalid. Received: " + tag);
      }
      // The fm_ layouts, ids 70 to 74, follow the same accept-one-tag-or-throw rule as the
      // activity and dialog layouts.
      case  LAYOUT_FMCONFIGWIFI: {
        if ("layout/fm_config_wifi_0".equals(tag)) {
          return new FmConfigWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_config_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_FMDEVICESGUIDE: {
        if ("layout/fm_devices_guide_0".equals(tag)) {
          return new FmDevicesGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_devices_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FMDEVICESSEARCH: {
        if ("layout/fm_devices_search_0".equals(tag)) {
          return new FmDevicesSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_devices_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FMINPUTWIFI: {
        if ("layout/fm_input_wifi_0".equals(tag)) {
          return new FmInputWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_input_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_FMWIFILIST: {
        if ("layout/fm_wifi_list_0".equals(tag)) {
          return new FmWifiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_wifi_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPS: {
        if ("layout/fragment_apps_0".equals(tag)) {
          return new FragmentAppsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTAINER: {
        if ("layout/fragment_container_0".equals(tag)) {
          return new FragmentContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFISHDETAIL: {
        if ("layout/fragment_fish_detail_0".equals(tag)) {
          return new FragmentFishDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fish_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMARKETMINE: {
        if ("layout/fragment_market_mine_0".equals(tag)) {
          return new FragmentMarketMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREMOLESSSERVICECLOSED: {
        if ("layout/fragment_remoless_service_closed_0".equals(tag)) {
          return new FragmentRemolessServiceClosedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remoless_service_closed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPEAKER: {
        if ("layout/fragment_speaker_0".equals(tag)) {
          return new FragmentSpeakerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_speaker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWPAGER: {
        if ("layout/fragment_viewpager_0".equals(tag)) {
          return new FragmentViewpagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDELIST: {
        if ("layout/include_list_0".equals(tag)) {
          return new IncludeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_list is invalid. Received: " + tag);
      }
      // Unlike every other case, this one wraps the single view in a one-element array and calls
      // the View array constructor, the same constructor the multi-view getDataBinder uses. Both
      // paths therefore hand the include_recyclerview binding its roots as an array.
      case  LAYOUT_INCLUDERECYCLERVIEW: {
        if ("layout/include_recyclerview_0".equals(tag)) {
          // Example: a lone root view v becomes new View[]{v}, so the binding sees an array of
          // length 1, the smallest length the multi-view overload lets through after its empty
          // check.
          return new IncludeRecyclerviewBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALBUMS: {
        if ("layout/item_albums_0".equals(tag)) {
          return new ItemAlbumsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_albums is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPSFILTER: {
        if ("layout/item_apps_filter_0".equals(tag)) {
          return new ItemAppsFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_apps_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLUOOTHDEVICE: {
        if ("layout/item_bluooth_device_0".equals(tag)) {
          return new ItemBluoothDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bluooth_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEINFO: {
        if ("layout/item_device_info_0".equals(tag)) {
          return new ItemDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_info is invalid. Received: " + tag);
      }
      // item_infrared (89) and item_infrared_air (90) are distinct layouts; the tag must match the
      // full name, so the shorter name is not a prefix match for the longer one.
      case  LAYOUT_ITEMINFRARED: {
        if ("layout/item_infrared_0".equals(tag)) {
          return new ItemInfraredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_infrared is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINFRAREDAIR: {
        if ("layout/item_infrared_air_0".equals(tag)) {
          return new ItemInfraredAirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_infrared_air is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREMOTECONTROL: {
        if ("layout/item_remote_control_0".equals(tag)) {
          return new ItemRemoteControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_remote_control is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHDEVICE: {
        if ("layout/item_search_device_0".equals(tag)) {
          return new ItemSearchDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGDETAIL: {
        if ("layout/item_setting_detail_0".equals(tag)) {
          return new ItemSettingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPEAKERDEVICE: {
        if ("layout/item_speaker_device_0".equals(tag)) {
          return new ItemSpeakerDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_speaker_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPEAKERDEVICEINFO: {
        if ("layout/item_speaker_device_info_0".equals(tag)) {
          return new ItemSpeakerDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_speaker_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERBIRTH: {
        if ("layout/item_user_birth_0".equals(tag)) {
          return new ItemUserBirthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_birth is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWIFI: {
        if ("layout/item_wifi_0".equals(tag)) {
          return new ItemWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALADDININFRARED: {
        if ("layout/layout_aladdin_infrared_0".equals(tag)) {
          return new LayoutAladdinInfraredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_aladdin_infrared is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALBUM: {
        if ("layout/layout_album_0".equals(tag)) {
          return new LayoutAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_album is invalid. Received: " + tag);
      }
      // Id 100, the last of this group; the other layout_ar layouts, ids 101 and 102, continue in
      // createBindingGroup2.
      case  LAYOUT_LAYOUTARBOTTOMBTN: {
        if ("layout/layout_ar_bottom_btn_0".equals(tag)) {
          return new LayoutArBottomBtnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ar_bottom_btn is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, because every id from 51 to 100 has a case above; the
    // null completes the method's paths.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 124: the remaining layout_ layouts,
   * ucrop_activity_photobox and the three view_ layouts. Its cases follow the same
   * accept-one-tag-or-throw rule, and a layout appended after view_touchpad lands here as long as
   * its id stays at or below 150.
   */
  private final ViewDataBinding createBindingGroup2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101: (101 - 1) / 50 = 2 selects this method.
      case  LAYOUT_LAYOUTARSEARCHINGPLANE: {
        if ("layout/layout_ar_searching_plane_0".equals(tag)) {
          return new LayoutArSearchingPlaneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ar_searching_plane is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTARTAPON: {
        if ("layout/layout_ar_tap_on_0".equals(tag)) {
          return new LayoutArTapOnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ar_tap_on is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBINDALADDIN: {
        if ("layout/layout_bind_aladdin_0".equals(tag)) {
          return new LayoutBindAladdinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bind_aladdin is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTROLLERAIR: {
        if ("layout/layout_controller_air_0".equals(tag)) {
          return new LayoutControllerAirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_controller_air is invalid. Received: " + tag);
      }
      // layout_controller_air_special has its own tag and id, 105; a view tagged for
      // layout_controller_air (id 104) that reaches this case throws.
      case  LAYOUT_LAYOUTCONTROLLERAIRSPECIAL: {
        if ("layout/layout_controller_air_special_0".equals(tag)) {
          return new LayoutControllerAirSpecialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_controller_air_special is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTROLLERALADDIN: {
        if ("layout/layout_controller_aladdin_0".equals(tag)) {
          return new LayoutControllerAladdinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_controller_aladdin is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTROLLERFAN: {
        if ("layout/layout_controller_fan_0".equals(tag)) {
          return new LayoutControllerFanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_controller_fan is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONTROLLERTV: {
        if ("layout/layout_controller_tv_0".equals(tag)) {
          return new LayoutControllerTvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_controller_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCROPTYPEFINGERCOLOR: {
        if ("layout/layout_crop_type_finger_color_0".equals(tag)) {
          return new LayoutCropTypeFingerColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_crop_type_finger_color is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCROPTYPEPICBRIGHTNESS: {
        if ("layout/layout_crop_type_pic_brightness_0".equals(tag)) {
          return new LayoutCropTypePicBrightnessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_crop_type_pic_brightness is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCROPTYPESHAPE: {
        if ("layout/layout_crop_type_shape_0".equals(tag)) {
          return new LayoutCropTypeShapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_crop_type_shape is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCUSTOMVIEW: {
        if ("layout/layout_custom_view_0".equals(tag)) {
          return new LayoutCustomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_custom_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGUIDEAIR: {
        if ("layout/layout_guide_air_0".equals(tag)) {
          return new LayoutGuideAirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide_air is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGUIDEALADDIN: {
        if ("layout/layout_guide_aladdin_0".equals(tag)) {
          return new LayoutGuideAladdinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide_aladdin is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGUIDEFAN: {
        if ("layout/layout_guide_fan_0".equals(tag)) {
          return new LayoutGuideFanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide_fan is invalid. Received: " + tag);
      }
      // The four layout_guide cases, ids 113 to 116, each build a different binding class, chosen
      // purely by the internal id and confirmed by the tag.
      case  LAYOUT_LAYOUTGUIDETV: {
        if ("layout/layout_guide_tv_0".equals(tag)) {
          return new LayoutGuideTvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_guide_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOPSETTINGS: {
        if ("layout/layout_pop_settings_0".equals(tag)) {
          return new LayoutPopSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pop_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREMOTECONTROLLER: {
        if ("layout/layout_remote_controller_0".equals(tag)) {
          return new LayoutRemoteControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_remote_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHDEVICELIST: {
        if ("layout/layout_search_device_list_0".equals(tag)) {
          return new LayoutSearchDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTUPLOADBIRTHSUCCESS: {
        if ("layout/layout_upload_birth_success_0".equals(tag)) {
          return new LayoutUploadBirthSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_upload_birth_success is invalid. Received: " + tag);
      }
      // ucrop_activity_photobox is handled like any other layout of this module: internal id 121,
      // one accepted tag, exception otherwise.
      case  LAYOUT_UCROPACTIVITYPHOTOBOX: {
        if ("layout/ucrop_activity_photobox_0".equals(tag)) {
          return new UcropActivityPhotoboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ucrop_activity_photobox is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWASR: {
        if ("layout/view_asr_0".equals(tag)) {
          return new ViewAsrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_asr is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSINGLE: {
        if ("layout/view_single_0".equals(tag)) {
          return new ViewSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_single is invalid. Received: " + tag);
      }
      // Id 124, the highest; its tag "layout/view_touchpad_0" is also the last key put into
      // InnerLayoutIdLookup.
      case  LAYOUT_VIEWTOUCHPAD: {
        if ("layout/view_touchpad_0".equals(tag)) {
          return new ViewTouchpadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_touchpad is invalid. Received: " + tag);
      }
    }
    // Not reached through getDataBinder, because every id from 101 to 124 has a case above; the
    // null completes the method's paths.
    return null;
  }

  /**
   * Lists the mappers of the modules this one builds on: the androidx base adapters,
   * cc.popin.aladdin.jetpackmvvm and com.chad.library. The androidx runtime merges these with this
   * mapper, so a layout or variable id unknown here can still be resolved by one of them; that is
   * why getDataBinder returns null for an unknown layout instead of throwing.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for exactly the three entries added below. Each call builds a new list holding new
    // mapper instances, so a caller may keep or alter the result without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Entries are added in a fixed order, and the list keeps that order for whatever iterates it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cc.popin.aladdin.jetpackmvvm.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id into its name by reading the InnerBrLookup table.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Worked values: 0 gives "_all", 1 gives "click", and any other id, such as 2 or -1, gives
    // null, because SparseArray.get returns null for keys it lacks. The first call triggers
    // InnerBrLookup's class initialisation, which fills the table before the get runs.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Main lookup path: resource id to internal id, then the tag check inside one of three group
   * methods. Every successful call returns a newly constructed binding; nothing is cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not put into layoutIds, such as one belonging to a dependency module, reads
    // back as 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive ids are handled here. For 0 the method skips the tag read entirely and returns
    // null, so a view from another module's layout with no tag does not throw from this mapper.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group method compares the same object that
      // was null-checked.
      final Object tag = view.getTag();
      // A null tag is rejected before dispatch with a RuntimeException. This is why the group
      // methods never see null, and why their messages never end in "Received: null" on this path.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits ids into blocks of 50 by integer division. Examples: id 1 gives 0 / 50 = 0, id 50
      // gives 49 / 50 = 0, id 51 gives 50 / 50 = 1, id 84 gives 83 / 50 = 1, and id 124 gives 123
      // / 50 = 2. Subtracting 1 first keeps 50 and 100 in the lower group; without it id 50 would
      // go to group 1 and find no case there.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createBindingGroup0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingGroup1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingGroup2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is not in layoutIds; the null signals that this mapper does not
    // own the layout.
    return null;
  }

  /**
   * Reverse lookup from a view's tag string to the layout resource id, using InnerLayoutIdLookup
   * and not layoutIds.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 before the nested class is touched, so a call with null never causes
    // the 124-entry map to be built.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initialises that class, so the map is
    // built on the first non-null call and not when DataBinderMapperImpl itself loads. The runtime
    // initialises a class once, under its own lock, so concurrent first callers all see the filled
    // map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag such as "layout/unknown_0" gets null from the map and 0 here. A known tag
    // such as "layout/view_asr_0" gets R.layout.view_asr, unboxed to int. Testing for null before
    // unboxing avoids a NullPointerException on a miss.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts whose binding spans several root views. Of this mapper's layouts it builds
   * only include_recyclerview; for any other layout it returns null even when layoutIds knows it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below: a null or zero-length array returns null before any lookup, so the
    // index cannot fail.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-internal-id translation as the single-view overload, with 0 again
    // meaning not handled here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are passed on without
      // a tag check.
      final Object tag = views[0].getTag();
      // As in the single-view path, a missing tag on the first view is an error for a layout this
      // mapper owns, and it is raised before the id is examined further.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal id itself and not on (id - 1) / 50, because only id 84 has a
      // case; a known id such as 1 falls out of the switch to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDERECYCLERVIEW: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            // The whole array goes to the binding, matching the one-element array the single-view
            // path builds for the same layout.
            return new IncludeRecyclerviewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    // Returned for layouts absent from layoutIds and for every known layout except
    // include_recyclerview.
    return null;
  }

  /**
   * Holds the tag-to-resource-id map in a nested class, so the map is built only when getLayoutId
   * first needs it. Its keys are the same strings the group methods compare tags against, so the
   * two must change together: a tag accepted by a case but missing here makes getLayoutId return 0
   * for it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 124 keys, one per layout, matching the entries of layoutIds; the map is filled in the
     * static block below and only read afterwards.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(124);

    static {
      // Each key is the layout name framed by "layout/" and "_0", exactly as it appears in the
      // matching case, and the value is the resource id that layoutIds uses as its key. Round
      // trip: "layout/activity_about_0" gives R.layout.activity_about here, and layoutIds turns
      // that into internal id 1.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_info_0", R.layout.activity_account_info);
      sKeys.put("layout/activity_add_card_0", R.layout.activity_add_card);
      sKeys.put("layout/activity_add_fish_0", R.layout.activity_add_fish);
      sKeys.put("layout/activity_album_0", R.layout.activity_album);
      sKeys.put("layout/activity_album_bind_0", R.layout.activity_album_bind);
      sKeys.put("layout/activity_application_market_0", R.layout.activity_application_market);
      sKeys.put("layout/activity_ar_0", R.layout.activity_ar);
      sKeys.put("layout/activity_ar_preview_0", R.layout.activity_ar_preview);
      sKeys.put("layout/activity_art_fish_0", R.layout.activity_art_fish);
      sKeys.put("layout/activity_assistant_0", R.layout.activity_assistant);
      sKeys.put("layout/activity_bind_aladdin_guide_0", R.layout.activity_bind_aladdin_guide);
      sKeys.put("layout/activity_bind_confirm_0", R.layout.activity_bind_confirm);
      sKeys.put("layout/activity_birthday_edit_0", R.layout.activity_birthday_edit);
      sKeys.put("layout/activity_birthday_mode_sel_0", R.layout.activity_birthday_mode_sel);
      sKeys.put("layout/activity_birthday_setting_0", R.layout.activity_birthday_setting);
      sKeys.put("layout/activity_bluetooth_settings_0", R.layout.activity_bluetooth_settings);
      sKeys.put("layout/activity_change_pwd_0", R.layout.activity_change_pwd);
      sKeys.put("layout/activity_crop_type_selector_0", R.layout.activity_crop_type_selector);
      sKeys.put("layout/activity_device_brand_0", R.layout.activity_device_brand);
      sKeys.put("layout/activity_device_type_0", R.layout.activity_device_type);
      sKeys.put("layout/activity_edit_fish_0", R.layout.activity_edit_fish);
      sKeys.put("layout/activity_fish_detail_0", R.layout.activity_fish_detail);
      sKeys.put("layout/activity_forget_pwd_0", R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_inf_controller_0", R.layout.activity_inf_controller);
      sKeys.put("layout/activity_infrared_detail_0", R.layout.activity_infrared_detail);
      sKeys.put("layout/activity_infrared_detail_setting_0", R.layout.activity_infrared_detail_setting);
      sKeys.put("layout/activity_infrared_match_0", R.layout.activity_infrared_match);
      sKeys.put("layout/activity_infrared_study_0", R.layout.activity_infrared_study);
      sKeys.put("layout/activity_light_control_0", R.layout.activity_light_control);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_detail_0", R.layout.activity_login_detail);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_mvvm_0", R.layout.activity_main_mvvm);
      sKeys.put("layout/activity_new_devices_0", R.layout.activity_new_devices);
      sKeys.put("layout/activity_new_devices1_0", R.layout.activity_new_devices1);
      sKeys.put("layout/activity_question_0", R.layout.activity_question);
      sKeys.put("layout/activity_remoless_setting_0", R.layout.activity_remoless_setting);
      sKeys.put("layout/activity_schedule_list_0", R.layout.activity_schedule_list);
      sKeys.put("layout/activity_schedule_settings_0", R.layout.activity_schedule_settings);
      sKeys.put("layout/activity_schedulemain_0", R.layout.activity_schedulemain);
      sKeys.put("layout/activity_setting_detail_0", R.layout.activity_setting_detail);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_speaker_bind_aladdin_0", R.layout.activity_speaker_bind_aladdin);
      sKeys.put("layout/activity_speaker_upgrade_0", R.layout.activity_speaker_upgrade);
      sKeys.put("layout/activity_speaker_user_0", R.layout.activity_speaker_user);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_update_zipcode_0", R.layout.activity_update_zipcode);
      sKeys.put("layout/activity_volume_setting_0", R.layout.activity_volume_setting);
      sKeys.put("layout/activity_wall_flat_0", R.layout.activity_wall_flat);
      sKeys.put("layout/activity_wating_identify_0", R.layout.activity_wating_identify);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_wifi_connect_0", R.layout.activity_wifi_connect);
      sKeys.put("layout/activity_wifi_unconnect_0", R.layout.activity_wifi_unconnect);
      sKeys.put("layout/alertdialog_custom_0", R.layout.alertdialog_custom);
      sKeys.put("layout/alertdialog_delete_0", R.layout.alertdialog_delete);
      sKeys.put("layout/alertdialog_focus_0", R.layout.alertdialog_focus);
      sKeys.put("layout/alertdialog_input_0", R.layout.alertdialog_input);
      sKeys.put("layout/alertdialog_zoom_0", R.layout.alertdialog_zoom);
      sKeys.put("layout/dialog_bottom_0", R.layout.dialog_bottom);
      sKeys.put("layout/dialog_bottom_name_sel_0", R.layout.dialog_bottom_name_sel);
      sKeys.put("layout/dialog_device_select_0", R.layout.dialog_device_select);
      sKeys.put("layout/dialog_devices_0", R.layout.dialog_devices);
      sKeys.put("layout/dialog_disconnect_0", R.layout.dialog_disconnect);
      sKeys.put("layout/dialog_global_loading_0", R.layout.dialog_global_loading);
      sKeys.put("layout/dialog_ip_input_0", R.layout.dialog_ip_input);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_upload_0", R.layout.dialog_upload);
      sKeys.put("layout/dialog_user_provision_0", R.layout.dialog_user_provision);
      sKeys.put("layout/fm_config_wifi_0", R.layout.fm_config_wifi);
      sKeys.put("layout/fm_devices_guide_0", R.layout.fm_devices_guide);
      sKeys.put("layout/fm_devices_search_0", R.layout.fm_devices_search);
      sKeys.put("layout/fm_input_wifi_0", R.layout.fm_input_wifi);
      sKeys.put("layout/fm_wifi_list_0", R.layout.fm_wifi_list);
      sKeys.put("layout/fragment_apps_0", R.layout.fragment_apps);
      sKeys.put("layout/fragment_container_0", R.layout.fragment_container);
      sKeys.put("layout/fragment_fish_detail_0", R.layout.fragment_fish_detail);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_market_mine_0", R.layout.fragment_market_mine);
      sKeys.put("layout/fragment_remoless_service_closed_0", R.layout.fragment_remoless_service_closed);
      sKeys.put("layout/fragment_speaker_0", R.layout.fragment_speaker);
      sKeys.put("layout/fragment_viewpager_0", R.layout.fragment_viewpager);
      sKeys.put("layout/include_list_0", R.layout.include_list);
      // include_recyclerview's tag maps like all the others; getLayoutId does not distinguish
      // single-view from multi-view layouts.
      sKeys.put("layout/include_recyclerview_0", R.layout.include_recyclerview);
      sKeys.put("layout/item_albums_0", R.layout.item_albums);
      sKeys.put("layout/item_apps_filter_0", R.layout.item_apps_filter);
      sKeys.put("layout/item_bluooth_device_0", R.layout.item_bluooth_device);
      sKeys.put("layout/item_device_info_0", R.layout.item_device_info);
      sKeys.put("layout/item_infrared_0", R.layout.item_infrared);
      sKeys.put("layout/item_infrared_air_0", R.layout.item_infrared_air);
      sKeys.put("layout/item_remote_control_0", R.layout.item_remote_control);
      sKeys.put("layout/item_search_device_0", R.layout.item_search_device);
      sKeys.put("layout/item_setting_detail_0", R.layout.item_setting_detail);
      sKeys.put("layout/item_speaker_device_0", R.layout.item_speaker_device);
      sKeys.put("layout/item_speaker_device_info_0", R.layout.item_speaker_device_info);
      sKeys.put("layout/item_user_birth_0", R.layout.item_user_birth);
      sKeys.put("layout/item_wifi_0", R.layout.item_wifi);
      sKeys.put("layout/layout_aladdin_infrared_0", R.layout.layout_aladdin_infrared);
      sKeys.put("layout/layout_album_0", R.layout.layout_album);
      sKeys.put("layout/layout_ar_bottom_btn_0", R.layout.layout_ar_bottom_btn);
      sKeys.put("layout/layout_ar_searching_plane_0", R.layout.layout_ar_searching_plane);
      sKeys.put("layout/layout_ar_tap_on_0", R.layout.layout_ar_tap_on);
      sKeys.put("layout/layout_bind_aladdin_0", R.layout.layout_bind_aladdin);
      sKeys.put("layout/layout_controller_air_0", R.layout.layout_controller_air);
      sKeys.put("layout/layout_controller_air_special_0", R.layout.layout_controller_air_special);
      sKeys.put("layout/layout_controller_aladdin_0", R.layout.layout_controller_aladdin);
      sKeys.put("layout/layout_controller_fan_0", R.layout.layout_controller_fan);
      sKeys.put("layout/layout_controller_tv_0", R.layout.layout_controller_tv);
      sKeys.put("layout/layout_crop_type_finger_color_0", R.layout.layout_crop_type_finger_color);
      sKeys.put("layout/layout_crop_type_pic_brightness_0", R.layout.layout_crop_type_pic_brightness);
      sKeys.put("layout/layout_crop_type_shape_0", R.layout.layout_crop_type_shape);
      sKeys.put("layout/layout_custom_view_0", R.layout.layout_custom_view);
      sKeys.put("layout/layout_guide_air_0", R.layout.layout_guide_air);
      sKeys.put("layout/layout_guide_aladdin_0", R.layout.layout_guide_aladdin);
      sKeys.put("layout/layout_guide_fan_0", R.layout.layout_guide_fan);
      sKeys.put("layout/layout_guide_tv_0", R.layout.layout_guide_tv);
      sKeys.put("layout/layout_pop_settings_0", R.layout.layout_pop_settings);
      sKeys.put("layout/layout_remote_controller_0", R.layout.layout_remote_controller);
      sKeys.put("layout/layout_search_device_list_0", R.layout.layout_search_device_list);
      sKeys.put("layout/layout_upload_birth_success_0", R.layout.layout_upload_birth_success);
      sKeys.put("layout/ucrop_activity_photobox_0", R.layout.ucrop_activity_photobox);
      sKeys.put("layout/view_asr_0", R.layout.view_asr);
      sKeys.put("layout/view_single_0", R.layout.view_single);
      // Last of the 124 keys; the key count matches the number of internal ids.
      sKeys.put("layout/view_touchpad_0", R.layout.view_touchpad);
    }
  }

  /**
   * Table of binding variable names indexed by numeric id, read by convertBrIdToString. Keeping it
   * in a nested class means it is filled only when a name is first requested.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 for the two entries below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // The keys are consecutive integers starting at 0, so convertBrIdToString returns a name
      // only for 0 and 1, and null for anything else.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
    }
  }
}
