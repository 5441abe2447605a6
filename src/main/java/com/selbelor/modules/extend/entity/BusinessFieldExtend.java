package com.selbelor.modules.extend.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 业务字段扩展表，单据的一个扩展字段一行（行字段另带行ID）
 */
@TableName("els_business_field_extend")
@ApiModel(value = "els_business_field_extend对象", description = "业务字段扩展表")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class BusinessFieldExtend extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**单据ID*/
    @ApiModelProperty(value = "单据ID", position = 2)
    @TableField("voucher_id")
    private String voucherId;

    /**行ID（头字段为空）*/
    @ApiModelProperty(value = "行ID", position = 3)
    @TableField("item_id")
    private String itemId;

    /**字段名*/
    @ApiModelProperty(value = "字段名", position = 4)
    @TableField("field_name")
    private String fieldName;

    /**字段值*/
    @ApiModelProperty(value = "字段值", position = 5)
    @TableField("field_value")
    private String fieldValue;
}
