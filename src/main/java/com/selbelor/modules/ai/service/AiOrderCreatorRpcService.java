package com.selbelor.modules.ai.service;

import com.selbelor.modules.ai.dto.AiOrderCreationDto;

/**
 * 业务单据写入服务，由接入此 AI 助手能力的业务方完成
 *
 */
public interface AiOrderCreatorRpcService {

    /**
     * 由 LLM 解析得到的单据内容进行创建单据操作
     *
     * @param orderCreationDto {@link AiOrderCreationDto} 单据内容
     * @param args             扩展参数
     * @return 单据创建结果
     */
    AiOrderCreationDto run(final AiOrderCreationDto orderCreationDto, final String... args);

    /**
     * 由 LLM 解析得到的单据内容，进行字段转译、校验后返回
     *
     * @param orderCreationDto {@link AiOrderCreationDto} 单据内容
     * @param args             扩展参数
     * @return 校验后的单据内容
     */
    AiOrderCreationDto check(final AiOrderCreationDto orderCreationDto, final String... args);
}
