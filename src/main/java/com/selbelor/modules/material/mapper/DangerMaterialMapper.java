package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.DangerMaterial;

/**
 * 危险物资主档
 */
public interface DangerMaterialMapper extends ElsBaseMapper<DangerMaterial> {
}
