package com.selbelor.common.system.base.service;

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
}
