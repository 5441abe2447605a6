/*
 * Serializable holder for one supplier row of a master-data export, carrying scalar company
 * details plus nested organization and contact lists; Lombok generates the remaining accessors,
 * while getCreditCode is written by hand to substitute a fallback value.
 */
package com.selbelor.modules.supplier.vo;

import cn.hutool.core.text.CharSequenceUtil;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * @Description: 供应商主数据导出
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SupplierMasterExportVO implements Serializable {

    /**供应商编码*/
    private String toElsAccount;

    /**供应商名称*/
    private String supplierName;

    /**供应商英文文件*/
    private String fbk3;

	/**简称*/
	private String fbk5;

	/**供应商类型*/
	private String taxpayerType;

	/**
	 * Only read by getCreditCode, as the substitute when creditCode is null or empty.
	 */
	private String fbk15;

	/**统一社会信用代码*/
	private String creditCode;

	/**注册资本*/
	private String actualCapital;

	/**年预估订单量(套)*/
	private BigDecimal yearOrderCount;

	/**上年实际订单量(套)*/
	private BigDecimal lastYearOrderCount;

	/**法定代表人*/
	private String legalPersonName;

	/**主营业务*/
	private String businessScope;

	/**公司代码列表*/
	private List<SupplierMasterExportOrgVO> supplierOrgInfoList;

	/**联系人*/
	private List<SupplierMasterExportContactVO> supplierContactsInfoList;

	/**供应商附件id*/
	private String enterpriseInfoRecordId;

	/**信用代码为空时取fbk15*/
	public String getCreditCode() {
		// Null and "" both fall back, so creditCode "" with fbk15 "X" yields "X"; whitespace such
		// as " " is not empty and is returned unchanged, and the stored field itself is never
		// modified.
		return CharSequenceUtil.isEmpty(creditCode) ? fbk15 : creditCode;
	}
}
