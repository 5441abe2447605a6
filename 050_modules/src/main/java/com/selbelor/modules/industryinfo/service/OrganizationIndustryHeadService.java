/*
 * Service contract for OrganizationIndustryHead that adds queryById to the generic IService
 * operations; queryById loads a head together with its item rows.
 */
package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.entity.OrganizationIndustryHead;

public interface OrganizationIndustryHeadService extends IService<OrganizationIndustryHead> {

    /**
     * 根据id查询单据
     *
     * @param id
     * @return
     */
    OrganizationIndustryHead queryById(String id);
}
