package com.selbelor.modules.topman.enumerate;

/**
 * The special tab (特色标签) codes of a Zhihu talent as the spider gives them. Code 0 is the talent
 * without a tab; the spider's other codes have no names here, so they are shown as "".
 */
public enum ZhiHuSpecialTabEnum {
    /**
     * Only the no-tab code has an entry; every other code maps to "".
     */
    NONE(0, "");

    private final Integer code;
    private final String desc;

    ZhiHuSpecialTabEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * The name of a tab code, "" for a code without a name.
     */
    public static String getDesc(Integer code) {
        for (ZhiHuSpecialTabEnum tab : values()) {
            // Integer.equals compares values, so any boxed 0 matches; a null code gives "".
            if (tab.code.equals(code)) {
                return tab.desc;
            }
        }
        return "";
    }
}
