/*
 * Sends one project notification through NewProjectSendMsgService when the given non-blank strings
 * contain any duplicate; null, empty or all-blank input sends nothing.
 */
package com.selbelor.modules.extend.api.util;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.extend.api.service.NewProjectSendMsgService;

import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 公司信息查询工具类
 */
public class ProjectOpenCompanyUtils {

    /**
     * 检查公司机器码是否存在重复，有重复需要推送oa通知
     *
     * @param strs      公司信息
     * @param projectId 寻源项目ID
     * @param biaoduanId 寻源标段ID
     */
    public static void checkCompanyExistAndPushOA(List<String> strs, String projectId, String biaoduanId) {
        if (CollectionUtil.isEmpty(strs)) {
            return;
        }
        List<String> filterStr = strs.stream()
                .filter(StringUtils::isNotBlank)
                .collect(Collectors.toList());
        if (CollectionUtil.isEmpty(filterStr)) {
            return;
        }
        HashSet<String> strSet = new HashSet<>(filterStr);
        // Duplicates are found by comparing set size with list size: for example [x, y, x] gives 2
        // versus 3, so one message is sent no matter how many duplicates exist.
        if (strSet.size() != filterStr.size()) {
            // 机器码重复，需要推送oa
            NewProjectSendMsgService sendMsgService = SpringContextUtils.getBean(NewProjectSendMsgService.class);
            sendMsgService.projectSendMsg(projectId, biaoduanId, "_评标结果的供应商信息存在文件机器码/创建码异常，请查询");
        }
    }
}
