/*
 * A MyBatis-Plus entity holds one row of influencer statistics: counts and averages as BigDecimal,
 * flags and descriptive attributes as String. Each field's @TableField value is exactly its own
 * name, so a Java field name is also its column name. getSelectField relies on that match: it
 * reflects over the declared fields and returns their names as the column list for a query.
 * Adding, renaming or removing a field here therefore changes both the mapping and the selected
 * columns together.
 */
package com.selbelor.modules.topman.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;

import java.lang.reflect.Field;
import java.math.BigDecimal;

@Data
public class TopManParamEntity extends BaseEntity {


    /**
     * Keep each annotation value equal to its field name. getSelectField returns field names, not
     * annotation values, so a mismatch would select a column that may not exist.
     */
    @TableField(value = "platform")
    private String platform;


    @TableField(value = "topManId")
    private String topManId;


    @TableField(value = "topManName")
    private String topManName;


    @TableField(value = "topManAvatar")
    private String topManAvatar;


    @TableField(value = "fansNum")
    private BigDecimal fansNum;


    @TableField(value = "popularizeGoodsQuantity")
    private BigDecimal popularizeGoodsQuantity;


    @TableField(value = "videoQuantity")
    private BigDecimal videoQuantity;


    @TableField(value = "goodsVideoQuantity")
    private BigDecimal goodsVideoQuantity;


    @TableField(value = "playQuantity")
    private BigDecimal playQuantity;


    @TableField(value = "goodsPlayQuantity")
    private BigDecimal goodsPlayQuantity;


    @TableField(value = "videoSalesAvgLow")
    private BigDecimal videoSalesAvgLow;


    @TableField(value = "videoSalesAvgHigh")
    private BigDecimal videoSalesAvgHigh;


    @TableField(value = "videoGpmLow")
    private BigDecimal videoGpmLow;


    @TableField(value = "videoGpmHigh")
    private BigDecimal videoGpmHigh;


    @TableField(value = "videoProportionOfSales")
    private BigDecimal videoProportionOfSales;


    @TableField(value = "videoPlayAvg")
    private BigDecimal videoPlayAvg;


    @TableField(value = "likesAvg")
    private BigDecimal likesAvg;


    @TableField(value = "liveQuantity")
    private BigDecimal liveQuantity;


    @TableField(value = "goodsLiveQuantity")
    private BigDecimal goodsLiveQuantity;


    @TableField(value = "onlineLiveViewerAvg")
    private BigDecimal onlineLiveViewerAvg;


    @TableField(value = "liveViewers")
    private BigDecimal liveViewers;


    @TableField(value = "goodsLiveViewers")
    private BigDecimal goodsLiveViewers;


    @TableField(value = "liveUv")
    private BigDecimal liveUv;


    @TableField(value = "liveGpmLow")
    private BigDecimal liveGpmLow;


    @TableField(value = "liveGpmHigh")
    private BigDecimal liveGpmHigh;


    @TableField(value = "liveProportionOfSales")
    private BigDecimal liveProportionOfSales;


    @TableField(value = "liveSalesAvgLow")
    private BigDecimal liveSalesAvgLow;


    @TableField(value = "liveSalesAvgHigh")
    private BigDecimal liveSalesAvgHigh;


    @TableField(value = "isCollection")
    private String isCollection;


    @TableField(value = "isAdded")
    private String isAdded;


    @TableField(value = "isVideoTopMan")
    private String isVideoTopMan;


    @TableField(value = "isLiveTopMan")
    private String isLiveTopMan;


    @TableField(value = "liveOrVideoMain")
    private String liveOrVideoMain;


    @TableField(value = "goodsCategory")
    private String goodsCategory;


    @TableField(value = "contentType")
    private String contentType;


    @TableField(value = "topManSex")
    private String topManSex;


    @TableField(value = "topManAge")
    private String topManAge;


    @TableField(value = "topManRegion")
    private String topManRegion;


    @TableField(value = "authType")
    private String authType;


    @TableField(value = "xingTuTopMan")
    private String xingTuTopMan;


    @TableField(value = "cooperationShop")
    private BigDecimal cooperationShop;


    @TableField(value = "cooperationBrand")
    private BigDecimal cooperationBrand;


    @TableField(value = "goodsShopWindow")
    private String goodsShopWindow;


    @TableField(value = "priceAvg")
    private BigDecimal priceAvg;


    @TableField(value = "goodsWom")
    private BigDecimal goodsWom;


    @TableField(value = "mobile")
    private String mobile;


    @TableField(value = "videoLikeQuantity")
    private BigDecimal videoLikeQuantity;


    /**
     * Column names to select: "id" followed by every field declared in this class.
     */
    public static String[] getSelectField() {
        // getDeclaredFields returns only this class's own fields, with no inherited ones such as
        // any from BaseEntity. The Java specification does not promise their order, so callers
        // should not depend on column order.
        Field[] declaredFields = TopManParamEntity.class.getDeclaredFields();
        // One extra slot is reserved for "id": with n declared fields the array has n + 1 entries,
        // indexes 0 through n.
        String[] fields = new String[declaredFields.length + 1];
        // "id" is written by hand because it is not declared in this class and so would not appear
        // among the reflected fields.
        fields[0] = "id";
        for (int i = 0; i < declaredFields.length; i++) {
            // The offset of one keeps "id" at index 0. For example, the first declared field,
            // platform if reflection keeps source order, lands at index 1.
            fields[i + 1] = declaredFields[i].getName();
        }
        return fields;
    }

}
