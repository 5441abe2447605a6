package com.selbelor.modules.material.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendQt;

/**
 * @Description: 商品首营扩展信息资质表
 */
public interface PurchaseMaterialHeadExtendQtMapper extends ElsBaseMapper<PurchaseMaterialHeadExtendQt> {

}
