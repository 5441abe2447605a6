package com.selbelor.modules.barcode.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.barcode.entity.ElsBarcodeRuleHead;

/**
 * @Description: els_barcode_rule_head
 */
public interface ElsBarcodeRuleHeadMapper extends ElsBaseMapper<ElsBarcodeRuleHead> {
}
