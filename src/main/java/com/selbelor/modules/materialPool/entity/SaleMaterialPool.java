/*
 * Holds one row of the sale_material_pool table as a MyBatis-Plus entity: a flat record of
 * pricing, supplier, regulatory, distribution and workflow values, added to whatever BaseEntity
 * supplies. Values go in through fluent setters that each return the same instance, so a caller
 * can chain them, and come out through getters, which toString, equals and hashCode read instead
 * of touching the fields directly. equals and hashCode visit the same fields in the same order,
 * the three Integer fields first, so two instances that compare equal also hash alike. The class
 * keeps no derived state: profit, margin and daily price are stored as given, and nothing here
 * checks them against the other prices.
 */
package com.selbelor.modules.materialPool.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @desc   : 商品池数据对象
 */
@TableName("sale_material_pool")
@ApiModel(
		value = "sale_material_pool对象",
		description = "商品池数据"
)
public class SaleMaterialPool  extends BaseEntity {
	/**
	 * Fixes the serialization version number, so instances written before a field is added or
	 * removed can still be read back, provided the class is Serializable through BaseEntity.
	 */
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(
			value = "关联ID",
			position = 2
	)
	@TableField(value = "relation_id")
	private String relationId;
	/**
	 * Plain text with no dictionary code. It is stored beside factoryOpCode but the two are set
	 * independently, and nothing here keeps them consistent with each other or with
	 * productionUnit.
	 */
	@ApiModelProperty(
			value = "生产厂商",
			position = 160
	)
	@TableField(value = "factory_name")
	private String factoryName;


	@ApiModelProperty(
			value = "审批状态",
			position = 3
	)
	@TableField(value = "audit_status")
	@Dict(dicCode = "srmAuditStatus")
	private String auditStatus;
	/**
	 * Free text rather than a number, so any conversion factor it describes has to be parsed by
	 * whoever reads it; this class never interprets it.
	 */
	@ApiModelProperty(
			value = "换算规格",
			position = 4
	)
	@TableField(value = "convert_specifications")
	private String convertSpecifications;
	/**
	 * Identifier of the workflow instance for this row, kept as an opaque String. It takes part in
	 * equals, so the same row read before and after a workflow is started compares unequal.
	 */
	@ApiModelProperty(
			value = "流程id",
			position = 5
	)
	@TableField(value = "flow_id")
	private String flowId;
	@TableField(value = "work_flow_type")
	@ApiModelProperty(
			value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流",
			position = 30
	)
	@SrmLength(max = 100)
	private String workFlowType;
	/**
	 * Money fields use BigDecimal so that decimal amounts are held exactly. BigDecimal.equals also
	 * compares scale, so a row holding 12.5 and a row holding 12.50 are unequal in equals and
	 * usually give different hash codes.
	 */
	@ApiModelProperty(
			value = "单支进价",
			position = 7
	)
	@TableField(value = "single_price")
	private BigDecimal singlePrice;
	/**
	 * Held independently of singlePrice; no method in this class derives one price from another or
	 * rounds either of them.
	 */
	@ApiModelProperty(
			value = "含税进价",
			position = 8
	)
	@TableField(value = "tax_price")
	private BigDecimal taxPrice;
	/**
	 * Stored as supplied, with whatever scale the caller or the database gives it; comparisons in
	 * equals are therefore sensitive to trailing zeros.
	 */
	@ApiModelProperty(
			value = "零售价",
			position = 9
	)
	@TableField(value = "retail_price")
	private BigDecimal retailPrice;
	/**
	 * dailyPrice is described as being based on this member price, but that link exists only in
	 * the description: setting memberPrice leaves dailyPrice unchanged.
	 */
	@ApiModelProperty(
			value = "会员价",
			position = 10
	)
	@TableField(value = "member_price")
	private BigDecimal memberPrice;
	/**
	 * A plain stored amount; no sign rule is enforced, so a negative rebate is accepted as it
	 * stands.
	 */
	@ApiModelProperty(
			value = "返利金额",
			position = 11
	)
	@TableField(value = "rebate_amount")
	private BigDecimal rebateAmount;
	/**
	 * Stored, not computed. If retailPrice or taxPrice change, this value stays as last set until
	 * a caller sets it again.
	 */
	@ApiModelProperty(
			value = "毛利额",
			position = 12
	)
	@TableField(value = "profit_amount")
	private BigDecimal profitAmount;
	/**
	 * Unlike the other monetary figures this one is a String, so "25%" and "25.0%" compare unequal
	 * and any arithmetic on it needs parsing first.
	 */
	@ApiModelProperty(
			value = "毛利率",
			position = 13
	)
	@TableField(value = "gross_margin")
	private String grossMargin;
	/**
	 * Stored as given; no method here divides a price by useDays or by any other field to produce
	 * it.
	 */
	@ApiModelProperty(
			value = "日服用价格（会员价）",
			position = 14
	)
	@TableField(value = "daily_price")
	private BigDecimal dailyPrice;
	/**
	 * One more independent price column with its own Swagger position of 15.
	 */
	@ApiModelProperty(
			value = "挂网价",
			position = 15
	)
	@TableField(value = "online_price")
	private BigDecimal onlinePrice;
	/**
	 * Free-text remark; it takes part in equals, so changing only the remark makes two otherwise
	 * identical rows unequal.
	 */
	@ApiModelProperty(
			value = "备注（其他支持或注解）",
			position = 16
	)
	@TableField(value = "remark")
	private String remark;
	@JsonFormat(
			timezone = "GMT+8",
			pattern = "yyyy-MM-dd"
	)
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@ApiModelProperty(
			value = "填报日期",
			position = 17
	)
	@TableField(value = "report_date")
	private Date reportDate;
	/**
	 * A separate column from taxClassificationCode further down; the two are stored and compared
	 * independently and neither is copied into the other.
	 */
	@ApiModelProperty(
			value = "税收分类码",
			position = 18
	)
	@TableField(value = "tax_codes")
	private String taxCodes;
	/**
	 * Text column; whatever form the picture reference takes, it is stored and compared as an
	 * ordinary String.
	 */
	@ApiModelProperty(
			value = "图片",
			position = 19
	)
	@TableField(value = "picture")
	private String picture;
	/**
	 * BigDecimal amount like the prices above, subject to the same scale-sensitive equality.
	 */
	@ApiModelProperty(
			value = "进场费金额",
			position = 20
	)
	@TableField(value = "entrance_fee")
	private BigDecimal entranceFee;
	@ApiModelProperty(
			value = "是否是原料药厂家",
			position = 21
	)
	@TableField(value = "whether_raw_material")
	@Dict(
			dicCode = "yn"
	)
	private String whetherRawMaterial;
	/**
	 * Free text; stored and compared as-is.
	 */
	@ApiModelProperty(
			value = "商品过会意见",
			position = 22
	)
	@TableField(value = "product_opinions")
	private String productOpinions;
	/**
	 * Maps to product_attributes, which is a different column from product_attribute used by
	 * productAttribute below; the two fields are easy to confuse but are read and written
	 * separately.
	 */
	@ApiModelProperty(
			value = "产品属性",
			position = 23
	)
	@TableField(value = "product_attributes")
	private String productAttributes;
	/**
	 * Free text, with no dictionary code attached.
	 */
	@ApiModelProperty(
			value = "铺货原则",
			position = 24
	)
	@TableField(value = "spread_principle")
	private String spreadPrinciple;
	/**
	 * Fields with the kl prefix and fields with the kj prefix come in matching sets: whetherSpread
	 * flag, spreadVolume, orderer and arrivalQuantity. Each field maps to its own column, so
	 * updating one set never touches the other.
	 */
	@ApiModelProperty(
			value = "北辰是否已铺货",
			position = 25
	)
	@TableField(value = "klwhether_spread")
	@Dict(
			dicCode = "yn"
	)
	private String klwhetherSpread;
	/**
	 * Counterpart of klwhetherSpread for the kj set; it carries the same "yn" dictionary code.
	 */
	@ApiModelProperty(
			value = "南岭是否已铺货",
			position = 26
	)
	@TableField(value = "kjwhether_spread")
	@Dict(
			dicCode = "yn"
	)
	private String kjwhetherSpread;
	/**
	 * Quantity held as BigDecimal, so fractional volumes are kept, and 10 and 10.0 compare unequal
	 * in equals.
	 */
	@ApiModelProperty(
			value = "北辰铺货量",
			position = 27
	)
	@TableField(value = "klspread_volume")
	private BigDecimal klspreadVolume;
	/**
	 * Same type and equality rules as klspreadVolume, for the kj set.
	 */
	@ApiModelProperty(
			value = "南岭铺货量",
			position = 28
	)
	@TableField(value = "kjspread_volume")
	private BigDecimal kjspreadVolume;
	/**
	 * Stored as plain text; no lookup or dictionary code is attached.
	 */
	@ApiModelProperty(
			value = "北辰订货员",
			position = 29
	)
	@TableField(value = "klorderer")
	private String klorderer;
	/**
	 * The kj counterpart of klorderer.
	 */
	@ApiModelProperty(
			value = "南岭订货员",
			position = 30
	)
	@TableField(value = "kjorderer")
	private String kjorderer;
	/**
	 * Declared before its kl counterpart, unlike the other pairs; getters, setters, toString,
	 * equals and hashCode all follow declaration order, so kj comes before kl for this pair as
	 * well.
	 */
	@ApiModelProperty(
			value = "南岭到货数量",
			position = 31
	)
	@TableField(value = "kjarrival_quantity")
	private BigDecimal kjarrivalQuantity;
	/**
	 * BigDecimal quantity, compared with scale, like the spread volumes.
	 */
	@ApiModelProperty(
			value = "北辰到货数量",
			position = 32
	)
	@TableField(value = "klarrival_quantity")
	private BigDecimal klarrivalQuantity;
	/**
	 * Opaque identifier kept as a String; it is not a key for this entity, since equals compares
	 * every field and not this one alone.
	 */
	@ApiModelProperty(
			value = "商品ID",
			position = 33
	)
	@TableField(value = "commodity_id")
	private String commodityId;
	/**
	 * A boxed Integer, so null (not set) stays distinct from 0. It is the first field equals
	 * compares and the first one folded into hashCode.
	 */
	@ApiModelProperty(
			value = "使用天数",
			position = 34
	)
	@TableField(value = "use_days")
	private Integer useDays;
	/**
	 * Plain String account value, stored and compared as-is.
	 */
	@ApiModelProperty(
			value = "业务账号",
			position = 35
	)
	@TableField(value = "bus_account")
	private String busAccount;
	/**
	 * The template fields (number, name, version, account) are stored as four independent columns;
	 * nothing here checks that they describe the same template.
	 */
	@ApiModelProperty(
			value = "模板编号",
			position = 36
	)
	@TableField(value = "template_number")
	private String templateNumber;
	/**
	 * Free text, compared like the other Strings.
	 */
	@ApiModelProperty(
			value = "模板名称",
			position = 37
	)
	@TableField(value = "template_name")
	private String templateName;
	/**
	 * Integer like useDays and dataVersion, so equals and hashCode visit it early, right after
	 * useDays.
	 */
	@ApiModelProperty(
			value = "模板版本",
			position = 38
	)
	@TableField(value = "template_version")
	private Integer templateVersion;
	/**
	 * String account value for the template; independent of busAccount and toElsAccount.
	 */
	@ApiModelProperty(
			value = "模板账号",
			position = 39
	)
	@TableField(value = "template_account")
	private String templateAccount;
	/**
	 * Material code held as text, so leading zeros are kept exactly as supplied.
	 */
	@ApiModelProperty(
			value = "物料编码",
			position = 40
	)
	@TableField(value = "material_number")
	private String materialNumber;
	/**
	 * Stored and compared as text.
	 */
	@ApiModelProperty(
			value = "物料名称",
			position = 41
	)
	@TableField(value = "material_name")
	private String materialName;
	/**
	 * Declared as Object, so what equals, hashCode and toString do with it depends on the runtime
	 * type that was set. For example, a String "abc" and a StringBuilder holding "abc" are not
	 * equal, and toString prints whatever that object's own toString returns.
	 */
	@ApiModelProperty(
			value = "物料描述",
			position = 42
	)
	@TableField(value = "material_desc")
	private Object materialDesc;
	/**
	 * Plain text, no dictionary code.
	 */
	@ApiModelProperty(
			value = "品牌",
			position = 43
	)
	@TableField(value = "brand")
	private String brand;
	/**
	 * Declared here as an ordinary column, so it takes part in equals and hashCode like any
	 * business field.
	 */
	@ApiModelProperty(
			value = "createById",
			position = 44
	)
	@TableField(value = "create_by_id")
	private String createById;
	/**
	 * Because this id is compared in equals, two copies of the same row that differ only in who
	 * last updated them compare unequal.
	 */
	@ApiModelProperty(
			value = "updateById",
			position = 45
	)
	@TableField(value = "update_by_id")
	private String updateById;
	/**
	 * Plain text, compared exactly, case included.
	 */
	@ApiModelProperty(
			value = "通用名",
			position = 46
	)
	@TableField(value = "common_name")
	private String commonName;
	/**
	 * Country and place of origin are two separate text columns; neither is derived from the
	 * other.
	 */
	@ApiModelProperty(
			value = "原产国",
			position = 47
	)
	@TableField(value = "country_origin")
	private String countryOrigin;
	/**
	 * Stored independently of countryOrigin.
	 */
	@ApiModelProperty(
			value = "原产地",
			position = 48
	)
	@TableField(value = "place_origin")
	private String placeOrigin;
	/**
	 * Text column, separate from factoryName and factoryOpCode.
	 */
	@ApiModelProperty(
			value = "生产单位",
			position = 49
	)
	@TableField(value = "production_unit")
	private String productionUnit;
	@ApiModelProperty(
			value = "基本单位",
			position = 50
	)
	@TableField(value = "basic_unit_measurement")
	@Dict(
			dicCode = "unitCode"
	)
	private String basicUnitMeasurement;
	@ApiModelProperty(
			value = "商品税率",
			position = 51
	)
	@TableField(value = "tax_rate")
	@Dict(
			dicCode = "TAKLV"
	)
	private String taxRate;
	/**
	 * Kept as a String so leading zeros and long digit runs survive unchanged, which a numeric
	 * type would not guarantee.
	 */
	@ApiModelProperty(
			value = "商品条码",
			position = 52
	)
	@TableField(value = "bar_code")
	private String barCode;
	/**
	 * Free-text specification; it is separate from materialSpec and convertSpecifications.
	 */
	@ApiModelProperty(
			value = "单片规格",
			position = 53
	)
	@TableField(value = "single_piece_spec")
	private String singlePieceSpec;
	@ApiModelProperty(
			value = "版本号",
			position = 54
	)
	@TableField(value = "data_version")
	private Integer dataVersion;
	@ApiModelProperty(
			value = "储存条件",
			position = 55
	)
	@TableField(value = "storage_conditions")
	@Dict(
			dicCode = "srmStoragecondition"
	)
	private String storageConditions;
	/**
	 * Independent of taxCodes above; both are plain text.
	 */
	@ApiModelProperty(
			value = "税收分类编码",
			position = 56
	)
	@TableField(value = "tax_classification_code")
	private String taxClassificationCode;
	/**
	 * Free text with no dictionary code, unlike paymentRules below.
	 */
	@ApiModelProperty(
			value = "送提货方式",
			position = 57
	)
	@TableField(value = "delivery_pick_up_method")
	private String deliveryPickUpMethod;
	@ApiModelProperty(
			value = "付款规则(结算)",
			position = 58
	)
	@TableField(value = "payment_rules")
	@Dict(
			dicCode = "paymentTerm"
	)
	private String paymentRules;
	/**
	 * A day count stored as text, so "7" and "07" compare unequal and nothing here checks that it
	 * is numeric.
	 */
	@ApiModelProperty(
			value = "订货交货天数",
			position = 59
	)
	@TableField(value = "order_delivery_days")
	private String orderDeliveryDays;
	/**
	 * Plain text value, no lookup.
	 */
	@ApiModelProperty(
			value = "品类经理",
			position = 60
	)
	@TableField(value = "category_manager")
	private String categoryManager;
	/**
	 * Document number kept as text and compared exactly.
	 */
	@ApiModelProperty(
			value = "单据编码",
			position = 61
	)
	@TableField(value = "product_request_number")
	private String productRequestNumber;
	/**
	 * The supplier's name, code and account are three independent columns; nothing here keeps them
	 * in step.
	 */
	@ApiModelProperty(
			value = "供应商名称",
			position = 62
	)
	@TableField(value = "supplier_name")
	private String supplierName;
	/**
	 * Text code, compared exactly.
	 */
	@ApiModelProperty(
			value = "供应商编码",
			position = 63
	)
	@TableField(value = "supplier_code")
	private String supplierCode;
	/**
	 * Another account column, separate from busAccount and templateAccount.
	 */
	@ApiModelProperty(
			value = "供应商账号",
			position = 64
	)
	@TableField(value = "to_els_account")
	private String toElsAccount;
	/**
	 * Text column, stored and compared as-is.
	 */
	@ApiModelProperty(
			value = "联系人",
			position = 65
	)
	@TableField(value = "contracts")
	private String contracts;
	/**
	 * Phone numbers are Strings, so a leading plus sign, leading zeros and separators are kept
	 * exactly.
	 */
	@ApiModelProperty(
			value = "联系电话",
			position = 66
	)
	@TableField(value = "contract_phone")
	private String contractPhone;
	/**
	 * Same handling as contractPhone.
	 */
	@ApiModelProperty(
			value = "质检部门电话",
			position = 67
	)
	@TableField(value = "qt_phone")
	private String qtPhone;
	/**
	 * Maps to product_attribute, a different column from product_attributes used by
	 * productAttributes above.
	 */
	@ApiModelProperty(
			value = "商品属性",
			position = 68
	)
	@TableField(value = "product_attribute")
	private String productAttribute;
	@ApiModelProperty(
			value = "经营属性",
			position = 69
	)
	@TableField(value = "business_attributes")
	@Dict(
			dicCode = "JYXZ"
	)
	private String businessAttributes;
	/**
	 * Raw flag code with the "yn" dictionary code, like the other flag fields.
	 */
	@ApiModelProperty(
			value = "是否可退",
			position = 70
	)
	@TableField(value = "returnable")
	@Dict(
			dicCode = "yn"
	)
	private String returnable;
	/**
	 * Plain String with no dictionary code, so the stored value is whatever the caller supplies.
	 */
	@ApiModelProperty(
			value = "商品状态",
			position = 71
	)
	@TableField(value = "product_status")
	private String productStatus;
	/**
	 * Plain text; no dictionary code attached.
	 */
	@ApiModelProperty(
			value = "商品类型",
			position = 72
	)
	@TableField(value = "commodity_type")
	private String commodityType;
	@ApiModelProperty(
			value = "退换货方式",
			position = 73
	)
	@TableField(value = "method_return_exchange")
	@Dict(
			dicCode = "ReturnMethod"
	)
	private String methodReturnExchange;
	/**
	 * Stored as text, not as a number of days, and not linked to useDays.
	 */
	@ApiModelProperty(
			value = "可服用时间",
			position = 74
	)
	@TableField(value = "duration_administration")
	private String durationAdministration;
	/**
	 * Plain text category value.
	 */
	@ApiModelProperty(
			value = "GSP类别",
			position = 75
	)
	@TableField(value = "gsp_category")
	private String gspCategory;
	@ApiModelProperty(
			value = "是否处方",
			position = 76
	)
	@TableField(value = "is_prescription")
	private String prescription;
	/**
	 * This and the mark fields that follow are plain Strings with no dictionary code, so their
	 * allowed values are not limited here.
	 */
	@ApiModelProperty(
			value = "冷藏品种",
			position = 77
	)
	@TableField(value = "refrigerated_variety")
	private String refrigeratedVariety;
	/**
	 * Plain String marker.
	 */
	@ApiModelProperty(
			value = "含麻标识",
			position = 78
	)
	@TableField(value = "hemp_mark")
	private String hempMark;
	/**
	 * Plain String marker.
	 */
	@ApiModelProperty(
			value = "含特标识",
			position = 79
	)
	@TableField(value = "special_mark")
	private String specialMark;
	/**
	 * Plain String marker.
	 */
	@ApiModelProperty(
			value = "进口标志",
			position = 80
	)
	@TableField(value = "entry_mark")
	private String entryMark;
	/**
	 * Plain String marker; the longest field name, kept in full in the getter and setter names.
	 */
	@ApiModelProperty(
			value = "中药标志",
			position = 81
	)
	@TableField(value = "traditional_chinese_medicine_mark")
	private String traditionalChineseMedicineMark;
	@ApiModelProperty(
			value = "是否医保",
			position = 82
	)
	@TableField(value = "is_medical_insurance")
	@Dict(
			dicCode = "yn"
	)
	private String medicalInsurance;
	/**
	 * Plain text value.
	 */
	@ApiModelProperty(
			value = "期间标识",
			position = 83
	)
	@TableField(value = "period_identification")
	private String periodIdentification;
	@ApiModelProperty(
			value = "单据状态",
			position = 84
	)
	@TableField(value = "is_publish")
	@Dict(
			dicCode = "srmPublic"
	)
	private String isPublish;
	/**
	 * Text specification, separate from singlePieceSpec.
	 */
	@ApiModelProperty(
			value = "物料规格",
			position = 85
	)
	@TableField(value = "material_spec")
	private String materialSpec;
	/**
	 * The column is is_provincial_agent; the field drops the prefix and carries the "yn"
	 * dictionary code.
	 */
	@ApiModelProperty(
			value = "是否省代",
			position = 86
	)
	@TableField(value = "is_provincial_agent")
	@Dict(
			dicCode = "yn"
	)
	private String provincialAgent;


