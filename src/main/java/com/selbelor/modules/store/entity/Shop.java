/*
 * Holds one row of the mcn_shop table as a MyBatis-Plus entity: each private field maps to the
 * column named in its @TableField, and the Swagger annotations describe the same fields for the
 * API model. Values go in through chained setters that return the same instance and come out
 * through plain getters, with no validation or conversion on either side. Sales, amount and count
 * figures are kept as strings, not numbers. equals, hashCode and toString all read the same
 * eighteen fields declared here through their getters, so a new field has to be added to all three
 * to keep them in step.
 */
package com.selbelor.modules.store.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: 小店信息
 */
@TableName("mcn_shop")
@ApiModel(value = "mcn_shop对象", description = "小店信息")
public class Shop extends BaseEntity{

    /**
     * Fixed so that serialized Shop instances keep deserializing while the field layout stays
     * compatible; changing the value makes data serialized under the old value fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 电商平台
     */
    @ApiModelProperty(value = "电商平台", position = 2)
    @TableField(value = "platform")
    private Integer platform;
    /**
     * 店铺ID
     */
    @ApiModelProperty(value = "店铺ID", position = 3)
    @TableField(value = "shop_id")
    private String shopId;
    /**
     * 店铺logo
     */
    @ApiModelProperty(value = "店铺logo", position = 4)
    @TableField(value = "shop_logo")
    private String shopLogo;
    /**
     * 店铺名称
     */
    @ApiModelProperty(value = "店铺名称", position = 5)
    @TableField(value = "shop_name")
    private String shopName;
    /**
     * 主营类目
     */
    @ApiModelProperty(value = "主营类目", position = 6)
    @TableField(value = "shop_category")
    private String shopCategory;
    /**
     * 销量
     */
    @ApiModelProperty(value = "销量", position = 7)
    @TableField(value = "sales_num")
    private String salesNum;
    /**
     * 销售额
     */
    @ApiModelProperty(value = "销售额", position = 8)
    @TableField(value = "sales_amount")
    private String salesAmount;
    /**
     * 商品总数
     */
    @ApiModelProperty(value = "商品总数", position = 9)
    @TableField(value = "goods_num")
    private String goodsNum;
    /**
     * 关联视频数
     */
    @ApiModelProperty(value = "关联视频数", position = 10)
    @TableField(value = "videos_num")
    private String videosNum;
    /**
     * 关联直播数
     */
    @ApiModelProperty(value = "关联直播数", position = 11)
    @TableField(value = "lives_num")
    private String livesNum;
    /**
     * Stored in column detail_url, while its Swagger label is the text sign rather than a
     * description like the fields above; getDetailUrl and setDetailUrl use the field name.
     */
    @ApiModelProperty(value = "sign", position = 12)
    @TableField(value = "detail_url")
    private String detailUrl;
    /**
     * 创建人ID
     */
    @ApiModelProperty(value = "创建人ID", position = 13)
    @TableField(value = "create_by_id")
    private String createById;
    /**
     * 修改人ID
     */
    @ApiModelProperty(value = "修改人ID", position = 14)
    @TableField(value = "update_by_id")
    private String updateById;
    /**备用字段*/
    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField(value = "fbk1")
    private String fbk1;
    /**
     * Like fbk1, the fields fbk2 through fbk5 are spare string columns that nothing in this class
     * reads or interprets; whatever meaning they carry comes from the code that writes them.
     */
    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField(value = "fbk2")
    private String fbk2;
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField(value = "fbk3")
    private String fbk3;
    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField(value = "fbk4")
    private String fbk4;
    /**
     * Last spare column; the Swagger positions run from 2 to 19 in declaration order, so a new
     * field would take position 20 to be listed after this one.
     */
    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField(value = "fbk5")
    private String fbk5;


    /**
     * Returns the boxed Integer, so an unset platform comes back as null rather than 0, and a
     * caller that unboxes it must check for null first.
     */
    public Integer getPlatform() {
        return platform;
    }

