/*
 * Holds one row of the els_subaccount_item table as a MyBatis-Plus entity: a sub account together
 * with details from an external system, such as employee number and name, company, department and
 * OA id. Each column is reached through a getter and a setter, and the setters return the instance
 * so several can be chained in one expression. equals, hashCode and toString use only the thirteen
 * fields declared here and ignore anything inherited from BaseEntity, so two rows whose own fields
 * match count as equal even if their inherited values differ. ElsSubAccountItemMapper loads lists
 * of these rows and takes sysInfo and accountType among its query parameters.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@TableName("els_subaccount_item")
@ApiModel(value = "els_subaccout_item对象", description = "用户管理子表")
public class ElsSubAccountItem
        extends BaseEntity {
    private static final long serialVersionUID = 1L;
    @ApiModelProperty(value = "headId", position = 2)
    @TableField(value = "head_id")
    private String headId;
    /**
     * The Swagger label reads "(main table) sub account", so the value is described as the sub
     * account held in the main table.
     */
    @ApiModelProperty(value = "（主表）子账号", position = 3)
    @TableField(value = "sub_account")
    private String subAccount;
    @TableField(value = "hr_account")
    private String hrAccount;
    @ApiModelProperty(value = "OA id", position = 4)
    @TableField(value = "oa_id")
    private String oaId;
    /**
     * Each query method of ElsSubAccountItemMapper takes a sysInfo parameter, so lookups of these
     * rows are made per sysInfo value.
     */
    @TableField(value = "sys_info")
    private String sysInfo;
    @ApiModelProperty(value = "外部系统员工编号", position = 5)
    @TableField(value = "sub_num")
    private String subNum;
    @ApiModelProperty(value = "外部系统员工姓名", position = 6)
    @TableField(value = "sub_name")
    private String subName;
    @ApiModelProperty(value = "外部公司编码", position = 7)
    @TableField(value = "sub_company_code")
    private String subCompanyCode;
    @ApiModelProperty(value = "外部系统所属公司", position = 8)
    @TableField(value = "sub_company")
    private String subCompany;
    @ApiModelProperty(value = "外部系统部门编号", position = 9)
    @TableField(value = "sub_deptnum")
    private String subDeptnum;
    @ApiModelProperty(value = "外部系统部门名称", position = 9)
    @TableField(value = "sub_deptname")
    private String subDeptname;
    /**
     * Labelled "is main account" but stored as a String column, so callers compare text values
     * rather than a boolean; the mapper's paged queries take it as a parameter.
     */
    @ApiModelProperty(value = "是否是主账号", position = 16)
    @TableField(value = "account_type")
    private String accountType;
    @ApiModelProperty(value = "企业微信号", position = 17)
    @TableField(value = "company_wx")
    private String companyWx;

    public String getHeadId() {
        return headId;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public String getHrAccount() {
        return hrAccount;
    }

    public String getOaId() {
        return oaId;
    }

    public String getSysInfo() {
        return sysInfo;
    }

    public String getSubNum() {
        return subNum;
    }

    public String getSubName() {
        return subName;
    }

    public String getSubCompanyCode() {
        return subCompanyCode;
    }

    public String getSubCompany() {
        return subCompany;
    }

    public String getSubDeptnum() {
        return subDeptnum;
    }

    public String getSubDeptname() {
        return subDeptname;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getCompanyWx() {
        return companyWx;
    }

    /**
     * Each setter returns this so assignments can be chained, e.g. new
     * ElsSubAccountItem().setHeadId(h).setSubAccount(s).
     */
    public ElsSubAccountItem setHeadId(final String headId) {
        this.headId = headId;
        return this;
    }

    public ElsSubAccountItem setSubAccount(final String subAccount) {
        this.subAccount = subAccount;
        return this;
    }

    public ElsSubAccountItem setHrAccount(final String hrAccount) {
        this.hrAccount = hrAccount;
        return this;
    }

    public ElsSubAccountItem setOaId(final String oaId) {
        this.oaId = oaId;
        return this;
    }

    public ElsSubAccountItem setSysInfo(final String sysInfo) {
        this.sysInfo = sysInfo;
        return this;
    }

    public ElsSubAccountItem setSubNum(final String subNum) {
        this.subNum = subNum;
        return this;
    }

    public ElsSubAccountItem setSubName(final String subName) {
        this.subName = subName;
        return this;
    }

    public ElsSubAccountItem setSubCompanyCode(final String subCompanyCode) {
        this.subCompanyCode = subCompanyCode;
        return this;
    }

    public ElsSubAccountItem setSubCompany(final String subCompany) {
        this.subCompany = subCompany;
        return this;
    }

    public ElsSubAccountItem setSubDeptnum(final String subDeptnum) {
        this.subDeptnum = subDeptnum;
        return this;
    }

    public ElsSubAccountItem setSubDeptname(final String subDeptname) {
        this.subDeptname = subDeptname;
        return this;
    }

    public ElsSubAccountItem setAccountType(final String accountType) {
        this.accountType = accountType;
        return this;
    }

    public ElsSubAccountItem setCompanyWx(final String companyWx) {
        this.companyWx = companyWx;
        return this;
    }

    /**
     * Lists the thirteen declared fields in declaration order through their getters; inherited
     * fields do not appear, and null fields print as "null".
     */
    @Override
    public String toString() {
        return "ElsSubAccountItem(headId=" + this.getHeadId() + ", subAccount=" + this.getSubAccount() + ", hrAccount=" + this.getHrAccount() + ", oaId=" + this.getOaId() + ", sysInfo=" + this.getSysInfo() + ", subNum=" + this.getSubNum() + ", subName=" + this.getSubName() + ", subCompanyCode=" + this.getSubCompanyCode() + ", subCompany=" + this.getSubCompany() + ", subDeptnum=" + this.getSubDeptnum() + ", subDeptname=" + this.getSubDeptname() + ", accountType=" + this.getAccountType() + ", companyWx=" + this.getCompanyWx() + ")";
    }

    /**
     * Checks identity, then type, then canEqual on the other object, then compares the thirteen
     * fields in order and returns false at the first mismatch; two nulls count as equal, while a
     * null against a non-null does not.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ElsSubAccountItem)) {
            return false;
        }
        final ElsSubAccountItem other = (ElsSubAccountItem) o;
        // Asking the other object whether it accepts this one keeps equals symmetric when a
        // subclass overrides canEqual to reject plain ElsSubAccountItem instances.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) {
            return false;
        }
        final Object this$subAccount = this.getSubAccount();
        final Object other$subAccount = other.getSubAccount();
        if (this$subAccount == null ? other$subAccount != null : !this$subAccount.equals(other$subAccount)) {
            return false;
        }
        final Object this$hrAccount = this.getHrAccount();
        final Object other$hrAccount = other.getHrAccount();
        if (this$hrAccount == null ? other$hrAccount != null : !this$hrAccount.equals(other$hrAccount)) {
            return false;
        }
        final Object this$oaId = this.getOaId();
        final Object other$oaId = other.getOaId();
        if (this$oaId == null ? other$oaId != null : !this$oaId.equals(other$oaId)) {
            return false;
        }
        final Object this$sysInfo = this.getSysInfo();
        final Object other$sysInfo = other.getSysInfo();
        if (this$sysInfo == null ? other$sysInfo != null : !this$sysInfo.equals(other$sysInfo)) {
            return false;
        }
        final Object this$subNum = this.getSubNum();
        final Object other$subNum = other.getSubNum();
        if (this$subNum == null ? other$subNum != null : !this$subNum.equals(other$subNum)) {
            return false;
        }
        final Object this$subName = this.getSubName();
        final Object other$subName = other.getSubName();
        if (this$subName == null ? other$subName != null : !this$subName.equals(other$subName)) {
            return false;
        }
        final Object this$subCompanyCode = this.getSubCompanyCode();
        final Object other$subCompanyCode = other.getSubCompanyCode();
        if (this$subCompanyCode == null ? other$subCompanyCode != null : !this$subCompanyCode.equals(other$subCompanyCode)) {
            return false;
        }
        final Object this$subCompany = this.getSubCompany();
        final Object other$subCompany = other.getSubCompany();
        if (this$subCompany == null ? other$subCompany != null : !this$subCompany.equals(other$subCompany)) {
            return false;
        }
        final Object this$subDeptnum = this.getSubDeptnum();
        final Object other$subDeptnum = other.getSubDeptnum();
        if (this$subDeptnum == null ? other$subDeptnum != null : !this$subDeptnum.equals(other$subDeptnum)) {
            return false;
        }
        final Object this$subDeptname = this.getSubDeptname();
        final Object other$subDeptname = other.getSubDeptname();
        if (this$subDeptname == null ? other$subDeptname != null : !this$subDeptname.equals(other$subDeptname)) {
            return false;
        }
        // Same null-safe comparison as the fields above, written as a labelled block: breaking out
        // means accountType matched, and falling through to return false means it differed.
        label185:
        {
            final Object this$accountType = this.getAccountType();
            final Object other$accountType = other.getAccountType();
            if (this$accountType == null) {
                if (other$accountType == null) {
                    break label185;
                }
            } else if (this$accountType.equals(other$accountType)) {
                break label185;
            }
            return false;
        }
        // companyWx is the last field, so its comparison decides the result directly, and a match
        // here means all thirteen fields matched.
        final Object this$companyWx = this.getCompanyWx();
        final Object other$companyWx = other.getCompanyWx();
        if (this$companyWx == null) {
            if (other$companyWx == null) {
                return true;
            }
        } else if (this$companyWx.equals(other$companyWx)) {
            return true;
        }
        return false;
    }

    /**
     * A subclass that adds fields can override this to return false for objects not of its own
     * type, which stops a base instance from equalling it.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ElsSubAccountItem;
    }

    /**
     * Combines the same thirteen fields that equals compares, so equal objects get equal hashes:
     * start at 1, then for each field multiply by 59 and add its hash, or 43 for null. With all
     * fields null, the first two steps give 1*59+43 = 102 and 102*59+43 = 6061, and int overflow
     * in later steps simply wraps.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $headId = this.getHeadId();
        result = result * 59 + (($headId == null) ? 43 : $headId.hashCode());
        final Object $subAccount = this.getSubAccount();
        result = result * 59 + (($subAccount == null) ? 43 : $subAccount.hashCode());
        final Object $hrAccount = this.getHrAccount();
        result = result * 59 + (($hrAccount == null) ? 43 : $hrAccount.hashCode());
        final Object $oaId = this.getOaId();
        result = result * 59 + (($oaId == null) ? 43 : $oaId.hashCode());
        final Object $sysInfo = this.getSysInfo();
        result = result * 59 + (($sysInfo == null) ? 43 : $sysInfo.hashCode());
        final Object $subNum = this.getSubNum();
        result = result * 59 + (($subNum == null) ? 43 : $subNum.hashCode());
        final Object $subName = this.getSubName();
        result = result * 59 + (($subName == null) ? 43 : $subName.hashCode());
        final Object $subCompanyCode = this.getSubCompanyCode();
        result = result * 59 + (($subCompanyCode == null) ? 43 : $subCompanyCode.hashCode());
        final Object $subCompany = this.getSubCompany();
        result = result * 59 + (($subCompany == null) ? 43 : $subCompany.hashCode());
        final Object $subDeptnum = this.getSubDeptnum();
        result = result * 59 + (($subDeptnum == null) ? 43 : $subDeptnum.hashCode());
        final Object $subDeptname = this.getSubDeptname();
        result = result * 59 + (($subDeptname == null) ? 43 : $subDeptname.hashCode());
        final Object $accountType = this.getAccountType();
        result = result * 59 + (($accountType == null) ? 43 : $accountType.hashCode());
        final Object $companyWx = this.getCompanyWx();
        result = result * 59 + (($companyWx == null) ? 43 : $companyWx.hashCode());
        return result;
    }
}
