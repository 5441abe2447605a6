package com.selbelor.common.api.service;

import com.selbelor.api.dto.ElsInterfaceParamDTO;

/**
 * 接口数据处理器：接口调用前后按接口参数配置对数据做加工，按 Bean 名查找
 */
public interface InterfaceProcessor {

    /**
     * 加工数据
     *
     * @param data 数据
     * @param interfaceParam 接口参数配置
     * @return 加工后的数据
     */
    Object processData(Object data, ElsInterfaceParamDTO interfaceParam);
}
