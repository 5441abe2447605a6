/*
 * Holds one flat row of text values: a company with its count, three levels of supplier
 * classification each paired with a count, an account value and a supplier code. Every field is a
 * String that is set and read through plain accessors with no checks or conversions, so empty,
 * null or non-numeric values pass through unchanged. The classification and count pairs that the
 * First, Second and Three VOs nest as a tree sit side by side here in one row. Equality, hashing
 * and text output all read through the getters and cover the same ten fields in the same order.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.common.aspect.annotation.Dict;

import io.swagger.annotations.ApiModelProperty;

/**
 *
 * 视图：引入公司视图返回类
 *
 */
public class SupplierMasterIntroduceCompanyExportVO   {
	private static final long serialVersionUID = 1L;
    /**
     * The annotation carries a condition that embeds this field's value through the placeholder
     * ${introduceCompany}, a table name, and a text expression that joins org_code and org_name
     * with an underscore. The placeholder text matches the field name, and renaming the field does
     * not change that text.
     */
    @ApiModelProperty(value = "引入公司",position = 2)
    @Dict(dicCode = "org_code = '${introduceCompany}' and org_category_code = 'companyCode'",
        dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String introduceCompany;
    /**
     * Counts are held as text, so equality compares them as strings: "5" and "05" are different
     * values, and no arithmetic can be done on them without parsing.
     */
    @ApiModelProperty(value = "引入公司条数",position = 3)
    private String introduceCompanyCount;
    /**
     * The unsuffixed pair is the first classification level; the Sec and Thr pairs below repeat
     * the same shape for the second and third levels.
     */
    @ApiModelProperty(value = "供应商一级分类",position = 2)
    private String supplierClassify;
    @ApiModelProperty(value = "供应商一级分类条数",position = 3)
    private String supplierClassifyCount;
    @ApiModelProperty(value = "供应商分类",position = 2)
    private String supplierClassifySec;
    @ApiModelProperty(value = "供应商分类条数",position = 3)
    private String supplierClassifyCountSec;
    @ApiModelProperty(value = "供应商分类",position = 2)
    private String supplierClassifyThr;
    @ApiModelProperty(value = "供应商分类条数",position = 3)
    private String supplierClassifyCountThr;
    @ApiModelProperty(value = "采购租户号",position = 3)
    private String busAccount;
    @ApiModelProperty(value = "供应商编码",position = 2)
    private String supplierCode;

    public String getIntroduceCompany() {
        return introduceCompany;
    }

    public String getIntroduceCompanyCount() {
        return introduceCompanyCount;
    }

    public String getSupplierClassify() {
        return supplierClassify;
    }

    public String getSupplierClassifyCount() {
        return supplierClassifyCount;
    }

    public String getSupplierClassifySec() {
        return supplierClassifySec;
    }

    public String getSupplierClassifyCountSec() {
        return supplierClassifyCountSec;
    }

    public String getSupplierClassifyThr() {
        return supplierClassifyThr;
    }

    public String getSupplierClassifyCountThr() {
        return supplierClassifyCountThr;
    }

    public String getBusAccount() {
        return busAccount;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setIntroduceCompany(String introduceCompany) {
        this.introduceCompany = introduceCompany;
    }

    public void setIntroduceCompanyCount(String introduceCompanyCount) {
        this.introduceCompanyCount = introduceCompanyCount;
    }

    public void setSupplierClassify(String supplierClassify) {
        this.supplierClassify = supplierClassify;
    }

    public void setSupplierClassifyCount(String supplierClassifyCount) {
        this.supplierClassifyCount = supplierClassifyCount;
    }

    public void setSupplierClassifySec(String supplierClassifySec) {
        this.supplierClassifySec = supplierClassifySec;
    }

    public void setSupplierClassifyCountSec(String supplierClassifyCountSec) {
        this.supplierClassifyCountSec = supplierClassifyCountSec;
    }

    public void setSupplierClassifyThr(String supplierClassifyThr) {
        this.supplierClassifyThr = supplierClassifyThr;
    }

    public void setSupplierClassifyCountThr(String supplierClassifyCountThr) {
        this.supplierClassifyCountThr = supplierClassifyCountThr;
    }

    public void setBusAccount(String busAccount) {
        this.busAccount = busAccount;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch. Two nulls
     * count as equal, but a null against a non-null does not. The instanceof test also rejects a
     * null argument. The canEqual call on the other object keeps the result symmetric when a
     * subclass overrides canEqual to refuse instances of this class.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SupplierMasterIntroduceCompanyExportVO)) return false;
        final SupplierMasterIntroduceCompanyExportVO other = (SupplierMasterIntroduceCompanyExportVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$introduceCompany = this.getIntroduceCompany();
        final Object other$introduceCompany = other.getIntroduceCompany();
        if (this$introduceCompany == null ? other$introduceCompany != null : !this$introduceCompany.equals(other$introduceCompany))
            return false;
        final Object this$introduceCompanyCount = this.getIntroduceCompanyCount();
        final Object other$introduceCompanyCount = other.getIntroduceCompanyCount();
        if (this$introduceCompanyCount == null ? other$introduceCompanyCount != null : !this$introduceCompanyCount.equals(other$introduceCompanyCount))
            return false;
        final Object this$supplierClassify = this.getSupplierClassify();
        final Object other$supplierClassify = other.getSupplierClassify();
        if (this$supplierClassify == null ? other$supplierClassify != null : !this$supplierClassify.equals(other$supplierClassify))
            return false;
        final Object this$supplierClassifyCount = this.getSupplierClassifyCount();
        final Object other$supplierClassifyCount = other.getSupplierClassifyCount();
        if (this$supplierClassifyCount == null ? other$supplierClassifyCount != null : !this$supplierClassifyCount.equals(other$supplierClassifyCount))
            return false;
        final Object this$supplierClassifySec = this.getSupplierClassifySec();
        final Object other$supplierClassifySec = other.getSupplierClassifySec();
        if (this$supplierClassifySec == null ? other$supplierClassifySec != null : !this$supplierClassifySec.equals(other$supplierClassifySec))
            return false;
        final Object this$supplierClassifyCountSec = this.getSupplierClassifyCountSec();
        final Object other$supplierClassifyCountSec = other.getSupplierClassifyCountSec();
        if (this$supplierClassifyCountSec == null ? other$supplierClassifyCountSec != null : !this$supplierClassifyCountSec.equals(other$supplierClassifyCountSec))
            return false;
        final Object this$supplierClassifyThr = this.getSupplierClassifyThr();
        final Object other$supplierClassifyThr = other.getSupplierClassifyThr();
        if (this$supplierClassifyThr == null ? other$supplierClassifyThr != null : !this$supplierClassifyThr.equals(other$supplierClassifyThr))
            return false;
        final Object this$supplierClassifyCountThr = this.getSupplierClassifyCountThr();
        final Object other$supplierClassifyCountThr = other.getSupplierClassifyCountThr();
        if (this$supplierClassifyCountThr == null ? other$supplierClassifyCountThr != null : !this$supplierClassifyCountThr.equals(other$supplierClassifyCountThr))
            return false;
        final Object this$busAccount = this.getBusAccount();
        final Object other$busAccount = other.getBusAccount();
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount))
            return false;
        final Object this$supplierCode = this.getSupplierCode();
        final Object other$supplierCode = other.getSupplierCode();
        if (this$supplierCode == null ? other$supplierCode != null : !this$supplierCode.equals(other$supplierCode))
            return false;
        return true;
    }

    /**
     * A subclass that adds state can override this to return false for plain instances of this
     * class; equals then comes out false in both directions instead of only one.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SupplierMasterIntroduceCompanyExportVO;
    }

    /**
     * Folds each field into result as result * 59 + field hash, using 43 for a null field, in the
     * same order as equals, so equal objects always hash alike. With all ten fields null, the
     * first steps give 1*59+43 = 102 and then 102*59+43 = 6061. Int overflow wraps silently and
     * does not break the contract. Changing a field after the object is stored in a hash-based set
     * or map leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $introduceCompany = this.getIntroduceCompany();
        result = result * PRIME + ($introduceCompany == null ? 43 : $introduceCompany.hashCode());
        final Object $introduceCompanyCount = this.getIntroduceCompanyCount();
        result = result * PRIME + ($introduceCompanyCount == null ? 43 : $introduceCompanyCount.hashCode());
        final Object $supplierClassify = this.getSupplierClassify();
        result = result * PRIME + ($supplierClassify == null ? 43 : $supplierClassify.hashCode());
        final Object $supplierClassifyCount = this.getSupplierClassifyCount();
        result = result * PRIME + ($supplierClassifyCount == null ? 43 : $supplierClassifyCount.hashCode());
        final Object $supplierClassifySec = this.getSupplierClassifySec();
        result = result * PRIME + ($supplierClassifySec == null ? 43 : $supplierClassifySec.hashCode());
        final Object $supplierClassifyCountSec = this.getSupplierClassifyCountSec();
        result = result * PRIME + ($supplierClassifyCountSec == null ? 43 : $supplierClassifyCountSec.hashCode());
        final Object $supplierClassifyThr = this.getSupplierClassifyThr();
        result = result * PRIME + ($supplierClassifyThr == null ? 43 : $supplierClassifyThr.hashCode());
        final Object $supplierClassifyCountThr = this.getSupplierClassifyCountThr();
        result = result * PRIME + ($supplierClassifyCountThr == null ? 43 : $supplierClassifyCountThr.hashCode());
        final Object $busAccount = this.getBusAccount();
        result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
        final Object $supplierCode = this.getSupplierCode();
        result = result * PRIME + ($supplierCode == null ? 43 : $supplierCode.hashCode());
        return result;
    }

    /**
     * Concatenates every field through its getter; a null field prints as the word null rather
     * than throwing.
     */
    @Override
    public String toString() {
        return "SupplierMasterIntroduceCompanyExportVO(introduceCompany=" + this.getIntroduceCompany() + ", introduceCompanyCount=" + this.getIntroduceCompanyCount() + ", supplierClassify=" + this.getSupplierClassify() + ", supplierClassifyCount=" + this.getSupplierClassifyCount() + ", supplierClassifySec=" + this.getSupplierClassifySec() + ", supplierClassifyCountSec=" + this.getSupplierClassifyCountSec() + ", supplierClassifyThr=" + this.getSupplierClassifyThr() + ", supplierClassifyCountThr=" + this.getSupplierClassifyCountThr() + ", busAccount=" + this.getBusAccount() + ", supplierCode=" + this.getSupplierCode() + ")";
    }
}
