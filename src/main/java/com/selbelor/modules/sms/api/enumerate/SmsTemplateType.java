/*
 * String codes for text message template types, held as interface constants.
 */
package com.selbelor.modules.sms.api.enumerate;

/**
 * @Description: sms模板type
 */
public interface SmsTemplateType {
	String SMS_TPL_TYPE_0 = "0";
	String SMS_TPL_TYPE_1 = "1";
	String SMS_TPL_TYPE_2 = "2";

}
