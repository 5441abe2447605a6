package com.selbelor.modules.price.api.ai.service;

import com.alibaba.fastjson.JSONObject;

/**
* @Description: 信息记录服务
 *
 */
public interface InformationRecordsRequestRpcService {

    /**
     * 根据信息记录ID查询信息记录详情，包含头、行、阶梯价格
     * @param id
     * @param elsAccount
     * @return
     */
    String queryDetail(String id, String elsAccount);

    /**
     * 分页查询信息记录列表
     * @param elsAccount
     * @param pageNo
     * @param pageSize
     * @return
     */
    String queryPageList(String elsAccount, Integer pageNo, Integer pageSize);

    /**
     * 根据信息记录ID查询行记录
     * @param  params
     * @param pageNo
     * @param pageSize
     * @return
     */
    String queryPageItemList(JSONObject params, Integer pageNo, Integer pageSize);
}
