/*
 * Hand-written value object that holds four strings for one found relation: source name, target
 * name, type and result. They are filled through the four-argument constructor or through the
 * setters.
 */
package com.selbelor.modules.extend.api.dto;

public class NewSupplierRelationFindResultVO {
    private String sourceName;
    private String toName;
    private String type;
    private String result;


    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }


    public void setType(String type) {
        this.type = type;
    }


    public void setResult(String result) {
        this.result = result;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getToName() {
        return toName;
    }

    public String getType() {
        return type;
    }

    public String getResult() {
        return result;
    }

    /**
     * Leaves every field null until a setter is called.
     */
    public NewSupplierRelationFindResultVO() {

    }

    /**
     * Stores the arguments exactly as given, with no null or format check.
     */
    public NewSupplierRelationFindResultVO(String sourceName, String toName, String type, String result) {
        this.sourceName = sourceName;
        this.toName = toName;
        this.type = type;
        this.result = result;
    }

    @Override
    public String toString() {
        // Follows Lombok's toString layout, but super.toString() gives Object's class name and
        // hash, so two instances with equal fields still print differently.
        return "NewSupplierRelationFindResultVO(super=" + super.toString() + ", sourceName=" + this.getSourceName() + ", toName=" + this.getToName() + ", type=" + this.getType() + ", result=" + this.getResult() + ")";
    }
}
