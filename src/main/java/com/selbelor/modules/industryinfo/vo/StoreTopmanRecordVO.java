/*
 * Carries one topman row of shop results, with the same fields, annotations and Lombok members as
 * the goods record. Only the first seven fields name their database columns; the rest depend on
 * default mapping. Changing field order changes the all-arguments constructor.
 */
package com.selbelor.modules.industryinfo.vo;

import com.baomidou.mybatisplus.annotation.TableField;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class StoreTopmanRecordVO {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as Object, so no conversion is applied to the avatar value.
     */
    @TableField(value = "topman_avatar")
    @ApiModelProperty(value = "达人头像")
    private  Object avatar;

    @TableField(value = "topman_id")
    @ApiModelProperty(value = "达人ID")
    private  String topmanId;

    @TableField(value = "topman_name")
    @ApiModelProperty(value = "达人名称")
    private  String name;

    @TableField(value = "goods_wom")
    @ApiModelProperty(value = "带货口碑")
    private  String goodsWom;

    @TableField(value = "fans_num")
    @ApiModelProperty(value = "粉丝数量")
    private BigDecimal fansNum;

    @TableField(value = "content_type")
    @ApiModelProperty(value = "内容类型")
    private  String contentType;

    @TableField(value = "goods_category")
    @ApiModelProperty(value = "带货品类")
    private  String goodsCategory;

    @ApiModelProperty(value = "销量(件)")
    private BigDecimal salesNum;

    /**
     * Paired with salesAmountMax to express a range rather than one figure; their order is not
     * enforced.
     */
    @ApiModelProperty(value = "销售额(最低)")
    private BigDecimal salesAmountMin;

    @ApiModelProperty(value = "销售额(最高)")
    private BigDecimal salesAmountMax;

    @ApiModelProperty(value = "推广商品数")
    private BigDecimal goodsNum;

    @ApiModelProperty(value = "关联视频数")
    private BigDecimal videosNum;

    @ApiModelProperty(value = "关联直播数")
    private BigDecimal livesNum;

    /**
     * Held as text, not a number.
     */
    @ApiModelProperty(value = "查询天数(天)")
    private String queryDay;
}
