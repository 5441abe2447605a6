package com.selbelor.modules.ai.open.tool.service;

/**
 * @desc: 单据模板管理模块的工具方法，模板详情以字段种类分开（基础字段、行字段、展开字段）
 */
public interface BusTemplateRpcService {

    /**
     * 分页查询单据模板数据
     */
    String queryPageList(String businessType,String keyWord, Integer pageNo, Integer pageSize);

    /**
     * 获取当前列表所有可用单据模板
     * @param businessType 使用范围
     */
    String queryAvailableList(String businessType);

    /**
     * 根据模板id，获取单据模板详情
     */
    String queryDetail(String id);
}
