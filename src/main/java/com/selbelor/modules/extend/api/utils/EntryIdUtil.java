/*
 * Picks an entry id for the logged-in user, where a blank result means no restriction.
 */
package com.selbelor.modules.extend.api.utils;

import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SysUtil;

import org.apache.commons.lang3.StringUtils;

public class EntryIdUtil {
    public static String getLoginUserEntryId(){
        LoginUser loginUser = SysUtil.getLoginUser();
        // The super admin has id "0" and gets blank before any prefix test runs.
        if (StringUtils.isNotBlank(loginUser.getId()) && loginUser.getId().equals("0")) {
            return "";//超管跳过
        } else if(SysUtil.getPurchaseAccount().equals(loginUser.getElsAccount())&&"1001".equals(loginUser.getSubAccount())){
            return "";//集团总部不限制
        }else {
            // The first character of the user id decides the value, so for example id "2105"
            // yields "44". Any other leading character yields blank.
            if (loginUser.getId().startsWith("1")) {
                return "17";
            } else if (loginUser.getId().startsWith("2")) {
                return "44";
            } else if (loginUser.getId().startsWith("3")) {
                return "6";
            } else {
                return "";
            }
        }
    }
}
