package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 销售订单行项目 DTO类
 * </p>
 *
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class SaleOrderItemDTO extends BaseDTO {

	private static final long serialVersionUID = 1L;

	/**
	 * All listed fields, including this one, are part of equals and hashCode. Changing any field
	 * of an instance held in a HashSet or used as a HashMap key changes its hash, and it can no
	 * longer be found there.
	 */
	private String relationId;
	/**销售订单主项ID*/
	private String headId;
	/**供应商帐号*/
	private String toElsAccount;
	/**采购订单号*/
	private String orderNumber;
	/**采购订单行项目号*/
	private String itemNumber;
	/**订单行项目类型*/
	private String itemType;
	/**订单行项目状态*/
	private String itemStatus;
	/**订单下发状态*/
	private String sendStatus;
	/**工厂代码*/
	private String factory;
	/**工厂名称*/
	private String factoryName;
	/**库存地点*/
	private String storageLocation;
	/**库存地点描述*/
	private String storageLocationName;
	/**物料编号*/
	private String materialNumber;
	/**物料编号*/
	private String saleMaterialNumber;
	/**物料描述*/
	private String materialDesc;
	/**物料规格*/
	private String materialSpec;
	/**物料组编号*/
	private String materialGroup;
	/**物料组名称*/
	private String materialGroupName;
	/**物料所属品类编码*/
	private String cateCode;
	/**物料所属品类名称*/
	private String cateName;
	/**采购周期*/
	private String purchaseCycle;
	/**采购类型*/
	private String purchaseType;
	/**需求日期*/
	private Date requireDate;
	/**订单数量*/
	private BigDecimal quantity;
	/**数量单位*/
	private String quantityUnit;
	/**采购单位代码*/
	private String purchaseUnit;
	/**最小包装数量*/
	private BigDecimal minPackQuantity;
	/**最小订货数量*/
	private BigDecimal minOrderQuantity;
	/**不含税单价*/
	private BigDecimal price;
	/**含税单价*/
	private BigDecimal netPrice;
	/**税码*/
	private String taxCode;
	/**税率*/
	private String taxRate;
	/**价格单位*/
	private String priceUnit;
	/**订单价格单位*/
	private String orderUnit;
	/**货币*/
	private String currency;
	/**价格基准*/
	private String priceBase;
	/**含税突变总金额*/
	private BigDecimal taxAmount;
	/**不含税突变总金额*/
	private BigDecimal netAmount;
	/**累计收货数量*/
	private BigDecimal receiveQuantity;
	/**在途数量*/
	private BigDecimal onWayQuantity;
	/**未交数量*/
	private BigDecimal notDeliveryQuantity;
	/**交货量*/
	private BigDecimal deliveryQuantity;
	/**剩余送货通知量*/
	private BigDecimal remainNoticeQuantity;
	/**送货通知匹配量*/
	private BigDecimal noticeMatchQuantity;
	/**订单批次*/
	private String orderBatch;
	/**检验标记*/
	private Integer qualityTest;
	/**检验质量*/
	private String checkQuality;
	/**交货地址*/
	private String deliveryAddress;
	/**收货联系人*/
	private String receiveContact;
	/**收货方电话*/
	private String receivePhone;
	/**来源类型*/
	private String sourceType;
	/**来源单号*/
	private String sourceNumber;
	/**来源单号项次*/
	private String sourceItemNumber;
	/**采购备注*/
	private String purchaseRemark;
	/**供应商备注*/
	private String supplierRemark;
	/**拒绝原因*/
	private String rejectReason;
	/**责任方*/
	private String responsibleParty;
	/**责任原因*/
	private String responsibleReason;
	/**采购负责人*/
	private String purchasePrincipal;
	/**供应商负责人*/
	private String supplierPrincipal;
	/**完成*/
	private Integer close;
	/**估计*/
	private Integer estimate;
	/**冻结*/
	private Integer freeze;
	/**退货*/
	private Integer returned;
	/**JIT订单*/
	private String jit;
	/**删除订单*/
	private Integer deleteOrder;
	/**资产编码*/
	private String assertCode;
	/**WBS组*/
	private String wbs;
	/**确认时间*/
	private Date confirmTime;
	/**免费*/
	private Integer free;
	/**自定义字段1*/
	private String fbk1;
	/**自定义字段2*/
	private String fbk2;
	/**自定义字段3*/
	private String fbk3;
	/**自定义字段4*/
	private String fbk4;
	/**自定义字段5*/
	private String fbk5;
	/**自定义字段6*/
	private String fbk6;
	/**自定义字段7*/
	private String fbk7;
	/**自定义字段8*/
	private String fbk8;
	/**自定义字段9*/
	private String fbk9;
	/**自定义字段10*/
	private String fbk10;
	/**自定义字段11*/
	private String fbk11;
	/**自定义字段12*/
	private String fbk12;
	/**自定义字段13*/
	private String fbk13;
	/**自定义字段14*/
	private String fbk14;
	/**自定义字段15*/
	private String fbk15;
	/**自定义字段16*/
	private String fbk16;
	/**自定义字段17*/
	private String fbk17;
	/**自定义字段18*/
	private String fbk18;
	/**自定义字段19*/
	private String fbk19;
	/**自定义字段20*/
	private String fbk20;
	/**扩展字段*/
	private String extendField;
	/**当前环节*/
	private String currentNode;
	/**开始时间*/
	private Date startTime;
	/**计划环节*/
	private String planNode;
	/**计划时间*/
	private Date planTime;
	/**进度备注*/
	private String progressRemark;
	/**环节1*/
	private String progressNode1;
	/**计划时间*/
	private Date planTime1;
	/**实际时间*/
	private Date actualTime1;
	/**计划周期*/
	private String planCycle1;
	/**环节2*/
	private String progressNode2;
	/**计划时间*/
	private Date planTime2;
	/**实际时间*/
	private Date actualTime2;
	/**计划周期*/
	private String planCycle2;
	/**环节3*/
	private String progressNode3;
	/**计划时间*/
	private Date planTime3;
	/**实际时间*/
	private Date actualTime3;
	/**计划周期*/
	private String planCycle3;
	/**环节4*/
	private String progressNode4;
	/**计划时间*/
	private Date planTime4;
	/**实际时间*/
	private Date actualTime4;
	/**计划周期*/
	private String planCycle4;
	/**环节5*/
	private String progressNode5;
	/**计划时间*/
	private Date planTime5;
	/**实际时间*/
	private Date actualTime5;
	/**计划周期*/
	private String planCycle5;
	/**环节6*/
	private String progressNode6;
	/**计划时间*/
	private Date planTime6;
	/**实际时间*/
	private Date actualTime6;
	/**计划周期*/
	private String planCycle6;
	/**环节7*/
	private String progressNode7;
	/**计划时间*/
	private Date planTime7;
	/**实际时间*/
	private Date actualTime7;
	/**计划周期*/
	private String planCycle7;
	/**采购组*/
	private String purchaseGroup;
	/**辅助计量单元*/
	private String asisstUnit;
	/**辅助计量价格*/
	private BigDecimal asisstPrice;
	/**合同号*/
	private String contractNumber;
	/**WBS要素编号*/
	private String wbsNumber;
	/**WBS要素描述*/
	private String wbsDesc;

}
