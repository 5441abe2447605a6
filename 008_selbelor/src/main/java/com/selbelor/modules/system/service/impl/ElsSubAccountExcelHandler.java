/*
 * Imports sub-accounts for the current tenant from parsed spreadsheet rows. importExcel loads the
 * tenant's roles, department mapping and existing sub-account names once, then checks each row in
 * turn. The first failed check records an error for that row and skips it, so a row gets at most
 * one error. Accepted rows become new accounts with generated ids, salted encrypted passwords and
 * a user-role link. They are saved in two batches and their ids are passed to group
 * initialisation, while checkEmaile supplies the email format test used by the loop.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.PasswordUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.modules.system.service.BaseImGroupService;
import com.selbelor.modules.system.service.ElsSubAccountOrgService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.common.util.I18nUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Row errors are recorded and reported through errorAdd and errorHandle, inherited from
 * ErrorExcelHandlerService.
 */
@Service
public class ElsSubAccountExcelHandler extends ErrorExcelHandlerService implements ExcelImportRpcService {
    @Autowired
    private ElsSubAccountService elsSubAccountService;
    @Autowired
    private RoleService roleService;
    @Autowired
    private UserRoleService userRoleService;

    /***
     * 手机号验证
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$");

    /**
     * 子账号导入模板
     * @param excelImportDTO
     * @return
     */
    @Override
    public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
        // 获取到导入的数据
        List<Map<String, Object>> dataList = excelImportDTO.getDataList();
        // A total count of 0 means none was supplied, so the parsed row count is used instead,
        // e.g. 0 with 25 rows gives 25.
        int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
        String elsAccount = TenantContext.getTenant();
        List<ElsSubAccount> accountList = new ArrayList<>();
        List<UserRole> userRoleList = new ArrayList<>();
        List<Role> roleList = roleService.list();
        // Maps role code to role id; Collectors.toMap throws IllegalStateException if two roles
        // share a code, and a row whose roleCode is not a key here is rejected below.
        Map<String,String> roleMap = roleList.stream().collect(Collectors.toMap(Role::getRoleCode,Role:: getId));
        // The organisation service is looked up by bean name at call time and cast; it supplies
        // this tenant's department map.
        ElsSubAccountOrgService elsSubAccountOrgService = (ElsSubAccountOrgService) SpringContextUtils.getBean("purchaseOrganizationInfoServiceImpl");
        Map<String,String> deptMap =elsSubAccountOrgService.getDeptOrganization(elsAccount);

        // 获取关联账户子账号
        LambdaQueryWrapper<ElsSubAccount> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(ElsSubAccount::getElsAccount, elsAccount);
        List<ElsSubAccount> checkList = elsSubAccountService.list(queryWrapper);
        List<String> subAccount = checkList.stream().map(ElsSubAccount::getSubAccount).collect(Collectors.toList());
        //获取字段配置是否必填字段
        List<ExcelDetail> excelDetailList = excelImportDTO.getExcelDetailList();
        Map<String, ExcelDetail> excelDetailMap = excelDetailList.stream().collect(Collectors.toMap(ExcelDetail::getColumnCode, Function.identity()));
        List<String> subAccountList = new ArrayList<>();

