/*
 * Maps one row of els_workstation_config_account for MyBatis-Plus, pairing an account id with a
 * workstation id and a sort number for that pair; Lombok @Data supplies the accessors.
 */
package com.selbelor.modules.todo.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: els_workstation_config_account对象
 */
@Data
@TableName("els_workstation_config_account")
@Schema(name="els_workstation_config_account对象", description="用户工作台配置")
public class WorkstationConfigAccount extends BaseEntity {

	private static final long serialVersionUID = 1L;
	
	@Schema(description = "账号id")
	@TableField(value = "account_id")
    private String accountId;

	@Schema(description = "企业工作台id")
	@TableField(value = "workstation_id")
    private String workstationId;

	/**
	 * This ordering value is separate from WorkstationConfig.sortNo and is stored on the account
	 * row, not on the shared configuration row.
	 */
	@Schema(description = "排序号")
	@TableField(value = "sort_no")
    private BigDecimal sortNo;

}
