/*
 * Holds one row of the purchase_contract_head_his table for MyBatis-Plus, one field per column.
 * Lombok generates getters, equals, hashCode and toString, plus setters that return this, so calls
 * chain as in new PurchaseContractHeadHis().setContractId(a).setContractNumber(b). The fields hold
 * contract identity, supplier and buyer party details, organisation codes, money totals, signing
 * and watermark settings, template references and twenty numbered text columns;
 * participateQuantity is the one field not stored. Swagger annotations describe each property for
 * the API docs, Jackson and Spring format the three Date fields as day-only strings, and the
 * project's own annotations attach dictionary codes, keyword marks and length limits. @Data is
 * applied without callSuper, so the generated equals and hashCode compare only the fields declared
 * here and ignore those of BaseEntity.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
* @Description: purchase_contract_head_his对象
*/
@Data
@Accessors(chain = true)
@TableName("purchase_contract_head_his")
@ApiModel(value="purchase_contract_head_his对象", description="采购合同历史头")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseContractHeadHis extends BaseEntity {

	/**
	 * Explicit stream version id for Java serialization. If it changes, instances serialized under
	 * the old value fail to deserialize with InvalidClassException. Leaving it alone keeps them
	 * readable, as long as later field changes stay compatible.
	 */
	private static final long serialVersionUID = 1L;

    /**采购商名称*/
    @TableField(value = "purchase_name")
    @ApiModelProperty(value = "采购商名称",position =2)
	@SrmLength(max = 100)
    private String purchaseName;

    /**业务账号*/
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号",position =3)
	@SrmLength(max = 50)
    private String busAccount;

    /**关联id*/
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id",position =3)
	@SrmLength(max = 50)
    private String relationId;

    /**合同id*/
    @TableField(value = "contract_id")
    @ApiModelProperty(value = "合同id",position =4)
	@SrmLength(max = 50)
    private String contractId;

    /**合同单号*/
    @TableField(value = "contract_number")
    @ApiModelProperty(value = "合同单号",position =5)
	@KeyWord
	@SrmLength(max = 100)
    private String contractNumber;

    /**合同名称*/
    @TableField(value = "contract_name")
    @ApiModelProperty(value = "合同名称",position =6)
	@KeyWord
	@SrmLength(max = 100)
    private String contractName;

    /**合同描述*/
    @TableField(value = "contract_desc")
    @ApiModelProperty(value = "合同描述",position =7)
	@SrmLength(max = 1000)
    private String contractDesc;

    /**合同类型*/
    @TableField(value = "contract_type")
    @ApiModelProperty(value = "合同类型", position =8)
	@Dict(dicCode = "srmContractType")
	@SrmLength(max = 100)
    private String contractType;

    /**
     * Not a column: exist = false makes MyBatis-Plus leave this field out of the insert, update
     * and select statements it generates. An entity loaded from the table therefore carries null
     * here until some code sets it. Because the type is Integer rather than int, "not set" (null)
     * stays distinct from a real count of 0 when the object is written out as JSON.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量",position =25)
    private Integer participateQuantity;

    /**合同版本*/
    @TableField(value = "contract_version")
    @ApiModelProperty(value = "合同版本",position =9)
	@SrmLength(max = 100)
    private String contractVersion;
    
    /**签订地址*/
    @TableField(value = "contract_sign_address")
    @ApiModelProperty(value = "签订地址",position =10)
	@SrmLength(max = 100)
    private String contractSignAddress;

    /**签订日期*/
    @TableField(value = "contract_sign_date")
    @ApiModelProperty(value = "签订日期",position =11)
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone="GMT+8",pattern = "yyyy-MM-dd")
    private Date contractSignDate;

    /**生效日期*/
    @TableField(value = "effective_date")
    @ApiModelProperty(value = "生效日期",position =12)
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone="GMT+8",pattern = "yyyy-MM-dd")
    private Date effectiveDate;

    /**失效日期*/
    @TableField(value = "expiry_date")
    @ApiModelProperty(value = "失效日期",position =13)
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone="GMT+8",pattern = "yyyy-MM-dd")
    private Date expiryDate;

    /**合同状态*/
    @TableField(value = "contract_status")
    @ApiModelProperty(value = "合同状态",position =14)
	@Dict(dicCode = "srmContractStatus")
	@SrmLength(max = 100)
    private String contractStatus;
    
    /**审批状态*/
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态",position =15)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 100)
    private String auditStatus;

    /**流程id*/
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "流程id",position =16)
	@SrmLength(max = 50)
    private String flowId;

    /**主合同id*/
    @TableField(value = "master_contract_id")
    @ApiModelProperty(value = "主合同id",position =17)
	@SrmLength(max = 50)
    private String masterContractId;

    /**主合同单号*/
    @TableField(value = "master_contract_number")
    @ApiModelProperty(value = "主合同单号", position =18)
	@SrmLength(max = 100)
    private String masterContractNumber;
    
    /**主合同名称*/
    @TableField(value = "master_contract_name")
    @ApiModelProperty(value = "主合同名称",position =19)
	@SrmLength(max = 100)
    private String masterContractName;

    /**价格单位*/
    @TableField(value = "price_unit")
    @ApiModelProperty(value = "价格单位",position =20)
	@SrmLength(max = 100)
    private String priceUnit;

    /**币别*/
    @TableField(value = "currency")
    @ApiModelProperty(value = "币别",position =21)
	@Dict(dicCode = "srmCurrency")
	@SrmLength(max = 100)
    private String currency;

    /**含税总金额*/
    @TableField(value = "total_tax_amount")
    @ApiModelProperty(value = "含税总金额",position =22)
	@SrmLength(max = 12)
    private BigDecimal totalTaxAmount;

    /**未税总金额*/
    @TableField(value = "total_net_amount")
    @ApiModelProperty(value = "未税总金额",position =23)
	@SrmLength(max = 12)
    private BigDecimal totalNetAmount;

    /**模板id*/
    @TableField(value = "template_id")
    @ApiModelProperty(value = "模板id",position =24)
	@SrmLength(max = 50)
    private String templateId;

    /**模板编号*/
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号",position =25)
	@SrmLength(max = 100)
    private String templateNumber;

    /**模板名称*/
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称",position =26)
	@SrmLength(max = 100)
    private String templateName;

    /**模板版本*/
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本",position =27)
	@SrmLength(max = 100)
    private String templateVersion;

    /**模板账号*/
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号",position =6)
	@SrmLength(max = 50)
    private String templateAccount;

    /**合同模板编码*/
    @TableField(value = "contract_template_number")
    @ApiModelProperty(value = "合同模板编码",position =28)
	@SrmLength(max = 100)
    private String contractTemplateNumber;

    /**合同模板名称*/
    @TableField(value = "contract_template_name")
    @ApiModelProperty(value = "合同模板名称",position =29)
	@SrmLength(max = 100)
    private String contractTemplateName;

    /**合同模板版本*/
    @TableField(value = "contract_template_version")
    @ApiModelProperty(value = "合同模板版本",position =30)
    private Integer contractTemplateVersion;

    /**供应商id*/
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商id",position =31)
	@SrmLength(max = 50)
    private String toElsAccount;

    /**供应商编码*/
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商编码",position =32)
	@SrmLength(max = 100)
    private String supplierCode;

    /**供应商名称*/
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称",position =33)
	@SrmLength(max = 100)
    private String supplierName;

    /**供应商地址*/
    @TableField(value = "supplier_address")
    @ApiModelProperty(value = "供应商地址",position =34)
	@SrmLength(max = 100)
    private String supplierAddress;

    /**供应商邮件*/
    @TableField(value = "supplier_mail")
    @ApiModelProperty(value = "供应商邮件",position =35)
	@SrmLength(max = 100)
    private String supplierMail;

    /**供应商电话*/
    @TableField(value = "supplier_phone")
    @ApiModelProperty(value = "供应商电话",position =36)
	@SrmLength(max = 100)
    private String supplierPhone;

    /**供应商法定代表人*/
    @TableField(value = "supplier_legal_person")
    @ApiModelProperty(value = "供应商法定代表人",position =37)
	@SrmLength(max = 100)
    private String supplierLegalPerson;

    /**供应商税号*/
    @TableField(value = "supplier_tax_number")
    @ApiModelProperty(value = "供应商税号",position =38)
	@SrmLength(max = 100)
    private String supplierTaxNumber;

    /**供应商开户行*/
    @TableField(value = "supplier_bank_name")
    @ApiModelProperty(value = "供应商开户行",position =39)
	@SrmLength(max = 100)
    private String supplierBankName;

    /**供应商银行账号*/
    @TableField(value = "supplier_bank_account")
    @ApiModelProperty(value = "供应商银行账号",position =40)
	@SrmLength(max = 50)
    private String supplierBankAccount;

    /**地址*/
    @TableField(value = "address")
    @ApiModelProperty(value = "地址",position =41)
	@SrmLength(max = 100)
    private String address;

    /**电话*/
    @TableField(value = "phone")
    @ApiModelProperty(value = "电话",position =42)
	@SrmLength(max = 100)
    private String phone;

    /**邮件*/
    @TableField(value = "mail")
    @ApiModelProperty(value = "邮件",position =43)
	@SrmLength(max = 100)
    private String mail;

    /**法定代表人*/
    @TableField(value = "legal_person")
    @ApiModelProperty(value = "法定代表人",position =44)
	@SrmLength(max = 100)
    private String legalPerson;

    /**税号*/
    @TableField(value = "tax_number")
    @ApiModelProperty(value = "税号",position =45)
	@SrmLength(max = 100)
    private String taxNumber;

    /**开户行*/
    @TableField(value = "bank_name")
    @ApiModelProperty(value = "开户行",position =46)
	@SrmLength(max = 100)
    private String bankName;

    /**银行账号*/
    @TableField(value = "bank_account")
    @ApiModelProperty(value = "银行账号",position =47)
	@SrmLength(max = 50)
    private String bankAccount;

    /**采购组*/
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组",position =48)
	@SrmLength(max = 100)
    private String purchaseGroup;

    /**采购组名称*/
    @TableField(value = "purchase_group_name")
    @ApiModelProperty(value = "采购组名称",position =49)
	@SrmLength(max = 100)
    private String purchaseGroupName;

    /**采购组织*/
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织",position =50)
	@SrmLength(max = 100)
    private String purchaseOrg;
    
    /**采购组织名称*/
    @TableField(value = "purchase_org_name")
    @ApiModelProperty(value = "采购组织名称",position =51)
	@SrmLength(max = 100)
    private String purchaseOrgName;

    /**公司代码*/
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码",position =52)
	@SrmLength(max = 100)
    private String company;
    
    /**公司名称*/
    @TableField(value = "company_name")
    @ApiModelProperty(value = "公司名称",position =53)
	@SrmLength(max = 100)
    private String companyName;

    /**是否发起签署*/
    @TableField(value = "is_start_sign")
    @ApiModelProperty(value = "是否发起签署",position =52)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String startSign;


    /**签署状态*/
    @TableField(value = "is_end_sign")
    @ApiModelProperty(value = "签署状态",position =52)
    @Dict(dicCode = "srmEsignStatus")
    @SrmLength(max = 100)
    private String endSign;

    /**采购负责人*/
    @TableField(value = "purchase_principal")
    @ApiModelProperty(value = "采购负责人",position =54)
	@SrmLength(max = 100)
    private String purchasePrincipal;

    /**销售负责人*/
    @TableField(value = "sale_principal")
    @ApiModelProperty(value = "销售负责人",position =55)
	@SrmLength(max = 100)
    private String salePrincipal;
    
    /**采购备注*/
    @TableField(value = "purchase_remark")
    @ApiModelProperty(value = "采购备注",position =56)
	@SrmLength(max = 1000)
    private String purchaseRemark;
    
    /**销售备注*/
    @TableField(value = "sale_remark")
    @ApiModelProperty(value = "销售备注",position =57)
	@SrmLength(max = 1000)
    private String saleRemark;

    /**是否文件下载水印*/
    @TableField(value = "is_water_mark")
    @ApiModelProperty(value = "是否文件下载水印",position =56)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String waterMark;

    /**水印内容*/
    @TableField(value = "water_mark_comment")
    @ApiModelProperty(value = "水印内容",position =56)
    @SrmLength(max = 100)
    private String waterMarkComment;


    /**
     * First of twenty columns, fbk1 through fbk20, that share one shape. Each is a String mapped
     * to the column of the same name, with a length limit of 100 and no dictionary code. Their
     * Swagger positions run in order from 58 to 77. The field name equals the column name, so the
     * mapping does not depend on any camel-case to underscore conversion.
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1",position =58)
	@SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2",position =59)
	@SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3",position =60)
	@SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4",position =61)
	@SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5",position =62)
	@SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6",position =63)
	@SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7",position =64)
	@SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8",position =65)
	@SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position =66)
	@SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position =67)
	@SrmLength(max = 100)
    private String fbk10;

    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11",position =68)
	@SrmLength(max = 100)
    private String fbk11;

    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12",position =69)
	@SrmLength(max = 100)
    private String fbk12;

    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13",position =70)
	@SrmLength(max = 100)
    private String fbk13;

    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14",position =71)
	@SrmLength(max = 100)
    private String fbk14;

    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15",position =72)
	@SrmLength(max = 100)
    private String fbk15;

    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16",position =73)
	@SrmLength(max = 100)
    private String fbk16;

    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17",position =74)
	@SrmLength(max = 100)
    private String fbk17;

    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18",position =75)
	@SrmLength(max = 100)
    private String fbk18;

    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19",position =76)
	@SrmLength(max = 100)
    private String fbk19;

    /**
     * Last of the numbered columns. extendField after it maps to its own column and carries no
     * length annotation, unlike fbk1 through fbk20.
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20",position =77)
	@SrmLength(max = 100)
    private String fbk20;

    /**扩展字段*/
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段",position =78)
    private String extendField;

    /**合同退回备注*/
    @TableField(value = "refund_remark")
    @ApiModelProperty(value = "合同退回备注",position =78)
    @SrmLength(max = 1000)
    private String refundRemark;
    
    /**审批意见*/
    @TableField(value = "audit_remark")
    @ApiModelProperty(value = "审批意见",position =73)
    @SrmLength(max = 1000)
    private String auditRemark;
    
    /**履约方式*/
    @TableField(value = "promise_type")
    @ApiModelProperty(value = "履约方式", position = 9)
    @Dict(dicCode = "srmPromiseType")
    @SrmLength(max = 100)
    private String promiseType;

    @TableField(value = "is_need_coordination")
    @ApiModelProperty(value = "协同方式",position =37)
    @Dict(dicCode = "srmSupplierCoordinationWay")
    @SrmLength(max = 100)
    private String needCoordination;

    /**
     * The running total is kept as BigDecimal so that adding amounts stays exact in decimal. For
     * example, 0.1 plus 0.2 gives exactly 0.3 here, where double arithmetic would give
     * 0.30000000000000004. A null value means the column was empty; it is not zero, and arithmetic
     * on it throws NullPointerException.
     */
    @TableField(value = "acc_payment_requisition_amount")
    @ApiModelProperty(value = "累计付款申请金额",position =21)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal accPaymentRequisitionAmount;

    /**
     * The generated equals compares BigDecimal fields with BigDecimal.equals, which also checks
     * scale. Two entities holding 1.0 and 1.00 here are therefore unequal and can have different
     * hash codes, even though compareTo on those two values returns 0.
     */
    @TableField(value = "amount_paid")
    @ApiModelProperty(value = "已支付金额",position =21)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal amountPaid;

    /**
     * Stores a code from the srmContractLevels dictionary as text, limited to 100. The
     * master-contract columns masterContractId, masterContractNumber and masterContractName are
     * independent fields, so nothing in this entity ties a level value to whether those are
     * filled.
     */
    @TableField(value = "contract_levels")
    @ApiModelProperty(value = "合同层级",position =18)
    @Dict(dicCode = "srmContractLevels")
    @SrmLength(max = 100)
    private String contractLevels;
    
    @TableField(value = "is_sign")
    @ApiModelProperty(value = "是否电子签章",position =57)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String sign;

    /**补录标识*/
    @ApiModelProperty(value = "补录标识",position =127)
    @TableField(value = "supplement")
    @SrmLength(max = 100)
    @Dict(dicCode ="yn")
    private String supplement;

    /**
     * The explicit column name is required. MyBatis-Plus's default camel-case conversion would map
     * showCustom1 to show_custom1, not to is_show_custom_1, so removing the value would point the
     * generated SQL at a different column. The value is a yn dictionary code.
     */
    @TableField(value = "is_show_custom_1")
    @ApiModelProperty(value = "是否合同行自定义表1",position =65)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showCustom1;

    /**
     * showCustom2 through showCustom5 repeat the pattern of showCustom1. Each holds a yn code in
     * its own is_show_custom_N column, with Swagger positions running in order from 66 to 69.
     */
    @TableField(value = "is_show_custom_2")
    @ApiModelProperty(value = "合同行自定义表1",position =66)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showCustom2;

    @TableField(value = "is_show_custom_3")
    @ApiModelProperty(value = "合同行自定义表1",position =67)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showCustom3;

    @TableField(value = "is_show_custom_4")
    @ApiModelProperty(value = "合同行自定义表1",position =68)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showCustom4;

    @TableField(value = "is_show_custom_5")
    @ApiModelProperty(value = "合同行自定义表1",position =69)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showCustom5;

    /**
     * Maps the is_show_item column to showItem and holds a yn code. Without the explicit value,
     * the default conversion would look for show_item instead.
     */
    @TableField(value = "is_show_item")
    @ApiModelProperty(value = "是否显示标的",position =65)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String showItem;
}
