package com.selbelor.modules.priceEvaluationManagement.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationStandardHead;

/**
* @desc   采购价格评审标准
*/
public interface PurchasePriceEvaluationStandardHeadMapper extends ElsBaseMapper<PurchasePriceEvaluationStandardHead> {

}