	/**
	 * Plain text name column; it takes part in equals like every other field here.
	 */
	@ApiModelProperty(
			value = "姓名",
			position = 86
	)
	@TableField(
			value = "realname"
	)
	private String realname;

	/**
	 * Plain text column.
	 */
	@ApiModelProperty(
			value = "别名",
			position = 86
	)
	@TableField(
			value = "alias"
	)
	private String alias;
	/**
	 * Text column stored beside factoryName.
	 */
	@ApiModelProperty(
			value = "生产厂商操作码",
			position = 160
	)
	@TableField(value = "factory_op_code")
	private String factoryOpCode;

	/**
	 * BigDecimal quantity, compared with scale.
	 */
	@ApiModelProperty(
			value = "件包装量",
			position = 11
	)
	@TableField(value = "piece_pack_quantity")
	private BigDecimal piecePackQuantity;


	/**
	 * BigDecimal amount, kept apart from the other prices; nothing here derives it from taxPrice,
	 * singlePrice or entranceFee.
	 */
	@ApiModelProperty(
			value = "实际入库价",
			position = 11
	)
	@TableField(value = "actual_storage_price")
	private BigDecimal actualStoragePrice;


	/**
	 * A public no-argument constructor lets MyBatis-Plus and Jackson create empty instances by
	 * reflection before filling them; every field starts as null.
	 */
	public SaleMaterialPool() {
	}

	/**
	 * The getters return each field directly, with no defaulting, so an unset column shows up as
	 * null to callers.
	 */
	public String getRelationId() {
		return this.relationId;
	}

	public String getFactoryName() {
		return this.factoryName;
	}

	public String getAuditStatus() {
		return this.auditStatus;
	}

	public String getConvertSpecifications() {
		return this.convertSpecifications;
	}

	public String getFlowId() {
		return this.flowId;
	}

	public String getWorkFlowType() {
		return this.workFlowType;
	}

	public BigDecimal getSinglePrice() {
		return this.singlePrice;
	}

	public BigDecimal getTaxPrice() {
		return this.taxPrice;
	}

	public BigDecimal getRetailPrice() {
		return this.retailPrice;
	}

	public BigDecimal getMemberPrice() {
		return this.memberPrice;
	}

	public BigDecimal getRebateAmount() {
		return this.rebateAmount;
	}

	public BigDecimal getProfitAmount() {
		return this.profitAmount;
	}

	/**
	 * Returns the margin text exactly as stored; callers that need a number have to parse it.
	 */
	public String getGrossMargin() {
		return this.grossMargin;
	}

	public BigDecimal getDailyPrice() {
		return this.dailyPrice;
	}

	public BigDecimal getOnlinePrice() {
		return this.onlinePrice;
	}

