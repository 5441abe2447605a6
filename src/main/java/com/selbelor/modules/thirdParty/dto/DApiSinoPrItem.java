package com.selbelor.modules.thirdParty.dto;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class DApiSinoPrItem {

    /**集团*/
    private String corpcode;

    /**请购单号码*/
    private String requestno;

    /**行号*/
    private String itemno;

    /**项目编码*/
    private String projectno;

    /**项目名称*/
    private String projectnm;

    /**需求部门*/
    private String resourcefrom;

    /**货品名称*/
    private String prodname;

    /**申购类型*/
    private String purchaseRequestType;

    /**申购数量*/
    private BigDecimal intqty;

    /**计量单位*/
    private String unit;

    /**需求日期*/
    private String needdate;

    /**零件图号*/
    private String conaddr;

    /**规格*/
    private String speco;

    /**创建人*/
    private String erpCreator;

    /**物料编码*/
    private String apimaterNo;
}
