/*
 * Holds message templates for supplier invitation outcomes; each has one %s placeholder for a
 * value inserted when the message is formatted.
 */
package com.selbelor.modules.supplier.constant;

/**
 * 供应商邀请使用常量类
 */
public class SupplierInvitationConstant {

    public static final String INVITATION_CODE_SEND_SUCCESS = "邀请码领取并发送\"%s\"邮箱成功！";

    public static final String INVALID_CODE = "该邀请码\"%s\"，不能被领取";

    public static final String EMAIL_SEND_FAIL = "发送邮件失败\"%s\"，请检查邮箱是否有误";
}
