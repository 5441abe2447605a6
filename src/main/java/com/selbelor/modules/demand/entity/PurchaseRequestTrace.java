/*
 * Maps one row of the purchase_request_trace table through MyBatis-Plus, each row keyed to a
 * single purchase request line by requestItemId. Request, organisation and material details are
 * copied onto the row. Each downstream procurement stage (enquiry, e-bidding, bidding, contract,
 * order, delivery notice, delivery, refund, voucher, reconciliation, payment) has its own text
 * column, held here as an unparsed String. Lombok's @Data generates the accessors, equals,
 * hashCode and toString. applyDate is written to JSON as yyyy-MM-dd in GMT+8 and bound from
 * request parameters with the same pattern, so any time of day is dropped.
 */
package com.selbelor.modules.demand.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
* @Description: 采购申请追踪
*/
@Data
@TableName("purchase_request_trace")
@Schema(name="purchase_request_trace对象", description="采购申请追踪")
public class PurchaseRequestTrace extends BaseEntity {

	/**
	 * Java serialization compares this value to check that a stream matches the class. If it
	 * changes, instances serialized under the old value fail to deserialize with
	 * InvalidClassException. Keep it at 1L unless an incompatible change is intended.
	 */
	private static final long serialVersionUID =  1L;

	/**采购申请行id*/
	@TableField(value = "request_item_id")
	@Schema(description = "采购申请行id")
	private String requestItemId;

	/**采购申请号*/
	@TableField(value = "request_number")
	@Schema(description = "采购申请号")
	@KeyWord
	private String requestNumber;

	/**采购申请行号*/
	@TableField(value = "request_item_number")
	@Schema(description = "采购申请行号")
	private String requestItemNumber;

	/**申请日期*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "apply_date")
	@Schema(description = "申请日期")
	private Date applyDate;

	/**需求数量*/
	@TableField(value = "quantity")
	@Schema(description = "需求数量")
	private BigDecimal quantity;

	/**采购单位*/
	@TableField(value = "purchase_unit")
	@Schema(description = "采购单位")
	private String purchaseUnit;

	/**申请人部门*/
	@TableField(value = "apply_dept")
	@Schema(description = "申请人部门")
	private String applyDept;

	/**申请人*/
	@TableField(value = "applicant")
	@Schema(description = "申请人")
	private String applicant;

	/**负责人*/
	@TableField(value = "purchase_principal")
	@Schema(description = "负责人")
	private String purchasePrincipal;

	/**公司*/
	@TableField(value = "company")
	@Schema(description = "公司")
	private String company;

	/**采购组织*/
	@TableField(value = "purchase_org")
	@Schema(description = "采购组织")
	private String purchaseOrg;

	/**采购组*/
	@TableField(value = "purchase_group")
	@Schema(description = "采购组")
	private String purchaseGroup;

	/**工厂*/
	@TableField(value = "factory")
	@Schema(description = "工厂")
	private String factory;

	/**物料ID*/
	@TableField(value = "material_id")
	@Schema(description = "物料ID")
	private String materialId;

	/**物料编号*/
	@TableField(value = "material_number")
	@Schema(description = "物料编号")
	@KeyWord
	private String materialNumber;

	/**物料名称*/
	@TableField(value = "material_name")
	@Schema(description = "物料名称")
	@KeyWord
	private String materialName;

	/**物料描述*/
	@TableField(value = "material_desc")
	@Schema(description = "物料描述")
	private String materialDesc;

	/**物料规格*/
	@TableField(value = "material_spec")
	@Schema(description = "物料规格")
	private String materialSpec;

	/**询价数据*/
	@TableField(value = "enquiry_json")
	@Schema(description = "询价数据")
	private String enquiryJson;

	/**竞价数据*/
	@TableField(value = "ebidding_json")
	@Schema(description = "竞价数据")
	private String ebiddingJson;

	/**招标数据*/
	@TableField(value = "bidding_json")
	@Schema(description = "招标数据")
	private String biddingJson;

	/**合同数据*/
	@TableField(value = "contract_json")
	@Schema(description = "合同数据")
	private String contractJson;

	/**订单数据*/
	@TableField(value = "order_json")
	@Schema(description = "订单数据")
	private String orderJson;

	/**送货通知数据*/
	@TableField(value = "delivery_notice_json")
	@Schema(description = "送货通知数据")
	private String deliveryNoticeJson;

	/**发货数据*/
	@TableField(value = "delivery_json")
	@Schema(description = "发货数据")
	private String deliveryJson;

	/**退货数据*/
	@TableField(value = "refund_json")
	@Schema(description = "退货数据")
	private String refundJson;

	/**凭证数据*/
	@TableField(value = "voucher_json")
	@Schema(description = "凭证数据")
	private String voucherJson;

	/**对账数据*/
	@TableField(value = "recon_json")
	@Schema(description = "对账数据")
	private String reconJson;

	/**付款数据*/
	@TableField(value = "payment_json")
	@Schema(description = "付款数据")
	private String paymentJson;
}
