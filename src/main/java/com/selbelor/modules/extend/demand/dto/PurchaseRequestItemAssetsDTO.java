/*
 * Holds one asset-number record linked to a purchase request line by head and item ids and by
 * request and item numbers. Lombok generates its accessors, and it inherits BaseEntity's fields.
 */
package com.selbelor.modules.extend.demand.dto;

import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseRequestItemAssetsDTO extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String headId;
    private String itemId;
    private String requestNumber;
    private String itemNumber;
    private String itemAssignmentNumber;
    private BigDecimal purchaseQuantity;
    private String assetsNumber;
    private String remark;
    private String createById;
    private String updateById;
    private String extendFields;
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String fbk11;
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    private String fbk20;

}
