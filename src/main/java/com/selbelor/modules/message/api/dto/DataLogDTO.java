/*
 * Holds one logged data record: which table and key it concerns, the business number, operation
 * type, content as text and a version number, with chainable Lombok setters that return this.
 */
package com.selbelor.modules.message.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class DataLogDTO extends BaseDTO {

	/**
	 * Fixed serial version id for Java serialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 数据关键值ID
	 */
	private String dataId;

	/**
	 * 业务单据号
	 */
	private String businessNumber;

	/**
	 * 数据操作类型
	 */
	private String optType;

	/**
	 * 数据类型名称
	 */
	private String typeName;

	/**
	 * 数据库表名
	 */
	private String dataTable;

	/**
	 * 数据内容
	 */
	private String dataContent;

	/**
	 * 乐观锁版本
	 */
	private Integer dataVersion;

}