	public String getRemark() {
		return this.remark;
	}

	/**
	 * Returns the same Date object the entity holds, with no copy; changing it through setTime
	 * changes this entity and its hash code.
	 */
	public Date getReportDate() {
		return this.reportDate;
	}

	public String getTaxCodes() {
		return this.taxCodes;
	}

	public String getPicture() {
		return this.picture;
	}

	public BigDecimal getEntranceFee() {
		return this.entranceFee;
	}

	public String getWhetherRawMaterial() {
		return this.whetherRawMaterial;
	}

	public String getProductOpinions() {
		return this.productOpinions;
	}

	public String getProductAttributes() {
		return this.productAttributes;
	}

	public String getSpreadPrinciple() {
		return this.spreadPrinciple;
	}

	public String getKlwhetherSpread() {
		return this.klwhetherSpread;
	}

	public String getKjwhetherSpread() {
		return this.kjwhetherSpread;
	}

	public BigDecimal getKlspreadVolume() {
		return this.klspreadVolume;
	}

	public BigDecimal getKjspreadVolume() {
		return this.kjspreadVolume;
	}

	public String getKlorderer() {
		return this.klorderer;
	}

	public String getKjorderer() {
		return this.kjorderer;
	}

	public BigDecimal getKjarrivalQuantity() {
		return this.kjarrivalQuantity;
	}

	public BigDecimal getKlarrivalQuantity() {
		return this.klarrivalQuantity;
	}

	public String getCommodityId() {
		return this.commodityId;
	}

	/**
	 * Boxed return: unboxing a null into an int throws NullPointerException, so callers should
	 * check for null first.
	 */
	public Integer getUseDays() {
		return this.useDays;
	}

	public String getBusAccount() {
		return this.busAccount;
	}

	public String getTemplateNumber() {
		return this.templateNumber;
	}

	public String getTemplateName() {
		return this.templateName;
	}

	public Integer getTemplateVersion() {
		return this.templateVersion;
	}

	public String getTemplateAccount() {
		return this.templateAccount;
	}

	public String getMaterialNumber() {
		return this.materialNumber;
	}

	public String getMaterialName() {
		return this.materialName;
	}

	/**
	 * Callers get back the same runtime type that was set, and must cast or check with instanceof
	 * themselves.
	 */
	public Object getMaterialDesc() {
		return this.materialDesc;
	}

	public String getBrand() {
		return this.brand;
	}

	public String getCreateById() {
		return this.createById;
	}

	public String getUpdateById() {
		return this.updateById;
	}

	public String getCommonName() {
		return this.commonName;
	}

	public String getCountryOrigin() {
		return this.countryOrigin;
	}

	public String getPlaceOrigin() {
		return this.placeOrigin;
	}

	public String getProductionUnit() {
		return this.productionUnit;
	}

	public String getBasicUnitMeasurement() {
		return this.basicUnitMeasurement;
	}

	public String getTaxRate() {
		return this.taxRate;
	}

	public String getBarCode() {
		return this.barCode;
	}

	public String getSinglePieceSpec() {
		return this.singlePieceSpec;
	}

	/**
	 * Null is possible, since no default is assigned anywhere in this class.
	 */
	public Integer getDataVersion() {
		return this.dataVersion;
	}

	public String getStorageConditions() {
		return this.storageConditions;
	}

	public String getTaxClassificationCode() {
		return this.taxClassificationCode;
	}

	public String getDeliveryPickUpMethod() {
		return this.deliveryPickUpMethod;
	}

	public String getPaymentRules() {
		return this.paymentRules;
	}

	public String getOrderDeliveryDays() {
		return this.orderDeliveryDays;
	}

	public String getCategoryManager() {
		return this.categoryManager;
	}

	public String getProductRequestNumber() {
		return this.productRequestNumber;
	}

	public String getSupplierName() {
		return this.supplierName;
	}

	public String getSupplierCode() {
		return this.supplierCode;
	}

	public String getToElsAccount() {
		return this.toElsAccount;
	}

	public String getContracts() {
		return this.contracts;
	}

	public String getContractPhone() {
		return this.contractPhone;
	}

	public String getQtPhone() {
		return this.qtPhone;
	}

	public String getProductAttribute() {
		return this.productAttribute;
	}

	public String getBusinessAttributes() {
		return this.businessAttributes;
	}

	public String getReturnable() {
		return this.returnable;
	}

	public String getProductStatus() {
		return this.productStatus;
	}

	public String getCommodityType() {
		return this.commodityType;
	}

	public String getMethodReturnExchange() {
		return this.methodReturnExchange;
	}

	public String getDurationAdministration() {
		return this.durationAdministration;
	}

	public String getGspCategory() {
		return this.gspCategory;
	}

	/**
	 * The getter follows the field name, not the column name, so it is getPrescription and not
	 * getIsPrescription.
	 */
	public String getPrescription() {
		return this.prescription;
	}

	public String getRefrigeratedVariety() {
		return this.refrigeratedVariety;
	}

	public String getHempMark() {
		return this.hempMark;
	}

	public String getSpecialMark() {
		return this.specialMark;
	}

	public String getEntryMark() {
		return this.entryMark;
	}

	public String getTraditionalChineseMedicineMark() {
		return this.traditionalChineseMedicineMark;
	}

	public String getMedicalInsurance() {
		return this.medicalInsurance;
	}

	public String getPeriodIdentification() {
		return this.periodIdentification;
	}

	/**
	 * Named after the field isPublish, so the JavaBean property is "isPublish" rather than
	 * "publish".
	 */
	public String getIsPublish() {
		return this.isPublish;
	}

	public String getMaterialSpec() {
		return this.materialSpec;
	}

	public String getProvincialAgent() {
		return this.provincialAgent;
	}

	public String getRealname() {
		return this.realname;
	}

	public String getAlias() {
		return this.alias;
	}

	public String getFactoryOpCode() {
		return this.factoryOpCode;
	}

	public BigDecimal getPiecePackQuantity() {
		return this.piecePackQuantity;
	}

	public BigDecimal getActualStoragePrice() {
		return this.actualStoragePrice;
	}

	/**
	 * Every setter stores the argument and returns this, so calls chain, for example new
	 * SaleMaterialPool().setMaterialNumber(code).setBrand(name). No setter validates or trims its
	 * argument, and null is accepted everywhere.
	 */
	public SaleMaterialPool setRelationId(final String relationId) {
		this.relationId = relationId;
		return this;
	}

	public SaleMaterialPool setFactoryName(final String factoryName) {
		this.factoryName = factoryName;
		return this;
	}

	public SaleMaterialPool setAuditStatus(final String auditStatus) {
		this.auditStatus = auditStatus;
		return this;
	}

	public SaleMaterialPool setConvertSpecifications(final String convertSpecifications) {
		this.convertSpecifications = convertSpecifications;
		return this;
	}

	public SaleMaterialPool setFlowId(final String flowId) {
		this.flowId = flowId;
		return this;
	}

	public SaleMaterialPool setWorkFlowType(final String workFlowType) {
		this.workFlowType = workFlowType;
		return this;
	}

	/**
	 * The BigDecimal is stored with the scale it came with; setting 5 and later reading it back as
	 * 5.00 does not happen here, so equality stays scale-sensitive.
	 */
	public SaleMaterialPool setSinglePrice(final BigDecimal singlePrice) {
		this.singlePrice = singlePrice;
		return this;
	}

	public SaleMaterialPool setTaxPrice(final BigDecimal taxPrice) {
		this.taxPrice = taxPrice;
		return this;
	}

	public SaleMaterialPool setRetailPrice(final BigDecimal retailPrice) {
		this.retailPrice = retailPrice;
		return this;
	}

	public SaleMaterialPool setMemberPrice(final BigDecimal memberPrice) {
		this.memberPrice = memberPrice;
		return this;
	}

	public SaleMaterialPool setRebateAmount(final BigDecimal rebateAmount) {
		this.rebateAmount = rebateAmount;
		return this;
	}

	public SaleMaterialPool setProfitAmount(final BigDecimal profitAmount) {
		this.profitAmount = profitAmount;
		return this;
	}

	/**
	 * Accepts any text, including an empty String, which is kept distinct from null in equals.
	 */
	public SaleMaterialPool setGrossMargin(final String grossMargin) {
		this.grossMargin = grossMargin;
		return this;
	}

	public SaleMaterialPool setDailyPrice(final BigDecimal dailyPrice) {
		this.dailyPrice = dailyPrice;
		return this;
	}

	public SaleMaterialPool setOnlinePrice(final BigDecimal onlinePrice) {
		this.onlinePrice = onlinePrice;
		return this;
	}

	public SaleMaterialPool setRemark(final String remark) {
		this.remark = remark;
		return this;
	}

	/**
	 * The same GMT+8, yyyy-MM-dd format is declared on the setter, so Jackson deserialization
	 * through the setter uses the same rule as the field annotation.
	 */
	@JsonFormat(
			timezone = "GMT+8",
			pattern = "yyyy-MM-dd"
	)
	public SaleMaterialPool setReportDate(final Date reportDate) {
		// Stores the caller's Date reference itself; later changes to that Date by the caller show
		// through this entity.
		this.reportDate = reportDate;
		return this;
	}

	public SaleMaterialPool setTaxCodes(final String taxCodes) {
		this.taxCodes = taxCodes;
		return this;
	}

	public SaleMaterialPool setPicture(final String picture) {
		this.picture = picture;
		return this;
	}

	public SaleMaterialPool setEntranceFee(final BigDecimal entranceFee) {
		this.entranceFee = entranceFee;
		return this;
	}

	public SaleMaterialPool setWhetherRawMaterial(final String whetherRawMaterial) {
		this.whetherRawMaterial = whetherRawMaterial;
		return this;
	}

	public SaleMaterialPool setProductOpinions(final String productOpinions) {
		this.productOpinions = productOpinions;
		return this;
	}

	public SaleMaterialPool setProductAttributes(final String productAttributes) {
		this.productAttributes = productAttributes;
		return this;
	}

	public SaleMaterialPool setSpreadPrinciple(final String spreadPrinciple) {
		this.spreadPrinciple = spreadPrinciple;
		return this;
	}

	public SaleMaterialPool setKlwhetherSpread(final String klwhetherSpread) {
		this.klwhetherSpread = klwhetherSpread;
		return this;
	}

	public SaleMaterialPool setKjwhetherSpread(final String kjwhetherSpread) {
		this.kjwhetherSpread = kjwhetherSpread;
		return this;
	}

	public SaleMaterialPool setKlspreadVolume(final BigDecimal klspreadVolume) {
		this.klspreadVolume = klspreadVolume;
		return this;
	}

	public SaleMaterialPool setKjspreadVolume(final BigDecimal kjspreadVolume) {
		this.kjspreadVolume = kjspreadVolume;
		return this;
	}

	public SaleMaterialPool setKlorderer(final String klorderer) {
		this.klorderer = klorderer;
		return this;
	}

	public SaleMaterialPool setKjorderer(final String kjorderer) {
		this.kjorderer = kjorderer;
		return this;
	}

	public SaleMaterialPool setKjarrivalQuantity(final BigDecimal kjarrivalQuantity) {
		this.kjarrivalQuantity = kjarrivalQuantity;
		return this;
	}

	public SaleMaterialPool setKlarrivalQuantity(final BigDecimal klarrivalQuantity) {
		this.klarrivalQuantity = klarrivalQuantity;
		return this;
	}

	public SaleMaterialPool setCommodityId(final String commodityId) {
		this.commodityId = commodityId;
		return this;
	}

	/**
	 * Passing null clears the value; there is no range check, so 0 or a negative count is stored
	 * unchanged.
	 */
	public SaleMaterialPool setUseDays(final Integer useDays) {
		this.useDays = useDays;
		return this;
	}

	public SaleMaterialPool setBusAccount(final String busAccount) {
		this.busAccount = busAccount;
		return this;
	}

	public SaleMaterialPool setTemplateNumber(final String templateNumber) {
		this.templateNumber = templateNumber;
		return this;
	}

	public SaleMaterialPool setTemplateName(final String templateName) {
		this.templateName = templateName;
		return this;
	}

	public SaleMaterialPool setTemplateVersion(final Integer templateVersion) {
		this.templateVersion = templateVersion;
		return this;
	}

