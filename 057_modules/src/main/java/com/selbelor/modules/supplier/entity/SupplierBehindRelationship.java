/*
 * Maps one row of the supplier_behind_relationship table through MyBatis-Plus. Each row holds a
 * supplier name, an integer request status code and the result text of a request. Lombok generates
 * the accessors, and each setter returns the object so calls can be chained.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: supplier_behind_relationship对象
 */
@Data
@TableName("supplier_behind_relationship")
@ApiModel(value="supplier_behind_relationship对象", description="幕后关系发现")
@Accessors(chain = true)
public class SupplierBehindRelationship extends BaseEntity {
	/**
	 * Fixed so that serialized instances stay readable after the class is recompiled.
	 */
	private static final long serialVersionUID = 1L;

    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称",position = 2)
    @TableField(value="supplier_name")
    private String supplierName;
    /**请求状态：0：成功、1：失败*/
    @ApiModelProperty(value = "请求状态：0：成功、1：失败",position = 3)
    @TableField(value="request_status")
    private Integer requestStatus;
    /**请求接口结果*/
    @ApiModelProperty(value = "请求接口结果",position = 4)
    @TableField(value="request_result")
    private String requestResult;
}
