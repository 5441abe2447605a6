/*
 * Data carrier for one email send log entry: server host, sender, copy lists, subject, body,
 * recipients, status, retries and error text.
 */
package com.selbelor.modules.email.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

/**
 * @Description: 邮件发送日志
 */
@Data
public class EmailSendLogDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;
	
	private String emailHost;

	private String fromEmail;

	private String emailCc;

	private String emailBc;

	private String emailSubject;

	private String emailContent;

	private String emailTo;

	private String emailSendStatus;

	/**
	 * Boxed Integer, so it can be null when no retry count has been set.
	 */
	private Integer retryCount;

	private String errorMsg;

	private String msgConfigContent;

	private String sendLogId;

}
