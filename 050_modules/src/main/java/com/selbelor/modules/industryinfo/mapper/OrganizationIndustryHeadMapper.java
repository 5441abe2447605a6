/*
 * Mapper for OrganizationIndustryHead rows, with every query inherited from ElsBaseMapper.
 */
package com.selbelor.modules.industryinfo.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.industryinfo.entity.OrganizationIndustryHead;

public interface OrganizationIndustryHeadMapper extends ElsBaseMapper<OrganizationIndustryHead> {

}
