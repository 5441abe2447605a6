package com.selbelor.modules.delivery.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.delivery.entity.PurchaseCaseConvertRuleHeadHis;

/**
 * @Description: 箱单折算规则历史表
 */
public interface PurchaseCaseConvertRuleHeadHisMapper extends ElsBaseMapper<PurchaseCaseConvertRuleHeadHis> {
}
