/*
 * Maps one row of the mcn_my_expenditure_head table to an entity with a field per column. Each
 * column name is set by @TableField, and Swagger text is set by @ApiModelProperty. Besides the
 * columns it carries amounts such as order amount and paid and unpaid service charge, a
 * dictionary-coded pay status, and five spare string columns fbk1 to fbk5. Setters return the
 * instance so values can be chained. toString, equals and hashCode all walk the same twenty fields
 * declared here. They do not call the BaseEntity versions, so inherited fields play no part in
 * equality.
 */
package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * @Description: 我的支出头
 */
@TableName("mcn_my_expenditure_head")
@ApiModel(value="mcn_my_expenditure_head对象", description="我的支出头")
public class MyExpenditureHead extends BaseEntity {
	/**
	 * Fixes the serialized form's version so instances stay readable while the field set is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;
    
	/**子账号*/
	@TableField("sub_account")
	@ApiModelProperty(value = "子账号", position = 2)
	private java.lang.String subAccount;
	/**模板编号*/
	@TableField("template_number")
	@ApiModelProperty(value = "模板编号", position = 3)
	private java.lang.String templateNumber;
	/**模板名称*/
	@TableField("template_name")
	@ApiModelProperty(value = "模板名称", position = 4)
	private java.lang.String templateName;
	/**模板版本*/
	@TableField("template_version")
	@ApiModelProperty(value = "模板版本", position = 5)
	private java.lang.Integer templateVersion;
	/**模板账号*/
	@TableField("template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	private java.lang.String templateAccount;
	/**推广者ELS账号*/
	@TableField("spreader_els_account")
	@ApiModelProperty(value = "推广者ELS账号", position = 7)
	private java.lang.String spreaderElsAccount;
	/**企业名称*/
	@TableField("company_name")
	@ApiModelProperty(value = "企业名称", position = 8)
	private java.lang.String companyName;
	/**推广者子账号*/
	@TableField("spreader_sub_account")
	@ApiModelProperty(value = "推广者子账号", position = 9)
    @KeyWord
	private java.lang.String spreaderSubAccount;
	/**推广者姓名*/
	@TableField("spreader_name")
	@ApiModelProperty(value = "推广者姓名", position = 10)
    @KeyWord
	private java.lang.String spreaderName;
	/**订单金额*/
	@TableField("order_amount")
	@ApiModelProperty(value = "订单金额", position = 11)
	private java.math.BigDecimal orderAmount;
	/**已支付服务费*/
	@TableField("paid_service_charge")
	@ApiModelProperty(value = "已支付服务费", position = 12)
	private java.math.BigDecimal paidServiceCharge;
	/**未支付服务费*/
	@TableField("unpaid_service_charge")
	@ApiModelProperty(value = "未支付服务费", position = 13)
	private java.math.BigDecimal unpaidServiceCharge;
	/**支付状态*/
    @TableField("pay_status")
    @ApiModelProperty(value = "支付状态（未支付、已支付）", position = 14)
    @Dict(dicCode = "alliance_payStatus")
    private String payStatus;
	/**备注*/
	@TableField("remark")
	@ApiModelProperty(value = "备注", position = 15)
	private java.lang.String remark;
	/**商品ID*/
	@TableField("fbk1")
	@ApiModelProperty(value = "商品ID", position = 16)
	private java.lang.String fbk1;
	/**fbk2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2", position = 17)
	private java.lang.String fbk2;
	/**fbk3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3", position = 18)
	private java.lang.String fbk3;
	/**fbk4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4", position = 19)
	private java.lang.String fbk4;
	/**fbk5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5", position = 20)
	private java.lang.String fbk5;
	@ApiModelProperty("公司")
    @TableField("company")
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String company;

    /**
     * Plain getters; equals, hashCode and toString read fields only through these, so overriding
     * one in a subclass changes those results too.
     */
    public String getSubAccount() {
        return subAccount;
    }

    public String getTemplateNumber() {
        return templateNumber;
    }

    public String getTemplateName() {
        return templateName;
    }

    public Integer getTemplateVersion() {
        return templateVersion;
    }

    public String getTemplateAccount() {
        return templateAccount;
    }

    public String getSpreaderElsAccount() {
        return spreaderElsAccount;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getSpreaderSubAccount() {
        return spreaderSubAccount;
    }

    public String getSpreaderName() {
        return spreaderName;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public BigDecimal getPaidServiceCharge() {
        return paidServiceCharge;
    }

    public BigDecimal getUnpaidServiceCharge() {
        return unpaidServiceCharge;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getFbk1() {
        return fbk1;
    }

    public String getFbk2() {
        return fbk2;
    }

    public String getFbk3() {
        return fbk3;
    }

    public String getFbk4() {
        return fbk4;
    }

    public String getFbk5() {
        return fbk5;
    }

    public String getCompany() {
        return company;
    }

    /**
     * Each setter stores the value and returns this, which allows chains such as new
     * MyExpenditureHead().setSubAccount(a).setPayStatus(s).
     */
    public MyExpenditureHead setSubAccount(String subAccount) {
        this.subAccount = subAccount;
        return this;
    }

    public MyExpenditureHead setTemplateNumber(String templateNumber) {
        this.templateNumber = templateNumber;
        return this;
    }

    public MyExpenditureHead setTemplateName(String templateName) {
        this.templateName = templateName;
        return this;
    }

    public MyExpenditureHead setTemplateVersion(Integer templateVersion) {
        this.templateVersion = templateVersion;
        return this;
    }

    public MyExpenditureHead setTemplateAccount(String templateAccount) {
        this.templateAccount = templateAccount;
        return this;
    }

    public MyExpenditureHead setSpreaderElsAccount(String spreaderElsAccount) {
        this.spreaderElsAccount = spreaderElsAccount;
        return this;
    }

    public MyExpenditureHead setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public MyExpenditureHead setSpreaderSubAccount(String spreaderSubAccount) {
        this.spreaderSubAccount = spreaderSubAccount;
        return this;
    }

    public MyExpenditureHead setSpreaderName(String spreaderName) {
        this.spreaderName = spreaderName;
        return this;
    }

    public MyExpenditureHead setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
        return this;
    }

    public MyExpenditureHead setPaidServiceCharge(BigDecimal paidServiceCharge) {
        this.paidServiceCharge = paidServiceCharge;
        return this;
    }

    public MyExpenditureHead setUnpaidServiceCharge(BigDecimal unpaidServiceCharge) {
        this.unpaidServiceCharge = unpaidServiceCharge;
        return this;
    }

    public MyExpenditureHead setPayStatus(String payStatus) {
        this.payStatus = payStatus;
        return this;
    }

    public MyExpenditureHead setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public MyExpenditureHead setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public MyExpenditureHead setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public MyExpenditureHead setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public MyExpenditureHead setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public MyExpenditureHead setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public MyExpenditureHead setCompany(String company) {
        this.company = company;
        return this;
    }

    @Override
    public String toString() {
        // Lists every declared field in declaration order, printing null for unset ones; inherited
        // BaseEntity fields do not appear.
        return "MyExpenditureHead(subAccount=" + getSubAccount() + ", templateNumber=" + getTemplateNumber() + ", templateName=" + getTemplateName() + ", templateVersion=" + getTemplateVersion() + ", templateAccount=" + getTemplateAccount() + ", spreaderElsAccount=" + getSpreaderElsAccount() + ", companyName=" + getCompanyName() + ", spreaderSubAccount=" + getSpreaderSubAccount() + ", spreaderName=" + getSpreaderName() + ", orderAmount=" + getOrderAmount() + ", paidServiceCharge=" + getPaidServiceCharge() + ", unpaidServiceCharge=" + getUnpaidServiceCharge() + ", payStatus=" + getPayStatus() + ", remark=" + getRemark() + ", fbk1=" + getFbk1() + ", fbk2=" + getFbk2() + ", fbk3=" + getFbk3() + ", fbk4=" + getFbk4() + ", fbk5=" + getFbk5() + ", company=" + getCompany() + ")";
    }

    /**
     * Two instances are equal when all twenty declared fields match pairwise, with two nulls
     * counting as equal; fields from BaseEntity, such as any id it holds, are ignored.
     */
    @Override
    public boolean equals(final Object o) {
        // A fast path for comparing an object with itself, skipping the twenty field checks.
        if (o == this) return true;
        if (!(o instanceof MyExpenditureHead)) return false;
        MyExpenditureHead other = (MyExpenditureHead) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // can refuse a plain MyExpenditureHead and keep a.equals(b) the same as b.equals(a).
        if (!other.canEqual(this)) return false;
        // templateVersion is checked first, before subAccount, although it is declared fourth; the
        // order only affects which mismatch ends the walk first, not the outcome.
        final Object this$templateVersion = this.getTemplateVersion();
        final Object other$templateVersion = other.getTemplateVersion();
        // A null on one side and a value on the other is unequal; two nulls pass; otherwise the
        // value's own equals decides.
        if (this$templateVersion == null ? other$templateVersion != null : !this$templateVersion.equals(other$templateVersion)) return false;
        final Object this$subAccount = this.getSubAccount();
        final Object other$subAccount = other.getSubAccount();
        if (this$subAccount == null ? other$subAccount != null : !this$subAccount.equals(other$subAccount)) return false;
        final Object this$templateNumber = this.getTemplateNumber();
        final Object other$templateNumber = other.getTemplateNumber();
        if (this$templateNumber == null ? other$templateNumber != null : !this$templateNumber.equals(other$templateNumber)) return false;
        final Object this$templateName = this.getTemplateName();
        final Object other$templateName = other.getTemplateName();
        if (this$templateName == null ? other$templateName != null : !this$templateName.equals(other$templateName)) return false;
        final Object this$templateAccount = this.getTemplateAccount();
        final Object other$templateAccount = other.getTemplateAccount();
        if (this$templateAccount == null ? other$templateAccount != null : !this$templateAccount.equals(other$templateAccount)) return false;
        final Object this$spreaderElsAccount = this.getSpreaderElsAccount();
        final Object other$spreaderElsAccount = other.getSpreaderElsAccount();
        if (this$spreaderElsAccount == null ? other$spreaderElsAccount != null : !this$spreaderElsAccount.equals(other$spreaderElsAccount)) return false;
        final Object this$companyName = this.getCompanyName();
        final Object other$companyName = other.getCompanyName();
        if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName)) return false;
        final Object this$spreaderSubAccount = this.getSpreaderSubAccount();
        final Object other$spreaderSubAccount = other.getSpreaderSubAccount();
        if (this$spreaderSubAccount == null ? other$spreaderSubAccount != null : !this$spreaderSubAccount.equals(other$spreaderSubAccount)) return false;
        final Object this$spreaderName = this.getSpreaderName();
        final Object other$spreaderName = other.getSpreaderName();
        if (this$spreaderName == null ? other$spreaderName != null : !this$spreaderName.equals(other$spreaderName)) return false;
        final Object this$orderAmount = this.getOrderAmount();
        final Object other$orderAmount = other.getOrderAmount();
        // BigDecimal equality also compares scale, so an order amount of 1.0 and one of 1.00 make
        // two records unequal even though the amounts match numerically.
        if (this$orderAmount == null ? other$orderAmount != null : !this$orderAmount.equals(other$orderAmount)) return false;
        final Object this$paidServiceCharge = this.getPaidServiceCharge();
        final Object other$paidServiceCharge = other.getPaidServiceCharge();
        if (this$paidServiceCharge == null ? other$paidServiceCharge != null : !this$paidServiceCharge.equals(other$paidServiceCharge)) return false;
        final Object this$unpaidServiceCharge = this.getUnpaidServiceCharge();
        final Object other$unpaidServiceCharge = other.getUnpaidServiceCharge();
        if (this$unpaidServiceCharge == null ? other$unpaidServiceCharge != null : !this$unpaidServiceCharge.equals(other$unpaidServiceCharge)) return false;
        final Object this$payStatus = this.getPayStatus();
        final Object other$payStatus = other.getPayStatus();
        if (this$payStatus == null ? other$payStatus != null : !this$payStatus.equals(other$payStatus)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        final Object this$company = this.getCompany();
        final Object other$company = other.getCompany();
        if (this$company == null ? other$company != null : !this$company.equals(other$company)) return false;
        // Reached only when every field matched.
        return true;
    }

    /**
     * Reports whether the other object is a MyExpenditureHead or a subclass; a subclass adding its
     * own fields to equals would need to override this as well.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MyExpenditureHead;
    }

    /**
     * Folds the same fields that equals compares, in the same order, so equal objects always hash
     * alike. Because every field is mutable, changing one after the object is placed in a
     * hash-based collection leaves it under the old hash.
     */
    @Override
    public int hashCode() {
        // Each step multiplies the running value by 59 and adds the next field's hash, with 43
        // standing in for a null field.
        final int PRIME = 59;
        int result = 1;
        final Object $templateVersion = this.getTemplateVersion();
        // With templateVersion and subAccount both null the first two steps give 1*59+43 = 102,
        // then 102*59+43 = 6061.
        result = result * PRIME + ($templateVersion == null ? 43 : $templateVersion.hashCode());
        final Object $subAccount = this.getSubAccount();
        result = result * PRIME + ($subAccount == null ? 43 : $subAccount.hashCode());
        final Object $templateNumber = this.getTemplateNumber();
        result = result * PRIME + ($templateNumber == null ? 43 : $templateNumber.hashCode());
        final Object $templateName = this.getTemplateName();
        result = result * PRIME + ($templateName == null ? 43 : $templateName.hashCode());
        final Object $templateAccount = this.getTemplateAccount();
        result = result * PRIME + ($templateAccount == null ? 43 : $templateAccount.hashCode());
        final Object $spreaderElsAccount = this.getSpreaderElsAccount();
        result = result * PRIME + ($spreaderElsAccount == null ? 43 : $spreaderElsAccount.hashCode());
        final Object $companyName = this.getCompanyName();
        result = result * PRIME + ($companyName == null ? 43 : $companyName.hashCode());
        final Object $spreaderSubAccount = this.getSpreaderSubAccount();
        result = result * PRIME + ($spreaderSubAccount == null ? 43 : $spreaderSubAccount.hashCode());
        final Object $spreaderName = this.getSpreaderName();
        result = result * PRIME + ($spreaderName == null ? 43 : $spreaderName.hashCode());
        final Object $orderAmount = this.getOrderAmount();
        // BigDecimal hashing depends on scale too, matching equals, so 1.0 and 1.00 usually hash
        // differently.
        result = result * PRIME + ($orderAmount == null ? 43 : $orderAmount.hashCode());
        final Object $paidServiceCharge = this.getPaidServiceCharge();
        result = result * PRIME + ($paidServiceCharge == null ? 43 : $paidServiceCharge.hashCode());
        final Object $unpaidServiceCharge = this.getUnpaidServiceCharge();
        result = result * PRIME + ($unpaidServiceCharge == null ? 43 : $unpaidServiceCharge.hashCode());
        final Object $payStatus = this.getPayStatus();
        result = result * PRIME + ($payStatus == null ? 43 : $payStatus.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $fbk1 = this.getFbk1();
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = this.getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final Object $company = this.getCompany();
        // company is the last field folded in; a newly added field has to be added here, in equals
        // and in toString together to keep them consistent.
        result = result * PRIME + ($company == null ? 43 : $company.hashCode());
        // The arithmetic is plain int, so with twenty fields it wraps past the int range without
        // error, which hashing tolerates.
        return result;
    }
}
