/*
 * Holds one goods summary as plain strings, with no table or Excel mapping; Lombok generates
 * accessors, and equals compares only these eight fields.
 */
package com.selbelor.modules.industryinfo.entity;

import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper=false)
public class TopManGoodsListEntity extends BaseEntity {

    private String goodsId;
    private String goodsTitle;
    private String goodsPicture;
    /**
     * A String here, unlike the BigDecimal price in TopManGoodsItemList.
     */
    private String goodsPrice;
    private String goodsSaleAmountLow;
    private String goodsSaleAmountHigh;
    private String liveQuantity;
    private String videoQuantity;
}
