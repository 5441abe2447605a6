package com.selbelor.modules.delivery.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.delivery.entity.SaleCaseConvertRuleHead;

/**
 * @Description: 箱单折算规则
 */
public interface SaleCaseConvertRuleHeadMapper extends ElsBaseMapper<SaleCaseConvertRuleHead> {
}
