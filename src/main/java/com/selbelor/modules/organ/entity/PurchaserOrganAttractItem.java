/*
 * Holds one row of per-category attraction and sales statistics, linked to a head record through
 * headId and mapped by MyBatis-Plus to table mcn_purchaser_organ_attract_item, with Swagger
 * annotations describing it for API docs. Most metrics are BigDecimal, while the promotion and
 * distribute figures are kept as Strings in columns whose names differ from the field names. Two
 * lists travel with the row in memory: push-category items, which are flagged as not being table
 * columns, and hot products. Every setter returns the same instance so calls can be chained.
 * equals, hashCode and toString each walk the same 39 fields in declaration order, reading them
 * through the getters.
 */
package com.selbelor.modules.organ.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.List;

/**
 * The table name binds this class for MyBatis-Plus CRUD, and the ApiModel text is what Swagger
 * shows. Fields inherited from BaseEntity are not part of equals, hashCode or toString, because
 * none of those methods call the super versions.
 */
@TableName("mcn_purchaser_organ_attract_item")
@ApiModel(value = "mcn_purchaser_organ_attract_item对象", description = "招商团长带货数据行信息")
public class PurchaserOrganAttractItem extends BaseEntity{
    /**头单据标识*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表ID",position = 1)
    private String headId;

    /**经营类目*/
    @TableField(value = "category")
    @ApiModelProperty(value = "经营类目",position = 1)
    private String category;

    /**经营类目ID*/
    @TableField(value = "category_id")
    @ApiModelProperty(value = "经营类目id",position = 1)
    private String categoryId;

    /**招商活动数*/
    @ApiModelProperty(value = "招商活动数",position = 14)
    @TableField(value = "activity_num")
    private BigDecimal activityNum;

    /**完成招商活动数*/
    @ApiModelProperty(value = "完成招商活动数",position = 14)
    @TableField(value = "finish_activity_num")
    private BigDecimal finishActivityNum;

    /**总销售额*/
    @ApiModelProperty(value = "总销售额",position = 14)
    @TableField(value = "total_sales")
    private BigDecimal totalSales;

    /**出单达人数*/
    @ApiModelProperty(value = "出单达人数",position = 15)
    @TableField(value = "talent_num")
    private BigDecimal talentNum;

    /**出单商品数*/
    @ApiModelProperty(value = "出单商品数",position = 19)
    @TableField(value = "single_goods_num")
    private BigDecimal singleGoodsNum;

    /**出单商家数*/
    @ApiModelProperty(value = "出单商家数",position = 21)
    @TableField(value = "single_store_num")
    private BigDecimal singleStoreNum;

    /**平均佣金*/
    @ApiModelProperty(value = "平均佣金",position = 22)
    @TableField(value = "commission_avg")
    private BigDecimal commissionAvg;

    /**总出单量*/
    @ApiModelProperty(value = "总出单量",position = 19)
    @TableField(value = "total_single_goods_num")
    private BigDecimal totalSingleGoodsNum;

    /**单品平均出单量*/
    @ApiModelProperty(value = "单品平均出单量",position = 17)
    @TableField(value = "single_quantity_avg")
    private BigDecimal singleQuantityAvg;

    /**服务商品数*/
    @ApiModelProperty(value = "服务商品数",position = 18)
    @TableField(value = "service_goods_num")
    private BigDecimal serviceGoodsNum;

    /**服务商家数*/
    @ApiModelProperty(value = "服务商家数",position = 18)
    @TableField(value = "service_store_num")
    private BigDecimal serviceStoreNum;

    /**平均服务费*/
    @ApiModelProperty(value = "平均服务费",position = 23)
    @TableField(value = "service_fee_avg")
    private BigDecimal serviceFeeAvg;

    /**备注*/
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注",position = 16)
    private String remark;

