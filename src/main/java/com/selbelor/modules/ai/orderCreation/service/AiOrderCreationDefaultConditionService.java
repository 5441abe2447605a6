package com.selbelor.modules.ai.orderCreation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.ainpl.entity.AiOrderCreationDefaultCondition;

/**
 * MyBatis-Plus service for default conditions, with only the inherited IService operations.
 */
public interface AiOrderCreationDefaultConditionService extends IService<AiOrderCreationDefaultCondition> {

}