	public SaleMaterialPool setTemplateAccount(final String templateAccount) {
		this.templateAccount = templateAccount;
		return this;
	}

	public SaleMaterialPool setMaterialNumber(final String materialNumber) {
		this.materialNumber = materialNumber;
		return this;
	}

	public SaleMaterialPool setMaterialName(final String materialName) {
		this.materialName = materialName;
		return this;
	}

	/**
	 * Any object is accepted, and its runtime type decides later equality and printing.
	 */
	public SaleMaterialPool setMaterialDesc(final Object materialDesc) {
		this.materialDesc = materialDesc;
		return this;
	}

	public SaleMaterialPool setBrand(final String brand) {
		this.brand = brand;
		return this;
	}

	public SaleMaterialPool setCreateById(final String createById) {
		this.createById = createById;
		return this;
	}

	public SaleMaterialPool setUpdateById(final String updateById) {
		this.updateById = updateById;
		return this;
	}

	public SaleMaterialPool setCommonName(final String commonName) {
		this.commonName = commonName;
		return this;
	}

	public SaleMaterialPool setCountryOrigin(final String countryOrigin) {
		this.countryOrigin = countryOrigin;
		return this;
	}

	public SaleMaterialPool setPlaceOrigin(final String placeOrigin) {
		this.placeOrigin = placeOrigin;
		return this;
	}

	public SaleMaterialPool setProductionUnit(final String productionUnit) {
		this.productionUnit = productionUnit;
		return this;
	}

	public SaleMaterialPool setBasicUnitMeasurement(final String basicUnitMeasurement) {
		this.basicUnitMeasurement = basicUnitMeasurement;
		return this;
	}

	public SaleMaterialPool setTaxRate(final String taxRate) {
		this.taxRate = taxRate;
		return this;
	}

	public SaleMaterialPool setBarCode(final String barCode) {
		this.barCode = barCode;
		return this;
	}

	public SaleMaterialPool setSinglePieceSpec(final String singlePieceSpec) {
		this.singlePieceSpec = singlePieceSpec;
		return this;
	}

	/**
	 * Stored unchanged; nothing here increments it on update.
	 */
	public SaleMaterialPool setDataVersion(final Integer dataVersion) {
		this.dataVersion = dataVersion;
		return this;
	}

	public SaleMaterialPool setStorageConditions(final String storageConditions) {
		this.storageConditions = storageConditions;
		return this;
	}

	public SaleMaterialPool setTaxClassificationCode(final String taxClassificationCode) {
		this.taxClassificationCode = taxClassificationCode;
		return this;
	}

	public SaleMaterialPool setDeliveryPickUpMethod(final String deliveryPickUpMethod) {
		this.deliveryPickUpMethod = deliveryPickUpMethod;
		return this;
	}

	public SaleMaterialPool setPaymentRules(final String paymentRules) {
		this.paymentRules = paymentRules;
		return this;
	}

	public SaleMaterialPool setOrderDeliveryDays(final String orderDeliveryDays) {
		this.orderDeliveryDays = orderDeliveryDays;
		return this;
	}

	public SaleMaterialPool setCategoryManager(final String categoryManager) {
		this.categoryManager = categoryManager;
		return this;
	}

	public SaleMaterialPool setProductRequestNumber(final String productRequestNumber) {
		this.productRequestNumber = productRequestNumber;
		return this;
	}

	public SaleMaterialPool setSupplierName(final String supplierName) {
		this.supplierName = supplierName;
		return this;
	}

	public SaleMaterialPool setSupplierCode(final String supplierCode) {
		this.supplierCode = supplierCode;
		return this;
	}

	public SaleMaterialPool setToElsAccount(final String toElsAccount) {
		this.toElsAccount = toElsAccount;
		return this;
	}

	public SaleMaterialPool setContracts(final String contracts) {
		this.contracts = contracts;
		return this;
	}

	public SaleMaterialPool setContractPhone(final String contractPhone) {
		this.contractPhone = contractPhone;
		return this;
	}

	public SaleMaterialPool setQtPhone(final String qtPhone) {
		this.qtPhone = qtPhone;
		return this;
	}

	public SaleMaterialPool setProductAttribute(final String productAttribute) {
		this.productAttribute = productAttribute;
		return this;
	}

	public SaleMaterialPool setBusinessAttributes(final String businessAttributes) {
		this.businessAttributes = businessAttributes;
		return this;
	}

	public SaleMaterialPool setReturnable(final String returnable) {
		this.returnable = returnable;
		return this;
	}

	public SaleMaterialPool setProductStatus(final String productStatus) {
		this.productStatus = productStatus;
		return this;
	}

	public SaleMaterialPool setCommodityType(final String commodityType) {
		this.commodityType = commodityType;
		return this;
	}

	public SaleMaterialPool setMethodReturnExchange(final String methodReturnExchange) {
		this.methodReturnExchange = methodReturnExchange;
		return this;
	}

	public SaleMaterialPool setDurationAdministration(final String durationAdministration) {
		this.durationAdministration = durationAdministration;
		return this;
	}

	public SaleMaterialPool setGspCategory(final String gspCategory) {
		this.gspCategory = gspCategory;
		return this;
	}

	public SaleMaterialPool setPrescription(final String prescription) {
		this.prescription = prescription;
		return this;
	}

	public SaleMaterialPool setRefrigeratedVariety(final String refrigeratedVariety) {
		this.refrigeratedVariety = refrigeratedVariety;
		return this;
	}

	public SaleMaterialPool setHempMark(final String hempMark) {
		this.hempMark = hempMark;
		return this;
	}

	public SaleMaterialPool setSpecialMark(final String specialMark) {
		this.specialMark = specialMark;
		return this;
	}

	public SaleMaterialPool setEntryMark(final String entryMark) {
		this.entryMark = entryMark;
		return this;
	}

	public SaleMaterialPool setTraditionalChineseMedicineMark(final String traditionalChineseMedicineMark) {
		this.traditionalChineseMedicineMark = traditionalChineseMedicineMark;
		return this;
	}

	public SaleMaterialPool setMedicalInsurance(final String medicalInsurance) {
		this.medicalInsurance = medicalInsurance;
		return this;
	}

	public SaleMaterialPool setPeriodIdentification(final String periodIdentification) {
		this.periodIdentification = periodIdentification;
		return this;
	}

	/**
	 * Setter name mirrors the field, so frameworks bind the property "isPublish" to it.
	 */
	public SaleMaterialPool setIsPublish(final String isPublish) {
		this.isPublish = isPublish;
		return this;
	}

	public SaleMaterialPool setMaterialSpec(final String materialSpec) {
		this.materialSpec = materialSpec;
		return this;
	}

	public SaleMaterialPool setProvincialAgent(final String provincialAgent) {
		this.provincialAgent = provincialAgent;
		return this;
	}

	public SaleMaterialPool setRealname(final String realname) {
		this.realname = realname;
		return this;
	}

	public SaleMaterialPool setAlias(final String alias) {
		this.alias = alias;
		return this;
	}

	public SaleMaterialPool setFactoryOpCode(final String factoryOpCode) {
		this.factoryOpCode = factoryOpCode;
		return this;
	}

	public SaleMaterialPool setPiecePackQuantity(final BigDecimal piecePackQuantity) {
		this.piecePackQuantity = piecePackQuantity;
		return this;
	}

	/**
	 * Last of the fluent setters; like the others it returns this.
	 */
	public SaleMaterialPool setActualStoragePrice(final BigDecimal actualStoragePrice) {
		this.actualStoragePrice = actualStoragePrice;
		return this;
	}

	/**
	 * Builds the text by calling every getter in declaration order; a null field prints as "null",
	 * BigDecimal values print through BigDecimal.toString, which can use exponent form such as
	 * 1E+3, and the Date prints through Date.toString in the JVM default zone, not the GMT+8 used
	 * for JSON.
	 */
	public String toString() {
		// Contact and name fields are included in the text, so this string holds everything the
		// entity holds when it is logged.
		return "SaleMaterialPool(relationId=" + this.getRelationId() + ", factoryName=" + this.getFactoryName() + ", auditStatus=" + this.getAuditStatus() + ", convertSpecifications=" + this.getConvertSpecifications() + ", flowId=" + this.getFlowId() + ", workFlowType=" + this.getWorkFlowType() + ", singlePrice=" + this.getSinglePrice() + ", taxPrice=" + this.getTaxPrice() + ", retailPrice=" + this.getRetailPrice() + ", memberPrice=" + this.getMemberPrice() + ", rebateAmount=" + this.getRebateAmount() + ", profitAmount=" + this.getProfitAmount() + ", grossMargin=" + this.getGrossMargin() + ", dailyPrice=" + this.getDailyPrice() + ", onlinePrice=" + this.getOnlinePrice() + ", remark=" + this.getRemark() + ", reportDate=" + this.getReportDate() + ", taxCodes=" + this.getTaxCodes() + ", picture=" + this.getPicture() + ", entranceFee=" + this.getEntranceFee() + ", whetherRawMaterial=" + this.getWhetherRawMaterial() + ", productOpinions=" + this.getProductOpinions() + ", productAttributes=" + this.getProductAttributes() + ", spreadPrinciple=" + this.getSpreadPrinciple() + ", klwhetherSpread=" + this.getKlwhetherSpread() + ", kjwhetherSpread=" + this.getKjwhetherSpread() + ", klspreadVolume=" + this.getKlspreadVolume() + ", kjspreadVolume=" + this.getKjspreadVolume() + ", klorderer=" + this.getKlorderer() + ", kjorderer=" + this.getKjorderer() + ", kjarrivalQuantity=" + this.getKjarrivalQuantity() + ", klarrivalQuantity=" + this.getKlarrivalQuantity() + ", commodityId=" + this.getCommodityId() + ", useDays=" + this.getUseDays() + ", busAccount=" + this.getBusAccount() + ", templateNumber=" + this.getTemplateNumber() + ", templateName=" + this.getTemplateName() + ", templateVersion=" + this.getTemplateVersion() + ", templateAccount=" + this.getTemplateAccount() + ", materialNumber=" + this.getMaterialNumber() + ", materialName=" + this.getMaterialName() + ", materialDesc=" + this.getMaterialDesc() + ", brand=" + this.getBrand() + ", createById=" + this.getCreateById() + ", updateById=" + this.getUpdateById() + ", commonName=" + this.getCommonName() + ", countryOrigin=" + this.getCountryOrigin() + ", placeOrigin=" + this.getPlaceOrigin() + ", productionUnit=" + this.getProductionUnit() + ", basicUnitMeasurement=" + this.getBasicUnitMeasurement() + ", taxRate=" + this.getTaxRate() + ", barCode=" + this.getBarCode() + ", singlePieceSpec=" + this.getSinglePieceSpec() + ", dataVersion=" + this.getDataVersion() + ", storageConditions=" + this.getStorageConditions() + ", taxClassificationCode=" + this.getTaxClassificationCode() + ", deliveryPickUpMethod=" + this.getDeliveryPickUpMethod() + ", paymentRules=" + this.getPaymentRules() + ", orderDeliveryDays=" + this.getOrderDeliveryDays() + ", categoryManager=" + this.getCategoryManager() + ", productRequestNumber=" + this.getProductRequestNumber() + ", supplierName=" + this.getSupplierName() + ", supplierCode=" + this.getSupplierCode() + ", toElsAccount=" + this.getToElsAccount() + ", contracts=" + this.getContracts() + ", contractPhone=" + this.getContractPhone() + ", qtPhone=" + this.getQtPhone() + ", productAttribute=" + this.getProductAttribute() + ", businessAttributes=" + this.getBusinessAttributes() + ", returnable=" + this.getReturnable() + ", productStatus=" + this.getProductStatus() + ", commodityType=" + this.getCommodityType() + ", methodReturnExchange=" + this.getMethodReturnExchange() + ", durationAdministration=" + this.getDurationAdministration() + ", gspCategory=" + this.getGspCategory() + ", prescription=" + this.getPrescription() + ", refrigeratedVariety=" + this.getRefrigeratedVariety() + ", hempMark=" + this.getHempMark() + ", specialMark=" + this.getSpecialMark() + ", entryMark=" + this.getEntryMark() + ", traditionalChineseMedicineMark=" + this.getTraditionalChineseMedicineMark() + ", medicalInsurance=" + this.getMedicalInsurance() + ", periodIdentification=" + this.getPeriodIdentification() + ", isPublish=" + this.getIsPublish() + ", materialSpec=" + this.getMaterialSpec() + ", provincialAgent=" + this.getProvincialAgent() + ", realname=" + this.getRealname() + ", alias=" + this.getAlias() + ", factoryOpCode=" + this.getFactoryOpCode() + ", piecePackQuantity=" + this.getPiecePackQuantity() + ", actualStoragePrice=" + this.getActualStoragePrice() + ")";
	}

