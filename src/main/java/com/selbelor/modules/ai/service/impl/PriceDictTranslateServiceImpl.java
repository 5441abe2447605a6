/*
 * Dictionary translation over purchase information records, registered as the
 * aiDictService_priceRecord RPC service. Both methods take the dictionary text and filter
 * parameters from the AiDictDto and hand them, with the record service and the entity class, to
 * AiSimplifiedDynamicQueryUtil.dynamicQuery. The two calls are identical except for the final
 * flag, which is false for text lookup and true for value lookup.
 */
package com.selbelor.modules.ai.service.impl;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.ai.dto.AiDictDto;
import com.selbelor.modules.ai.service.AiDictTranslateService;
import com.selbelor.modules.ai.AiSimplifiedDynamicQueryUtil;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("aiDictService_priceRecord")
public class PriceDictTranslateServiceImpl implements AiDictTranslateService {

    @Autowired
    private PurchaseInformationRecordsService service;

	@Override
    public String queryDictTextByText(AiDictDto dictDto, List<String> queryFields, List<String> resultFields) {
        String dictText = dictDto.getDictText();
		JSONObject filterParamObj = dictDto.getFilterParamObj();
		// The customizer lambda returns the wrapper it is given, so it adds no query conditions of
		// its own.
		return AiSimplifiedDynamicQueryUtil.dynamicQuery(dictDto, service, PurchaseInformationRecords.class, dictText, filterParamObj, queryFields, resultFields, (w, p) -> w, false);
    }

    @Override
	public String queryDictValueByText(AiDictDto dictDto, List<String> queryFields, List<String> resultFields) {
		String dictText = dictDto.getDictText();
		JSONObject filterParamObj = dictDto.getFilterParamObj();
		// This call matches the one above except that the last argument is true.
		return AiSimplifiedDynamicQueryUtil.dynamicQuery(dictDto, service, PurchaseInformationRecords.class, dictText, filterParamObj, queryFields, resultFields, (w, p) -> w, true);
	}
}
