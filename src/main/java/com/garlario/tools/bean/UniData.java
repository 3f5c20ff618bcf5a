/*
 * Serializable holder of one execution: an id, name and store id plus three step lists, lighting,
 * led and music, each a list of LedBean. Strings start empty and lists start as empty ArrayLists,
 * so reads return non-null values until a setter stores null. Setters store the caller's list
 * itself, so later changes to that list show through here.
 */
package com.garlario.tools.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A universal execution (one-tap scene) as the server keeps it: its lighting, screen and music steps.
 * LedBean is one step (a scene, schedule or device run by it).
 */
public class UniData implements Serializable {
    private int id;
    private String name = "";
    private String storeId = "";
    /**
     * All three lists hold the same LedBean type; which list a step sits in tells which step group
     * it belongs to.
     */
    private List<LedBean> lighting = new ArrayList<>();
    private List<LedBean> led = new ArrayList<>();
    private List<LedBean> music = new ArrayList<>();

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getStoreId() { return storeId; }
    public void setStoreId(String storeId) { this.storeId = storeId; }
    public List<LedBean> getLighting() { return lighting; }
    public void setLighting(List<LedBean> lighting) { this.lighting = lighting; }
    public List<LedBean> getLed() { return led; }
    public void setLed(List<LedBean> led) { this.led = led; }
    public List<LedBean> getMusic() { return music; }
    public void setMusic(List<LedBean> music) { this.music = music; }

    /**
     * Static and Serializable, so steps can be built and serialized apart from a UniData.
     */
    public static class LedBean implements Serializable {
        private int id;
        private String name = "";
        /**
         * Int link set by the caller; 0 until set.
         */
        private int executionId;
        /** 3 = a gateway execution or scene bound to a switch key; 1 a screen, 2 a music device. */
        private int type;
        /**
         * Rule id kept as a string, empty until set.
         */
        private String ruleId = "";
        /**
         * option, option1 and option2 are free strings, empty until set; nothing here gives their
         * content a format.
         */
        private String option = "";
        private String option1 = "";
        private String option2 = "";

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getExecutionId() { return executionId; }
        public void setExecutionId(int executionId) { this.executionId = executionId; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getRuleId() { return ruleId; }
        public void setRuleId(String ruleId) { this.ruleId = ruleId; }
        public String getOption() { return option; }
        public void setOption(String option) { this.option = option; }
        public String getOption1() { return option1; }
        public void setOption1(String option1) { this.option1 = option1; }
        public String getOption2() { return option2; }
        public void setOption2(String option2) { this.option2 = option2; }
    }
}
