/*
 * Extends a negotiation round with the suppliers taking part and a ranking of their quotes, both
 * as lists with Lombok-generated accessors.
 */
package com.selbelor.modules.ebidding.vo;

import com.selbelor.modules.ebidding.entity.BusinessNegotiationRoundsSupplier;
import com.selbelor.modules.ebidding.entity.PurchaseBusinessNegotiationRounds;
import com.selbelor.modules.newbidding.vo.QuoteItemVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;

@Data
public class PurchaseBusinessNegotiationRoundsVO extends PurchaseBusinessNegotiationRounds {

    @ApiModelProperty(value = "供应商信息",position = 2)
    List<BusinessNegotiationRoundsSupplier> supplierList;

    /**
     * Nothing here sorts this list; its order is whatever the caller supplies.
     */
    @ApiModelProperty(value = "供应商报价排名信息",position = 2)
    List<QuoteItemVO> quoteSort;
}
