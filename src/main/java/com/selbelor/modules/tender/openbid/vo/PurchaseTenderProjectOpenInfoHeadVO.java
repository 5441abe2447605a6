package com.selbelor.modules.tender.openbid.vo;

import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoHead;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoRecords;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 采购商-开标及文件传递
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseTenderProjectOpenInfoHeadVO extends PurchaseTenderProjectOpenInfoHead {

	/**
	 * 已提交投标文件的供应商数
	 */
	private long fileSubmitNumber;

	/**
	 * 已解密供应商数
	 */
	private long decryptNumber;

	/**
	 * 已签到供应商数
	 */
	private long signInNumber;

	/**
	 * 已签字供应商数
	 */
	private long signatureNumber;

	/**
	 * 动态记录
	 */
	private List<PurchaseTenderProjectOpenInfoRecords> openInfoRecords;


}
