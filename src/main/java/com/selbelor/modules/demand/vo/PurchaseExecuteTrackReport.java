/*
 * Holds one row of a purchase-execution tracking report that joins a purchase request line with
 * the order, shipment, inspection and warehouse-receipt data linked to it. Only the request fields
 * and the four organisation fields lack TableField(exist = false), so only they map to table
 * columns; MyBatis-Plus leaves every other field out of its generated column mapping, and those
 * fields hold values only when a custom query or code sets them. Most dates carry paired format
 * annotations for JSON output and request binding. Coded status and organisation values carry Dict
 * metadata that names the dictionary or lookup table behind each code.
 */
package com.selbelor.modules.demand.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, a no-argument constructor and an all-arguments constructor
 * whose parameters follow the field declaration order, so adding or moving a field changes that
 * constructor's signature for every caller. The generated toString also prints the superclass
 * fields.
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseExecuteTrackReport extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * This is a persisted column, unlike most fields below, because it has no TableField(exist =
	 * false).
	 */
	@ApiModelProperty(value = "采购申请号", position = 1)
	@KeyWord
	private String requestNumber;

	@ApiModelProperty(value = "采购申请行号", position = 2)
	private String requestItemNumber;

	@ApiModelProperty(value = "申请单行状态", position = 3)
	@Dict(dicCode = "srmPurchaseRequestItemStatus")
	private String requestItemStatus;

    /**
     * Jackson writes this as a date-only string in GMT+8, and Spring parses request parameters
     * with the same pattern. A stored instant at 20:00 UTC appears as the next calendar day,
     * because the eight-hour offset carries it past midnight. Time of day is lost in output, and
     * parsed values land at midnight.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(exist = false)
	@ApiModelProperty(value = "申请日期", position = 4)
	private java.util.Date applyDate;

	@TableField(exist = false)
	@ApiModelProperty(value = "物料编号", position = 5)
	private String materialNumber;

	@TableField(exist = false)
	@ApiModelProperty(value = "物料描述", position = 6)
	private String materialDesc;

	@TableField(exist = false)
	@ApiModelProperty(value = "采购申请需求数量", position = 7)
	private java.math.BigDecimal requestQuantity;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(exist = false)
	@ApiModelProperty(value = "要求交期", position = 6)
	private java.util.Date deliveryDate;

	@TableField(exist = false)
	@ApiModelProperty(value = "备注", position = 7)
	private String remark;

	@TableField(exist = false)
	@ApiModelProperty(value = "订单类型", position = 8)
	@Dict(dicCode = "srmOrderType")
	private String orderTypeHead;

	@TableField(exist = false)
	@ApiModelProperty(value = "orderNumber", position = 9)
	private String orderNumber;

	@TableField(exist = false)
	@ApiModelProperty(value = "行状态", position = 10)
	@Dict(dicCode = "srmOrderItemStatus")
	private String orderItemStatus;

	@TableField(exist = false)
	@ApiModelProperty(value = "发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布", position = 11)
	@Dict(dicCode = "srmOrderSendStatus")
	private String orderSendStatus;

	@TableField(exist = false)
	@ApiModelProperty(value = "审批状态", position = 11)
	@Dict(dicCode = "srmAuditStatus")
	private String orderAuditStatus;

	@TableField(exist = false)
	@ApiModelProperty(value = "订单行号", position = 12)
	private String orderItemNumber;

	@TableField(exist = false)
	@ApiModelProperty(value = "SAP订单号", position = 13)
	private String sapOrderNumber;

	@TableField(exist = false)
	@ApiModelProperty(value = "SAP订单行号", position = 14)
	private String sapOrderItemNumber;

	@TableField(exist = false)
	@ApiModelProperty(value = "基地对贸易公司订单号", position = 15)
	private String baseOrderNumber;

	@TableField(exist = false)
	@ApiModelProperty(value = "基地对贸易公司订单行号", position = 16)
	private String baseOrderItemNumber;


    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(exist = false)
	@ApiModelProperty(value = "订单创建时间", position = 17)
	private java.util.Date orderCreateDate;

	@TableField(exist = false)
	@ApiModelProperty(value = "合同号", position = 18)
	private String contractNumber;

	/**
	 * The Dict value here is a condition rather than a plain code: it selects rows of
	 * purchase_organization_info whose org_code matches this field and whose category is
	 * companyCode. The display text joins code and name with an underscore, so code 1000 with name
	 * North becomes "1000_North".
	 */
	@ApiModelProperty(value = "公司", position = 19)
	@Dict(dicCode = "org_code = '${companyHead}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String companyHead;

	/**
	 * This uses the same lookup as companyHead but keyed on its own value, so head company and
	 * demand company can resolve to different organisations on the same row.
	 */
	@ApiModelProperty(value = "需求公司", position = 20)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String company;

	/**
	 * Only the category filter differs from the company lookups, so a code is resolved only among
	 * factory rows.
	 */
	@ApiModelProperty(value = "工厂代码", position = 21)
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String factory;

	/**
	 * This is the last persisted column, resolved among purchaseGroup rows of the same
	 * organisation table.
	 */
	@ApiModelProperty(value = "采购组", position = 22)
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
	private String purchaseGroup;

	@TableField(exist = false)
	@ApiModelProperty(value = "订单数量", position = 23)
	private java.math.BigDecimal orderQuantity;

	@TableField(exist = false)
	@ApiModelProperty(value = "超收百分比", position = 24)
	private java.math.BigDecimal overChargePercent;

	@TableField(exist = false)
	@ApiModelProperty(value = "供应商编码", position = 25)
	private String supplierCode;

	@TableField(exist = false)
	@ApiModelProperty(value = "供应商名称", position = 26)
	private String supplierName;

	@TableField(exist = false)
	@ApiModelProperty(value = "发货单号", position = 27)
	private String deliveryNumber;

	@TableField(exist = false)
	@ApiModelProperty(value = "发货单行号", position = 28)
	private String deliveryItemNumber;

	@TableField(exist = false)
	@ApiModelProperty("配送方式：0：自送、1：物流")
	@Dict(dicCode = "srmDeliveryWay")
	private String deliveryWay;

    /**
     * Despite holding a time, this is formatted date-only in GMT+8 like the other annotated dates,
     * so the time of shipment is not shown in JSON output.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(exist = false)
	@ApiModelProperty("发货时间")
	private java.util.Date deliveryTime;

	@TableField(exist = false)
	@ApiModelProperty(value = "车牌号", position = 31)
	private String carNumber;

	@TableField(exist = false)
	@ApiModelProperty(value = "发货数量", position = 31)
	private java.math.BigDecimal deliveryQuantity;

	/**
	 * Weights here are text, unlike the BigDecimal quantities, so sorting or summing them requires
	 * parsing them first.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "实际过磅重量", position = 31)
	private String realPoundWeight;

	@TableField(exist = false)
	@ApiModelProperty(value = "磅差", position = 31)
	private String poundDifference;

	@TableField(exist = false)
	@Dict(dicCode = "brand")
	@ApiModelProperty(value = "品牌", position = 31)
	private String brand;

	@TableField(exist = false)
	@ApiModelProperty(value = "检验批", position = 31)
	private String inspectionNumber;

	@TableField(exist = false)
	@ApiModelProperty(value = "检验结果", position = 31)
	private String inspectionResults;

	@TableField(exist = false)
	@ApiModelProperty(value = "使用决策", position = 31)
	private String useDecision;

	/**
	 * With no JsonFormat or DateTimeFormat, this field does not use the yyyy-MM-dd pattern, and
	 * its JSON and binding form come from the application's global Jackson and Spring settings.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "入库时间", position = 31)
	private java.util.Date inStorageTime;

	@TableField(exist = false)
	@ApiModelProperty(value = "实际入库数量", position = 31)
	private java.math.BigDecimal realInStorageQuantity;

	@TableField(exist = false)
	@ApiModelProperty(value = "周次", position = 31)
	private java.math.BigDecimal week;

	@TableField(exist = false)
	@ApiModelProperty(value = "月次", position = 31)
	private java.math.BigDecimal month;

	@TableField(exist = false)
	@ApiModelProperty(value = "磅单号", position = 31)
	private String poundNumber;

	/**
	 * This is stored as text, like realPoundWeight, even though the neighbouring quantities are
	 * BigDecimal.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "超发数量", position = 31)
	private String fbk28;

	/**
	 * This is a report column coded by the yn dictionary and is excluded from the table mapping
	 * like its neighbours.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "是否删除", position = 70)
	@Dict(dicCode = "yn")
	private String deleteOrder;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(exist = false)
	@ApiModelProperty(value = "实际收货日期", position = 31)
	private java.util.Date receiveDateNow;

	@TableField(exist = false)
	@ApiModelProperty(value = "需求人", position = 70)
	private String purchasePrincipal;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(exist = false)
	@ApiModelProperty(value = "供应商确认时间", position = 31)
	private java.util.Date confirmTime;

	/**
	 * The received, in-transit, undelivered and delivered quantities arrive already computed, and
	 * this class does no arithmetic on them. Any consistency among them depends on whatever code
	 * or query fills them.
	 */
	@TableField(exist = false)
	@ApiModelProperty(value = "收货数量", position = 35)
	private java.math.BigDecimal receiveQuantity;

	@TableField(exist = false)
	@ApiModelProperty(value = "在途数量", position = 36)
	private java.math.BigDecimal onWayQuantity;

	@TableField(exist = false)
	@ApiModelProperty(value = "未交货数量", position = 37)
	private java.math.BigDecimal notDeliveryQuantity;

	@TableField(exist = false)
	@ApiModelProperty(value = "交货数量", position = 38)
	private java.math.BigDecimal orderItemDeliveryQuantity;

}
