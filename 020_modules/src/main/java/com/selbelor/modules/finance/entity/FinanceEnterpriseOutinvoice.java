/*
 * Holds one enterprise invoicing record as a MyBatis-Plus entity bound to the
 * finance_enterprise_outinvoice table, and @TableField ties each field to a named column. Each
 * persisted field also carries an @SrmLength limit with a display title and an i18n key: 50 for
 * relationId and busAccount, 1000 for remark and extendFields, and 100 for the rest. Coded columns
 * are still kept as strings, such as useInvoice holding 0 or 1 and pushMode holding -1, 0, 1 or 2;
 * pushMode is also tagged with the outinvoicePushMode dictionary. enterpriseName and
 * taxpayerRegNumber are the only fields marked @KeyWord, and fbk1 to fbk10 are spare columns.
 */
package com.selbelor.modules.finance.entity;

import java.io.Serial;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
@TableName("finance_enterprise_outinvoice")
@Tag(name="finance_enterprise_outinvoice对象", description="企业开票信息维护")
public class FinanceEnterpriseOutinvoice extends BaseEntity {

    @Serial
    private static final long serialVersionUID = 1L;

	/**关联id*/
    @Schema(description = "关联id")
    @TableField("relation_id")
    @SrmLength(max = 50 ,scopeTitle ="关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
    private java.lang.String relationId;

	/**单据号*/
    @Schema(description = "单据号")
    @TableField("document_number")
    @SrmLength(max = 100 ,scopeTitle ="单据号", scopeI18key = "i18n_title_documentNo")
    private java.lang.String documentNumber;

	/**单据类型*/
    @Schema(description = "单据类型")
    @TableField("document_type")
    @SrmLength(max = 100 ,scopeTitle ="单据类型", scopeI18key = "i18n_field_standardType")
    private java.lang.String documentType;

	/**是否已开具发票（0否；1是）*/
    @Schema(description = "是否已开具发票（0否；1是）")
    @TableField("is_use_invoice")
    @SrmLength(max = 100 ,scopeTitle ="是否已开具发票", scopeI18key = "i18n_field_KQIvFhP_6214dfe9")
    private java.lang.String useInvoice;

	/**业务方账号*/
    @Schema(description = "业务方账号")
    @TableField("bus_account")
    @SrmLength(max = 50 ,scopeTitle ="业务方账号", scopeI18key = "i18n_field_ESCey_73b695e3")
    private java.lang.String busAccount;

	/**业务方(purchase-采方；sale-供方)*/
    @TableField("bus_type")
    @Schema(description = "业务方(purchase-采方；sale-供方)")
    @SrmLength(max = 100 ,scopeTitle ="业务方", scopeI18key = "i18n_field_ESC_12f96d2")
    private java.lang.String busType;

	/**企业名称*/
    @Schema(description = "企业名称")
    @TableField("enterprise_name")
    @KeyWord
    @SrmLength(max = 100 ,scopeTitle ="企业名称", scopeI18key = "i18n_title_theNameFirm")
    private java.lang.String enterpriseName;

	/**企业ERP编码*/
    @Schema(description = "企业ERP编码")
    @TableField("enterprise_code")
    @SrmLength(max = 100 ,scopeTitle ="企业ERP编码", scopeI18key = "i18n_field_AEWWWAo_8b906095")
    private java.lang.String enterpriseCode;

	/**公司代码*/
    @Schema(description = "公司代码")
    @TableField("company")
    @SrmLength(max = 100 ,scopeTitle ="公司代码", scopeI18key = "i18n_field_companyCode")
    private java.lang.String company;

	/**采购组织*/
    @Schema(description = "采购组织")
    @TableField("purchase_org")
    @SrmLength(max = 100 ,scopeTitle ="采购组织", scopeI18key = "i18n_field_purchaseOrg")
    private java.lang.String purchaseOrg;

	/**采购组*/
    @Schema(description = "采购组")
    @TableField("purchase_group")
    @SrmLength(max = 100 ,scopeTitle ="采购组", scopeI18key = "i18n_field_purchaseGroupCode")
    private java.lang.String purchaseGroup;

	/**纳税人识别号*/
    @Schema(description = "纳税人识别号")
    @TableField("taxpayer_reg_number")
    @KeyWord
    @SrmLength(max = 100 ,scopeTitle ="纳税人识别号", scopeI18key = "i18n_field_taxNumber")
    private java.lang.String taxpayerRegNumber;

	/**注册地址*/
    @Schema(description = "注册地址")
    @TableField("register_address")
    @SrmLength(max = 100 ,scopeTitle ="注册地址", scopeI18key = "i18n_field_regLocation")
    private java.lang.String registerAddress;

	/**注册电话*/
    @Schema(description = "注册电话")
    @TableField("register_telephone")
    @SrmLength(max = 100 ,scopeTitle ="注册电话", scopeI18key = "i18n_field_diCE_32c265ec")
    private java.lang.String registerTelephone;

	/**开户银行*/
    @Schema(description = "开户银行")
    @TableField("deposit_bank")
    @SrmLength(max = 100 ,scopeTitle ="开户银行", scopeI18key = "i18n_field_vDWE_2cb2838d")
    private java.lang.String depositBank;

	/**银行账号*/
    @Schema(description = "银行账号")
    @TableField("bank_account")
    @SrmLength(max = 100 ,scopeTitle ="银行账号", scopeI18key = "i18n_field_bankAccount")
    private java.lang.String bankAccount;

	/**采购方负责人*/
    @Schema(description = "采购方负责人")
    @TableField("purchase_principal")
    @SrmLength(max = 100 ,scopeTitle ="采购方负责人", scopeI18key = "i18n_field_nRCBFL_b8135c43")
    private java.lang.String purchasePrincipal;

	/**复核人*/
    @Schema(description = "复核人")
    @TableField("reviewer")
    @SrmLength(max = 100 ,scopeTitle ="复核人", scopeI18key = "i18n_field_BnL_15b374f")
    private java.lang.String reviewer;

	/**收款人*/
    @Schema(description = "收款人")
    @TableField("payee")
    @SrmLength(max = 100 ,scopeTitle ="收款人", scopeI18key = "i18n_field_lVL_1893af2")
    private java.lang.String payee;

	/**开票员*/
    @Schema(description = "开票员")
    @TableField("drawer")
    @SrmLength(max = 100 ,scopeTitle ="开票员", scopeI18key = "i18n_field_vPj_173a6f0")
    private java.lang.String drawer;

	/**推送方式：-1-不推送；0-邮箱；1-手机（默认）；2-邮箱和手机*/
    @Schema(description = "推送方式：-1-不推送；0-邮箱；1-手机（默认）；2-邮箱和手机")
    @TableField("push_mode")
    @Dict("outinvoicePushMode")
    @SrmLength(max = 100 ,scopeTitle ="推送方式", scopeI18key = "i18n_field_YdCK_2f765f8f")
    private java.lang.String pushMode;

	/**推送手机*/
    @Schema(description = "推送手机")
    @TableField("phone")
    @SrmLength(max = 100 ,scopeTitle ="推送手机", scopeI18key = "i18n_field_Ydlt_2f75fd68")
    private java.lang.String phone;

	/**推送邮箱*/
    @Schema(description = "推送邮箱")
    @TableField("email")
    @SrmLength(max = 100 ,scopeTitle ="推送邮箱", scopeI18key = "i18n_field_Ydjd_2f7bafdc")
    private java.lang.String email;

	/**备注*/
    @Schema(description = "备注")
    @TableField("remark")
    @SrmLength(max = 1000 ,scopeTitle ="备注", scopeI18key = "i18n_field_remark")
    private java.lang.String remark;

	/**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField("extend_fields")
    @SrmLength(max = 1000 ,scopeTitle ="扩展字段", scopeI18key = "i18n_field_extendField")
    private Object extendFields;

	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk1")
    @SrmLength(max = 100 ,scopeTitle ="fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private java.lang.String fbk1;

	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk2")
    @SrmLength(max = 100 ,scopeTitle ="fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private java.lang.String fbk2;

	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk3")
    @SrmLength(max = 100 ,scopeTitle ="fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private java.lang.String fbk3;

	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk4")
    @SrmLength(max = 100 ,scopeTitle ="fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private java.lang.String fbk4;

	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk5")
    @SrmLength(max = 100 ,scopeTitle ="fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private java.lang.String fbk5;

	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk6")
    @SrmLength(max = 100 ,scopeTitle ="fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private java.lang.String fbk6;

	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk7")
    @SrmLength(max = 100 ,scopeTitle ="fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private java.lang.String fbk7;

	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk8")
    @SrmLength(max = 100 ,scopeTitle ="fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private java.lang.String fbk8;

	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk9")
    @SrmLength(max = 100 ,scopeTitle ="fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private java.lang.String fbk9;

	/**备用字段*/
    @Schema(description = "备用字段")
    @TableField("fbk10")
    @SrmLength(max = 100 ,scopeTitle ="fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private java.lang.String fbk10;

}
