package com.selbelor.modules.electronsign.esignv3.dto;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * <b>请求参数: 添加机构成员</b>
 */
@Data
@Builder
public class OrgPsnAdminRq {

	/**
	 * Base and Body are not defaulted, so a builder that omits either leaves it null.
	 */
	private Base base;
	private Body body;

	/**
	 * body 参数
	 */
	@Data
	@AllArgsConstructor
	public static class Body {
		/**
		 * Each entry needs psnId, or else memberName; employeeNum must match any existing employee
		 * number.
		 */
		private List<Members> members;
	}

	/**
	 * body 对象
	 */
	@Data
	public static class Members {

		/**
		 * 个人用户ID
		 */
		private String psnId;

		/**
		 * 成员姓名<br>
		 * 如果不指定psnId，则必须提供此字段
		 */
		private String memberName;

		/**
		 * 员工号。 工号可更新；工号由字母和数字组成，大小写敏感。在员工编号为空时，须设置此字段；在员工编号不为空时，请勿设置此字段；如果在员工编号不为空时设置此字段，此字段工号与员工编号必须保持一致，否则报错。
		 */
		private String employeeNum;

		/**
		 * 1:普通成员<br>
		 * 2:子管理员
		 */
		private String role;
	}

	/**
	 * base 参数
	 */
	@Data
	@AllArgsConstructor
	public static class Base {
		/**
		 * 关联的 e签宝 平台机构 ID
		 */
		private String orgId;
	}

}
