package com.selbelor.modules.other.api.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
public class PurchaseVoucherSap4DeliveryDTO implements Serializable {

	//销售渠道
	 private String channelCode;
    //开票标志
	 private String invoiceFlag;
	// 收货方纳税人识别号
	 private String taxpayerNo;
	// 是否有固定资产
	 private String isAssets;
	// 采购财务凭证号
	 private String number;
	// 操作类型
	 private String opType;
	// 主体公司
	 private String ownerCode;
	// 收货方编码
	 private String payeeCode;
	// 收货方描述
	 private String payeeName;
	// 支付方式
	 private String paymentType;
	// 预留标识
	 private String type;
	// 发票类型
	 private String invoiceType;
	// 订单编号
	 private String orderNo;
	// 收货方地址
	 private String address;
	// 收货方手机号
	 private String phone;
	// 收货方开户行-账号
	 private String bankAccount;
	// 收货方邮箱
	 private String email;
    //发票发送类型
	 private String invoiceSendType;
	// 抬头编码
	 private String invoiceTitle;
	// 开票人
	 private String handledPeople;
	 //物料行
	 private List<PurchaseVoucherItemSapVO> items;

	/**
	 * Nested static class so it can be built and serialized without an outer instance. callSuper =
	 * false makes equals/hashCode ignore Object identity and compare line fields only. Amounts use
	 * BigDecimal to keep exact decimal values, while taxRate stays a String.
	 */
	@Data
	@EqualsAndHashCode(callSuper = false)
	public static class PurchaseVoucherItemSapVO implements Serializable {
		// 行项目号
		private String lineNo;
		//物料编号
		private String materialCode;
		// 物料描述
		private String materialDesc;
		// 特征值
		private String skuValue;
		// 串号
		private String sn;
		// 收货库位
		private String storeHouse;
		// 税收分类编码
		private String taxNo;
		// 税务专票抬头
		private String taxPre;
		// 含税金额
		private BigDecimal taxPrice;
		// 税率
		private String taxRate;
		// 预留标识
		private String type;
		// 数量
		private BigDecimal count;
		// 未税金额
		private BigDecimal paymentAmount02;
		// 零税理由
		private String zeroTax;
		// 零税内容
		private String zeroTaxContent;
	}
}
