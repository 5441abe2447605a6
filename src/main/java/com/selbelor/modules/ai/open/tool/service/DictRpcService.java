package com.selbelor.modules.ai.open.tool.service;

/**
 * @desc: 数据字典模块的工具方法
 */
public interface DictRpcService {

    /**
     * 分页查询数据字典数据
     */
    String queryPageList(String keyWord,Integer pageNo, Integer pageSize);

    /**
     * 获取字典详情
     */
    String queryDetail(String dictName, String dictCode);
}
