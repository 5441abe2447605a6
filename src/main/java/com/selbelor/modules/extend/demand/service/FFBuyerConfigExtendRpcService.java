/*
 * Declares a Spring-annotated lookup that returns buyer configuration records filtered by a config
 * name and a config type.
 */
package com.selbelor.modules.extend.demand.service;

import com.selbelor.modules.extend.demand.dto.FFBuyerConfigDTO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public interface FFBuyerConfigExtendRpcService {
    /**
     * 查询采购方配置列表
     */
    List<FFBuyerConfigDTO> getBuyerConfigList(String configName, String configType);
}
