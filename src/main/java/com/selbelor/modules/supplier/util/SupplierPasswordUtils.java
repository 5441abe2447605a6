/*
 * Builds supplier passwords in two forms: a readable default made from a fixed prefix, a
 * caller-supplied middle part and today's date, and a random eight-character one.
 */
package com.selbelor.modules.supplier.util;

import cn.hutool.core.util.RandomUtil;

import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;

import java.security.SecureRandom;
import java.util.Date;

public class SupplierPasswordUtils {
    /**
     * Being static, this lookup runs when the class is first initialized, so the Spring context
     * must already be available at that point.
     */
    private static SupplierInvokeAccountRpcService supplierInvokeAccountRpcService =  (SupplierInvokeAccountRpcService) SpringContextUtils.getBean(SupplierInvokeAccountRpcService.class);
    // 前缀
    private static final String PREFIX = "Srm";
    // 密码 特殊字符 -> 用于分割
    private static final String SYMBOL = "_";

    /**
     * Example: middle "ABC" gives "Srm_ABC_" followed by the current date as yyyyMMdd, so the same
     * input yields a different password on another day.
     */
    public static String getDefaultPassword(String middle) {
        StringBuilder pwdStr = new StringBuilder();
        pwdStr.append(PREFIX).append(SYMBOL).append(middle).append(SYMBOL).append(DateUtils.formatDate(new Date(), "yyyyMMdd"));
        return pwdStr.toString();
    }

    /**
     * 生成供应商随机密码
     * @param elsAccount
     * @return
     */
    public static String generatePwd(String elsAccount) {
        // Each of the 8 characters is drawn independently from Hutool's letters-and-digits
        // alphabet using a SecureRandom.
        SecureRandom random = RandomUtil.getSecureRandom();
        StringBuilder sb = new StringBuilder(8);
        for (int i = 0; i < 8; i++) {
            sb.append(RandomUtil.BASE_CHAR_NUMBER.charAt(random.nextInt(RandomUtil.BASE_CHAR_NUMBER.length())));
        }
        String s = sb.toString();
        return s;
    }
}
