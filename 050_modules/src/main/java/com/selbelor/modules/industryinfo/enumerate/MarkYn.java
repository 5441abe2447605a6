/*
 * Maps the string codes "1" and "0" to true and false; check returns the matching flag and throws
 * a translated parameter-format exception for any other value, null included.
 */
package com.selbelor.modules.industryinfo.enumerate;

import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.industryinfo.exception.TopManException;

public enum MarkYn {
    YES("1", true),
    NO("0", false),;
    /**
     * Package-private, so TopManQueryType in the same package can read YES.code directly as the
     * value its flag filters compare against.
     */
    final String code;
    final boolean status;

    MarkYn(String code, boolean status) {
        this.code = code;
        this.status = status;
    }

    /**
     * 用于约束传入的参数只能是1或0
     *
     * @param yn
     * @return
     */
    public static boolean check(String yn) {
        if (YES.code.equals(yn)) return YES.status;
        if (NO.code.equals(yn)) return NO.status;

        throw new TopManException.TransferParamException.ParamFormatError(
                I18nUtil.translate("",
                        "Restful Url：/collect/yn（收藏状态）/topManId（达人ID） 中的yn只能是0（取消收藏）或1（收藏），如 /collect/0/1678763720738824")
        );
    }
}
