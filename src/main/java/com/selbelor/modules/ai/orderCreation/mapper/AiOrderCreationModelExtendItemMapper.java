package com.selbelor.modules.ai.orderCreation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelExtendItem;

import java.util.List;

public interface AiOrderCreationModelExtendItemMapper extends ElsBaseMapper<AiOrderCreationModelExtendItem> {

    /**
     * Child rows of one model head, looked up by the head's id passed as mainId.
     */
    List<AiOrderCreationModelExtendItem> selectByMainId(String mainId);

    boolean deleteByMainId(String mainId);
}
