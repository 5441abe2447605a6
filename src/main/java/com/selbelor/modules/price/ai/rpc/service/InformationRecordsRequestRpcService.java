package com.selbelor.modules.price.ai.rpc.service;

import com.alibaba.fastjson.JSONArray;

/**
 * Contract for information record request queries; every method hands back its result as a string,
 * not as a typed object.
 */
public interface InformationRecordsRequestRpcService {


    /**
     * 查询采购信息记录申请
     * @param anies 查询参数列表
     * @param pageNo 页码
     * @param pageSize 一次查询条数
     * @return 结果集
     */
    String queryPageList(JSONArray anies, Integer pageNo, Integer pageSize);
    /**
     * Same paging parameters as queryPageList, but this one queries at item level rather than
     * header level.
     */
    String queryPageItemList(JSONArray anies, Integer pageNo, Integer pageSize);

    /**
     * 查询采购信息记录申请详情
     * @param id 信息记录申请ID
     * @param siteCode 地点代码
     * @return 结果集
     */
    String queryDetail(String id, String siteCode);
}
