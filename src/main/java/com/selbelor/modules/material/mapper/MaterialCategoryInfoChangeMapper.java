package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.MaterialCategoryInfoChange;

/**
 * 物料品类信息变更
 */
public interface MaterialCategoryInfoChangeMapper extends ElsBaseMapper<MaterialCategoryInfoChange> {

}
