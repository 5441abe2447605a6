/*
 * Maps one row of the mcn_invite_head table through MyBatis-Plus: an organization's template
 * details, identity, categories, activity and sales figures, contact details and ten spare text
 * columns, on top of the common columns inherited from BaseEntity. Lombok's @Data generates
 * getters, setters, equals, hashCode and toString, and @Accessors(chain = true) makes each
 * generated setter return this so calls can be strung together. Each persisted field names its
 * column explicitly in @TableField, so renaming a Java field does not change the SQL column it
 * maps to. The two item lists travel with the row in memory but are not columns, so they stay null
 * after a plain table read until something fills them.
 */
package com.selbelor.modules.industryinfo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * @Description: 招商团长信息头
 */
@Data
@Accessors(chain = true)
@TableName("mcn_invite_head")
@ApiModel(value = "mcn_canvass_head对象", description = "招商团长头信息")
public class InviteCommanderHead extends BaseEntity {

    /**
     * 业务模板编码
     */
    @ApiModelProperty(value = "业务模板编码", position = 1)
    @TableField(value = "template_number")
    private String templateNumber;

    /**
     * 业务模板名称
     */
    @ApiModelProperty(value = "业务模板名称", position = 2)
    @TableField(value = "template_name")
    private String templateName;

    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 3)
    @TableField(value = "template_version")
    private String templateVersion;

    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 4)
    @TableField(value = "template_account")
    private String templateAccount;

    /**
     * 机构logo
     */
    @ApiModelProperty(value = "机构logo", position = 5)
    @TableField(value = "logo")
    private String logo;

    /**
     * 机构编码
     */
    @ApiModelProperty(value = "机构编码", position = 6)
    @TableField(value = "organ_code")
    private String organCode;

    /**
     * 机构名称
     */
    @ApiModelProperty(value = "机构名称", position = 7)
    @TableField(value = "organ_name")
    private String organName;

    /**
     * 入驻时间
     */
    @ApiModelProperty(value = "入驻时间", position = 8)
    @TableField(value = "settled_date")
    private Date settledDate;

    /**
     * 机构类型
     */
    @ApiModelProperty(value = "机构类型", position = 9)
    @TableField(value = "organ_type")
    private String organType;

    /**
     * 带货分类
     */
    @ApiModelProperty(value = "带货分类", position = 10)
    @TableField(value = "commerce_category")
    private String commerceCategory;

    /**
     * 机构分类
     */
    @ApiModelProperty(value = "机构分类", position = 11)
    @TableField(value = "organ_category")
    private String organCategory;

    /**
     * 招商活动数
     */
    @ApiModelProperty(value = "招商活动数", position = 12)
    @TableField(value = "attract_activity_num")
    private BigDecimal attractActivityNum;

    /**
     * 完成活动数
     */
    @ApiModelProperty(value = "完成活动数", position = 13)
    @TableField(value = "finish_activity_num")
    private BigDecimal finishActivityNum;

    /**
     * 总销售额
     */
    @ApiModelProperty(value = "总销售额", position = 14)
    @TableField(value = "total_sales")
    private BigDecimal totalSales;

    /**
     * 总出单达人数
     */
    @ApiModelProperty(value = "总出单达人数", position = 15)
    @TableField(value = "total_talent_num")
    private BigDecimal totalTalentNum;

    /**
     * 总出单量
     */
    @ApiModelProperty(value = "总出单量", position = 16)
    @TableField(value = "total_order_quantity")
    private BigDecimal totalOrderQuantity;

    /**
     * 单品平均出单量
     */
    @ApiModelProperty(value = "单品平均出单量", position = 17)
    @TableField(value = "single_quantity_avg")
    private BigDecimal singleQuantityAvg;

    /**
     * 服务商品
     */
    @ApiModelProperty(value = "服务商品", position = 18)
    @TableField(value = "service_goods")
    private String serviceGoods;

    /**
     * 出单商品数
     */
    @ApiModelProperty(value = "出单商品数", position = 19)
    @TableField(value = "single_goods_num")
    private BigDecimal singleGoodsNum;

    /**
     * 服务商家
     */
    @ApiModelProperty(value = "服务商家", position = 20)
    @TableField(value = "service_store")
    private String serviceStore;

    /**
     * 出单商家数
     */
    @ApiModelProperty(value = "出单商家数", position = 21)
    @TableField(value = "single_store_num")
    private BigDecimal singleStoreNum;

    /**
     * 平均佣金
     */
    @ApiModelProperty(value = "平均佣金", position = 22)
    @TableField(value = "commission_avg")
    private BigDecimal commissionAvg;

    /**
     * 平均服务费
     */
    @ApiModelProperty(value = "平均服务费", position = 23)
    @TableField(value = "service_fee_avg")
    private BigDecimal serviceFeeAvg;

    /**
     * 联系人
     */
    @ApiModelProperty(value = "联系人", position = 24)
    @TableField(value = "link")
    private String link;

    /**
     * 联系方式
     */
    @ApiModelProperty(value = "联系方式", position = 25)
    @TableField(value = "link_information")
    private String lilinkInformationnk;

    /**
     * 微信
     */
    @ApiModelProperty(value = "微信", position = 26)
    @TableField(value = "wechat")
    private String wechat;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 27)
    @TableField(value = "remark")
    private String remark;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "备用字段", position = 28)
    @TableField(value = "fbk1")
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "备用字段", position = 29)
    @TableField(value = "fbk2")
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "备用字段", position = 30)
    @TableField(value = "fbk3")
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "备用字段", position = 31)
    @TableField(value = "fbk4")
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "备用字段", position = 32)
    @TableField(value = "fbk5")
    private String fbk5;

    /**
     * fbk6
     */
    @ApiModelProperty(value = "备用字段", position = 33)
    @TableField(value = "fbk6")
    private String fbk6;

    /**
     * fbk7
     */
    @ApiModelProperty(value = "备用字段", position = 34)
    @TableField(value = "fbk7")
    private String fbk7;

    /**
     * fbk8
     */
    @ApiModelProperty(value = "备用字段", position = 35)
    @TableField(value = "fbk8")
    private String fbk8;

    /**
     * fbk9
     */
    @ApiModelProperty(value = "备用字段", position = 36)
    @TableField(value = "fbk9")
    private String fbk9;

    /**
     * fbk10
     */
    @ApiModelProperty(value = "备用字段", position = 37)
    @TableField(value = "fbk10")
    private String fbk10;

    /**
     * exist = false keeps this list out of the insert, update and select statements MyBatis-Plus
     * generates for the table, so saving the head never writes these InviteServeBusinessItem
     * entries and reading the head never loads them.
     */
    @TableField(exist = false)
    private List<InviteServeBusinessItem> businessItemList;

    @TableField(exist = false)
    private List<InviteServeGoodsItem> goodsItemList;

    // The item list setters do not chain.
    public void setBusinessItemList(List<InviteServeBusinessItem> businessItemList) {
        // Stores the caller's list reference as is, so later additions or removals made by the
        // caller on that same list are visible through this entity, and passing null simply clears
        // it.
        this.businessItemList = businessItemList;
    }

    /**
     * Writing these two setters by hand stops Lombok from generating them, so they return void
     * even with chain = true; a chain such as new
     * InviteCommanderHead().setOrganCode(code).setGoodsItemList(list) compiles only when the list
     * setter comes last, while the getters are still generated.
     */
    public void setGoodsItemList(List<InviteServeGoodsItem> goodsItemList) {
        // Same reference-storing behavior as the business list setter: no copy is made and null is
        // accepted.
        this.goodsItemList = goodsItemList;
    }
}
