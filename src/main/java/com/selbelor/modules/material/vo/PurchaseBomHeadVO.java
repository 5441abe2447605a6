/*
 * Extends the purchase BOM head with the data shown on its page: the BOM item lines, a preview
 * list and the columns to display. Each preview row is a TreeMap, so its keys come out in sorted
 * order, and each key holds a list of strings. The item lines carry @Valid, so validating the head
 * also validates each line.
 */
package com.selbelor.modules.material.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.extend.api.material.dto.PurchaseBomItemPreViewDTO;
import com.selbelor.modules.material.entity.PurchaseBomHead;
import com.selbelor.modules.material.entity.PurchaseBomItem;

import javax.validation.Valid;

import java.util.List;
import java.util.TreeMap;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 采购BOM主表VO视图
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseBomHeadVO extends PurchaseBomHead {
    private static final long serialVersionUID = 1L;

    /**
     * 采购BOM行项表
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "BOM表行信息",
            templateGroupI18Key = "i18n_title_BOMLineInformation")
    private List<PurchaseBomItem> purchaseBomItemList;

    /**
     * BOM行预览信息
     */
    private List<TreeMap<String, List<String>>> purchaseBomItemPreViewList;

    /**
     * 展示的列
     */
    private List<PurchaseBomItemPreViewDTO> columnList;
}
