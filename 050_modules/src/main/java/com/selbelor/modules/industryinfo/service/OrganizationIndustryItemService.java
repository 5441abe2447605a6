/*
 * Service contract for OrganizationIndustryItem records that offers only the generic IService
 * operations.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.OrganizationIndustryItem;

public interface OrganizationIndustryItemService extends IService<OrganizationIndustryItem> {

}
