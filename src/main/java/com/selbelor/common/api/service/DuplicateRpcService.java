package com.selbelor.common.api.service;

/**
 * 重复校验：某张表中某字段的值是否已被其他记录使用。
 */
public interface DuplicateRpcService {

    /**
     * 校验字段值是否已存在
     *
     * @param dataId     当前记录ID（编辑时排除自身，新增时为空）
     * @param tableName  表名
     * @param fieldName  字段名（可以是列表达式）
     * @param fieldValue 字段值
     * @return 已存在时为 true
     */
    Boolean checkExist(String dataId, String tableName, String fieldName, String fieldValue);
}
