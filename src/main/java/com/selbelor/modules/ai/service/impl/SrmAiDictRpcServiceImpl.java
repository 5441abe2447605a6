/*
 * Entry point for AI dictionary translation. Each request's dictCode is parsed into field lists,
 * and an AiDictTranslateService implementation is fetched through SrmRpcUtil by modelFileDictType.
 * A blank answer from that implementation falls back to the request's own dictText, and answers
 * are split on the ⨝,⨝ separator into separate values.
 */
package com.selbelor.modules.ai.service.impl;

import cn.hutool.core.text.CharSequenceUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.dto.AiDictDto;
import com.selbelor.modules.ai.service.AiDictTranslateService;
import com.selbelor.modules.ai.service.SrmAiDictRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RpcService("srmAiDictRpcServiceImpl")
public class SrmAiDictRpcServiceImpl implements SrmAiDictRpcService {


    @Override
    public List<String> queryDictTextByText(List<AiDictDto> dictDtoList) {
        List<String> result = new ArrayList<>();
        for (AiDictDto dictDto : dictDtoList) {
            String dictCode = dictDto.getDictCode();
            // dictCode must be non-null and may hold at most one '#'. A trailing '#' with nothing
            // after it splits into a single part, so it passes the check.
            String[] nameValueSplit = dictCode.split("#");
            if(nameValueSplit.length > 2 ) {
                throw new ELSBootException("字典编码格式错误：" +dictCode);
            }
            String text = dictDto.getDictText();
            // Only the part before '#' is used here, and the same list instance serves as both the
            // query fields and the result fields. Example: dictCode "name, code#id" gives [name,
            // code] for both, and id is ignored.
            List<String> queryFields = Arrays.stream((nameValueSplit[0]).split(","))
                    .map(String::trim)
                    .collect(Collectors.toCollection(ArrayList::new));
            List<String> resultFields = queryFields;

            AiDictTranslateService executeServiceImpl = SrmRpcUtil.getExecuteServiceImpl(dictDto.getModelFileDictType(), AiDictTranslateService.class);
            String textByText = executeServiceImpl.queryDictTextByText(dictDto, queryFields,resultFields);
            String val = CharSequenceUtil.isEmpty(textByText) ? text : textByText;
            // Duplicates are dropped only within one DTO's answer. The same value coming from two
            // DTOs appears twice in the result, and the order follows the input list.
            List<String> split = Arrays.stream(val.split("⨝,⨝")).distinct().collect(Collectors.toList());

            result.addAll(split);
        }
        return result;

    }

    @Override
    public String queryDictValueByText(AiDictDto dictDto) {
        String dictCode = dictDto.getDictCode();
        String[] nameValueSplit = dictCode.split("#");
        if(nameValueSplit.length > 2 ) {
            throw new ELSBootException("字典编码格式错误：" +dictCode);
        }
        String text = dictDto.getDictText();
        List<String> queryFields = new ArrayList<>();
        List<String> resultFields = new ArrayList<>();
        // Field lists stay empty only for the default type with no '#'. Any other type without '#'
        // fills queryFields and leaves resultFields empty.
        if(!"aiDictService_default".equals(dictDto.getModelFileDictType()) || nameValueSplit.length > 1 ){
            // Example: dictCode "code, num#name" gives queryFields [code, num] and resultFields
            // [name].
            queryFields = Arrays.stream((nameValueSplit[0]).split(","))
                    .map(String::trim)
                    .collect(Collectors.toCollection(ArrayList::new));
            if(nameValueSplit.length > 1) {
                resultFields = Arrays.stream((nameValueSplit[1]).split(","))
                        .map(String::trim)
                        .collect(Collectors.toCollection(ArrayList::new));
            }
        }


        AiDictTranslateService executeServiceImpl = SrmRpcUtil.getExecuteServiceImpl(dictDto.getModelFileDictType(), AiDictTranslateService.class);
        String textByText = executeServiceImpl.queryDictValueByText(dictDto, queryFields,resultFields);
        String val = CharSequenceUtil.isEmpty(textByText) ? text : textByText;
        if(CharSequenceUtil.isEmpty(val)){
            return text;
        }
        // distinct never changes the first element, so this returns the first ⨝,⨝ segment, for
        // example A for "A⨝,⨝B".
        return Arrays.stream(val.split("⨝,⨝")).distinct().collect(Collectors.toList()).get(0);
    }


}
