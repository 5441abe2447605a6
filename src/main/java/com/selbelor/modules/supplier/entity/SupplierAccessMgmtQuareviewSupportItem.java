/*
 * Describes one supply-scope line of a qualification review as a MyBatis-Plus row in table
 * supplier_access_mgmt_quareview_support_item, with a parent key in headId and twelve more String
 * columns covering material, brand, origin, agency and purchaser data. Each setter returns the
 * same instance, so a line can be filled in one chained expression before it is saved or returned.
 * The equals, canEqual and hashCode methods all work from the same thirteen declared fields, so
 * two lines with the same values match and hash alike whatever their inherited BaseEntity values
 * are. The toString method reads the same fields through the getters.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: 资质审查-供货范围(行)
 */
@TableName("supplier_access_mgmt_quareview_support_item")
@ApiModel(value = "supplier_access_mgmt_quareview_support_item对象", description = "资质审查-供货范围(行)")
@ReadConfig(ReadConfigType.ITEM)
public class SupplierAccessMgmtQuareviewSupportItem extends BaseEntity {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 是否审批
     */
    @TableField(value = "has_aduited")
    @ApiModelProperty(value = "是否审批", position = 2)
    @SrmLength(max = 50)
    private String hasAduited;

    /**
     * 编码
     */
    @TableField(value = "material_code")
    @ApiModelProperty(value = "编码", position = 3)
    @SrmLength(max = 50)
    private String materialCode;

