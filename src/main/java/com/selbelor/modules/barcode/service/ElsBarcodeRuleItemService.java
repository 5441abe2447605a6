/*
 * Extends IService for barcode rule items and adds a query that returns the items under one rule
 * head id.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.ElsBarcodeRuleItem;

import java.util.List;

/**
 * @Description: els_barcode_rule_item
 */
public interface ElsBarcodeRuleItemService extends IService<ElsBarcodeRuleItem> {

    public List<ElsBarcodeRuleItem> selectByMainId(String mainId);
}
