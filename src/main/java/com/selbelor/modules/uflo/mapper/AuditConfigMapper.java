/*
 * Mapper for AuditConfig entities; every operation comes from ElsBaseMapper.
 */
package com.selbelor.modules.uflo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.uflo.entity.AuditConfig;

public interface AuditConfigMapper extends ElsBaseMapper<AuditConfig> {

}
