/*
 * Static helpers that turn comma-separated lists into comma-separated strings. The first keeps
 * only the part of each entry before the first underscore. The second resolves organization ids to
 * organization names through a service bean taken from the Spring context.
 */
package com.selbelor.modules.supplier.util;

import cn.hutool.core.collection.CollectionUtil;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public final class AccountNameSplitUtils {
    public static String splitUserInfo(String copyUser){
        if(StringUtils.isBlank(copyUser)) {
            return "";
        }
        List<String> userList = Splitter.on(",").omitEmptyStrings().splitToList(copyUser);
        List<String> accountList = new ArrayList<>();
        for (String user : userList) {
            // Keeps the text before the first underscore, or the whole entry when it has none; for
            // example, "a01_Admin,b02" gives "a01,b02".
            String account = user.split("_")[0];
            accountList.add(account);
        }
        return Joiner.on(",").join(accountList);
    }

    public static String converOrgCode(String orgCodeIds){
        if(StringUtils.isBlank(orgCodeIds)) {
            return "";
        }
        // The bean is fetched from the Spring context on each call, so this method works only
        // after the context has started.
        PurchaseOrganizationInfoRpcService organizationInfoRpcService = SpringContextUtils.getBean(PurchaseOrganizationInfoRpcService.class);
        List<String> orgIds = Splitter.on(",").omitEmptyStrings().splitToList(orgCodeIds);

        List<PurchaseOrganizationInfoDTO> organizationInfoDTOS = organizationInfoRpcService.listByIds(orgIds);
        // A blank input and an empty lookup result both return an empty string.
        if(CollectionUtil.isEmpty(organizationInfoDTOS)) {
            return "";
        }
        // Names are joined in the order the service returns them.
        String orgCodes = organizationInfoDTOS.stream().map(PurchaseOrganizationInfoDTO::getOrgName)
                .collect(Collectors.joining(","));
        return orgCodes;
    }

}
