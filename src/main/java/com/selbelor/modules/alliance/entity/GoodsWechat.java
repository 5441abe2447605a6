package com.selbelor.modules.alliance.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 商品推广页的微信用户信息，按 openId 保存
 */
@Data
@TableName("mcn_goods_wechat")
@ApiModel(value = "mcn_goods_wechat对象", description = "微信用户信息")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class GoodsWechat extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The only column of its own; H5 claim and top requests carry the same openId.
     */
    @TableField(value = "open_id")
    private String openId;
}
