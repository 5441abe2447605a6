/*
 * Extends a purchase sourcing item with the purchase organization and material category. Equality
 * ignores inherited fields because callSuper is false.
 */
package com.selbelor.modules.ebidding.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @description 采购寻源行信息vo
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class QueryPurchaseEbiddingItemVO extends PurchaseEbiddingItem {

    @ApiModelProperty(value = "采购组织",position = 16)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;


    @ApiModelProperty(value = "物料类别",position = 18)
    private String materielType;
}
