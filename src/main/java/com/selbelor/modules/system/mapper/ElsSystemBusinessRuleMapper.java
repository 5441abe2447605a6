package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsSystemBusinessRule;

/**
 * @Description: 业务规则
 */
public interface ElsSystemBusinessRuleMapper extends ElsBaseMapper<ElsSystemBusinessRule> {

}
