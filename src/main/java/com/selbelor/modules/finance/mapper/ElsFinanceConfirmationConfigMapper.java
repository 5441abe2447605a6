package com.selbelor.modules.finance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.finance.entity.ElsFinanceConfirmationConfig;

/**
 * @Description: 财务确认函配置
 */
public interface ElsFinanceConfirmationConfigMapper extends ElsBaseMapper<ElsFinanceConfirmationConfig> {
}
