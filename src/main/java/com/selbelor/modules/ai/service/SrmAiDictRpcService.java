/*
 * Contract for AI dictionary translation: turning a batch of dictionary entries into their texts,
 * and turning one entry's text into its stored code.
 */
package com.selbelor.modules.ai.service;

import com.selbelor.modules.ai.dto.AiDictDto;

import java.util.List;

public interface SrmAiDictRpcService {

    /**
     * 查询字典文本根据文本
     *
     * @param dictDtoList
     * @return
     */
    List<String> queryDictTextByText(List<AiDictDto> dictDtoList);

    /**
     * 查询字典码根据文本
     *
     * @param dictDto
     */
    String queryDictValueByText(AiDictDto dictDto);

}
