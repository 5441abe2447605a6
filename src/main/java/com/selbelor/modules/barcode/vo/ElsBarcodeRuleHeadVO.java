package com.selbelor.modules.barcode.vo;

import com.selbelor.modules.barcode.entity.ElsBarcodeRuleHead;
import com.selbelor.modules.barcode.entity.ElsBarcodeRuleItem;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 条码规则配置头及其行
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ElsBarcodeRuleHeadVO extends ElsBarcodeRuleHead {

    /**
     * Because callSuper is true, equals and hashCode cover the head fields as well as the items
     * and statusType.
     */
    private static final long serialVersionUID = 1L;

    /** 规则行 */
    private List<ElsBarcodeRuleItem> elsBarcodeRuleItemList;

    /** 状态变更类型：1启用，2禁用 */
    private String statusType;
}
