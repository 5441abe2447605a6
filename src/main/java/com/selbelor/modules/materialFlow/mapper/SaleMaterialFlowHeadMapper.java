package com.selbelor.modules.materialFlow.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.materialFlow.entity.SaleMaterialFlowHead;

/**
 * @Description: saleMaterialFlowHead
 */
public interface SaleMaterialFlowHeadMapper extends ElsBaseMapper<SaleMaterialFlowHead> {

}