	/**
	 * Compares every field declared in this class; inherited BaseEntity state takes no part. Each
	 * step returns false on the first mismatch, so the order of checks only affects speed, not the
	 * result.
	 */
	public boolean equals(final Object o) {
		// Same reference short-circuits without reading any field.
		if (o == this) {
			return true;
		} else if (!(o instanceof SaleMaterialPool)) {
			return false;
		} else {
			SaleMaterialPool other = (SaleMaterialPool)o;
			// Asks the other object whether it accepts this one, so that a subclass which narrows
			// canEqual can refuse equality with a plain SaleMaterialPool and keep the result the
			// same in both directions.
			if (!other.canEqual(this)) {
				return false;
			} else {
				// Each field check follows one rule: both null means equal; this side null and the
				// other not means unequal; otherwise the field's own equals decides. For example,
				// useDays 3 against null returns false, while null against null moves on.
				Object this$useDays = this.getUseDays();
				Object other$useDays = other.getUseDays();
				if (this$useDays == null) {
					if (other$useDays != null) {
						return false;
					}
				} else if (!this$useDays.equals(other$useDays)) {
					return false;
				}

				// The labelled-block form applies the same rule with inverted branches: a break
				// skips the final return false when both values are null or equal, and any other
				// case falls through to it.
				templateVersionMatches: {
					Object this$templateVersion = this.getTemplateVersion();
					Object other$templateVersion = other.getTemplateVersion();
					if (this$templateVersion == null) {
						if (other$templateVersion == null) {
							break templateVersionMatches;
						}
					} else if (this$templateVersion.equals(other$templateVersion)) {
						break templateVersionMatches;
					}

					return false;
				}

				// dataVersion is compared as an Integer value, so 1 and 1 match even when they are
				// different Integer objects.
				Object this$dataVersion = this.getDataVersion();
				Object other$dataVersion = other.getDataVersion();
				if (this$dataVersion == null) {
					if (other$dataVersion != null) {
						return false;
					}
				} else if (!this$dataVersion.equals(other$dataVersion)) {
					return false;
				}

				relationIdMatches: {
					Object this$relationId = this.getRelationId();
					Object other$relationId = other.getRelationId();
					if (this$relationId == null) {
						if (other$relationId == null) {
							break relationIdMatches;
						}
					} else if (this$relationId.equals(other$relationId)) {
						break relationIdMatches;
					}

					return false;
				}

				Object this$factoryName = this.getFactoryName();
				Object other$factoryName = other.getFactoryName();
				if (this$factoryName == null) {
					if (other$factoryName != null) {
						return false;
					}
				} else if (!this$factoryName.equals(other$factoryName)) {
					return false;
				}

				auditStatusMatches: {
					Object this$auditStatus = this.getAuditStatus();
					Object other$auditStatus = other.getAuditStatus();
					if (this$auditStatus == null) {
						if (other$auditStatus == null) {
							break auditStatusMatches;
						}
					} else if (this$auditStatus.equals(other$auditStatus)) {
						break auditStatusMatches;
					}

					return false;
				}

				convertSpecificationsMatches: {
					Object this$convertSpecifications = this.getConvertSpecifications();
					Object other$convertSpecifications = other.getConvertSpecifications();
					if (this$convertSpecifications == null) {
						if (other$convertSpecifications == null) {
							break convertSpecificationsMatches;
						}
					} else if (this$convertSpecifications.equals(other$convertSpecifications)) {
						break convertSpecificationsMatches;
					}

					return false;
				}

				Object this$flowId = this.getFlowId();
				Object other$flowId = other.getFlowId();
				if (this$flowId == null) {
					if (other$flowId != null) {
						return false;
					}
				} else if (!this$flowId.equals(other$flowId)) {
					return false;
				}

				workFlowTypeMatches: {
					Object this$workFlowType = this.getWorkFlowType();
					Object other$workFlowType = other.getWorkFlowType();
					if (this$workFlowType == null) {
						if (other$workFlowType == null) {
							break workFlowTypeMatches;
						}
					} else if (this$workFlowType.equals(other$workFlowType)) {
						break workFlowTypeMatches;
					}

					return false;
				}

				// BigDecimal.equals is used here, not compareTo, so 2.0 and 2.00 make the rows
				// unequal even though they are numerically the same.
				Object this$singlePrice = this.getSinglePrice();
				Object other$singlePrice = other.getSinglePrice();
				if (this$singlePrice == null) {
					if (other$singlePrice != null) {
						return false;
					}
				} else if (!this$singlePrice.equals(other$singlePrice)) {
					return false;
				}

				taxPriceMatches: {
					Object this$taxPrice = this.getTaxPrice();
					Object other$taxPrice = other.getTaxPrice();
					if (this$taxPrice == null) {
						if (other$taxPrice == null) {
							break taxPriceMatches;
						}
					} else if (this$taxPrice.equals(other$taxPrice)) {
						break taxPriceMatches;
					}

					return false;
				}

				retailPriceMatches: {
					Object this$retailPrice = this.getRetailPrice();
					Object other$retailPrice = other.getRetailPrice();
					if (this$retailPrice == null) {
						if (other$retailPrice == null) {
							break retailPriceMatches;
						}
					} else if (this$retailPrice.equals(other$retailPrice)) {
						break retailPriceMatches;
					}

					return false;
				}

				Object this$memberPrice = this.getMemberPrice();
				Object other$memberPrice = other.getMemberPrice();
				if (this$memberPrice == null) {
					if (other$memberPrice != null) {
						return false;
					}
				} else if (!this$memberPrice.equals(other$memberPrice)) {
					return false;
				}

				rebateAmountMatches: {
					Object this$rebateAmount = this.getRebateAmount();
					Object other$rebateAmount = other.getRebateAmount();
					if (this$rebateAmount == null) {
						if (other$rebateAmount == null) {
							break rebateAmountMatches;
						}
					} else if (this$rebateAmount.equals(other$rebateAmount)) {
						break rebateAmountMatches;
					}

					return false;
				}

				profitAmountMatches: {
					Object this$profitAmount = this.getProfitAmount();
					Object other$profitAmount = other.getProfitAmount();
					if (this$profitAmount == null) {
						if (other$profitAmount == null) {
							break profitAmountMatches;
						}
					} else if (this$profitAmount.equals(other$profitAmount)) {
						break profitAmountMatches;
					}

					return false;
				}

				grossMarginMatches: {
					Object this$grossMargin = this.getGrossMargin();
					Object other$grossMargin = other.getGrossMargin();
					if (this$grossMargin == null) {
						if (other$grossMargin == null) {
							break grossMarginMatches;
						}
					} else if (this$grossMargin.equals(other$grossMargin)) {
						break grossMarginMatches;
					}

					return false;
				}

				dailyPriceMatches: {
					Object this$dailyPrice = this.getDailyPrice();
					Object other$dailyPrice = other.getDailyPrice();
					if (this$dailyPrice == null) {
						if (other$dailyPrice == null) {
							break dailyPriceMatches;
						}
					} else if (this$dailyPrice.equals(other$dailyPrice)) {
						break dailyPriceMatches;
					}

					return false;
				}

				Object this$onlinePrice = this.getOnlinePrice();
				Object other$onlinePrice = other.getOnlinePrice();
				if (this$onlinePrice == null) {
					if (other$onlinePrice != null) {
						return false;
					}
				} else if (!this$onlinePrice.equals(other$onlinePrice)) {
					return false;
				}

				remarkMatches: {
					Object this$remark = this.getRemark();
					Object other$remark = other.getRemark();
					if (this$remark == null) {
						if (other$remark == null) {
							break remarkMatches;
						}
					} else if (this$remark.equals(other$remark)) {
						break remarkMatches;
					}

					return false;
				}

				// Date.equals compares the millisecond time, so two values that print as the same
				// yyyy-MM-dd but differ by an hour are unequal.
				reportDateMatches: {
					Object this$reportDate = this.getReportDate();
					Object other$reportDate = other.getReportDate();
					if (this$reportDate == null) {
						if (other$reportDate == null) {
							break reportDateMatches;
						}
					} else if (this$reportDate.equals(other$reportDate)) {
						break reportDateMatches;
					}

					return false;
				}

				Object this$taxCodes = this.getTaxCodes();
				Object other$taxCodes = other.getTaxCodes();
				if (this$taxCodes == null) {
					if (other$taxCodes != null) {
						return false;
					}
				} else if (!this$taxCodes.equals(other$taxCodes)) {
					return false;
				}

				pictureMatches: {
					Object this$picture = this.getPicture();
					Object other$picture = other.getPicture();
					if (this$picture == null) {
						if (other$picture == null) {
							break pictureMatches;
						}
					} else if (this$picture.equals(other$picture)) {
						break pictureMatches;
					}

					return false;
				}

				entranceFeeMatches: {
					Object this$entranceFee = this.getEntranceFee();
					Object other$entranceFee = other.getEntranceFee();
					if (this$entranceFee == null) {
						if (other$entranceFee == null) {
							break entranceFeeMatches;
						}
					} else if (this$entranceFee.equals(other$entranceFee)) {
						break entranceFeeMatches;
					}

					return false;
				}

				Object this$whetherRawMaterial = this.getWhetherRawMaterial();
				Object other$whetherRawMaterial = other.getWhetherRawMaterial();
				if (this$whetherRawMaterial == null) {
					if (other$whetherRawMaterial != null) {
						return false;
					}
				} else if (!this$whetherRawMaterial.equals(other$whetherRawMaterial)) {
					return false;
				}

				productOpinionsMatches: {
					Object this$productOpinions = this.getProductOpinions();
					Object other$productOpinions = other.getProductOpinions();
					if (this$productOpinions == null) {
						if (other$productOpinions == null) {
							break productOpinionsMatches;
						}
					} else if (this$productOpinions.equals(other$productOpinions)) {
						break productOpinionsMatches;
					}

					return false;
				}

				productAttributesMatches: {
					Object this$productAttributes = this.getProductAttributes();
					Object other$productAttributes = other.getProductAttributes();
					if (this$productAttributes == null) {
						if (other$productAttributes == null) {
							break productAttributesMatches;
						}
					} else if (this$productAttributes.equals(other$productAttributes)) {
						break productAttributesMatches;
					}

					return false;
				}

				spreadPrincipleMatches: {
					Object this$spreadPrinciple = this.getSpreadPrinciple();
					Object other$spreadPrinciple = other.getSpreadPrinciple();
					if (this$spreadPrinciple == null) {
						if (other$spreadPrinciple == null) {
							break spreadPrincipleMatches;
						}
					} else if (this$spreadPrinciple.equals(other$spreadPrinciple)) {
						break spreadPrincipleMatches;
					}

					return false;
				}

				// Flag codes are compared as raw Strings, so case and leading or trailing spaces
				// matter.
				Object this$klwhetherSpread = this.getKlwhetherSpread();
				Object other$klwhetherSpread = other.getKlwhetherSpread();
				if (this$klwhetherSpread == null) {
					if (other$klwhetherSpread != null) {
						return false;
					}
				} else if (!this$klwhetherSpread.equals(other$klwhetherSpread)) {
					return false;
				}

				kjwhetherSpreadMatches: {
					Object this$kjwhetherSpread = this.getKjwhetherSpread();
					Object other$kjwhetherSpread = other.getKjwhetherSpread();
					if (this$kjwhetherSpread == null) {
						if (other$kjwhetherSpread == null) {
							break kjwhetherSpreadMatches;
						}
					} else if (this$kjwhetherSpread.equals(other$kjwhetherSpread)) {
						break kjwhetherSpreadMatches;
					}

					return false;
				}

				klspreadVolumeMatches: {
					Object this$klspreadVolume = this.getKlspreadVolume();
					Object other$klspreadVolume = other.getKlspreadVolume();
					if (this$klspreadVolume == null) {
						if (other$klspreadVolume == null) {
							break klspreadVolumeMatches;
						}
					} else if (this$klspreadVolume.equals(other$klspreadVolume)) {
						break klspreadVolumeMatches;
					}

					return false;
				}

				Object this$kjspreadVolume = this.getKjspreadVolume();
				Object other$kjspreadVolume = other.getKjspreadVolume();
				if (this$kjspreadVolume == null) {
					if (other$kjspreadVolume != null) {
						return false;
					}
				} else if (!this$kjspreadVolume.equals(other$kjspreadVolume)) {
					return false;
				}

				klordererMatches: {
					Object this$klorderer = this.getKlorderer();
					Object other$klorderer = other.getKlorderer();
					if (this$klorderer == null) {
						if (other$klorderer == null) {
							break klordererMatches;
						}
					} else if (this$klorderer.equals(other$klorderer)) {
						break klordererMatches;
					}

					return false;
				}

				kjordererMatches: {
					Object this$kjorderer = this.getKjorderer();
					Object other$kjorderer = other.getKjorderer();
					if (this$kjorderer == null) {
						if (other$kjorderer == null) {
							break kjordererMatches;
						}
					} else if (this$kjorderer.equals(other$kjorderer)) {
						break kjordererMatches;
					}

					return false;
				}

				kjarrivalQuantityMatches: {
					Object this$kjarrivalQuantity = this.getKjarrivalQuantity();
					Object other$kjarrivalQuantity = other.getKjarrivalQuantity();
					if (this$kjarrivalQuantity == null) {
						if (other$kjarrivalQuantity == null) {
							break kjarrivalQuantityMatches;
						}
					} else if (this$kjarrivalQuantity.equals(other$kjarrivalQuantity)) {
						break kjarrivalQuantityMatches;
					}

					return false;
				}

				Object this$klarrivalQuantity = this.getKlarrivalQuantity();
				Object other$klarrivalQuantity = other.getKlarrivalQuantity();
				if (this$klarrivalQuantity == null) {
					if (other$klarrivalQuantity != null) {
						return false;
					}
				} else if (!this$klarrivalQuantity.equals(other$klarrivalQuantity)) {
					return false;
				}

				commodityIdMatches: {
					Object this$commodityId = this.getCommodityId();
					Object other$commodityId = other.getCommodityId();
					if (this$commodityId == null) {
						if (other$commodityId == null) {
							break commodityIdMatches;
						}
					} else if (this$commodityId.equals(other$commodityId)) {
						break commodityIdMatches;
					}

					return false;
				}

				busAccountMatches: {
					Object this$busAccount = this.getBusAccount();
					Object other$busAccount = other.getBusAccount();
					if (this$busAccount == null) {
						if (other$busAccount == null) {
							break busAccountMatches;
						}
					} else if (this$busAccount.equals(other$busAccount)) {
						break busAccountMatches;
					}

					return false;
				}

				Object this$templateNumber = this.getTemplateNumber();
				Object other$templateNumber = other.getTemplateNumber();
				if (this$templateNumber == null) {
					if (other$templateNumber != null) {
						return false;
					}
				} else if (!this$templateNumber.equals(other$templateNumber)) {
					return false;
				}

				templateNameMatches: {
					Object this$templateName = this.getTemplateName();
					Object other$templateName = other.getTemplateName();
					if (this$templateName == null) {
						if (other$templateName == null) {
							break templateNameMatches;
						}
					} else if (this$templateName.equals(other$templateName)) {
						break templateNameMatches;
					}

					return false;
				}

				templateAccountMatches: {
					Object this$templateAccount = this.getTemplateAccount();
					Object other$templateAccount = other.getTemplateAccount();
					if (this$templateAccount == null) {
						if (other$templateAccount == null) {
							break templateAccountMatches;
						}
					} else if (this$templateAccount.equals(other$templateAccount)) {
						break templateAccountMatches;
					}

					return false;
				}

				materialNumberMatches: {
					Object this$materialNumber = this.getMaterialNumber();
					Object other$materialNumber = other.getMaterialNumber();
					if (this$materialNumber == null) {
						if (other$materialNumber == null) {
							break materialNumberMatches;
						}
					} else if (this$materialNumber.equals(other$materialNumber)) {
						break materialNumberMatches;
					}

					return false;
				}

				Object this$materialName = this.getMaterialName();
				Object other$materialName = other.getMaterialName();
				if (this$materialName == null) {
					if (other$materialName != null) {
						return false;
					}
				} else if (!this$materialName.equals(other$materialName)) {
					return false;
				}

				// Delegates to the runtime type's equals; for arrays that is reference identity,
				// so two arrays with the same content stored here compare unequal.
				materialDescMatches: {
					Object this$materialDesc = this.getMaterialDesc();
					Object other$materialDesc = other.getMaterialDesc();
					if (this$materialDesc == null) {
						if (other$materialDesc == null) {
							break materialDescMatches;
						}
					} else if (this$materialDesc.equals(other$materialDesc)) {
						break materialDescMatches;
					}

					return false;
				}

				brandMatches: {
					Object this$brand = this.getBrand();
					Object other$brand = other.getBrand();
					if (this$brand == null) {
						if (other$brand == null) {
							break brandMatches;
						}
					} else if (this$brand.equals(other$brand)) {
						break brandMatches;
					}

					return false;
				}

				createByIdMatches: {
					Object this$createById = this.getCreateById();
					Object other$createById = other.getCreateById();
					if (this$createById == null) {
						if (other$createById == null) {
							break createByIdMatches;
						}
					} else if (this$createById.equals(other$createById)) {
						break createByIdMatches;
					}

					return false;
				}

				Object this$updateById = this.getUpdateById();
				Object other$updateById = other.getUpdateById();
				if (this$updateById == null) {
					if (other$updateById != null) {
						return false;
					}
				} else if (!this$updateById.equals(other$updateById)) {
					return false;
				}

				commonNameMatches: {
					Object this$commonName = this.getCommonName();
					Object other$commonName = other.getCommonName();
					if (this$commonName == null) {
						if (other$commonName == null) {
							break commonNameMatches;
						}
					} else if (this$commonName.equals(other$commonName)) {
						break commonNameMatches;
					}

					return false;
				}

				countryOriginMatches: {
					Object this$countryOrigin = this.getCountryOrigin();
					Object other$countryOrigin = other.getCountryOrigin();
					if (this$countryOrigin == null) {
						if (other$countryOrigin == null) {
							break countryOriginMatches;
						}
					} else if (this$countryOrigin.equals(other$countryOrigin)) {
						break countryOriginMatches;
					}

					return false;
				}

				Object this$placeOrigin = this.getPlaceOrigin();
				Object other$placeOrigin = other.getPlaceOrigin();
				if (this$placeOrigin == null) {
					if (other$placeOrigin != null) {
						return false;
					}
				} else if (!this$placeOrigin.equals(other$placeOrigin)) {
					return false;
				}

				productionUnitMatches: {
					Object this$productionUnit = this.getProductionUnit();
					Object other$productionUnit = other.getProductionUnit();
					if (this$productionUnit == null) {
						if (other$productionUnit == null) {
							break productionUnitMatches;
						}
					} else if (this$productionUnit.equals(other$productionUnit)) {
						break productionUnitMatches;
					}

					return false;
				}

				basicUnitMeasurementMatches: {
					Object this$basicUnitMeasurement = this.getBasicUnitMeasurement();
					Object other$basicUnitMeasurement = other.getBasicUnitMeasurement();
					if (this$basicUnitMeasurement == null) {
						if (other$basicUnitMeasurement == null) {
							break basicUnitMeasurementMatches;
						}
					} else if (this$basicUnitMeasurement.equals(other$basicUnitMeasurement)) {
						break basicUnitMeasurementMatches;
					}

					return false;
				}

				Object this$taxRate = this.getTaxRate();
				Object other$taxRate = other.getTaxRate();
				if (this$taxRate == null) {
					if (other$taxRate != null) {
						return false;
					}
				} else if (!this$taxRate.equals(other$taxRate)) {
					return false;
				}

				barCodeMatches: {
					Object this$barCode = this.getBarCode();
					Object other$barCode = other.getBarCode();
					if (this$barCode == null) {
						if (other$barCode == null) {
							break barCodeMatches;
						}
					} else if (this$barCode.equals(other$barCode)) {
						break barCodeMatches;
					}

					return false;
				}

				singlePieceSpecMatches: {
					Object this$singlePieceSpec = this.getSinglePieceSpec();
					Object other$singlePieceSpec = other.getSinglePieceSpec();
					if (this$singlePieceSpec == null) {
						if (other$singlePieceSpec == null) {
							break singlePieceSpecMatches;
						}
					} else if (this$singlePieceSpec.equals(other$singlePieceSpec)) {
						break singlePieceSpecMatches;
					}

					return false;
				}

				Object this$storageConditions = this.getStorageConditions();
				Object other$storageConditions = other.getStorageConditions();
				if (this$storageConditions == null) {
					if (other$storageConditions != null) {
						return false;
					}
				} else if (!this$storageConditions.equals(other$storageConditions)) {
					return false;
				}

				taxClassificationCodeMatches: {
					Object this$taxClassificationCode = this.getTaxClassificationCode();
					Object other$taxClassificationCode = other.getTaxClassificationCode();
					if (this$taxClassificationCode == null) {
						if (other$taxClassificationCode == null) {
							break taxClassificationCodeMatches;
						}
					} else if (this$taxClassificationCode.equals(other$taxClassificationCode)) {
						break taxClassificationCodeMatches;
					}

					return false;
				}

				deliveryPickUpMethodMatches: {
					Object this$deliveryPickUpMethod = this.getDeliveryPickUpMethod();
					Object other$deliveryPickUpMethod = other.getDeliveryPickUpMethod();
					if (this$deliveryPickUpMethod == null) {
						if (other$deliveryPickUpMethod == null) {
							break deliveryPickUpMethodMatches;
						}
					} else if (this$deliveryPickUpMethod.equals(other$deliveryPickUpMethod)) {
						break deliveryPickUpMethodMatches;
					}

					return false;
				}

				Object this$paymentRules = this.getPaymentRules();
				Object other$paymentRules = other.getPaymentRules();
				if (this$paymentRules == null) {
					if (other$paymentRules != null) {
						return false;
					}
				} else if (!this$paymentRules.equals(other$paymentRules)) {
					return false;
				}

				orderDeliveryDaysMatches: {
					Object this$orderDeliveryDays = this.getOrderDeliveryDays();
					Object other$orderDeliveryDays = other.getOrderDeliveryDays();
					if (this$orderDeliveryDays == null) {
						if (other$orderDeliveryDays == null) {
							break orderDeliveryDaysMatches;
						}
					} else if (this$orderDeliveryDays.equals(other$orderDeliveryDays)) {
						break orderDeliveryDaysMatches;
					}

					return false;
				}

				categoryManagerMatches: {
					Object this$categoryManager = this.getCategoryManager();
					Object other$categoryManager = other.getCategoryManager();
					if (this$categoryManager == null) {
						if (other$categoryManager == null) {
							break categoryManagerMatches;
						}
					} else if (this$categoryManager.equals(other$categoryManager)) {
						break categoryManagerMatches;
					}

					return false;
				}

				Object this$productRequestNumber = this.getProductRequestNumber();
				Object other$productRequestNumber = other.getProductRequestNumber();
				if (this$productRequestNumber == null) {
					if (other$productRequestNumber != null) {
						return false;
					}
				} else if (!this$productRequestNumber.equals(other$productRequestNumber)) {
					return false;
				}

				supplierNameMatches: {
					Object this$supplierName = this.getSupplierName();
					Object other$supplierName = other.getSupplierName();
					if (this$supplierName == null) {
						if (other$supplierName == null) {
							break supplierNameMatches;
						}
					} else if (this$supplierName.equals(other$supplierName)) {
						break supplierNameMatches;
					}

					return false;
				}

				Object this$supplierCode = this.getSupplierCode();
				Object other$supplierCode = other.getSupplierCode();
				if (this$supplierCode == null) {
					if (other$supplierCode != null) {
						return false;
					}
				} else if (!this$supplierCode.equals(other$supplierCode)) {
					return false;
				}

				toElsAccountMatches: {
					Object this$toElsAccount = this.getToElsAccount();
					Object other$toElsAccount = other.getToElsAccount();
					if (this$toElsAccount == null) {
						if (other$toElsAccount == null) {
							break toElsAccountMatches;
						}
					} else if (this$toElsAccount.equals(other$toElsAccount)) {
						break toElsAccountMatches;
					}

					return false;
				}

				contractsMatches: {
					Object this$contracts = this.getContracts();
					Object other$contracts = other.getContracts();
					if (this$contracts == null) {
						if (other$contracts == null) {
							break contractsMatches;
						}
					} else if (this$contracts.equals(other$contracts)) {
						break contractsMatches;
					}

					return false;
				}

				Object this$contractPhone = this.getContractPhone();
				Object other$contractPhone = other.getContractPhone();
				if (this$contractPhone == null) {
					if (other$contractPhone != null) {
						return false;
					}
				} else if (!this$contractPhone.equals(other$contractPhone)) {
					return false;
				}

				qtPhoneMatches: {
					Object this$qtPhone = this.getQtPhone();
					Object other$qtPhone = other.getQtPhone();
					if (this$qtPhone == null) {
						if (other$qtPhone == null) {
							break qtPhoneMatches;
						}
					} else if (this$qtPhone.equals(other$qtPhone)) {
						break qtPhoneMatches;
					}

					return false;
				}

				Object this$productAttribute = this.getProductAttribute();
				Object other$productAttribute = other.getProductAttribute();
				if (this$productAttribute == null) {
					if (other$productAttribute != null) {
						return false;
					}
				} else if (!this$productAttribute.equals(other$productAttribute)) {
					return false;
				}

				businessAttributesMatches: {
					Object this$businessAttributes = this.getBusinessAttributes();
					Object other$businessAttributes = other.getBusinessAttributes();
					if (this$businessAttributes == null) {
						if (other$businessAttributes == null) {
							break businessAttributesMatches;
						}
					} else if (this$businessAttributes.equals(other$businessAttributes)) {
						break businessAttributesMatches;
					}

					return false;
				}

				returnableMatches: {
					Object this$returnable = this.getReturnable();
					Object other$returnable = other.getReturnable();
					if (this$returnable == null) {
						if (other$returnable == null) {
							break returnableMatches;
						}
					} else if (this$returnable.equals(other$returnable)) {
						break returnableMatches;
					}

					return false;
				}

				Object this$productStatus = this.getProductStatus();
				Object other$productStatus = other.getProductStatus();
				if (this$productStatus == null) {
					if (other$productStatus != null) {
						return false;
					}
				} else if (!this$productStatus.equals(other$productStatus)) {
					return false;
				}

				commodityTypeMatches: {
					Object this$commodityType = this.getCommodityType();
					Object other$commodityType = other.getCommodityType();
					if (this$commodityType == null) {
						if (other$commodityType == null) {
							break commodityTypeMatches;
						}
					} else if (this$commodityType.equals(other$commodityType)) {
						break commodityTypeMatches;
					}

					return false;
				}

				methodReturnExchangeMatches: {
					Object this$methodReturnExchange = this.getMethodReturnExchange();
					Object other$methodReturnExchange = other.getMethodReturnExchange();
					if (this$methodReturnExchange == null) {
						if (other$methodReturnExchange == null) {
							break methodReturnExchangeMatches;
						}
					} else if (this$methodReturnExchange.equals(other$methodReturnExchange)) {
						break methodReturnExchangeMatches;
					}

					return false;
				}

				Object this$durationAdministration = this.getDurationAdministration();
				Object other$durationAdministration = other.getDurationAdministration();
				if (this$durationAdministration == null) {
					if (other$durationAdministration != null) {
						return false;
					}
				} else if (!this$durationAdministration.equals(other$durationAdministration)) {
					return false;
				}

				gspCategoryMatches: {
					Object this$gspCategory = this.getGspCategory();
					Object other$gspCategory = other.getGspCategory();
					if (this$gspCategory == null) {
						if (other$gspCategory == null) {
							break gspCategoryMatches;
						}
					} else if (this$gspCategory.equals(other$gspCategory)) {
						break gspCategoryMatches;
					}

					return false;
				}

				prescriptionMatches: {
					Object this$prescription = this.getPrescription();
					Object other$prescription = other.getPrescription();
					if (this$prescription == null) {
						if (other$prescription == null) {
							break prescriptionMatches;
						}
					} else if (this$prescription.equals(other$prescription)) {
						break prescriptionMatches;
					}

					return false;
				}

				Object this$refrigeratedVariety = this.getRefrigeratedVariety();
				Object other$refrigeratedVariety = other.getRefrigeratedVariety();
				if (this$refrigeratedVariety == null) {
					if (other$refrigeratedVariety != null) {
						return false;
					}
				} else if (!this$refrigeratedVariety.equals(other$refrigeratedVariety)) {
					return false;
				}

				hempMarkMatches: {
					Object this$hempMark = this.getHempMark();
					Object other$hempMark = other.getHempMark();
					if (this$hempMark == null) {
						if (other$hempMark == null) {
							break hempMarkMatches;
						}
					} else if (this$hempMark.equals(other$hempMark)) {
						break hempMarkMatches;
					}

					return false;
				}

				specialMarkMatches: {
					Object this$specialMark = this.getSpecialMark();
					Object other$specialMark = other.getSpecialMark();
					if (this$specialMark == null) {
						if (other$specialMark == null) {
							break specialMarkMatches;
						}
					} else if (this$specialMark.equals(other$specialMark)) {
						break specialMarkMatches;
					}

					return false;
				}

				Object this$entryMark = this.getEntryMark();
				Object other$entryMark = other.getEntryMark();
				if (this$entryMark == null) {
					if (other$entryMark != null) {
						return false;
					}
				} else if (!this$entryMark.equals(other$entryMark)) {
					return false;
				}

				traditionalChineseMedicineMarkMatches: {
					Object this$traditionalChineseMedicineMark = this.getTraditionalChineseMedicineMark();
					Object other$traditionalChineseMedicineMark = other.getTraditionalChineseMedicineMark();
					if (this$traditionalChineseMedicineMark == null) {
						if (other$traditionalChineseMedicineMark == null) {
							break traditionalChineseMedicineMarkMatches;
						}
					} else if (this$traditionalChineseMedicineMark.equals(other$traditionalChineseMedicineMark)) {
						break traditionalChineseMedicineMarkMatches;
					}

					return false;
				}

				Object this$medicalInsurance = this.getMedicalInsurance();
				Object other$medicalInsurance = other.getMedicalInsurance();
				if (this$medicalInsurance == null) {
					if (other$medicalInsurance != null) {
						return false;
					}
				} else if (!this$medicalInsurance.equals(other$medicalInsurance)) {
					return false;
				}

				periodIdentificationMatches: {
					Object this$periodIdentification = this.getPeriodIdentification();
					Object other$periodIdentification = other.getPeriodIdentification();
					if (this$periodIdentification == null) {
						if (other$periodIdentification == null) {
							break periodIdentificationMatches;
						}
					} else if (this$periodIdentification.equals(other$periodIdentification)) {
						break periodIdentificationMatches;
					}

					return false;
				}

				Object this$isPublish = this.getIsPublish();
				Object other$isPublish = other.getIsPublish();
				if (this$isPublish == null) {
					if (other$isPublish != null) {
						return false;
					}
				} else if (!this$isPublish.equals(other$isPublish)) {
					return false;
				}

				materialSpecMatches: {
					Object this$materialSpec = this.getMaterialSpec();
					Object other$materialSpec = other.getMaterialSpec();
					if (this$materialSpec == null) {
						if (other$materialSpec == null) {
							break materialSpecMatches;
						}
					} else if (this$materialSpec.equals(other$materialSpec)) {
						break materialSpecMatches;
					}

					return false;
				}

				provincialAgentMatches: {
					Object this$provincialAgent = this.getProvincialAgent();
					Object other$provincialAgent = other.getProvincialAgent();
					if (this$provincialAgent == null) {
						if (other$provincialAgent == null) {
							break provincialAgentMatches;
						}
					} else if (this$provincialAgent.equals(other$provincialAgent)) {
						break provincialAgentMatches;
					}

					return false;
				}

				// The last few fields use the plain if form rather than the labelled block; both
				// forms give the same result.
				Object this$realname = this.getRealname();
				Object other$realname = other.getRealname();
				if (this$realname == null) {
					if (other$realname != null) {
						return false;
					}
				} else if (!this$realname.equals(other$realname)) {
					return false;
				}

				Object this$alias = this.getAlias();
				Object other$alias = other.getAlias();
				if (this$alias == null) {
					if (other$alias != null) {
						return false;
					}
				} else if (!this$alias.equals(other$alias)) {
					return false;
				}

				Object this$factoryOpCode = this.getFactoryOpCode();
				Object other$factoryOpCode = other.getFactoryOpCode();
				if (this$factoryOpCode == null) {
					if (other$factoryOpCode != null) {
						return false;
					}
				} else if (!this$factoryOpCode.equals(other$factoryOpCode)) {
					return false;
				}

				Object this$piecePackQuantity = this.getPiecePackQuantity();
				Object other$piecePackQuantity = other.getPiecePackQuantity();
				if (this$piecePackQuantity == null) {
					if (other$piecePackQuantity != null) {
						return false;
					}
				} else if (!this$piecePackQuantity.equals(other$piecePackQuantity)) {
					return false;
				}

				// Final check; reaching the return below means every declared field matched under
				// the null-safe rule.
				Object this$actualStoragePrice = this.getActualStoragePrice();
				Object other$actualStoragePrice = other.getActualStoragePrice();
				if (this$actualStoragePrice == null) {
					if (other$actualStoragePrice != null) {
						return false;
					}
				} else if (!this$actualStoragePrice.equals(other$actualStoragePrice)) {
					return false;
				}

				// Reached only when no field differed.
				return true;
			}
		}
	}

