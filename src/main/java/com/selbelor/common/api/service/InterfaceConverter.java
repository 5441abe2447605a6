package com.selbelor.common.api.service;

/**
 * 接口字段转换器：对接外部系统时，按配置的转换器Bean名称把字段值转换成目标系统需要的值。
 */
public interface InterfaceConverter {

    /**
     * 转换字段值
     *
     * @param data 待转换的字段值
     * @param obj  字段所在的整条数据
     * @param args 转换参数（配置里给出）
     * @return 转换后的值
     * @throws Exception 转换失败
     */
    Object convertData(Object data, Object obj, String... args) throws Exception;
}
