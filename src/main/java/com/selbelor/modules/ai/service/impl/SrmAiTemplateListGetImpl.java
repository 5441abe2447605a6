/*
 * Returns the field configuration of the default template for a business type as a list of
 * TemplateConfigHeadDTO. The first default template is reloaded in full through
 * TemplateRpcService.getConfig. Its item configs are converted to the head DTO type and appended
 * after the head configs, and the combined list is reduced to one entry per field name.
 */
package com.selbelor.modules.ai.service.impl;

import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.ai.service.AiInvokeSrmRpcService;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.util.Assert;

/**
 * 获取模板列表
 */
@RpcService("getModelTemplateList")
public class SrmAiTemplateListGetImpl implements AiInvokeSrmRpcService<Object> {
	@Override
	public Object invoke(JSONObject jsonObject) {
		String businessType = jsonObject.getString("businessType");
		List<TemplateHeadDTO> templateList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType(businessType);
		// Spring's Assert throws IllegalArgumentException with the translated message when no
		// default template exists for the type.
		Assert.notEmpty(templateList, I18nUtil.translate("", "请先配置业务模板。"));
		TemplateHeadDTO templateHeadDTO = templateList.get(0);
		// getConfig takes the version as a string, so the number is turned into one by
		// concatenation.
		templateHeadDTO = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getConfig(templateHeadDTO.getElsAccount(), templateHeadDTO.getTemplateNumber(), ""+templateHeadDTO.getTemplateVersion());
        List<TemplateConfigHeadDTO> templateConfigHeadList = templateHeadDTO.getTemplateConfigHeadList();
		List<TemplateConfigItemDTO> templateConfigItemList = templateHeadDTO.getTemplateConfigItemList();
		List<TemplateConfigHeadDTO> templateConfigHeadDTOS = Convert.toList(TemplateConfigHeadDTO.class, templateConfigItemList);
		// Heads come before items, so when both define the same field name, the head entry is the
		// one kept.
		templateConfigHeadList.addAll(templateConfigHeadDTOS);
		// 按字段名去重，保留先出现的项
		templateConfigHeadList = templateConfigHeadList.stream()
				.collect(Collectors.collectingAndThen(Collectors.toMap(
						TemplateConfigHeadDTO::getFieldName,
						Function.identity(),
						(v1, v2) -> v1,
						LinkedHashMap::new
				), map -> new ArrayList<>(map.values())));

		return templateConfigHeadList;
	}
}
