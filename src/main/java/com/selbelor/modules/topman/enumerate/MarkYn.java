package com.selbelor.modules.topman.enumerate;

import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.topman.exception.TopManException;

/**
 * The collect flag of the talent pages: "1" collects, "0" removes the collect.
 */
public enum MarkYn {
    YES("1", true),
    NO("0", false),;
    final String code;
    final boolean status;

    MarkYn(String code, boolean status) {
        this.code = code;
        this.status = status;
    }

    /**
     * True for "1", false for "0"; any other value is refused.
     */
    public static boolean check(String yn) {
        // Null is refused as well, since equals on the constant codes is false for null.
        if (YES.code.equals(yn)) return YES.status;
        if (NO.code.equals(yn)) return NO.status;
        // Unchecked, so it leaves through lambdas and controllers without being declared.
        throw new TopManException.TransferParamException.ParamFormatError(
                I18nUtil.translate("",
                        "Restful Url：/collect/yn（收藏状态）/topManId（达人ID） 中的yn只能是0（取消收藏）或1（收藏），如 /collect/0/1678763720738824")
        );
    }
}
