/*
 * Imports permission-data rows from a spreadsheet for the current tenant and saves the rows that
 * pass its checks. Each row's sub account, business type, permission field and permission value
 * form a key, and one query loads the stored records that match any row's key. A row is then
 * converted to an entity and its user id is resolved from the sub account. The row is rejected if
 * the sub account is unknown, or if its key repeats an earlier accepted row or a stored record
 * other than itself. Rejected rows go into the DTO's error lists, and accepted rows are
 * batch-saved at the end.
 */
package com.selbelor.modules.system.excel;

import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PermissionData;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PermissionDataService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("permissionDataImportImpl")
public class PermissionDataImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

    @Autowired
    private ElsSubAccountService elsSubAccountService;
    @Autowired
    private PermissionDataService permissionDataService;


    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A reported total of 0 falls back to the row count, so 0 reported with 5 rows gives 5.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        String elsAccount = TenantContext.getTenant();
        Map<String, String> accountMap = new HashMap<>();
        List<PermissionData> list = new ArrayList<>();
        String errorTitle = getErrorTitle();
        List<String> permissonList = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (Map<String, Object> data : dataList) {
            String subAccount = (String) data.get("subAccount");
            String businessType = (String) data.get("businessType");
            String permissionField = (String) data.get("permissionField");
            String permissionValue = (String) data.get("permissionValue");
            // Keys are joined with underscores to match the SQL concat below, e.g. sub account u1,
            // type t, field f, value v gives "u1_t_f_v".
            keys.add(subAccount + "_" + businessType + "_" + permissionField + "_" + permissionValue);
        }
        QueryWrapper<PermissionData> wrapper = Wrappers.query();
        wrapper.in("concat(sub_account,'_',business_type,'_',permission_field,'_',permission_value)", keys);
        // Stored records are filtered by the logged-in user's account, while new entities take the
        // tenant from TenantContext.
        wrapper.lambda().eq(PermissionData ::getElsAccount, SysUtil.getLoginUser().getElsAccount());
        List<PermissionData> dbDataList = permissionDataService.list(wrapper);
        // This map's keys have no separators, the same form as the key built for each row further
        // down, so the two can be compared. When stored records share a key, the merge function
        // keeps the later id.
        Map<String, String> map = dbDataList.stream()
                .collect(Collectors.toMap(x -> x.getSubAccount() + x.getBusinessType() + x.getPermissionField() + x.getPermissionValue(), ParentEntity::getId, (v1, v2) -> v2));
        for (Map<String, Object> data : dataList) {
            // 用户id 根据子账号查询而来
            PermissionData permissionData = JSON.parseObject(JSON.toJSONString(data), PermissionData.class);
            permissionData.setElsAccount(elsAccount);
            permissionData.setDeleted(CommonConstant.DEL_FLAG_0);
            permissionData.setCreateTime(new Date());
            String subAccount = permissionData.getSubAccount();
            // accountMap caches user ids by sub account, so each known sub account is looked up
            // only once. Unknown sub accounts are never cached and are queried again on every row
            // that uses them.
            if (accountMap.containsKey(subAccount)) {
                permissionData.setUserId(accountMap.get(subAccount));
            } else {
                ElsSubAccount account = elsSubAccountService.getByAccount(elsAccount, subAccount);
                if (account == null) {
                    String msg = I18nUtil.translate("i18n_alert_JeyWWWWWWxMKWVnIWFW_1bb4cb5d", "子账号：${0} 不存在，请核对数据！", new String[]{subAccount});
                    // The error column name is the error title plus "subAccount". The row is
                    // recorded with its message and skipped without being saved.
                    excelImportDTO.getErrorTitleList().add(errorTitle + "subAccount");
                    data.put(errorTitle + "subAccount", msg);
                    excelImportDTO.getErrorDataList().add(data);
                    continue;
                } else {
                    accountMap.put(subAccount, account.getId());
                    permissionData.setUserId(account.getId());
                }
            }
            String key = permissionData.getSubAccount() + permissionData.getBusinessType() + permissionData.getPermissionField() + permissionData.getPermissionValue() ;
            // This catches repeats within the file: the first row with a key is accepted and later
            // rows with the same key are rejected.
            if (permissonList.contains(key)) {
                String msg = I18nUtil.translate("i18n_alert_bWWFERVB_d5ebb0c", "权限数据配置重复！");
                excelImportDTO.getErrorTitleList().add(errorTitle + "duplication");
                data.put(errorTitle + "duplication", msg);
                excelImportDTO.getErrorDataList().add(data);
                continue;
            }
            // A row without an id that matches a stored record would create a second copy, so it
            // is rejected.
            if (CharSequenceUtil.isEmpty(permissionData.getId()) && map.containsKey(key)) {
                String msg = I18nUtil.translate("i18n_alert_bWWFERVB_d5ebb0c", "权限数据配置重复！");
                excelImportDTO.getErrorTitleList().add(errorTitle + "duplication");
                data.put(errorTitle + "duplication", msg);
                excelImportDTO.getErrorDataList().add(data);
                continue;
            }
            // A row with an id that matches a stored record passes only when it carries that
            // record's own id. For example, a row with id A matching a record with id B is
            // rejected.
            if (CharSequenceUtil.isNotEmpty(permissionData.getId()) && map.containsKey(key)) {
                if (!permissionData.getId().equals(map.get(key))) {
                    String msg = I18nUtil.translate("i18n_alert_bWWFERVB_d5ebb0c", "权限数据配置重复！");
                    excelImportDTO.getErrorTitleList().add(errorTitle + "duplication");
                    data.put(errorTitle + "duplication", msg);
                    excelImportDTO.getErrorDataList().add(data);
                    continue;
                }
            }
            permissonList.add(key);
            list.add(permissionData);
        }
        // When every row was rejected, the batch save is skipped but errors are still handled with
        // the same arguments.
        if (list.isEmpty()) {
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        permissionDataService.batchSave(list);
        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }

}
