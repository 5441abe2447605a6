package com.selbelor.modules.companystore.query;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.companystore.dto.CompanyStoreHeadQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;

/**
 * Builds the company store list query: the wrapper that QueryGenerator makes of the store and the
 * request, with the shop of the DTO.
 */
public class CompanyStoreHeadQueryParam {

    public static QueryWrapper<CompanyStoreHead> getQueryParam(CompanyStoreHead head, Map<String, String[]> parameterMap,
                                                               CompanyStoreHeadQueryDTO queryDTO) {
        // The shop ID is added on top of whatever QueryGenerator took from the entity and the
        // request. A blank shop ID adds no condition.
        QueryWrapper<CompanyStoreHead> queryWrapper = QueryGenerator.initQueryWrapper(head, parameterMap);
        if (StringUtils.isNotBlank(queryDTO.getShopId())) {
            queryWrapper.eq("shop_id", queryDTO.getShopId());
        }
        return queryWrapper;
    }
}
