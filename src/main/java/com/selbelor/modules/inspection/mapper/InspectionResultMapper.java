/*
 * Mapper interface for InspectionResult, declaring nothing beyond what it inherits from
 * ElsBaseMapper.
 */
package com.selbelor.modules.inspection.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.inspection.entity.InspectionResult;

public interface InspectionResultMapper extends ElsBaseMapper<InspectionResult> {

}
