package com.selbelor.modules.goods.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 商品信息库
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("mcn_goods_information")
@ApiModel(value = "mcn_goods_information对象", description = "商品信息库")
public class GoodsInformation extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Price and commission ratio are BigDecimal. Compare them with compareTo, since equals also
     * checks scale: 1.5 and 1.50 differ.
     */
    @ApiModelProperty(value = "商品价格")
    @TableField("price")
    private BigDecimal price;

    @ApiModelProperty(value = "佣金比例")
    @TableField("commission_ratio")
    private BigDecimal commissionRatio;

    /**
     * The live and video goods markers are free Strings with no dictionary tied to them.
     */
    @ApiModelProperty(value = "直播商品")
    @TableField("live_goods")
    private String liveGoods;

    @ApiModelProperty(value = "视频商品")
    @TableField("video_goods")
    private String videoGoods;
}
