package com.selbelor.modules.system.dto;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

/**
 * @Description: 配置式excel导出
 */
@Data
public class ExcelByConfigDTO implements Serializable {
	/**
	 * 平台账号
	 */
	private String busAccount;
	/**
	 * 列表数据ID
	 */
	private String headId;
	/**
	 * 子账号
	 */
	private String templateAccount;
	
	/**
	 *模板编号
	 */
	private String templateNumber;
	/**
	 * 模板版本
	 */
	private String templateVersion;
	/**
	 * 自定义导出对象
	 */
	private String handlerName;
	/**
	 * 功能编码
	 */
	private String groupCode;
	/**
	 * 角色
	 */
	private String roleCode;
	/**
	 * 其他业务数据
	 */
	private String data;
	/**
	 * excle版本
	 */
	private String excelTemplateType;
	/**
	 * excle编码
	 */
	private String excelCode;
	/**
	 * excle名称
	 */
	private String excelName;

	/**
	 * 查询条件
	 */
	private Map<String, String[]> paramMap;

	/**
	 * 业务对象
	 */
	private String entity;

}
