package com.selbelor.modules.logistics.service;

/**
 * 物流轨迹接口
 */
public interface ExpressTrace {

    /**
     * 获取快递名称
     *
     * @throws Exception
     * @expressCode 识别的快递公司编码
     */
    String getExpressName(String expressCode) throws Exception;

}
