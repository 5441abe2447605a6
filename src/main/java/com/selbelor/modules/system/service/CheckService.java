package com.selbelor.modules.system.service;

import com.selbelor.modules.system.model.DuplicateCheckVo;

import java.util.List;

/**
 * Duplicate checks. Both overloads return the literal "success" when nothing blocks saving, and
 * otherwise a message to show the user.
 */
public interface CheckService {

	/**
	 * 校验重复
	 * @param dataId 当前查询数据的id(在数据库中是唯一的)
	 * @param tableName 需要查询的表名
	 * @param fieldName 需要查询的表字段
	 * @param fieldVal  字段的值
	 * @return
	 */
	String checkExist(String dataId, String tableName, String fieldName, String fieldVal);

	/**
	 * 校验重复，withElsAccount 为 true 时只在当前账号内校验
	 */
	String checkExist(String dataId, String tableName, String fieldName, String fieldVal, boolean withElsAccount);

	/**
	 * 删除前校验关联表（逗号分隔）中是否引用该值
	 */
	String checkDelete(String tableNames, String fieldName, String fieldValue);

	/**
	 * 批量删除前校验关联
	 */
	String checkDeleteBatch(String tableNames, String fieldName, List<String> fieldValue);

	/**
	 * 校验重复
	 * 
	 * @param checkVo
	 * @param elsAccount
	 * @return success：成功、非success：失败
	 */
	String checkExist(DuplicateCheckVo checkVo, String elsAccount);
}
