package com.selbelor.common.api.service;

import com.selbelor.modules.system.enums.DubboServiceGroup;

import java.util.List;
import java.util.Map;

/**
 * 找出各服务实例的表结构服务
 */
public interface ClassTypeRpcService {

    /**
     * 按服务实例id取表结构服务，不存在的实例不在结果中
     *
     * @return 实例id到表结构服务
     */
    Map<String, TableLoaderRpcService> getExcelDataLoader(List<String> serviceInstanceIds);

    /**
     * 取服务分组下全部实例的表结构服务
     *
     * @return 实例id到表结构服务
     */
    Map<String, TableLoaderRpcService> getExcelDataLoader(DubboServiceGroup group);
}
