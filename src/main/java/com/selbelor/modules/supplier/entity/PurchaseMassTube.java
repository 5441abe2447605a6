/*
 * Holds one row of the purchase_mass_tube table for MyBatis-Plus: supplier quality and licensing
 * data, linked to other records through the relationId, headId and supplierPurchaseQuaHeadId
 * columns. Lombok generates the accessors, and because of @Accessors(chain = true) each setter
 * returns this, so values can be set in one chained expression. equals and hashCode compare only
 * the fields declared here and ignore everything inherited from BaseEntity, so two rows with the
 * same business data but different base fields count as equal. Each column, dates and validity
 * periods included, is a String, so the persistence layer neither parses nor checks their format.
 * Some columns are close pairs, such as company and companyCode, purchaseOrgCode and purchaseOrg,
 * and formulationDescription and dosageRangeDescription. Each of these maps to its own column, so
 * code that fills one does not fill the other.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 供应商质管行扩展信息表
 */
@Data
@TableName("purchase_mass_tube")
@ApiModel(value = "purchase_mass_tube对象", description = "供应商质管行扩展信息表")
@Accessors(chain = true)
@ReadConfig(ReadConfigType.ITEM)
@EqualsAndHashCode(callSuper = false)
public class PurchaseMassTube extends BaseEntity {
	/**
	 * Java serialization compares this fixed version number when it reads an object back. Changing
	 * it would make bytes written under the old value fail to deserialize, so leave it as 1L
	 * unless that break is intended.
	 */
	private static final long serialVersionUID = 1L;
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String supplierCode;
    /**关联id*/
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    private String relationId;
    /**
     * Like supplierCode, this field is never written to or loaded from the table. Unlike
     * supplierCode, it declares no length limit and no API documentation. Its value therefore
     * exists only for the life of the object that carries it, and nothing on this class checks its
     * size or content.
     */
    @TableField(exist = false)
    private String option;
    /**供应商主数据对应id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    private String headId;
    /**资质审查对应id*/
    @TableField(value = "supplier_purchase_qua_head_id")
    @ApiModelProperty(value = "资质审查对应id", position = 2)
    private String supplierPurchaseQuaHeadId;
    /**采购ELS账号*/
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "采购ELS账号", position = 3)
    private String toElsAccount;
    /**公司代码*/
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码", position = 7)
    private String company;
    /**采购组织编码*/
    @TableField(value = "purchase_org_code")
    @ApiModelProperty(value = "采购组织", position = 8)
    private String purchaseOrgCode;
    /**法人代表*/
    @TableField(value = "legal_representative")
    @ApiModelProperty(value = "法人代表", position = 7)
    private String legalRepresentative;
    /**企业负责人*/
    @TableField(value = "enterprise_supervisor")
    @ApiModelProperty(value = "企业负责人", position = 8)
    private String enterpriseSupervisor;
    /**质量负责人*/
    @TableField(value = "quality_supervisor")
    @ApiModelProperty(value = "质量负责人", position = 9)
    private String qualitySupervisor;
    /**经济性质*/
    @TableField(value = "economic_property")
    @ApiModelProperty(value = "经济性质", position = 10)
    private String economicProperty;
    /**注册资本*/
    @TableField(value = "registered_capital")
    @ApiModelProperty(value = "注册资本", position = 11)
    private String registeredCapital;
    /**中药饮片生产单位*/
    @TableField(value = "decoction_pieces")
    @ApiModelProperty(value = "中药饮片生产单位", position = 12)
    private String decoctionPieces;
    /**公司代码*/
    @Excel(name = "公司代码（供应对象）", width = 15)
    @TableField(value = "company_code")
    @ApiModelProperty(value = "公司代码（供应对象）", position = 3)
    @SrmLength(max = 50)
    private String companyCode;
    /**公司名称*/
    @Excel(name = "公司名称", width = 15)
    @TableField(value = "company_name")
    @ApiModelProperty(value = "公司名称", position = 4)
    @SrmLength(max = 255)
    private String companyName;
    /**采购组织编码*/
    @Excel(name = "采购组织编码", width = 15)
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织编码", position = 5)
    @SrmLength(max = 50)
    private String purchaseOrg;
    /**采购组织名称*/
    @Excel(name = "采购组织名称", width = 15)
    @TableField(value = "purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 6)
    @SrmLength(max = 255)
    private String purchaseOrgName;
    /**剂型范围描述*/
    @Excel(name = "剂型范围描述", width = 15)
    @TableField(value = "formulation_description")
    @ApiModelProperty(value = "剂型范围描述", position = 12)
    @SrmLength(max = 255)
    private String formulationDescription;
    /**GSP类别*/
    @Excel(name = "GSP类别", width = 15)
    @TableField(value = "gsp_category")
    @ApiModelProperty(value = "GSP类别", position = 13)
    @SrmLength(max = 255)
    private String gspCategory;
    /**生产经营许可号*/
    @TableField(value = "operation_license_number")
    @ApiModelProperty(value = "生产经营许可号", position = 12)
    private String operationLicenseNumber;
    /**生产经营许可证期限*/
    @TableField(value = "validity_period_operation_license")
    @ApiModelProperty(value = "生产经营许可证期限", position = 12)
    private String validityPeriodOperationLicense;
    /**发证日期*/
    @TableField(value = "date_issue")
    @ApiModelProperty(value = "发证日期", position = 12)
    private String dateIssue;
    /**发证机关*/
    @TableField(value = "issue_authority")
    @ApiModelProperty(value = "发证机关", position = 12)
    private String issueAuthority;
    /**营业执照编号*/
    @TableField(value = "business_license_number")
    @ApiModelProperty(value = "营业执照编号", position = 12)
    private String businessLicenseNumber;
    /**营业执照有效期*/
    @TableField(value = "validity_period_business_license")
    @ApiModelProperty(value = "营业执照有效期", position = 12)
    private String validityPeriodBusinessLicense;
    /**营业执照发照日期*/
    @TableField(value = "date_issuance_business_license")
    @ApiModelProperty(value = "营业执照发照日期", position = 12)
    private String dateIssuanceBusinessLicense;
    /**营业执照发照机关*/
    @TableField(value = "business_license_issuing_authority")
    @ApiModelProperty(value = "营业执照发照机关", position = 12)
    private String businessLicenseIssuingAuthority;
    /**食品流通许可证编号*/
    @TableField(value = "food_circulation_license_number")
    @ApiModelProperty(value = "食品流通许可证编号", position = 12)
    private String foodCirculationLicenseNumber;
    /**食品流通许可证效期*/
    @TableField(value = "validity_period_food_circulation_license_number")
    @ApiModelProperty(value = "食品流通许可证效期", position = 12)
    private String validityPeriodFoodCirculationLicenseNumber;
    /**医疗器械许可证编号*/
    @TableField(value = "medical_device_license_number")
    @ApiModelProperty(value = "医疗器械许可证编号", position = 12)
    private String medicalDeviceLicenseNumber;
    /**医疗器械许可证效期*/
    @TableField(value = "validity_period_medical_device_license_number")
    @ApiModelProperty(value = "医疗器械许可证效期", position = 12)
    private String validityPeriodMedicalDeviceLicenseNumber;
    /**质量保证协议效期*/
    @TableField(value = "validity_period_quality_assurance_agreement")
    @ApiModelProperty(value = "质量保证协议效期", position = 12)
    private String validityPeriodQualityAssuranceAgreement;
    /**剂型范围描述*/
    @TableField(value = "dosage_range_description")
    @ApiModelProperty(value = "剂型范围描述", position = 12)
    private String dosageRangeDescription;
    /**经营方式*/
    @TableField(value = "mode_operation")
    @ApiModelProperty(value = "经营方式", position = 5)
    @Dict(dicCode = "JYFS")
    private String modeOperation;
    /**联系人*/
    @TableField(value = "contact_person")
    @ApiModelProperty(value = "联系人", position = 5)
    private String contactPerson;
    /**经营范围*/
    @TableField(exist = false)
    @ApiModelProperty(value = "经营范围", position = 33)
    private String businessScope;
    /**仓库地址*/
    @TableField(exist = false)
    @ApiModelProperty(value = "仓库地址", position = 33)
    private String warehouseAddress;
}