    public String getShopId() {
        return shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopCategory() {
        return shopCategory;
    }

    /**
     * Sales figures come back exactly as they were set, because no parsing happens here; a caller
     * needing arithmetic must parse the text and handle empty or non-numeric strings itself.
     */
    public String getSalesNum() {
        return salesNum;
    }

    public String getSalesAmount() {
        return salesAmount;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getVideosNum() {
        return videosNum;
    }

    public String getLivesNum() {
        return livesNum;
    }

    public String getDetailUrl() {
        return detailUrl;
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

    public String getFbk4() {
        return fbk4;
    }

    public String getFbk5() {
        return fbk5;
    }

    /**
     * Every setter returns this instead of void so that calls can be chained; for example new
     * Shop().setPlatform(1).setShopId("s1") builds and returns one instance with both fields set.
     */
    public Shop setPlatform(Integer platform) {
        this.platform = platform;
        return this;
    }

    public Shop setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public Shop setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
        return this;
    }

    public Shop setShopName(String shopName) {
        this.shopName = shopName;
        return this;
    }

    public Shop setShopCategory(String shopCategory) {
        this.shopCategory = shopCategory;
        return this;
    }

    public Shop setSalesNum(String salesNum) {
        this.salesNum = salesNum;
        return this;
    }

    public Shop setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
        return this;
    }

    public Shop setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
        return this;
    }

    public Shop setVideosNum(String videosNum) {
        this.videosNum = videosNum;
        return this;
    }

    public Shop setLivesNum(String livesNum) {
        this.livesNum = livesNum;
        return this;
    }

