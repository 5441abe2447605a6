/*
 * Declares the service operations for per-account password security records and vouches for none
 * of their behaviour. It adds save, update and lookup by account on top of the MyBatis-Plus
 * IService operations. Other methods take a target account and sub-account and check a modify
 * interval, check an error lock, set a login error count or set a repeat-login token. One more
 * checks a password and salt against history.
 */
package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsPasswordSecurity;
import com.selbelor.modules.system.vo.ElsPasswordSecurityVo;
import com.selbelor.modules.system.vo.ElsPwSecurityEditVo;
import com.selbelor.modules.system.vo.ElsPwSecuritySaveVo;

/**
 * <p>
 * ElsPasswordSecurity服务类
 * </p>
 *
 */

public interface ElsPasswordSecurityService extends IService<ElsPasswordSecurity> {

    public void saveElsPasswordSecurity(ElsPwSecuritySaveVo elsPwSecuritySaveVo);
    
    public void updateElsPasswordSecurity(ElsPwSecurityEditVo elsPwSecurityEditVo);
    
    public ElsPasswordSecurityVo getElsPasswordSecurity(String elsAccount);
    
    public String verifyModifyInterval(String targetElsAccount, String targetElsSubAccount);
    
    public void verifyErrorLock(String targetElsAccount, String targetElsSubAccount);
    
    public void setUpLoginErrorNum(String targetElsAccount, String targetElsSubAccount);
    
    public void setRepeatLoginToken(String targetElsAccount, String targetElsSubAccount);
    
    public void verifyfForcePwdHis(String targetElsAccount, String targetElsSubAccount, String password, String salt);

    public ElsPasswordSecurity getByElsAccount(String elsAccount);
}
