// Stands in for the shop backend (the HTTP API behind every screen): a plain loopback server, state in memory, installation from seed.json.
package com.garlario.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The shop backend on 127.0.0.1. Every path the app calls maps to one row of {@link #ROUTES}: a generic
 * operation on a named collection of JSON objects (list with filters and paging, one, add, upd, set, del)
 * or a named special operation. Collections, their field templates and fixed values come from the seed file
 * (system property {@code garlario.cloud.seed}, default {@code stubs/cloud/seed.json}); every answer is an
 * item laid over its collection's template, so each field the app's beans declare is present.
 */
public final class CloudServer {
    private static HttpServer server;
    private static String base;
    private static JsonObject values;
    private static JsonObject templates;
    private static final Map<String, List<JsonObject>> colls = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();
    private static final Map<String, TreeMap<Integer, byte[]>> chunks = new HashMap<>();
    private static final Map<String, String[]> routes = new HashMap<>();
    private static long nextId;
    private static JsonObject user;

    /*
     * path, operation, collection, argument.
     * list: argument = filter tokens: "k" (request k equals field k), "k=f|g" (equals field f or g), "k~f" (field
     * contains), "k@f" (online flag), "k>f" / "k<f" (field at or after / before the time k), "f:=c" (field is c),
     * "!f" (newest f first). Empty request values filter nothing; curPage/pageSize page the result.
     * one/upd/set/del: argument = "reqKeys=fields" key, then ";" extras: "a>f" (request a into field f), "f:=c".
     * add: argument = id fields, then extras. upd copies every request value whose name the template holds.
     */
    private static final String[][] ROUTES = {
        {"/api/user/applogin", "login", "users", ""},
        {"/api/user/applogout", "logout", "", ""},
        {"/api/user/editPassword", "password", "users", ""},
        {"/api/user/setUserWarn", "set", "users", "id;type>warn"},
        {"/api/app/getVersion", "version", "", ""},
        {"/api/app/addCid", "add", "cids", "id;cid>cid"},
        {"/api/app/getStoreDevices", "storeDevices", "", ""},
        {"/api/app/getBrandLogo", "val", "brandLogo", ""},
        {"/api/app/getBrandId", "val", "report", ""},
        {"/api/organization/getAll", "val", "organization", ""},
        {"/api/organization/getDeptTree", "val", "organization", ""},
        {"/api/organization/getMDeptTree", "val", "organization", ""},
        {"/api/store/page", "stores", "stores", "name~name"},
        {"/api/store/addStore", "add", "stores", "id|roomId;orgIds>orgids"},
        {"/api/home/columnList", "list", "columns", ""},
        {"/api/home/articleList", "list", "articles", "columnId,!time"},
        {"/api/home/articleRead", "inc", "articles", "id;readNum"},
        {"/api/home/dpiNum", "dpiNum", "terminals", ""},
        {"/api/warn/page", "list", "warnings", "storeId,type=deviceType,deviceName~deviceName,!warnTime"},
        {"/api/warn/readWarn", "set", "warnings", "id;isRead:=1"},
        {"/api/warn/deviceStatus", "deviceStatus", "", ""},
        {"/api/cache/getYs", "val", "ys", ""},
        {"/api/cache/setYs", "put", "ys", ""},
        // lighting: areas, devices, gateways, groups, scenes, schedules, energy
        {"/api/lighting/area/getListTree", "tree", "areas", ""},
        {"/api/lighting/area/add", "add", "areas", "roomId;parentId>pid"},
        {"/api/lighting/area/update", "upd", "areas", "id=roomId;parentId>pid"},
        {"/api/lighting/area/delete", "del", "areas", "id=roomId"},
        {"/api/lighting/device/getList", "list", "devices", "storeId,roomId,type=deviceTypeValue,onLine@deviceStatus,getawaySn,name~deviceName"},
        {"/api/lighting/device/getListApp", "list", "devices", "storeId,roomId,name~deviceName"},
        {"/api/lighting/device/getAllList", "list", "devices", "storeId,name~deviceName"},
        {"/api/lighting/device/getKTList", "list", "devices", "kind:=ac,storeId,roomId,type=deviceTypeValue,onLine@deviceStatus,name~deviceName"},
        {"/api/lighting/device/getKTListApp", "list", "devices", "kind:=ac,storeId,roomId,type=deviceTypeValue,onLine@deviceStatus,name~deviceName"},
        {"/api/lighting/device/getDetail", "one", "devices", "sid=deviceSaasId|deviceId"},
        {"/api/lighting/device/ReName", "set", "devices", "sid=deviceSaasId|deviceId;name>deviceName"},
        {"/api/lighting/device/DelDevice", "del", "devices", "did=deviceId|deviceSaasId"},
        {"/api/lighting/device/relations", "set", "devices", "deviceIds=deviceId|deviceSaasId;roomId>roomId"},
        {"/api/lighting/device/dps", "dps", "devices", "deviceId"},
        {"/api/lighting/device/dpsMultidev", "dps", "devices", "deviceIds"},
        {"/api/lighting/device/wyButtonsSetting", "upd", "devices", "id=deviceId|deviceSaasId;types>buttonTypes"},
        {"/api/lighting/device/wyWKButtonsSetting", "upd", "devices", "id=deviceId|deviceSaasId"},
        {"/api/lighting/device/getSwitchDetail", "switchDps", "switchDps", ""},
        {"/api/lighting/device/addYWDevice", "ok", "", ""},
        {"/api/lighting/device/wySyncAirCon", "ok", "", ""},
        {"/api/lighting/device/wySyncCurtain", "ok", "", ""},
        {"/api/lighting/device/wySyncMcb", "ok", "", ""},
        {"/api/lighting/device/wyFindLighting", "ok", "", ""},
        {"/api/lighting/device/addGateway", "add", "devices", "deviceId;sn>deviceSaasId;name>deviceName;deviceTypeValue:=6;deviceStatus:=normal"},
        {"/api/lighting/device/haveGateway", "haveGateway", "devices", ""},
        {"/api/lighting/device/wyRecovery", "recovery", "devices", ""},
        {"/api/lighting/device/wyRecoveryData", "val", "replaceData", ""},
        {"/api/lighting/device/wyBackup", "backup", "backups", "id;storeId>envKey;createTime:=@now;type:=2"},
        {"/api/lighting/device/wyBackupProgress", "progress", "", ""},
        {"/api/lighting/device/getWyBackUpList", "list", "backups", "envKey"},
        {"/api/lighting/device/delWyBackUp", "del", "backups", "id"},
        {"/api/lighting/group/getList", "list", "groups", "storeId,roomId,name~name"},
        {"/api/lighting/group/getAllList", "list", "groups", "storeId,roomId,name~name"},
        {"/api/lighting/group/addGroup", "add", "groups", "id|groupPackageId"},
        {"/api/lighting/group/uploadGroup", "pack", "groups", "groupPackageId=groupPackageId|id"},
        {"/api/lighting/group/deleteGroup", "del", "groups", "id=id|groupPackageId"},
        {"/api/lighting/group/getDevices", "members", "groups", ""},
        {"/api/lighting/group/devicesList", "groupDevices", "devices", "storeId,roomId,name~deviceName"},
        {"/api/lighting/scene/getList", "list", "scenes", "storeId,roomId,name~name"},
        {"/api/lighting/scene/getAllList", "list", "scenes", "storeId"},
        {"/api/lighting/scene/getExecuteList", "list", "scenes", "storeId"},
        {"/api/lighting/scene/addScene", "scene", "scenes", "add"},
        {"/api/lighting/scene/addWYScene", "add", "scenes", "id|ruleId;sceneType:=2;executers>content"},
        {"/api/lighting/scene/updateScene", "scene", "scenes", "upd"},
        {"/api/lighting/scene/updateWYScene", "upd", "scenes", "id|ruleId=id|ruleId;executers>content"},
        {"/api/lighting/scene/deleteScene", "del", "scenes|schedules", "id=id|ruleId"},
        {"/api/lighting/schedule/getList", "list", "schedules", "kind:=timer,storeId,name~name"},
        {"/api/lighting/schedule/getYjList", "list", "schedules", "kind:=yj,storeId,roomId,name~name"},
        {"/api/lighting/schedule/getYjListDetail", "one", "schedules", "id=ruleId|id"},
        {"/api/lighting/schedule/addSchedule", "add", "schedules", "ruleId|id;kind:=timer"},
        {"/api/lighting/schedule/addYjSchedule", "add", "schedules", "ruleId|id;kind:=yj;sceneType:=1"},
        {"/api/lighting/schedule/addWYYjSchedule", "add", "schedules", "ruleId|id;kind:=yj;sceneType:=2;executers>content"},
        {"/api/lighting/schedule/updateSchedule", "upd", "schedules", "ruleId|id=ruleId|id"},
        {"/api/lighting/schedule/updateYjSchedule", "upd", "schedules", "ruleId|id=ruleId|id"},
        {"/api/lighting/schedule/updateWYYjSchedule", "upd", "schedules", "id|ruleId=ruleId|id;executers>content"},
        {"/api/lighting/schedule/changeStatus", "upd", "schedules", "ruleId=ruleId|id"},
        {"/api/lighting/schedule/trigger", "trigger", "", "ruleId"},
        {"/api/lighting/project/getEnergy", "energy", "", "store"},
        {"/api/lighting/project/getBrandEnergy", "energy", "", "brand"},
        {"/api/bi/getEnergy", "biEnergy", "", ""},
        // universe executions, big-screen controls
        {"/api/app/getExecutionList", "list", "executions", "storeId"},
        {"/api/app/getExecutionDetail", "bare", "executions", "id"},
        {"/api/app/addExecution", "add", "executions", "id"},
        {"/api/app/updateExecution", "upd", "executions", "id"},
        {"/api/app/deleteExecution", "del", "executions", "id"},
        {"/api/app/renameExecution", "rename", "executions", "id"},
        {"/api/app/executionById", "trigger", "executions", "id"},
        {"/api/app/bright", "bright", "", ""},
        // cameras, visitors, alarms
        {"/api/security/video/getAllList", "list", "cameras", "storeId"},
        {"/api/security/video/getList", "list", "cameras", "groupId"},
        {"/api/security/video/updateChanneName", "channel", "cameras", "channelNo"},
        {"/api/security/videoDh/updateChanneName", "channel", "cameras", "channelId"},
        {"/api/security/video/getChannelImg", "channelImg", "cameras", ""},
        {"/api/security/video/setChannelImg", "upload", "cameras", ""},
        {"/api/security/video/getToken", "val", "hikToken", ""},
        {"/api/security/videoYs/account/info", "val", "hikToken", ""},
        {"/api/security/videoDh/getLechangeToken", "val", "lechangeToken", ""},
        {"/api/security/videoDh/controlMovePTZ", "add", "ptz", "id"},
        {"/api/security/video/getFlow", "flow", "", ""},
        {"/api/security/video/getAllFlow", "flow", "", ""},
        {"/api/bi/getFlow", "biFlow", "", ""},
        {"/api/security/heat/getList", "heat", "heatAreas", ""},
        {"/api/security/heat/getHeatImg", "heatImg", "heatAreas", ""},
        {"/api/security/video/getMessagesList", "list", "alarms", "groupIds=groupId,btime>alarmTime,etime<alarmTime,!alarmTime"},
        {"/api/security/video/readyMessage", "set", "alarms", "mid=id;ready:=1"},
        // screens: terminals, programs, media, publishing
        {"/api/terminal/getAll", "list", "terminals", "sids=storeId,isOnLine,name~name"},
        {"/api/terminal/edit", "upd", "terminals", "terminalId=id"},
        {"/api/home/terminal", "terminalType", "terminals", ""},
        {"/api/Remote/BatchBrightness", "remote", "terminals", "brightness"},
        {"/api/Remote/BatchTerminalVolume", "remote", "terminals", "volume"},
        {"/api/Remote/BatchRebootTerminal", "remote", "terminals", ""},
        {"/api/Remote/BatchRemoveAllPrograme", "del", "tprograms", "macAddress"},
        {"/api/Remote/RemoveProgram", "del", "tprograms", "programedId=id"},
        {"/api/terminalMonitor/getTProgram", "list", "tprograms", "terminalId"},
        {"/api/vnnox/deviceProgram", "list", "tprograms", "ids=nwid"},
        {"/api/terminalMonitor/getPicture", "picture", "terminals", ""},
        {"/api/vnnox/getscreen", "screen", "terminals", ""},
        {"/api/program/getAll", "list", "programs", "departmentId,name~name,!createTime"},
        {"/api/program/checkName", "checkName", "programs", ""},
        {"/api/program/addProgram", "program", "programs", ""},
        {"/api/program/del", "del", "programs", "programIds=id"},
        {"/api/program/publish", "publish", "publishes", ""},
        {"/api/programCheck/check", "set", "publishes", "publishId=id;status:=1"},
        {"/api/ProgramTerminal/getfbList", "list", "publishes", "name~name,!createTime"},
        {"/api/ProgramTerminal/getfbxqList", "list", "publishTargets", "pid"},
        {"/api/plan/publishStatus", "set", "publishes", "planId=id;type>jstype;type>status;remark>remark"},
        {"/api/source/findAll", "list", "sources", "sourceType,!createTime"},
        {"/api/source/findAllByType", "list", "sources", "sourceType,sourceName~sourceName,startTime>createTime,endTime<createTime,!createTime"},
        {"/api/source/edit", "set", "sources", "id;sourceName>sourceName"},
        {"/api/source/deleteById", "del", "sources", "sourceId=id"},
        {"/api/source/chunkUpload", "upload", "sources", ""},
        // store music: boxes, playlists, songs, plans
        {"/api/mdevice/getDeviceList", "list", "musicDevices", "sids=storeId,name~name"},
        {"/api/api/app/deviceList", "boxes", "musicDevices", "name~name"},
        {"/api/app/addDevice", "add", "musicDevices", "id"},
        {"/api/mdevice/deviceControl", "music", "musicDevices", ""},
        {"/api/mdevice/reboot", "ok", "", ""},
        {"/api/mdevice/playMode", "set", "musicDevices", "did=id;playMode>playMode"},
        {"/api/mdevice/updateDevice", "upd", "musicDevices", "id"},
        {"/api/playList/getMyPL", "list", "playlists", ""},
        {"/api/playList/addPL", "add", "playlists", "id;type:=2"},
        {"/api/playList/updatePL", "upd", "playlists", "id"},
        {"/api/playList/deletePL", "del", "playlists", "id"},
        {"/api/playList/getOne", "list", "songs", "pid,name~name"},
        {"/api/playList/plCount", "plCount", "libraries", ""},
        {"/api/playList/transfer", "set", "songs", "mid=id;pid>pid"},
        {"/api/playList/collect", "collect", "songs", ""},
        {"/api/playList/delete", "del", "songs", "mid=id"},
        {"/api/plan/getPlanList", "list", "plans", "name~name,!createTime"},
        {"/api/plan/addPlan", "add", "plans", "id;createTime:=@now"},
        {"/api/plan/updatePlan", "upd", "plans", "id"},
        {"/api/plan/deletePlan", "del", "plans", "id"},
        {"/api/plan/publish", "add", "planPublishes", "id;planId>planId;deviceIds>deviceIds"},
        {"/api/planInfo/getPlanInfoList", "list", "planInfos", "pid,type,name~name"},
        {"/api/planInfo/addPlanInfo", "add", "planInfos", "id;createTime:=@now"},
        {"/api/planInfo/updatePlanInfo", "upd", "planInfos", "id"},
        {"/api/planInfo/deletePlanInfo", "del", "planInfos", "id"},
        {"/api/planInfo/getPlanInfoMusicList", "planMusic", "songs", ""},
        // Dahua camera cloud gateway
        {"/gateway/auth/oauth/token", "bareVal", "dahuaToken", ""},
        {"/gateway/device/api/lechangeToken", "gw", "", "lechangeToken"},
        {"/gateway/membership/api/common/getLechangeConfig", "gw", "", "lechangeConfig"},
        {"/gateway/device/api/page/deviceList", "gwPage", "cameras", "videoType:=DH"},
        {"/gateway/device/api/getVideoLocalRecords", "gwPage", "records", "deviceId,channelId,beginTime>beginTime,endTime<endTime,local:=1"},
        {"/gateway/device/api/getCloudVideoRecords", "gwPage", "records", "deviceId,channelId,beginTime>beginTime,endTime<endTime,local:=0"},
    };

    private CloudServer() {
    }

    /** Starts the server (again, with fresh seed state) on a free loopback port and returns its base URL. */
    public static String start() {
        stop();
        synchronized (CloudServer.class) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                base = "http://127.0.0.1:" + server.getAddress().getPort();
                load();
                server.createContext("/", CloudServer::handle);
                // requests are answered off the dispatcher thread, so stop() never waits on one in hand
                server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "cloud-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                server.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("garlario.cloud", base);
            return base;
        }
    }

    /** Stops outside the lock: stop waits for a request in hand, and handling one takes the lock. */
    public static void stop() {
        HttpServer running;
        synchronized (CloudServer.class) {
            running = server;
            server = null;
        }
        if (running != null) {
            // the app's calls in flight are answered first (at most 3 s), so none of them fails later against a stopped server
            okhttp3.Dispatcher calls = com.lzy.okgo.OkGo.getOkHttpClient().dispatcher();
            for (long end = System.currentTimeMillis() + 3000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    break;
                }
            }
            running.stop(0);
            System.clearProperty("garlario.cloud");
        }
    }

    /** The live objects of one collection (for tests: e.g. set a device paid or the account admin). */
    public static synchronized List<JsonObject> store(String collection) {
        return colls.computeIfAbsent(collection, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    private static void load() throws IOException {
        String path = System.getProperty("garlario.cloud.seed", "stubs/cloud/seed.json");
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)).getAsJsonObject();
        values = times(seed.get("values")).getAsJsonObject();
        templates = seed.getAsJsonObject("templates");
        colls.clear();
        files.clear();
        chunks.clear();
        user = null;
        nextId = 9000;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("collections").entrySet()) {
            List<JsonObject> l = new java.util.concurrent.CopyOnWriteArrayList<>();
            for (JsonElement it : e.getValue().getAsJsonArray()) l.add(times(it).getAsJsonObject());
            colls.put(e.getKey(), l);
        }
        routes.clear();
        for (String[] r : ROUTES) routes.put(r[0], r);
    }

    /** Seed strings "@now", "@now-3h", "@now+2d" become epoch milliseconds, so readings stay recent; "@base/x" (also inside a string) a URL here. */
    private static JsonElement times(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(times(f.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, times(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("@base")) {
            return new JsonPrimitive(e.getAsString().replace("@base", base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@now")) {
            String s = e.getAsString().substring(4);
            long t = System.currentTimeMillis();
            if (!s.isEmpty()) {
                long n = Long.parseLong(s.substring(0, s.length() - 1));
                char u = s.charAt(s.length() - 1);
                t += n * (u == 'd' ? 86400000L : u == 'h' ? 3600000L : 60000L);
            }
            return new JsonPrimitive(t);
        }
        return e;
    }

    // ---- HTTP ----

    private static final class Req {
        final JsonObject p = new JsonObject();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> names = new HashMap<>();
    }

    private static void handle(HttpExchange ex) {
        try {
            String uri = ex.getRequestURI().toString();
            String path = URLDecoder.decode(uri.split("\\?")[0], "UTF-8").replaceAll("/{2,}", "/");
            Req r = parse(ex);
            byte[] out;
            String type = "application/json; charset=utf-8";
            int code = 200;
            synchronized (CloudServer.class) {
                String[] route = routes.get(path);
                if (path.startsWith("/img/") || path.startsWith("/uploadFile/")) {
                    byte[] f = files.get(path.startsWith("/img/") ? path.substring(4) : path);
                    out = f != null ? f : path.endsWith(".apk") ? new byte[0] : PNG;
                    type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : f != null ? "application/octet-stream" : "image/png";
                    if (f == null && path.endsWith(".apk") && !path.equals("/uploadFile/app/" + s(values.get("version")) + ".apk")) {
                        code = 404;
                        out = fail("no such file: " + path).toString().getBytes(StandardCharsets.UTF_8);
                    }
                } else if (path.endsWith(".html") || path.startsWith("/nb")) {
                    out = page(path, r).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else if (route == null) {
                    code = 404;
                    out = fail("no such path: " + path).toString().getBytes(StandardCharsets.UTF_8);
                } else {
                    out = dispatch(route, r).toString().getBytes(StandardCharsets.UTF_8);
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                byte[] out = fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, out.length);
                ex.getResponseBody().write(out);
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String uri = ex.getRequestURI().toString();
        form(uri.contains("?") ? uri.substring(uri.indexOf('?') + 1) : null, r.p);
        byte[] body = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (ct.startsWith("multipart/")) {
            multipart(body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) r.p.add(e.getKey(), e.getValue());
        } else if (!text.isEmpty()) {
            form(text, r.p);
        }
        return r;
    }

    private static void form(String q, JsonObject into) throws IOException {
        if (q == null) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            into.addProperty(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;
            int next = indexOf(body, sep, start);
            if (next < 0 || start >= body.length) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (file != null) {
                r.files.put(name, value);
                r.names.put(name, file);
            } else if (name != null) {
                r.p.addProperty(name, new String(value, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    // ---- answers ----

    private static JsonObject env(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("returnSuccess", true);
        o.addProperty("returnErrCode", "0");
        o.addProperty("returnErrMsg", "success");
        o.addProperty("token", user == null ? "" : s(user.get("token")));
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = env(null);
        o.addProperty("returnSuccess", false);
        o.addProperty("returnErrCode", "1");
        o.addProperty("returnErrMsg", msg);
        return o;
    }

    private static JsonObject dispatch(String[] route, Req r) {
        String op = route[1], coll = route[2], arg = route[3];
        String[] parts = arg.split(";");
        switch (op) {
            case "ok":
                return env(null);
            case "val":
                return env(value(coll));
            case "bareVal":
                return values.getAsJsonObject(coll);
            case "list":
                return env(page(select(coll, arg, r), r));
            case "one": {
                List<JsonObject> l = find(coll, parts[0], r);
                return l.isEmpty() ? fail("not found") : env(view(coll, l.get(0)));
            }
            case "bare": {
                List<JsonObject> l = find(coll, parts[0], r);
                return l.isEmpty() ? fail("not found") : view(coll, l.get(0));
            }
            case "add":
                add(coll, parts, r);
                return env(null);
            case "upd":
            case "set": {
                List<JsonObject> l = find(coll, parts[0], r);
                if (l.isEmpty()) return fail("not found");
                for (JsonObject it : l) apply(coll, it, parts, r, op.equals("upd"));
                return env(null);
            }
            case "del": {
                for (String c : coll.split("\\|")) store(c).removeAll(find(c, parts[0], r));
                return env(null);
            }
            case "inc": {
                for (JsonObject it : find(coll, parts[0], r)) it.addProperty(parts[1], num(it.get(parts[1])) + 1);
                return env(null);
            }
            case "put":
                for (String k : r.p.keySet()) if (values.getAsJsonObject(coll).has(k)) values.getAsJsonObject(coll).add(k, coerce(values.getAsJsonObject(coll).get(k), r.p.get(k)));
                return env(null);
            default:
                return special(op, coll, arg, r);
        }
    }

    private static JsonObject special(String op, String coll, String arg, Req r) {
        long now = System.currentTimeMillis();
        switch (op) {
            case "login": {
                for (JsonObject u : store(coll)) {
                    if (s(u.get("userName")).equals(q(r, "userName")) && s(u.get("password")).equalsIgnoreCase(q(r, "password"))) {
                        user = u;
                        u.addProperty("token", "token-" + s(u.get("id")) + "-" + now);
                        u.addProperty("lastLoginTime", now);
                        u.addProperty("loginCount", num(u.get("loginCount")) + 1);
                        JsonObject v = view(coll, u);
                        v.addProperty("password", "");
                        return env(v);
                    }
                }
                return fail("用户名或密码错误");
            }
            case "logout":
                user = null;
                return env(null);
            case "password": {
                List<JsonObject> l = find(coll, "id", r);
                if (l.isEmpty() || !s(l.get(0).get("password")).equalsIgnoreCase(q(r, "oldPassword"))) return fail("原密码错误");
                l.get(0).addProperty("password", q(r, "newPassword"));
                return env(null);
            }
            case "version": {
                JsonObject o = env(null);
                o.addProperty("returnErrCode", s(values.get("version")));
                return o;
            }
            case "stores": {
                List<JsonObject> l = select(coll, arg, r);
                l.removeIf(st -> !orgStores().contains(s(st.get("id"))));
                JsonArray a = page(l, r);
                for (JsonElement e : a) {
                    JsonObject st = e.getAsJsonObject();
                    String id = s(st.get("id"));
                    st.addProperty("lightNum", count("devices", "storeId", id));
                    st.addProperty("ledNum", count("terminals", "storeId", id));
                    st.addProperty("musicNum", count("musicDevices", "storeId", id));
                    st.addProperty("videoNum", channels(id, false));
                }
                return env(a);
            }
            case "storeDevices": {
                JsonObject o = new JsonObject();
                int[] led = online("terminals", "isOnLine"), light = online("devices", "deviceStatus"), music = online("musicDevices", "isOnLine");
                o.addProperty("ledNum", led[0] + led[1]);
                o.addProperty("ledOnLine", led[0]);
                o.addProperty("ledOffLine", led[1]);
                o.addProperty("lightNum", light[0] + light[1]);
                o.addProperty("lightOnLine", light[0]);
                o.addProperty("lightOffLine", light[1]);
                o.addProperty("musicNum", music[0] + music[1]);
                o.addProperty("musicOnLine", music[0]);
                o.addProperty("musicOffLine", music[1]);
                o.addProperty("storeNum", orgStores().size());
                int all = channels(null, false), on = channels(null, true);
                o.addProperty("videoNum", all);
                o.addProperty("videoOnLine", on);
                o.addProperty("videoOffLine", all - on);
                return o;
            }
            case "tree": {
                JsonArray a = new JsonArray();
                for (JsonObject st : store("stores")) {
                    if (!q(r, "storeId").isEmpty() && !q(r, "storeId").equals(s(st.get("id")))) continue;
                    JsonObject root = new JsonObject();
                    root.add("name", st.get("name"));
                    root.add("storeId", st.get("id"));
                    root.add("roomId", st.get("roomId"));
                    root.addProperty("roomType", 0);
                    root.addProperty("pid", "0");
                    a.add(node(root, st, q(r, "wfq").equals("1")));
                }
                return env(a);
            }
            case "members": {
                List<JsonObject> g = find(coll, "groupId=id|groupPackageId", r);
                List<String> ids = g.isEmpty() ? new ArrayList<>() : vals(g.get(0).get("deviceSaasIds"));
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject d : store("devices")) {
                    if (ids.contains(s(d.get("deviceSaasId"))) || ids.contains(s(d.get("deviceId")))) {
                        JsonObject v = view("devices", d);
                        v.addProperty("groupId", s(g.get(0).get("id")));
                        l.add(v);
                    }
                }
                return env(page(l, r));
            }
            case "pack": { // a group's new name; each device in deviceSaasIds joins it, or leaves it when it is a member
                List<JsonObject> l = find(coll, arg, r);
                if (l.isEmpty()) return fail("not found");
                for (JsonObject g : l) {
                    if (r.p.has("name")) g.add("name", r.p.get("name"));
                    JsonArray members = g.has("deviceSaasIds") && g.get("deviceSaasIds").isJsonArray() ? g.getAsJsonArray("deviceSaasIds") : new JsonArray();
                    JsonElement sent = r.p.get("deviceSaasIds");
                    for (JsonElement id : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                        if (!members.remove(id)) members.add(id);
                    }
                    g.add("deviceSaasIds", members);
                }
                return env(null);
            }
            case "dps": {
                List<JsonObject> l = find(coll, arg + "=deviceId|deviceSaasId", r);
                if (l.isEmpty()) return fail("设备不存在");
                String code = q(r, "dpCode");
                for (JsonObject d : l) {
                    String field = DPS.getOrDefault(code, code.equals(s(d.get("switchDpCode"))) ? "switchStatus" : code);
                    JsonElement v = r.p.get("dpValue");
                    JsonObject air = tmpl(coll).getAsJsonObject("deviceData");
                    if (air.has(code)) { // a fresh-air unit's points (a115 its switch) stand in its deviceData, where its screen reads them
                        if (!d.has("deviceData") || !d.get("deviceData").isJsonObject()) d.add("deviceData", air.deepCopy());
                        d.getAsJsonObject("deviceData").add(code, coerce(air.get(code), v));
                        if (code.equals("a115")) d.addProperty("switchStatus", on(v));
                    } else {
                        d.add(field, stored(field, v));
                    }
                }
                return env(null);
            }
            case "groupDevices": { // a device in no group has no groupId, a member its group's id
                JsonArray a = page(select(coll, arg, r), r);
                for (JsonElement e : a) {
                    JsonObject d = e.getAsJsonObject();
                    d.add("groupId", JsonNull.INSTANCE);
                    for (JsonObject g : store("groups")) {
                        List<String> ids = vals(g.get("deviceSaasIds"));
                        if (ids.contains(s(d.get("deviceSaasId"))) || ids.contains(s(d.get("deviceId")))) d.add("groupId", g.get("id"));
                    }
                }
                return env(a);
            }
            case "switchDps": { // the points of the products in pid, or of the device deviceSaasId (its own or its product's)
                List<String> want = vals(r.p.get("pid"));
                for (JsonObject d : find("devices", "deviceSaasId", r)) {
                    want.add(s(d.get("deviceSaasId")));
                    want.add(s(d.get("pid")));
                }
                want.remove("");
                List<JsonObject> l = select(coll, "", r);
                if (!want.isEmpty() || !q(r, "deviceSaasId").isEmpty()) l.removeIf(p -> !want.contains(s(p.get("pid"))));
                return env(page(l, r));
            }
            case "scene": {
                // the scene screens send "tasks" ({entityId, entitySId, entityName, executorType, act: [{code, value}]}) and read "actions"
                JsonArray actions = new JsonArray();
                JsonElement tasks = r.p.get("tasks");
                for (JsonElement t : tasks != null && tasks.isJsonArray() ? tasks.getAsJsonArray() : new JsonArray()) {
                    JsonObject in = t.getAsJsonObject(), a = tmpl("actions").deepCopy(), prop = new JsonObject();
                    for (Map.Entry<String, JsonElement> e : in.entrySet()) if (a.has(e.getKey())) a.add(e.getKey(), coerce(a.get(e.getKey()), e.getValue()));
                    JsonArray act = in.has("act") && in.get("act").isJsonArray() ? in.getAsJsonArray("act") : new JsonArray();
                    StringBuilder shown = new StringBuilder();
                    for (JsonElement x : act) {
                        prop.add(s(x.getAsJsonObject().get("code")), x.getAsJsonObject().get("value"));
                        shown.append(shown.length() == 0 ? "" : ", ").append(s(x.getAsJsonObject().get("code"))).append(": ").append(s(x.getAsJsonObject().get("value")));
                    }
                    for (JsonObject d : store("devices")) {
                        if (s(a.get("entityName")).isEmpty() && (s(d.get("deviceId")).equals(s(a.get("entityId"))) || s(d.get("deviceSaasId")).equals(s(a.get("entitySId"))))) a.add("entityName", d.get("deviceName"));
                    }
                    for (JsonObject g : store("groups")) {
                        if (s(a.get("entityName")).isEmpty() && (s(g.get("id")).equals(s(a.get("entityId"))) || s(g.get("groupPackageId")).equals(s(a.get("entityId"))))) a.add("entityName", g.get("name"));
                    }
                    a.add("executorProperty", prop);
                    a.addProperty("act", act.toString());
                    a.add("tasks", act);
                    a.addProperty("actionDisplay", shown.toString());
                    actions.add(a);
                }
                r.p.add("actions", actions);
                return dispatch(new String[] {"", arg, coll, arg.equals("add") ? "id|ruleId;sceneType:=1" : "id|ruleId=id|ruleId"}, r);
            }
            case "trigger": {
                // runs one-key tasks and scenes (by ruleId) or a store mode (its lighting tasks): their actions set the devices
                List<String> rules = new ArrayList<>();
                if (coll.isEmpty()) rules.addAll(vals(r.p.get(arg)));
                for (JsonObject ex : coll.isEmpty() ? new ArrayList<JsonObject>() : find(coll, arg, r)) {
                    for (JsonElement t : ex.getAsJsonArray("lighting")) rules.add(s(t.getAsJsonObject().get("ruleId")));
                }
                for (String c : new String[] {"schedules", "scenes"}) {
                    for (JsonObject sc : store(c)) {
                        if (!rules.contains(s(sc.get("ruleId"))) && !rules.contains(s(sc.get("id")))) continue;
                        for (JsonElement a : view(c, sc).getAsJsonArray("actions")) run(a.getAsJsonObject());
                        instruct(view(c, sc));
                    }
                }
                return env(null);
            }
            case "bright": {
                boolean lights = q(r, "type").equals("3");
                for (JsonObject d : store(lights ? "devices" : "terminals")) {
                    if (s(d.get("storeId")).equals(q(r, "storeId"))) d.add(lights ? "bright_value" : "brightness", lights ? stored("bright_value", r.p.get("value")) : coerce(new JsonPrimitive(0), r.p.get("value")));
                }
                return env(null);
            }
            case "haveGateway": {
                JsonObject o = new JsonObject();
                int main = 0;
                for (JsonObject d : store(coll)) if (s(d.get("storeId")).equals(q(r, "storeId")) && num(d.get("main")) == 1) main = 1;
                o.addProperty("main", main);
                return env(o);
            }
            case "backup": { // a backup keeps the devices the store's gateways hold now
                JsonObject b = add(coll, arg.split(";"), r);
                JsonArray held = new JsonArray();
                for (JsonObject d : store("devices")) if (s(d.get("storeId")).equals(q(r, "storeId")) && !s(d.get("getawaySn")).isEmpty()) held.add(d.deepCopy());
                b.add("devices", held);
                return env(null);
            }
            case "recovery": {
                // aim 13/23: gateway `device` replaced (new hardware under its SN), restoring backup `deviceSubs` (0: none);
                // aim 11: backup `backup` restored on it. A backup gives back the devices the store's gateways held then.
                List<JsonObject> gw = find(coll, "device=deviceSaasId", r);
                if (gw.isEmpty()) return fail("网关不存在");
                long aim = num(r.p.get("aim"));
                if (aim == 13 || aim == 23) for (JsonObject g : gw) {
                    g.addProperty("installTime", now);
                    g.addProperty("deviceStatus", "normal");
                }
                String id = q(r, aim == 11 ? "backup" : "deviceSubs");
                for (JsonObject b : store("backups")) {
                    if (!s(b.get("id")).equals(id) || !b.has("devices")) continue;
                    store(coll).removeIf(d -> s(d.get("storeId")).equals(s(b.get("envKey"))) && !s(d.get("getawaySn")).isEmpty());
                    for (JsonElement d : b.getAsJsonArray("devices")) store(coll).add(d.getAsJsonObject().deepCopy());
                }
                return env(null);
            }
            case "progress": {
                JsonObject o = env(null);
                o.addProperty("progress", 1.0);
                return o;
            }
            case "rename": {
                List<JsonObject> l = find(coll, "id", r);
                if (l.isEmpty()) return fail("not found");
                l.get(0).addProperty("name", q(r, "name"));
                return view(coll, l.get(0));
            }
            case "energy":
                return env(energy(r, arg.equals("brand") ? null : q(r, "storeId")));
            case "biEnergy": {
                JsonObject o = env(null);
                Calendar c = Calendar.getInstance();
                double kw = 0, today = 0;
                for (String id : storeIds(q(r, "groupIds"), "id")) {
                    kw += hourly("energyHourly", id)[c.get(Calendar.HOUR_OF_DAY)];
                    today += sum("energyHourly", id, midnight(now), now);
                }
                o.addProperty("power", kw);
                o.addProperty("carbon", Math.round(today * 0.785 * 100) / 100.0);
                return o;
            }
            case "flow":
                return env(flow(r));
            case "biFlow": {
                JsonObject o = env(null);
                JsonObject f = new JsonObject();
                double enter = 0, pass = 0;
                for (String id : storeIds(q(r, "groupIds"), "hkGroupId")) {
                    enter += sum("visitorsHourly", id, midnight(now), now);
                    pass += sum("visitorsHourly", id, midnight(now), now) * passFactor(id);
                }
                f.addProperty("allNum", (int) enter);
                f.addProperty("jdl", pass == 0 ? 0 : Math.round(enter * 10000 / pass) / 10000.0);
                JsonArray a = new JsonArray();
                a.add(f);
                o.add("flowAllInfo", a);
                return o;
            }
            case "heat":
                return heat(coll, r);
            case "heatImg": {
                JsonObject o = env(null);
                JsonArray a = new JsonArray();
                for (JsonObject h : store(coll)) if (s(h.get("groupId")).equals(q(r, "groupId"))) a.add(base + "/img/heat/" + s(h.get("deviceSerial")) + ".png");
                o.add("list", a);
                return o;
            }
            case "channel": {
                for (JsonObject cam : store(coll)) {
                    if (!s(cam.get("deviceSerial")).equals(q(r, "deviceSerial"))) continue;
                    for (JsonElement ch : cam.getAsJsonArray("channelRows")) {
                        if (s(ch.getAsJsonObject().get(arg)).equals(q(r, arg))) {
                            ch.getAsJsonObject().addProperty("channelName", q(r, "channelName"));
                            return env(null);
                        }
                    }
                }
                return fail("not found");
            }
            case "channelImg": {
                JsonObject ch = channel(q(r, "serialNo"), q(r, "channelNo"));
                JsonObject o = env(null);
                o.addProperty("img", ch == null ? "" : s(ch.get("img")));
                return o;
            }
            case "upload":
                return upload(coll, r);
            case "remote": {
                List<JsonObject> l = new ArrayList<>();
                for (String k : r.p.keySet()) if (k.startsWith("ids")) l.addAll(find(coll, k + "=id|nwid", r));
                if (l.isEmpty()) return fail("not found");
                if (!arg.isEmpty()) for (JsonObject t : l) t.add(arg, coerce(new JsonPrimitive(0), r.p.get("value")));
                return env(null);
            }
            case "picture": {
                List<JsonObject> l = find(coll, "terminalId=id|nwid", r);
                if (l.isEmpty()) return fail("not found");
                JsonObject t = l.get(0), o = new JsonObject();
                o.addProperty("createTime", now);
                o.add("id", t.get("id"));
                o.add("terminalId", t.get("id"));
                o.add("macAddress", t.get("macAddress"));
                o.add("name", t.get("name"));
                o.addProperty("path", "/screen/" + s(t.get("id")) + ".png");
                return env(o);
            }
            case "screen": {
                JsonObject o = env(null);
                o.addProperty("returnErrMsg", base + "/img/screen/" + q(r, "playerId") + ".png");
                return o;
            }
            case "terminalType": {
                int[] n = online(coll, "isOnLine");
                JsonObject o = new JsonObject();
                o.addProperty("sum", n[0] + n[1]);
                o.addProperty("onLineNum", n[0]);
                o.addProperty("offLineNum", n[1]);
                return env(o);
            }
            case "dpiNum": {
                Map<String, Integer> m = new TreeMap<>();
                for (JsonObject t : store(coll)) m.merge(s(t.get("dpi")), 1, Integer::sum);
                JsonArray a = new JsonArray();
                for (Map.Entry<String, Integer> e : m.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("dpi", e.getKey());
                    o.addProperty("num", e.getValue());
                    a.add(o);
                }
                return env(a);
            }
            case "deviceStatus": {
                JsonObject o = env(null);
                String id = q(r, "deviceId");
                String msg = "设备不存在";
                String type = q(r, "deviceType");
                for (String c : new String[] {type.equals("1") ? "terminals" : type.equals("3") ? "devices" : "musicDevices"}) {
                    for (JsonObject d : store(c)) {
                        if (id.equals(s(d.get("id"))) || id.equals(s(d.get("deviceId"))) || id.equals(s(d.get("deviceSaasId"))) || id.equals(s(d.get("sn")))) {
                            msg = on(d.has("isOnLine") ? d.get("isOnLine") : d.get("deviceStatus")) ? "设备在线" : "设备离线";
                        }
                    }
                }
                o.addProperty("msg", msg);
                return o;
            }
            case "checkName":
                return find(coll, "name", r).isEmpty() ? env(null) : fail("节目名称已存在");
            case "program": {
                String id = q(r, "id");
                List<JsonObject> l = id.isEmpty() || id.equals("0") ? new ArrayList<>() : find(coll, "id", r);
                JsonObject it;
                if (l.isEmpty()) {
                    it = add(coll, new String[] {"id", "createTime:=@now"}, r);
                } else {
                    it = l.get(0);
                    apply(coll, it, new String[] {"id"}, r, true);
                }
                // Kept as the list gives it back: each item with an id, its picture and video addresses as JSON text (imgUrl, initUrl and their old* copies).
                for (JsonElement page : it.has("data") && it.get("data").isJsonArray() ? it.getAsJsonArray("data") : new JsonArray()) {
                    for (JsonElement child : page.getAsJsonObject().has("children") ? page.getAsJsonObject().getAsJsonArray("children") : new JsonArray()) {
                        if (s(child.getAsJsonObject().get("id")).isEmpty()) child.getAsJsonObject().addProperty("id", ++nextId);
                        for (String f : new String[] {"imgUrl", "initUrl"}) {
                            String text = child.getAsJsonObject().get(f).toString();
                            child.getAsJsonObject().addProperty(f, text);
                            child.getAsJsonObject().addProperty("old" + Character.toUpperCase(f.charAt(0)) + f.substring(1), text);
                        }
                    }
                }
                it.addProperty("modifyTime", now);
                JsonObject o = env(null);
                o.addProperty("returnErrMsg", s(it.get("id")));
                return o;
            }
            case "publish": {
                List<JsonObject> prog = find("programs", "programId=id", r);
                JsonObject p = add(coll, new String[] {"id", "createTime:=@now", "status:=0", "type:=1"}, r);
                p.addProperty("name", prog.isEmpty() ? "" : s(prog.get(0).get("name")));
                p.addProperty("time", String.valueOf(now));
                p.add("planid", r.p.get("programId"));
                for (String tid : vals(r.p.get("terminalIds"))) {
                    for (JsonObject t : store("terminals")) {
                        if (!tid.equals(s(t.get("id"))) && !tid.equals(s(t.get("nwid")))) continue;
                        JsonObject tp = new JsonObject();
                        tp.addProperty("id", ++nextId);
                        tp.add("terminalId", t.get("id"));
                        tp.add("nwid", t.get("nwid"));
                        tp.add("macAddress", t.get("macAddress"));
                        tp.add("programId", r.p.get("programId"));
                        tp.add("name", p.get("name"));
                        tp.add("programName", p.get("name"));
                        tp.add("publishId", p.get("id"));
                        tp.addProperty("createTime", now);
                        store("tprograms").add(tp);
                        JsonObject target = new JsonObject();
                        target.add("pid", p.get("id"));
                        target.add("deviceName", t.get("name"));
                        target.add("planName", p.get("name"));
                        target.add("storeName", t.get("storeName"));
                        store("publishTargets").add(target);
                    }
                }
                JsonObject o = env(null);
                o.add("publishId", p.get("id"));
                return o;
            }
            case "music":
                return music(coll, r);
            case "boxes": { // the organisation's boxes: status 1 applies the isOnline filter, status 0 lists them all
                List<JsonObject> l = select(coll, arg, r);
                l.removeIf(it -> !orgStores().contains(s(it.get("storeId"))));
                if (s(r.p.get("status")).equals("1")) l.removeIf(it -> !s(it.get("isOnLine")).equals(s(r.p.get("isOnline"))));
                return env(page(l, r));
            }
            case "collect": {
                List<JsonObject> l = find(coll, "mid=id", r);
                if (l.isEmpty()) return fail("not found");
                JsonObject c = l.get(0).deepCopy();
                c.addProperty("id", ++nextId);
                c.add("pid", coerce(new JsonPrimitive(0), r.p.get("pid")));
                store(coll).add(c);
                return env(null);
            }
            case "plCount": {
                JsonArray a = new JsonArray();
                for (JsonObject lib : store(coll)) {
                    JsonObject v = view(coll, lib);
                    v.addProperty("count", count("songs", "pid", s(lib.get("id"))));
                    a.add(v);
                }
                return env(a);
            }
            case "planMusic": {
                JsonObject o = new JsonObject();
                JsonArray data = new JsonArray(), group = new JsonArray();
                for (JsonObject pl : store("playlists")) {
                    int n = 0;
                    for (JsonObject song : store(coll)) {
                        if (!s(song.get("pid")).equals(s(pl.get("id")))) continue;
                        JsonObject d = new JsonObject();
                        d.add("mid", song.get("id"));
                        d.add("time", song.get("time"));
                        d.add("name", song.get("name"));
                        d.add("pname", pl.get("name"));
                        d.add("pid", pl.get("id"));
                        data.add(d);
                        n++;
                    }
                    JsonObject g = new JsonObject();
                    g.add("id", pl.get("id"));
                    g.add("name", pl.get("name"));
                    g.addProperty("time", "");
                    g.addProperty("count", n);
                    group.add(g);
                }
                o.add("data", data);
                o.add("group", group);
                return o;
            }
            case "gw": {
                JsonObject o = new JsonObject();
                o.addProperty("code", "200");
                o.addProperty("success", true);
                o.add("data", values.get(arg));
                return o;
            }
            case "gwPage": {
                List<JsonObject> l = select(coll, arg, r);
                int size = (int) Math.max(1, num(r.p.get("pageSize"))), from = (int) Math.max(0, num(r.p.get("pageNum")) - 1) * size;
                JsonArray a = new JsonArray();
                for (int i = from; i < Math.min(l.size(), from + size); i++) a.add(l.get(i));
                JsonObject d = new JsonObject(), o = new JsonObject();
                d.add("pageData", a);
                d.addProperty("total", l.size());
                o.addProperty("code", "200");
                o.addProperty("success", true);
                o.add("data", d);
                return o;
            }
            default:
                return fail("no operation " + op);
        }
    }

    // ---- collections ----

    private static JsonObject tmpl(String coll) {
        JsonElement t = templates.get(coll);
        return t == null ? new JsonObject() : t.getAsJsonObject();
    }

    /** The item laid over its template: every field the app's bean declares is present. */
    private static JsonObject view(String coll, JsonObject item) {
        JsonObject o = tmpl(coll).deepCopy();
        for (Map.Entry<String, JsonElement> e : item.entrySet()) o.add(e.getKey(), e.getValue());
        if (coll.equals("groups")) o.addProperty("deviceNum", String.valueOf(vals(o.get("deviceSaasIds")).size()));
        return o;
    }

    private static List<JsonObject> select(String coll, String spec, Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject it : store(coll)) if (match(view(coll, it), spec, r)) l.add(view(coll, it));
        for (String tok : spec.split(",")) {
            if (tok.startsWith("!")) l.sort((a, b) -> Double.compare(num(b.get(tok.substring(1))), num(a.get(tok.substring(1)))));
        }
        return l;
    }

    private static boolean match(JsonObject it, String spec, Req r) {
        for (String tok : spec.split(",")) {
            if (tok.isEmpty() || tok.startsWith("!")) continue;
            int c = tok.indexOf(":=");
            if (c > 0) {
                if (!s(it.get(tok.substring(0, c))).equals(tok.substring(c + 2))) return false;
                continue;
            }
            int i = 0;
            while (i < tok.length() && "=~@<>".indexOf(tok.charAt(i)) < 0) i++;
            String k = tok.substring(0, i);
            char op = i < tok.length() ? tok.charAt(i) : '=';
            String[] fields = (i < tok.length() ? tok.substring(i + 1) : k).split("\\|");
            List<String> want = vals(r.p.get(k));
            if (want.isEmpty()) continue;
            boolean ok = false;
            for (String f : fields) {
                JsonElement v = it.get(f);
                switch (op) {
                    case '~': ok |= s(v).toLowerCase().contains(want.get(0).toLowerCase()); break;
                    case '@': ok |= on(v) == on(new JsonPrimitive(want.get(0))); break;
                    case '>': ok |= num(v) >= time(want.get(0)); break;
                    case '<': ok |= num(v) < time(want.get(0)); break;
                    // the screens ask for the devices in no area as room "3" (own gateways) or "wfq3" (vendor SDK)
                    default: ok |= want.contains(s(v)) || v != null && v.isJsonArray() && vals(v).stream().anyMatch(want::contains)
                        || k.equals("roomId") && s(v).isEmpty() && (want.contains("3") || want.contains("wfq3"));
                }
            }
            if (!ok) return false;
        }
        return true;
    }

    private static JsonArray page(List<JsonObject> l, Req r) {
        long size = num(r.p.get("pageSize")), from = num(r.p.get("curPage")) * size;
        JsonArray a = new JsonArray();
        for (int i = 0; i < l.size(); i++) if (size <= 0 || i >= from && i < from + size) a.add(l.get(i));
        return a;
    }

    /** Items whose field (any of "f|g") equals a value of the first non-empty request key (any of "a|b"). */
    private static List<JsonObject> find(String coll, String key, Req r) {
        String[] kf = key.split("=");
        List<String> want = new ArrayList<>();
        for (String k : kf[0].split("\\|")) if (want.isEmpty()) want = vals(r.p.get(k));
        List<JsonObject> l = new ArrayList<>();
        if (want.isEmpty()) return l;
        for (JsonObject it : store(coll)) {
            for (String f : (kf.length > 1 ? kf[1] : kf[0]).split("\\|")) {
                if (it.has(f) && want.contains(s(it.get(f)))) {
                    l.add(it);
                    break;
                }
            }
        }
        return l;
    }

    private static JsonObject add(String coll, String[] parts, Req r) {
        JsonObject it = new JsonObject();
        apply(coll, it, parts, r, true);
        long id = ++nextId;
        for (String f : parts[0].split("\\|")) {
            if (s(it.get(f)).isEmpty() || s(it.get(f)).equals("0")) {
                JsonElement t = tmpl(coll).get(f);
                it.add(f, t != null && t.isJsonPrimitive() && t.getAsJsonPrimitive().isNumber() ? new JsonPrimitive(id) : new JsonPrimitive(String.valueOf(id)));
            }
        }
        store(coll).add(it);
        return it;
    }

    /** Copies the request into the item: all template fields (all = true) or only the extras "a>f" and "f:=c". */
    private static void apply(String coll, JsonObject it, String[] parts, Req r, boolean all) {
        JsonObject t = tmpl(coll);
        List<String> keys = new ArrayList<>();
        for (String k : parts[0].split("=")[0].split("\\|")) keys.add(k);
        if (all) {
            for (Map.Entry<String, JsonElement> e : r.p.entrySet()) {
                if ((t.has(e.getKey()) || it.has(e.getKey())) && !keys.contains(e.getKey())) it.add(e.getKey(), coerce(t.get(e.getKey()), e.getValue()));
            }
        }
        for (int i = 1; i < parts.length; i++) {
            String x = parts[i];
            int c = x.indexOf(":=");
            if (c > 0) {
                String v = x.substring(c + 2);
                it.add(x.substring(0, c), v.equals("@now") ? new JsonPrimitive(System.currentTimeMillis()) : coerce(t.get(x.substring(0, c)), new JsonPrimitive(v)));
            } else if (r.p.has(x.substring(0, x.indexOf('>')))) {
                String f = x.substring(x.indexOf('>') + 1);
                it.add(f, coerce(t.get(f), r.p.get(x.substring(0, x.indexOf('>')))));
            }
        }
    }

    /** The request value in the template field's type (numbers, booleans, and JSON sent as text). */
    private static JsonElement coerce(JsonElement t, JsonElement v) {
        if (v == null || v.isJsonNull() || t == null || t.isJsonNull()) return v;
        String str = s(v).trim();
        try {
            if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isNumber() && !str.isEmpty()) {
                double d = Double.parseDouble(str);
                return d == Math.rint(d) && !str.contains(".") ? new JsonPrimitive((long) d) : new JsonPrimitive(d);
            }
            if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isBoolean()) return new JsonPrimitive(on(v));
            if (t.isJsonPrimitive() && t.getAsJsonPrimitive().isString()) return new JsonPrimitive(s(v));
            if ((t.isJsonArray() || t.isJsonObject()) && v.isJsonPrimitive() && (str.startsWith("[") || str.startsWith("{"))) return JsonParser.parseString(str);
        } catch (RuntimeException e) {
            return v;
        }
        return v;
    }

    // ---- values ----

    private static String q(Req r, String k) {
        return s(r.p.get(k));
    }

    private static String s(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber() && p.getAsDouble() == Math.rint(p.getAsDouble())) return String.valueOf(p.getAsLong());
            return p.getAsString();
        }
        return e.toString();
    }

    /** A request value as a list: JSON arrays (also sent as text) and comma lists give their elements. */
    private static List<String> vals(JsonElement e) {
        List<String> l = new ArrayList<>();
        if (e == null || e.isJsonNull()) return l;
        if (e.isJsonPrimitive() && s(e).trim().startsWith("[")) {
            try {
                e = JsonParser.parseString(s(e));
            } catch (RuntimeException ignored) {
                // plain text
            }
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (!s(x).isEmpty()) l.add(s(x));
        } else {
            for (String x : s(e).split(",")) if (!x.trim().isEmpty()) l.add(x.trim());
        }
        return l;
    }

    private static long num(JsonElement e) {
        try {
            return (long) Double.parseDouble(s(e));
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    private static boolean on(JsonElement e) {
        String v = s(e).toLowerCase();
        return v.equals("true") || v.equals("1") || v.equals("normal") || v.equals("online");
    }

    /** Epoch milliseconds from a number, or from "yyyy-MM-dd[ HH:mm:ss]". */
    private static long time(String v) {
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat(v.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(v.replace('.', '-')).getTime();
            } catch (Exception ex) {
                return 0;
            }
        }
    }

    private static int count(String coll, String field, String value) {
        int n = 0;
        for (JsonObject it : store(coll)) if (s(it.get(field)).equals(value)) n++;
        return n;
    }

    /** A value as the signed-in account's organisation has it ("<name>.<organizationId>"), else as the seed gives it. */
    private static JsonElement value(String name) {
        JsonElement v = user == null ? null : values.get(name + "." + s(user.get("organizationId")));
        return v != null ? v : values.get(name);
    }

    /** The ids of the stores of that organisation: those whose orgids name one of its departments. */
    private static List<String> orgStores() {
        List<String> depts = new ArrayList<>(), l = new ArrayList<>();
        List<JsonObject> todo = new ArrayList<>(List.of(value("organization").getAsJsonObject()));
        while (!todo.isEmpty()) {
            JsonObject o = todo.remove(0);
            depts.add(s(o.get("departmentId")));
            if (o.has("children")) for (JsonElement c : o.getAsJsonArray("children")) todo.add(c.getAsJsonObject());
        }
        for (JsonObject st : store("stores")) if (vals(st.get("orgids")).stream().anyMatch(depts::contains)) l.add(s(st.get("id")));
        return l;
    }

    private static int[] online(String coll, String field) {
        int[] n = new int[2];
        for (JsonObject it : store(coll)) if (orgStores().contains(s(it.get("storeId")))) n[on(it.get(field)) ? 0 : 1]++;
        return n;
    }

    private static int channels(String storeId, boolean onlineOnly) {
        int n = 0;
        for (JsonObject cam : store("cameras")) {
            if (storeId != null ? !s(cam.get("storeId")).equals(storeId) : !orgStores().contains(s(cam.get("storeId")))) continue;
            for (JsonElement ch : cam.getAsJsonArray("channelRows")) if (!onlineOnly || on(ch.getAsJsonObject().get("channelStatus"))) n++;
        }
        return n;
    }

    private static JsonObject channel(String serial, String no) {
        for (JsonObject cam : store("cameras")) {
            for (JsonElement ch : cam.getAsJsonArray("channelRows")) {
                JsonObject c = ch.getAsJsonObject();
                if (s(c.get("deviceSerial")).equals(serial) && s(c.get("channelNo")).equals(no)) return c;
            }
        }
        return null;
    }

    /** An area with its sub-areas; the store's node of devices in no area ("wfq": 1) only for wfq=1, counting the store's devices with no room. */
    private static JsonObject node(JsonObject n, JsonObject st, boolean wfq) {
        JsonObject v = view("areas", n);
        v.addProperty("homeId", num(st.get("homeId")));
        v.addProperty("areaId", num(n.get("roomId")));
        int none = 0;
        for (JsonObject d : store("devices")) if (s(d.get("storeId")).equals(s(st.get("id"))) && s(d.get("roomId")).isEmpty()) none++;
        v.addProperty("roomDeviceCount", num(n.get("wfq")) == 1 ? none : count("devices", "roomId", s(n.get("roomId"))));
        JsonArray rooms = new JsonArray();
        for (JsonObject a : store("areas")) if (s(a.get("pid")).equals(s(n.get("roomId"))) && (wfq || num(a.get("wfq")) != 1)) rooms.add(node(a, st, wfq));
        v.add("rooms", rooms);
        v.addProperty("roomNum", rooms.size());
        return v;
    }

    /**
     * One action of a task or scene on its device, or on each device of its group: executorProperty, tasks or act
     * ([{code, value}], also as text) codes set fields; a "ruleTrigger" action runs the scene or task entityId.
     */
    private static void run(JsonObject action) {
        if (s(action.get("actionExecutor")).equals("ruleTrigger")) {
            for (String c : new String[] {"scenes", "schedules"}) {
                for (JsonObject sc : store(c)) {
                    if (!s(action.get("entityId")).isEmpty() && (s(sc.get("id")).equals(s(action.get("entityId"))) || s(sc.get("ruleId")).equals(s(action.get("entityId"))))) {
                        for (JsonElement a : view(c, sc).getAsJsonArray("actions")) if (!s(a.getAsJsonObject().get("actionExecutor")).equals("ruleTrigger")) run(a.getAsJsonObject());
                    }
                }
            }
            return;
        }
        JsonObject props = new JsonObject();
        JsonElement ep = action.get("executorProperty");
        if (ep != null && ep.isJsonObject()) props = ep.getAsJsonObject().deepCopy();
        for (String k : new String[] {"tasks", "act"}) {
            JsonElement tasks = coerce(new JsonArray(), action.get(k));
            for (JsonElement t : tasks != null && tasks.isJsonArray() ? tasks.getAsJsonArray() : new JsonArray()) props.add(s(t.getAsJsonObject().get("code")), t.getAsJsonObject().get("value"));
        }
        List<String> ids = new ArrayList<>(List.of(s(action.get("entityId")), s(action.get("entitySId"))));
        for (JsonObject g : store("groups")) if (ids.contains(s(g.get("groupPackageId"))) || ids.contains(s(g.get("id")))) ids.addAll(vals(g.get("deviceSaasIds")));
        ids.remove("");
        for (JsonObject d : store("devices")) {
            if (!ids.contains(s(d.get("deviceId"))) && !ids.contains(s(d.get("deviceSaasId")))) continue;
            for (Map.Entry<String, JsonElement> e : props.entrySet()) {
                String field = DPS.getOrDefault(e.getKey(), e.getKey());
                if (tmpl("devices").has(field)) d.add(field, stored(field, e.getValue()));
            }
        }
    }

    /**
     * A value sent for a device field as the device keeps it: a switch as a boolean; bright_value, which the screens,
     * tasks and scenes send as ten times the percentage, as that whole number (an instruction's op 5 level is the
     * percentage, kept as ten times it).
     */
    private static JsonElement stored(String field, JsonElement v) {
        if (field.equals("switchStatus")) return new JsonPrimitive(on(v));
        return field.equals("bright_value") ? new JsonPrimitive(num(v)) : coerce(tmpl("devices").get(field), v);
    }

    /** The instructions of an instruction task or scene (its executers, or the content they were saved as) on their devices. */
    private static void instruct(JsonObject rule) {
        JsonElement ex = rule.get("executers");
        if (!ex.isJsonArray() || ex.getAsJsonArray().size() == 0) ex = s(rule.get("content")).startsWith("[") ? JsonParser.parseString(s(rule.get("content"))) : new JsonArray();
        for (JsonElement e : ex.getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            List<String> ids = new ArrayList<>(List.of(s(x.get("sn"))));
            for (JsonObject g : store("groups")) if (s(g.get("id")).equals(s(x.get("subgroup")))) ids.addAll(vals(g.get("deviceSaasIds")));
            ids.remove("");
            JsonElement ins = x.get("instructs");
            for (JsonObject d : store("devices")) {
                if (!ids.contains(s(d.get("deviceSaasId")))) continue;
                for (JsonElement i : ins != null && ins.isJsonArray() ? ins.getAsJsonArray() : new JsonArray()) op(d, i.getAsJsonObject());
            }
        }
    }

    /** One instruction on a device, each op as the editors write it (ops 1, 2, 11 (loops, scene calls, delays) and 8 (a curtain's travel, which no device field holds) change none). */
    private static void op(JsonObject d, JsonObject i) {
        JsonObject p = i.has("p") && i.get("p").isJsonObject() ? i.getAsJsonObject("p") : new JsonObject();
        if (!d.has("deviceData") || !d.get("deviceData").isJsonObject()) d.add("deviceData", tmpl("devices").get("deviceData").deepCopy());
        JsonObject air = d.getAsJsonObject("deviceData");
        switch ((int) num(i.get("op"))) {
            case 4: d.addProperty("switchStatus", num(i.get("on")) == 1); break;
            case 5: d.addProperty("bright_value", num(i.get("level")) * 10); break;
            case 6: d.addProperty("temp_value", num(i.get("kelvin"))); break;
            case 7: d.addProperty("colourData", String.format("%06x", num(i.get("rgb")) & 0xffffff)); break;
            case 17: d.addProperty("switchStatus", on(i.get("v"))); break;
            case 18: d.addProperty("temperatureSetting", s(i.get("v"))); break;
            case 19: d.addProperty("workMode", s(i.get("v"))); break;
            case 20: d.addProperty("windSpeed", s(i.get("v"))); break;
            case 35: air.addProperty("a115", num(p.get("a115")) == 1); d.addProperty("switchStatus", num(p.get("a115")) == 1); break;
            case 36: air.addProperty("a116", num(p.get("a116"))); break;
            case 37: air.addProperty("a117", num(p.get("a117"))); break;
            case 39: d.addProperty("switchStatus", num(p.get("a41")) == 1); break;
            default: break;
        }
    }

    // ---- readings: seed profiles per store (24 hourly values), summed over the asked range ----

    private static double[] hourly(String profile, String storeId) {
        double[] h = new double[24];
        JsonObject p = values.getAsJsonObject(profile);
        JsonElement a = p.has(storeId) ? p.get(storeId) : null;
        for (int i = 0; a != null && i < 24; i++) h[i] = a.getAsJsonArray().get(i).getAsDouble();
        return h;
    }

    private static double sum(String profile, String storeId, long from, long to) {
        double[] h = hourly(profile, storeId);
        double total = 0;
        Calendar c = Calendar.getInstance();
        to = Math.min(to, System.currentTimeMillis());
        for (long t = from; t < to; t += 3600000L) {
            c.setTimeInMillis(t);
            total += h[c.get(Calendar.HOUR_OF_DAY)] * Math.min(1.0, (to - t) / 3600000.0);
        }
        return total;
    }

    private static long midnight(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Store ids (field "id") or camera groups (field "hkGroupId") named in a comma list; none named: all stores. */
    private static List<String> storeIds(String list, String field) {
        List<String> want = vals(new JsonPrimitive(list)), l = new ArrayList<>();
        for (JsonObject st : store("stores")) if (want.contains(s(st.get(field))) || want.contains(s(st.get("id")))) l.add(s(st.get("id")));
        if (l.isEmpty()) l.addAll(orgStores());
        return l;
    }

    private static double passFactor(String storeId) {
        JsonElement f = values.getAsJsonObject("passFactor").get(storeId);
        return f == null ? 1 : f.getAsDouble();
    }

    /** Bucket starts: hours of one day (1), days of the range (2 and others), months of a year (3). */
    private static List<long[]> buckets(int type, long start, long end) {
        List<long[]> l = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start);
        int unit = type == 3 ? Calendar.MONTH : type == 1 || end - start <= 86400000L ? Calendar.HOUR_OF_DAY : Calendar.DATE;
        if (type == 3) {
            c.add(Calendar.MONTH, 12);
            end = c.getTimeInMillis();
            c.setTimeInMillis(start);
        }
        while (c.getTimeInMillis() < end && l.size() < 400) {
            long b = c.getTimeInMillis();
            c.add(unit, 1);
            l.add(new long[] {b, Math.min(c.getTimeInMillis(), end)});
        }
        return l;
    }

    private static JsonObject energy(Req r, String storeId) {
        int type = (int) num(r.p.get("targetType"));
        long start = time(q(r, "startTime")), end = time(q(r, "endTime"));
        if (end <= start) end = start + 86400000L;
        List<String> stores = storeId == null ? storeIds("", "id") : List.of(storeId);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        JsonObject o = tmpl("energy").deepCopy();
        JsonArray data = new JsonArray();
        double total = 0, max = -1, min = Double.MAX_VALUE;
        long maxT = start, minT = start;
        int i = 0;
        for (long[] b : buckets(type, start, end)) {
            double e = 0;
            for (String id : stores) e += sum("energyHourly", id, b[0], b[1]);
            e = Math.round(e * 100) / 100.0;
            JsonObject d = new JsonObject();
            d.addProperty("energy", e);
            d.addProperty("sort", ++i);
            d.addProperty("time", b[0]);
            data.add(d);
            total += e;
            if (e > max) { max = e; maxT = b[0]; }
            if (e > 0 && e < min) { min = e; minT = b[0]; }
        }
        double prev = 0, lastYear = 0;
        for (String id : stores) {
            prev += sum("energyHourly", id, start - (end - start), start);
            lastYear += sum("energyHourly", id, start - 365L * 86400000L, end - 365L * 86400000L);
        }
        o.add("data", data);
        o.addProperty("totalEnergy", Math.round(total * 100) / 100.0);
        o.addProperty("averageEnergy", i == 0 ? 0 : Math.round(total / i * 100) / 100.0);
        o.addProperty("hb", prev == 0 ? 0 : Math.round((total - prev) / prev * 10000) / 10000.0);
        o.addProperty("hbValue", Math.round(prev * 100) / 100.0);
        o.addProperty("tb", lastYear == 0 ? 0 : Math.round((total - lastYear) / lastYear * 10000) / 10000.0);
        o.addProperty("tbValue", Math.round(lastYear * 100) / 100.0);
        o.addProperty("time", f.format(new Date(start)) + " ~ " + f.format(new Date(end)));
        o.getAsJsonObject("maxEnergy").addProperty("energy", Math.max(max, 0));
        o.getAsJsonObject("maxEnergy").addProperty("time", f.format(new Date(maxT)));
        o.getAsJsonObject("minEnergy").addProperty("energy", min == Double.MAX_VALUE ? 0 : min);
        o.getAsJsonObject("minEnergy").addProperty("time", f.format(new Date(minT)));
        return o;
    }

    private static JsonArray flow(Req r) {
        long start = time(q(r, "btime")), end = time(q(r, "etime"));
        if (end <= start) end = start + 86400000L;
        long len = end - start;
        SimpleDateFormat f = new SimpleDateFormat(len <= 86400000L ? "HH:mm" : "MM-dd");
        JsonArray a = new JsonArray();
        for (String id : storeIds(q(r, "groupIds"), "hkGroupId")) {
            JsonObject st = find("stores", "id", reqOf("id", id)).get(0);
            double pf = passFactor(id);
            JsonObject o = tmpl("flow").deepCopy();
            o.add("storeName", st.get("name"));
            int enter = (int) sum("visitorsHourly", id, start, end), hb = (int) sum("visitorsHourly", id, start - len, start);
            int tb = (int) sum("visitorsHourly", id, start - 365L * 86400000L, end - 365L * 86400000L);
            put(o, "enter", enter, hb, tb);
            put(o, "pass", (int) (enter * pf), (int) (hb * pf), (int) (tb * pf));
            put(o, "leave", enter, hb, tb);
            o.addProperty("enterRate", rate(enter, enter * pf));
            o.addProperty("enterRateHb", rate(hb, hb * pf));
            o.addProperty("enterRateTb", rate(tb, tb * pf));
            JsonArray flows = new JsonArray();
            for (long[] b : buckets(len <= 86400000L ? 1 : 2, start, end)) {
                int e = (int) sum("visitorsHourly", id, b[0], b[1]), eh = (int) sum("visitorsHourly", id, b[0] - len, b[1] - len);
                JsonObject x = new JsonObject();
                x.addProperty("time", f.format(new Date(b[0])));
                x.addProperty("enterNum", e);
                x.addProperty("enterNumHb", eh);
                x.addProperty("leaveNum", e);
                x.addProperty("leaveNumHb", eh);
                x.addProperty("passNum", (int) (e * pf));
                x.addProperty("passNumHb", (int) (eh * pf));
                x.addProperty("enterRate", Double.parseDouble(rate(e, e * pf)));
                x.addProperty("enterRateHb", Double.parseDouble(rate(eh, eh * pf)));
                flows.add(x);
            }
            o.add("flows", flows);
            a.add(o);
        }
        return a;
    }

    private static void put(JsonObject o, String k, int now, int hb, int tb) {
        o.addProperty(k + "Num", now);
        o.addProperty(k + "NumHb", hb);
        o.addProperty(k + "NumTb", tb);
        o.addProperty(k + "Hb", rate(now - hb, hb));
        o.addProperty(k + "Tb", rate(now - tb, tb));
    }

    private static String rate(double part, double whole) {
        return whole == 0 ? "0" : String.valueOf(Math.round(part / whole * 10000) / 100.0);
    }

    private static Req reqOf(String k, String v) {
        Req r = new Req();
        r.p.addProperty(k, v);
        return r;
    }

    /** Heat areas of a camera group: each area takes its share of the store's visitors; longer stays than "type" seconds remain. */
    private static JsonObject heat(String coll, Req r) {
        long start = time(q(r, "btime")), end = time(q(r, "etime"));
        if (end <= start) end = start + 86400000L;
        long minStay = num(r.p.get("type"));
        JsonObject o = env(null);
        JsonArray list = new JsonArray(), details = new JsonArray();
        for (JsonObject h : store(coll)) {
            if (!s(h.get("groupId")).equals(q(r, "groupId"))) continue;
            String storeId = storeIds(q(r, "groupId"), "hkGroupId").get(0);
            double share = h.get("share").getAsDouble();
            long stay = num(h.get("avaTime"));
            int enter = (int) (sum("visitorsHourly", storeId, start, end) * share);
            int remain = (int) (enter * Math.max(0, 1 - (double) minStay / (2 * Math.max(1, stay))));
            JsonObject a = new JsonObject();
            a.add("areaName", h.get("areaName"));
            a.addProperty("enterNum", enter);
            a.addProperty("avaTime", stay);
            a.addProperty("remainNum", remain);
            a.addProperty("remainRate", rate(remain, enter));
            list.add(a);
            JsonArray d = new JsonArray();
            for (long[] b : buckets(end - start <= 86400000L ? 1 : 2, start, end)) {
                JsonObject x = new JsonObject();
                int n = (int) (sum("visitorsHourly", storeId, b[0], b[1]) * share);
                x.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(b[0])));
                x.add("deviceSerial", h.get("deviceSerial"));
                x.add("channelName", h.get("areaName"));
                x.addProperty("num", n);
                x.addProperty("allnum", n);
                x.addProperty("ruleid", num(h.get("ruleid")));
                x.addProperty("averageQueueTime", stay);
                d.add(x);
            }
            details.add(d);
        }
        o.add("list", list);
        o.add("details", details);
        return o;
    }

    /** Chunked uploads (media library, channel pictures): the chunks are joined and stored under /img; the last one answers the new item. */
    private static JsonObject upload(String coll, Req r) {
        byte[] data = r.files.getOrDefault("file", new byte[0]);
        String name = r.names.getOrDefault("file", "upload.bin");
        if (coll.equals("cameras")) {
            String path = "/channel/" + q(r, "serialNo") + "-" + q(r, "channelNo") + ".jpg";
            files.put(path, data);
            JsonObject ch = channel(q(r, "serialNo"), q(r, "channelNo"));
            if (ch != null) ch.addProperty("img", path);
            JsonObject d = tmpl("chunk").deepCopy();
            d.addProperty("sourcePath", path);
            d.addProperty("sourceName", name);
            return env(d);
        }
        // one upload = one total size, chunk count, user and type (the identifier is not needed for that,
        // and some send the whole file each time: then the chunk is cut out of it by chunkNumber and chunkSize)
        String id = q(r, "totalSize") + "-" + q(r, "totalChunks") + "-" + q(r, "userId") + "-" + q(r, "type");
        long size = num(r.p.get("chunkSize")), n = Math.max(1, num(r.p.get("chunkNumber")));
        if (size > 0 && data.length > size) {
            data = java.util.Arrays.copyOfRange(data, (int) Math.min(data.length, (n - 1) * size), (int) Math.min(data.length, n * size));
        }
        TreeMap<Integer, byte[]> parts = chunks.computeIfAbsent(id, k -> new TreeMap<>());
        parts.put((int) n, data);
        if (parts.size() < Math.max(1, num(r.p.get("totalChunks")))) return env(null);
        JsonObject d = tmpl("chunk").deepCopy();
        d.addProperty("sourceName", q(r, "filename").isEmpty() ? name : q(r, "filename"));
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (byte[] b : parts.values()) all.write(b, 0, b.length);
        chunks.remove(id);
        String file = s(d.get("sourceName"));
        String ext = file.contains(".") ? file.substring(file.lastIndexOf('.') + 1).toLowerCase() : "";
        JsonObject it = add(coll, new String[] {"id", "createTime:=@now"}, reqOf("sourceType", q(r, "type")));
        String path = "/source/" + s(it.get("id")) + "/" + file;
        files.put(path, all.toByteArray());
        it.addProperty("sourceName", file);
        it.addProperty("sourcePath", path);
        it.addProperty("thumbnailPath", ext.matches("jpe?g|png|gif|bmp|webp") ? path : "/source/" + s(it.get("id")) + "/thumb.png");
        it.addProperty("previewPath", path);
        it.addProperty("format", ext);
        it.addProperty("sourceSize", String.valueOf(all.size()));
        it.addProperty("sizeMb", String.format(Locale.ROOT, "%.2f", all.size() / 1048576.0));
        it.addProperty("userId", num(r.p.get("userId")));
        it.addProperty("organizationInfoId", num(r.p.get("departmentId")));
        for (Map.Entry<String, JsonElement> e : view(coll, it).entrySet()) if (d.has(e.getKey())) d.add(e.getKey(), coerce(d.get(e.getKey()), e.getValue()));
        d.add("id", it.get("id"));
        d.addProperty("size", all.size());
        d.addProperty("sizeMb", all.size() / 1048576.0);
        return env(d);
    }

    /** Music box control: 0 play/pause (volume carries the flag), 1 previous, 2 next, 3 volume, 4 status, 6 play index. */
    private static JsonObject music(String coll, Req r) {
        List<JsonObject> l = find(coll, "did=id", r);
        if (l.isEmpty()) return fail("设备不存在");
        JsonObject d = l.get(0);
        List<JsonObject> songs = new ArrayList<>();
        for (JsonObject s : store("songs")) if (s(s.get("pid")).equals(s(d.get("playlistId")))) songs.add(s);
        int n = Math.max(1, songs.size()), mid = (int) num(d.get("mid")), v = (int) num(r.p.get("volume"));
        switch ((int) num(r.p.get("type"))) {
            case 0: d.addProperty("play", v); break;
            case 1: d.addProperty("mid", (mid + n - 1) % n); d.addProperty("play", 1); break;
            case 2: d.addProperty("mid", (mid + 1) % n); d.addProperty("play", 1); break;
            case 3: d.addProperty("volume", v); break;
            case 6: d.addProperty("mid", Math.min(v, n - 1)); d.addProperty("play", 1); break;
            default: break;
        }
        JsonObject o = env(null);
        mid = (int) num(d.get("mid"));
        o.addProperty("play", num(d.get("play")));
        o.addProperty("mid", mid);
        o.addProperty("volume", num(d.get("volume")));
        o.addProperty("playMode", num(d.get("playMode")));
        o.addProperty("music", songs.isEmpty() ? "" : s(songs.get(mid).get("name")));
        JsonArray musics = new JsonArray();
        int i = 0;
        for (JsonObject s : songs) {
            JsonObject m = new JsonObject();
            m.add("name", s.get("name"));
            m.add("time", s.get("time"));
            m.addProperty("url", base + "/img" + s(s.get("path")));
            m.addProperty("num", i++);
            musics.add(m);
        }
        JsonObject plan = new JsonObject();
        plan.add("musics", musics);
        o.addProperty("planJson", new Gson().toJson(plan));
        return o;
    }

    /** The privacy page and the operations report page (/nb/?bid=). */
    private static String page(String path, Req r) {
        if (path.startsWith("/nb")) {
            StringBuilder b = new StringBuilder("<html><body><h1>").append(s(values.get("report").getAsJsonObject().get("title"))).append("</h1><ul>");
            for (JsonObject st : store("stores")) {
                String id = s(st.get("id"));
                long t = System.currentTimeMillis();
                b.append("<li>").append(s(st.get("name"))).append(": ").append((int) sum("visitorsHourly", id, midnight(t), t)).append(" visitors, ")
                    .append(Math.round(sum("energyHourly", id, midnight(t), t) * 100) / 100.0).append(" kWh today</li>");
            }
            return b.append("</ul><p>bid ").append(q(r, "bid")).append("</p></body></html>").toString();
        }
        return "<html><body>" + s(values.get("privacy")) + "</body></html>";
    }

    private static final Map<String, String> DPS = new HashMap<>();

    static {
        for (String k : new String[] {"switch_led", "switch", "switch_1", "Switch", "PowerSwitch", "on"}) DPS.put(k, "switchStatus");
        DPS.put("bright_value", "bright_value");
        DPS.put("temp_value", "temp_value");
        DPS.put("colour_data", "colourData");
        for (String k : new String[] {"WorkMode", "mode", "work_mode"}) DPS.put(k, "workMode");
        for (String k : new String[] {"TemperatureSetting", "temp_set"}) DPS.put(k, "temperatureSetting");
        for (String k : new String[] {"WindSpeed", "windspeed", "fan_speed_enum"}) DPS.put(k, "windSpeed");
    }

    /** A 1x1 grey PNG for media the seed only names. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mOYMWPGfwAGXALI2hLC3gAAAABJRU5ErkJggg==");
}
