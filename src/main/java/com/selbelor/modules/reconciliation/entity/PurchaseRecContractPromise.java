/*
 * Carries one row of the purchase_rec_contract_promise table as a plain Java object, with
 * MyBatis-Plus annotations tying each field to a column and Swagger annotations describing it in
 * the API model. Values go in through fluent setters, each of which stores its argument unchanged
 * and returns the same instance. Getters hand back the stored reference. Beyond the fields
 * inherited from BaseEntity, the fields declared here are the whole state, and no method depends
 * on an order of calls. Equality, hashing and the text form are all computed from that same field
 * set through the getters, so equals accepts two instances only when every declared field matches
 * and the other object's canEqual accepts this one.
 */
package com.selbelor.modules.reconciliation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * @Description: 采购合同履约单(对账)表
 */
@TableName("purchase_rec_contract_promise")
@ApiModel(value = "purchase_rec_contract_promise对象", description = "采购合同履约单(对账)表")
public class PurchaseRecContractPromise extends BaseEntity {
	/**
	 * If instances are serialized through the inherited type, this fixed identifier stays 1L when
	 * fields are added or removed, so Java serialization treats older and newer streams as
	 * compatible instead of rejecting them.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 关联id
	 */
	@ApiModelProperty(value = "关联id", position = 2)
	@TableField("relation_id")
	@SrmLength(max = 50, scopeTitle = "关联id", scopeI18key = "i18n_saleBarcodeInfoHeadList_relationId")
	private String relationId;
	/**
	 * headId
	 */
	@ApiModelProperty(value = "headId", position = 3)
	@TableField("head_id")
	@SrmLength(max = 50, scopeTitle = "头id", scopeI18key = "i18n_field_eWW_14ee94f")
	private String headId;
	/**
	 * 采购ELS账号
	 */
	@ApiModelProperty(value = "采购ELS账号", position = 4)
	@TableField("to_els_account")
	@SrmLength(max = 50, scopeTitle = "采购ELS号", scopeI18key = "i18n_title_purchaseEsNo")
	private String toElsAccount;
	/**
	 * businessId
	 */
	@ApiModelProperty(value = "businessId", position = 3)
	@TableField("business_id")
	@SrmLength(max = 50, scopeTitle = "businessId", scopeI18key = "i18n_field_WWWWWWWWWW_6573d8fb")
	private String businessId;
	/**
	 * 对账单号
	 */
	@ApiModelProperty(value = "对账单号", position = 5)
	@TableField("reconciliation_number")
	@SrmLength(max = 100, scopeTitle = "对账单号", scopeI18key = "i18n_field_reconciliationNumber")
	private String reconciliationNumber;
	/**
	 * 对账单行号
	 */
	@ApiModelProperty(value = "对账单行号", position = 6)
	@TableField("item_number")
	@SrmLength(max = 100, scopeTitle = "对账单行号", scopeI18key = "i18n_title_statementLineNo")
	private String itemNumber;
	/**
	 * 行项目类型，0 收退货 1 附加费用 2 扣款 3 预付付款单 4 合同履约单 5 劳务服务验收单
	 */
	@ApiModelProperty(value = "行项目类型，0 收退货 1 附加费用 2 扣款 3 预付付款单 4 合同履约单 5 劳务服务验收单", position = 7)
	@TableField("item_type")
	@SrmLength(max = 4, scopeTitle = "行项目类型", scopeI18key = "i18n_title_lineItemType")
	private Integer itemType;
	/**
	 * 履约单号
	 */
	@ApiModelProperty(value = "履约单号", position = 8)
	@TableField("promise_number")
	@SrmLength(max = 100, scopeTitle = "履约单号", scopeI18key = "i18n_field_IZty_2be5e5e3")
	private String promiseNumber;
	/**
	 * 履约单行号
	 */
	@ApiModelProperty(value = "履约单行号", position = 9)
	@TableField("promise_number_item")
	@SrmLength(max = 100, scopeTitle = "履约单行号", scopeI18key = "i18n_field_IZtEy_50dd80bf")
	private String promiseNumberItem;
	/**
	 * 履约事项
	 */
	@ApiModelProperty(value = "履约事项", position = 10)
	@TableField("performance_matters")
	@SrmLength(max = 100, scopeTitle = "履约事项", scopeI18key = "i18n_field_IZKd_2be595ef")
	private String performanceMatters;
	/**
	 * 税码
	 */
	@ApiModelProperty(value = "税码", position = 11)
	@TableField("tax_code")
	@SrmLength(max = 100, scopeTitle = "税码", scopeI18key = "i18n_field_taxCode")
	private String taxCode;
	/**
	 * 税率
	 */
	@ApiModelProperty(value = "税率", position = 12)
	@TableField("tax_rate")
	@SrmLength(max = 100, scopeTitle = "税率", scopeI18key = "i18n_title_taxRate")
	private String taxRate;
	/**
	 * 主合同单号
	 */
	@ApiModelProperty(value = "主合同单号", position = 13)
	@TableField("master_contract_number")
	@SrmLength(max = 100, scopeTitle = "主合同单号", scopeI18key = "i18n_field_masterContractNumber")
	private String masterContractNumber;
	/**
	 * 合同名称
	 */
	@ApiModelProperty(value = "合同名称", position = 14)
	@TableField("contract_name")
	@SrmLength(max = 100, scopeTitle = "合同名称", scopeI18key = "i18n_field_contractName")
	private String contractName;
	/**
	 * 合同描述
	 */
	@ApiModelProperty(value = "合同描述", position = 15)
	@TableField("contract_desc")
	@SrmLength(max = 1000, scopeTitle = "合同描述", scopeI18key = "i18n_field_contractDesc")
	private String contractDesc;
	/**
	 * 目标值类型
	 */
	@ApiModelProperty(value = "目标值类型", position = 16)
	@TableField("target_type")
	@Dict(dicCode = "srmContractTargetType")
	@SrmLength(max = 100, scopeTitle = "目标值类型", scopeI18key = "i18n_field_IBRAc_bc75b233")
	private String targetType;
	/**
	 * 物料编码
	 */
	@ApiModelProperty(value = "物料编码", position = 17)
	@TableField("material_number")
	@SrmLength(max = 100, scopeTitle = "采购物料编码", scopeI18key = "i18n_title_purchaseMaterialCode")
	private String materialNumber;
    /**
     * 物料唯一标识
     */
    @TableField("material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 9)
    @SrmLength(max = 50)
    private String materialId;
	/**
	 * 物料描述
	 */
	@ApiModelProperty(value = "物料描述", position = 18)
	@TableField("material_desc")
	@SrmLength(max = 1000, scopeTitle = "物料描述", scopeI18key = "i18n_field_materialDesc")
	private String materialDesc;
	/**
	 * 物料规格
	 */
	@ApiModelProperty(value = "物料规格", position = 19)
	@TableField("material_spec")
	@SrmLength(max = 1000, scopeTitle = "物料规格", scopeI18key = "i18n_field_materialSpec")
	private String materialSpec;
	/**
	 * 物料组
	 */
	@ApiModelProperty(value = "物料组", position = 20)
	@TableField("material_group")
	@SrmLength(max = 100, scopeTitle = "物料组", scopeI18key = "i18n_field_materialGroup")
	private String materialGroup;
	/**
	 * 含税总金额
	 */
	@ApiModelProperty(value = "含税总金额", position = 21)
	@TableField("amount")
	@SrmLength(max = 12, scopeTitle = "含税总金额", scopeI18key = "i18n_field_totalTaxAmount")
	private BigDecimal amount;
	/**
	 * 合同签约方
	 */
	@ApiModelProperty(value = "合同签约方", position = 22)
	@TableField("contract_parties")
	@SrmLength(max = 100, scopeTitle = "合同签约方", scopeI18key = "i18n_field_nePZC_c83b004d")
	private String contractParties;
	/**
	 * 合同履约方
	 */
	@ApiModelProperty(value = "合同履约方", position = 23)
	@TableField("contract_promise")
	@SrmLength(max = 100, scopeTitle = "合同履约方", scopeI18key = "i18n_field_neIZC_c7c64374")
	private String contractPromise;
	/**
	 * 合同开票方
	 */
	@ApiModelProperty(value = "合同开票方", position = 24)
	@TableField("contract_drawer")
	@SrmLength(max = 100, scopeTitle = "合同开票方", scopeI18key = "i18n_field_nevPC_c7cf68cd")
	private String contractDrawer;
	/**
	 * 合同结算方
	 */
	@ApiModelProperty(value = "合同结算方", position = 25)
	@TableField("contract_receiver")
	@SrmLength(max = 100, scopeTitle = "合同收款方", scopeI18key = "i18n_field_nelVC_c7e5026d")
	private String contractReceiver;
	/**
	 * 含税总金额
	 */
	@ApiModelProperty(value = "含税总金额", position = 26)
	@TableField("total_tax_amount")
	@SrmLength(max = 12, scopeTitle = "含税总金额", scopeI18key = "i18n_field_totalTaxAmount")
	private BigDecimal totalTaxAmount;
	/**
	 * 备注
	 */
	@ApiModelProperty(value = "备注", position = 27)
	@TableField("remark")
	@SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
	private String remark;
	/**
	 * 扩展字段
	 */
	@ApiModelProperty(value = "扩展字段", position = 28)
	@TableField("extend_fields")
	private Object extendFields;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 29)
	@TableField("fbk1")
	@SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 30)
	@TableField("fbk2")
	@SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 31)
	@TableField("fbk3")
	@SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 32)
	@TableField("fbk4")
	@SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 33)
	@TableField("fbk5")
	@SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 34)
	@TableField("fbk6")
	@SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 35)
	@TableField("fbk7")
	@SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 36)
	@TableField("fbk8")
	@SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 37)
	@TableField("fbk9")
	@SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;
	/**
	 * 备用字段
	 */
	@ApiModelProperty(value = "备用字段", position = 38)
	@TableField("fbk10")
	@SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;
	/**
	 * exist = false leaves this field out of the MyBatis-Plus table mapping, so no column is read
	 * or written for it and the flag lives only on the in-memory object. It still takes part in
	 * equals, hashCode and toString, so two otherwise identical rows differ when one has isCheck
	 * true and the other has it null.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "是否被勾选", position = 77)
	private Boolean isCheck;
	/**
	 * 币别
	 */
	@ApiModelProperty(value = "币别", position = 21)
	@TableField("currency")
	@Dict(dicCode = "srmCurrency")
	@SrmLength(max = 100, scopeTitle = "币别", scopeI18key = "i18n_field_currency")
	private String currency;

	//关联id
	public String getRelationId() {
		// No default is substituted: callers get null until setRelationId stores a value, and the
		// getters below follow the same rule.
		return this.relationId;
	}
	//headId
	public String getHeadId() {
		return this.headId;
	}
	//采购ELS账号
	public String getToElsAccount() {
		return this.toElsAccount;
	}
	//businessId
	public String getBusinessId() {
		return this.businessId;
	}
	//对账单号
	public String getReconciliationNumber() {
		return this.reconciliationNumber;
	}
	//对账单行号
	public String getItemNumber() {
		return this.itemNumber;
	}
	//行项目类型，0 收退货 1 附加费用 2 扣款 3 预付付款单 4 合同履约单 5 劳务服务验收单
	public Integer getItemType() {
		// Boxed Integer, so a row whose itemType was never set yields null, and unboxing it into
		// an int or switching on it throws NullPointerException. The codes listed above are not
		// checked anywhere in this class, so any integer stored by setItemType comes back
		// unchanged.
		return this.itemType;
	}
	//履约单号
	public String getPromiseNumber() {
		return this.promiseNumber;
	}
	//履约单行号
	public String getPromiseNumberItem() {
		return this.promiseNumberItem;
	}
	//履约事项
	public String getPerformanceMatters() {
		return this.performanceMatters;
	}
	//税码
	public String getTaxCode() {
		return this.taxCode;
	}
	//税率
	public String getTaxRate() {
		// The rate is kept as a String, not a number, so any arithmetic needs a parse step by the
		// caller. equals compares it as text, so "13" and "13.0" count as different values here.
		return this.taxRate;
	}
	//主合同单号
	public String getMasterContractNumber() {
		return this.masterContractNumber;
	}
	//合同名称
	public String getContractName() {
		return this.contractName;
	}
	//合同描述
	public String getContractDesc() {
		return this.contractDesc;
	}
	//目标值类型
	public String getTargetType() {
		// Returns the raw stored code; the @Dict marker on the field does not change what this
		// getter returns.
		return this.targetType;
	}
	//物料编码
	public String getMaterialNumber() {
		return this.materialNumber;
	}

    /**
     * materialId is separate from materialNumber: equals and hashCode check both, so two rows with
     * the same material number but different ids are unequal.
     */
    public String getMaterialId() {
        return materialId;
    }

    //物料描述
	public String getMaterialDesc() {
		return this.materialDesc;
	}
	//物料规格
	public String getMaterialSpec() {
		return this.materialSpec;
	}
	//物料组
	public String getMaterialGroup() {
		return this.materialGroup;
	}
	//含税总金额
	public BigDecimal getAmount() {
		// Shares its label with getTotalTaxAmount but reads the separate amount field; the two are
		// independent, and nothing in this class keeps them in step.
		return this.amount;
	}
	//合同签约方
	public String getContractParties() {
		return this.contractParties;
	}
	//合同履约方
	public String getContractPromise() {
		return this.contractPromise;
	}
	//合同开票方
	public String getContractDrawer() {
		return this.contractDrawer;
	}
	//合同结算方
	public String getContractReceiver() {
		return this.contractReceiver;
	}
	//含税总金额
	public BigDecimal getTotalTaxAmount() {
		return this.totalTaxAmount;
	}
	//备注
	public String getRemark() {
		return this.remark;
	}
	//扩展字段
	public Object getExtendFields() {
		// Declared as Object, so the caller must know and cast the concrete type that was stored;
		// the getter performs no conversion and returns the same instance that setExtendFields
		// received.
		return this.extendFields;
	}
	//备用字段
	public String getFbk1() {
		// The ten fbk fields are plain strings with no behaviour of their own here; each takes
		// part in equals, hashCode and toString like any named field.
		return this.fbk1;
	}
	//备用字段
	public String getFbk2() {
		return this.fbk2;
	}
	//备用字段
	public String getFbk3() {
		return this.fbk3;
	}
	//备用字段
	public String getFbk4() {
		return this.fbk4;
	}
	//备用字段
	public String getFbk5() {
		return this.fbk5;
	}
	//备用字段
	public String getFbk6() {
		return this.fbk6;
	}
	//备用字段
	public String getFbk7() {
		return this.fbk7;
	}
	//备用字段
	public String getFbk8() {
		return this.fbk8;
	}
	//备用字段
	public String getFbk9() {
		return this.fbk9;
	}
	//备用字段
	public String getFbk10() {
		return this.fbk10;
	}
	//是否被勾选
	public Boolean getIsCheck() {
		// Returns null rather than false when no flag was set, so a caller testing it directly
		// with if (getIsCheck()) throws NullPointerException on unset rows.
		return this.isCheck;
	}
	//币别
	public String getCurrency() {
		return this.currency;
	}

    /**
     * Each setter stores its argument as given, with no trimming, length check or null check, and
     * returns this so calls can be chained, for example new
     * PurchaseRecContractPromise().setHeadId(h).setItemType(4). Because they return the entity
     * instead of void, java.beans.Introspector does not report them as property write methods.
     */
    public PurchaseRecContractPromise setRelationId(String relationId) {
        this.relationId = relationId;
        return this;
    }
    /**
     * Every setter changes the result of equals and hashCode. An instance held in a HashSet or
     * used as a HashMap key must be removed before any setter is called and re-added afterwards,
     * or lookups stop finding it.
     */
    public PurchaseRecContractPromise setHeadId(String headId) {
        this.headId = headId;
        return this;
    }
    public PurchaseRecContractPromise setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }
    public PurchaseRecContractPromise setBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }
    public PurchaseRecContractPromise setReconciliationNumber(String reconciliationNumber) {
        this.reconciliationNumber = reconciliationNumber;
        return this;
    }
    public PurchaseRecContractPromise setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }
    /**
     * Accepts any Integer, including null or values outside the codes documented on the field;
     * nothing in this class narrows the range.
     */
    public PurchaseRecContractPromise setItemType(Integer itemType) {
        this.itemType = itemType;
        return this;
    }
    public PurchaseRecContractPromise setPromiseNumber(String promiseNumber) {
        this.promiseNumber = promiseNumber;
        return this;
    }
    public PurchaseRecContractPromise setPromiseNumberItem(String promiseNumberItem) {
        this.promiseNumberItem = promiseNumberItem;
        return this;
    }
    public PurchaseRecContractPromise setPerformanceMatters(String performanceMatters) {
        this.performanceMatters = performanceMatters;
        return this;
    }
    public PurchaseRecContractPromise setTaxCode(String taxCode) {
        this.taxCode = taxCode;
        return this;
    }
    /**
     * Stores the rate text as is, so a later equals or hashCode works on the exact characters
     * given.
     */
    public PurchaseRecContractPromise setTaxRate(String taxRate) {
        this.taxRate = taxRate;
        return this;
    }
    public PurchaseRecContractPromise setMasterContractNumber(String masterContractNumber) {
        this.masterContractNumber = masterContractNumber;
        return this;
    }
    public PurchaseRecContractPromise setContractName(String contractName) {
        this.contractName = contractName;
        return this;
    }
    public PurchaseRecContractPromise setContractDesc(String contractDesc) {
        this.contractDesc = contractDesc;
        return this;
    }
    public PurchaseRecContractPromise setTargetType(String targetType) {
        this.targetType = targetType;
        return this;
    }
    public PurchaseRecContractPromise setMaterialNumber(String materialNumber) {
        this.materialNumber = materialNumber;
        return this;
    }

    public PurchaseRecContractPromise setMaterialId(String materialId) {
        this.materialId = materialId;
        return this;
    }

    public PurchaseRecContractPromise setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }
    public PurchaseRecContractPromise setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
        return this;
    }
    public PurchaseRecContractPromise setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
        return this;
    }
    /**
     * Keeps the caller's BigDecimal scale unchanged; the amount check in equals explains why that
     * matters.
     */
    public PurchaseRecContractPromise setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }
    public PurchaseRecContractPromise setContractParties(String contractParties) {
        this.contractParties = contractParties;
        return this;
    }
    public PurchaseRecContractPromise setContractPromise(String contractPromise) {
        this.contractPromise = contractPromise;
        return this;
    }
    public PurchaseRecContractPromise setContractDrawer(String contractDrawer) {
        this.contractDrawer = contractDrawer;
        return this;
    }
    public PurchaseRecContractPromise setContractReceiver(String contractReceiver) {
        this.contractReceiver = contractReceiver;
        return this;
    }
    /**
     * Independent of setAmount; setting one leaves the other untouched.
     */
    public PurchaseRecContractPromise setTotalTaxAmount(BigDecimal totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
        return this;
    }
    public PurchaseRecContractPromise setRemark(String remark) {
        this.remark = remark;
        return this;
    }
    /**
     * Any object is accepted, and later equals, hashCode and toString calls go through that
     * object's own methods. The reference is stored, not copied, so later changes to a mutable
     * object show through this entity.
     */
    public PurchaseRecContractPromise setExtendFields(Object extendFields) {
        this.extendFields = extendFields;
        return this;
    }
    public PurchaseRecContractPromise setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }
    public PurchaseRecContractPromise setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }
    public PurchaseRecContractPromise setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }
    public PurchaseRecContractPromise setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }
    public PurchaseRecContractPromise setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }
    public PurchaseRecContractPromise setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }
    public PurchaseRecContractPromise setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }
    public PurchaseRecContractPromise setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }
    public PurchaseRecContractPromise setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }
    public PurchaseRecContractPromise setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }
    /**
     * Sets only the in-memory flag; because the field is excluded from the table mapping, the
     * value is not saved with the row.
     */
    public PurchaseRecContractPromise setIsCheck(Boolean isCheck) {
        this.isCheck = isCheck;
        return this;
    }
    public PurchaseRecContractPromise setCurrency(String currency) {
        this.currency = currency;
        return this;
    }
	/**
	 * Builds the text by calling every getter in declaration order and joining the results as
	 * name=value pairs inside PurchaseRecContractPromise(...).
	 */
	@Override
    public String toString() {
        // String concatenation prints a null field as the word null and calls toString on
        // extendFields, so unset fields do not make this throw. Fields inherited from BaseEntity
        // are not included, so two rows that differ only there print identically.
        return "PurchaseRecContractPromise(relationId=" + this.getRelationId() + ", headId=" + this.getHeadId() + ", toElsAccount=" + this.getToElsAccount() + ", businessId=" + this.getBusinessId() + ", reconciliationNumber=" + this.getReconciliationNumber() + ", itemNumber=" + this.getItemNumber() + ", itemType=" + this.getItemType() + ", promiseNumber=" + this.getPromiseNumber() + ", promiseNumberItem=" + this.getPromiseNumberItem() + ", performanceMatters=" + this.getPerformanceMatters() + ", taxCode=" + this.getTaxCode() + ", taxRate=" + this.getTaxRate() + ", masterContractNumber=" + this.getMasterContractNumber() + ", contractName=" + this.getContractName() + ", contractDesc=" + this.getContractDesc() + ", targetType=" + this.getTargetType() + ", materialNumber=" + this.getMaterialNumber() + ", materialId=" + this.getMaterialId() + ", materialDesc=" + this.getMaterialDesc() + ", materialSpec=" + this.getMaterialSpec() + ", materialGroup=" + this.getMaterialGroup() + ", amount=" + this.getAmount() + ", contractParties=" + this.getContractParties() + ", contractPromise=" + this.getContractPromise() + ", contractDrawer=" + this.getContractDrawer() + ", contractReceiver=" + this.getContractReceiver() + ", totalTaxAmount=" + this.getTotalTaxAmount() + ", remark=" + this.getRemark() + ", extendFields=" + this.getExtendFields() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", isCheck=" + this.getIsCheck() + ", currency=" + this.getCurrency() + ")";
    }
	/**
	 * Compares field by field through the getters and returns false at the first mismatch.
	 * itemType and isCheck are checked first, then the remaining fields in declaration order,
	 * ending with currency. super.equals is not called and inherited fields are not compared, so
	 * rows that differ only in BaseEntity fields are equal.
	 */
	@Override
	public boolean equals(final Object o) {
        // The same reference returns true without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(o instanceof PurchaseRecContractPromise)) return false;
        final PurchaseRecContractPromise other = (PurchaseRecContractPromise)o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // to accept only its own type makes a plain instance's equals reject it.
        if (!other.canEqual((Object)this)) return false;
        // Integer.equals compares values, so itemType 4 in both rows matches even when the two
        // Integer objects are distinct instances.
        final Object this$itemType = this.getItemType();
        final Object other$itemType = other.getItemType();
        if (this$itemType == null ? other$itemType != null : !this$itemType.equals(other$itemType)) return false;
        // A Boolean null is distinct from false here: an unset isCheck against Boolean.FALSE makes
        // equals return false.
        final Object this$isCheck = this.getIsCheck();
        final Object other$isCheck = other.getIsCheck();
        if (this$isCheck == null ? other$isCheck != null : !this$isCheck.equals(other$isCheck)) return false;
        final Object this$relationId = this.getRelationId();
        final Object other$relationId = other.getRelationId();
        if (this$relationId == null ? other$relationId != null : !this$relationId.equals((Object)other$relationId)) return false;
        // Each of these checks treats two nulls as equal and a null against a non-null as unequal;
        // otherwise it defers to the value's own equals. For example, headId null on both sides
        // passes, while null against "H1" returns false.
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        if (this$headId == null ? other$headId != null : !this$headId.equals((Object)other$headId)) return false;
        final Object this$toElsAccount = this.getToElsAccount();
        final Object other$toElsAccount = other.getToElsAccount();
        if (this$toElsAccount == null ? other$toElsAccount != null : !this$toElsAccount.equals((Object)other$toElsAccount)) return false;
        final Object this$businessId = this.getBusinessId();
        final Object other$businessId = other.getBusinessId();
        if (this$businessId == null ? other$businessId != null : !this$businessId.equals((Object)other$businessId)) return false;
        final Object this$reconciliationNumber = this.getReconciliationNumber();
        final Object other$reconciliationNumber = other.getReconciliationNumber();
        if (this$reconciliationNumber == null ? other$reconciliationNumber != null : !this$reconciliationNumber.equals((Object)other$reconciliationNumber)) return false;
        final Object this$itemNumber = this.getItemNumber();
        final Object other$itemNumber = other.getItemNumber();
        if (this$itemNumber == null ? other$itemNumber != null : !this$itemNumber.equals((Object)other$itemNumber)) return false;
        final Object this$promiseNumber = this.getPromiseNumber();
        final Object other$promiseNumber = other.getPromiseNumber();
        if (this$promiseNumber == null ? other$promiseNumber != null : !this$promiseNumber.equals((Object)other$promiseNumber)) return false;
        final Object this$promiseNumberItem = this.getPromiseNumberItem();
        final Object other$promiseNumberItem = other.getPromiseNumberItem();
        if (this$promiseNumberItem == null ? other$promiseNumberItem != null : !this$promiseNumberItem.equals((Object)other$promiseNumberItem)) return false;
        final Object this$performanceMatters = this.getPerformanceMatters();
        final Object other$performanceMatters = other.getPerformanceMatters();
        if (this$performanceMatters == null ? other$performanceMatters != null : !this$performanceMatters.equals((Object)other$performanceMatters)) return false;
        final Object this$taxCode = this.getTaxCode();
        final Object other$taxCode = other.getTaxCode();
        if (this$taxCode == null ? other$taxCode != null : !this$taxCode.equals((Object)other$taxCode)) return false;
        final Object this$taxRate = this.getTaxRate();
        final Object other$taxRate = other.getTaxRate();
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals((Object)other$taxRate)) return false;
        final Object this$masterContractNumber = this.getMasterContractNumber();
        final Object other$masterContractNumber = other.getMasterContractNumber();
        if (this$masterContractNumber == null ? other$masterContractNumber != null : !this$masterContractNumber.equals((Object)other$masterContractNumber)) return false;
        final Object this$contractName = this.getContractName();
        final Object other$contractName = other.getContractName();
        if (this$contractName == null ? other$contractName != null : !this$contractName.equals((Object)other$contractName)) return false;
        final Object this$contractDesc = this.getContractDesc();
        final Object other$contractDesc = other.getContractDesc();
        if (this$contractDesc == null ? other$contractDesc != null : !this$contractDesc.equals((Object)other$contractDesc)) return false;
        final Object this$targetType = this.getTargetType();
        final Object other$targetType = other.getTargetType();
        if (this$targetType == null ? other$targetType != null : !this$targetType.equals((Object)other$targetType)) return false;
        final Object this$materialNumber = this.getMaterialNumber();
        final Object other$materialNumber = other.getMaterialNumber();
        if (this$materialNumber == null ? other$materialNumber != null : !this$materialNumber.equals((Object)other$materialNumber)) return false;
        final Object this$materialId = this.getMaterialId();
        final Object other$materialId = other.getMaterialId();
        if (this$materialId == null ? other$materialId != null : !this$materialId.equals((Object)other$materialId)) return false;
        final Object this$materialDesc = this.getMaterialDesc();
        final Object other$materialDesc = other.getMaterialDesc();
        if (this$materialDesc == null ? other$materialDesc != null : !this$materialDesc.equals((Object)other$materialDesc)) return false;
        final Object this$materialSpec = this.getMaterialSpec();
        final Object other$materialSpec = other.getMaterialSpec();
        if (this$materialSpec == null ? other$materialSpec != null : !this$materialSpec.equals((Object)other$materialSpec)) return false;
        final Object this$materialGroup = this.getMaterialGroup();
        final Object other$materialGroup = other.getMaterialGroup();
        if (this$materialGroup == null ? other$materialGroup != null : !this$materialGroup.equals((Object)other$materialGroup)) return false;
        final Object this$amount = this.getAmount();
        final Object other$amount = other.getAmount();
        // BigDecimal.equals takes scale into account, so an amount of 100.0 in one row and 100.00
        // in the other makes the rows unequal, even though compareTo would report them the same.
        if (this$amount == null ? other$amount != null : !this$amount.equals((Object)other$amount)) return false;
        final Object this$contractParties = this.getContractParties();
        final Object other$contractParties = other.getContractParties();
        if (this$contractParties == null ? other$contractParties != null : !this$contractParties.equals((Object)other$contractParties)) return false;
        final Object this$contractPromise = this.getContractPromise();
        final Object other$contractPromise = other.getContractPromise();
        if (this$contractPromise == null ? other$contractPromise != null : !this$contractPromise.equals((Object)other$contractPromise)) return false;
        final Object this$contractDrawer = this.getContractDrawer();
        final Object other$contractDrawer = other.getContractDrawer();
        if (this$contractDrawer == null ? other$contractDrawer != null : !this$contractDrawer.equals((Object)other$contractDrawer)) return false;
        final Object this$contractReceiver = this.getContractReceiver();
        final Object other$contractReceiver = other.getContractReceiver();
        if (this$contractReceiver == null ? other$contractReceiver != null : !this$contractReceiver.equals((Object)other$contractReceiver)) return false;
        final Object this$totalTaxAmount = this.getTotalTaxAmount();
        final Object other$totalTaxAmount = other.getTotalTaxAmount();
        // The same scale rule applies to totalTaxAmount.
        if (this$totalTaxAmount == null ? other$totalTaxAmount != null : !this$totalTaxAmount.equals((Object)other$totalTaxAmount)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals((Object)other$remark)) return false;
        final Object this$extendFields = this.getExtendFields();
        final Object other$extendFields = other.getExtendFields();
        // extendFields is compared through the stored object's own equals. If that type does not
        // override it, Object.equals compares identity, and two rows holding separately built but
        // alike objects are unequal.
        if (this$extendFields == null ? other$extendFields != null : !this$extendFields.equals(other$extendFields)) return false;
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals((Object)other$fbk1)) return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals((Object)other$fbk2)) return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals((Object)other$fbk3)) return false;
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals((Object)other$fbk4)) return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals((Object)other$fbk5)) return false;
        final Object this$fbk6 = this.getFbk6();
        final Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals((Object)other$fbk6)) return false;
        final Object this$fbk7 = this.getFbk7();
        final Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals((Object)other$fbk7)) return false;
        final Object this$fbk8 = this.getFbk8();
        final Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals((Object)other$fbk8)) return false;
        final Object this$fbk9 = this.getFbk9();
        final Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals((Object)other$fbk9)) return false;
        final Object this$fbk10 = this.getFbk10();
        final Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals((Object)other$fbk10)) return false;
        final Object this$currency = this.getCurrency();
        final Object other$currency = other.getCurrency();
        if (this$currency == null ? other$currency != null : !this$currency.equals((Object)other$currency)) return false;
        // Reached only when all 41 declared instance fields matched.
        return true;
    }
	/**
	 * Returns true for this class and for any subclass instance. equals calls it on the other
	 * object, so a subclass that overrides it to accept only its own type makes a plain instance's
	 * equals reject that subclass.
	 */
	protected boolean canEqual(final Object other) {
        return other instanceof PurchaseRecContractPromise;
    }
	/**
	 * Folds the same fields that equals compares, in the same order, into one int by repeatedly
	 * multiplying by 59 and adding each field's hash. Rows that equals accepts therefore get the
	 * same hash, as HashMap and HashSet require, as long as the type held in extendFields keeps
	 * its own equals and hashCode consistent.
	 */
	@Override
	public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $itemType = this.getItemType();
        // With itemType 4, Integer.hashCode gives 4, so result becomes 1 * 59 + 4 = 63. If isCheck
        // is then null, the next step gives 63 * 59 + 43 = 3760. A null field always contributes
        // 43, so a missing value still moves the hash.
        result = result * 59 + ($itemType == null ? 43 : $itemType.hashCode());
        final Object $isCheck = this.getIsCheck();
        // Boolean.hashCode is 1231 for true and 1237 for false, and null adds 43, so the three
        // states of isCheck give three different contributions.
        result = result * 59 + ($isCheck == null ? 43 : $isCheck.hashCode());
        final Object $relationId = this.getRelationId();
        result = result * 59 + ($relationId == null ? 43 : $relationId.hashCode());
        final Object $headId = this.getHeadId();
        result = result * 59 + ($headId == null ? 43 : $headId.hashCode());
        final Object $toElsAccount = this.getToElsAccount();
        result = result * 59 + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
        final Object $businessId = this.getBusinessId();
        result = result * 59 + ($businessId == null ? 43 : $businessId.hashCode());
        final Object $reconciliationNumber = this.getReconciliationNumber();
        result = result * 59 + ($reconciliationNumber == null ? 43 : $reconciliationNumber.hashCode());
        final Object $itemNumber = this.getItemNumber();
        result = result * 59 + ($itemNumber == null ? 43 : $itemNumber.hashCode());
        final Object $promiseNumber = this.getPromiseNumber();
        result = result * 59 + ($promiseNumber == null ? 43 : $promiseNumber.hashCode());
        final Object $promiseNumberItem = this.getPromiseNumberItem();
        result = result * 59 + ($promiseNumberItem == null ? 43 : $promiseNumberItem.hashCode());
        final Object $performanceMatters = this.getPerformanceMatters();
        result = result * 59 + ($performanceMatters == null ? 43 : $performanceMatters.hashCode());
        final Object $taxCode = this.getTaxCode();
        result = result * 59 + ($taxCode == null ? 43 : $taxCode.hashCode());
        final Object $taxRate = this.getTaxRate();
        result = result * 59 + ($taxRate == null ? 43 : $taxRate.hashCode());
        final Object $masterContractNumber = this.getMasterContractNumber();
        result = result * 59 + ($masterContractNumber == null ? 43 : $masterContractNumber.hashCode());
        final Object $contractName = this.getContractName();
        result = result * 59 + ($contractName == null ? 43 : $contractName.hashCode());
        final Object $contractDesc = this.getContractDesc();
        result = result * 59 + ($contractDesc == null ? 43 : $contractDesc.hashCode());
        final Object $targetType = this.getTargetType();
        result = result * 59 + ($targetType == null ? 43 : $targetType.hashCode());
        final Object $materialNumber = this.getMaterialNumber();
        result = result * 59 + ($materialNumber == null ? 43 : $materialNumber.hashCode());
        final Object $materialId = this.getMaterialId();
        result = result * 59 + ($materialId == null ? 43 : $materialId.hashCode());
        final Object $materialDesc = this.getMaterialDesc();
        result = result * 59 + ($materialDesc == null ? 43 : $materialDesc.hashCode());
        final Object $materialSpec = this.getMaterialSpec();
        result = result * 59 + ($materialSpec == null ? 43 : $materialSpec.hashCode());
        final Object $materialGroup = this.getMaterialGroup();
        result = result * 59 + ($materialGroup == null ? 43 : $materialGroup.hashCode());
        final Object $amount = this.getAmount();
        // BigDecimal.hashCode depends on scale just as BigDecimal.equals does, so 100.0 and 100.00
        // hash differently, which keeps this method consistent with the amount check in equals.
        result = result * 59 + ($amount == null ? 43 : $amount.hashCode());
        final Object $contractParties = this.getContractParties();
        result = result * 59 + ($contractParties == null ? 43 : $contractParties.hashCode());
        final Object $contractPromise = this.getContractPromise();
        result = result * 59 + ($contractPromise == null ? 43 : $contractPromise.hashCode());
        final Object $contractDrawer = this.getContractDrawer();
        result = result * 59 + ($contractDrawer == null ? 43 : $contractDrawer.hashCode());
        final Object $contractReceiver = this.getContractReceiver();
        result = result * 59 + ($contractReceiver == null ? 43 : $contractReceiver.hashCode());
        final Object $totalTaxAmount = this.getTotalTaxAmount();
        result = result * 59 + ($totalTaxAmount == null ? 43 : $totalTaxAmount.hashCode());
        final Object $remark = this.getRemark();
        result = result * 59 + ($remark == null ? 43 : $remark.hashCode());
        final Object $extendFields = this.getExtendFields();
        // Uses the stored object's hashCode. If extendFields is mutable and changes after the
        // entity goes into a hash-based collection, the entity's hash changes with it.
        result = result * 59 + ($extendFields == null ? 43 : $extendFields.hashCode());
        final Object $fbk1 = this.getFbk1();
        result = result * 59 + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = this.getFbk2();
        result = result * 59 + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = this.getFbk3();
        result = result * 59 + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final Object $fbk4 = this.getFbk4();
        result = result * 59 + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = this.getFbk5();
        result = result * 59 + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final Object $fbk6 = this.getFbk6();
        result = result * 59 + ($fbk6 == null ? 43 : $fbk6.hashCode());
        final Object $fbk7 = this.getFbk7();
        result = result * 59 + ($fbk7 == null ? 43 : $fbk7.hashCode());
        final Object $fbk8 = this.getFbk8();
        result = result * 59 + ($fbk8 == null ? 43 : $fbk8.hashCode());
        final Object $fbk9 = this.getFbk9();
        result = result * 59 + ($fbk9 == null ? 43 : $fbk9.hashCode());
        final Object $fbk10 = this.getFbk10();
        result = result * 59 + ($fbk10 == null ? 43 : $fbk10.hashCode());
        final Object $currency = this.getCurrency();
        result = result * 59 + ($currency == null ? 43 : $currency.hashCode());
        // The running product passes the int range within the first half-dozen fields and wraps
        // silently, so the result may be negative; no exception is thrown.
        return result;
    }


}
