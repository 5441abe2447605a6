package com.selbelor.common.system.util;

import com.selbelor.common.util.SrmUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.BusinessTypeUtil;
import com.selbelor.common.util.PermissionDataUtil;
import com.selbelor.common.util.PermissionFlagUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDataDTO;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @Description: 数据权限查询工具
 *
 * For code that builds its query outside a @PermissionDataView request (AI tools, to-do lists):
 * sets the login user's data permission of one business type for the queries of the current
 * thread, the same way the data-view aspect does for a request. A company's data permission
 * applies only when its settings enable it (dataPermissionShow "1") and list the business type in
 * permissionScope. A user with no permission rows of that type sees the documents created by the
 * accounts he leads.
 */
@Component
public class PermissionDataQueryUtil {

    private static final Logger log = LoggerFactory.getLogger(PermissionDataQueryUtil.class);

    /**
     * Sets the data permission of the business type for the current thread; QueryGenerator then
     * limits the queries it builds to the permitted rows. Does nothing when the company does not
     * use data permission for this type.
     */
    public static void setPermissionByBussinessType(LoginUserDTO user, String businessType) {
        List<PermissionDataDTO> dataList = getPermissionDataDTOS(user, businessType);
        // Nothing is set and nothing is cleared, so whatever the thread already holds stays in
        // effect.
        if (dataList.isEmpty()) {
            return;
        }
        PermissionDataUtil.setData(dataList);
        PermissionFlagUtil.setPermissionFlag("1");
        BusinessTypeUtil.setBusinessType(businessType);
    }

    /**
     * The permission rows of the user for the business type: his own rows, else one createBy row
     * listing the accounts he leads. Empty when the company does not use data permission for this
     * type.
     */
    public static List<PermissionDataDTO> getPermissionDataDTOS(LoginUserDTO user, String businessType) {
        // The company settings are checked before any RPC, so no remote call is made when data
        // permission is off.
        if (user == null || StrUtil.isBlank(businessType) || !permissionEnabled(user, businessType)) {
            return Collections.emptyList();
        }
        InvokeAccountRpcService accountRpcService = SpringContextUtils.getBean(InvokeAccountRpcService.class);
        List<PermissionDataDTO> dataList = accountRpcService.getPermissionDataList(user.getElsAccount(), user.getSubAccount(), businessType);
        // The copy keeps the fallback row out of the list the RPC returned. A null result counts
        // as empty.
        List<PermissionDataDTO> result = dataList == null ? new ArrayList<>() : new ArrayList<>(dataList);
        if (result.isEmpty()) {
            List<String> accounts = accountRpcService.getAccountListByLeader(user.getElsAccount(), user.getSubAccount());
            PermissionDataDTO dataDTO = new PermissionDataDTO();
            dataDTO.setBusinessType(businessType);
            dataDTO.setPermissionField("createBy");
            // The row is added even when he leads no one, with an empty value. This means the
            // result is never empty once permission is enabled.
            dataDTO.setPermissionValue(accounts == null ? "" : String.join(",", accounts));
            result.add(dataDTO);
        }
        log.debug("data permission of {}_{} for {}: {}", user.getElsAccount(), user.getSubAccount(), businessType, result.size());
        return result;
    }

    private static boolean permissionEnabled(LoginUserDTO user, String businessType) {
        JSONObject companySet = user.getCompanySet();
        if (companySet == null || !"1".equals(companySet.getString("dataPermissionShow"))) {
            return false;
        }
        String permissionScope = companySet.getString("permissionScope");
        // Each comma-separated item must equal the business type exactly. A substring of an item
        // does not match.
        return StrUtil.isNotBlank(permissionScope) && StrUtil.split(permissionScope, ",").contains(businessType);
    }

    /**
     * Sets the login user's data permission of the business type for the queries of the current
     * thread (see {@link #setPermissionByBussinessType}).
     */
    public void initPermissionData(String businessType) {
        // With no login user, getPermissionDataDTOS returns empty and nothing is set.
        setPermissionByBussinessType(SrmUtil.getLoginUser(), businessType);
    }

    /**
     * The single purchase principal the login user is limited to for the business type (his
     * "purchasePrincipal" permission row), null when no such row limits him.
     */
    public String getAccountAll(String businessType) {
        return singleValue(businessType, "purchasePrincipal");
    }

    /**
     * The single creator the login user is limited to for the business type (his "createBy"
     * permission row), null when no such row limits him to one account.
     */
    public String getAccount(String businessType) {
        return singleValue(businessType, "createBy");
    }

    /**
     * The single applicant the login user is limited to for the business type (his "applicant"
     * permission row), null when no such row limits him to one name.
     */
    public String getName(String businessType) {
        return singleValue(businessType, "applicant");
    }

    private String singleValue(String businessType, String field) {
        // Each call repeats the settings check and the RPC lookups.
        for (PermissionDataDTO data : getPermissionDataDTOS(SrmUtil.getLoginUser(), businessType)) {
            // A value containing a comma lists several entries, so it is not treated as a single
            // limit. The first matching row wins.
            if (field.equals(data.getPermissionField()) && StrUtil.isNotBlank(data.getPermissionValue())
                    && !data.getPermissionValue().contains(",")) {
                return data.getPermissionValue();
            }
        }
        return null;
    }
}
