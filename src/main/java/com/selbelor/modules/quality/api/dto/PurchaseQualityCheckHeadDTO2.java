/*
 * Holds the header fields of a purchase quality-check document as a plain data bean with no logic
 * of its own. Lombok's @Data generates the getters, setters, equals, hashCode and toString, and
 * @Accessors(chain = true) makes each setter return this, so calls chain, for example
 * dto.setCheckNumber(n).setCheckStatus(s).
 */
package com.selbelor.modules.quality.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description: 检验单头表
 */
@Data
@Accessors(chain = true)
public class PurchaseQualityCheckHeadDTO2 extends BaseDTO {

	/**
	 * Pins the serialization version ID so it is not computed from the class shape whenever the
	 * class is serialized.
	 */
	private static final long serialVersionUID = 1L;

	/**模板名称*/
	private String templateName;

	/**模板编号*/
	private String templateNumber;

	/**模板版本*/
	private Integer templateVersion;

	/**模板所属账户*/
	private String templateAccount;

	/**业务账户*/
	private String busAccount;

	/**关联单据id*/
	private String relationId;

	/**单据编码*/
	private String checkNumber;

	/**srm收货单号*/
	private String srmReceiptNumber;

	/**检验状态*/
	private String checkStatus;

	/**来源类型*/
	private String sourceType;

	/**责任人*/
	private String responsible;

	/**公司代码*/
	private String company;

	/**工厂*/
	private String factory;

	/**存储地点*/
	private String storageLocation;

	/**采购组织名称*/
	private String purchaseName;

	/**接收ELS团队账号*/
	private String toElsAccount;

	/**供应商代码*/
	private String supplierCode;

	/**供应商名称*/
	private String supplierName;

	/**质检开始时间*/
	private Date checkStartDate;

	/**质检结束时间*/
	private Date checkEndDate;

	/**是否发布审核*/
	private String publishAudit;

	/**流程ID*/
	private String flowId;

	/**审核状态*/
	private String auditStatus;

	/**同步供应商结果*/
	private String resultSyncSupplier;

	/**发送状态*/
	private String sendStatus;

	/**备注*/
	private String remark;

	/**
	 * fbk1 to fbk10 are untyped String slots that nothing here reads or checks; each gets the same
	 * generated chained accessors.
	 */
	private String fbk1;

	private String fbk2;

	private String fbk3;

	private String fbk4;

	private String fbk5;

	private String fbk6;

	private String fbk7;

	private String fbk8;

	private String fbk9;

	/**
	 * Last of the ten; adding another slot needs only a new field, since Lombok generates its
	 * accessors.
	 */
	private String fbk10;
}
