package com.selbelor.modules.justauth.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 数据页面跳转路径：按业务类型配置，扫码或消息中打开单据时采购方、销售方各自进入的前端页面
 */
@TableName("els_data_page_path")
@ApiModel(value = "els_data_page_path对象", description = "数据页面跳转路径")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class DataPagePath extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * The business type is what a path is looked up by. It holds up to 100 characters.
     */
    @ApiModelProperty(value = "业务类型", position = 2)
    @TableField("business_type")
    @SrmLength(max = 100)
    private String businessType;

    /**
     * Each side opens its own path. Both paths are capped at 500 characters.
     */
    @ApiModelProperty(value = "采购方页面路径", position = 3)
    @TableField("purchase_route_path")
    @SrmLength(max = 500)
    private String purchaseRoutePath;

    @ApiModelProperty(value = "销售方页面路径", position = 4)
    @TableField("sale_route_path")
    @SrmLength(max = 500)
    private String saleRoutePath;
}
