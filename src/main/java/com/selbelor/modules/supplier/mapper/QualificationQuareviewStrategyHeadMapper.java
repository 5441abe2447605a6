/*
 * Mapper for QualificationQuareviewStrategyHead with no methods beyond those ElsBaseMapper
 * declares for it.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.QualificationQuareviewStrategyHead;

public interface QualificationQuareviewStrategyHeadMapper extends ElsBaseMapper<QualificationQuareviewStrategyHead> {

}