    /**
     * Stored in column customer_price and may be null until set. It shares Swagger position 17
     * with singleQuantityAvg, so position alone does not fix the order between the two in the
     * docs.
     */
    @ApiModelProperty(value = "快手客单价",position = 17)
    @TableField(value = "customer_price")
    private BigDecimal customerPrice;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 18)
    @TableField(value = "fbk2")
    @JsonIgnore
    private String fbk2;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 19)
    @TableField(value = "fbk3")
    @JsonIgnore
    private String fbk3;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 20)
    @TableField(value = "fbk4")
    @JsonIgnore
    private String fbk4;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 21)
    @TableField(value = "fbk5")
    @JsonIgnore
    private String fbk5;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 22)
    @TableField(value = "fbk6")
    @JsonIgnore
    private String fbk6;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 23)
    @TableField(value = "fbk7")
    @JsonIgnore
    private String fbk7;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 24)
    @TableField(value = "fbk8")
    @JsonIgnore
    private String fbk8;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 25)
    @TableField(value = "fbk9")
    @JsonIgnore
    private String fbk9;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 26)
    @TableField(value = "fbk10")
    @JsonIgnore
    private String fbk10;

    /**查询时间段*/
    @ApiModelProperty(value = "查询时间段",position = 27)
    @TableField(value = "days")
    private String days;

    /**查询时间段*/
    @ApiModelProperty(value = "查询时间段",position = 28)
    @TableField(value = "query_date_time")
    private String queryDateTime;

    /*
     * 商家推广品类数据
     * */
    @TableField(exist = false)
    private List<PurchaserOrganPushCategoryItem> purchaserOrganPushCategoryItems;

    /*
     * 商家推广达人数
     * */
    @TableField(value = "promotion_promoter_count")
    private String promotionPromoterCount30DayFuzzy;

    /*
     *推广商品数
     * */
    @TableField(value = "promotion_item_count")
    private String promotionItemCount30DayFuzzy;

    /*
     * 推广商品出单量
     * */
    @TableField(value = "promotion_volume")
    private String promotionVolume30DayFuzzy;

    /*
     *  平均佣金率
     * */
    @TableField(value = "avg_commission_rate")
    private String avgCommissionRate30DayFuzzy;

    /*
     * 推广商品销售额
     * */
    @TableField(value = "promotion_gmv")
    private String promotionGmv30DayFuzzy;

    /*
     * 活动商品数
     * */
    @TableField(value = "activity_count")
    private String activityCount;

    /*
     * 出单达人数
     * */
    @TableField(value = "distribute_trade_seller_count")
    private String distributeTradeSellerCount;

    /*
     * 出单商品数
     * */
    @TableField(value = "distribute_itemOrder_count")
    private String distributeItemOrderCount;

    /*
     * 出单商家数
     * */
    @TableField(value = "distribute_tradeItem_count")
    private String distributeTradeItemCount;
    
    
    /*
     * 热销弹窗数据
     * */
    private List<PurchaserOrganProduct> hotProducList;
    
    
    
    
    /**
     * Getters return the stored field as is, with no defaulting, so a metric that was never set or
     * was loaded as SQL NULL comes back null. equals, hashCode and toString read every field
     * through these getters, so a subclass that overrides a getter changes what those three
     * methods see.
     */
    public String getHeadId() {
        return headId;
    }

    public String getCategory() {
        return category;
    }

    /**
     * category and categoryId are stored independently and nothing here keeps the name and the id
     * in step, so a caller changing one must change the other too.
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * BigDecimal counts keep the scale they were loaded or set with. 5 and 5.00 are different
     * values to equals and hashCode below, even though compareTo treats them as equal.
     */
    public BigDecimal getActivityNum() {
        return activityNum;
    }

    public BigDecimal getFinishActivityNum() {
        return finishActivityNum;
    }

    public BigDecimal getTotalSales() {
        return totalSales;
    }

    public BigDecimal getTalentNum() {
        return talentNum;
    }

    public BigDecimal getSingleGoodsNum() {
        return singleGoodsNum;
    }

    public BigDecimal getSingleStoreNum() {
        return singleStoreNum;
    }

    /**
     * Returns the average commission exactly as stored. The class does no averaging of its own, so
     * the value is whatever the loader or caller supplied.
     */
    public BigDecimal getCommissionAvg() {
        return commissionAvg;
    }

    public BigDecimal getTotalSingleGoodsNum() {
        return totalSingleGoodsNum;
    }

    /**
     * Like commissionAvg, this average is stored rather than derived from totalSingleGoodsNum and
     * singleGoodsNum, so the three can disagree if only one of them is updated.
     */
    public BigDecimal getSingleQuantityAvg() {
        return singleQuantityAvg;
    }

    public BigDecimal getServiceGoodsNum() {
        return serviceGoodsNum;
    }

    public BigDecimal getServiceStoreNum() {
        return serviceStoreNum;
    }

    public BigDecimal getServiceFeeAvg() {
        return serviceFeeAvg;
    }

    public String getRemark() {
        return remark;
    }

    public BigDecimal getCustomerPrice() {
        return customerPrice;
    }

    /**
     * The fbk2 to fbk10 fields carry Jackson's JsonIgnore, so these spare columns are left out of
     * JSON output and are not filled from request bodies. They are still mapped to columns fbk2 to
     * fbk10, and toString, equals and hashCode still read them through getters like this one.
     */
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

    public String getFbk6() {
        return fbk6;
    }

    public String getFbk7() {
        return fbk7;
    }

    public String getFbk8() {
        return fbk8;
    }

    public String getFbk9() {
        return fbk9;
    }

    public String getFbk10() {
        return fbk10;
    }

    /**
     * days and queryDateTime are plain Strings, passed to and from columns days and
     * query_date_time. Nothing in this class parses them or checks their format.
     */
    public String getDays() {
        return days;
    }

    public String getQueryDateTime() {
        return queryDateTime;
    }

    /**
     * Returns the list reference held in the field, so changes the caller makes to it show up in
     * this row and in its equals and hashCode. The field is marked TableField exist = false, so
     * MyBatis-Plus leaves it out of generated SQL and does not load it from this table.
     */
    public List<PurchaserOrganPushCategoryItem> getPurchaserOrganPushCategoryItems() {
        return purchaserOrganPushCategoryItems;
    }

    /**
     * Each of the five fields with the 30DayFuzzy suffix maps through an explicit TableField name
     * to a column without the suffix, for example promotion_promoter_count and promotion_gmv. They
     * are Strings rather than BigDecimal, so no numeric parsing happens here.
     */
    public String getPromotionPromoterCount30DayFuzzy() {
        return promotionPromoterCount30DayFuzzy;
    }

    public String getPromotionItemCount30DayFuzzy() {
        return promotionItemCount30DayFuzzy;
    }

    public String getPromotionVolume30DayFuzzy() {
        return promotionVolume30DayFuzzy;
    }

    /**
     * Returns whatever text was stored for the average commission rate, with no conversion to a
     * number.
     */
    public String getAvgCommissionRate30DayFuzzy() {
        return avgCommissionRate30DayFuzzy;
    }

    public String getPromotionGmv30DayFuzzy() {
        return promotionGmv30DayFuzzy;
    }

    /**
     * activityCount and the three distribute counts are Strings. Two of the column names mix
     * cases, distribute_itemOrder_count and distribute_tradeItem_count, and MyBatis-Plus uses them
     * exactly as written in the annotations.
     */
    public String getActivityCount() {
        return activityCount;
    }

    public String getDistributeTradeSellerCount() {
        return distributeTradeSellerCount;
    }

    public String getDistributeItemOrderCount() {
        return distributeItemOrderCount;
    }

    public String getDistributeTradeItemCount() {
        return distributeTradeItemCount;
    }

    /**
     * Returns the hot-product list reference as stored, or null if it was never set. toString,
     * equals and hashCode go through its List methods, which visit every element.
     */
    public List<PurchaserOrganProduct> getHotProducList() {
        return hotProducList;
    }

    /**
     * Each setter assigns the value unchanged, with no null or range check, and returns this. For
     * example, new PurchaserOrganAttractItem().setHeadId(h).setCategoryId(c).setTotalSales(s)
     * yields one object with all three fields set.
     */
    public PurchaserOrganAttractItem setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public PurchaserOrganAttractItem setCategory(String category) {
        this.category = category;
        return this;
    }

    public PurchaserOrganAttractItem setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    /**
     * Passing null clears the metric. A negative or fractional count is stored as given, since
     * nothing here validates it.
     */
    public PurchaserOrganAttractItem setActivityNum(BigDecimal activityNum) {
        this.activityNum = activityNum;
        return this;
    }

    public PurchaserOrganAttractItem setFinishActivityNum(BigDecimal finishActivityNum) {
        this.finishActivityNum = finishActivityNum;
        return this;
    }

    /**
     * The amount keeps the caller's scale, so setting 100 rather than 100.00 later decides whether
     * two rows count as equal and share a hash.
     */
    public PurchaserOrganAttractItem setTotalSales(BigDecimal totalSales) {
        this.totalSales = totalSales;
        return this;
    }

    public PurchaserOrganAttractItem setTalentNum(BigDecimal talentNum) {
        this.talentNum = talentNum;
        return this;
    }

    public PurchaserOrganAttractItem setSingleGoodsNum(BigDecimal singleGoodsNum) {
        this.singleGoodsNum = singleGoodsNum;
        return this;
    }

    public PurchaserOrganAttractItem setSingleStoreNum(BigDecimal singleStoreNum) {
        this.singleStoreNum = singleStoreNum;
        return this;
    }

    public PurchaserOrganAttractItem setCommissionAvg(BigDecimal commissionAvg) {
        this.commissionAvg = commissionAvg;
        return this;
    }

    public PurchaserOrganAttractItem setTotalSingleGoodsNum(BigDecimal totalSingleGoodsNum) {
        this.totalSingleGoodsNum = totalSingleGoodsNum;
        return this;
    }

    public PurchaserOrganAttractItem setSingleQuantityAvg(BigDecimal singleQuantityAvg) {
        this.singleQuantityAvg = singleQuantityAvg;
        return this;
    }

    public PurchaserOrganAttractItem setServiceGoodsNum(BigDecimal serviceGoodsNum) {
        this.serviceGoodsNum = serviceGoodsNum;
        return this;
    }

    public PurchaserOrganAttractItem setServiceStoreNum(BigDecimal serviceStoreNum) {
        this.serviceStoreNum = serviceStoreNum;
        return this;
    }

    public PurchaserOrganAttractItem setServiceFeeAvg(BigDecimal serviceFeeAvg) {
        this.serviceFeeAvg = serviceFeeAvg;
        return this;
    }

    public PurchaserOrganAttractItem setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * No rounding is applied: a BigDecimal with many fraction digits is kept exactly as passed.
     */
    public PurchaserOrganAttractItem setCustomerPrice(BigDecimal customerPrice) {
        this.customerPrice = customerPrice;
        return this;
    }

    /**
     * JsonIgnore on the setter as well as on the field keeps Jackson from binding fbk2 from JSON
     * input. The setter still assigns the value when it is called directly from Java code.
     */
    @JsonIgnore
    public PurchaserOrganAttractItem setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @JsonIgnore
    public PurchaserOrganAttractItem setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @JsonIgnore
    public PurchaserOrganAttractItem setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @JsonIgnore
    public PurchaserOrganAttractItem setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @JsonIgnore
    public PurchaserOrganAttractItem setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @JsonIgnore
    public PurchaserOrganAttractItem setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @JsonIgnore
    public PurchaserOrganAttractItem setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @JsonIgnore
    public PurchaserOrganAttractItem setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @JsonIgnore
    public PurchaserOrganAttractItem setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    public PurchaserOrganAttractItem setDays(String days) {
        this.days = days;
        return this;
    }

    /**
     * Accepts null or any text, which is written to column query_date_time as given.
     */
    public PurchaserOrganAttractItem setQueryDateTime(String queryDateTime) {
        this.queryDateTime = queryDateTime;
        return this;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list change this
     * row. Because the field is exist = false, setting it has no effect on what is written to the
     * table.
     */
    public PurchaserOrganAttractItem setPurchaserOrganPushCategoryItems(List<PurchaserOrganPushCategoryItem> purchaserOrganPushCategoryItems) {
        this.purchaserOrganPushCategoryItems = purchaserOrganPushCategoryItems;
        return this;
    }

    /**
     * Accepts any String, including text that is not a number, and the value is written unchanged
     * to column promotion_promoter_count.
     */
    public PurchaserOrganAttractItem setPromotionPromoterCount30DayFuzzy(String promotionPromoterCount30DayFuzzy) {
        this.promotionPromoterCount30DayFuzzy = promotionPromoterCount30DayFuzzy;
        return this;
    }

    public PurchaserOrganAttractItem setPromotionItemCount30DayFuzzy(String promotionItemCount30DayFuzzy) {
        this.promotionItemCount30DayFuzzy = promotionItemCount30DayFuzzy;
        return this;
    }

    public PurchaserOrganAttractItem setPromotionVolume30DayFuzzy(String promotionVolume30DayFuzzy) {
        this.promotionVolume30DayFuzzy = promotionVolume30DayFuzzy;
        return this;
    }

    public PurchaserOrganAttractItem setAvgCommissionRate30DayFuzzy(String avgCommissionRate30DayFuzzy) {
        this.avgCommissionRate30DayFuzzy = avgCommissionRate30DayFuzzy;
        return this;
    }

    public PurchaserOrganAttractItem setPromotionGmv30DayFuzzy(String promotionGmv30DayFuzzy) {
        this.promotionGmv30DayFuzzy = promotionGmv30DayFuzzy;
        return this;
    }

    public PurchaserOrganAttractItem setActivityCount(String activityCount) {
        this.activityCount = activityCount;
        return this;
    }

    public PurchaserOrganAttractItem setDistributeTradeSellerCount(String distributeTradeSellerCount) {
        this.distributeTradeSellerCount = distributeTradeSellerCount;
        return this;
    }

    public PurchaserOrganAttractItem setDistributeItemOrderCount(String distributeItemOrderCount) {
        this.distributeItemOrderCount = distributeItemOrderCount;
        return this;
    }

    public PurchaserOrganAttractItem setDistributeTradeItemCount(String distributeTradeItemCount) {
        this.distributeTradeItemCount = distributeTradeItemCount;
        return this;
    }

    /**
     * Stores the given hot-product list by reference. The list takes part in toString, equals and
     * hashCode like every other field, so a longer list makes all three take longer.
     */
    public PurchaserOrganAttractItem setHotProducList(List<PurchaserOrganProduct> hotProducList) {
        this.hotProducList = hotProducList;
        return this;
    }


    /**
     * Builds text from all 39 fields in declaration order. Null fields print as null, and the two
     * lists expand through List.toString, which calls toString on each element. The fbk values are
     * included here even though JSON output hides them.
     */
    @Override
    public String toString() {
        return "PurchaserOrganAttractItem(headId=" + this.getHeadId() + ", category=" + this.getCategory() + ", categoryId=" + this.getCategoryId() + ", activityNum=" + this.getActivityNum() + ", finishActivityNum=" + this.getFinishActivityNum() + ", totalSales=" + this.getTotalSales() + ", talentNum=" + this.getTalentNum() + ", singleGoodsNum=" + this.getSingleGoodsNum() + ", singleStoreNum=" + this.getSingleStoreNum() + ", commissionAvg=" + this.getCommissionAvg() + ", totalSingleGoodsNum=" + this.getTotalSingleGoodsNum() + ", singleQuantityAvg=" + this.getSingleQuantityAvg() + ", serviceGoodsNum=" + this.getServiceGoodsNum() + ", serviceStoreNum=" + this.getServiceStoreNum() + ", serviceFeeAvg=" + this.getServiceFeeAvg() + ", remark=" + this.getRemark() + ", customerPrice=" + this.getCustomerPrice() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", days=" + this.getDays() + ", queryDateTime=" + this.getQueryDateTime() + ", purchaserOrganPushCategoryItems=" + this.getPurchaserOrganPushCategoryItems() + ", promotionPromoterCount30DayFuzzy=" + this.getPromotionPromoterCount30DayFuzzy() + ", promotionItemCount30DayFuzzy=" + this.getPromotionItemCount30DayFuzzy() + ", promotionVolume30DayFuzzy=" + this.getPromotionVolume30DayFuzzy() + ", avgCommissionRate30DayFuzzy=" + this.getAvgCommissionRate30DayFuzzy() + ", promotionGmv30DayFuzzy=" + this.getPromotionGmv30DayFuzzy() + ", activityCount=" + this.getActivityCount() + ", distributeTradeSellerCount=" + this.getDistributeTradeSellerCount() + ", distributeItemOrderCount=" + this.getDistributeItemOrderCount() + ", distributeTradeItemCount=" + this.getDistributeTradeItemCount() + ", hotProducList=" + this.getHotProducList() + ")";
    }

    /**
     * Two rows are equal only when all 39 fields match pairwise, with null matching only null.
     * Fields inherited from BaseEntity are not compared, so rows that differ only in inherited
     * state still count as equal.
     */
    @Override
    public boolean equals(Object o) {
        // A same-reference check returns true before any field is read.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException. The test also admits subclasses, which the canEqual check then
        // narrows.
        if (!(o instanceof PurchaserOrganAttractItem)) return false;
        PurchaserOrganAttractItem other = (PurchaserOrganAttractItem) o;
        // Asks the other object whether it accepts this type. If a subclass overrides canEqual to
        // require its own class, then a.equals(b) and b.equals(a) are both false, which keeps the
        // relation symmetric.
        if (!other.canEqual(this)) return false;
        // Every field uses the same test: if this side is null the other must be null too,
        // otherwise this side's equals decides. The first mismatch returns false, so the order of
        // the checks affects only speed, not the result.
        Object this$headId = this.getHeadId();
        Object other$headId = other.getHeadId();
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
        Object this$category = this.getCategory();
        Object other$category = other.getCategory();
        if (this$category == null ? other$category != null : !this$category.equals(other$category)) return false;
        Object this$categoryId = this.getCategoryId();
        Object other$categoryId = other.getCategoryId();
        if (this$categoryId == null ? other$categoryId != null : !this$categoryId.equals(other$categoryId))
            return false;
        // BigDecimal.equals compares scale as well as value, so a row holding activityNum 10 and
        // one holding 10.0 are unequal here.
        Object this$activityNum = this.getActivityNum();
        Object other$activityNum = other.getActivityNum();
        if (this$activityNum == null ? other$activityNum != null : !this$activityNum.equals(other$activityNum))
            return false;
        Object this$finishActivityNum = this.getFinishActivityNum();
        Object other$finishActivityNum = other.getFinishActivityNum();
        if (this$finishActivityNum == null ? other$finishActivityNum != null : !this$finishActivityNum.equals(other$finishActivityNum))
            return false;
        Object this$totalSales = this.getTotalSales();
        Object other$totalSales = other.getTotalSales();
        if (this$totalSales == null ? other$totalSales != null : !this$totalSales.equals(other$totalSales))
            return false;
        Object this$talentNum = this.getTalentNum();
        Object other$talentNum = other.getTalentNum();
        if (this$talentNum == null ? other$talentNum != null : !this$talentNum.equals(other$talentNum)) return false;
        Object this$singleGoodsNum = this.getSingleGoodsNum();
        Object other$singleGoodsNum = other.getSingleGoodsNum();
        if (this$singleGoodsNum == null ? other$singleGoodsNum != null : !this$singleGoodsNum.equals(other$singleGoodsNum))
            return false;
        Object this$singleStoreNum = this.getSingleStoreNum();
        Object other$singleStoreNum = other.getSingleStoreNum();
        if (this$singleStoreNum == null ? other$singleStoreNum != null : !this$singleStoreNum.equals(other$singleStoreNum))
            return false;
        Object this$commissionAvg = this.getCommissionAvg();
        Object other$commissionAvg = other.getCommissionAvg();
        if (this$commissionAvg == null ? other$commissionAvg != null : !this$commissionAvg.equals(other$commissionAvg))
            return false;
        Object this$totalSingleGoodsNum = this.getTotalSingleGoodsNum();
        Object other$totalSingleGoodsNum = other.getTotalSingleGoodsNum();
        if (this$totalSingleGoodsNum == null ? other$totalSingleGoodsNum != null : !this$totalSingleGoodsNum.equals(other$totalSingleGoodsNum))
            return false;
        Object this$singleQuantityAvg = this.getSingleQuantityAvg();
        Object other$singleQuantityAvg = other.getSingleQuantityAvg();
        if (this$singleQuantityAvg == null ? other$singleQuantityAvg != null : !this$singleQuantityAvg.equals(other$singleQuantityAvg))
            return false;
        Object this$serviceGoodsNum = this.getServiceGoodsNum();
        Object other$serviceGoodsNum = other.getServiceGoodsNum();
        if (this$serviceGoodsNum == null ? other$serviceGoodsNum != null : !this$serviceGoodsNum.equals(other$serviceGoodsNum))
            return false;
        Object this$serviceStoreNum = this.getServiceStoreNum();
        Object other$serviceStoreNum = other.getServiceStoreNum();
        if (this$serviceStoreNum == null ? other$serviceStoreNum != null : !this$serviceStoreNum.equals(other$serviceStoreNum))
            return false;
        Object this$serviceFeeAvg = this.getServiceFeeAvg();
        Object other$serviceFeeAvg = other.getServiceFeeAvg();
        if (this$serviceFeeAvg == null ? other$serviceFeeAvg != null : !this$serviceFeeAvg.equals(other$serviceFeeAvg))
            return false;
        // Remarks are compared with String.equals, so any difference in case or whitespace makes
        // the rows unequal.
        Object this$remark = this.getRemark();
        Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
        Object this$customerPrice = this.getCustomerPrice();
        Object other$customerPrice = other.getCustomerPrice();
        if (this$customerPrice == null ? other$customerPrice != null : !this$customerPrice.equals(other$customerPrice))
            return false;
        // The spare fbk columns count toward equality even though they are hidden from JSON, so
        // two rows that serialize identically can still be unequal.
        Object this$fbk2 = this.getFbk2();
        Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2)) return false;
        Object this$fbk3 = this.getFbk3();
        Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3)) return false;
        Object this$fbk4 = this.getFbk4();
        Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4)) return false;
        Object this$fbk5 = this.getFbk5();
        Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5)) return false;
        Object this$fbk6 = this.getFbk6();
        Object other$fbk6 = other.getFbk6();
        if (this$fbk6 == null ? other$fbk6 != null : !this$fbk6.equals(other$fbk6)) return false;
        Object this$fbk7 = this.getFbk7();
        Object other$fbk7 = other.getFbk7();
        if (this$fbk7 == null ? other$fbk7 != null : !this$fbk7.equals(other$fbk7)) return false;
        Object this$fbk8 = this.getFbk8();
        Object other$fbk8 = other.getFbk8();
        if (this$fbk8 == null ? other$fbk8 != null : !this$fbk8.equals(other$fbk8)) return false;
        Object this$fbk9 = this.getFbk9();
        Object other$fbk9 = other.getFbk9();
        if (this$fbk9 == null ? other$fbk9 != null : !this$fbk9.equals(other$fbk9)) return false;
        Object this$fbk10 = this.getFbk10();
        Object other$fbk10 = other.getFbk10();
        if (this$fbk10 == null ? other$fbk10 != null : !this$fbk10.equals(other$fbk10)) return false;
        // days and queryDateTime are compared as raw text, so the same period written in two
        // different formats breaks equality.
        Object this$days = this.getDays();
        Object other$days = other.getDays();
        if (this$days == null ? other$days != null : !this$days.equals(other$days)) return false;
        Object this$queryDateTime = this.getQueryDateTime();
        Object other$queryDateTime = other.getQueryDateTime();
        if (this$queryDateTime == null ? other$queryDateTime != null : !this$queryDateTime.equals(other$queryDateTime))
            return false;
        // List.equals compares size, then each element in order using its own equals. The same
        // push-category items in a different order make the rows unequal, and a null list differs
        // from an empty one.
        Object this$purchaserOrganPushCategoryItems = this.getPurchaserOrganPushCategoryItems();
        Object other$purchaserOrganPushCategoryItems = other.getPurchaserOrganPushCategoryItems();
        if (this$purchaserOrganPushCategoryItems == null ? other$purchaserOrganPushCategoryItems != null : !this$purchaserOrganPushCategoryItems.equals(other$purchaserOrganPushCategoryItems))
            return false;
        // The fuzzy figures are compared as Strings, so 0010 and 10 stored as text differ here,
        // just as BigDecimal scale does for the numeric fields.
        Object this$promotionPromoterCount30DayFuzzy = this.getPromotionPromoterCount30DayFuzzy();
        Object other$promotionPromoterCount30DayFuzzy = other.getPromotionPromoterCount30DayFuzzy();
        if (this$promotionPromoterCount30DayFuzzy == null ? other$promotionPromoterCount30DayFuzzy != null : !this$promotionPromoterCount30DayFuzzy.equals(other$promotionPromoterCount30DayFuzzy))
            return false;
        Object this$promotionItemCount30DayFuzzy = this.getPromotionItemCount30DayFuzzy();
        Object other$promotionItemCount30DayFuzzy = other.getPromotionItemCount30DayFuzzy();
        if (this$promotionItemCount30DayFuzzy == null ? other$promotionItemCount30DayFuzzy != null : !this$promotionItemCount30DayFuzzy.equals(other$promotionItemCount30DayFuzzy))
            return false;
        Object this$promotionVolume30DayFuzzy = this.getPromotionVolume30DayFuzzy();
        Object other$promotionVolume30DayFuzzy = other.getPromotionVolume30DayFuzzy();
        if (this$promotionVolume30DayFuzzy == null ? other$promotionVolume30DayFuzzy != null : !this$promotionVolume30DayFuzzy.equals(other$promotionVolume30DayFuzzy))
            return false;
        Object this$avgCommissionRate30DayFuzzy = this.getAvgCommissionRate30DayFuzzy();
        Object other$avgCommissionRate30DayFuzzy = other.getAvgCommissionRate30DayFuzzy();
        if (this$avgCommissionRate30DayFuzzy == null ? other$avgCommissionRate30DayFuzzy != null : !this$avgCommissionRate30DayFuzzy.equals(other$avgCommissionRate30DayFuzzy))
            return false;
        Object this$promotionGmv30DayFuzzy = this.getPromotionGmv30DayFuzzy();
        Object other$promotionGmv30DayFuzzy = other.getPromotionGmv30DayFuzzy();
        if (this$promotionGmv30DayFuzzy == null ? other$promotionGmv30DayFuzzy != null : !this$promotionGmv30DayFuzzy.equals(other$promotionGmv30DayFuzzy))
            return false;
        Object this$activityCount = this.getActivityCount();
        Object other$activityCount = other.getActivityCount();
        if (this$activityCount == null ? other$activityCount != null : !this$activityCount.equals(other$activityCount))
            return false;
        Object this$distributeTradeSellerCount = this.getDistributeTradeSellerCount();
        Object other$distributeTradeSellerCount = other.getDistributeTradeSellerCount();
        if (this$distributeTradeSellerCount == null ? other$distributeTradeSellerCount != null : !this$distributeTradeSellerCount.equals(other$distributeTradeSellerCount))
            return false;
        Object this$distributeItemOrderCount = this.getDistributeItemOrderCount();
        Object other$distributeItemOrderCount = other.getDistributeItemOrderCount();
        if (this$distributeItemOrderCount == null ? other$distributeItemOrderCount != null : !this$distributeItemOrderCount.equals(other$distributeItemOrderCount))
            return false;
        Object this$distributeTradeItemCount = this.getDistributeTradeItemCount();
        Object other$distributeTradeItemCount = other.getDistributeTradeItemCount();
        if (this$distributeTradeItemCount == null ? other$distributeTradeItemCount != null : !this$distributeTradeItemCount.equals(other$distributeTradeItemCount))
            return false;
        // The hot-product lists must have the same elements in the same order, each compared with
        // PurchaserOrganProduct's own equals.
        Object this$hotProducList = this.getHotProducList();
        Object other$hotProducList = other.getHotProducList();
        if (this$hotProducList == null ? other$hotProducList != null : !this$hotProducList.equals(other$hotProducList))
            return false;
        // Reached only after every one of the 39 field pairs has matched.
        return true;
    }

    /**
     * Returns true for this class and for any subclass. A subclass that adds state can override it
     * to accept only its own type, and because equals calls it on the other object, such an
     * override takes effect from either side.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PurchaserOrganAttractItem;
    }

    /**
     * Combines the same 39 fields that equals compares, so equal rows give equal hashes as long as
     * neither changes in between. Setters mutate in place, so changing a field after the row is
     * put in a HashSet or used as a HashMap key leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        // The multiplier 59 spreads each field's contribution. A null field adds the fixed value
        // 43 instead of calling hashCode.
        final int PRIME = 59;
        // Starting at 1 means the first field is still multiplied in. With headId and category
        // both null, result goes 1*59+43 = 102, then 102*59+43 = 6061.
        int result = 1;
        Object $headId = this.getHeadId();
        // The arithmetic is int and wraps silently on overflow, which changes only the hash value
        // and never throws.
        result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
        Object $category = this.getCategory();
        result = result * PRIME + ($category == null ? 43 : $category.hashCode());
        Object $categoryId = this.getCategoryId();
        result = result * PRIME + ($categoryId == null ? 43 : $categoryId.hashCode());
        Object $activityNum = this.getActivityNum();
        // BigDecimal.hashCode depends on scale as well as value, matching the scale-sensitive
        // equals above, so 10 and 10.0 hash differently.
        result = result * PRIME + ($activityNum == null ? 43 : $activityNum.hashCode());
        Object $finishActivityNum = this.getFinishActivityNum();
        result = result * PRIME + ($finishActivityNum == null ? 43 : $finishActivityNum.hashCode());
        Object $totalSales = this.getTotalSales();
        result = result * PRIME + ($totalSales == null ? 43 : $totalSales.hashCode());
        Object $talentNum = this.getTalentNum();
        result = result * PRIME + ($talentNum == null ? 43 : $talentNum.hashCode());
        Object $singleGoodsNum = this.getSingleGoodsNum();
        result = result * PRIME + ($singleGoodsNum == null ? 43 : $singleGoodsNum.hashCode());
        Object $singleStoreNum = this.getSingleStoreNum();
        result = result * PRIME + ($singleStoreNum == null ? 43 : $singleStoreNum.hashCode());
        Object $commissionAvg = this.getCommissionAvg();
        result = result * PRIME + ($commissionAvg == null ? 43 : $commissionAvg.hashCode());
        Object $totalSingleGoodsNum = this.getTotalSingleGoodsNum();
        result = result * PRIME + ($totalSingleGoodsNum == null ? 43 : $totalSingleGoodsNum.hashCode());
        Object $singleQuantityAvg = this.getSingleQuantityAvg();
        result = result * PRIME + ($singleQuantityAvg == null ? 43 : $singleQuantityAvg.hashCode());
        Object $serviceGoodsNum = this.getServiceGoodsNum();
        result = result * PRIME + ($serviceGoodsNum == null ? 43 : $serviceGoodsNum.hashCode());
        Object $serviceStoreNum = this.getServiceStoreNum();
        result = result * PRIME + ($serviceStoreNum == null ? 43 : $serviceStoreNum.hashCode());
        Object $serviceFeeAvg = this.getServiceFeeAvg();
        result = result * PRIME + ($serviceFeeAvg == null ? 43 : $serviceFeeAvg.hashCode());
        Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        Object $customerPrice = this.getCustomerPrice();
        result = result * PRIME + ($customerPrice == null ? 43 : $customerPrice.hashCode());
        Object $fbk2 = this.getFbk2();
        // The spare fbk fields enter the hash too, which keeps hashCode consistent with equals,
        // where they are also compared.
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        Object $fbk6 = this.getFbk6();
        result = result * PRIME + ($fbk6 == null ? 43 : $fbk6.hashCode());
        Object $fbk7 = this.getFbk7();
        result = result * PRIME + ($fbk7 == null ? 43 : $fbk7.hashCode());
        Object $fbk8 = this.getFbk8();
        result = result * PRIME + ($fbk8 == null ? 43 : $fbk8.hashCode());
        Object $fbk9 = this.getFbk9();
        result = result * PRIME + ($fbk9 == null ? 43 : $fbk9.hashCode());
        Object $fbk10 = this.getFbk10();
        result = result * PRIME + ($fbk10 == null ? 43 : $fbk10.hashCode());
        Object $days = this.getDays();
        result = result * PRIME + ($days == null ? 43 : $days.hashCode());
        Object $queryDateTime = this.getQueryDateTime();
        result = result * PRIME + ($queryDateTime == null ? 43 : $queryDateTime.hashCode());
        Object $purchaserOrganPushCategoryItems = this.getPurchaserOrganPushCategoryItems();
        // List.hashCode folds the element hashes in order, so it depends on each
        // PurchaserOrganPushCategoryItem's own hashCode and takes time in proportion to the list's
        // length. An empty list hashes to 1, which is distinct from the 43 used for null.
        result = result * PRIME + ($purchaserOrganPushCategoryItems == null ? 43 : $purchaserOrganPushCategoryItems.hashCode());
        Object $promotionPromoterCount30DayFuzzy = this.getPromotionPromoterCount30DayFuzzy();
        result = result * PRIME + ($promotionPromoterCount30DayFuzzy == null ? 43 : $promotionPromoterCount30DayFuzzy.hashCode());
        Object $promotionItemCount30DayFuzzy = this.getPromotionItemCount30DayFuzzy();
        result = result * PRIME + ($promotionItemCount30DayFuzzy == null ? 43 : $promotionItemCount30DayFuzzy.hashCode());
        Object $promotionVolume30DayFuzzy = this.getPromotionVolume30DayFuzzy();
        result = result * PRIME + ($promotionVolume30DayFuzzy == null ? 43 : $promotionVolume30DayFuzzy.hashCode());
        Object $avgCommissionRate30DayFuzzy = this.getAvgCommissionRate30DayFuzzy();
        result = result * PRIME + ($avgCommissionRate30DayFuzzy == null ? 43 : $avgCommissionRate30DayFuzzy.hashCode());
        Object $promotionGmv30DayFuzzy = this.getPromotionGmv30DayFuzzy();
        result = result * PRIME + ($promotionGmv30DayFuzzy == null ? 43 : $promotionGmv30DayFuzzy.hashCode());
        Object $activityCount = this.getActivityCount();
        result = result * PRIME + ($activityCount == null ? 43 : $activityCount.hashCode());
        Object $distributeTradeSellerCount = this.getDistributeTradeSellerCount();
        result = result * PRIME + ($distributeTradeSellerCount == null ? 43 : $distributeTradeSellerCount.hashCode());
        Object $distributeItemOrderCount = this.getDistributeItemOrderCount();
        result = result * PRIME + ($distributeItemOrderCount == null ? 43 : $distributeItemOrderCount.hashCode());
        Object $distributeTradeItemCount = this.getDistributeTradeItemCount();
        result = result * PRIME + ($distributeTradeItemCount == null ? 43 : $distributeTradeItemCount.hashCode());
        Object $hotProducList = this.getHotProducList();
        result = result * PRIME + ($hotProducList == null ? 43 : $hotProducList.hashCode());
        // Returns the final value of the running product. A change to any field, including the fbk
        // spares and the nested lists, changes it.
        return result;
    }
}
