/*
 * Mapper for OrganizationIndustryItem rows, with every query inherited from ElsBaseMapper.
 */
package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.OrganizationIndustryItem;

public interface OrganizationIndustryItemMapper extends ElsBaseMapper<OrganizationIndustryItem> {

}
