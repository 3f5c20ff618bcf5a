/*
 * Holds the app's shared constants and small static helpers. The constants are server endpoint
 * URLs, each built by appending a path to one base URL, plus the entry names used for stored
 * preferences. The helpers read and write two private SharedPreferences files. The file named by
 * PREFS_NAME holds general parameters, string lists and Gson-encoded lists; the file named by
 * PREFS_USER holds account values. Each getter must be used with the same key and value type as
 * its setter. The rest covers showing and hiding the soft keyboard, fixed option lists for
 * pickers, and reading a file in fixed-size blocks.
 */
package com.garlario.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garlario.tools.bean.AreaTree;
import com.garlario.tools.bean.Monitor;
import com.garlario.tools.bean.TypeItemData;
import com.garlario.tools.bean.nameCodeStr;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Common {
    /**
     * Every endpoint below is this base plus a path. These are constant string expressions, so the
     * compiler inlines them into calling classes, and a changed base takes effect only in code
     * compiled again.
     */
    public static final String arrarmUrl="https://www.api-host.example/api";
    public static final String login= arrarmUrl + "/user/applogin";
    public static final String loginout= arrarmUrl + "/user/applogout";

    public static final String terminal= arrarmUrl + "/home/terminal";
    public static final String programCheck= arrarmUrl + "/programCheck/check";
    public static final String scene= arrarmUrl + "/lighting/scene/getList";
    public static final String schedule_getlist= arrarmUrl + "/lighting/schedule/getList";
    //获取场景设计列表
    public static final String scene_getAllList= arrarmUrl + "/lighting/scene/getAllList";
    public static final String group_getList= arrarmUrl + "/lighting/group/getList";
    //组管理获取列表
    public static final String group_getAllList= arrarmUrl + "/lighting/group/getAllList";
    //设备列表获取(按区域绑定)
    public static final String device_getList= arrarmUrl + "/lighting/device/getListApp";
    //设备列表获取（移动页用）
    public static final String device_getAllList= arrarmUrl + "/lighting/device/getAllList";
    public static final String getAll=arrarmUrl+"/organization/getAll";
    public static final String getDeptTree=arrarmUrl+"/organization/getDeptTree";
    public static final String getMDeptTree=arrarmUrl+"/organization/getMDeptTree";

    public static final String addGroup = arrarmUrl+"/lighting/group/addGroup";
    public static final String getList = arrarmUrl+"/lighting/area/getListTree";
    public static final String areaadd = arrarmUrl+"/lighting/area/add";
    public static final String areaupdate = arrarmUrl+"/lighting/area/update";
    public static final String areadelete = arrarmUrl+"/lighting/area/delete";
    public static final String deleteGroup = arrarmUrl+"/lighting/group/deleteGroup";
    public static final String getVersion = arrarmUrl+"/app/getVersion";
    public static final String setLedValue = arrarmUrl+"/app/bright";
    public static final String updateSchedule = arrarmUrl+"/lighting/schedule/updateSchedule";
    public static final String arearelations = arrarmUrl+"/lighting/device/relations";
    public static final String searchDev = arrarmUrl+"/lighting/device/getList";
    public static final String getDevDetail = arrarmUrl+"/lighting/device/getDetail";
    public static final String dps = arrarmUrl+"/lighting/device/dps";
    public static final String dps1 = arrarmUrl+"/lighting/device/dpsMultidev";


    public static final String searchkt = arrarmUrl+"/lighting/device/getKTListApp";

    public static final String searchktcon = arrarmUrl+"/lighting/device/getKTList";
    public static final String updateDevice = arrarmUrl+"/mdevice/updateDevice";
    public static final String getDeviceList = arrarmUrl+"/mdevice/getDeviceList";
    public static final String searchWYDev = arrarmUrl+"/lighting/device/addYWDevice";
    public static final String addScene = arrarmUrl+"/lighting/scene/addScene";
    public static final String addWYScene = arrarmUrl+"/lighting/scene/addWYScene";
    public static final String updateScene = arrarmUrl+"/lighting/scene/updateScene";
    public static final String updateWYScene = arrarmUrl+"/lighting/scene/updateWYScene";
    public static final String deleteScene = arrarmUrl+"/lighting/scene/deleteScene";
    public static final String deleteExecution = arrarmUrl+"/app/deleteExecution";
    public static final String addSchedule = arrarmUrl+"/lighting/schedule/addSchedule";
    public static final String addWYone = arrarmUrl+"/lighting/schedule/addWYYjSchedule";
    public static final String updateone = arrarmUrl+"/lighting/schedule/updateWYYjSchedule";
    public static final String devicesList = arrarmUrl+"/lighting/group/devicesList";
    public static final String uploadGroup = arrarmUrl+"/lighting/group/uploadGroup";
    public static final String addYjSchedule = arrarmUrl+"/lighting/schedule/addYjSchedule";
    public static final String updateYjSchedule = arrarmUrl+"/lighting/schedule/updateYjSchedule";
    public static final String trigger = arrarmUrl+"/lighting/schedule/trigger";
    public static final String changeStatus = arrarmUrl+"/lighting/schedule/changeStatus";
    public static final String deviceControl = arrarmUrl+"/mdevice/deviceControl";
    public static final String reboot = arrarmUrl+"/mdevice/reboot";
    public static final String deviceplaymode = arrarmUrl+"/mdevice/playMode";
    public static final String checkName = arrarmUrl+"/program/checkName";
    public static final String program = arrarmUrl+"/program/getAll";
    /**
     * Ends in "programId=", so the caller appends the id value directly; nothing here encodes it.
     */
    public static final String getOneProgram = arrarmUrl+"/program/getOneProgram?programId=";
    public static final String addProgram = arrarmUrl+"/program/addProgram";
    public static final String program_publish = arrarmUrl+"/program/publish";
    public static final String program_del = arrarmUrl+"/program/del";
    public static final String getSwitchDetail = arrarmUrl+"/lighting/device/getSwitchDetail";
    public static final String getDevices = arrarmUrl+"/lighting/group/getDevices";
    public static final String getToken = arrarmUrl+"/security/video/getToken";
    public static final String getysToken= arrarmUrl + "/security/videoYs/account/info";
    public static final String getLechangeToken= arrarmUrl + "/security/videoDh/getLechangeToken";
    public static final String controlMovePTZ= arrarmUrl + "/security/videoDh/controlMovePTZ";
    public static final String edtname= arrarmUrl + "/security/video/updateChanneName";
    public static final String edtname1= arrarmUrl + "/security/videoDh/updateChanneName";
    public static final String device_monitorList= arrarmUrl + "/security/video/getList";
    public static final String device_monitorList1= arrarmUrl + "/security/video/getAllList";
    public static final String terminal_getAll= arrarmUrl + "/terminal/getAll";
    /**
     * Ends in "terminalId=", so the caller appends the terminal id as the query value.
     */
    public static final String getPicture= arrarmUrl + "/terminalMonitor/getPicture?terminalId=";
    public static final String getPicture1= arrarmUrl + "/vnnox/getscreen";
    public static final String getNWProgram= arrarmUrl + "/vnnox/deviceProgram";
    public static final String getTProgram= arrarmUrl + "/terminalMonitor/getTProgram";
    public static final String getfbList= arrarmUrl + "/ProgramTerminal/getfbList";
    public static final String getfbxqList= arrarmUrl + "/ProgramTerminal/getfbxqList";

    //节目设备检查
    public static final String deviceStatus= arrarmUrl + "/warn/deviceStatus";

    public static final String terminal_edit= arrarmUrl + "/terminal/edit";
    /**
     * Ends in "sourceType=", so the source type is the value a caller appends.
     */
    public static final String source_findAll= arrarmUrl + "/source/findAll?sourceType=";
    /**
     * The query fixes pageSize=1000 and curPage=0 and leaves startTime and endTime empty. Only
     * sourceType, which comes last, is left for the caller to append.
     */
    public static final String source_findAllByType= arrarmUrl + "/source/findAllByType?pageSize=1000&curPage=0&startTime=&endTime=&sourceType=";

    public static final String source_chunkUpload= arrarmUrl + "/source/chunkUpload";
    public static final String source_edit= arrarmUrl + "/source/edit";
    public static final String source_deleteById= arrarmUrl + "/source/deleteById";

    public static final String source_chunkUpload1= arrarmUrl + "/security/video/setChannelImg";
    public static final String getBrandId= arrarmUrl + "/app/getBrandId";
    public static final String getsologen= arrarmUrl + "/app/getBrandLogo";
    public static final String getHome= arrarmUrl + "/lighting/project/getHome";
    public static final String dpiNum= arrarmUrl + "/home/dpiNum";

    public static final String getWarningList= arrarmUrl + "/security/video/getMessagesList";
    public static final String readWarning= arrarmUrl + "/security/video/readyMessage";
    public static final String setUserWarn= arrarmUrl + "/user/setUserWarn";
    public static final String editPassword= arrarmUrl + "/user/editPassword";
    public static final String getChannelImg= arrarmUrl + "/security/video/getChannelImg";
    public static final String updatePL= arrarmUrl + "/playList/updatePL";
    public static final String addPL= arrarmUrl + "/playList/addPL";
    public static final String chunkUpload= arrarmUrl + "/playList/chunkUpload";
    public static final String addMusic= arrarmUrl + "/playList/addMusic";
    public static final String addCid= arrarmUrl + "/app/addCid";
    public static final String getVideoEnergyAll= arrarmUrl + "/security/video/getAllFlow";
    public static final String getVideoEnergy= arrarmUrl + "/security/video/getFlow";
    public static final String getLightEnergyAll= arrarmUrl + "/lighting/project/getBrandEnergy";
    public static final String getEnergy= arrarmUrl + "/lighting/project/getEnergy";
    public static final String getStoreEnergy= arrarmUrl + "/lighting/project/getStoreEnergy";
    public static final String getEnergycan= arrarmUrl + "/bi/getEnergy";
    public static final String getFlow= arrarmUrl + "/bi/getFlow";
    public static final String getMyPL= arrarmUrl + "/playList/getMyPL";
    public static final String transfer= arrarmUrl + "/playList/transfer";
    public static final String getOne= arrarmUrl + "/playList/getOne";
    public static final String deletePL= arrarmUrl + "/playList/deletePL";
    public static final String plCount= arrarmUrl + "/playList/plCount";
    public static final String delete= arrarmUrl + "/playList/delete";
    public static final String collect= arrarmUrl + "/playList/collect";
    public static final String getUniver= arrarmUrl + "/app/getExecutionDetail";
    public static final String uploadUniname= arrarmUrl + "/app/renameExecution";
    public static final String updateExecution= arrarmUrl + "/app/updateExecution";
    public static final String getExecuteList= arrarmUrl + "/lighting/scene/getExecuteList";
    public static final String getclick= arrarmUrl + "/app/getExecutionList";
    public static final String goclick= arrarmUrl + "/app/executionById";
    public static final String gethotArea= arrarmUrl + "/security/heat/getList";
    public static final String gethotAreaimg= arrarmUrl + "/security/heat/getHeatImg";
    public static final String addExecution= arrarmUrl + "/app/addExecution";
    public static final String addStore= arrarmUrl + "/store/addStore";
    public static final String storePage= arrarmUrl + "/store/page";
    public static final String getStoreDevices= arrarmUrl + "/app/getStoreDevices";
    public static final String addPlan= arrarmUrl + "/plan/addPlan";
    public static final String updatePlan= arrarmUrl + "/plan/updatePlan";
    public static final String deletePlan= arrarmUrl + "/plan/deletePlan";
    public static final String getPlanList= arrarmUrl + "/plan/getPlanList";
    public static final String publishStatus= arrarmUrl + "/plan/publishStatus";
    public static final String publish= arrarmUrl + "/plan/publish";
    public static final String addPlanInfo= arrarmUrl + "/planInfo/addPlanInfo";
    public static final String updatePlanInfo= arrarmUrl + "/planInfo/updatePlanInfo";
    public static final String deletePlanInfo= arrarmUrl + "/planInfo/deletePlanInfo";
    public static final String getPlanInfoList= arrarmUrl + "/planInfo/getPlanInfoList";
    public static final String getPlanInfoMusicList= arrarmUrl + "/planInfo/getPlanInfoMusicList";
    public static final String addCurtain= arrarmUrl + "/lighting/device/wySyncCurtain";
    public static final String addair= arrarmUrl + "/lighting/device/wySyncAirCon";
    public static final String addMcb= arrarmUrl + "/lighting/device/wySyncMcb";
    public static final String addBackup= arrarmUrl + "/lighting/device/wyBackup";
    public static final String wyBackupProgress= arrarmUrl + "/lighting/device/wyBackupProgress";
    public static final String findlight= arrarmUrl + "/lighting/device/wyFindLighting";
    public static final String wyButtonsSetting= arrarmUrl + "/lighting/device/wyButtonsSetting";
    public static final String wypowerSetting= arrarmUrl + "/lighting/device/wyWKButtonsSetting";
    public static final String getzigbee= arrarmUrl + "/lighting/device/wyRecoveryData";
    public static final String getYjListDetail= arrarmUrl + "/lighting/schedule/getYjListDetail";
    public static final String getWarningList1= arrarmUrl + "/warn/page";
    public static final String readWarning1= arrarmUrl + "/warn/readWarn";
    public static final String getWYgeteway= arrarmUrl + "/lighting/device/haveGateway";
    public static final String getYs= arrarmUrl + "/cache/getYs";
    public static final String setYs= arrarmUrl + "/cache/setYs";
    public static final String addWYgeteway= arrarmUrl + "/lighting/device/addGateway";

    public static final String getnew= arrarmUrl + "/home/articleList";
    public static final String getnewpage= arrarmUrl + "/home/columnList";
    public static final String readtext= arrarmUrl + "/home/articleRead";
    public static final String repalceWYgeteway= arrarmUrl + "/lighting/device/wyRecovery";
    public static final String delDevice= arrarmUrl + "/lighting/device/DelDevice";
    public static final String getYjList= arrarmUrl + "/lighting/schedule/getYjList";
    public static final String delWyBackUp= arrarmUrl + "/lighting/device/delWyBackUp";
    public static final String getWyBackUpList= arrarmUrl + "/lighting/device/getWyBackUpList";
    public static final String ReName= arrarmUrl + "/lighting/device/ReName";
    public static final String RemoveProgram= arrarmUrl + "/Remote/RemoveProgram";
    public static final String LightRebootTerminal= arrarmUrl + "/Remote/BatchBrightness";
    public static final String BatchRebootTerminal= arrarmUrl + "/Remote/BatchRebootTerminal";
    public static final String VoiceTerminal= arrarmUrl + "/Remote/BatchTerminalVolume";
    public static final String BatchRemoveAllPrograme= arrarmUrl + "/Remote/BatchRemoveAllPrograme";
    /**
     * From here on, the values are the entry names actually written to preferences. Changing a
     * value leaves data stored under the old name unreachable; renaming only the constant does
     * not.
     */
    public  static final String COMMON_PUID="puid";
    public static final String COMMON_USER_ID = "commonUserId";
    public static final String COMMON_USER_PASSWORD = "commonUserPassword";
    public static final String Auto_login_flag = "Auto_login_flag";
    public static final String RememberTheUserName = "RememberTheUserName";
    public static final String COMMON_warn = "warn";
    public static final String COMMON_JIZHUMIMA = "COMMON_JIZHUMIMA";
    public static final String COMMON_JIZHUZHANGHAO = "COMMON_JIZHUZHANGHAO";
    public static final String COMMON_HOMEID = "homeid";
    public static final String COMMON_HOMEID_PROJECT = "homeid_project";
    public static final String COMMON_Authorization = "Authorization";
    //是否第一次进入
    public static final String COMMON_ISFIRST = "isFirst";
    public static final String COMMON_COOKIE = "Cookie";
    /**
     * Name of the general preferences file used by setUserParam, getParam, the list helpers and
     * removePreference. clearSPFile also uses it to build the xml file name.
     */
    public static final String PREFS_NAME = "vanalyasisPreference";
    //图片路径
    public static final String imageUrl= "https://www.api-host.example/img";
    //更新地址
    public static final String updateUrl= "https://file-storage.example/uploadFile/app/";
    /**
     * Second preferences file, used only by getUserAcountParam and setUserAcountParam. clearSPFile
     * does not touch it, so its values survive a clear.
     */
    public static final String PREFS_USER = "user";
    //播放更新标识
    public static final String COMMON_UPDATA = "updata";
    public static final String COMMON_PAGE = "COMMON_page";
    public static final String COMMON_userName = "userName";

    public static final String COMMON_lecehngtoken = "lechengtoken";
    public static final String COMMON_telephone = "telephone";
    public static final String COMMON_userid = "userid";
    public static final String COMMON_uniset = "uniset";
    public static final String COMMON_issuo = "issuo";
    public static final String COMMON_issuo1 = "issuo1";
    public static final String COMMON_idaddarea = "idaddarea";
    public static final String COMMON_change = "COMMON_change";
    public static final String COMMON_ROLEIDS="roleIds";
    public static final String COMMON_hkGroupId="hkGroupId";
    public static final String COMMON_serverType= "serverType";

    public static final String COMMON_departmentId= "departmentId";
    public static final String COMMON_departmentName= "departmentName";
    public static final String COMMON_departmentIds= "departmentIds";
    public static final String COMMON_organizationId= "organizationId";
    public static final String COMMON_organizationName= "organizationName";
    public static final String COMMON_projectId= "projectId";

    /**
     * Evaluated once when the class is initialised, so the path stays fixed for the life of the
     * process.
     */
    public static final String MUSIC_PATH= FileUtils.getSDCardPath()+"/XFMusic/Program";
    /**
     * 保存个人参数
     * @param context
     * @param key 参数key
     * @param value 参数value
     */
    public static void  setUserParam(Context context,String key,String value){
        // Any exception is printed and swallowed, so a failed save gives the caller no signal.
        // apply() writes to disk in the background after updating memory.
        try {
            SharedPreferences pref = context.getSharedPreferences(
                    PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            // A null value is stored as an empty string. getParam also returns an empty string for
            // a missing key, so null, empty and absent all read back the same.
            if(value == null){
                value = "";
            }
            edit.putString(key, value);
            edit.apply();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 保存个人参数
     * @param context
     * @param key 参数key
     * @param value 参数value
     */
    public static void  setUserParam(Context context,String key,long value){
        try {
            SharedPreferences pref = context.getSharedPreferences(
                    PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            // Stored as a long, so read it with getParamLong or getParamInt. getInt on this key
            // would throw ClassCastException, because SharedPreferences does not convert between
            // types.
            edit.putLong(key, value);
            edit.apply();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 保存个人参数
     * @param context
     * @param key 参数key
     * @param value 参数value
     */
    public static void  setUserParam(Context context,String key,int value){
        try {
            SharedPreferences pref = context.getSharedPreferences(
                    PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            // Stored as an int. getParamInt reads it directly; getParamLong would throw
            // ClassCastException on it.
            edit.putInt(key, value);
            edit.apply();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 删除preperence
     * @param context
     * @param key
     */
    public static void removePreference(Context context,String key){
        // Unlike the setters, this has no try block, so an exception reaches the caller. Removing
        // a key that does not exist has no effect.
        SharedPreferences pref = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.remove(key);
        edit.apply();
    }

    /**
     * 获得个人参数
     * @param context
     * @param key
     * @return
     */
    public static String getParam(Context context,String key){
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns an empty string when the key is missing. A key stored as a long or int makes
        // getString throw ClassCastException.
        return pref.getString(key,"");
    }
    /**
     * 获得个人参数
     * @param context
     * @param key
     * @return
     */
    public static long getParamLong(Context context,String key){
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns 0 when the key is missing. A key saved through the int overload would make
        // getLong throw.
        return pref.getLong(key,0);
    }
    /**
     * 获得个人参数
     * @param context
     * @param key
     * @return
     */
    public static long getParamInt(Context context,String key){
        // The return type is long, so this can read keys saved by either the int or the long
        // overload.
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        try {
            // Tries the int form first, matching values saved by setUserParam(Context, String,
            // int).
            return pref.getInt(key,0);
        } catch (ClassCastException e) {
            // Falls back to the long form: a value saved as 5L makes getInt throw, and this
            // returns 5. A String stored under the key makes getLong throw as well, and that
            // exception is not caught.
            return pref.getLong(key,0);
        }
    }

    /**
     * 弹出键盘
     * @param et
     */
    public static void showKeyboard(View et){
        // A null view is ignored without error.
        if(et == null){
            return;
        }
        // requestFocus only succeeds on a focusable view, and the input method opens for the view
        // that holds focus. Both flags are therefore set before focus is requested.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        if (!et.isFocused()) {
            et.requestFocus();
        }
        InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputManager == null){
            return;
        }
        // Flag 0 asks for the keyboard without the implicit or forced show options.
        inputManager.showSoftInput(et, 0);
    }

    /**
     * 隐藏键盘
     * @param activity 当前activity
     * @return 是否隐藏
     */
    public static boolean hideSoftInputFromWindow(Activity activity){
        // Returns false for a null activity or a missing input method service. Otherwise it
        // returns the manager's own result, which is true when the keyboard was actually hidden.
        if(activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if(inputMethodManager != null){
                // Uses the decor view's window token, so the keyboard is hidden whichever view in
                // the window currently has focus.
                return inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }else{
                return false;
            }
        }
        return false;
    }
    /**
     * Encodes the strings as a Gson JsonArray text, for example ["a","b"], under the given key;
     * getStringlist decodes it. An empty list stores "[]", and a null list throws
     * NullPointerException at size().
     */
    public static void setStringlist(Context ctx,String key, List<String> user) {
        SharedPreferences pref = ctx.getSharedPreferences(PREFS_NAME, 0);
        JsonArray array = new JsonArray();
        if(user.size()>0){

            for (String item : user) {
                array.add(item);
            }

        }

        SharedPreferences.Editor editor = pref.edit();
        // Overwrites any earlier value under the key. apply() saves in the background.
        editor.putString(key, array.toString());
        editor.apply();
    }
    /**
     * Saves the whole list as Gson JSON under the fixed key "urlList", replacing what was there
     * before; getlist reads it back.
     */
    public static void setlist(Context ctx, List<Monitor> user) {
        SharedPreferences sp = ctx.getSharedPreferences(PREFS_NAME, 0);
        Gson gson = new Gson();
        String json = gson.toJson(user);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("urlList", json);
        editor.apply();
    }
    public static List<Monitor> getlist(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, 0);

        Gson gson = new Gson();
        // A missing key yields "", and Gson returns null for empty input, so the code falls
        // through to the empty-list branch. Malformed stored JSON makes fromJson throw, and that
        // is not caught here.
        String json = pref.getString("urlList", "");
        Type type = new TypeToken<List<Monitor>>(){}.getType();
        List<Monitor> osArray = gson.fromJson(json, type);
        List<Monitor> data;
        // Both null and an empty decoded list give a new ArrayList, so callers never get null.
        if(osArray!=null&&osArray.size()>0) {
            data = osArray;
        }else {
            data = new ArrayList<>();
        }
        return data;
    }

    /**
     * Saves the area list as Gson JSON under the fixed key "areaData", replacing the previous
     * list; getAreaData reads it back.
     */
    public static void setAreaData(Context ctx, List<AreaTree> data) {
        SharedPreferences sp = ctx.getSharedPreferences(PREFS_NAME, 0);
        Gson gson = new Gson();
        String json = gson.toJson(data);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("areaData", json);
        editor.apply();
    }
    /** The device types of the type filter, in the order shown; the id is the type code sent to the server. */
    public static List<TypeItemData> getTypeData() {
        // Each entry's code is its 1-based position in this array. The third name gets "3" and 3,
        // so reordering or inserting names changes the codes.
        String[] names = {"智能灯", "智能网关", "非智能灯", "智能开关", "传感器", "其他"};
        List<TypeItemData> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // The name is passed as both of the first two arguments, then the code as a String and
            // as an int.
            list.add(new TypeItemData(names[i], names[i], String.valueOf(i + 1), i + 1));
        }
        return list;
    }

    /**
     * Same decoding as getlist, but for the "areaData" key. A missing or empty value gives a new
     * empty list, and malformed JSON throws.
     */
    public static List<AreaTree> getAreaData(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, 0);

        Gson gson = new Gson();
        String json = pref.getString("areaData", "");
        Type type = new TypeToken<List<AreaTree>>(){}.getType();
        List<AreaTree> osArray = gson.fromJson(json, type);
        List<AreaTree> data;
        if(osArray!=null&&osArray.size()>0) {
            data = osArray;
        }else {
            data = new ArrayList<>();
        }
        return data;
    }
    /**
     * Reads the array written by setStringlist, parsing it with org.json rather than Gson. Every
     * element goes through String.valueOf, so a number element comes back as its text.
     */
    public static List<String> getStringlist(Context ctx,String key) {
        SharedPreferences pref = ctx.getSharedPreferences(PREFS_NAME, 0);
        List<String> list=new ArrayList<String>();
        try {

            String jsonArray = pref.getString(key,"");
            // A missing key gives "", which skips parsing and falls through to the empty list at
            // the end.
            if (!jsonArray.equals(""))

            {
                JSONArray array = new JSONArray(jsonArray);
                for (int i = 0; i < array.length(); i++) {
                    list.add(String.valueOf(array.get(i)));
                }
                return list;
            }

        } catch (JSONException e) {
            e.printStackTrace();

        }
        return new ArrayList<String>();
    }

    /**
     * 获取个人用户账号参数
     * @param context
     * @param key
     * @return
     */

    public static String getUserAcountParam(Context context,String key){
        // Reads from the PREFS_USER file, not the PREFS_NAME file. The same key can therefore hold
        // different values in the two stores.
        SharedPreferences pref = context.getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE);
        return pref.getString(key,"");
    }

    /**
     * 保存个人账号参数
     * @param context
     * @param key
     * @param value
     */
    public static void  setUserAcountParam(Context context,String key,String value){

        // Exceptions are printed and swallowed. A null value becomes "", so it reads back like a
        // missing key.
        try {
            SharedPreferences pref = context.getSharedPreferences(
                    PREFS_USER, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            if(value == null){
                value = "";
            }
            edit.putString(key, value);
            edit.apply();

        }catch (Exception e){

            e.printStackTrace();

        }

    }

    /**
     * Empties the PREFS_NAME store in two steps: it deletes the backing xml file, then clears the
     * in-memory instance. The PREFS_USER store is left untouched.
     */
    public static void clearSPFile(Context context) {

        //删除SharedPreference对应的xml文件
        File file = new File("/data/data/" + context.getPackageName() + "/shared_prefs", PREFS_NAME + ".xml");
        if (file.exists()) {
            file.delete();
        }

        //并更新内存数据
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (sp != null) {
            sp.edit().clear().apply();
        }
    }
    /**
     * 上午下午
     * @return
     */
    public static ArrayList<nameCodeStr> getData1() {
        // Two entries in fixed order, at index 0 and 1. Each is built from its label alone.
        ArrayList<nameCodeStr> data = new ArrayList<>();
        nameCodeStr nameCodeStr = new nameCodeStr("上午");
        data.add(nameCodeStr);
        nameCodeStr nameCodeStr2 = new nameCodeStr("下午");
        data.add(nameCodeStr2);
        return data;
    }
    public static ArrayList<nameCodeStr> getData2() {
        ArrayList<nameCodeStr> data = new ArrayList<>();

        // i runs from 0 to 11 and each label is i+1, giving twelve entries "1" through "12"; there
        // is no "0".
        for (int i=0;i<=11;i++){

            nameCodeStr nameCodeStr = new nameCodeStr(String.valueOf(i+1 ));
            data.add(nameCodeStr);

        }

        return data;
    }

    /**
     * Sixty two-digit labels from "00" to "59", where each index equals its value. For example,
     * index 7 is "07".
     */
    public static ArrayList<nameCodeStr> getData3() {
        ArrayList<nameCodeStr> data = new ArrayList<>();

        nameCodeStr nameCodeStr = new nameCodeStr("00");
        data.add(nameCodeStr);
        nameCodeStr nameCodeStr1 = new nameCodeStr("01");
        data.add(nameCodeStr1);
        nameCodeStr nameCodeStr2 = new nameCodeStr("02");
        data.add(nameCodeStr2);
        nameCodeStr nameCodeStr3 = new nameCodeStr("03");
        data.add(nameCodeStr3);
        nameCodeStr nameCodeStr4 = new nameCodeStr("04");
        data.add(nameCodeStr4);
        nameCodeStr nameCodeStr5 = new nameCodeStr("05");
        data.add(nameCodeStr5);
        nameCodeStr nameCodeStr6 = new nameCodeStr("06");
        data.add(nameCodeStr6);
        nameCodeStr nameCodeStr7 = new nameCodeStr("07");
        data.add(nameCodeStr7);
        nameCodeStr nameCodeStr8 = new nameCodeStr("08");
        data.add(nameCodeStr8);
        nameCodeStr nameCodeStr9 = new nameCodeStr("09");
        data.add(nameCodeStr9);
        nameCodeStr nameCodeStr10 = new nameCodeStr("10");
        data.add(nameCodeStr10);

        // From 11 upward, String.valueOf already yields two digits, so only 00 to 10 are written
        // out above. The loop adds 49 entries, for 60 in total.
        for (int i=11;i<=59;i++){

            nameCodeStr nameCodeStr11 = new nameCodeStr(String.valueOf(i ));
            data.add(nameCodeStr11);

        }

        return data;
    }
    int[] location = new int[2];

    /**
     * 读取文件中从offset开始的一块数据，到文件末尾时返回null
     */
    public static byte[] getBlock(long offset,File file, int blockSize) {

        // A full-size buffer is allocated on every call. A negative blockSize throws
        // NegativeArraySizeException here, outside the try, so the caller receives it.
        byte[] result = new byte[blockSize];

        // Try-with-resources closes the file on every path. Reading a file block by block
        // therefore opens it once per block.
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {

            // Seeking past the end is allowed; the read that follows then returns -1, and the
            // method returns null.
            raf.seek(offset);

            // A single read call; readSize is the number of bytes actually placed in the buffer.
            int readSize = raf.read(result);
            if(-1 == readSize) {

                return null;

            } else if(readSize == blockSize) {

                // A full block is returned as is. With blockSize 0, read returns 0, which equals
                // blockSize, so the result is an empty array rather than null.
                return result;

            } else {

                // The short last block is trimmed. For a 10-byte file read with blockSize 4 at
                // offset 8, two bytes are read and a 2-byte array is returned. A caller that
                // advances by the returned length then asks for offset 10 and gets null.
                byte[] tmpByte = new byte[readSize];

                System.arraycopy(result, 0, tmpByte, 0, readSize);

                return tmpByte;

            }

        }catch (IOException e) {

            // An IOException also ends in null, so a caller cannot tell a read error from the end
            // of the file.
            e.printStackTrace();

        }
        return null;

    }
}
