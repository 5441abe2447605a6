/*
 * A no-argument data holder for one row of a fulfilment report. Lombok generates the accessors and
 * equals/hashCode. Setters return this, so calls can be chained. Inherited BaseDTO fields are left
 * out of equality.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 履约报告单据表
 */
@NoArgsConstructor
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchasePerformanceDetailReportDTO extends BaseDTO{

	/**
	 * Fixed serialization version id; changing it stops older serialized instances from
	 * deserializing.
	 */
	private static final long serialVersionUID = 1L;
	
	private String relationId;
	private String noticeNumber;
	private String noticeItemNumber;
	private String accountGroup;
	private String deliveryStatus;
	/**
	 * Date is mutable, and the generated getter returns the stored reference, so caller edits
	 * change this object.
	 */
	private Date performanceBaseDate;
	private Date arriveDate;
	private String voucherNumber;
	private Date postDate;
	private String timeDeduce;
	/**
	 * Boxed Integer, so an unset value is null rather than 0; callers must null-check before
	 * unboxing.
	 */
	private Integer difDate;
	/**
	 * The generated equals uses BigDecimal.equals, which counts scale, so 1.0 and 1.00 make rows
	 * unequal.
	 */
	private BigDecimal quantity;
	private String purchaseUnit;
	private String supplierName;
	private BigDecimal receiceQuantity;
	private String quantityDeduce;
	private String performanceDeduce;
	private String orderNumber;
	private String orderItemNumber;
	private String purchasePrincipal;
	private String materialNumber;
	private String materialDesc;
	private String jit; //美配件
	private String storageLocation;
	private String storageLocationName;
	private String factory;
	private String supplierCode;
	private String toElsAccount;
	private String mobileType;
	private String loanDirection;
	private String refVoucherNumber; //参考单据
	private String sourceType; //来源类型（原单据类型）
	private String sourceId; //原单据id
	private String isPerformance; //是否计入绩效
	private String supplierRemark;
	private String purchaseRemark;
	private String appealStatus;
	private Integer participateQuantity;
	private Integer participateQuantity1;
	private String appealReason;
	private String appealWindow;
	private Date appealDeadTime;
	private String replyWindow;
	private Date replyDeadTime;
	private Date appealTime;
	private String appealUser;
	private String replyUser;
	private Date replayFinishTime;
	private String replyResult;
	private String replyOption;
	private String autoReply; //是否已自动演算
	private String fbk1;
	private String fbk2;
	private String fbk3;
	private String fbk4;
	private String fbk5;


}
