/*
 * Lombok @Data bean for BPM main data whose nine fields, TotalAmount and IsUrgentOrder included,
 * are all Strings, so numbers and flags travel as text.
 */
package com.selbelor.modules.other.api.dto;

import lombok.Data;

import java.io.Serializable;

/** Main data of a BPM workflow request */
@Data
public class BpmJtMainDataDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String Summary;
	private String ThirdKeyId;
	private String DepartmentAudit;
	private String FinanceAudit;
	private String ChargeOfDepartment;
	private String BusinessApproval;
	private String InformationFeedback;
	private String TotalAmount;
	private String IsUrgentOrder;

}
