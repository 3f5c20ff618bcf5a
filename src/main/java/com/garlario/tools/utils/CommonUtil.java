/*
 * Gathers stateless static helpers: colour conversions, a reflection change to DatePicker
 * dividers, a screen-size check, fixed tables of drawable resource IDs, and Gson round-trips of
 * lists kept as JSON text in the private SharedPreferences file "vanalyasisPreference". Each
 * cached list has a setter that serialises the whole list under one key and a getter that parses
 * that key back, returning an empty ArrayList when nothing usable is stored. A list fetched from a
 * getter is detached from storage, so edits persist only when the matching setter is called with
 * it. getToken requests an access token and stores it as a Bearer value through
 * Common.setUserParam.
 */
package com.garlario.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.garlario.tools.R;
import com.garlario.tools.bean.AccessTokenResponse;
import com.garlario.tools.bean.Filed;
import com.garlario.tools.bean.GroupSaveData;
import com.garlario.tools.bean.WYInstructsData;
import com.garlario.tools.bean.deviceItemNew;
import com.garlario.tools.bean.group;
import com.garlario.tools.bean.storePage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Has only static methods and no fields, so calls need no instance and share nothing but the
 * preferences file.
 */
public class CommonUtil {
    /**
     * 修改DatePicker的分割线颜色
     *
     * @param datePiker
     */
    public static void setDatePickerDividerColor(DatePicker datePiker) {

        // Divider changing:

        // 获取 mSpinners
        LinearLayout llFirst = (LinearLayout) datePiker.getChildAt(0);

        // 获取 NumberPicker
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        // The two casts before this line assume that the DatePicker's first child holds, at its
        // own first child, a row whose children are all NumberPickers; another layout makes these
        // casts throw ClassCastException.
        NumberPicker np = null;
        for (int i = 0; i < mSpinners.getChildCount(); i++) {

            np = (NumberPicker) mSpinners.getChildAt(i);

            // The divider is the private NumberPicker field mSelectionDivider, so it is found by
            // name among the declared fields and opened with setAccessible. If no field has that
            // name, nothing changes and no error is raised.
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);

                    try {
                        // Each spinner gets an opaque black ColorDrawable as its selection
                        // divider.
                        pf.set(np,
                                new ColorDrawable(Color.parseColor("#ff000000")));
                    } catch (IllegalArgumentException e) {
                        // Failures are only printed, so a picker whose field cannot be set keeps
                        // its old divider and the loop goes on to the next picker.
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Stops the field scan once the divider is set; the outer loop still visits
                    // every spinner.
                    break;
                }
            }
        }
    }

    /**
     * 10进制转换为16进制RGB
     *
     * @param color
     * @return
     */
    public static String convertToRGB(int color) {
        String R, G, B;
        // Color.red, green and blue each yield 0..255, so toHexString gives one or two lowercase
        // hex digits, and alpha is dropped.
        R = Integer.toHexString(Color.red(color));
        G = Integer.toHexString(Color.green(color));
        B = Integer.toHexString(Color.blue(color));
        //判断获取到的R,G,B值的长度 如果长度等于1 给R,G,B值的前边添0
        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;

        // Example: 0xFF0A80FF gives red "a" padded to "0a", green "80" and blue "ff", so the
        // result is "0a80ff": six characters with no '#' prefix.
        return R + G + B;
    }

    /**
     * Converts to HSV and replaces only the third component, the value or brightness, which is
     * meaningful in 0..1, then converts back, so hue and saturation are kept.
     * Color.HSVToColor(float[]) returns an opaque colour, so any input alpha is lost. Example:
     * 0xFFFF0000 with 0.5 gives a dark red, with red near 128 and green and blue 0.
     */
    public static int colorAtLightness (int color, float lightness) {
        float[] hsl = new float[3];
        Color.colorToHSV(color, hsl);
        hsl[2] = lightness;
        return Color.HSVToColor(hsl);
    }

    /**
     * 10进制转换为RGB
     *
     * @param color
     * @return
     */
    public static int[] convertToRGBint(int color) {
        int[] rgb = new int[3];

        rgb[0] = Color.red(color);
        rgb[1] = Color.green(color);
        rgb[2] = Color.blue(color);

        // Returns {red, green, blue}, each 0..255, without alpha. Example: 0x800A80FF gives {10,
        // 128, 255}.
        return rgb;
    }

    /**
     * 获取缓存的场景
     *
     * @param context
     * @return
     */
    public static List<storePage> getstorePageList(Context context) {
        // Every cache method here opens this same private preferences file and uses a different
        // key for each list.
        SharedPreferences settings = context.getSharedPreferences("vanalyasisPreference", Context.MODE_PRIVATE);
        List<storePage> sceneslist;
        Gson gson = new Gson();
        // A missing key reads as "", which Gson parses to null, so before the first save this
        // method takes the empty-list branch.
        String TypeStr = settings.getString("storePageList", "");
        // Malformed stored text makes Gson throw JsonSyntaxException, which is not caught here.
        sceneslist = gson.fromJson(TypeStr, new TypeToken<List<storePage>>() {
        }.getType());

        // A null result and a stored empty list both yield a new ArrayList, so callers may add to
        // the result without a null check.
        if (sceneslist != null && sceneslist.size() > 0) return sceneslist;
        return new ArrayList<>();

    }

    /**
     * 获取缓存分组
     *
     * @param context
     * @return
     */
    public static List<GroupSaveData> getGroupSave(Context context) {
        SharedPreferences settings = context.getSharedPreferences("vanalyasisPreference", Context.MODE_PRIVATE);
        List<GroupSaveData> sceneslist;
        Gson gson = new Gson();
        // Reads the "groupsave" key that saveGroup writes. The empty and missing rules are the
        // same as in getstorePageList.
        String TypeStr = settings.getString("groupsave", "");
        sceneslist = gson.fromJson(TypeStr, new TypeToken<List<GroupSaveData>>() {
        }.getType());

        if (sceneslist != null && sceneslist.size() > 0) return sceneslist;
        return new ArrayList<>();

    }

    /**
     *
     * <br/>功能简述：保存群组信息
     * <br/>功能详细描述：
     * <br/>注意：
     * @param context
     * @param sceneslist
     */
    public static void saveGroup(Context context , List<GroupSaveData> sceneslist) {
        SharedPreferences settings = context.getSharedPreferences("vanalyasisPreference", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // The whole list is serialised, so the stored value is replaced, not merged; pass the full
        // list from getGroupSave after editing it.
        String GroupSavestr = gson.toJson(sceneslist);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("groupsave", GroupSavestr);
        // apply() updates the in-memory preferences at once, so a following getter sees the new
        // text, while the disk write happens in the background. The same holds for every setter
        // here.
        editor.apply();

    }


    /**
     * 缓存场景
     *
     * @param context
     * @param sceneslist
     */
    public static void setstorePageList(Context context, List<storePage> sceneslist) {
        SharedPreferences settings = context.getSharedPreferences("vanalyasisPreference", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String storePageListstr = gson.toJson(sceneslist);
        SharedPreferences.Editor editor = settings.edit();
        // This is the same key that getstorePageList reads and clearstorePageList blanks.
        editor.putString("storePageList", storePageListstr);
        editor.apply();

    }


    /**
     * 缓存分组
     *
     * @param context
     * @param GroupList
     */
    public static void setGroupList(Context context, List<group> GroupList) {
        SharedPreferences settings = context.getSharedPreferences("vanalyasisPreference", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String GroupListstr = gson.toJson(GroupList);
        SharedPreferences.Editor editor = settings.edit();
        // "GroupList" is a different key from "groupsave", so this list and the data from
        // saveGroup are separate caches.
        editor.putString("GroupList", GroupListstr);
        editor.apply();

    }

    /**
     * 缓存网关
     *
     * @param context
     * @param GateWayList
     */
    public static void setGateWey(Context context, List<Filed> GateWayList) {
        SharedPreferences settings = context.getSharedPreferences("vanalyasisPreference", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String GateWayListstr = gson.toJson(GateWayList);
        SharedPreferences.Editor editor = settings.edit();
        // Read back by getGateWayList under the same key.
        editor.putString("GateWayList", GateWayListstr);
        editor.apply();

    }

    /**
     * 获取缓存分组
     *
     * @param context
     * @return
     */
    public static List<group> getGroupList(Context context) {
        SharedPreferences settings = context.getSharedPreferences("vanalyasisPreference", Context.MODE_PRIVATE);
        List<group> grouplist;
        Gson gson = new Gson();
        // Reads the key written by setGroupList; a missing or blank value gives an empty list.
        String TypeStr = settings.getString("GroupList", "");
        grouplist = gson.fromJson(TypeStr, new TypeToken<List<group>>() {
        }.getType());

        if (grouplist != null && grouplist.size() > 0) return grouplist;
        return new ArrayList<>();

    }

    /**
     * 获取缓存网关
     *
     * @param context
     * @return
     */
    public static List<Filed> getGateWayList(Context context) {
        SharedPreferences settings = context.getSharedPreferences("vanalyasisPreference", Context.MODE_PRIVATE);
        List<Filed> GateWayList;
        Gson gson = new Gson();
        // Reads the key written by setGateWey; a missing or blank value gives an empty list.
        String TypeStr = settings.getString("GateWayList", "");
        GateWayList = gson.fromJson(TypeStr, new TypeToken<List<Filed>>() {
        }.getType());

        if (GateWayList != null && GateWayList.size() > 0) return GateWayList;
        return new ArrayList<>();

    }

    /**
     * 缓存设备列表
     *
     * @param context
     * @param devList
     */
    public static void setdevList(Context context, List<deviceItemNew> devList) {
        SharedPreferences settings = context.getSharedPreferences("vanalyasisPreference", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String storePageListstr = gson.toJson(devList);
        SharedPreferences.Editor editor = settings.edit();
        // Stored under "devList", which getdevList reads.
        editor.putString("devList", storePageListstr);
        editor.apply();

    }

    /**
     * 获取无影灯自定义灯的指令
     *
     * @return
     */
    public static List<WYInstructsData> getWYInstructs(String str) {
        List<WYInstructsData> datalist;
        Gson gson = new Gson();

        // Parses the given text instead of preferences. A null or empty string makes Gson return
        // null, which leads to an empty list. It accepts the JSON produced by GetInstructs.
        datalist = gson.fromJson(str, new TypeToken<List<WYInstructsData>>() {
        }.getType());

        if (datalist != null && datalist.size() > 0) return datalist;
        return new ArrayList<>();

    }

    /**
     * 获取设缓存
     *
     * @param context
     * @return
     */
    public static List<deviceItemNew> getdevList(Context context) {
        SharedPreferences settings = context.getSharedPreferences("vanalyasisPreference", Context.MODE_PRIVATE);
        List<deviceItemNew> devlist;
        Gson gson = new Gson();
        // Reads the key written by setdevList, with the same empty-list fallback.
        String TypeStr = settings.getString("devList", "");
        devlist = gson.fromJson(TypeStr, new TypeToken<List<deviceItemNew>>() {
        }.getType());

        if (devlist != null && devlist.size() > 0) return devlist;
        return new ArrayList<>();

    }

    /**
     * 判断是否是平板
     *
     * @param context
     * @return true:平板
     */
    public static boolean isPad(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Pixels divided by dots per inch give each side in inches. xdpi is a float, so the int
        // width is not truncated. Example: 1080×1920 at 480 dpi gives 2.25 and 4.0 inches, a
        // diagonal of about 4.59, so false. 1600×2560 at 320 dpi gives 5 and 8 inches, about 9.43,
        // so true.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        // 屏幕尺寸
        double screenInches = Math.sqrt(x + y);
        // 大于等于8尺寸则为Pad
        if (screenInches >= 8.0) {
            return true;
        }
        return false;
    }

    /**
     *
     * <br/>功能简述：清除首页场景
     * <br/>功能详细描述：
     * <br/>注意：
     * @param context
     */
    public static void clearstorePageList(Context context) {
        SharedPreferences settings = context.getSharedPreferences("vanalyasisPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Writes "" instead of removing the key. getstorePageList then gets null from Gson and
        // returns an empty list.
        editor.putString("storePageList", "");
        editor.apply();
    }

    /**
     * Maps a tab type to a fixed table of drawable IDs. Types 0 to 6 get 18 entries (suffixes
     * 00–17), 11 gets 45 (00–44), and 12, 13 and 14 get 20 (00–19). Any other value, including 7
     * to 10 and negatives, gets the 24-entry heidong table (00–23). The lists come from
     * Arrays.asList, so add or remove throws UnsupportedOperationException, and callers picking a
     * frame by index must stay below that table's size.
     */
    public static List<Integer> gettab(int tabtype) {
        List<Integer> tablist = new ArrayList<>();

        // The branches are not in numeric order, but each value matches at most one of them, so
        // the order does not change the result.
        if (tabtype == 1) {
            return (Arrays.asList(R.drawable.date00, R.drawable.date01, R.drawable.date02
                    , R.drawable.date03, R.drawable.date04, R.drawable.date05, R.drawable.date06, R.drawable.date07
                    , R.drawable.date08, R.drawable.date09, R.drawable.date10, R.drawable.date11
                    , R.drawable.date12, R.drawable.date13, R.drawable.date14, R.drawable.date15, R.drawable.date16
                    , R.drawable.date17));
        } else if (tabtype == 3) {
            return (Arrays.asList(R.drawable.scenes00, R.drawable.scenes01, R.drawable.scenes02, R.drawable.scenes03
                    , R.drawable.scenes04, R.drawable.scenes05, R.drawable.scenes06, R.drawable.scenes07
                    , R.drawable.scenes08, R.drawable.scenes09, R.drawable.scenes10, R.drawable.scenes11
                    , R.drawable.scenes12, R.drawable.scenes13, R.drawable.scenes14, R.drawable.scenes15
                    , R.drawable.scenes16, R.drawable.scenes17));
        } else if (tabtype == 4) {
            return (Arrays.asList(R.drawable.music00, R.drawable.music01, R.drawable.music02, R.drawable.music03, R.drawable.music04
                    , R.drawable.music05, R.drawable.music06, R.drawable.music07, R.drawable.music08, R.drawable.music09, R.drawable.music10
                    , R.drawable.music11, R.drawable.music12, R.drawable.music13, R.drawable.music14, R.drawable.music15, R.drawable.music16
                    , R.drawable.music17));
        } else if (tabtype == 6) {
            return (Arrays.asList(R.drawable.monitor00, R.drawable.monitor01, R.drawable.monitor02, R.drawable.monitor03, R.drawable.monitor04
                    , R.drawable.monitor05, R.drawable.monitor06, R.drawable.monitor07, R.drawable.monitor08, R.drawable.monitor09
                    , R.drawable.monitor10, R.drawable.monitor11, R.drawable.monitor12, R.drawable.monitor13, R.drawable.monitor14, R.drawable.monitor15
                    , R.drawable.monitor16, R.drawable.monitor17));
        } else if (tabtype == 2) {
            return (Arrays.asList(R.drawable.led00, R.drawable.led01, R.drawable.led02, R.drawable.led03, R.drawable.led04
                    , R.drawable.led05, R.drawable.led06, R.drawable.led07, R.drawable.led08, R.drawable.led09, R.drawable.led10
                    , R.drawable.led11, R.drawable.led12, R.drawable.led13, R.drawable.led14, R.drawable.led15, R.drawable.led16
                    , R.drawable.led17));
        } else if (tabtype == 0) {
            return (Arrays.asList(R.drawable.lamp00, R.drawable.lamp01, R.drawable.lamp02, R.drawable.lamp03, R.drawable.lamp04
                    , R.drawable.lamp05, R.drawable.lamp06, R.drawable.lamp07, R.drawable.lamp08, R.drawable.lamp09
                    , R.drawable.lamp10, R.drawable.lamp11, R.drawable.lamp12, R.drawable.lamp13, R.drawable.lamp14
                    , R.drawable.lamp15, R.drawable.lamp16, R.drawable.lamp17));
        } else if (tabtype == 5) {
            return (Arrays.asList(R.drawable.air_conditioning00, R.drawable.air_conditioning01, R.drawable.air_conditioning02
                    , R.drawable.air_conditioning03, R.drawable.air_conditioning04, R.drawable.air_conditioning05
                    , R.drawable.air_conditioning06, R.drawable.air_conditioning07, R.drawable.air_conditioning08
                    , R.drawable.air_conditioning09, R.drawable.air_conditioning10, R.drawable.air_conditioning11
                    , R.drawable.air_conditioning12, R.drawable.air_conditioning13, R.drawable.air_conditioning14
                    , R.drawable.air_conditioning15, R.drawable.air_conditioning16, R.drawable.air_conditioning17));
        } else if (tabtype == 11) {
            return (Arrays.asList(R.drawable.transition00, R.drawable.transition01, R.drawable.transition02
                    , R.drawable.transition03, R.drawable.transition04, R.drawable.transition05, R.drawable.transition06, R.drawable.transition07
                    , R.drawable.transition08, R.drawable.transition09, R.drawable.transition10, R.drawable.transition11
                    , R.drawable.transition12, R.drawable.transition13, R.drawable.transition14, R.drawable.transition15, R.drawable.transition16
                    , R.drawable.transition17, R.drawable.transition18, R.drawable.transition19, R.drawable.transition20, R.drawable.transition21
                    , R.drawable.transition22, R.drawable.transition23, R.drawable.transition24, R.drawable.transition25, R.drawable.transition26
                    , R.drawable.transition27, R.drawable.transition28, R.drawable.transition29, R.drawable.transition30, R.drawable.transition31
                    , R.drawable.transition32, R.drawable.transition33, R.drawable.transition34, R.drawable.transition35, R.drawable.transition36
                    , R.drawable.transition37, R.drawable.transition38, R.drawable.transition39, R.drawable.transition40, R.drawable.transition41
                    , R.drawable.transition42, R.drawable.transition43, R.drawable.transition44));
        } else if (tabtype == 12) {
            return (Arrays.asList(R.drawable.air_conditioning_cycle00, R.drawable.air_conditioning_cycle01, R.drawable.air_conditioning_cycle02
                    , R.drawable.air_conditioning_cycle03, R.drawable.air_conditioning_cycle04, R.drawable.air_conditioning_cycle05, R.drawable.air_conditioning_cycle06, R.drawable.air_conditioning_cycle07
                    , R.drawable.air_conditioning_cycle08, R.drawable.air_conditioning_cycle09, R.drawable.air_conditioning_cycle10, R.drawable.air_conditioning_cycle11
                    , R.drawable.air_conditioning_cycle12, R.drawable.air_conditioning_cycle13, R.drawable.air_conditioning_cycle14, R.drawable.air_conditioning_cycle15, R.drawable.air_conditioning_cycle16
                    , R.drawable.air_conditioning_cycle17, R.drawable.air_conditioning_cycle18, R.drawable.air_conditioning_cycle19));
        } else if (tabtype == 13) {
            return (Arrays.asList(R.drawable.lamp_bg00, R.drawable.lamp_bg01, R.drawable.lamp_bg02, R.drawable.lamp_bg03, R.drawable.lamp_bg04
                    , R.drawable.lamp_bg05, R.drawable.lamp_bg06, R.drawable.lamp_bg07, R.drawable.lamp_bg08, R.drawable.lamp_bg09
                    , R.drawable.lamp_bg10, R.drawable.lamp_bg11, R.drawable.lamp_bg12, R.drawable.lamp_bg13, R.drawable.lamp_bg14, R.drawable.lamp_bg15
                    , R.drawable.lamp_bg16, R.drawable.lamp_bg17, R.drawable.lamp_bg18, R.drawable.lamp_bg19));
        } else if (tabtype == 14) {
            return (Arrays.asList(R.drawable.led_bg00, R.drawable.led_bg01, R.drawable.led_bg02, R.drawable.led_bg03, R.drawable.led_bg04
                    , R.drawable.led_bg05, R.drawable.led_bg06, R.drawable.led_bg07, R.drawable.led_bg08, R.drawable.led_bg09
                    , R.drawable.led_bg10, R.drawable.led_bg11, R.drawable.led_bg12, R.drawable.led_bg13, R.drawable.led_bg14, R.drawable.led_bg15, R.drawable.led_bg16
                    , R.drawable.led_bg17, R.drawable.led_bg18, R.drawable.led_bg19));
        } else {
            // Every type not matched above lands here.
            return (Arrays.asList(R.drawable.heidong00, R.drawable.heidong01
                    , R.drawable.heidong02, R.drawable.heidong03, R.drawable.heidong04, R.drawable.heidong05, R.drawable.heidong06
                    , R.drawable.heidong07, R.drawable.heidong08, R.drawable.heidong09, R.drawable.heidong10, R.drawable.heidong11
                    , R.drawable.heidong12, R.drawable.heidong13, R.drawable.heidong14, R.drawable.heidong15, R.drawable.heidong16
                    , R.drawable.heidong17, R.drawable.heidong18, R.drawable.heidong19, R.drawable.heidong20, R.drawable.heidong21
                    , R.drawable.heidong22, R.drawable.heidong23));
        }

    }


    /**
     * Asks CloudModuleProxy for an access token, using CloudMethod.getTokenUrl() with a
     * client-credentials query appended, and passes a handler that receives the response text in
     * message.obj.
     */
    public static void getToken(Context context){
        CloudModuleProxy.instance().getAccessToken("", CloudMethod.getTokenUrl()+"?client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET"+
                "&grant_type=client_credentials&scope=server", new BaseHandler() {
            @Override
            public void handleBusiness(Message message) {
                Gson gson = new Gson();
                try {
                    // The response JSON is parsed into AccessTokenResponse, and "Bearer " followed
                    // by the token is saved as the "Authorization" user parameter for the given
                    // context.
                    AccessTokenResponse accessTokenResponse = gson.fromJson((String) message.obj, AccessTokenResponse.class);
                    Common.setUserParam(context,"Authorization","Bearer "+accessTokenResponse.getAccess_token());

                }catch (Exception e) {
                    // Any exception here, such as unparsable text or a null parse result, is only
                    // printed, so the previously stored Authorization value stays.
                    e.printStackTrace();
                }
            }
        });
    }



    /** The instruction list as JSON text, the form getWYInstructs reads back. */
    public static String GetInstructs(Object instructs) {
        // Uses a default Gson, as getWYInstructs does for parsing, so null fields are left out of
        // the text.
        return new Gson().toJson(instructs);
    }

    public static void LogUtil(String msg) {
        // Logs at debug level under the fixed tag "CommonUtil", whichever class calls it.
        android.util.Log.d("CommonUtil", msg);
    }

    public static void addcid(Context context) {
    }
}
