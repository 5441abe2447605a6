package com.selbelor.modules.enterpriseorgan.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterpriseorgan.entity.ElsTopManEnterpriseOrganItem;

/**
 * @Description: 组织架构行数据
 */
public interface ElsTopManEnterpriseOrganItemMapper extends ElsBaseMapper<ElsTopManEnterpriseOrganItem> {

}
