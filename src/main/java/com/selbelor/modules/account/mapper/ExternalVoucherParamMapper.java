package com.selbelor.modules.account.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.account.entity.ExternalVoucherParam;

/**
 * @Description: 第三方凭证拓展参数校验
 */
public interface ExternalVoucherParamMapper extends ElsBaseMapper<ExternalVoucherParam> {
}
