/*
 * Data-access mapper for ElsApplyTable records, inheriting all its operations from ElsBaseMapper.
 */
package com.selbelor.modules.apply.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.apply.entity.ElsApplyTable;

public interface ElsApplyTableMapper extends ElsBaseMapper<ElsApplyTable> {
}
