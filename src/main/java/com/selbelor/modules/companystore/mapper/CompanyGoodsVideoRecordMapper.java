package com.selbelor.modules.companystore.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companystore.entity.CompanyGoodsVideoRecord;

/**
 * @Description: CompanyGoodsVideoRecord
 */
public interface CompanyGoodsVideoRecordMapper extends ElsBaseMapper<CompanyGoodsVideoRecord> {

}
