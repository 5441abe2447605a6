/*
 * Carries one line of a purchase order as plain data, with no logic of its own. Fields are grouped
 * under headings for order links, material, quantity, price, delivery, source, remarks, status,
 * documents, reserved slots and extensions. Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString. @Accessors(chain = true) makes each setter return this, so calls can be
 * chained as in new PurchaseOrderItemDTO().setHeadId(id).setQuantity(q).
 * @EqualsAndHashCode(callSuper = false) leaves the fields inherited from BaseDTO out of equality,
 * so two items with the same own fields are equal even if their base fields differ. Only the last
 * group of fields carries MyBatis-Plus column names, Swagger metadata or @Dict codes.
 */
package com.selbelor.modules.extend.api.dto.order;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * <p>
 * ELS采购订单行项目
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PurchaseOrderItemDTO extends BaseDTO{

	/**
	 * Kept at 1L, Java serialization treats streams written by earlier layouts of this class as
	 * compatible after fields are added. Changing the value makes those older streams fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**订单抬头*/
	private String toCompany;
	/**模板编号*/
	private String templateNumber;
	/**模板版本*/
	private String templateVersion;
	/**模板类型*/
	private String templateAccount;
	/**供应商名称*/
	private String supplierName;
	/**关联附件*/
	private String relationId;
	/**订单头ID*/
	private String headId;
	/**供应商ID*/
	private String toElsAccount;
	/**订单编号*/
	private String orderNumber;
	/**ERP采购单号行号*/
	private String itemNumber;
	/**类目-条目类别*/
	private String itemType;
	/**业务来源*/
	private String busAccount;
	/**条目状态*/
	private String  itemStatus;
	/**参与人数*/
	private java.lang.Integer participateQuantity;
	/**发送状态*/
	private String sendStatus;
	//----------------------物料信息--------------------
	/**工厂*/
	private String factory;
	/**工厂名称*/
	private String factoryName;
	/**库存地点*/
	private String storageLocation;
	/**库存地点名称*/
	private String storageLocationName;
	/**物料编号*/
	private String materialNumber;
	/**销售物料编号*/
	private String saleMaterialNumber;
	/**物料描述*/
	private String materialDesc;
	/**物料名称*/
	private String materialName;
	/**物料规格*/
	private String materialSpec;
	/**物料组*/
	private String materialGroup;
	/**物料组名称*/
	private String materialGroupName;
	/**品类编码*/
	private String cateCode;
	/**品类名称*/
	private String cateName;
	/**采购周期*/
	private String purchaseCycle;
	/**采购类型*/
	private String purchaseType;
	/**需求日期*/
	private java.util.Date requireDate;
	//----------------------数量信息--------------------
	/**数量*/
	private java.math.BigDecimal quantity;
	/**数量单位*/
	private String quantityUnit;
	/**采购单位*/
	private String purchaseUnit;
	/**最小包装数量*/
	private java.math.BigDecimal minPackQuantity;
	/**最小起订量*/
	private java.math.BigDecimal minOrderQuantity;
	//----------------------价格信息--------------------
	/**单价*/
	private java.math.BigDecimal price;
	/**净价*/
	private java.math.BigDecimal netPrice;
	/**税码*/
	private String taxCode;
	/**税率*/
	private String taxRate;
	/**价格单位*/
	private String priceUnit;
	/**订单单位*/
	private String orderUnit;
	/**货币*/
	private String currency;
	/**价格基数*/
	private String priceBase;
	/**税额*/
	private java.math.BigDecimal taxAmount;
	/**净值*/
	private java.math.BigDecimal netAmount;
	//----------------------交付信息--------------------
	/**已收货数量*/
	private java.math.BigDecimal receiveQuantity;
	/**在途数量*/
	private java.math.BigDecimal onWayQuantity;
	/**未交货数量*/
	private java.math.BigDecimal notDeliveryQuantity;
	/**交货数量*/
	private java.math.BigDecimal deliveryQuantity;
	/**即将过账数量*/
	private java.math.BigDecimal remainNoticeQuantity;
	/**订单批次*/
	private String orderBatch;
	/**是否需要缺陷率测试(0:否；1：是)*/
	private Integer qualityTest;
	/**质检标准*/
	private String checkQuality;
	/**是否估价 (0:否；1：是)*/
	private Integer estimate;
	/**交货地址*/
	private String deliveryAddress;
	/**收货联系人*/
	private String receiveContact;
	/**收货联系电话*/
	private String receivePhone;
	//----------------------来源信息--------------------
	/**来源类型(1、招标，2、询价)*/
	private String sourceType;
	/**来源单据编号 如招标单号*/
	private String sourceNumber;
	/**来源单据行项目编号 如招标单号行号*/
	private String sourceItemNumber;
	/**来源单据ID,如招标ID*/
	private String sourceId;
	/**来源单据行项目ID*/
	private String sourceItemId;
	//----------------------备注信息--------------------
	/**采购员备注*/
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
	//----------------------状态信息--------------------
	/**是否关闭 (0:否；1：是)*/
	private Integer close;
	/**是否冻结 (0:否；1：是)*/
	private Integer freeze;
	/**是否退货(0：否；1：是)*/
	private Integer returned;
	/**是否JIT*/
	private String jit;
	/**是否删除订单(0：否；1：是)*/
	private Integer deleteOrder;
	//----------------------资产信息--------------------
	/**资产代码*/
	private String assertCode;
	//----------------------时间信息--------------------
	/**确认时间*/
	private java.util.Date confirmTime;
	/**免费标识(1是/0否)*/
	private Integer free;
	//----------------------文档信息--------------------
	/**文档编号*/
	private String documentId;
	/**文档行编号*/
	private String documentItemId;
	/**父级文档编号*/
	private String documentParentId;
	//----------------------其他信息--------------------
	/**wbs元素*/
	private String wbs;
	//----------------------预留字段--------------------
	private String fbk1;
	/**
	 * fbk1 through fbk20 are reserved String slots, and nothing in this class gives any of them a
	 * meaning. Each one still adds a getter, a setter and a term to the generated equals and
	 * hashCode. Two items that differ only in, say, fbk7 therefore compare unequal.
	 */
	private String fbk2;
	private String fbk3;
	private String fbk4;
	private String fbk5;
	private String fbk6;
	private String fbk7;
	private String fbk8;
	private String fbk9;
	private String fbk10;
	private String fbk11;
	private String fbk12;
	private String fbk13;
	private String fbk14;
	private String fbk15;
	private String fbk16;
	private String fbk17;
	private String fbk18;
	private String fbk19;
	private String fbk20;
	/**扩展字段*/
	private String extendField;
	/**采购订单进度模版ID*/
	private String orderProgressTemplateId;
	/**采购订单进度模版编号*/
	private String orderProgressTemplateNumber;
	/**采购订单进度模版名称*/
	private String orderProgressTemplateName;
	/**是否对该订单任务进度报工*/
	private String avaliableReport;
	/**订单类型*/
	private String orderType;
	/**公司代码*/
	private String company;
	/**采购组织名称*/
	private String purchaseOrgName;
	/**采购组*/
	private String purchaseGroup;
	/**采购组织*/
	private String purchaseOrg;
	/**短溢交货*/
	private java.math.BigDecimal lackTolerance;
	/**
	 * This is the upper partner of lackTolerance, and both fall under the short and over delivery
	 * heading written above lackTolerance. Lombok's equals compares BigDecimal with equals, which
	 * includes scale, so a tolerance of 1.0 and one of 1.00 make two items unequal.
	 */
	private java.math.BigDecimal overTolerance;
    /**物料ID(商品ID)*/
	private String materialId;
    /**预约需求数量*/
	private java.math.BigDecimal bookDeliveryQuantity;


	/**
	 * Held as a raw String that nothing in this class parses. Whatever structure it has is set by
	 * the code that fills and reads it.
	 */
	private String ladderPriceJson;

	private java.math.BigDecimal requestToOrderQuantity;		//请购转订单数量
	private java.math.BigDecimal suggestQuotaQuantity;			//建议配额数量
	private String quotaProcotolId;								//配额协议ID
	/**
	 * Unlike the BigDecimal quantities around it, this value is a String. Code doing arithmetic
	 * with it must convert it first and handle text that does not parse.
	 */
	private String quantityReturn;								//管控数量
	/**
	 * This field and noArrangeQuantity use the imported BigDecimal name. That is the same
	 * java.math.BigDecimal type the fully qualified fields above use.
	 */
	private BigDecimal arrangeQuantity;							//已排产
	private BigDecimal noArrangeQuantity;						//未排产
    @Dict(dicCode = "SETTLETYPE")
    @ApiModelProperty(value = "结算方式", position = 91)
    @TableField(value = "settletypeid")
    private String settletypeid;

	/**
	 * The value is stored as a String even though it is labelled a parameter value. It maps to the
	 * column value_n, whose name cannot be derived from the field name valueN by a plain
	 * camel-case split, so the explicit mapping is needed.
	 */
	@ApiModelProperty(value = "参数N值", position = 18)
	@TableField(value = "value_n")
	private String valueN;

	/**
	 * The value is tagged with the dictionary code paymentTerm, passed in camel case, while
	 * settletypeid above uses the upper-case SETTLETYPE. Each code is used exactly as written, so
	 * renaming either must match the dictionary entry. The value maps to the column pay_mode.
	 */
	@Dict(dicCode = "paymentTerm")
	@ApiModelProperty(value = "承付模式", position = 18)
	@TableField(value = "pay_mode")
	private String payMode;

	/**
	 * 采购单状态
	 */
	@ApiModelProperty(value = "采购订单状态", position = 135)
	@TableField(value = "use_status")
	private Integer useStatus;

	/**
	 * 备案细单ID
	 */
	@ApiModelProperty(value = "备案细单ID", position = 136)
	@TableField(value = "red_tl_id")
	private Integer redTlId;


	/**
	 * 委托人ID
	 */
	@ApiModelProperty(value = "委托人ID", position = 141)
	@TableField(value = "agent_id")
	private  Integer agentId;

	//可销库存
	@ApiModelProperty(value = "可销库存", position = 150)
	@TableField(value = "may_sa_goods_qty")
	private  Integer maySaGoodsQty;

	/**
	 * 前30天仓库出库数量
	 */
	@ApiModelProperty(value = "前30天仓库出库数量", position = 137)
	@TableField(value = "last_month_io_qty")
	private Integer lastMonthIoQty;

	/**
	 * 前30天门店销售数量
	 */
	@ApiModelProperty(value = "前30天门店销售数量", position = 138)
	@TableField(value = "last_month_sa_qty")
	private Integer lastMonthSaQty;

	/**
	 * 货品ID
	 */
	@ApiModelProperty(value = "货品ID", position = 147)
	private Integer goodsId;

	/**
	 * 生产厂家ID
	 */
	@ApiModelProperty(value = "生产厂家ID", position = 144)
	private Integer factoryId;

	/**
	 * 生产厂家
	 */
	@ApiModelProperty(value = "生产厂家", position = 124)
	private String factoryNane;

	/**
	 * 产地
	 */
	@ApiModelProperty(value = "产地", position = 123)
	private String prodArea;
}
