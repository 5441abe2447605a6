package com.selbelor.modules.electronsign.esignv3.dto;

import lombok.Data;

/**
 * <b>请求参数: 删除机构成员</b>
 */
@Data
public class OrgPsnRemoveRq {

	/**
	 * Base is created eagerly, so setters on getBase() never hit null; memberPsnIds joins several
	 * IDs with commas.
	 */
	private Base base = new Base();

	/**
	 * base 参数
	 */
	@Data
	public static class Base {
		/**
		 * 需要删除的成员ID<br>
		 * 多个Id用 , 分开
		 */
		private String memberPsnIds;

		/**
		 * 关联的 e签宝 平台机构 ID
		 */
		private String orgId;

	}

}
