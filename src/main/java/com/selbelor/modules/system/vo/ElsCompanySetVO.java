/*
 * Carries one ElsCompanySet record together with the display attributes of its configuration item:
 * the item's name and description with their i18n keys, the form type, a dictionary code for
 * drop-down options, and a classification with its sort order. The added fields are plain
 * properties with no checks. They can be filled one by one through the setters or all at once
 * through the eight-argument constructor. toString reports both the inherited state and the added
 * fields.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.modules.system.entity.ElsCompanySet;

public class ElsCompanySetVO extends ElsCompanySet {

    private static final long serialVersionUID = 1L;

    /**系统标识名*/
    private String itemName;

    /** 系统标识名国际化key*/
    private String itemNameI18nKey;

    /**系统标识描述*/
    private String itemDesc;

    /** 系统标识描述国际化 Key */
    private String itemDescI18nKey;

    /**表单类型*/
    private String itemType;

    /**下拉选项*/
    private String dictCode;

    /**配置分类*/
    private String configurationClassification;

    /**配置分类排序*/
    private Integer configurationSort;

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemNameI18nKey(String itemNameI18nKey) {
        this.itemNameI18nKey = itemNameI18nKey;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setItemDescI18nKey(String itemDescI18nKey) {
        this.itemDescI18nKey = itemDescI18nKey;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public void setConfigurationClassification(String configurationClassification) {
        this.configurationClassification = configurationClassification;
    }

    /**
     * The sort order is a boxed Integer, so it can be null when no order is given; code that sorts
     * on it must handle that case.
     */
    public void setConfigurationSort(Integer configurationSort) {
        this.configurationSort = configurationSort;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemNameI18nKey() {
        return itemNameI18nKey;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getItemDescI18nKey() {
        return itemDescI18nKey;
    }

    public String getItemType() {
        return itemType;
    }

    public String getDictCode() {
        return dictCode;
    }

    public String getConfigurationClassification() {
        return configurationClassification;
    }

    public Integer getConfigurationSort() {
        return configurationSort;
    }


    public ElsCompanySetVO() {
    }

    /**
     * Only the eight added fields are set here; inherited fields keep whatever the superclass's
     * no-argument constructor leaves, so they must be set through the inherited setters.
     */
    public ElsCompanySetVO(String itemName, String itemNameI18nKey, String itemDesc, String itemDescI18nKey, String itemType, String dictCode, String configurationClassification, Integer configurationSort) {
        this.itemName = itemName;
        this.itemNameI18nKey = itemNameI18nKey;
        this.itemDesc = itemDesc;
        this.itemDescI18nKey = itemDescI18nKey;
        this.itemType = itemType;
        this.dictCode = dictCode;
        this.configurationClassification = configurationClassification;
        this.configurationSort = configurationSort;
    }

    @Override
    public String toString() {
        // super.toString() is embedded first so inherited values appear too; null fields print as
        // the word null, e.g. configurationSort=null.
        return "ElsCompanySetVO(super=" + super.toString() + ", itemName=" + this.getItemName() + ", itemNameI18nKey=" + this.getItemNameI18nKey() + ", itemDesc=" + this.getItemDesc() + ", itemDescI18nKey=" + this.getItemDescI18nKey() + ", itemType=" + this.getItemType() + ", dictCode=" + this.getDictCode() + ", configurationClassification=" + this.getConfigurationClassification() + ", configurationSort=" + this.getConfigurationSort() + ")";
    }
}
