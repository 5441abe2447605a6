/*
 * Adds an extra LIKE filter to a MyBatis-Plus query for the current login user. Both methods pass
 * through the same gate: sub-account 1001 returns with the query unchanged, and for anyone else
 * the filter is added only when the company settings hold dataPermissionShow equal to "1". The
 * methods differ only in joining the filter with OR or with AND.
 */
package com.selbelor.modules.common.utils;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 数据权限增强工具类
 * 这个工具主要是根据数据权限独立展示的开关，放开超级用户1001的权限
 */
public class DataPermissionExtendUtils {

    private static final Logger log = LoggerFactory.getLogger(DataPermissionExtendUtils.class);

    /**
     * 动态增加数据权限条件(or)
     * @param queryWrapper
     * @param fieldCode 字段码 可以是传递的表的什么字段
     * @param value 与字段码进行匹配的值
     */
    public static void filterOrByCustomField(QueryWrapper<?> queryWrapper, String fieldCode, String value) {

        LoginUser loginUser = SysUtil.getLoginUser();
        // Sub-account 1001 skips the extra condition entirely, so its results are never changed
        // here.
        if ("1001".equals(loginUser.getSubAccount())) {
            return;
        }
        JSONObject companySet = loginUser.getCompanySet();
        if (companySet != null) {
            String flag = companySet.getString("dataPermissionShow");
            // 数据权限独立展示开关  1：开启
            if ("1".equals(flag)) {
                log.info("进入数据权限增强工具filterOrByCustomField方法");
                // The lambda becomes a bracketed group joined by OR, so existing conditions A AND
                // B turn into A AND B OR (field LIKE '%value%'), which widens the result.
                queryWrapper.or(query -> {
                    query.like(fieldCode, value);
                });
            }
        }
    }

    /**
     * 动态增加数据权限条件(and)
     * @param queryWrapper
     * @param fieldCode 字段码 可以是传递的表的什么字段
     * @param value 与字段码进行匹配的值
     */
    public static void filterAndByCustomField(QueryWrapper<?> queryWrapper, String fieldCode, String value) {

        LoginUser loginUser = SysUtil.getLoginUser();
        if ("1001".equals(loginUser.getSubAccount())) {
            return;
        }
        JSONObject companySet = loginUser.getCompanySet();
        if (companySet != null) {
            String flag = companySet.getString("dataPermissionShow");
            // 数据权限独立展示开关  1：开启
            if ("1".equals(flag)) {
                log.info("进入数据权限增强工具filterAndByCustomField方法");
                // Here the bracketed group is joined by AND, so the match narrows the conditions
                // already on the wrapper.
                queryWrapper.and(query -> {
                    query.like(fieldCode, value);
                });
            }
        }
    }
}
