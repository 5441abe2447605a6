package com.selbelor.modules.letter.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.letter.entity.PurchaseCurrentReconciliationLetter;

/**
 * @Description: 采购往来对账单管理
 * 
 */
public interface PurchaseCurrentReconciliationLetterMapper extends ElsBaseMapper<PurchaseCurrentReconciliationLetter> {
}
