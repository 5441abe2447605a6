package com.selbelor.modules.material.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @desc 添加物料采购信息实体类
 */
@Data
public class ErpMaterialPurchaseinfoAddVo {
    /**
     * 物料编码
     */
    private String masterid_number;
    /**
     * 采购组织
     */
    private String createorg_number;
    /**
     * 采购单位
     */
    private String purchaseunit_number;



    /**
     * 最小订货量
     */
    private BigDecimal shcp_minqty;

    /**
     * 计划交货天数
     */
    private Integer shcp_purleadtime;

    /**
     * 安全交货天数
     */
    private Integer shcp_pursafetyperiod;

    /**
     * 是否质检
     */
    private boolean shcp_qccheck;
    /**
     * 质检标准
     */
    private String shcp_qcqualitystd;
    /**
     * 质检检查参考/抽检方案
     */
    private String shcp_qcsplvol;
    /**
     * 检验周期
     */
    private Integer shcp_inspectioncycle;
    /**
     * 采购价格单位
     */
    private String purchasepriceunit_number;
    /**
     * 是否可以控制超交数量
     */
    private boolean iscontrolqty;
    /**
     * 采购前置期单位
     */
    private String shcp_purleadtimeunit;
    /**
     * 超收比例上限
     */
    private BigDecimal receiverateup;
    /**
     * 超收比例下限
     */
    private BigDecimal receiveratedown;
    /**
     * 供货方代码
     */
    private String shcp_trdno;

}
