/*
 * Declares no statements of its own and only fixes ElsBaseMapper's entity type to
 * MaterialClassificationStrategy.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.MaterialClassificationStrategy;

public interface MaterialClassificationStrategyMapper extends ElsBaseMapper<MaterialClassificationStrategy> {

}
