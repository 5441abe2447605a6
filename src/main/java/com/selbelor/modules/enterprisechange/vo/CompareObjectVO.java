package com.selbelor.modules.enterprisechange.vo;

/**
 * @Description: 比较对象的一个差异（字段名、原值、现值）
 */
public class CompareObjectVO {

    private String name;

    /**
     * Value before the change.
     */
    private Object hisValue;

    /**
     * Value after the change. The getter and setter also spell it currVale, so JSON output uses
     * that name.
     */
    private Object currVale;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getHisValue() {
        return hisValue;
    }

    public void setHisValue(Object hisValue) {
        this.hisValue = hisValue;
    }

    public Object getCurrVale() {
        return currVale;
    }

    public void setCurrVale(Object currVale) {
        this.currVale = currVale;
    }
}
