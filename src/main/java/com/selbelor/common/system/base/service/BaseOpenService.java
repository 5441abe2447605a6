package com.selbelor.common.system.base.service;

import com.alibaba.fastjson.JSONObject;

/**
 * @Description: 对接外部系统（ERP）的基础服务
 *
 * A base service whose documents are also exchanged with an outside system: pulled from it and
 * pushed to it.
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
     * 外部接口：创建一条数据
     *
     * @param param the document's fields
     * @return the saved document
     */
    JSONObject createByOpenApi(JSONObject param);

    /**
     * 外部接口：按 id 更新一条数据
     *
     * @param param the document's id and the fields to change
     * @return the document as stored after the update
     */
    JSONObject updateByOpenApi(JSONObject param);

    /**
     * 外部接口：删除数据
     *
     * @param param ids (comma separated or a list) or id of the documents
     * @return the ids deleted
     */
    JSONObject deleteByOpenApi(JSONObject param);

    /**
     * 外部接口：分页查询
     *
     * @param param pageNo, pageSize and field values the documents must equal
     * @return total and the page's documents with their rows
     */
    JSONObject queryByOpenApi(JSONObject param);
}
