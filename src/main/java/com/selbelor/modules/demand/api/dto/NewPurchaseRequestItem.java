/*
 * Holds one line item of a purchase request as a serializable data bean with no logic of its own.
 * Lombok generates the accessors, equals, hashCode and toString, and every field stays null until
 * it is set. The fields cover the item's material, quantity, dates, organisation, source document
 * and project details.
 */
package com.selbelor.modules.demand.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class NewPurchaseRequestItem implements Serializable {
    /**
     * A fixed serialVersionUID lets instances serialized before compatible field changes still
     * deserialize; changing the value makes old serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购申请-子（子表）：采购申请编号
     */
    private String requestNumber;

        /**
         * 采购申请-子（子表）：分项编号
         */
    private String itemNumber;

        /**
         * 采购申请-子（子表）：分项类型
         */
    private String itemStatus;

        /**
         * 物料（基本信息）：物料编号
         */
    private String materialNumber;

    /**
     * 采购申请-子（子表）：物料描述
     */
    private String materialDesc;

    /**
     * 物料（基本信息）：物料名称
     */
    private String materialName;

        /**
         * 物料（基本信息）：规格型号
         */
    private String materialSpec;

        /**
         * 采购申请-子（子表）：采购申请数量
         */
    private java.math.BigDecimal quantity;

        /**
         * 采购申请-子（子表）：需求日期
         */
    private Date deliveryDate;

        /**
         * 采购申请-子（子表）：来源单据 来源单据编码
         */
    private String sourceNumber;

        /**
         * 采购申请-子（子表）：来源行号
         */
    private String sourceItemNumber;

        /**
         * 采购申请-子（子表）：来源类型
         */
    private String sourceType;

        /**
         * 采购申请-子（子表）：库存单位
         */
    private String repertoryUnit;

        /**
         * 采购申请-子（子表）：采购单位
         */
    private String purchaseUnit;
    
        /**
         * 采购申请-子（子表）：公司代码
         */
    private String company;
    
        /**
         * 采购申请-子（子表）：公司名称
         */
    private String companyName;
    
        /**
         * 采购申请-子（子表）：采购组织
         */
    private String purchaseOrg;
    
        /**
         * 采购申请-子（子表）：工厂
         */
    private String factory;
    
        /**
         * 采购申请-子（子表）：工厂名称
         */
    private String factoryName;
    
        /**
         * 采购申请-子（子表）：存储地点
         */
    private String storageLocation;
    
        /**
         * 采购申请-子（子表）：物料类型
         */
    private String cateCode;
    
        /**
         * 采购申请-子（子表）：物料类型
         */
    private String cateName;
    
        /**
         * 采购申请-子（子表）：温度条件
         */
    private String temperatureCondition;
    
        /**
         * 采购申请-子（子表）：存储条件
         */
    private String storageCondition;
    
        /**
         * 物料（基本信息）：生产厂家
         */
    private String manuFacturer;
    
        /**
         * 采购申请-子（子表）：申请人
         */
    private String user;
    
        /**
         * 采购申请-子（子表）：固定资产编号
         */
    private String equipmentAssetCode;

    /**
     * 采购申请-子（子表）：序列号
     */
    private String serialNumber;

    /**
     * 采购申请-子（子表）：维保需求及描述
     */
    private String maintenanceRequireDes;
    private String factoryNo;//：出厂编号
    private String departmentName;//：需求科室
    /**
     * dateUse is a separate value from deliveryDate even though its label reads as a delivery
     * date. The generated getter hands back the same mutable Date object, so callers that modify
     * it change this item.
     */
    private Date dateUse;//：交货日期
    private String faultDescription;//：故障描述
    private String articleNumber;//：手术编号
    private String oaUnit;//：采购单位
    private String technicalParameterRequire;//：材质及技术参数要求
    private String testMethod;//：检测方法/标准
    private String registrationCertificateNumber;//：注册证号
    private String professionalGroup;//：科室字段
    private String oaApplicantDept;//：采购科室
    private String costDepartment;//：成本归集部门
    private String digitalProjectInitiation;//：数字化项目立项
    private String annualBudgetSituation;//：预算执行情况
    private String oaBusinessType;//：医院项目业务类型
    private String equipmentStorageLocation;//：设备存放地点
    private String projectClassification;//：项目归类
    private String dosage;//：用量
    /**
     * These yes/no flags are Strings rather than booleans, so their accepted values depend on the
     * caller, and null means the flag was never supplied.
     */
    private String newProjects;//：是否为新项目
    private String evaluationProject;//：是否为评估项目
    private String laboratoryName;//：实验室名称
    private String schemeType;//：方案类型
    private String hospitalProjectType;//：医院项目性质



}
