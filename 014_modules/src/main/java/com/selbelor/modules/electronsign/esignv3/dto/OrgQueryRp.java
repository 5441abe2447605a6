/*
 * Carries an organization query result: its real-name status, authorization flag, ID, name and
 * nested OrgRq.OrgInfo details.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

@Data
public class OrgQueryRp {
	// 该机构在e签宝平台的实名认证状态
	private Integer realnameStatus;
	// 该机构在e签宝平台的授权信息，true已授权
	private Boolean authorizeUserInfo;
	// e签宝机构ID
	private String orgId;
	// e签宝机构名称
	private String orgName;
	// 详细的机构信息
	private OrgRq.OrgInfo orgInfo;
}
