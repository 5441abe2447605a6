/*
 * Carries the inputs of a duplicate check as a serializable bean with Lombok-generated accessors:
 * a table and field with the value to test, a data id, an ELS account, and lists of table and
 * field names.
 */
package com.selbelor.modules.system.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 重复校验数据模型
 */

@Data
@ApiModel(value="重复校验数据模型", description = "重复校验数据模型")
public class DuplicateCheckVo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**表名*/
	@ApiModelProperty(value = "表名" ,name ="tableName",example = "sys_log")
	private String tableName;

	/**字段名*/
	@ApiModelProperty(value = "字段名" ,name ="fieldName",example = "id" )
	private String fieldName;

	/**字段值*/
	@ApiModelProperty(value = "字段值" ,name ="fieldVal",example = "1000" )
	private String fieldVal;

	/**数据ID*/
	@ApiModelProperty(value = "数据ID" ,name ="dataId",example = "2000" )
	private String dataId;

	/**ELS账号*/
	@ApiModelProperty(value = "ELS账号" ,name ="elsAccount",example = "307000" )
	private String elsAccount;

	/**
	 * Starts as an empty mutable list rather than null, so callers can add names without a null
	 * check.
	 */
	private List<String> tableNames = new ArrayList<>(16);

	private List<String> fieldNames = new ArrayList<>(16);

}
