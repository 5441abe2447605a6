/*
 * Data-access mapper for CostCenterManage rows, with all operations inherited from ElsBaseMapper.
 */
package com.selbelor.modules.thirddata.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.thirddata.entity.CostCenterManage;

public interface CostCenterManageMapper extends ElsBaseMapper<CostCenterManage> {
}
