/*
 * Answers duplicate-value checks by passing them to CommonService.checkExist. Only the table and
 * field names are sent through the SQL content check; the record id and value are passed through
 * as given.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.api.service.DuplicateRpcService;
import com.selbelor.common.service.CommonService;
import com.selbelor.common.util.SqlInjectionUtil;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class BaseDuplicateBeanServiceImpl implements DuplicateRpcService {
    @Resource
    private CommonService commonService;

    @Override
    public Boolean checkExist(String oldDataId, String tableName, String fieldName, String fieldValue) {
        filterSqlParts(tableName, fieldName);
        return commonService.checkExist(oldDataId,tableName,fieldName,fieldValue);
    }

    /**
     * Each non-null, non-empty name goes to SqlInjectionUtil.filterContent on its own.
     */
    private static void filterSqlParts(String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                SqlInjectionUtil.filterContent(new String[]{value});
            }
        }
    }
}
