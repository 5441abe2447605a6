/*
 * Default AI dictionary translation backed by DictService and scoped to the tenant from
 * TenantContext. Both methods ignore the field lists and use only dictCode and dictText.
 */
package com.selbelor.modules.ai.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.dto.AiDictDto;
import com.selbelor.modules.ai.service.AiDictTranslateService;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("aiDictService_default")
public class DefaultDictTranslateServiceImpl implements AiDictTranslateService {


    @Autowired
    private DictService dictService;

    @Override
    public String queryDictTextByText(AiDictDto ai, List<String> fields, List<String> textFields) {
        String dictCode = ai.getDictCode();
        String dictText = ai.getDictText();
        return dictService.queryDictTextByText(dictCode,dictText, TenantContext.getTenant());

    }

    @Override
    public String queryDictValueByText(AiDictDto ai, List<String> fields, List<String> textFields) {
        String dictCode = ai.getDictCode();
        String dictText = ai.getDictText();
        // Looks up the item by tenant, dict code and the given text. When nothing matches, the
        // input text is returned unchanged rather than null, so callers still get a usable value.
        DictItem itemByCode = dictService.getItemByCode(TenantContext.getTenant(), dictCode, dictText);
        if(null == itemByCode){
            return dictText;
        }
        return itemByCode.getItemValue();
    }
}
