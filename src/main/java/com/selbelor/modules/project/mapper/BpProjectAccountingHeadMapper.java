/*
 * Data access for BpProjectAccountingHead rows, adding nothing beyond the inherited base mapper
 * operations.
 */
package com.selbelor.modules.project.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.project.entity.BpProjectAccountingHead;

public interface BpProjectAccountingHeadMapper extends ElsBaseMapper<BpProjectAccountingHead>{

}
