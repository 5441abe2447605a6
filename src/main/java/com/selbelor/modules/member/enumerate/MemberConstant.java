/*
 * Shared constants for the member module. DEMO_APPOINT_REDIS_KEY ends in a colon, so callers
 * append an identifier to build each Redis key.
 */
package com.selbelor.modules.member.enumerate;

public interface MemberConstant {
	String EMAIL_NOTICE_ACCOUNT_DICT_CODE = "EmailAccount";
	String NOTICE_CODE = "mcnMemberAccountNotice";
	String NOTICE_SUB = "达人通预约演示申请";

	String PAY_NOTIFY = "达人通会员升级续费通知";

	String DEMO_APPOINT_REDIS_KEY = "mcn:demo_appoint:";
}
