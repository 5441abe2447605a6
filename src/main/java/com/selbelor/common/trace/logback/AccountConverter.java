/*
 * Logback converter that writes the current login user into log lines as elsAccount_subAccount, or
 * NoUser when SysUtil returns no user.
 */
package com.selbelor.common.trace.logback;

import ch.qos.logback.classic.pattern.ClassicConverter;
import ch.qos.logback.classic.spi.ILoggingEvent;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;

public class AccountConverter extends ClassicConverter {

    private final static String DEFAULT = "NoUser";

    @Override
    public String convert(ILoggingEvent event) {
        LoginUser loginUser = SysUtil.getLoginUser();
        // For example, account 100000 with sub-account 1001 prints as 100000_1001.
        return null == loginUser ? DEFAULT : loginUser.getElsAccount()+"_"+loginUser.getSubAccount();
    }
}
