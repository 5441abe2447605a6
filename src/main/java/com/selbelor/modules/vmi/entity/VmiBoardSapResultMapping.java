package com.selbelor.modules.vmi.entity;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * SAP names of the VMI stock fields (VmiBoardSap): EntityToJsonObjectUtils writes a VMI board row
 * under these keys when it is sent to SAP or returned to SAP as a rejected row.
 */
@Data
public class VmiBoardSapResultMapping {

    /** 供应商代码 */
    @JsonProperty("LIFNR")
    private String supplierCode;

    /** 物料编号 */
    @JsonProperty("MATNR")
    private String materialNumber;

    /** 工厂 */
    @JsonProperty("WERKS")
    private String factory;

    /** 仓库 */
    @JsonProperty("LGORT")
    private String storageLocation;

    /** 批次 */
    @JsonProperty("CHARG")
    private String charg;

    /** 特殊库存标识 */
    @JsonProperty("SOBKZ")
    private String sobkz;

    /** 客户编号 */
    @JsonProperty("KUNNR")
    private String kunnr;

    /** 销售订单 */
    @JsonProperty("VBELN")
    private String vbeln;

    /** 销售订单项目 */
    @JsonProperty("POSNR")
    private String posnr;

    /** 当前期间会计年度 */
    @JsonProperty("LFGJA")
    private String lfgja;

    /** 当前期间 */
    @JsonProperty("LFMON")
    private String lfmon;

    /** 非限制库存 */
    @JsonProperty("LABST")
    private String labst;

    /** 在途库存 */
    @JsonProperty("UMLME")
    private String umlme;

    /** 检验库存 */
    @JsonProperty("INSME")
    private String insme;

    /** 限制使用库存 */
    @JsonProperty("EINME")
    private String einme;

    /** 冻结库存 */
    @JsonProperty("SPEME")
    private String speme;

    /** 冻结退货库存 */
    @JsonProperty("RETME")
    private String retme;
}
