package com.selbelor.modules.base.api.service;

import java.util.Map;

/**
 * Excel 导出数据分页加载：按页返回导出数据（JSON 数组）
 */
public interface ExportDataLoaderService {

    /**
     * 加载一页导出数据
     *
     * @param pageNumber      页码，从 1 开始
     * @param pageSize        每页条数
     * @param entityMap       查询参数，查询对象在 "entity" 键下
     * @param requestParamMap 请求参数
     * @return 该页数据的 JSON 数组文本
     */
    String loadData(Integer pageNumber, Integer pageSize, Map<String, Object> entityMap, Map<String, String[]> requestParamMap);
}
