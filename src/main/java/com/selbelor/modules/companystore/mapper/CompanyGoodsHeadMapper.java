package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyGoodsHead;

/**
 * @Description: CompanyGoodsHead
 */
public interface CompanyGoodsHeadMapper extends ElsBaseMapper<CompanyGoodsHead> {

}