        for (Map<String, Object> data : dataList) {
        	// Each row map is round-tripped through JSON so matching keys fill the entity's
        	// fields; roleCode is read from the raw map instead.
        	ElsSubAccount account = JSON.parseObject(JSON.toJSONString(data),ElsSubAccount.class);
            if (StrUtil.isBlank(account.getSubAccount())) {
                errorAdd(excelImportDTO, "子账号不能为空", data);
                continue;
            }
            account.setSubAccount(account.getSubAccount().trim());
            // Only accepted rows are added to subAccountList, so a repeated name is rejected only
            // when an earlier copy was accepted; if the first copy failed another check, a later
            // copy can still go in.
            if (subAccountList.contains(account.getSubAccount())) {
                String msg = I18nUtil.translate("i18n_alert_uNjWFjVBjJey_a0e908ed", "导入的数据有重复的子账号");
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            if (subAccount.contains(account.getSubAccount())) {
                String msg = I18nUtil.translate("i18n_alert_HesMKdejJeyWWWWWW_dae4f254", "系统中存在相同的子账号：") + account.getSubAccount();
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            String roleCode = (String) data.get("roleCode");
            if(roleMap.get(roleCode) == null){
                String msg = I18nUtil.translate("i18n_alert_KyAoNSWWWWWW_d2c467ab", "角色编码错误：") + roleCode;
                errorAdd(excelImportDTO, msg, data);
                continue;
            }
            //判断手机号不能为空
            if (excelDetailMap.containsKey("phone") && excelDetailMap.get("phone").getRequired()==1){
                // Phone presence and format are checked only when the phone column is marked
                // required (required == 1); otherwise any phone value passes unchecked.
                if (StrUtil.isBlank(account.getPhone())){
                    String msg = I18nUtil.translate("i18n_title_mobilePhoneNumberCannotEmpty", "手机号不能为空");
                    errorAdd(excelImportDTO, msg, data);
                    continue;
                }
                // CHINA_PHONE needs exactly 11 digits starting with one of the listed prefixes,
                // with no spaces or country code, e.g. "13812345678" matches but "+8613812345678"
                // does not.
                Matcher matcher = CHINA_PHONE.matcher(account.getPhone());
                if(!matcher.matches()){
                    String msg = I18nUtil.translate("i18n_alert_WFltyomKNS_59e25280", "手机号码格式错误");
                    errorAdd(excelImportDTO, msg, data);
                    continue;
                }
            }
            //判断邮箱不能为空
            if (excelDetailMap.containsKey("email") && excelDetailMap.get("email").getRequired()==1){
                if (StrUtil.isBlank(account.getEmail())){
                    String msg = I18nUtil.translate("i18n_title_emailCannotBeEmpty", "邮箱不能为空");
                    errorAdd(excelImportDTO, msg, data);
                    continue;
                }
                // As with phone, the email is only validated when its column is required.
                if (!checkEmaile(account.getEmail())){
                    String msg = I18nUtil.translate("i18n_alert_jdmKNS_e2a736cc", "邮箱格式错误");
                    errorAdd(excelImportDTO, msg, data);
                    continue;
                }
            }
            String orgCode = account.getOrgCode();
            account.setId(IdWorker.getIdStr());
            account.setElsAccount(elsAccount);
            // The sheet's org code is replaced by its mapped value; a code missing from deptMap
            // leaves orgCode null rather than rejecting the row.
            account.setOrgCode(deptMap.get(orgCode));
            String salt = ConvertUtils.randomGen(8);
            account.setSalt(salt);
            //如果手机号不为空则用手机号后六位为初始密码 否则使用123456
            String phone = StringUtils.isNotBlank(account.getPhone())?StringUtils.right(account.getPhone().trim(), 6) : "123456";
            String password = StringUtils.isNotBlank(account.getPassword()) ? account.getPassword() : phone;
            // The stored value is encrypt of the chosen plain password, keyed with tenant and
            // sub-account joined by an underscore (e.g. "T1_zhang") and the fresh 8-character salt
            // kept on the account.
            String passwordEncode = PasswordUtil.encrypt(elsAccount + "_" + account.getSubAccount(), password, salt);
            account.setPassword(passwordEncode);
            account.setStatus(1);
            account.setDeleted(0);
            account.setSourceType("excel");
            accountList.add(account);
            subAccountList.add(account.getSubAccount());
            // Pairs the id assigned above with the role id found earlier, one link per accepted
            // account, so the id must be set before saving.
            UserRole userRole = new UserRole(account.getId(),roleMap.get(roleCode));
            userRoleList.add(userRole);
        }
        if (CollectionUtils.isEmpty(accountList)) {
            // With no accepted rows nothing is saved, but errorHandle still runs with the total
            // count and the original rows are returned.
            errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
            return dataList;
        }
        elsSubAccountService.saveBatch(accountList);
        userRoleService.saveBatch(userRoleList);
        // The group service is looked up by bean name, and group initialisation is skipped when
        // the lookup returns null.
        BaseImGroupService baseImGroupService =  (BaseImGroupService) SpringContextUtils.getBean("baseImGroupServiceImpl");
        List<String> userIdList = accountList.stream().map(ElsSubAccount::getId).collect(Collectors.toList());
        if (baseImGroupService != null){
            baseImGroupService.initGroupBatch(userIdList);
        }

        errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
        return dataList;
    }
    public static boolean checkEmaile(String emaile) {

        String RULE_EMAIL = "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";

        //正则表达式的模式 编译正则表达式

        Pattern p = Pattern.compile(RULE_EMAIL);

        //正则表达式的匹配器

        Matcher m = p.matcher(emaile);

        //进行正则匹配

        return m.matches();
    }
}
