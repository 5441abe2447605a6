package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
* Description: 物料凭证行数据传输对象
*/
@Data
public class PurchaseVoucherItemExtendDTO extends BaseDTO {
	/**
	 * Fixed at 1 so that serialized instances stay compatible while the field set is unchanged;
	 * adding or removing fields without raising it makes old and new forms deserialize against
	 * each other silently.
	 */
	private static final long serialVersionUID = 1L;
	/** 头表ID */
	private String headId;
	/** 凭证编号 */
	private String voucherNumber;
	/** 凭证行号 */
	private String itemNumber;
	/** 凭证状态 */
	private String voucherStatus;
	/** 交货单号 */
	private String deliveryNumber;
	/** 交货单行号 */
	private String deliveryItemNumber;
	/** 交货单据类型ID */
	private String deliveryId;
	/** 交货单据行id */
	private String deliveryItemId;
	/** 交货单来源ID */
	private String deliverySourceId;
	/** 供应商ELS账号 */
	private String toElsAccount;
	/** 供应商代码 */
	private String supplierCode;
	/** 供应商名称 */
	private String supplierName;
	/** 凭证日期 */
	private Date voucherDate;
	/** 收货日期 */
	private Date receiveDate;
	/** 移动类型 */
	private String moveType;
	/** 借贷方向 */
	private String loanDirection;
	/** 采购订单号 */
	private String orderNumber;
	/** 采购订单行号 */
	private String orderItemNumber;
	/** 采购订单单据类型ID */
	private String orderId;
	/** 采购订单单据行id */
	private String orderItemId;
	/** 工厂编号 */
	private String factory;
	/** 工厂名称 */
	private String factoryName;
	/** 采购组织编号 */
	private String purchaseOrg;
	/** 采购组织名称 */
	private String purchaseOrgName;
	/** 采购组编号 */
	private String purchaseGroup;
	/** 采购组名称 */
	private String purchaseGroupName;
	/** 公司代码 */
	private String company;
	/** 公司名称 */
	private String companyName;
	/** 库存地点编号 */
	private String storageLocation;
	/** 库存地点名称 */
	private String storageLocationName;
	/** 检验批单号 */
	private String qualityNumber;
	/** 检验批单号ID */
	private String qualityNumberId;
	/** 检验批ID */
	private String qualityItemId;
	/** 返工单号 */
	private String refunds;
	/** 返工单号Number */
	private String refundsNumber;
	/** 返工单号ID */
	private String refundsNumberId;
	/** 返工单号item */
	private String refundsNumberItemId;
	/** 物料编号 */
	private String materialNumber;
	/** 物料名称 */
	private String materialDesc;
	/** 物料规格 */
	private String materialSpec;
	/** 数量 */
	private BigDecimal quantity;
	/** 单位 */
	private String quantityUnit;
	/** 单价 */
	private BigDecimal price;
	/** 净价 */
	private BigDecimal netPrice;
	/** 税码 */
	private String taxCode;
	/** 税率 */
	private String taxRate;
	/** 币种 */
	private String currency;
	/** 凭证数量 */
	private BigDecimal voucherQuantity;
	/** 税额 */
	private BigDecimal taxAmount;
	/** 本位币种 */
	private String transactionCurreny;
	/** 本位币额 */
	private BigDecimal transactionAmount;
	/** 来源类型 */
	private String sourceType;
	/** 是否推送回写单据 */
	private String writeBackStatus;
	/** 推送回写单据日期 */
	private Date writeBackDate;
	/** 其他关联凭证编号 */
	private String otherVoucherNumber;
	/** 其他关联凭证行号 */
	private String otherVoucherItemNumber;
	/** 批次号 */
	private String batchNumber;
	/** 参照凭证号 */
	private String refVoucherNumber;
	/** 参照凭证行号 */
	private String refVoucherItemNumber;
	/** 参照凭证号ID */
	private String refVoucherId;
	/** 参照凭证行号ID */
	private String refVoucherItemId;
	/** 参照凭证年度 */
	private String refVoucherYear;
	/** 对账关联标识 */
	private String reconciliation;
	/** 对账关联凭证 */
	private String reconciliationNumber;
	/** 过账日期 */
	private Date postDate;
	/** 有效起始日期 */
	private Date beginDate;
	/** 有效截止日期 */
	private Date endDate;
	/** 控制类型 */
	private String checkType;
	/** 质检员 */
	private String checkQuality;
	/** 扩展字段 */
	private String extendField;
	/** 采购单位 */
	private String purchaseUnit;
	/** 单据ID */
	private String documentId;
	private String documentParentId;
}
