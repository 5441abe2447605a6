/*
 * Maps each OA approval business type to the name of the handler that processes its callback, plus
 * a description. The static lookup scans the constants in declaration order and returns the first
 * handler name whose business type matches.
 */
package com.selbelor.modules.extend.api.enumerate;

/**
 * OA回调处理类枚举
 * 
 * 枚举描述业务类型与回调处理类的映射关系
 */
public enum OaCallbackHandlerClassEnum {

    DEMAND_POOL("demandAuditCallBack", "demandPool", "\u9700\u6c42\u6c60\u6c47\u603b\u5ba1\u6279"),

    RELEASE_MARGIN("releaseMarginAuditCallBack", "releaseMargin", "\u4fdd\u8bc1\u91d1\u91ca\u653e\u5ba1\u6279");

    /** 回调处理类名 */
    private final String handlerClass;

    /** 业务类型 */
    private final String businessType;

    /** 描述 */
    private final String desc;

    OaCallbackHandlerClassEnum(String handlerClass, String businessType, String desc) {
        this.handlerClass = handlerClass;
        this.businessType = businessType;
        this.desc = desc;
    }

    public String getHandlerClass() {
        return handlerClass;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 根据业务类型获取回调处理类名
     * @param businessType 业务类型
     * @return 回调处理类名
     */
    public static String getHandlerClassByType(String businessType) {
        for (OaCallbackHandlerClassEnum type : values()) {
            // The match is exact and case-sensitive; a null argument matches nothing, because
            // equals is called on the constant's own value.
            if (type.businessType.equals(businessType)) {
                return type.handlerClass;
            }
        }
        // Null means no constant has that type, so callers must check it before use.
        return null;
    }
}
