package com.selbelor.modules.alliance.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.alliance.entity.SupplierMyGoodsHead;

/**
 * @Description: 供方产品管理
 */
public interface SupplierMyGoodsHeadMapper extends ElsBaseMapper<SupplierMyGoodsHead> {

}
