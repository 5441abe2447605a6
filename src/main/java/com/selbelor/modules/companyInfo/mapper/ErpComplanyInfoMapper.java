package com.selbelor.modules.companyInfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.companyInfo.entity.ErpComplanyInfo;

/**
 * @Description: 生成公司信息
 */
public interface ErpComplanyInfoMapper extends ElsBaseMapper<ErpComplanyInfo> {

}
