/*
 * Carries a BOM head together with its line rows, a preview table and the column descriptors for
 * that table, adding only fields and accessors to the inherited head. Each preview row is a
 * TreeMap from a string key to a list of strings, so a row's keys iterate in sorted order. Bean
 * validation cascades into the line rows through @Valid, and @SrmObjGroupMsg gives the group name
 * and i18n key used for them.
 */
package com.selbelor.modules.material.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.extend.api.material.dto.PurchaseBomItemPreViewDTO;
import com.selbelor.modules.material.entity.PurchaseBomHead;
import com.selbelor.modules.material.entity.PurchaseBomItem;

import java.util.List;
import java.util.TreeMap;

import javax.validation.Valid;

/**
 * @Description: 物料BOM表头信息对象
 */
public class PurchaseBomHeadVO extends PurchaseBomHead {

    private static final long serialVersionUID = 1L;

    /**
     * Validating the head also validates each PurchaseBomItem in this list; the other two lists
     * carry no validation annotations.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "BOM表行信息" ,templateGroupI18Key="i18n_title_BOMLineInformation")
    private List<PurchaseBomItem> purchaseBomItemList;
    private List<TreeMap<String, List<String>>> purchaseBomItemPreViewList;
    private List<PurchaseBomItemPreViewDTO> columnList;

    public void setPurchaseBomItemList(final List<PurchaseBomItem> purchaseBomItemList) {
        this.purchaseBomItemList = purchaseBomItemList;
    }

    public void setPurchaseBomItemPreViewList(final List<TreeMap<String, List<String>>> purchaseBomItemPreViewList) {
        this.purchaseBomItemPreViewList = purchaseBomItemPreViewList;
    }

    public void setColumnList(final List<PurchaseBomItemPreViewDTO> columnList) {
        this.columnList = columnList;
    }

    public List<PurchaseBomItem> getPurchaseBomItemList() {
        return purchaseBomItemList;
    }

    public List<TreeMap<String, List<String>>> getPurchaseBomItemPreViewList() {
        return purchaseBomItemPreViewList;
    }

    public List<PurchaseBomItemPreViewDTO> getColumnList() {
        return columnList;
    }

    public PurchaseBomHeadVO() {
    }

    /**
     * Fills only the three lists; every field inherited from PurchaseBomHead keeps its default
     * value.
     */
    public PurchaseBomHeadVO(final List<PurchaseBomItem> purchaseBomItemList, final List<TreeMap<String, List<String>>> purchaseBomItemPreViewList, final List<PurchaseBomItemPreViewDTO> columnList) {
        this.purchaseBomItemList = purchaseBomItemList;
        this.purchaseBomItemPreViewList = purchaseBomItemPreViewList;
        this.columnList = columnList;
    }

    public String toString() {
        return "PurchaseBomHeadVO(super=" + super.toString() + ", purchaseBomItemList=" + this.getPurchaseBomItemList() + ", purchaseBomItemPreViewList=" + this.getPurchaseBomItemPreViewList() + ", columnList=" + this.getColumnList() + ")";
    }
}
