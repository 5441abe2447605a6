package com.selbelor.modules.demand.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.demand.entity.MaterialRequestManageHead;

/**
 * @Description: 物品申请主表
 */
public interface MaterialRequestManageHeadMapper extends ElsBaseMapper<MaterialRequestManageHead> {

}
