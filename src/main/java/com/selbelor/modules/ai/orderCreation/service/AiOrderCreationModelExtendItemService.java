package com.selbelor.modules.ai.orderCreation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelExtendItem;

import java.util.List;

public interface AiOrderCreationModelExtendItemService extends IService<AiOrderCreationModelExtendItem> {

    /**
     * Acts on all extension items of the model head whose id is mainId.
     */
    List<AiOrderCreationModelExtendItem> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
