/*
 * Describes one target by its sn, op, devType, subgroup, room, name and devMac, with an ordered
 * list of InstructsBean steps. Each step carries delay, light, position and other values, plus an
 * optional PBean of four ints. Every field sits behind a getter and setter with no checks, so the
 * list and nested PBean are shared by reference with the caller. The checkflag boolean is stored
 * beside the data and starts false; within the class, only setCheckflag changes it.
 */
package com.garlario.tools.bean;

import java.util.List;

public class WYInstructsData {

    private String sn;
    /**
     * op exists both here and on each InstructsBean; the two are independent fields, so setting
     * one never updates the other.
     */
    private int op;
    private int devType;
    private int subgroup;
    private int room;
    /**
     * instructs starts null, and its element order is whatever the setter received; nothing here
     * sorts the list or renumbers index.
     */
    private List<InstructsBean> instructs;

    private String name;//该指令的名称

    /**
     * checkflag is set to false explicitly, which matches the default a boolean field would have
     * anyway.
     */
    private boolean checkflag = false;
    /** The device's MAC address, part of the encoded scene content. */
    private String devMac;

    public String getDevMac() {
        return devMac;
    }

    public void setDevMac(String devMac) {
        this.devMac = devMac;
    }


    public int getOp() {
        return op;
    }

    public void setOp(int op) {
        this.op = op;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public int getSubgroup() {
        return subgroup;
    }

    public void setSubgroup(int subgroup) {
        this.subgroup = subgroup;
    }

    public int getRoom() {
        return room;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public List<InstructsBean> getInstructs() {
        return instructs;
    }

    public void setInstructs(List<InstructsBean> instructs) {
        this.instructs = instructs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheckflag() {
        return checkflag;
    }

    public void setCheckflag(boolean checkflag) {
        this.checkflag = checkflag;
    }

    /**
     * InstructsBean holds one step with mostly int settings, the Strings name and v, and a nested
     * PBean p that stays null unless set; unset ints read as 0, so a 0 cannot be told apart from
     * an omitted value.
     */
    public static class InstructsBean {
        private int state;
        private int op;
        private int delay;
        private int times;
        private int scene;
        private int button;
        /**
         * tTime has two accessor pairs, gettTime/settTime and getTTime/setTTime, and both read and
         * write this same field, so either pair sees the other's change.
         */
        private int tTime;
        private int level;//灯光亮度
        private int kelvin;//灯光色温
        /**
         * rgb is a single int, so any packing of a color into it is up to the caller; no method
         * here splits it into channels.
         */
        private int rgb;
        /**
         * openedPercent is stored as given; no clamp keeps it within 0 to 100.
         */
        private int openedPercent;//开合百分比
        private String v;
        private PBean p;
        private int loop;
        private int on;
        /**
         * This name belongs to the step and is separate from the outer name field; setting one
         * leaves the other as it was.
         */
        private String name;//场景的名称
        private int power;
        /** The step's place in its device's list, renumbered before a scene is saved. */
        private int index;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getOn() {
            return on;
        }

        public void setOn(int on) {
            this.on = on;
        }

        public int gettTime() {
            return tTime;
        }

        public void settTime(int tTime) {
            this.tTime = tTime;
        }

        public int getOp() {
            return op;
        }

        public void setOp(int op) {
            this.op = op;
        }

        public int getDelay() {
            return delay;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public int getScene() {
            return scene;
        }

        public void setScene(int scene) {
            this.scene = scene;
        }

        public int getButton() {
            return button;
        }

        public void setButton(int button) {
            this.button = button;
        }

        public int getTTime() {
            return tTime;
        }

        public void setTTime(int tTime) {
            this.tTime = tTime;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getKelvin() {
            return kelvin;
        }

        public void setKelvin(int kelvin) {
            this.kelvin = kelvin;
        }

        public int getRgb() {
            return rgb;
        }

        public void setRgb(int rgb) {
            this.rgb = rgb;
        }

        public int getOpenedPercent() {
            return openedPercent;
        }

        public void setOpenedPercent(int openedPercent) {
            this.openedPercent = openedPercent;
        }


        public PBean getP() {
            return p;
        }

        public void setP(PBean p) {
            this.p = p;
        }

        public int getLoop() {
            return loop;
        }

        public void setLoop(int loop) {
            this.loop = loop;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }

        public int getPower() {
            return power;
        }

        public void setPower(int power) {
            this.power = power;
        }

        /**
         * PBean holds four ints named a41, a115, a116 and a117, each 0 until set, with no link
         * between them.
         */
        public static class PBean {
            private int a41;
            private int a115;
            private int a116;
            private int a117;

            public int getA41() {
                return a41;
            }

            public void setA41(int a41) {
                this.a41 = a41;
            }

            public int getA115() {
                return a115;
            }

            public void setA115(int a115) {
                this.a115 = a115;
            }

            public int getA116() {
                return a116;
            }

            public void setA116(int a116) {
                this.a116 = a116;
            }

            public int getA117() {
                return a117;
            }

            public void setA117(int a117) {
                this.a117 = a117;
            }
        }
    }
}
