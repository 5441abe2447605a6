/*
 * Carries one field-mapping entry that pairs an internal field key with a third-party value, plus
 * an optional converter, condition expression, dictionary, prefix and suffix, and nests child
 * entries to form a tree. Lombok generates the accessors, setters that return this for chaining,
 * equals, hashCode, toString and both constructors.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.experimental.Accessors;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

/**
 * 字段映射定义表
 *
 */
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class ConnectorFieldMappingDTO extends BaseDTO {

    /**
     * Fixed version number that Java serialization compares when reading an instance back.
     */
    private static final long serialVersionUID = 1L;

	/**接口处理主数据ID*/
	private String headId;
	/**srm接口/表名*/
	private String srmInterfaceCode;
	/**字段KEY (SRM定义)*/
	private String nodeKey;
	/**字段名称*/
	private String nodeName;
	/**字段值(第三方系统)*/
	private String nodeValue;
	/**父节点*/
	private String nodeParent;
	/**节点类型*/
	private String nodeType;
	/**转换器类名*/
	private String converter;
	/**动态解析条件java表达式*/
	private String condExpr;
	/**备注*/
	private String remark;
	/**字典映射(反射类-javabean)*/
	private String dict;
	/**第三方系统字段映射表*/
	@Deprecated
	private String mappingTable;
	/**节点赋值类型，用于创建表单*/
	private String nodeValueType;
	/**备用字段1*/
	private String fbk1;
	/**备用字段2*/
	private String fbk2;
	/**备用字段3*/
	private String fbk3;
	/**备用字段4*/
	private String fbk4;
	/**备用字段5*/
	private String fbk5;
	/**备用字段6*/
	private String fbk6;
	/**备用字段7*/
	private String fbk7;
	/**备用字段8*/
	private String fbk8;
	/**备用字段9*/
	private String fbk9;
	/**备用字段10*/
	private String fbk10;
	/**前缀*/
	private String prefix;
	/**后缀*/
	private String suffix;

	/**
	 * Starts as an empty list, so the no-argument constructor gives a non-null list, but the
	 * all-arguments constructor takes this as its last parameter and stores whatever is passed,
	 * null included.
	 */
	List<ConnectorFieldMappingDTO> children = new ArrayList<>();
}
