package com.selbelor.common.system.base.service;

import com.alibaba.fastjson.JSONObject;

/**
 * @Description: 对接外部系统（ERP）的基础服务
 *
 * A base service whose documents are also exchanged with an outside system: pulled from it and
 * pushed to it, and created, changed, read and deleted through the open API.
 */
public interface BaseOpenService<T> extends BaseService<T> {

    /**
     * 从ERP获取数据
     */
    void getDataByErp();

    /**
     * 推送数据至ERP
     *
     * @param ids ids of the documents to push, comma separated
     */
    void pushDataToErp(String ids);

    /**
     * 开放接口新增：param.data 为单据数组，返回新单据的 ids
     */
    JSONObject createByOpenApi(JSONObject param);

    /**
     * 开放接口修改：param.data 为带 id 的单据数组，返回修改的 ids
     */
    JSONObject updateByOpenApi(JSONObject param);

    /**
     * 开放接口删除：param.ids 为单据 id 数组，halfDelete 为 1 时只删头，返回删除的 ids
     */
    JSONObject deleteByOpenApi(JSONObject param);

    /**
     * 开放接口查询：param.ids 为单据 id 数组，或 param.query 的字段等值条件；pageNo、pageSize 分页，返回 total 与 records
     */
    JSONObject queryByOpenApi(JSONObject param);
}
