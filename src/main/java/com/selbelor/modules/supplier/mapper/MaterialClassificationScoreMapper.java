/*
 * Binds ElsBaseMapper to MaterialClassificationScore, so all access for that entity goes through
 * the inherited methods.
 */
package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.MaterialClassificationScore;

public interface MaterialClassificationScoreMapper extends ElsBaseMapper<MaterialClassificationScore> {

}
