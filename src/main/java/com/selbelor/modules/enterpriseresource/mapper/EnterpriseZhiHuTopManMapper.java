package com.selbelor.modules.enterpriseresource.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterpriseresource.entity.ZhiHuTopManInformation;

/**
 * @Description: ZhiHuTopManInformation
 */
public interface EnterpriseZhiHuTopManMapper extends ElsBaseMapper<ZhiHuTopManInformation> {

}
