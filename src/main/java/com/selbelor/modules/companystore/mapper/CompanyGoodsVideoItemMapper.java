package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyGoodsVideoItem;

/**
 * @Description: CompanyGoodsVideoItem
 */
public interface CompanyGoodsVideoItemMapper extends ElsBaseMapper<CompanyGoodsVideoItem> {

}
