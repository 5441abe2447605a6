/*
 * Declares head-and-items operations for barcode rules: a rule head is saved or updated together
 * with its list of rule items, and deleted singly or in batch by id.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.ElsBarcodeRuleHead;
import com.selbelor.modules.barcode.entity.ElsBarcodeRuleItem;

import java.util.List;

/**
 * @Description: els_barcode_rule_head
 */
public interface ElsBarcodeRuleHeadService extends IService<ElsBarcodeRuleHead> {

    void saveMain(ElsBarcodeRuleHead elsBarcodeRuleHead, List<ElsBarcodeRuleItem> elsBarcodeRuleItemList);

    /**
     * Unlike saveMain, this also takes an Integer source argument.
     */
    void updateMain(ElsBarcodeRuleHead elsBarcodeRuleHead, List<ElsBarcodeRuleItem> elsBarcodeRuleItemList, Integer source);

    void delMain(String id);

    void delBatchMain(List<String> idList);
}
