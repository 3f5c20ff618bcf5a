/*
 * Groups settings into one mutable tree: top-level ints and strings plus five nested static beans
 * named for MQTT, place, Zigbee, recovery and Wi-Fi data. Each level is a plain getter and setter
 * pair with no validation or copying, so nested objects are shared by reference with whoever sets
 * or reads them. Nested references start null, so a reader must check getMqttCloud(), getZigbee()
 * and the rest before reading their fields.
 */
package com.garlario.tools.bean;

public class ReplaceData {

    /**
     * mode, room and network are plain ints that start at 0; the class keeps no list of allowed
     * values, so any int is accepted.
     */
    private int mode;
    private MqttCloudBean mqttCloud;
    private String manu;
    private String sn;
    private PlaceBean place;
    private ZigbeeBean zigbee;
    private int room;
    private int network;
    private RecoveryBean recovery;
    private WifiBean wifi;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public MqttCloudBean getMqttCloud() {
        return mqttCloud;
    }

    public void setMqttCloud(MqttCloudBean mqttCloud) {
        this.mqttCloud = mqttCloud;
    }

    public String getManu() {
        return manu;
    }

    public void setManu(String manu) {
        this.manu = manu;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public PlaceBean getPlace() {
        return place;
    }

    public void setPlace(PlaceBean place) {
        this.place = place;
    }

    public ZigbeeBean getZigbee() {
        return zigbee;
    }

    public void setZigbee(ZigbeeBean zigbee) {
        this.zigbee = zigbee;
    }

    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public int getNetwork() {
        return network;
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public RecoveryBean getRecovery() {
        return recovery;
    }

    public void setRecovery(RecoveryBean recovery) {
        this.recovery = recovery;
    }

    public WifiBean getWifi() {
        return wifi;
    }

    public void setWifi(WifiBean wifi) {
        this.wifi = wifi;
    }

    /**
     * MqttCloudBean keeps addr and url as two separate strings with no link between them, plus
     * username and password held as ordinary String fields.
     */
    public static class MqttCloudBean {

        private String addr;
        private String url;
        private String username;
        private String password;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

    /**
     * PlaceBean keeps name, admin and id as independent strings; nothing here requires id to be
     * set or unique.
     */
    public static class PlaceBean {

        private String name;
        private String admin;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAdmin() {
            return admin;
        }

        public void setAdmin(String admin) {
            this.admin = admin;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * ZigbeeBean mixes types: channel and pan are ints, while epan, key and tc are Strings whose
     * text is kept as given without conversion. Its sn is separate from the top-level sn, and
     * nothing keeps the two equal.
     */
    public static class ZigbeeBean {

        private String epan;
        private int channel;
        private String sn;
        private int pan;
        private String key;
        private String tc;

        public String getEpan() {
            return epan;
        }

        public void setEpan(String epan) {
            this.epan = epan;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public int getPan() {
            return pan;
        }

        public void setPan(int pan) {
            this.pan = pan;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getTc() {
            return tc;
        }

        public void setTc(String tc) {
            this.tc = tc;
        }
    }

    /**
     * RecoveryBean wraps a single int aim, which reads 0 until set.
     */
    public static class RecoveryBean {

        private int aim;

        public int getAim() {
            return aim;
        }

        public void setAim(int aim) {
            this.aim = aim;
        }
    }

    /**
     * WifiBean wraps only an ssid string and holds nothing beyond that name.
     */
    public static class WifiBean {

        private String ssid;

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }
    }
}
