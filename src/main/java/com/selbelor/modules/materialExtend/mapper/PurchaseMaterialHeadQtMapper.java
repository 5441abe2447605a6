package com.selbelor.modules.materialExtend.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadQt;

/**
 * 采方商品首营-企业资质信息
 */
public interface PurchaseMaterialHeadQtMapper extends ElsBaseMapper<PurchaseMaterialHeadQt> {
}
