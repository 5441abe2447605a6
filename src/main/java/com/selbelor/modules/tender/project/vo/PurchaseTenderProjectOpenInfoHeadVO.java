/*
 * Adds bid-opening progress to a subpackage: supplier counts, the opening password and the opening
 * records.
 */
package com.selbelor.modules.tender.project.vo;

import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoRecords;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;

import javax.validation.Valid;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper set to false, equals and hashCode use only the fields declared here and ignore
 * every inherited subpackage field.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class PurchaseTenderProjectOpenInfoHeadVO extends PurchaseTenderProjectSubpackageInfo {

	/**
	 * 已提交报名/报价文件供应商数量
	 */
	private long fileSubmitNumber;

	/**
	 * 已解密文件供应商数量
	 */
	private long decryptNumber;

	/**
	 *  已签到供应商数量
	 */
	private long signInNumber;

	/**
	 *  已签名供应商数量
	 */
	private long signatureNumber;

	/**开标口令*/
	private String openBidPassword;

	/**开标记录*/
	@Valid
	private List<PurchaseTenderProjectOpenInfoRecords> openInfoRecords;
}
