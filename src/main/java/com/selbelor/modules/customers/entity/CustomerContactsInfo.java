package com.selbelor.modules.customers.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description:客户联系人信息表
 */
@Data
@TableName("customer_contacts_info")
@Accessors(chain = true)
@ApiModel(value = "customer_contacts_info对象", description = "客户联系人信息表")
@EqualsAndHashCode(callSuper = false)
public class CustomerContactsInfo extends BaseEntity {

    /**
     * fastjson writes these fields under their Chinese labels, not their Java names, so renaming a
     * label changes the JSON key consumers read.
     */
    private static final long serialVersionUID = 1L;

	/**客户主数据对应id*/
	@JSONField(name = "客户主数据对应id")
    @TableField(value = "head_id")
	@ApiModelProperty(value = "客户主数据对应id",position =  2)
    private String headId;
	/**采购ELS账号*/
	@JSONField(name = "采购ELS账号")
    @TableField(value = "to_els_account")
	@ApiModelProperty(value = "采购ELS账号",position =  3)
    private String toElsAccount;
}
