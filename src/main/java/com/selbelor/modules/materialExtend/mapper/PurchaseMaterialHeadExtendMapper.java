package com.selbelor.modules.materialExtend.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadExtend;

/**
 * 采方商品首营扩展表
 */
public interface PurchaseMaterialHeadExtendMapper extends ElsBaseMapper<PurchaseMaterialHeadExtend> {
}
