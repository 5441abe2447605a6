package com.selbelor.modules.companystore.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 抖店商品推广记录
 */
@Data
@TableName("mcn_dy_shop_product_promotion")
@ApiModel(value = "mcn_dy_shop_product_promotion对象", description = "抖店商品推广")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class DyShopProductPromotion extends BaseEntity {

    /**
     * Declares no columns of its own; only the fields inherited from BaseEntity are mapped to this
     * table.
     */
    private static final long serialVersionUID = 1L;
}
