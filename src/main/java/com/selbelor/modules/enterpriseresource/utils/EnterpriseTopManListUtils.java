package com.selbelor.modules.enterpriseresource.utils;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.enterpriseresource.enumerate.DecideStatusEnum;
import com.selbelor.modules.industryInfo.api.dto.SimplePostRequestParam;

import org.apache.commons.lang3.StringUtils;

/**
 * The conditions the talent lists of the enterprise talent library share, as the Zhihu list builds them: the keyword
 * on the talent's name, the list type (all, the public pool of confirmed talents without a leader, the user's own)
 * and the order of the request (a plain column name, else the latest update first).
 */
public final class EnterpriseTopManListUtils {

    private EnterpriseTopManListUtils() {
    }

    public static <T> QueryWrapper<T> listWrapper(SimplePostRequestParam<?> request, String taskType, String nameColumn) {
        QueryWrapper<T> queryWrapper = new QueryWrapper<>();
        if (StringUtils.isNotEmpty(request.getKeyWord())) {
            queryWrapper.eq(nameColumn, request.getKeyWord().trim());
        }
        switch (taskType == null ? "" : taskType) {
            case "allTopMan":
                break;
            case "publicTopMan":
                queryWrapper.eq("decideStatus", DecideStatusEnum.CONFIRMED.getCode());
                queryWrapper.isNull("leader");
                break;
            case "myTopMan":
                queryWrapper.eq("leader", SysUtil.getLoginUser().getSubAccount());
                break;
            default:
                throw new ELSBootException("没有找到类型");
        }
        String column = request.getColumn();
        boolean asc = "asc".equals(request.getOrder());
        if (StringUtils.isNotEmpty(column) && !"default".equals(column) && column.matches("\\w+")) {
            queryWrapper.orderBy(true, asc, camelToUnderline(column));
        } else {
            queryWrapper.orderBy(true, asc, "update_time");
        }
        return queryWrapper;
    }

    private static String camelToUnderline(String column) {
        return column.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }
}
