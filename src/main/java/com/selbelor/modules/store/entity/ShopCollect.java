/*
 * Holds one row of the mcn_shop_collect table, recording a sub-account together with a shop's
 * platform and shop ID, a free-text remark, creator and updater IDs, three spare columns and a
 * deletion flag. As in Shop, each field maps to a column through @TableField and is set through a
 * chained setter that returns the same instance. equals, hashCode and toString cover all ten
 * fields declared here, including the deletion flag, but nothing inherited from BaseEntity.
 */
package com.selbelor.modules.store.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: 小店收藏表
 */
@TableName("mcn_shop_collect")
@ApiModel(value = "mcn_shop_collect对象", description = "小店收藏表")
public class ShopCollect extends BaseEntity{

    /**
     * Fixed serialization version; changing it makes ShopCollect data serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 子账号
     */
    @ApiModelProperty(value = "子账号", position = 2)
    @TableField(value = "sub_account")
    private String subAccount;

    /**
     * 电商平台
     */
    @ApiModelProperty(value = "电商平台", position = 3)
    @TableField(value = "platform")
    private Integer platform;
    /**
     * 店铺ID
     */
    @ApiModelProperty(value = "店铺ID", position = 4)
    @TableField(value = "shop_id")
    private String shopId;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 5)
    @TableField(value = "remark")
    private String remark;

    /**
     * 创建人ID
     */
    @ApiModelProperty(value = "创建人ID", position = 6)
    @TableField(value = "create_by_id")
    private String createById;

    /**
     * 修改人ID
     */
    @ApiModelProperty(value = "修改人ID", position = 7)
    @TableField(value = "update_by_id")
    private String updateById;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 8)
    @TableField(value = "fbk1")
    private String fbk1;

    /**
     * fbk2 and fbk3 are spare string columns like fbk1; this class stores and compares them but
     * never interprets them.
     */
    @ApiModelProperty(value = "备用字段", position = 9)
    @TableField(value = "fbk2")
    private String fbk2;

    @ApiModelProperty(value = "备用字段", position = 10)
    @TableField(value = "fbk3")
    private String fbk3;


    /** 删除标识 */
    @ApiModelProperty("删除标识")
    @TableField(value = "is_deleted")
    @Dict(dicCode = "del_flag")
    private Integer deleted;


    /**
     * Returns the sub-account exactly as set, or null when it was never assigned; no trimming or
     * normalising happens on the way out.
     */
    public String getSubAccount() {
        return subAccount;
    }

    public Integer getPlatform() {
        return platform;
    }

    public String getShopId() {
        return shopId;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateById() {
        return createById;
    }

    public String getUpdateById() {
        return updateById;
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

    /**
     * Overrides a supertype getter, so code working through the supertype reads this class's own
     * deleted field, mapped to is_deleted. It is a boxed Integer and stays null until set.
     */
    @Override
    public Integer getDeleted() {
        return deleted;
    }

    /**
     * Returns this so the record can be built in one chain, e.g. new
     * ShopCollect().setSubAccount("a").setPlatform(1).setShopId("s1").
     */
    public ShopCollect setSubAccount(String subAccount) {
        this.subAccount = subAccount;
        return this;
    }

    public ShopCollect setPlatform(Integer platform) {
        this.platform = platform;
        return this;
    }

    public ShopCollect setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public ShopCollect setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    @Override
    public ShopCollect setCreateById(String createById) {
        this.createById = createById;
        return this;
    }

    @Override
    public ShopCollect setUpdateById(String updateById) {
        this.updateById = updateById;
        return this;
    }

    public ShopCollect setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public ShopCollect setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public ShopCollect setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    /**
     * Overriding the supertype setter with a ShopCollect return type keeps chains typed as
     * ShopCollect. The flag set here feeds equals and hashCode, so changing it alters both.
     */
    @Override
    public ShopCollect setDeleted(Integer deleted) {
        this.deleted = deleted;
        return this;
    }

    /**
     * Lists the fields in declaration order with deleted last; null fields print as null, and no
     * inherited state is included.
     */
    @Override
    public String toString() {
        return "ShopCollect(subAccount=" + this.getSubAccount() + ", platform=" + this.getPlatform() + ", shopId=" + this.getShopId() + ", remark=" + this.getRemark() + ", createById=" + this.getCreateById() + ", updateById=" + this.getUpdateById() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", deleted=" + this.getDeleted() + ")";
    }

    /**
     * Checks platform and deleted first, then the other fields in declaration order. The order
     * only affects which mismatch is found first, not the result. Two records that differ only in
     * the deletion flag are not equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ShopCollect)) return false;
        final ShopCollect other = (ShopCollect) o;
        // Lets a subclass that overrides canEqual refuse equality in both directions, which keeps
        // a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) return false;
        final Object this$platform = this.getPlatform();
        final Object other$platform = other.getPlatform();
        if (this$platform == null ? other$platform != null : !this$platform.equals(other$platform)) return false;
        final Object this$deleted = this.getDeleted();
        final Object other$deleted = other.getDeleted();
        if (this$deleted == null ? other$deleted != null : !this$deleted.equals(other$deleted)) return false;
        final Object this$subAccount = this.getSubAccount();
        final Object other$subAccount = other.getSubAccount();
        if (this$subAccount == null ? other$subAccount != null : !this$subAccount.equals(other$subAccount))
            return false;
        final Object this$shopId = this.getShopId();
        final Object other$shopId = other.getShopId();
        if (this$shopId == null ? other$shopId != null : !this$shopId.equals(other$shopId)) return false;
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        final Object this$createById = this.getCreateById();
        final Object other$createById = other.getCreateById();
        if (this$createById == null ? other$createById != null : !this$createById.equals(other$createById))
            return false;
        final Object this$updateById = this.getUpdateById();
        final Object other$updateById = other.getUpdateById();
        if (this$updateById == null ? other$updateById != null : !this$updateById.equals(other$updateById))
            return false;
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1)) return false;
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        return true;
    }

    /**
     * Protected hook that equals calls on the other object; a subclass adding fields should narrow
     * it to its own type.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ShopCollect;
    }

    /**
     * Uses the same ten fields in the same order as equals, multiplying by 59 and adding each
     * hash, or 43 for null. For example, platform 1 gives 1*59+1 = 60, and deleted 0 then gives
     * 60*59+0 = 3540. Overflow wraps silently.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $platform = this.getPlatform();
        result = result * PRIME + ($platform == null ? 43 : $platform.hashCode());
        final Object $deleted = this.getDeleted();
        result = result * PRIME + ($deleted == null ? 43 : $deleted.hashCode());
        final Object $subAccount = this.getSubAccount();
        result = result * PRIME + ($subAccount == null ? 43 : $subAccount.hashCode());
        final Object $shopId = this.getShopId();
        result = result * PRIME + ($shopId == null ? 43 : $shopId.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $createById = this.getCreateById();
        result = result * PRIME + ($createById == null ? 43 : $createById.hashCode());
        final Object $updateById = this.getUpdateById();
        result = result * PRIME + ($updateById == null ? 43 : $updateById.hashCode());
        final Object $fbk1 = this.getFbk1();
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = this.getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        // The result changes whenever any field, the deletion flag included, is modified, so a
        // record should not be mutated while it is held as a hash key.
        return result;
    }
}
