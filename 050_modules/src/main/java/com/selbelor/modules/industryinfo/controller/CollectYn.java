/*
 * Maps the yn path segment of the collect endpoint, which must be the string "1" or "0", to a
 * boolean collect status, and rejects any other value with a parameter format error.
 */
package com.selbelor.modules.industryinfo.controller;

import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.industryinfo.exception.TopManException;

enum CollectYn {

    YES("1",true),
    NO("0",false);

    final String code;
    final boolean status;

    CollectYn(String code,boolean status){
        this.code = code;
        this.status = status;
    }

    /**
     * 入参的 collectYn code 校验
     */
    public static boolean check(String yn) {
        // Calling equals on the constant means a null yn matches neither code and reaches the
        // exception; for example "1" gives true, "0" gives false and "2" throws.
        if (YES.code.equals(yn)) {
            return YES.status;
        } else if (NO.code.equals(yn)) {
            return NO.status;
        }
        String message = "Restful Url：/collect/yn（收藏状态）/topManId（达人ID） 中的yn只能是0（取消收藏）或1（收藏），如 /collect/0/1678763720738824";
        message = I18nUtil.translate("", message);
        throw new TopManException.TransferParamException.ParamFormatError(message);
    }

}
