/*
 * Replaces dictionary codes stored in price-opening rows with their translated display text,
 * editing each opening in place. A first pass collects every field whose column model marks it as
 * type "dict", across all openings; when there are none, nothing is touched. One query then loads
 * the matching non-deleted dict-type column definitions. Each JSON row of each opening's
 * customizeFieldData has its codes swapped for text. Dictionary items come over RPC once per dict
 * code and are cached in a map that lives only for the call.
 */
package com.selbelor.modules.tender.column.utils;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.tender.attachment.entity.CustomColumnModel;
import com.selbelor.modules.tender.column.entity.TenderCustomColumn;
import com.selbelor.modules.tender.column.service.TenderCustomColumnService;
import com.selbelor.modules.tender.common.utils.FastJsonUtils;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Holds no state; the service and the RPC client are looked up on each call because the method is
 * static.
 */
public class DictColumnTranslateUtils {

    public static void dictColumnTranslate(List<SaleTenderPriceOpenings> tenderPriceOpeningsList) {
        TenderCustomColumnService customColumnService = SpringContextUtils.getBean(TenderCustomColumnService.class);
        Set<String> dictFieldNameList = new HashSet<>();
        tenderPriceOpeningsList.stream().forEach(openings -> {
            List<CustomColumnModel> customColumnModels = FastJsonUtils.toList(openings.getCustomizeFieldModel(), CustomColumnModel.class);
            // Only model entries whose type is "dict" count, and their field name is later matched
            // against columnFieldName.
            Set<String> dictFieldList = customColumnModels.stream().filter(customColumnModel -> "dict".equals(customColumnModel.getFieldType())).map(CustomColumnModel::getField).collect(Collectors.toSet());
            if (CollectionUtil.isNotEmpty(dictFieldList)) {
                dictFieldNameList.addAll(dictFieldList);
            }
        });

        if (CollectionUtil.isNotEmpty(dictFieldNameList)) {
            Map<String, List<DictDTO>> dictDTOListMap = new LinkedHashMap<>();
            LambdaQueryWrapper<TenderCustomColumn> columnLambdaQueryChainWrapper = new LambdaQueryWrapper<>();
            columnLambdaQueryChainWrapper.eq(TenderCustomColumn::getFieldType, "dict");
            // A single IN query covers the dict fields of all openings, so definitions are not
            // fetched once per opening.
            columnLambdaQueryChainWrapper.in(TenderCustomColumn::getColumnFieldName, dictFieldNameList);
            columnLambdaQueryChainWrapper.eq(BaseEntity::getDeleted, CommonConstant.DEL_FLAG_0);
            List<TenderCustomColumn> customColumnList = customColumnService.list(columnLambdaQueryChainWrapper);

            for (SaleTenderPriceOpenings saleTenderPriceOpenings : tenderPriceOpeningsList) {
                String customizeFieldData = saleTenderPriceOpenings.getCustomizeFieldData();
                // Null or blank data parses to null, and that opening is skipped with its data
                // left as is.
                JSONArray jsonArray = JSONArray.parseArray(customizeFieldData);
                if (jsonArray == null) {
                    continue;
                }

                for (Object rowObject : jsonArray) {
                    // Every array element is cast to JSONObject, so each row must be a JSON
                    // object.
                    JSONObject row = (JSONObject) rowObject;

                    // Only columns whose code is a key in this row are translated; the other
                    // columns are skipped for that row.
                    for (TenderCustomColumn tenderCustomColumn : customColumnList) {
                        if (!row.containsKey(tenderCustomColumn.getColumnFieldName())) {
                            continue;
                        }

                        List<DictDTO> dictDTOList = null;
                        // Testing containsKey rather than checking get for null means a null or
                        // empty RPC result is cached too, and is not fetched again. The key is the
                        // dict code alone, so the first column with that code decides which
                        // account's list is used.
                        if (dictDTOListMap.containsKey(tenderCustomColumn.getDictCode())) {
                            dictDTOList = dictDTOListMap.get(tenderCustomColumn.getDictCode());
                        } else {
                            dictDTOList = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).queryDictItemsByCode(tenderCustomColumn.getDictCode(), tenderCustomColumn.getElsAccount());
                            dictDTOListMap.put(tenderCustomColumn.getDictCode(), dictDTOList);
                        }

                        if (CollectionUtil.isEmpty(dictDTOList)) {
                            continue;
                        }

                        // Rebuilt for each row and column; Collectors.toMap throws
                        // IllegalStateException if two items share a value.
                        Map<String, DictDTO> dictDTOMap = dictDTOList.stream().collect(Collectors.toMap(DictDTO::getValue, Function.identity()));
                        // The stored value is cast to String, so the field must hold a string.
                        String value = (String) row.get(tenderCustomColumn.getColumnFieldName());
                        DictDTO dictDTO = dictDTOMap.get(value);
                        // A code with no matching dictionary item keeps its original value.
                        if (dictDTO == null) {
                            continue;
                        }
                        // The item's text is used as the fallback when its i18n key has no
                        // translation.
                        row.put(tenderCustomColumn.getColumnFieldName(), I18nUtil.translate(dictDTO.getTextI18nKey(), dictDTO.getText()));
                    }
                }

                // The array is written back whether or not any value changed.
                saleTenderPriceOpenings.setCustomizeFieldData(jsonArray.toJSONString());
            }
        }
    }
}
