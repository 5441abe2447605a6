package com.selbelor.modules.extend.api.dto.category;

import lombok.Data;

import java.io.Serializable;

/**
 * Data carried by CategoryExtendRpcService.
 */
@Data
public class PurchaseCategoryDivisionDTO implements Serializable {

    /**
     * Each role field holds one plain string; a role that nobody sets stays null, not empty.
     */
    private static final long serialVersionUID = 1L;

    /** 采购员 */
    private String buyer;

    /** 来料检验员 */
    private String incomingMaterialInspector;

    /** 供应商管理员 */
    private String supplierAdministrator;

    /** 质量负责人 */
    private String qualitySupervisor;

    /** 厂长 */
    private String factoryDirector;

    /** 供应总监 */
    private String supplyDirector;

    /** 质量总监 */
    private String qualityDirector;

    /** 事制 */
    private String serviceSystem;

    /** 集供 */
    private String aggregateSupply;

    /** 集群制 */
    private String clusterSystem;
}
