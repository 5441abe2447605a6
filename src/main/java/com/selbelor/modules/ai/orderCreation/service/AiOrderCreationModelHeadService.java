package com.selbelor.modules.ai.orderCreation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ai.core.nlp.model.ModelInfo;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelExtendItem;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelHead;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelItem;

import java.util.List;

/**
 * @Description: 单据生成模型
 */
public interface AiOrderCreationModelHeadService extends IService<AiOrderCreationModelHead> {

    /**
     * Saves the head together with its item list and extension item list; both child lists are
     * tied to the head through mainId.
     */
    void saveMain(AiOrderCreationModelHead aiOrderCreationModelHead, List<AiOrderCreationModelItem> aiOrderCreationModelItemList, List<AiOrderCreationModelExtendItem> aiOrderCreationModelExtendItemList);

    void updateMain(AiOrderCreationModelHead aiOrderCreationModelHead, List<AiOrderCreationModelItem> aiOrderCreationModelItemList, List<AiOrderCreationModelExtendItem> aiOrderCreationModelExtendItemList);

    void deleteMain(String id);

    /**
     * 所有启用的模型及其字段，供问题匹配模型
     */
    List<ModelInfo> getAllModels();
}
