package com.selbelor.modules.siteInspection.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.siteInspection.entity.ElsInspectionPlanHead;

/**
 * Only the generic ElsBaseMapper operations are available. This mapper declares no queries of its
 * own.
 */
public interface ElsInspectionPlanHeadMapper extends ElsBaseMapper<ElsInspectionPlanHead> {
}
