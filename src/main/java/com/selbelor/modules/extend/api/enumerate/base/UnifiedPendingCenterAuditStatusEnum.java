/*
 * Defines the unified pending center's audit status codes and converts SRM audit status codes into
 * them through one static lookup.
 */
package com.selbelor.modules.extend.api.enumerate.base;

import lombok.Getter;

/**
 * 统一待办中心审批状态枚举
 */
public enum UnifiedPendingCenterAuditStatusEnum {
    AUDIT_NEW("0", "待办"),
    AUDIT_DOING("2", "已办"),
    AUDIT_FINISH("4", "办结"),
    COPY("8", "抄送（待阅）");

    @Getter
    private final String value;
    @Getter
    private final String desc;

    UnifiedPendingCenterAuditStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * SRM status "1" becomes "0" (pending), and "2" or "3" become "4" (finished); any other input,
     * null included, throws a RuntimeException, so AUDIT_DOING and COPY are never returned here.
     */
    public static String getValueBySrmAuditStatus(String srmAuditStatus) {
        if ("1".equals(srmAuditStatus)) {
            return AUDIT_NEW.getValue();
        } else if ("2".equals(srmAuditStatus) || "3".equals(srmAuditStatus)) {
            return AUDIT_FINISH.getValue();
        }
        throw new RuntimeException("对于SRM审批状态" + srmAuditStatus + "没有符合条件的流程处理状态");
    }
}