    /**
     * 描述
     */
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "描述", position = 4)
    @SrmLength(max = 50)
    private String materialDesc;

    /**
     * 类别
     */
    @TableField(value = "material_type")
    @ApiModelProperty(value = "类别", position = 5)
    @SrmLength(max = 50)
    private String materialType;

    /**
     * 品牌
     */
    @TableField(value = "brand")
    @ApiModelProperty(value = "品牌", position = 6)
    @SrmLength(max = 50)
    private String brand;

    /**
     * 原产地
     */
    @TableField(value = "origin")
    @ApiModelProperty(value = "原产地", position = 7)
    @SrmLength(max = 50)
    private String origin;

    /**
     * 是否为代理商
     */
    @TableField(value = "is_proxy")
    @ApiModelProperty(value = "是否为代理商", position = 8)
    @SrmLength(max = 50)
    @Dict(dicCode = "yn")
    private String isProxy;

    /**
     * 代理授权类型
     */
    @TableField(value = "proxy_type")
    @ApiModelProperty(value = "代理授权类型", position = 9)
    @SrmLength(max = 50)
    @Dict(dicCode = "ProxyType")
    private String proxyType;

    /**
     * 授权说明
     */
    @TableField(value = "proxy_desc")
    @ApiModelProperty(value = "授权说明", position = 10)
    @SrmLength(max = 100)
    private String proxyDesc;

    /**
     * 船级社认证
     */
    @TableField(value = "classification_society_code")
    @ApiModelProperty(value = "船级社认证", position = 11)
    @SrmLength(max = 50)
    private String classificationSocietyCode;

    /**
     * 采购员名称
     */
    @TableField(value = "purchaser_name")
    @ApiModelProperty(value = "采购员名称", position = 10)
    @SrmLength(max = 50)
    private String purchaserName;

    /**
     * 采购员账号
     */
    @TableField(value = "sub_account")
    @ApiModelProperty(value = "采购员账号", position = 11)
    @SrmLength(max = 20)
    private String subAccount;

    /**
     * Getters return the stored field as it is, with no trimming or default, so an unset column
     * comes back as null.
     */
    public String getHeadId() {
        return headId;
    }

    public String getHasAduited() {
        return hasAduited;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public String getMaterialDesc() {
        return materialDesc;
    }

    public String getMaterialType() {
        return materialType;
    }

    public String getBrand() {
        return brand;
    }

    public String getOrigin() {
        return origin;
    }

    public String getIsProxy() {
        return isProxy;
    }

    public String getProxyType() {
        return proxyType;
    }

    public String getProxyDesc() {
        return proxyDesc;
    }

    public String getClassificationSocietyCode() {
        return classificationSocietyCode;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public SupplierAccessMgmtQuareviewSupportItem setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public SupplierAccessMgmtQuareviewSupportItem setHasAduited(String hasAduited) {
        this.hasAduited = hasAduited;
        return this;
    }

    public SupplierAccessMgmtQuareviewSupportItem setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
        return this;
    }

    public SupplierAccessMgmtQuareviewSupportItem setMaterialDesc(String materialDesc) {
        this.materialDesc = materialDesc;
        return this;
    }

    public SupplierAccessMgmtQuareviewSupportItem setMaterialType(String materialType) {
        this.materialType = materialType;
        return this;
    }

    public SupplierAccessMgmtQuareviewSupportItem setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public SupplierAccessMgmtQuareviewSupportItem setOrigin(String origin) {
        this.origin = origin;
        return this;
    }

    public SupplierAccessMgmtQuareviewSupportItem setIsProxy(String isProxy) {
        this.isProxy = isProxy;
        return this;
    }

    public SupplierAccessMgmtQuareviewSupportItem setProxyType(String proxyType) {
        this.proxyType = proxyType;
        return this;
    }

    public SupplierAccessMgmtQuareviewSupportItem setProxyDesc(String proxyDesc) {
        this.proxyDesc = proxyDesc;
        return this;
    }

    public SupplierAccessMgmtQuareviewSupportItem setClassificationSocietyCode(String classificationSocietyCode) {
        this.classificationSocietyCode = classificationSocietyCode;
        return this;
    }

    public SupplierAccessMgmtQuareviewSupportItem setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
        return this;
    }

    public SupplierAccessMgmtQuareviewSupportItem setSubAccount(String subAccount) {
        this.subAccount = subAccount;
        return this;
    }

    /**
     * Lists all thirteen declared fields in declaration order through their getters; string
     * concatenation prints a null field as the text null, so the result is never null itself.
     */
    public String toString() {
        return "SupplierAccessMgmtQuareviewSupportItem(headId=" + this.getHeadId() + ", hasAduited=" + this.getHasAduited() + ", materialCode=" + this.getMaterialCode() + ", materialDesc=" + this.getMaterialDesc() + ", materialType=" + this.getMaterialType() + ", brand=" + this.getBrand() + ", origin=" + this.getOrigin() + ", isProxy=" + this.getIsProxy() + ", proxyType=" + this.getProxyType() + ", proxyDesc=" + this.getProxyDesc() + ", classificationSocietyCode=" + this.getClassificationSocietyCode() + ", purchaserName=" + this.getPurchaserName() + ", subAccount=" + this.getSubAccount() + ")";
    }

    /**
     * Two lines are equal only when every one of the thirteen declared fields matches; values held
     * in BaseEntity are never compared, so two rows with different inherited data but the same
     * fields here are equal.
     */
    public boolean equals(final Object o) {
        // Same reference is equal at once, which also skips the field-by-field work.
        if (o == this) {
            return true;
        } else if (!(o instanceof SupplierAccessMgmtQuareviewSupportItem)) {
            return false;
        } else {
            SupplierAccessMgmtQuareviewSupportItem other = (SupplierAccessMgmtQuareviewSupportItem) o;
            // Asks the other object whether it accepts this one; a subclass that overrides
            // canEqual can refuse, which keeps equals symmetric between this class and that
            // subclass.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Null-safe comparison used for every field below: both null counts as a match,
                // exactly one null is a mismatch, otherwise String.equals decides, which is
                // case-sensitive, so codes A1 and a1 differ.
                Object this$headId = this.getHeadId();
                Object other$headId = other.getHeadId();
                if (this$headId == null) {
                    if (other$headId != null) {
                        return false;
                    }
                } else if (!this$headId.equals(other$headId)) {
                    return false;
                }

                Object this$hasAduited = this.getHasAduited();
                Object other$hasAduited = other.getHasAduited();
                if (this$hasAduited == null) {
                    if (other$hasAduited != null) {
                        return false;
                    }
                } else if (!this$hasAduited.equals(other$hasAduited)) {
                    return false;
                }

                Object this$materialCode = this.getMaterialCode();
                Object other$materialCode = other.getMaterialCode();
                if (this$materialCode == null) {
                    if (other$materialCode != null) {
                        return false;
                    }
                } else if (!this$materialCode.equals(other$materialCode)) {
                    return false;
                }

                Object this$materialDesc = this.getMaterialDesc();
                Object other$materialDesc = other.getMaterialDesc();
                if (this$materialDesc == null) {
                    if (other$materialDesc != null) {
                        return false;
                    }
                } else if (!this$materialDesc.equals(other$materialDesc)) {
                    return false;
                }

                Object this$materialType = this.getMaterialType();
                Object other$materialType = other.getMaterialType();
                if (this$materialType == null) {
                    if (other$materialType != null) {
                        return false;
                    }
                } else if (!this$materialType.equals(other$materialType)) {
                    return false;
                }

                Object this$brand = this.getBrand();
                Object other$brand = other.getBrand();
                if (this$brand == null) {
                    if (other$brand != null) {
                        return false;
                    }
                } else if (!this$brand.equals(other$brand)) {
                    return false;
                }

                Object this$origin = this.getOrigin();
                Object other$origin = other.getOrigin();
                if (this$origin == null) {
                    if (other$origin != null) {
                        return false;
                    }
                } else if (!this$origin.equals(other$origin)) {
                    return false;
                }

                Object this$isProxy = this.getIsProxy();
                Object other$isProxy = other.getIsProxy();
                if (this$isProxy == null) {
                    if (other$isProxy != null) {
                        return false;
                    }
                } else if (!this$isProxy.equals(other$isProxy)) {
                    return false;
                }

                Object this$proxyType = this.getProxyType();
                Object other$proxyType = other.getProxyType();
                if (this$proxyType == null) {
                    if (other$proxyType != null) {
                        return false;
                    }
                } else if (!this$proxyType.equals(other$proxyType)) {
                    return false;
                }

                Object this$proxyDesc = this.getProxyDesc();
                Object other$proxyDesc = other.getProxyDesc();
                if (this$proxyDesc == null) {
                    if (other$proxyDesc != null) {
                        return false;
                    }
                } else if (!this$proxyDesc.equals(other$proxyDesc)) {
                    return false;
                }

                // Later fields are only reached when all earlier ones matched; the first mismatch
                // returns false without reading the rest.
                Object this$classificationSocietyCode = this.getClassificationSocietyCode();
                Object other$classificationSocietyCode = other.getClassificationSocietyCode();
                if (this$classificationSocietyCode == null) {
                    if (other$classificationSocietyCode != null) {
                        return false;
                    }
                } else if (!this$classificationSocietyCode.equals(other$classificationSocietyCode)) {
                    return false;
                }

                Object this$purchaserName = this.getPurchaserName();
                Object other$purchaserName = other.getPurchaserName();
                if (this$purchaserName == null) {
                    if (other$purchaserName != null) {
                        return false;
                    }
                } else if (!this$purchaserName.equals(other$purchaserName)) {
                    return false;
                }

                Object this$subAccount = this.getSubAccount();
                Object other$subAccount = other.getSubAccount();
                if (this$subAccount == null) {
                    if (other$subAccount != null) {
                        return false;
                    }
                } else if (!this$subAccount.equals(other$subAccount)) {
                    return false;
                }

                // All thirteen fields matched.
                return true;
            }
        }
    }

    /**
     * Hook checked by equals on the other object; it accepts any instance of this class or a
     * subclass, and a subclass adding its own fields would override it to accept only its own
     * type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof SupplierAccessMgmtQuareviewSupportItem;
    }

    /**
     * Built from the same thirteen fields as equals, so equal lines always give the same hash.
     * Each step multiplies the running value by 59 and adds the field's hash, or 43 when the field
     * is null; overflow simply wraps around in int arithmetic.
     */
    public int hashCode() {
        int PRIME = 59;
        // Seed of 1. Worked example: headId A gives 1 * 59 + 65 = 124, and a null headId gives 1 *
        // 59 + 43 = 102 before hasAduited is folded in.
        int result = 1;
        Object $headId = this.getHeadId();
        result = result * 59 + ($headId == null ? 43 : $headId.hashCode());
        Object $hasAduited = this.getHasAduited();
        result = result * 59 + ($hasAduited == null ? 43 : $hasAduited.hashCode());
        Object $materialCode = this.getMaterialCode();
        result = result * 59 + ($materialCode == null ? 43 : $materialCode.hashCode());
        Object $materialDesc = this.getMaterialDesc();
        result = result * 59 + ($materialDesc == null ? 43 : $materialDesc.hashCode());
        Object $materialType = this.getMaterialType();
        result = result * 59 + ($materialType == null ? 43 : $materialType.hashCode());
        Object $brand = this.getBrand();
        result = result * 59 + ($brand == null ? 43 : $brand.hashCode());
        Object $origin = this.getOrigin();
        result = result * 59 + ($origin == null ? 43 : $origin.hashCode());
        Object $isProxy = this.getIsProxy();
        result = result * 59 + ($isProxy == null ? 43 : $isProxy.hashCode());
        Object $proxyType = this.getProxyType();
        result = result * 59 + ($proxyType == null ? 43 : $proxyType.hashCode());
        Object $proxyDesc = this.getProxyDesc();
        result = result * 59 + ($proxyDesc == null ? 43 : $proxyDesc.hashCode());
        Object $classificationSocietyCode = this.getClassificationSocietyCode();
        result = result * 59 + ($classificationSocietyCode == null ? 43 : $classificationSocietyCode.hashCode());
        Object $purchaserName = this.getPurchaserName();
        result = result * 59 + ($purchaserName == null ? 43 : $purchaserName.hashCode());
        Object $subAccount = this.getSubAccount();
        result = result * 59 + ($subAccount == null ? 43 : $subAccount.hashCode());
        // Field order matters: swapping two values between fields usually changes the result,
        // since earlier fields are multiplied by 59 more times.
        return result;
    }
}
