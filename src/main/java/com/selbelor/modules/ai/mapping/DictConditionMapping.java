/*
 * Converts the dictionary fields of a condition from user text to dictionary values, building a
 * new JSONObject and leaving the input unchanged. Each comma-separated piece is looked up by
 * getDictValue, in either a plain dictionary or a table dictionary described by the field's
 * dictionary code, and the login account is set as the tenant first. A field that depends on
 * another first maps that field recursively and turns its values into an SQL filter. Fields with
 * an association split and association columns spread one matched value over several output keys.
 * Each schema's mappered flag is set true only after its field has mapped without error.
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
import com.selbelor.config.mybatis.TenantContext;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DictConditionMapping implements ConditionMapping<JSONObject> {

    private static final Logger log = LoggerFactory.getLogger(DictConditionMapping.class);

    @Override
    public String type() {
        return "dictMapping";
    }

    @Override
    public JSONObject mapping(JSONObject condition, List<AiOrderCreationFiledSchemaDto> filedSchema) {
        // Every schema entry is indexed by field code, whether or not it has a dictionary, and a
        // repeated code keeps the later entry.
        Map<String, AiOrderCreationFiledSchemaDto> filedMap =  filedSchema.stream()
                .collect(Collectors.toMap(AiOrderCreationFiledSchemaDto::getFieldCode, Function.identity(), (v1, v2) -> v2));

        JSONObject resultObject = new JSONObject();
        for (String key : condition.keySet()) {
            AiOrderCreationFiledSchemaDto schemaDTO = filedMap.get(key);
            // Keys without a schema, or whose schema has no dictionary code, are copied through
            // unchanged.
            if (null == schemaDTO) {
                resultObject.put(key, condition.get(key));
                continue;
            }

            if (CharSequenceUtil.isEmpty(schemaDTO.getFieldDictCode())) {
                resultObject.put(key, condition.get(key));
                continue;
            }
            // mappered is cleared on the shared schema object and set again only at the end of
            // this key, so a field whose mapping throws stays false.
            schemaDTO.setMappered(false);
            String filter = "";
            //处理依赖字典 -单依赖字典
            if (CharSequenceUtil.isNotEmpty(schemaDTO.getDependentFiled())) {
                AiOrderCreationFiledSchemaDto dependent = filedMap.get(schemaDTO.getDependentFiled());
                // The dependent field's current value is mapped on its own with a one-entry
                // schema. Its codes are escaped, quoted and put in place of %s in
                // dependentSqlFilter, so A,B becomes ('A','B').
                if (null != dependent) {
                    String dependentValue = condition.getString(schemaDTO.getDependentFiled());
                    JSONObject con = new JSONObject();
                    con.put(dependent.getFieldCode(), dependentValue);
                    dependent.setMappered(false);
                    List<AiOrderCreationFiledSchemaDto> temSchema = Lists.newArrayList(dependent);
                    DictConditionMapping dictConditionMapping = new DictConditionMapping();
                    JSONObject mappingValue = dictConditionMapping.mapping(con, temSchema);
                    String v = mappingValue.getString(dependent.getFieldCode());
                    // 把逗号分隔的字符串拆分成List
                    List<String> list = Arrays.stream(v.split(",")).toList();
                    if (CollectionUtil.isNotEmpty(list)) {
                        StringBuilder sb = new StringBuilder("('");
                        sb.append(list.stream().map(DictConditionMapping::escapeSqlLiteral).collect(Collectors.joining("','")));
                        sb.append("')");
                        filter = String.format(schemaDTO.getDependentSqlFilter(), sb.toString());
                    }
                }
            }

            Object o = condition.get(key);
            String value = ObjectUtil.toString(o);
            List<String> listValue = new ArrayList<>();
            // Commas split the value into separate lookups. A value with no comma makes a single
            // lookup.
            if (null != value && value.contains(",")) {
                listValue = Arrays.stream(value.split(",")).toList();
            } else {
                listValue.add(value);
            }

            Set<String> result = new HashSet<>();
            for (String text : listValue) {
                // The tenant is set to the login user's account before every single lookup.
                TenantContext.setTenant(SysUtil.getLoginUser().getElsAccount());
                String dictValue = getDictValue(schemaDTO.getFieldDictCode(), text, filter);
                // This checks the input piece, not the lookup result. getDictValue returns the
                // text itself when nothing matched, so an unknown but non-empty piece passes
                // through unchanged.
                if (CharSequenceUtil.isEmpty(text)) {
                    throw new ELSBootException(text+"不存在于字典中，请更改内容后再操作");
                }
                String associationSplit = schemaDTO.getAssociationSplit();
                String associationColumn = schemaDTO.getAssociationColumn();
                // When both association settings are present, the matched value carries extra
                // columns joined by associationSplit. String.split treats the separator as a
                // regular expression, while endsWith treats it literally.
                if (CharSequenceUtil.isNotEmpty(associationSplit) && CharSequenceUtil.isNotEmpty(associationColumn)) {

                    // The output keys are the field itself followed by the distinct association
                    // columns. For example, key supplier with columns name,code gives [supplier,
                    // name, code].
                    List<String> columnList = Arrays.stream(associationColumn.split(",")).distinct().collect(Collectors.toCollection(ArrayList::new));
                    columnList.add(0,key);

                    List<String> splitDictValue = Arrays.stream(dictValue.split(associationSplit)).collect(Collectors.toCollection(ArrayList::new));

                    // String.split drops trailing empty parts, so one empty part is added back
                    // when the value ends with the separator. The parts must then match the keys
                    // one to one.
                    if (dictValue.endsWith(associationSplit)) splitDictValue.add("");
                    if (columnList.size() != splitDictValue.size()) {
                        throw new ELSBootException("用户输入["+splitDictValue.stream().collect(Collectors.joining(","))+"]不是有效的["+schemaDTO.getFieldName()+"](若模型配置有误，请检查后再重新操作)！");
                    }

                    // When association columns are configured, only a single input value may be
                    // mapped.
                    if (listValue.size() > 1) {
                        throw new ELSBootException("列:"+schemaDTO.getFieldName()+"，:值:"+listValue.stream().collect(Collectors.joining(","))+"，配置有字典带出列的字典数据匹配只允许单条数据匹配，请减少匹配值条件再操作！");
                    }
                    // Part 0 becomes the field's own result, and parts 1 and up go to their
                    // columns. For example, S01_Acme_X with separator _ gives supplier S01, name
                    // Acme and code X. If a condition key has the same name as an association
                    // column, whichever is written last in this loop wins.
                    int index = columnList.size() - 1;
                    result.add(splitDictValue.get(0));
                    for (;index > 0;index--) {
                        resultObject.put(columnList.get(index), splitDictValue.get(index));
                    }
                } else {
                    result.add(dictValue);
                }
            }
            // Pieces that map to the same value are merged by the set, and the joined order is not
            // preserved.
            String lastValue = result.stream().collect(Collectors.joining(","));
            resultObject.put(key, lastValue);
            schemaDTO.setMappered(true);
        }
        return resultObject;
    }


    /**
     * Plain codes use queryDictCodeByText. Codes containing '#' or ',' are split ('#' first) and
     * need exactly four parts: fewer than three is a format error, and three is a mismatch.
     */
    private String getDictValue(String dictCode, String text, String filter) {
        String val = text;
        if (!dictCode.contains("#") && !dictCode.contains(",")) {
            val = SpringContextUtils.getBean(InvokeBaseRpcService.class).queryDictCodeByText(dictCode, val, SysUtil.getLoginUser().getElsAccount());
        }else{
            String[] params = null;
            if (dictCode.contains("#")) {
                params = dictCode.split("#");
            }else{
                params = dictCode.split(",");
            }
            if (params.length < 3) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_JCWWWWmKxiR_bc91c337","字典Code格式不正确"));
            }
            //验证sql是否安全
            String[] sqlInjCheck = {params[0], params[1], params[2]};
            SqlInjectionUtil.filterContent(sqlInjCheck);
            if (params.length == 4) {
                // The lookup filter compares the second part's column with the escaped input. For
                // example, base filter x=1, column name and text O'Neil give x=1 and name =
                // 'O''Neil'. This combined string is checked before the account and dependent
                // filters are added.
                String filterSql = params[3] + " and " + params[1] + " = '" + escapeSqlLiteral(val) + "'";
                //验证过滤sql是否安全
                SqlInjectionUtil.filterContent(filterSql);
                // For this table and column pair, rows are also limited to the login user's
                // to_els_account.
                if (params[0].toLowerCase().contains("supplier_master_data") && params[1].toLowerCase().contains("purchase_name")) {
                    filterSql += " and to_els_account = '" + SysUtil.getLoginUser().getElsAccount() + "' ";
                }
                if(CharSequenceUtil.isNotEmpty(filter)) {
                    filterSql += " and " + filter ;
                }
                val = SpringContextUtils.getBean(InvokeBaseRpcService.class).queryTableDictItemsByValue(params[0], params[1], params[2], filterSql, val, SysUtil.getLoginUser().getElsAccount());
            } else {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_JCxzE_2d5d1760","字典不匹配"));
            }
        }
        // Unmatched text is returned as given rather than as null.
        if (null == val) {
            return text;
        }
        return val;
    }

    /**
     * Uses the same escaping as the lookup filter: backslashes and single quotes are doubled, and
     * null stays null.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "''");
    }


}
