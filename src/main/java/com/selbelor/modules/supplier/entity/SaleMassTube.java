/*
 * Holds one row of supplier quality-management extension data, mapped by MyBatis-Plus to the
 * sale_mass_tube table, one column per field via @TableField. Every field is a String, including
 * dates, validity periods and registered capital, so no parsing or range check happens at this
 * level and any format must be enforced by callers. Three fields hold ids that link the row to
 * other records: a relation id, the supplier master-data id and the qualification-review id.
 * Swagger annotations describe the fields for API docs, and modeOperation carries a @Dict code for
 * the JYFS dictionary.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@TableName("sale_mass_tube")
@ApiModel(value = "sale_mass_tube对象", description = "供应商质管行扩展信息表")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
public class SaleMassTube extends BaseEntity {

    /**
     * Java serialization compares this value when reading an object back, and a mismatch causes an
     * InvalidClassException. Declaring it explicitly keeps the class's identity stable across
     * recompiles, whereas the computed default would change whenever fields are added or removed.
     */
    private static final long serialVersionUID = 1L;


    /**关联id*/
    @TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    private String relationId;

    /**供应商主数据对应id*/
    @TableField("head_id")
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    private String headId;

    /**资质审查对应id*/
    @TableField("supplier_purchase_qua_head_id")
    @ApiModelProperty(value = "资质审查对应id", position = 2)
    private String supplierPurchaseQuaHeadId;

    /**采购ELS账号*/
    @TableField("to_els_account")
    @ApiModelProperty(value = "采购ELS账号", position = 3)
    private String toElsAccount;

    /**公司代码*/
    @TableField("company")
    @ApiModelProperty(value = "公司代码", position = 7)
    private String company;

    /**采购组织*/
    @TableField("purchase_org_code")
    @ApiModelProperty(value = "采购组织", position = 8)
    private String purchaseOrgCode;

    /**法人代表*/
    @TableField("legal_representative")
    @ApiModelProperty(value = "法人代表", position = 7)
    private String legalRepresentative;

    /**企业负责人*/
    @TableField("enterprise_supervisor")
    @ApiModelProperty(value = "企业负责人", position = 8)
    private String enterpriseSupervisor;

    /**质量负责人*/
    @TableField("quality_supervisor")
    @ApiModelProperty(value = "质量负责人", position = 9)
    private String qualitySupervisor;

    /**经济性质*/
    @TableField("economic_property")
    @ApiModelProperty(value = "经济性质", position = 10)
    private String economicProperty;

    /**注册资本*/
    @TableField("registered_capital")
    @ApiModelProperty(value = "注册资本", position = 11)
    private String registeredCapital;

    /**中药饮片生产单位*/
    @TableField("decoction_pieces")
    @ApiModelProperty(value = "中药饮片生产单位", position = 12)
    private String decoctionPieces;

    /**生产经营许可号*/
    @TableField("operation_license_number")
    @ApiModelProperty(value = "生产经营许可号", position = 12)
    private String operationLicenseNumber;

    /**生产经营许可证期限*/
    @TableField("validity_period_operation_license")
    @ApiModelProperty(value = "生产经营许可证期限", position = 12)
    private String validityPeriodOperationLicense;

    /**发证日期*/
    @TableField("date_issue")
    @ApiModelProperty(value = "发证日期", position = 12)
    private String dateIssue;

    /**发证机关*/
    @TableField("issue_authority")
    @ApiModelProperty(value = "发证机关", position = 12)
    private String issueAuthority;

    /**营业执照编号*/
    @TableField("business_license_number")
    @ApiModelProperty(value = "营业执照编号", position = 12)
    private String businessLicenseNumber;

    /**营业执照有效期*/
    @TableField("validity_period_business_license")
    @ApiModelProperty(value = "营业执照有效期", position = 12)
    private String validityPeriodBusinessLicense;

    /**营业执照发照日期*/
    @TableField("date_issuance_business_license")
    @ApiModelProperty(value = "营业执照发照日期", position = 12)
    private String dateIssuanceBusinessLicense;

    /**营业执照发照机关*/
    @TableField("business_license_issuing_authority")
    @ApiModelProperty(value = "营业执照发照机关", position = 12)
    private String businessLicenseIssuingAuthority;

    /**食品流通许可证编号*/
    @TableField("food_circulation_license_number")
    @ApiModelProperty(value = "食品流通许可证编号", position = 12)
    private String foodCirculationLicenseNumber;

    /**食品流通许可证效期*/
    @TableField("validity_period_food_circulation_license_number")
    @ApiModelProperty(value = "食品流通许可证效期", position = 12)
    private String validityPeriodFoodCirculationLicenseNumber;

    /**医疗器械许可证编号*/
    @TableField("medical_device_license_number")
    @ApiModelProperty(value = "医疗器械许可证编号", position = 12)
    private String medicalDeviceLicenseNumber;

    /**医疗器械许可证效期*/
    @TableField("validity_period_medical_device_license_number")
    @ApiModelProperty(value = "医疗器械许可证效期", position = 12)
    private String validityPeriodMedicalDeviceLicenseNumber;

    /**质量保证协议效期*/
    @TableField("validity_period_quality_assurance_agreement")
    @ApiModelProperty(value = "质量保证协议效期", position = 12)
    private String validityPeriodQualityAssuranceAgreement;

    /**剂型范围描述*/
    @TableField("dosage_range_description")
    @ApiModelProperty(value = "剂型范围描述", position = 12)
    private String dosageRangeDescription;

    /**经营方式*/
    @TableField("mode_operation")
    @ApiModelProperty(value = "经营方式", position = 5)
    @Dict(dicCode = "JYFS")
    private String modeOperation;


    /**联系人*/
    @TableField("contact_person")
    @ApiModelProperty(value = "联系人", position = 5)
    private String contactPerson;


}
