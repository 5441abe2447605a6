/*
 * Declares two lookups against a dictionary given by AiDictDto, each taking two string lists and
 * returning one string.
 */
package com.selbelor.modules.ai.service;

import com.selbelor.modules.ai.dto.AiDictDto;

import java.util.List;

public interface AiDictTranslateService {
    String queryDictTextByText(AiDictDto dict, List<String> values, List<String> texts);

    String queryDictValueByText(AiDictDto dict, List<String> texts, List<String> values);

}
