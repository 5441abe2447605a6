package com.selbelor.modules.ai;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.util.FieldUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.ai.dto.AiDictDto;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

/**
 * AI 字典翻译的简单动态查询：在某张业务表中按文本字段匹配用户说的文字，取匹配行的值字段或文本字段
 * <p>
 * 只查当前企业的数据；filterParamObj 的每一项（字段名 -> 值）为相等条件；字典配置为模糊分词（dictFuzzySegmentation=1）时文本按包含匹配。
 * 字段名只认实体类的表字段。
 */
public final class AiSimplifiedDynamicQueryUtil {

    private AiSimplifiedDynamicQueryUtil() {
    }

    /**
     * 动态查询
     *
     * @param ai 字典翻译参数
     * @param service 业务表的服务
     * @param clazz 业务表实体类
     * @param value 用户说的文字
     * @param filterParamObj 附加的相等条件（字段名 -> 值）
     * @param fields 值字段
     * @param textFields 文本字段（用来匹配）
     * @param customizer 对查询条件的补充（如只选部分列）
     * @param valueMode true 取值字段，false 取文本字段
     * @return 匹配行的值（或文本），多行以逗号分隔；没有匹配时为 null
     */
    public static <T> String dynamicQuery(AiDictDto ai, IService<T> service, Class<T> clazz, String value, JSONObject filterParamObj,
                                          List<String> fields, List<String> textFields,
                                          BiFunction<QueryWrapper<T>, AiDictDto, QueryWrapper<T>> customizer, boolean valueMode) {
        // Blank text or no text fields means nothing to match, so no query is run.
        if (StrUtil.isBlank(value) || textFields == null || textFields.isEmpty()) {
            return null;
        }
        // Maps entity property names to column names; keys missing here are skipped below, so only
        // table fields reach the SQL.
        Map<String, String> columns = FieldUtil.getFieldMap(clazz);
        QueryWrapper<T> wrapper = new QueryWrapper<>();
        // The tenant context wins over the login user; with neither, no account condition is
        // added.
        String elsAccount = currentAccount();
        if (StrUtil.isNotBlank(elsAccount) && columns.containsKey("elsAccount")) {
            wrapper.eq(columns.get("elsAccount"), elsAccount);
        }
        if (filterParamObj != null) {
            for (String key : filterParamObj.keySet()) {
                if (columns.containsKey(key)) {
                    wrapper.eq(columns.get(key), filterParamObj.get(key));
                }
            }
        }
        // Any value other than "1", null included, means exact match.
        boolean fuzzy = "1".equals(ai.getDictFuzzySegmentation());
        String text = value.trim();
        // The text conditions sit in one AND (...) so their ORs cannot widen the account and
        // filter conditions.
        wrapper.and(q -> {
            boolean first = true;
            for (String field : textFields) {
                String column = columns.get(field);
                if (column == null) {
                    continue;
                }
                if (!first) {
                    q.or();
                }
                if (fuzzy) {
                    q.like(column, text);
                } else {
                    q.eq(column, text);
                }
                first = false;
            }
            if (first) {
                // 没有可用的文本字段时不匹配任何行
                q.apply("1 = 0");
            }
        });
        QueryWrapper<T> query = customizer == null ? wrapper : customizer.apply(wrapper, ai);
        List<T> rows = service.list(query);
        // Each row gives the first non-blank of these fields in list order. Duplicates collapse in
        // first-seen order, e.g. rows A, B, A give "A,B".
        List<String> resultFields = valueMode ? fields : textFields;
        Set<String> result = new LinkedHashSet<>();
        for (T row : rows) {
            for (String field : resultFields) {
                Object fieldValue = BeanUtil.getProperty(row, field);
                if (fieldValue != null && StrUtil.isNotBlank(fieldValue.toString())) {
                    result.add(fieldValue.toString());
                    break;
                }
            }
        }
        return result.isEmpty() ? null : String.join(",", result);
    }

    private static String currentAccount() {
        String tenant = TenantContext.getTenant();
        if (StrUtil.isNotBlank(tenant)) {
            return tenant;
        }
        LoginUserDTO user = SrmUtil.getLoginUser();
        return user == null ? null : user.getElsAccount();
    }
}
