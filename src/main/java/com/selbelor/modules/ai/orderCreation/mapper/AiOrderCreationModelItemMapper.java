package com.selbelor.modules.ai.orderCreation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelItem;

import java.util.List;

public interface AiOrderCreationModelItemMapper extends ElsBaseMapper<AiOrderCreationModelItem> {

    /**
     * Fields of one model head, selected by the head's id passed as mainId.
     */
    List<AiOrderCreationModelItem> selectByMainId(String mainId);

    boolean deleteByMainId(String mainId);
}
