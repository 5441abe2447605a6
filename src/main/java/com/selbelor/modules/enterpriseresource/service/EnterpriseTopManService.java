/*
 * Service contract for the top-man listing, inheriting the generic MyBatis-Plus service operations
 * on the parameter entity.
 */
package com.selbelor.modules.enterpriseresource.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseresource.entity.EnterpriseTopManInfoEntity;
import com.selbelor.modules.enterpriseresource.entity.EnterpriseTopManParamEntity;

public interface EnterpriseTopManService extends IService<EnterpriseTopManParamEntity> {

    /**
     * Takes raw paging numbers rather than a page object, so callers need no MyBatis-Plus types.
     */
    IPage<EnterpriseTopManInfoEntity> listTopManInfo(Integer pageNo, Integer pageSize, String keyWord);

}
