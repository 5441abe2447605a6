package com.selbelor.modules.system.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.system.entity.ElsTenant;

/**
 * @Description: 租户（企业账号）
 */
public interface ElsTenantMapper extends ElsBaseMapper<ElsTenant> {
}
