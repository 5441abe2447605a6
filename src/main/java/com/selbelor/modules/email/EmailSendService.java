/*
 * Ensures a sub account has an email address and an email message-receive setting. checkBindEmail
 * is the entry point: it loads the sub account by the key elsAccount_subAccountCode, copies an
 * email from the linked employee record when the account has none, then runs enableEmailInfo. The
 * email is found through AccountRpcService (remote sub account id) and EmployeeInfoRpcService
 * (employee info), and the receive setting is written through PersonalSettingService.
 */
package com.selbelor.modules.email;

import com.selbelor.common.constant.CommonConstant;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.employ.api.dto.ElsEmployeInfoDTO;
import com.selbelor.modules.employ.api.service.EmployeeInfoRpcService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.PersonalSetting;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PersonalSettingService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.context.annotation.Lazy;

@Service
public class EmailSendService {

    @Autowired
    private AccountRpcService accountRpcService;
    /**
     * Injected as a lazy proxy, so the employee service bean is resolved at its first use in
     * getEmail rather than when this service is created.
     */
    @Lazy
    @Autowired
    private EmployeeInfoRpcService employeeInfoRpcService;
    @Autowired
    private ElsSubAccountService elsSubAccountService;
    @Autowired
    private PersonalSettingService personalSettingService;

    /**
     * Mutates and persists the passed elsSubAccount only when getEmail finds a non-empty address;
     * otherwise the entity is left untouched and nothing is saved.
     */
    public void bindEmail(String elsAccount, String subAccountCode, ElsSubAccount elsSubAccount) {
        String email = getEmail(elsAccount, subAccountCode);
        if (StringUtils.isEmpty(email)){
            return;
        }
        elsSubAccount.setEmail(email);
        elsSubAccountService.updateById(elsSubAccount);
    }

    /**
     * Returns "" (not null) when the remote account is missing or the employee has no email. The
     * email field gates the choice: with email "a" and fbk7 "b" the result is "b", with email "a"
     * and empty fbk7 it is "a", but with empty email it is "" even if fbk7 is set.
     */
    public String getEmail(String elsAccount, String subAccountCode) {
        String email= "";
        ElsSubAccountDTO elsSubAccountDTO = accountRpcService.getAccount(elsAccount, subAccountCode);
        if (elsSubAccountDTO==null){
            return email;
        }
        ElsEmployeInfoDTO elsEmployeInfoDTO = employeeInfoRpcService.getEmployeeInfoBySubAccountId(elsSubAccountDTO.getId());
        if (elsEmployeInfoDTO!=null&&!StringUtils.isEmpty(elsEmployeInfoDTO.getEmail())){
            //优先使用fbk7字段
            email = elsEmployeInfoDTO.getFbk7();
            if (StringUtils.isEmpty(email)) {
                email = elsEmployeInfoDTO.getEmail();
            }
        }
        return email;
    }

    /**
     * Saves a new email setting when the account has no settings at all, or when none of its
     * settings has receive type EMAIL with isReceive equal to 0; an existing EMAIL setting with
     * isReceive 0 suppresses the save.
     */
    public void enableEmailInfo(String elsAccount, String subAccountCode) {
        List<PersonalSetting> personalSettings = personalSettingService.querySettingBySubAccount(elsAccount, subAccountCode);
        if (CollectionUtils.isEmpty(personalSettings)){
            enableEmailMessage(elsAccount, subAccountCode);
        }else {
            List<PersonalSetting> personalSettingList = personalSettings.stream().filter(setting ->!StringUtils.isEmpty(setting.getReceiveType())&&"EMAIL".equals(setting.getReceiveType())
                    &&setting.getIsReceive()!=null&&setting.getIsReceive()==0).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(personalSettingList)){
                enableEmailMessage(elsAccount, subAccountCode);
            }
        }
    }

    public void enableEmailMessage(String elsAccount, String subAccountCode) {
        PersonalSetting personalSetting = new PersonalSetting();
        personalSetting.setReceiveType("EMAIL");
        personalSetting.setIsReceive(CommonConstant.STATUS_NO);
        personalSettingService.saveNewSetting(elsAccount, subAccountCode,personalSetting);
    }

    /**
     * Both branches end in enableEmailInfo; binding runs first only when the stored email is
     * empty, and a missing sub account skips both steps.
     */
    public void checkBindEmail(String elsAccount, String subAccountCode) {
        ElsSubAccount elsSubAccount = elsSubAccountService.getUserByAccount(elsAccount + "_" + subAccountCode);
        if (elsSubAccount==null){
            return;
        }
        if (StringUtils.isEmpty(elsSubAccount.getEmail())) {
            bindEmail(elsAccount, subAccountCode, elsSubAccount);
            enableEmailInfo(elsAccount, subAccountCode);
        }else {
            enableEmailInfo(elsAccount, subAccountCode);
        }

    }
}