    public Shop setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
        return this;
    }

    @Override
    public Shop setCreateById(String createById) {
        this.createById = createById;
        return this;
    }

    /**
     * Same pattern as setCreateById: it overrides the supertype setter, returns this Shop, and
     * stores the value in the local field that equals and hashCode read.
     */
    @Override
    public Shop setUpdateById(String updateById) {
        this.updateById = updateById;
        return this;
    }

    public Shop setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public Shop setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public Shop setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public Shop setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public Shop setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    /**
     * Builds the text from the getters in field order and prints null for unset fields; only
     * fields declared in Shop appear, so no inherited state shows up.
     */
    @Override
    public String toString() {
        return "Shop(platform=" + this.getPlatform() + ", shopId=" + this.getShopId() + ", shopLogo=" + this.getShopLogo() + ", shopName=" + this.getShopName() + ", shopCategory=" + this.getShopCategory() + ", salesNum=" + this.getSalesNum() + ", salesAmount=" + this.getSalesAmount() + ", goodsNum=" + this.getGoodsNum() + ", videosNum=" + this.getVideosNum() + ", livesNum=" + this.getLivesNum() + ", detailUrl=" + this.getDetailUrl() + ", createById=" + this.getCreateById() + ", updateById=" + this.getUpdateById() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ")";
    }

    /**
     * Two Shops are equal when all eighteen fields declared here match. Two nulls count as a
     * match, and a null against a non-null counts as a mismatch. State held in BaseEntity is not
     * compared. The checks run in declaration order and stop at the first difference.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Shop)) return false;
        final Shop other = (Shop) o;
        // Asking the other object whether it accepts this one keeps equality symmetric: a subclass
        // that overrides canEqual to require its own type makes both a.equals(b) and b.equals(a)
        // false, not just one of them.
        if (!other.canEqual((Object) this)) return false;
        final Object this$platform = this.getPlatform();
        final Object other$platform = other.getPlatform();
        // Null-safe test: if this side is null, the other side must be null too; otherwise equals
        // on the non-null value decides. The same pattern repeats for every field below.
        if (this$platform == null ? other$platform != null : !this$platform.equals(other$platform)) return false;
        final Object this$shopId = this.getShopId();
        final Object other$shopId = other.getShopId();
        if (this$shopId == null ? other$shopId != null : !this$shopId.equals(other$shopId)) return false;
        final Object this$shopLogo = this.getShopLogo();
        final Object other$shopLogo = other.getShopLogo();
        if (this$shopLogo == null ? other$shopLogo != null : !this$shopLogo.equals(other$shopLogo)) return false;
        final Object this$shopName = this.getShopName();
        final Object other$shopName = other.getShopName();
        if (this$shopName == null ? other$shopName != null : !this$shopName.equals(other$shopName)) return false;
        final Object this$shopCategory = this.getShopCategory();
        final Object other$shopCategory = other.getShopCategory();
        if (this$shopCategory == null ? other$shopCategory != null : !this$shopCategory.equals(other$shopCategory))
            return false;
        final Object this$salesNum = this.getSalesNum();
        final Object other$salesNum = other.getSalesNum();
        // Compared as strings, so "100" and "100.0" count as different sales figures even though
        // they are numerically equal.
        if (this$salesNum == null ? other$salesNum != null : !this$salesNum.equals(other$salesNum)) return false;
        final Object this$salesAmount = this.getSalesAmount();
        final Object other$salesAmount = other.getSalesAmount();
        if (this$salesAmount == null ? other$salesAmount != null : !this$salesAmount.equals(other$salesAmount))
            return false;
        final Object this$goodsNum = this.getGoodsNum();
        final Object other$goodsNum = other.getGoodsNum();
        if (this$goodsNum == null ? other$goodsNum != null : !this$goodsNum.equals(other$goodsNum)) return false;
        final Object this$videosNum = this.getVideosNum();
        final Object other$videosNum = other.getVideosNum();
        if (this$videosNum == null ? other$videosNum != null : !this$videosNum.equals(other$videosNum)) return false;
        final Object this$livesNum = this.getLivesNum();
        final Object other$livesNum = other.getLivesNum();
        if (this$livesNum == null ? other$livesNum != null : !this$livesNum.equals(other$livesNum)) return false;
        final Object this$detailUrl = this.getDetailUrl();
        final Object other$detailUrl = other.getDetailUrl();
        if (this$detailUrl == null ? other$detailUrl != null : !this$detailUrl.equals(other$detailUrl)) return false;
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
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        // Reached only when every one of the eighteen field checks above found a match.
        return true;
    }

    /**
     * Protected hook that equals calls on the other object. A subclass that adds its own fields
     * should override it to return other instanceof that subclass, so that a plain Shop and the
     * subclass never compare equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof Shop;
    }

    /**
     * Folds in the same eighteen fields that equals compares, so equal Shops get equal hashes, as
     * hash-based collections require. Each step multiplies the running value by 59 and adds the
     * field's hash, or 43 for null. For example, platform 2 gives 1*59+2 = 61, and a null shopId
     * then gives 61*59+43 = 3642. The int arithmetic wraps silently on overflow, and the wrapped
     * value is still used as the hash.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $platform = this.getPlatform();
        result = result * PRIME + ($platform == null ? 43 : $platform.hashCode());
        final Object $shopId = this.getShopId();
        result = result * PRIME + ($shopId == null ? 43 : $shopId.hashCode());
        final Object $shopLogo = this.getShopLogo();
        result = result * PRIME + ($shopLogo == null ? 43 : $shopLogo.hashCode());
        final Object $shopName = this.getShopName();
        result = result * PRIME + ($shopName == null ? 43 : $shopName.hashCode());
        final Object $shopCategory = this.getShopCategory();
        result = result * PRIME + ($shopCategory == null ? 43 : $shopCategory.hashCode());
        final Object $salesNum = this.getSalesNum();
        result = result * PRIME + ($salesNum == null ? 43 : $salesNum.hashCode());
        final Object $salesAmount = this.getSalesAmount();
        result = result * PRIME + ($salesAmount == null ? 43 : $salesAmount.hashCode());
        final Object $goodsNum = this.getGoodsNum();
        result = result * PRIME + ($goodsNum == null ? 43 : $goodsNum.hashCode());
        final Object $videosNum = this.getVideosNum();
        result = result * PRIME + ($videosNum == null ? 43 : $videosNum.hashCode());
        final Object $livesNum = this.getLivesNum();
        result = result * PRIME + ($livesNum == null ? 43 : $livesNum.hashCode());
        final Object $detailUrl = this.getDetailUrl();
        result = result * PRIME + ($detailUrl == null ? 43 : $detailUrl.hashCode());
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
        final Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        // Because every field feeds this value, changing any field after the object is placed in a
        // HashSet or used as a HashMap key changes the hash, and the entry can no longer be found.
        return result;
    }
}
