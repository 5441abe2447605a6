/*
 * Fuzzy-corrects the dictionary fields of a condition in place. Each value of a field whose schema
 * has a dictionary code and dictFuzzySegmentation "1" is split on commas, and every piece is
 * replaced by the dictionary text found through InvokeBaseRpcService. When such a field depends on
 * another fuzzy field, that field's value is corrected first and then turned into codes by
 * DictConditionMapping. Those codes become an SQL filter that narrows the lookup. getDictText
 * chooses a plain dictionary or a table dictionary from the shape of the dictionary code.
 */
package com.selbelor.modules.ai.mapping;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SqlInjectionUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.ai.dto.AiOrderCreationFiledSchemaDto;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public class CorrectConditionMapping implements ConditionMapping<JSONObject> {
    @Override
    public String type() {
        return "correctMapping";
    }

    @Override
    public JSONObject mapping(JSONObject condition, List<AiOrderCreationFiledSchemaDto> filedSchema) {
        //字典匹配-模糊匹配
        Map<String, AiOrderCreationFiledSchemaDto> filedMap =  filedSchema.stream().filter(x->CharSequenceUtil.isNotEmpty(x.getFieldDictCode()) && "1".equals(x.getDictFuzzySegmentation()))
                .collect(Collectors.toMap(AiOrderCreationFiledSchemaDto::getFieldCode, Function.identity(), (v1, v2) -> v2));

        // Only fields with a dictionary code and a fuzzy flag of "1" take part, and a repeated
        // field code keeps the later schema entry. With no such field the condition is returned
        // untouched.
        if (CollectionUtil.isEmpty(filedMap)) {
            return condition;
        }

        // The input object itself is updated and returned. Keys with no matching fuzzy schema keep
        // their values.
        for (String key : condition.keySet()) {
            AiOrderCreationFiledSchemaDto schemaDTO = filedMap.get(key);
            if (null == schemaDTO) {
                continue;
            }
            String filter = "";
            //处理依赖字典 -单依赖字典
            if (CharSequenceUtil.isNotEmpty(schemaDTO.getDependentFiled())) {
                // The dependent field is used only when it is itself a fuzzy dictionary field. Its
                // current value is corrected, then mapped to codes, each step using a one-field
                // schema.
                AiOrderCreationFiledSchemaDto dependent = filedMap.get(schemaDTO.getDependentFiled());
                if (null != dependent) {
                    String dependentValue = condition.getString(schemaDTO.getDependentFiled());
                    JSONObject con = new JSONObject();
                    con.put(dependent.getFieldCode(), dependentValue);
                    List<AiOrderCreationFiledSchemaDto> temSchema = Lists.newArrayList(dependent);
                    CorrectConditionMapping conditionMapping = new CorrectConditionMapping();
                    JSONObject conditionValue = conditionMapping.mapping(con, temSchema);
                    DictConditionMapping dictConditionMapping = new DictConditionMapping();
                    JSONObject mappingValue = dictConditionMapping.mapping(conditionValue, temSchema);
                    String v = mappingValue.getString(dependent.getFieldCode());
                    // 把逗号分隔的字符串拆分成List
                    List<String> list = Arrays.stream(v.split(",")).toList();
                    // The codes are escaped, quoted and joined into an SQL list, which
                    // String.format puts into dependentSqlFilter in place of %s. For example,
                    // codes A,B become ('A','B').
                    if (CollectionUtil.isNotEmpty(list)) {
                        StringBuilder sb = new StringBuilder("('");
                        sb.append(list.stream().map(CorrectConditionMapping::escapeSqlLiteral).collect(Collectors.joining("','")));
                        sb.append("')");
                        filter = String.format(schemaDTO.getDependentSqlFilter(), sb.toString());
                    }
                }
            }

            Object v = condition.get(key);
            String value = ObjectUtil.toString(v);
            List<String> listValue = new ArrayList<>();
            // A comma splits the value into separate lookups. A value without commas is looked up
            // whole.
            if (null != value && value.contains(",")) {
                listValue = Arrays.stream(value.split(",")).toList();
            } else {
                listValue.add(value);
            }

            // The set merges pieces that correct to the same text, so the joined result can be
            // shorter than the input and does not keep its order.
            Set<String> result = new HashSet<>();
            for (String text : listValue) {
                String dictText = getDictText(schemaDTO.getFieldDictCode(), text, filter);
                result.add(dictText);
            }
            condition.put(key, result.stream().collect(Collectors.joining(",")));
        }
        return condition;
    }

    /**
     * Doubles backslashes and single quotes so a value can sit inside a quoted SQL literal. For
     * example, O'Neil becomes O''Neil, and null stays null.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * A code containing neither '#' nor ',' is a plain dictionary code. Any other code is split on
     * '#' if present, otherwise on ','. The resulting parts are passed in order to the table
     * dictionary query.
     */
    private String getDictText(String dictCode, String text, String filter) {
        String val = text;
        if (!dictCode.contains("#") && !dictCode.contains(",")) {
            val = SpringContextUtils.getBean(InvokeBaseRpcService.class).queryDictTextByText(dictCode, val, SysUtil.getLoginUser().getElsAccount());
        }else{
            String[] params = null;
            if (dictCode.contains("#")) {
                params = dictCode.split("#");
            }else{
                params = dictCode.split(",");
            }
            // Fewer than three parts is a format error. Exactly three passes this check but fails
            // below, because the fourth, filter part is required. String.split drops trailing
            // empty parts, so a#b#c# counts as three.
            if (params.length < 3) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_JCWWWWmKxiR_bc91c337","字典Code格式不正确"));
            }
            //验证sql是否安全
            String[] sqlInjCheck = {params[0], params[1], params[2]};
            SqlInjectionUtil.filterContent(sqlInjCheck);
            if (params.length == 4) {
                String filterSql = params[3];
                //验证过滤sql是否安全
                SqlInjectionUtil.filterContent(filterSql);
                // For this table and column pair, the query is also limited to rows whose
                // to_els_account is the login user's account.
                if (params[0].toLowerCase().contains("supplier_master_data") && params[1].toLowerCase().contains("purchase_name")) {
                    filterSql += " and to_els_account = '" + SysUtil.getLoginUser().getElsAccount() + "' ";
                }
                // The dependent filter is appended only after the base filter has passed
                // SqlInjectionUtil.filterContent.
                if(CharSequenceUtil.isNotEmpty(filter)) {
                    filterSql += " and " + filter ;
                }
                val = SpringContextUtils.getBean(InvokeBaseRpcService.class).queryTableDictItemTextsByValue(params[0], params[1], params[2], filterSql, val, SysUtil.getLoginUser().getElsAccount());
            } else {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_JCxzE_2d5d1760","字典不匹配"));
            }
        }
        return val;
    }
}
