package com.selbelor.modules.ai.orderCreation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationExtendConfig;

import java.util.List;

public interface AiOrderCreationExtendConfigService extends IService<AiOrderCreationExtendConfig> {

    /**
     * Single-record create, update and delete by id, plus a batch delete over a list of ids.
     */
    void add(AiOrderCreationExtendConfig aiOrderCreationExtendConfig);

    void edit(AiOrderCreationExtendConfig aiOrderCreationExtendConfig);

    void delete(String id);

    void deleteBatch(List<String> idList);
}
