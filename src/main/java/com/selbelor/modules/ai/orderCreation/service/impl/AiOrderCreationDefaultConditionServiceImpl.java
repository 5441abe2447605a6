package com.selbelor.modules.ai.orderCreation.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.ai.orderCreation.mapper.AiOrderCreationDefaultConditionMapper;
import com.selbelor.modules.ai.orderCreation.service.AiOrderCreationDefaultConditionService;
import com.selbelor.modules.ainpl.entity.AiOrderCreationDefaultCondition;

import org.springframework.stereotype.Service;

/**
 * Generic MyBatis-Plus service; every operation, including save and remove, comes from ServiceImpl
 * with no overrides here.
 */
@Service
public class AiOrderCreationDefaultConditionServiceImpl extends ServiceImpl<AiOrderCreationDefaultConditionMapper, AiOrderCreationDefaultCondition> implements AiOrderCreationDefaultConditionService {

}
