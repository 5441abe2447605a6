package com.selbelor.modules.ai.orderCreation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelItem;

import java.util.List;

public interface AiOrderCreationModelItemService extends IService<AiOrderCreationModelItem> {

    List<AiOrderCreationModelItem> selectByMainId(String mainId);

    /**
     * Acts on all fields of the model head whose id is mainId.
     */
    void deleteByMainId(String mainId);
}
