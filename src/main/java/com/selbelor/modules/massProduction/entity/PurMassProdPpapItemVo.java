/*
 * Carries one PPAP document row: its type, its name, whether it must be provided, a remark and an
 * attachment id, each capped by SrmLength.
 */
package com.selbelor.modules.massProduction.entity;

import com.selbelor.common.validator.SrmLength;

import lombok.Data;

@Data
public class PurMassProdPpapItemVo {

	/**
	 * ppap文件类型
	 */
	@SrmLength(max = 100)
	private String ppapDocType;

	/**
	 * ppap文件名称
	 */
	@SrmLength(max = 100)
	private String ppapDocName;

	/**
	 * 是否必须提供
	 */
	@SrmLength(max = 100)
	private String whetherMust;

	/**
	 * 说明
	 */
	@SrmLength(max = 1000)
	private String remark;

	/**
	 * 附件id
	 */
	@SrmLength(max = 100)
	private String fileId;
}
