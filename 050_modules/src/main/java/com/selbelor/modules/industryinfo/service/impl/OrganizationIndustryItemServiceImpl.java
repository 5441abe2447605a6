/*
 * Spring service for OrganizationIndustryItem rows; all of its behaviour is inherited from
 * BaseServiceImpl over OrganizationIndustryItemMapper, and it declares nothing else.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.entity.OrganizationIndustryItem;
import com.selbelor.modules.industryinfo.mapper.OrganizationIndustryItemMapper;
import com.selbelor.modules.industryinfo.service.OrganizationIndustryItemService;

import org.springframework.stereotype.Service;

@Service
public class OrganizationIndustryItemServiceImpl extends BaseServiceImpl<OrganizationIndustryItemMapper, OrganizationIndustryItem> implements OrganizationIndustryItemService {

}
