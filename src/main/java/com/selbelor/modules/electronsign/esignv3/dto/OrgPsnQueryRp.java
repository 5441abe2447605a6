/*
 * Carries an organization member query result, with a total count and a member list; each member
 * nests a PsnAccount holding its mobile and email.
 */
package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.List;

import lombok.Data;

@Data
public class OrgPsnQueryRp {

	// 成员数量
	private Integer total;
	// 成员列表
	private List<Member> members;

	/**
	 * Callers must handle null memberName and psnName when those fields are not returned.
	 */
	@Data
	public static class Member {
		// 个人用户ID
		private String psnId;
		// 个人用户账号
		private PsnAccount psnAccount;
		// 员工号
		private String employeeNum;
		// 机构内成员姓名，当机构管理员没有子管理员的查看权限时，不返回该字段
		private String memberName;
		// 个人成员姓名，当机构管理员没有子管理员的查看权限时，不返回该字段
		private String psnName;
		//成员角色：1:普通成员 2:子管理员
		private String role;
	}
	@Data
	public static class PsnAccount {
		// 个人用户手机号
		private String accountMobile;
		// 个人用户邮箱
		private String accountEmail;
	}
}
