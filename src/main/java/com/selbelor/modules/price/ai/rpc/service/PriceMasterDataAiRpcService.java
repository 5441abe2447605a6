package com.selbelor.modules.price.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

/**
 * Both overloads return their result set as a string.
 */
public interface PriceMasterDataAiRpcService {
    /**
     * 物料价格信息查询
     * @param anies 查询参数列表
     * @param pageNo 页码
     * @param pageSize 一次查询条数
     * @return 结果集
     */
    String materialPriceQuery(JSONArray anies, Integer pageNo, Integer pageSize);

    /**
     * 根据物料编码查询物料价格信息
     * @param materialCodes 物料编码列表
     * @return 结果集
     */
    String materialPriceQuery(List<String> materialCodes);
}
