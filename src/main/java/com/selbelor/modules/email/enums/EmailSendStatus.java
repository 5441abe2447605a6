/*
 * Status codes kept on email send records: not sent, sent, or failed.
 */
package com.selbelor.modules.email.enums;

public interface EmailSendStatus {
	String NO_SEND= "0";
	String SEND= "1";
	String SEND_FAIL= "2";
	
}
