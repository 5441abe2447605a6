/*
 * Maps one row of the sale_contract_acceptance table to a Java object, with each column bound
 * through a MyBatis-Plus @TableField and described for Swagger through @ApiModelProperty. Lombok
 * generates the getters and setters, and chained setters return this, so calls such as
 * setRelationId("a").setBusAccount("b") can be strung together. Equality and hashCode use only the
 * fields declared here and ignore those inherited from BaseHeadEntity. Most text fields carry an
 * @SrmLength maximum, and coded fields carry @Dict settings that pair a stored code with a lookup
 * source.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_contract_acceptance对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("sale_contract_acceptance")
@ApiModel(value = "sale_contract_acceptance对象", description = "销售合同验收")
public class SaleContractAcceptance extends BaseHeadEntity {

    /**
     * Fixed serial version, so serialized instances stay readable as long as this value is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Swagger position values only order the properties in generated docs; several fields below
     * share a position, which leaves their relative order to the tool.
     */
    @ApiModelProperty(value = "关联id", position = 2)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    @ApiModelProperty(value = "采购账号", position = 3)
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    @ApiModelProperty(value = "采购ELS账号", position = 4)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * Unlike the account fields above it, this one allows 100 characters rather than 50.
     */
    @ApiModelProperty(value = "创建方", position = 5)
    @TableField(value = "create_account")
    @SrmLength(max = 100)
    private String createAccount;
    @ApiModelProperty(value = "采购商名称", position = 6)
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    private String purchaseName;

    @ApiModelProperty(value = "供应商名称", position = 7)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    @ApiModelProperty(value = "验收单号", position = 8)
    @TableField(value = "acceptance_numbers")
    @KeyWord
    @SrmLength(max = 100)
    private String acceptanceNumbers;


    @ApiModelProperty(value = "采购组织", position = 9)
    @TableField(value = "purchase_org")
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;

    @ApiModelProperty(value = "采购组织名称", position = 9)
    @TableField(value = "purchase_org_name")
    @SrmLength(max = 100)
    private String purchaseOrgName;

    /**
     * Same lookup table as purchaseOrg but filtered to the purchaseGroup category, so a group code
     * and an organization code with equal text resolve to different rows.
     */
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组", position = 13)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;

    @ApiModelProperty(value = "采购组名称", position = 9)
    @TableField(value = "purchase_group_name")
    @SrmLength(max = 100)
    private String purchaseGroupName;

    /**
     * Uses the same table and display expression, restricted to the companyCode category; no
     * separate name column is kept for the company.
     */
    @ApiModelProperty(value = "公司", position = 10)
    @TableField(value = "company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "验收发生日期", position = 11)
    @TableField(value = "happen_time")
    private Date happenTime;

    /**
     * Stores a code from the contractAcceptanceStatus dictionary rather than free text.
     */
    @ApiModelProperty(value = "单据状态", position = 12)
    @TableField(value = "document_status")
    @Dict(dicCode = "contractAcceptanceStatus")
    @SrmLength(max = 100)
    private String documentStatus;
    @ApiModelProperty(value = "验收说明", position = 13)
    @TableField(value = "acceptance_instructions")
    private Object acceptanceInstructions;

    @ApiModelProperty(value = "验收项目", position = 14)
    @TableField(value = "acceptance_project")
    @Dict(dicCode = "srmAcceptanceProject")
    @SrmLength(max = 100)
    private String acceptanceProject;

    @ApiModelProperty(value = "验收项目名称", position = 14)
    @TableField(value = "acceptance_project_name")
    @SrmLength(max = 100)
    private String acceptanceProjectName;
    @ApiModelProperty(value = "验收部门", position = 15)
    @TableField(value = "acceptance_department")
    @SrmLength(max = 100)
    private String acceptanceDepartment;

    @ApiModelProperty(value = "验收部门名称", position = 15)
    @TableField(value = "acceptance_department_name")
    @SrmLength(max = 100)
    private String acceptanceDepartmentName;
    @ApiModelProperty(value = "验收人", position = 16)
    @TableField(value = "acceptance_people")
    @SrmLength(max = 100)
    private String acceptancePeople;
    /**
     * Tax rate is kept as text, so any calculation with taxAmount or netAmount has to parse it
     * first.
     */
    @ApiModelProperty(value = "税码", position = 17)
    @TableField(value = "tax_code")
    @SrmLength(max = 100)
    private String taxCode;
    @ApiModelProperty(value = "税率", position = 18)
    @TableField(value = "tax_rate")
    @SrmLength(max = 100)
    private String taxRate;
    /**
     * Held as BigDecimal so amounts keep exact decimal values instead of binary floating-point
     * approximations.
     */
    @ApiModelProperty(value = "劳务服务含税金额", position = 19)
    @TableField(value = "tax_amount")
    @SrmLength(max = 12)
    private BigDecimal taxAmount;
    @ApiModelProperty(value = "劳务服务未税金额", position = 20)
    @TableField(value = "net_amount")
    @SrmLength(max = 12)
    private BigDecimal netAmount;
    /**
     * Both this field and localCurrency resolve through the same srmCurrency dictionary, so they
     * share one code set.
     */
    @ApiModelProperty(value = "币别", position = 21)
    @TableField(value = "currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String currency;
    @ApiModelProperty(value = "本位币", position = 22)
    @TableField(value = "local_currency")
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String localCurrency;
    /**
     * Like taxRate, the exchange rate is stored as a String and must be parsed before use in
     * arithmetic.
     */
    @ApiModelProperty(value = "汇率", position = 23)
    @TableField(value = "exchange_rate")
    @SrmLength(max = 100)
    private String exchangeRate;
    @ApiModelProperty(value = "对账标识", position = 24)
    @TableField(value = "cost_status")
    @Dict(dicCode = "srmAddCostStatus")
    @SrmLength(max = 100)
    private String costStatus;
    /**
     * With FieldStrategy.IGNORED, MyBatis-Plus includes this column in entity-based updates even
     * when the value is null, so updating with a null reconciliationNumber clears the stored
     * number instead of leaving it untouched.
     */
    @ApiModelProperty(value = "对账单号", position = 25)
    @TableField(value = "reconciliation_number", updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 100)
    private String reconciliationNumber;
    /**
     * The Java name drops the is_ prefix that the column keeps, so the mapping depends on the
     * explicit column name here; the same holds for the next four yn flags.
     */
    @ApiModelProperty(value = "是否电子签章", position = 26)
    @TableField(value = "is_sign")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String sign;
    @ApiModelProperty(value = "供方是否线上盖章", position = 27)
    @TableField(value = "is_online_sealed")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String onlineSealed;
    @ApiModelProperty(value = "是否上传盖章文件", position = 28)
    @TableField(value = "is_sign_file_uploaded")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String signFileUploaded;
    @ApiModelProperty(value = "电子签章状态", position = 29)
    @TableField(value = "electronic_sign_status")
    @Dict(dicCode = "srmElectronicSignStatus")
    @SrmLength(max = 100)
    private String electronicSignStatus;
    @ApiModelProperty(value = "是否已发起签署", position = 30)
    @TableField(value = "is_sign_initiate")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String signInitiate;
    /**
     * Unlike electronicSignStatus, this status draws its codes from the srmContractSignStatus
     * dictionary.
     */
    @ApiModelProperty(value = "签署状态", position = 31)
    @TableField(value = "sign_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "srmContractSignStatus")
    private String signStatus;
    /**
     * The contract fields from here to contractReceiver are plain text with a 100-character
     * maximum and no dictionary, except contractType, which uses srmContractType.
     */
    @ApiModelProperty(value = "主合同单号", position = 32)
    @TableField(value = "master_contract_number")
    @SrmLength(max = 100)
    private String masterContractNumber;
    @ApiModelProperty(value = "合同类型", position = 33)
    @TableField(value = "contract_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "srmContractType")
    private String contractType;
    @ApiModelProperty(value = "合同名称", position = 34)
    @TableField(value = "contract_name")
    @SrmLength(max = 100)
    private String contractName;
    @ApiModelProperty(value = "合同描述", position = 35)
    @TableField(value = "contract_desc")
    @SrmLength(max = 100)
    private String contractDesc;
    @ApiModelProperty(value = "合同签约方", position = 36)
    @TableField(value = "contract_parties")
    @SrmLength(max = 100)
    private String contractParties;
    @ApiModelProperty(value = "合同履约方", position = 37)
    @TableField(value = "contract_promise")
    @SrmLength(max = 100)
    private String contractPromise;
    @ApiModelProperty(value = "合同开票方", position = 38)
    @TableField(value = "contract_drawer")
    @SrmLength(max = 100)
    private String contractDrawer;
    @ApiModelProperty(value = "合同收款方", position = 39)
    @TableField(value = "contract_receiver")
    @SrmLength(max = 100)
    private String contractReceiver;
    @ApiModelProperty(value = "模板编码", position = 40)
    @TableField(value = "template_number")
    @SrmLength(max = 100)
    private String templateNumber;
    @ApiModelProperty(value = "模板版本", position = 41)
    @TableField(value = "template_version")
    @SrmLength(max = 100)
    private String templateVersion;
    @ApiModelProperty(value = "模板名称", position = 42)
    @TableField(value = "template_name")
    @SrmLength(max = 100)
    private String templateName;
    /**
     * The template account is limited to 50 characters, matching the other account fields rather
     * than the template name and number.
     */
    @ApiModelProperty(value = "模板账号", position = 43)
    @TableField(value = "template_account")
    @SrmLength(max = 50)
    private String templateAccount;
    /**
     * The longest text limit in the class, 1000 characters.
     */
    @ApiModelProperty(value = "备注", position = 44)
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;
    /**
     * Declared as Object with no length rule, like acceptanceInstructions.
     */
    @ApiModelProperty(value = "扩展字段", position = 45)
    @TableField(value = "extend_fields")
    private Object extendFields;

    /**
     * The fbk1 to fbk10 columns are all optional text fields with identical 100-character limits
     * and no dictionary.
     */
    @ApiModelProperty(value = "备用字段", position = 46)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @ApiModelProperty(value = "备用字段", position = 47)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @ApiModelProperty(value = "备用字段", position = 48)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @ApiModelProperty(value = "备用字段", position = 49)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @ApiModelProperty(value = "备用字段", position = 50)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @ApiModelProperty(value = "备用字段", position = 51)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @ApiModelProperty(value = "备用字段", position = 52)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @ApiModelProperty(value = "备用字段", position = 53)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @ApiModelProperty(value = "备用字段", position = 54)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @ApiModelProperty(value = "备用字段", position = 55)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * exist = false keeps this field out of MyBatis-Plus column mapping, so it is never written by
     * inserts or updates and is not filled from this table by entity queries; it can only be set
     * in code before the object is returned.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 81)
    private Integer participateQuantity;

}
