package com.selbelor.modules.companystore.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * DyOrderDetailVO
 */
@Data
public class DyOrderDetailVO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String orderAmount;

    private String settledGoodsAmount;

    private String headEstimatedCommission;

    private String headRealCommission;

    private String realCommission;

    private String estimatedCommission;

    private String mediaType;

    private String productId;

    private DyShopProduct items;

    private String parentOrderId;

    private DyOrder base;
    private String mediaTypeShow;
//FIELDS
}
