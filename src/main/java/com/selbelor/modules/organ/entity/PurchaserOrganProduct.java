package com.selbelor.modules.organ.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

/**
 * Hot product of an organ (a row of its hot pushed goods).
 */
@Data
public class PurchaserOrganProduct implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    /**
     * Id of the organ head that owns this product row.
     */
    private String headId;
    private String platform;
    private String goodsId;
    private String title;
    private String logo;
    /**
     * BigDecimal keeps exact decimal digits for prices.
     */
    private BigDecimal price;
    private String category;
    private String categoryId;
    private BigDecimal talentNum;
    private String quantity;
}
