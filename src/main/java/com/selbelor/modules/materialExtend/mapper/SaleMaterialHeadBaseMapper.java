package com.selbelor.modules.materialExtend.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadBase;

/**
 * 供方物料关联索引表
 */
public interface SaleMaterialHeadBaseMapper extends ElsBaseMapper<SaleMaterialHeadBase> {
}
