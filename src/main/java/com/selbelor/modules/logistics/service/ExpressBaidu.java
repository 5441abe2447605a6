package com.selbelor.modules.logistics.service;

/**
 * 物流轨迹接口
 */
public interface ExpressBaidu {

    /**
     * 百度ai获取最新识别一条物流记录
     *
     * @throws Exception
     * @expressCode 识别的快递公司编码
     * @expressNo 识别的快递单号
     */
    String getLatestMessage(String expressCode, String expressNo) throws Exception;

}
