/*
 * Spring service that answers DuplicateRpcService duplicate-value checks by passing each call
 * straight to the shared CommonService and returning its result.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.common.api.service.DuplicateRpcService;
import com.selbelor.common.service.CommonService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class AccountDuplicateBeanServiceImpl implements DuplicateRpcService {

    @Resource
    private CommonService commonService;

    @Override
    public Boolean checkExist(String dataId, String tableName, String fieldName, String fieldValue) {
        return commonService.checkExist(dataId, tableName, fieldName, fieldValue);
    }
}
