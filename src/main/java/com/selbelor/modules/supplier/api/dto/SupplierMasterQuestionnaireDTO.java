/*
 * Carries one supplier's master-data questionnaire answers as plain strings, so figures such as
 * capital, headcounts and plant area are neither parsed nor validated here. Lombok generates the
 * accessors, and chained setters return this so a DTO can be filled in one expression.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SupplierMasterQuestionnaireDTO extends BaseDTO {
    /**
     * A fixed version id keeps serialized forms compatible when fields are only added.
     */
    private static final long serialVersionUID = 1L;


	/** id/主数据数id */
	private String headId;
	/** 供应商ID */
	private String toElsAccount;
	/** 供应商名字 */
	private String supplierName;
	/** 法定代表人 */
	private String legalPerson;
	/** 主要产品/服务 */
	private String mainProduct;
	private String model;
	/** 公司介绍 */
	private String introduce;
	/** 企业性质 */
	private String property;
	/** 注册资本 */
	private String registeredCapital;
	/** 员工人数 */
	private String employeesNumber;
	/** 工程技术人数 */
	private String engineeringTechnologyNumber;
	/** 高级工程人数 */
	private String advancedEngineeringNumber;
	/** 中级工程人数 */
	private String intermediateEngineeringNumber;
	/** 固定资产(使用价值) */
	private String fixedAssets;
	/** 厂房面积 */
	private String plantArea;
	/** 主要设备1 */
	private String mainEquipment1;
	/** 主要设备2 */
	private String mainEquipment2;
	/** 主要设备3 */
	private String mainEquipment3;
	/** 主要设备4 */
	private String mainEquipment4;
	/** 质检机构 */
	private String qualityControlAgency;
	/** 专/兼 */
	private String qualityControlPersonnel;
	/** 检查标准 */
	private String qualityStandard;
	/** 检验方式 */
	private String inspectionMethod;
	/** 质量控制措施 */
	private String qualityControlMeasures;


}