	/**
	 * Subclasses that add state can override this to return true only for their own type; equals
	 * calls it on the other object to keep the comparison symmetric.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof SaleMaterialPool;
	}

	/**
	 * Folds each field into a running value as result * 59 + fieldHash, visiting the fields in the
	 * same order as equals, so equal objects always give equal codes. Because fields are mutable,
	 * changing one while the entity is a key in a HashMap or HashSet leaves it filed under its old
	 * code.
	 */
	public int hashCode() {
		int PRIME = 59;
		// Starting value 1; with useDays null the first step gives 1 * 59 + 43 = 102, and with
		// useDays 5 it gives 1 * 59 + 5 = 64.
		int result = 1;
		Object $useDays = this.getUseDays();
		// A null field contributes the constant 43, so a missing value still shifts the result and
		// two rows that differ only by null against a value whose hash is not 43 usually get
		// different codes.
		result = result * 59 + ($useDays == null ? 43 : $useDays.hashCode());
		Object $templateVersion = this.getTemplateVersion();
		// Integer arithmetic wraps silently on overflow, which after a few dozen multiplications
		// by 59 is the normal case, not an error.
		result = result * 59 + ($templateVersion == null ? 43 : $templateVersion.hashCode());
		Object $dataVersion = this.getDataVersion();
		result = result * 59 + ($dataVersion == null ? 43 : $dataVersion.hashCode());
		Object $relationId = this.getRelationId();
		result = result * 59 + ($relationId == null ? 43 : $relationId.hashCode());
		Object $factoryName = this.getFactoryName();
		result = result * 59 + ($factoryName == null ? 43 : $factoryName.hashCode());
		Object $auditStatus = this.getAuditStatus();
		result = result * 59 + ($auditStatus == null ? 43 : $auditStatus.hashCode());
		Object $convertSpecifications = this.getConvertSpecifications();
		result = result * 59 + ($convertSpecifications == null ? 43 : $convertSpecifications.hashCode());
		Object $flowId = this.getFlowId();
		result = result * 59 + ($flowId == null ? 43 : $flowId.hashCode());
		Object $workFlowType = this.getWorkFlowType();
		result = result * 59 + ($workFlowType == null ? 43 : $workFlowType.hashCode());
		Object $singlePrice = this.getSinglePrice();
		// BigDecimal.hashCode depends on scale as well as value, matching the scale-sensitive
		// equals above.
		result = result * 59 + ($singlePrice == null ? 43 : $singlePrice.hashCode());
		Object $taxPrice = this.getTaxPrice();
		result = result * 59 + ($taxPrice == null ? 43 : $taxPrice.hashCode());
		Object $retailPrice = this.getRetailPrice();
		result = result * 59 + ($retailPrice == null ? 43 : $retailPrice.hashCode());
		Object $memberPrice = this.getMemberPrice();
		result = result * 59 + ($memberPrice == null ? 43 : $memberPrice.hashCode());
		Object $rebateAmount = this.getRebateAmount();
		result = result * 59 + ($rebateAmount == null ? 43 : $rebateAmount.hashCode());
		Object $profitAmount = this.getProfitAmount();
		result = result * 59 + ($profitAmount == null ? 43 : $profitAmount.hashCode());
		Object $grossMargin = this.getGrossMargin();
		result = result * 59 + ($grossMargin == null ? 43 : $grossMargin.hashCode());
		Object $dailyPrice = this.getDailyPrice();
		result = result * 59 + ($dailyPrice == null ? 43 : $dailyPrice.hashCode());
		Object $onlinePrice = this.getOnlinePrice();
		result = result * 59 + ($onlinePrice == null ? 43 : $onlinePrice.hashCode());
		Object $remark = this.getRemark();
		result = result * 59 + ($remark == null ? 43 : $remark.hashCode());
		Object $reportDate = this.getReportDate();
		// Date.hashCode is derived from the millisecond time, matching Date.equals.
		result = result * 59 + ($reportDate == null ? 43 : $reportDate.hashCode());
		Object $taxCodes = this.getTaxCodes();
		result = result * 59 + ($taxCodes == null ? 43 : $taxCodes.hashCode());
		Object $picture = this.getPicture();
		result = result * 59 + ($picture == null ? 43 : $picture.hashCode());
		Object $entranceFee = this.getEntranceFee();
		result = result * 59 + ($entranceFee == null ? 43 : $entranceFee.hashCode());
		Object $whetherRawMaterial = this.getWhetherRawMaterial();
		result = result * 59 + ($whetherRawMaterial == null ? 43 : $whetherRawMaterial.hashCode());
		Object $productOpinions = this.getProductOpinions();
		result = result * 59 + ($productOpinions == null ? 43 : $productOpinions.hashCode());
		Object $productAttributes = this.getProductAttributes();
		result = result * 59 + ($productAttributes == null ? 43 : $productAttributes.hashCode());
		Object $spreadPrinciple = this.getSpreadPrinciple();
		result = result * 59 + ($spreadPrinciple == null ? 43 : $spreadPrinciple.hashCode());
		Object $klwhetherSpread = this.getKlwhetherSpread();
		result = result * 59 + ($klwhetherSpread == null ? 43 : $klwhetherSpread.hashCode());
		Object $kjwhetherSpread = this.getKjwhetherSpread();
		result = result * 59 + ($kjwhetherSpread == null ? 43 : $kjwhetherSpread.hashCode());
		Object $klspreadVolume = this.getKlspreadVolume();
		result = result * 59 + ($klspreadVolume == null ? 43 : $klspreadVolume.hashCode());
		Object $kjspreadVolume = this.getKjspreadVolume();
		result = result * 59 + ($kjspreadVolume == null ? 43 : $kjspreadVolume.hashCode());
		Object $klorderer = this.getKlorderer();
		result = result * 59 + ($klorderer == null ? 43 : $klorderer.hashCode());
		Object $kjorderer = this.getKjorderer();
		result = result * 59 + ($kjorderer == null ? 43 : $kjorderer.hashCode());
		Object $kjarrivalQuantity = this.getKjarrivalQuantity();
		result = result * 59 + ($kjarrivalQuantity == null ? 43 : $kjarrivalQuantity.hashCode());
		Object $klarrivalQuantity = this.getKlarrivalQuantity();
		result = result * 59 + ($klarrivalQuantity == null ? 43 : $klarrivalQuantity.hashCode());
		Object $commodityId = this.getCommodityId();
		result = result * 59 + ($commodityId == null ? 43 : $commodityId.hashCode());
		Object $busAccount = this.getBusAccount();
		result = result * 59 + ($busAccount == null ? 43 : $busAccount.hashCode());
		Object $templateNumber = this.getTemplateNumber();
		result = result * 59 + ($templateNumber == null ? 43 : $templateNumber.hashCode());
		Object $templateName = this.getTemplateName();
		result = result * 59 + ($templateName == null ? 43 : $templateName.hashCode());
		Object $templateAccount = this.getTemplateAccount();
		result = result * 59 + ($templateAccount == null ? 43 : $templateAccount.hashCode());
		Object $materialNumber = this.getMaterialNumber();
		result = result * 59 + ($materialNumber == null ? 43 : $materialNumber.hashCode());
		Object $materialName = this.getMaterialName();
		result = result * 59 + ($materialName == null ? 43 : $materialName.hashCode());
		Object $materialDesc = this.getMaterialDesc();
		// Uses the runtime type's hashCode, consistent with how equals treats this Object field.
		result = result * 59 + ($materialDesc == null ? 43 : $materialDesc.hashCode());
		Object $brand = this.getBrand();
		result = result * 59 + ($brand == null ? 43 : $brand.hashCode());
		Object $createById = this.getCreateById();
		result = result * 59 + ($createById == null ? 43 : $createById.hashCode());
		Object $updateById = this.getUpdateById();
		result = result * 59 + ($updateById == null ? 43 : $updateById.hashCode());
		Object $commonName = this.getCommonName();
		result = result * 59 + ($commonName == null ? 43 : $commonName.hashCode());
		Object $countryOrigin = this.getCountryOrigin();
		result = result * 59 + ($countryOrigin == null ? 43 : $countryOrigin.hashCode());
		Object $placeOrigin = this.getPlaceOrigin();
		result = result * 59 + ($placeOrigin == null ? 43 : $placeOrigin.hashCode());
		Object $productionUnit = this.getProductionUnit();
		result = result * 59 + ($productionUnit == null ? 43 : $productionUnit.hashCode());
		Object $basicUnitMeasurement = this.getBasicUnitMeasurement();
		result = result * 59 + ($basicUnitMeasurement == null ? 43 : $basicUnitMeasurement.hashCode());
		Object $taxRate = this.getTaxRate();
		result = result * 59 + ($taxRate == null ? 43 : $taxRate.hashCode());
		Object $barCode = this.getBarCode();
		result = result * 59 + ($barCode == null ? 43 : $barCode.hashCode());
		Object $singlePieceSpec = this.getSinglePieceSpec();
		result = result * 59 + ($singlePieceSpec == null ? 43 : $singlePieceSpec.hashCode());
		Object $storageConditions = this.getStorageConditions();
		result = result * 59 + ($storageConditions == null ? 43 : $storageConditions.hashCode());
		Object $taxClassificationCode = this.getTaxClassificationCode();
		result = result * 59 + ($taxClassificationCode == null ? 43 : $taxClassificationCode.hashCode());
		Object $deliveryPickUpMethod = this.getDeliveryPickUpMethod();
		result = result * 59 + ($deliveryPickUpMethod == null ? 43 : $deliveryPickUpMethod.hashCode());
		Object $paymentRules = this.getPaymentRules();
		result = result * 59 + ($paymentRules == null ? 43 : $paymentRules.hashCode());
		Object $orderDeliveryDays = this.getOrderDeliveryDays();
		result = result * 59 + ($orderDeliveryDays == null ? 43 : $orderDeliveryDays.hashCode());
		Object $categoryManager = this.getCategoryManager();
		result = result * 59 + ($categoryManager == null ? 43 : $categoryManager.hashCode());
		Object $productRequestNumber = this.getProductRequestNumber();
		result = result * 59 + ($productRequestNumber == null ? 43 : $productRequestNumber.hashCode());
		Object $supplierName = this.getSupplierName();
		result = result * 59 + ($supplierName == null ? 43 : $supplierName.hashCode());
		Object $supplierCode = this.getSupplierCode();
		result = result * 59 + ($supplierCode == null ? 43 : $supplierCode.hashCode());
		Object $toElsAccount = this.getToElsAccount();
		result = result * 59 + ($toElsAccount == null ? 43 : $toElsAccount.hashCode());
		Object $contracts = this.getContracts();
		result = result * 59 + ($contracts == null ? 43 : $contracts.hashCode());
		Object $contractPhone = this.getContractPhone();
		result = result * 59 + ($contractPhone == null ? 43 : $contractPhone.hashCode());
		Object $qtPhone = this.getQtPhone();
		result = result * 59 + ($qtPhone == null ? 43 : $qtPhone.hashCode());
		Object $productAttribute = this.getProductAttribute();
		result = result * 59 + ($productAttribute == null ? 43 : $productAttribute.hashCode());
		Object $businessAttributes = this.getBusinessAttributes();
		result = result * 59 + ($businessAttributes == null ? 43 : $businessAttributes.hashCode());
		Object $returnable = this.getReturnable();
		result = result * 59 + ($returnable == null ? 43 : $returnable.hashCode());
		Object $productStatus = this.getProductStatus();
		result = result * 59 + ($productStatus == null ? 43 : $productStatus.hashCode());
		Object $commodityType = this.getCommodityType();
		result = result * 59 + ($commodityType == null ? 43 : $commodityType.hashCode());
		Object $methodReturnExchange = this.getMethodReturnExchange();
		result = result * 59 + ($methodReturnExchange == null ? 43 : $methodReturnExchange.hashCode());
		Object $durationAdministration = this.getDurationAdministration();
		result = result * 59 + ($durationAdministration == null ? 43 : $durationAdministration.hashCode());
		Object $gspCategory = this.getGspCategory();
		result = result * 59 + ($gspCategory == null ? 43 : $gspCategory.hashCode());
		Object $prescription = this.getPrescription();
		result = result * 59 + ($prescription == null ? 43 : $prescription.hashCode());
		Object $refrigeratedVariety = this.getRefrigeratedVariety();
		result = result * 59 + ($refrigeratedVariety == null ? 43 : $refrigeratedVariety.hashCode());
		Object $hempMark = this.getHempMark();
		result = result * 59 + ($hempMark == null ? 43 : $hempMark.hashCode());
		Object $specialMark = this.getSpecialMark();
		result = result * 59 + ($specialMark == null ? 43 : $specialMark.hashCode());
		Object $entryMark = this.getEntryMark();
		result = result * 59 + ($entryMark == null ? 43 : $entryMark.hashCode());
		Object $traditionalChineseMedicineMark = this.getTraditionalChineseMedicineMark();
		result = result * 59 + ($traditionalChineseMedicineMark == null ? 43 : $traditionalChineseMedicineMark.hashCode());
		Object $medicalInsurance = this.getMedicalInsurance();
		result = result * 59 + ($medicalInsurance == null ? 43 : $medicalInsurance.hashCode());
		Object $periodIdentification = this.getPeriodIdentification();
		result = result * 59 + ($periodIdentification == null ? 43 : $periodIdentification.hashCode());
		Object $isPublish = this.getIsPublish();
		result = result * 59 + ($isPublish == null ? 43 : $isPublish.hashCode());
		Object $materialSpec = this.getMaterialSpec();
		result = result * 59 + ($materialSpec == null ? 43 : $materialSpec.hashCode());
		Object $provincialAgent = this.getProvincialAgent();
		result = result * 59 + ($provincialAgent == null ? 43 : $provincialAgent.hashCode());
		Object $realname = this.getRealname();
		result = result * 59 + ($realname == null ? 43 : $realname.hashCode());
		Object $alias = this.getAlias();
		result = result * 59 + ($alias == null ? 43 : $alias.hashCode());
		Object $factoryOpCode = this.getFactoryOpCode();
		result = result * 59 + ($factoryOpCode == null ? 43 : $factoryOpCode.hashCode());
		Object $piecePackQuantity = this.getPiecePackQuantity();
		result = result * 59 + ($piecePackQuantity == null ? 43 : $piecePackQuantity.hashCode());
		Object $actualStoragePrice = this.getActualStoragePrice();
		// Last field folded in; the order here must stay identical to equals whenever a field is
		// added, or equal instances could hash differently.
		result = result * 59 + ($actualStoragePrice == null ? 43 : $actualStoragePrice.hashCode());
		// The result may be negative after overflow; callers that need a bucket index must account
		// for that.
		return result;
	}
}
