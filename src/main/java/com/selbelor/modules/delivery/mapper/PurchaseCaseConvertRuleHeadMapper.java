package com.selbelor.modules.delivery.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.delivery.entity.PurchaseCaseConvertRuleHead;

/**
 * @Description: 箱单折算规则
 */
public interface PurchaseCaseConvertRuleHeadMapper extends ElsBaseMapper<PurchaseCaseConvertRuleHead> {
}
