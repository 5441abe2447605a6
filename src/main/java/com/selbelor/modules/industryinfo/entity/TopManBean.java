/*
 * Holds one influencer record as a MyBatis-Plus entity mapped to table mcn_topMan_information,
 * each persisted field bound to its column by an explicit @TableField name. Lombok generates the
 * accessors, and Swagger annotations describe each field for API docs. Several fields carry a
 * @Dict dictionary code, and the last two fields, deleted and collect, are marked exist = false,
 * so MyBatis-Plus leaves them out of generated SQL and code outside this class must fill them.
 */
package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

@Data
@Deprecated
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_topMan_information")
@ApiModel(value="mcn_topMan_information对象", description="达人信息")
public class TopManBean extends BaseEntity {
    /**
     * A fixed value keeps Java serialization from deriving one from the class shape; changing it
     * makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1596548645884651L;
    /** 头部ID */
    @TableField("head_id")
    @ApiModelProperty(value = "头部ID")
    private String headId;
    /**
     * Column names are given explicitly rather than derived, so renaming a Java field leaves the
     * mapped column unchanged.
     */
    @TableField("platform")
    @ApiModelProperty(value = "平台")
    @Dict(dicCode = "sourcePlatform")
    private String platform;
    @TableField("topman_id")
    @ApiModelProperty(value = "达人id")
    private String topManId;
    @TableField("topman_name")
    @ApiModelProperty(value = "达人名")
    private String topManName;
    @TableField("topman_avatar")
    @ApiModelProperty(value = "达人头像")
    private String topManAvatar;
    @TableField("region")
    @ApiModelProperty(value = "区域")
    private String region;
    /**
     * Uses the same dicCode as contentType below, so both fields draw on one dictionary; changing
     * that dictionary affects both.
     */
    @TableField("trade_dist")
    @ApiModelProperty(value = "行业分布")
    @Dict(dicCode = "hyfb")
    private String tradeDist;
    @TableField("fans_num")
    @ApiModelProperty(value = "粉丝数量")
    @Dict(dicCode = "fsl")
    private BigDecimal fansNum;
    /**
     * Long rather than long, so a missing column value stays null instead of becoming 0; authType,
     * topManSex and cooperationMode follow the same pattern.
     */
    @TableField("release_type")
    @ApiModelProperty(value = "发布类型")
    private Long releaseType;
    @TableField("quote")
    @ApiModelProperty(value = "达人报价")
    @Dict(dicCode = "drbj")
    private BigDecimal quote;
    @TableField("origin_price")
    @ApiModelProperty(value = "原发价格")
    private BigDecimal originPrice;
    @TableField("fan_blog_amount")
    @ApiModelProperty(value = "发博数量")
    private BigDecimal fanBlogAmount;
    @TableField("read_num_avg")
    @ApiModelProperty(value = "平均阅读数")
    private BigDecimal readNumAvg;
    @TableField("comments_num_avg")
    @ApiModelProperty(value = "平均评论数")
    private BigDecimal commentsNumAvg;
    @TableField("like_num_avg")
    @ApiModelProperty(value = "平均点赞数")
    private BigDecimal likeNumAvg;
    @TableField("forward_num_avg")
    @ApiModelProperty(value = "平均转发数")
    private BigDecimal forwardNumAvg;
    @TableField("fans_sex")
    @ApiModelProperty(value = "粉丝性别")
    private BigDecimal fansSex;
    @TableField("fans_ages")
    @ApiModelProperty(value = "粉丝年龄")
    private String fansAges;
    @TableField("fans_region")
    @ApiModelProperty(value = "粉丝地域")
    private String fansRegion;
    @TableField("fans_activeness")
    @ApiModelProperty(value = "粉丝活跃度")
    private BigDecimal fansActiveness;
    @TableField("predict_cpm")
    @ApiModelProperty(value = "预计CPM")
    private BigDecimal predictCpm;
    @TableField("tag")
    @ApiModelProperty(value = "标签")
    private String tag;
    @TableField("predict_cpe")
    @ApiModelProperty(value = "预计CPE")
    private BigDecimal predictCpe;
    @TableField("auth_type")
    @ApiModelProperty(value = "认证类型")
    private Long authType;
    @TableField("topman_sex")
    @ApiModelProperty(value = "达人性别")
    @Dict(dicCode = "sex")
    private Long topManSex;
    @TableField("topman_region")
    @ApiModelProperty(value = "达人地域")
    private String topManRegion;
    @TableField("cooperation_mode")
    @ApiModelProperty(value = "合作模式")
    @Dict(dicCode = "cooperationMode")
    private Long cooperationMode;
    /**
     * Shares dicCode "hyfb" with tradeDist above.
     */
    @TableField("content_type")
    @ApiModelProperty(value = "内容类型")
    @Dict(dicCode = "hyfb")
    private String contentType;
    @TableField("goods_category")
    @ApiModelProperty(value = "带货品类")
    @Dict(dicCode = "dhpl")
    private String goodsCategory;
    @TableField("sale_num_avg")
    @ApiModelProperty(value = "平均销售额")
    @Dict(dicCode = "pjxse")
    private BigDecimal saleNumAvg;
    @TableField("goods_price")
    @ApiModelProperty(value = "带货商品价格")
    @Dict(dicCode = "dhspjg")
    private BigDecimal goodsPrice;
    @TableField("gmv")
    @ApiModelProperty(value = "GMV")
    @Dict(dicCode = "GMV")
    private BigDecimal gmv;
    @TableField("goods_wom")
    @ApiModelProperty(value = "带货口碑")
    @Dict(dicCode = "dhkb")
    private BigDecimal goodsWom;
    @TableField("mobile")
    @ApiModelProperty(value = "手机号码")
    private String mobile;
    @TableField("goods_shop_window")
    @ApiModelProperty(value = "商品橱窗功能")
    private Long goodsShopWindow;
    /** 纯佣合作 */
    @TableField("commission_cooperative")
    @ApiModelProperty(value = "纯佣合作")
    private Long commissionCooperative;
    /** 删除状态 */
    @TableField(exist = false )
    private Integer deleted;
    /** 收藏标记 */
    @TableField(exist = false)
    private String  collect;
}
