/*
 * Maps one row of table finance_enterprise_outinvoice to an enterprise's invoicing details: tax
 * number, registered address and phone, bank account, the people named on an invoice, and how it
 * is pushed by phone or email. Lombok generates accessors, with setters that return this so calls
 * can be chained. Equality and hash code use only the fields declared here, so two objects that
 * differ only in inherited BaseEntity fields compare equal. Each @SrmLength sets a maximum length
 * with a title and i18n key. @Dict on company, purchaseOrg and purchaseGroup puts the field's own
 * value into the ${...} placeholder of a condition on purchase_organization_info.
 */
package com.selbelor.modules.finance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 企业开票信息维护
 */
@Data
@TableName("finance_enterprise_outinvoice")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="finance_enterprise_outinvoice对象", description="企业开票信息维护")
public class FinanceEnterpriseOutinvoice extends BaseEntity {
	
	/**
	 * A fixed value stops Java serialization from computing one from the class shape. Adding or
	 * removing fields therefore does not by itself make earlier serialized instances fail to
	 * deserialize with InvalidClassException. Changing this number does make them fail.
	 */
	private static final long serialVersionUID = 1L;
    
	/**关联id*/
	@ApiModelProperty(value = "关联id", position = 2)
	@TableField("relation_id")
	@SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
	private String relationId;
	/**单据号*/
	@ApiModelProperty(value = "单据号", position = 3)
	@TableField("document_number")
	@SrmLength(max = 100, scopeTitle = "单据号", scopeI18key = "i18n_title_documentNo")
	private String documentNumber;
	/**单据类型*/
	@ApiModelProperty(value = "单据类型", position = 4)
	@TableField("document_type")
	@SrmLength(max = 100, scopeTitle = "单据类型", scopeI18key = "i18n_field_standardType")
	private String documentType;
	/**是否已开具发票（0否；1是）*/
	@ApiModelProperty(value = "是否已开具发票（0否；1是）", position = 5)
	@TableField("is_use_invoice")
	@SrmLength(max = 100, scopeTitle = "是否已开具发票", scopeI18key = "i18n_field_KQIvFhP_6214dfe9")
	private String useInvoice;
	/**业务方账号*/
	@ApiModelProperty(value = "业务方账号", position = 6)
	@TableField("bus_account")
	@SrmLength(max = 50, scopeTitle = "业务方账号", scopeI18key = "i18n_field_ESCey_73b695e3")
	private String busAccount;
	/**业务方(purchase-采方；sale-供方)*/
	@TableField("bus_type")
	@ApiModelProperty(value = "业务方(purchase-采方；sale-供方)", position = 7)
	@SrmLength(max = 100, scopeTitle = "业务方", scopeI18key = "i18n_field_ESC_12f96d2")
	private String busType;
	/**企业名称*/
	@ApiModelProperty(value = "企业名称", position = 8)
	@TableField("enterprise_name")
	@KeyWord
	@SrmLength(max = 100, scopeTitle = "企业名称", scopeI18key = "i18n_title_theNameFirm")
	private String enterpriseName;
	/**企业ERP编码*/
	@ApiModelProperty(value = "企业ERP编码", position = 9)
	@TableField("enterprise_code")
	@SrmLength(max = 100, scopeTitle = "企业ERP编码", scopeI18key = "i18n_field_AEWWWAo_8b906095")
	private String enterpriseCode;
	/**公司代码*/
	@ApiModelProperty(value = "公司代码", position = 10)
	@TableField("company")
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100, scopeTitle = "公司代码", scopeI18key = "i18n_field_companyCode")
	private String company;
	/**采购组织*/
	@ApiModelProperty(value = "采购组织", position = 11)
	@TableField("purchase_org")
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100, scopeTitle = "采购组织", scopeI18key = "i18n_field_purchaseOrg")
	private String purchaseOrg;
	/**采购组*/
	@ApiModelProperty(value = "采购组", position = 12)
	@TableField("purchase_group")
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max = 100, scopeTitle = "采购组", scopeI18key = "i18n_field_purchaseGroupCode")
	private String purchaseGroup;
	/**纳税人识别号*/
	@ApiModelProperty(value = "纳税人识别号", position = 13)
	@TableField("taxpayer_reg_number")
	@KeyWord
	@SrmLength(max = 100, scopeTitle = "纳税人识别号", scopeI18key = "i18n_field_taxNumber")
	private String taxpayerRegNumber;
	/**注册地址*/
	@ApiModelProperty(value = "注册地址", position = 14)
	@TableField("register_address")
	@SrmLength(max = 100, scopeTitle = "注册地址", scopeI18key = "i18n_field_regLocation")
	private String registerAddress;
	/**注册电话*/
	@ApiModelProperty(value = "注册电话", position = 15)
	@TableField("register_telephone")
	@SrmLength(max = 100, scopeTitle = "注册电话", scopeI18key = "i18n_field_diCE_32c265ec")
	private String registerTelephone;
	/**开户银行*/
	@ApiModelProperty(value = "开户银行", position = 16)
	@TableField("deposit_bank")
	@SrmLength(max = 100, scopeTitle = "开户银行", scopeI18key = "i18n_field_vDWE_2cb2838d")
	private String depositBank;
	/**银行账号*/
	@ApiModelProperty(value = "银行账号", position = 17)
	@TableField("bank_account")
	@SrmLength(max = 100, scopeTitle = "银行账号", scopeI18key = "i18n_field_bankAccount")
	private String bankAccount;
	/**采购方负责人*/
	@ApiModelProperty(value = "采购方负责人", position = 18)
	@TableField("purchase_principal")
	@SrmLength(max = 100, scopeTitle = "采购方负责人", scopeI18key = "i18n_field_nRCBFL_b8135c43")
	private String purchasePrincipal;
	/**复核人*/
	@ApiModelProperty(value = "复核人", position = 19)
	@TableField("reviewer")
	@SrmLength(max = 100, scopeTitle = "复核人", scopeI18key = "i18n_field_BnL_15b374f")
	private String reviewer;
	/**收款人*/
	@ApiModelProperty(value = "收款人", position = 20)
	@TableField("payee")
	@SrmLength(max = 100, scopeTitle = "收款人", scopeI18key = "i18n_field_lVL_1893af2")
	private String payee;
	/**开票员*/
	@ApiModelProperty(value = "开票员", position = 21)
	@TableField("drawer")
	@SrmLength(max = 100, scopeTitle = "开票员", scopeI18key = "i18n_field_vPj_173a6f0")
	private String drawer;
	/**推送方式：-1-不推送；0-邮箱；1-手机（默认）；2-邮箱和手机 */
	@ApiModelProperty(value = "推送方式：-1-不推送；0-邮箱；1-手机（默认）；2-邮箱和手机", position = 22)
	@TableField("push_mode")
	@Dict(dicCode = "outinvoicePushMode")
	@SrmLength(max = 100, scopeTitle = "推送方式", scopeI18key = "i18n_field_YdCK_2f765f8f")
	private String pushMode;
	/**推送手机*/
	@ApiModelProperty(value = "推送手机", position = 23)
	@TableField("phone")
	@SrmLength(max = 100, scopeTitle = "推送手机", scopeI18key = "i18n_field_Ydlt_2f75fd68")
	private String phone;
	/**推送邮箱*/
	@ApiModelProperty(value = "推送邮箱", position = 24)
	@TableField("email")
	@SrmLength(max = 100, scopeTitle = "推送邮箱", scopeI18key = "i18n_field_Ydjd_2f7bafdc")
	private String email;


	/**备注*/
	@ApiModelProperty(value = "备注", position = 25)
	@TableField("remark")
	@SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
	private String remark;
	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段",position =26)
	@TableField("extend_fields")
	@SrmLength(max = 1000, scopeTitle = "扩展字段", scopeI18key = "i18n_field_extendField")
	private Object extendFields;
	/**备用字段1*/
	@ApiModelProperty(value = "备用字段",position =27)
	@TableField("fbk1")
	@SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;
	/**备用字段2*/
	@ApiModelProperty(value = "备用字段",position =28)
	@TableField("fbk2")
	@SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;
	/**备用字段3*/
	@ApiModelProperty(value = "备用字段",position =29)
	@TableField("fbk3")
	@SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;
	/**备用字段4*/
	@ApiModelProperty(value = "备用字段",position =30)
	@TableField("fbk4")
	@SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;
	/**备用字段5*/
	@ApiModelProperty(value = "备用字段",position =31)
	@TableField("fbk5")
	@SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;
	/**备用字段6*/
	@ApiModelProperty(value = "备用字段",position =32)
	@TableField("fbk6")
	@SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;
	/**备用字段7*/
	@ApiModelProperty(value = "备用字段",position =33)
	@TableField("fbk7")
	@SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;
	/**备用字段8*/
	@ApiModelProperty(value = "备用字段",position =34)
	@TableField("fbk8")
	@SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;
	/**备用字段9*/
	@ApiModelProperty(value = "备用字段",position =35)
	@TableField("fbk9")
	@SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;
	/**备用字段10*/
	@ApiModelProperty(value = "备用字段",position =36)
	@TableField("fbk10")
	@SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;

}
