// This file stands in for the vendor lighting SDK (com.tuya.smart.sdk.bean.ProductBean).
package com.tuya.smart.sdk.bean;

public class ProductBean {
    private String id;
    private String name;
    private String category;
    private Object schemaInfo;
    private Object shortcut;
    private Object sSchema;
    private boolean standard;
    private String panelConfig;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public SchemaInfo getSchemaInfo() {
        return schemaInfo == null ? null : SchemaInfo.of(schemaInfo);
    }

    public void setSchemaInfo(Object schemaInfo) {
        this.schemaInfo = schemaInfo;
    }

    public Object getShortcut() {
        return shortcut;
    }

    public void setShortcut(Object shortcut) {
        this.shortcut = shortcut;
    }

    public Object getsSchema() {
        return sSchema;
    }

    public void setsSchema(Object sSchema) {
        this.sSchema = sSchema;
    }

    public boolean isStandard() {
        return standard;
    }

    public void setStandard(boolean standard) {
        this.standard = standard;
    }

    public String getPanelConfig() {
        return panelConfig;
    }

    public void setPanelConfig(String panelConfig) {
        this.panelConfig = panelConfig;
    }
}
