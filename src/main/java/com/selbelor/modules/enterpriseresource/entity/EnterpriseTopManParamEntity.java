package com.selbelor.modules.enterpriseresource.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * @Description: 达人库 列表对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class EnterpriseTopManParamEntity extends BaseEntity {

    /**
     * This class is serializable through BaseEntity. Keep this value fixed unless old serialized
     * copies are meant to stop loading. Being static, it is left out of getSelectField.
     */
    private static final long serialVersionUID = -3378619075012414431L;
    /**
     * 达人平台（枚举值：1-抖音 2-快手）
     */
    @TableField(value = "platform")
    private String platform;

    /**
     * 达人id
     */
    @TableField(value = "topManId")
    private String topManId;

    /**
     * 达人昵称（从平台获取）
     */
    @TableField(value = "topManName")
    private String topManName;

    /**
     * 达人头像
     */
    @TableField(value = "topManAvatar")
    private String topManAvatar;

    /**
     * 粉丝数量（从平台获取）
     */
    @TableField(value = "fansNum")
    private String fansNum;

    /**
     * 推广商品数量（从平台获取）
     */
    @TableField(value = "popularizeGoodsQuantity")
    private String popularizeGoodsQuantity;

    /**
     * 视频数（从平台获取）
     */
    @TableField(value = "videoQuantity")
    private String videoQuantity;

    /**
     * 带货视频数（从平台获取）
     */
    @TableField(value = "goodsVideoQuantity")
    private String goodsVideoQuantity;

    /**
     * 播放数（从平台获取）
     */
    @TableField(value = "playQuantity")
    private String playQuantity;

    /**
     * 带货视频播放数（从平台获取）
     */
    @TableField(value = "goodsPlayQuantity")
    private String goodsPlayQuantity;

    /**
     * 视频预估销售额低值（从平台获取）
     */
    @TableField(value = "videoSalesAvgLow")
    private String videoSalesAvgLow;

    /**
     * 视频预估销售额高值（从平台获取）
     */
    @TableField(value = "videoSalesAvgHigh")
    private String videoSalesAvgHigh;

    /**
     * 视频gpm低值（从平台获取）
     */
    @TableField(value = "videoGpmLow")
    private String videoGpmLow;

    /**
     * 视频gpm高值（从平台获取）
     */
    @TableField(value = "videoGpmHigh")
    private String videoGpmHigh;

    /**
     * 视频销售额占比（从平台获取）
     */
    @TableField(value = "videoProportionOfSales")
    private String videoProportionOfSales;

    /**
     * 平均视频播放量（从平台获取）
     */
    @TableField(value = "videoPlayAvg")
    private String videoPlayAvg;

    /**
     * 平均点赞数量（从平台获取）
     */
    @TableField(value = "likesAvg")
    private String likesAvg;

    /**
     * 直播场次（从平台获取）
     */
    @TableField(value = "liveQuantity")
    private String liveQuantity;

    /**
     * 带货直播场次（从平台获取）
     */
    @TableField(value = "goodsLiveQuantity")
    private String goodsLiveQuantity;

    /**
     * 平均在线观看人数（从平台获取）
     */
    @TableField(value = "onlineLiveViewerAvg")
    private String onlineLiveViewerAvg;

    /**
     * 直播间观看人数（从平台获取）
     */
    @TableField(value = "liveViewers")
    private String liveViewers;

    /**
     * 带货直播间观看人数（从平台获取）
     */
    @TableField(value = "goodsLiveViewers")
    private String goodsLiveViewers;

    /**
     * 平均直播间观看人次（从平台获取）
     */
    @TableField(value = "liveUv")
    private String liveUv;

    /**
     * 直播间gpm低值（从平台获取）
     */
    @TableField(value = "liveGpmLow")
    private String liveGpmLow;

    /**
     * 直播间gpm高值（从平台获取）
     */
    @TableField(value = "liveGpmHigh")
    private String liveGpmHigh;

    /**
     * 直播间销售额占比（从平台获取）(需单位)
     */
    @TableField(value = "liveProportionOfSales")
    private String liveProportionOfSales;

    /**
     * 直播间预估销售额范围（近30天）低值（从平台获取）
     */
    @TableField(value = "liveSalesAvgLow")
    private String liveSalesAvgLow;

    /**
     * 直播间预估销售额范围（近30天）高值（从平台获取）
     */
    @TableField(value = "liveSalesAvgHigh")
    private String liveSalesAvgHigh;

    /**
     * 是否已收藏（枚举：0-未收藏 1-已收藏）
     */
    @TableField(value = "isCollection")
    private String isCollection;

    /**
     * 是否已加入本地达人库（枚举：0-未加入 1-已加入）
     */
    @TableField(value = "isAdded")
    private String isAdded;

    /**
     * 是否选题达人带货（枚举：0-否 1-是）
     */
    @TableField(value = "isVideoTopMan")
    private String isVideoTopMan;

    /**
     * 是否选号达人（枚举：0-否 1-是）
     */
    @TableField(value = "isLiveTopMan")
    private String isLiveTopMan;

    /**
     * 主播或视屏主（枚举：0-否 1-是）
     */
    @TableField(value = "liveOrVideoMain")
    private String liveOrVideoMain;

    /**
     * 带货品类
     */
    @TableField(value = "goodsCategory")
    private String goodsCategory;

    /**
     * 内容类型（枚举：1-短视频达人 2- 直播达人）
     */
    @TableField(value = "contentType")
    private String contentType;

    /**
     * 达人性别(枚举:1-UNKNOWN; 10-FEMALE; 20-MALE)
     */
    @TableField(value = "topManSex")
    private String topManSex;

    /**
     * 达人年龄
     */
    @TableField(value = "topManAge")
    private String topManAge;

    /**
     * 达人地区
     */
    @TableField(value = "topManRegion")
    private String topManRegion;

    /**
     * 认证类别(枚举：1-无认证 2-带货经验认证)
     */
    @TableField(value = "authType")
    private String authType;

    /**
     * 是否星图达人(枚举：0-否 1-是)
     */
    @TableField(value = "xingTuTopMan")
    private String xingTuTopMan;

    /**
     * 合作店铺数量(数值区间)
     */
    @TableField(value = "cooperationShop")
    private String cooperationShop;

    /**
     * 合作品牌数量(数值区间)
     */
    @TableField(value = "cooperationBrand")
    private String cooperationBrand;

    /**
     * 橱窗内商品数(数值区间)
     */
    @TableField(value = "goodsShopWindow")
    private String goodsShopWindow;

    /**
     * 合作商品平均价格(数值区间)
     */
    @TableField(value = "priceAvg")
    private String priceAvg;

    /**
     * 达人口碑(枚举：1-高 2-中低)
     */
    @TableField(value = "goodsWom")
    private String goodsWom;

    /**
     * 手机号(枚举：0-否 1-是)
     */
    @TableField(value = "mobile")
    private String mobile;

    /**
     * 视频有点赞的数量(枚举：0-否 1-是)
     */
    @TableField(value = "videoLikeQuantity")
    private String videoLikeQuantity;

    /**
     * 管理层审批状态
     */
    @TableField(value = "decideStatus")
    private String decideStatus;

    /**
     * 是否团长(枚举：0-否 1-是)
     */
    @TableField(value = "leader")
    private String leader;

    /**
     * Builds a select-column list for this entity: "id" first, then the name of every non-static
     * field declared directly on this class, in the order reflection returns them. Inherited BaseEntity
     * fields other than id are not included, because getDeclaredFields only sees this class.
     */
    public static String[] getSelectField() {
        // getDeclaredFields also returns serialVersionUID, so static fields are filtered out here.
        // Any non-static helper field added to this class will still be treated as a column.
        Field[] declaredFields = Arrays.stream(EnterpriseTopManParamEntity.class.getDeclaredFields())
                .filter(f -> !Modifier.isStatic(f.getModifiers())).toArray(Field[]::new);

        // One extra slot is reserved for "id". With 48 declared fields the array has length 49,
        // index 0 is "id" and indexes 1 to 48 hold the field names.
        String[] fields = new String[declaredFields.length + 1];
        // 组装字段名, 根据字段数组遍历
        fields[0] = "id";
        // Reflection does not guarantee any declaration order, so callers must not rely on where a
        // given column sits after index 0.
        for (int i = 0; i < declaredFields.length; i++) {
            // The Java field name is used as it stands, not the @TableField value. Here each
            // annotation value matches its field name; if a field is ever mapped to a differently
            // named column, the list will no longer match the table.
            Field declaredField = declaredFields[i];
            // 使用getName方法, 获取字段名, 赋值
            fields[i + 1] = declaredField.getName();
        }
        // A new array is built on every call, so a caller may change the result without affecting
        // later calls.
        return fields;
    }
}
