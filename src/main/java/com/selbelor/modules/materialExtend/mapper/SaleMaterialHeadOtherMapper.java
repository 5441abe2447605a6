package com.selbelor.modules.materialExtend.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadOther;

/**
 * 供方商品首营-其他资质表
 */
public interface SaleMaterialHeadOtherMapper extends ElsBaseMapper<SaleMaterialHeadOther> {
}
