package com.selbelor.modules.companystore.query;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.companystore.dto.CompanyTopmanItemQueryDTO;
import com.selbelor.modules.companystore.entity.CompanyStoreOrderItem;
import java.util.Map;
import org.apache.commons.lang3.StringUtils;

/**
 * Builds the query of the order lines behind the talent list of a company goods or store: the
 * wrapper that QueryGenerator makes of the order line and the request, with the goods, the shop
 * and the platform of the DTO.
 */
public class CompanyTopmanRecordQueryParam {

    public static QueryWrapper<CompanyStoreOrderItem> getQueryParam(CompanyStoreOrderItem item, Map<String, String[]> parameterMap,
                                                                    CompanyTopmanItemQueryDTO queryDTO) {
        // Goods, shop and platform are each added only when not blank. With all three blank, only
        // the generated conditions remain.
        QueryWrapper<CompanyStoreOrderItem> queryWrapper = QueryGenerator.initQueryWrapper(item, parameterMap);
        if (StringUtils.isNotBlank(queryDTO.getGoodsId())) {
            queryWrapper.eq("goods_id", queryDTO.getGoodsId());
        }
        if (StringUtils.isNotBlank(queryDTO.getShopId())) {
            queryWrapper.eq("shop_id", queryDTO.getShopId());
        }
        if (StringUtils.isNotBlank(queryDTO.getPlatform())) {
            queryWrapper.eq("platform", queryDTO.getPlatform());
        }
        return queryWrapper;
    }
}
