/*
 * Maps one row of the vmi_board table through MyBatis-Plus: each field is bound to its column by
 * @TableField, on top of whatever BaseEntity declares. Lombok @Data generates the getters,
 * setters, equals, hashCode and toString, and @Accessors(chain = true) makes each setter return
 * this, so calls can be chained, as in new VmiBoard().setFactory(f).setStorageLocation(s). The two
 * Date fields are written to JSON as "yyyy-MM-dd HH:mm:ss" in GMT+8, and they are bound from
 * request parameters with the same pattern. The @Dict entries on factory and storageLocation name
 * the purchase_organization_info table, a condition with a ${field} placeholder and a concat of
 * org_code, '_' and org_name, while materialGroup names only the materialGroup code.
 */
package com.selbelor.modules.vmi.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * VMI看板
 */
@Data
@TableName("vmi_board")
@Accessors(chain = true)
@ApiModel(value="vmi_board对象", description="VMI看板")
public class VmiBoard extends BaseEntity {
	
	/**
	 * Fixed serialization id that Java checks when an instance is read back, so changing it makes
	 * earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**供应商ELS账号*/
	@ApiModelProperty(value = "供应商ELS账号",position = 2)
	@TableField("to_els_account")
    @KeyWord
	@SrmLength(max = 50)
	private String toElsAccount;

	/**供应商ERP编号*/
	@ApiModelProperty(value = "供应商ERP编号",position = 3)
	@TableField("supplier_code")
	@SrmLength(max = 100)
	private String supplierCode;

	/**供应商公司名称*/
	@ApiModelProperty(value = "供应商公司名称",position = 4)
	@TableField("supplier_name")
    @KeyWord
	@SrmLength(max = 100)
	private String supplierName;

	/**预警*/
	@ApiModelProperty(value = "预警",position = 5)
	@TableField("warning")
	@SrmLength(max = 100)
	private String warning;

	/**采购员*/
	@ApiModelProperty(value = "采购员",position = 6)
	@TableField("buyer")
	@SrmLength(max = 100)
	private String buyer;

	/**计划员*/
	@ApiModelProperty(value = "计划员",position = 7)
	@TableField("planner")
	@SrmLength(max = 100)
	private String planner;

	/**物料编号*/
	@ApiModelProperty(value = "物料编号",position = 8)
	@TableField("material_number")
    @KeyWord
	@SrmLength(max = 100)
	private String materialNumber;

	/**
	 * Maps to material_id and, unlike its neighbours, has no Javadoc line; it carries the same 50
	 * limit as toElsAccount and relationId, not the 100 used by materialNumber.
	 */
	@TableField("material_id")
	@ApiModelProperty(value = "物料唯一标识", position = 9)
	@SrmLength(max = 50)
	private String materialId;

	/**物料描述*/
	@ApiModelProperty(value = "物料描述",position = 9)
	@TableField("material_desc")
	@SrmLength(max = 1000)
	private String materialDesc;

	/**物料名称*/
	@ApiModelProperty(value = "物料名称",position = 10)
	@TableField("material_name")
    @KeyWord
	@SrmLength(max = 100)
	private String materialName;

	/**物料组编码*/
	@ApiModelProperty(value = "物料组编码",position = 11)
	@TableField("material_group")
    @Dict(dicCode = "materialGroup")
	@SrmLength(max = 100)
	private String materialGroup;

	/**物料组名称*/
	@ApiModelProperty(value = "物料组名称",position = 12)
	@TableField("material_group_name")
	@SrmLength(max = 100)
	private String materialGroupName;

	/**工厂*/
	@ApiModelProperty(value = "工厂",position = 13)
	@TableField("factory")
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dicText = "concat(org_code,'_',org_name)", dictTable = "purchase_organization_info")
	@SrmLength(max = 100)
	private String factory;

	/**工厂名称*/
	@ApiModelProperty(value = "工厂名称",position = 14)
	@TableField("factory_name")
	@SrmLength(max = 100)
	private String factoryName;

	/**库存地点*/
	@ApiModelProperty(value = "库存地点",position = 15)
	@TableField("storage_location")
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'", dicText = "concat(org_code,'_',org_name)", dictTable = "purchase_organization_info")
	@SrmLength(max = 100)
	private String storageLocation;

	/**库位*/
	@ApiModelProperty(value = "库位",position = 42)
	@TableField("storage_bin")
	@SrmLength(max = 100)
	private String storageBin;

	/**物料类型*/
	@ApiModelProperty(value = "物料类型",position = 16)
	@TableField("material_type")
	@SrmLength(max = 100)
	private String materialType;

	/**物料分类*/
	@ApiModelProperty(value = "物料分类",position = 17)
	@TableField("cate_code")
	@SrmLength(max = 100)
	private String cateCode;

	/**物料品牌*/
	@ApiModelProperty(value = "物料品牌",position = 18)
	@TableField("brand")
	@SrmLength(max = 100)
	private String brand;

	/**替代料*/
	@ApiModelProperty(value = "替代料",position = 19)
	@TableField("replace_material")
	@SrmLength(max = 100)
	private String replaceMaterial;

	/**份额*/
	@ApiModelProperty(value = "份额",position = 20)
	@TableField("portion")
	@SrmLength(max = 100)
	private String portion;

	/**采购提前期*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "采购提前期",position = 21)
	@TableField("lead_time")
	private Date leadTime;

	/**收货处理时间*/
	@JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "收货处理时间",position = 22)
	@TableField("receiving_time")
	private Date receivingTime;

	/**制造商*/
	@ApiModelProperty(value = "制造商",position = 23)
	@TableField("manufacturer")
	@SrmLength(max = 100)
	private String manufacturer;

	/**备货责任数量*/
	@ApiModelProperty(value = "备货责任数量",position = 24)
	@TableField("duty_quantity")
	@SrmLength(max = 12)
	private BigDecimal dutyQuantity;

	/**发货在途数量*/
	@ApiModelProperty(value = "发货在途数量",position = 25)
	@TableField("on_way_quantity")
	@SrmLength(max = 12)
	private BigDecimal onWayQuantity;

	/**收货地址*/
	@ApiModelProperty(value = "收货地址",position = 26)
	@TableField("delivery_address")
	@SrmLength(max = 100)
	private String deliveryAddress;

	/**现存量*/
	@ApiModelProperty(value = "现存量",position = 27)
	@TableField("standing_stock")
	@SrmLength(max = 12)
	private BigDecimal standingStock;

	/**供应量*/
	@ApiModelProperty(value = "供应量",position = 28)
	@TableField("supply_stock")
	@SrmLength(max = 12)
	private BigDecimal supplyStock;

	/**预警点*/
	@ApiModelProperty(value = "预警点",position = 29)
	@TableField("warning_point")
	@SrmLength(max = 12)
	private BigDecimal warningPoint;

	/**库存上限*/
	@ApiModelProperty(value = "库存上限",position = 30)
	@TableField("storage_upper")
	@SrmLength(max = 12)
	private BigDecimal storageUpper;

	/**库存下限*/
	@ApiModelProperty(value = "库存下限",position = 31)
	@TableField("storage_downline")
	@SrmLength(max = 12)
	private BigDecimal storageDownline;

	/**库存单位*/
	@ApiModelProperty(value = "库存单位",position = 32)
	@TableField("repertory_unit")
	@SrmLength(max = 100)
	private String repertoryUnit;

	/**预计日均消耗*/
	@ApiModelProperty(value = "预计日均消耗",position = 33)
	@TableField("daily_consumption")
	@SrmLength(max = 12)
	private BigDecimal dailyConsumption;

	/**最大建议补货量*/
	@ApiModelProperty(value = "最大建议补货量",position = 34)
	@TableField("max_replenishment_quantity")
	@SrmLength(max = 12)
	private BigDecimal maxReplenishmentQuantity;

	/**最小建议补货量*/
	@ApiModelProperty(value = "最小建议补货量",position = 35)
	@TableField("min_replenishment_quantity")
	@SrmLength(max = 12)
	private BigDecimal minReplenishmentQuantity;

	/**供应商库存*/
	@ApiModelProperty(value = "供应商库存",position = 36)
	@TableField("supplier_inventory")
	@SrmLength(max = 12)
	private BigDecimal supplierInventory;

	/**供应商库存可消耗天数*/
	@ApiModelProperty(value = "供应商库存可消耗天数",position = 37)
	@TableField("supplier_inventory_day")
	private Integer supplierInventoryDay;

	/**未来日需求*/
	@ApiModelProperty(value = "未来日需求",position = 38)
	@TableField("future_day_need")
	@SrmLength(max = 12)
	private BigDecimal futureDayNeed;

	/**可消耗天数*/
	@ApiModelProperty(value = "可消耗天数",position = 39)
	@TableField("consume_day")
	private Integer consumeDay;

	/**采购方备注*/
	@ApiModelProperty(value = "采购方备注",position = 40)
	@TableField("purchase_remark")
	@SrmLength(max = 1000)
	private String purchaseRemark;

	/**供应商备注*/
	@ApiModelProperty(value = "供应商备注",position = 41)
	@TableField("sale_remark")
	@SrmLength(max = 1000)
	private String saleRemark;

	/**
	 * The twenty fields fbk1 to fbk20 all follow one pattern: a String column whose name equals
	 * the field name, an SrmLength limit of 100 and a Swagger position of 41 plus the suffix, so
	 * fbk1 gets 42.
	 */
	@ApiModelProperty(value = "fbk1",position = 42)
	@TableField("fbk1")
	@SrmLength(max = 100)
	private String fbk1;

	/**
	 * Lombok turns this field into getFbk2 and a chaining setFbk2 that returns this VmiBoard.
	 */
	@ApiModelProperty(value = "fbk2",position = 43)
	@TableField("fbk2")
	@SrmLength(max = 100)
	private String fbk2;

	/**
	 * The position follows the 41-plus-suffix rule, so for fbk3 it is 41 + 3 = 44.
	 */
	@ApiModelProperty(value = "fbk3",position = 44)
	@TableField("fbk3")
	@SrmLength(max = 100)
	private String fbk3;

	@ApiModelProperty(value = "fbk4",position = 45)
	@TableField("fbk4")
	@SrmLength(max = 100)
	private String fbk4;

	@ApiModelProperty(value = "fbk5",position = 46)
	@TableField("fbk5")
	@SrmLength(max = 100)
	private String fbk5;

	/**
	 * As a String it can also hold numbers or dates, but only as text limited by SrmLength to 100.
	 */
	@ApiModelProperty(value = "fbk6",position = 47)
	@TableField("fbk6")
	@SrmLength(max = 100)
	private String fbk6;

	/**
	 * Its Swagger position is 41 + 7 = 48.
	 */
	@ApiModelProperty(value = "fbk7",position = 48)
	@TableField("fbk7")
	@SrmLength(max = 100)
	private String fbk7;

	/**
	 * Lombok's generated equals and hashCode include this field, so two boards that differ only in
	 * fbk8 are not equal.
	 */
	@ApiModelProperty(value = "fbk8",position = 49)
	@TableField("fbk8")
	@SrmLength(max = 100)
	private String fbk8;

	/**
	 * The chaining setter lets callers fill several of these columns in one expression, such as
	 * setFbk9(a).setFbk10(b).
	 */
	@ApiModelProperty(value = "fbk9",position = 50)
	@TableField("fbk9")
	@SrmLength(max = 100)
	private String fbk9;

	/**
	 * The position is 51 here, and fbk20 ends the run at 61.
	 */
	@ApiModelProperty(value = "fbk10",position = 51)
	@TableField("fbk10")
	@SrmLength(max = 100)
	private String fbk10;

	/**
	 * The Swagger value is the bare field name, with no Chinese label like the fields above it.
	 */
	@ApiModelProperty(value = "fbk11",position = 52)
	@TableField("fbk11")
	@SrmLength(max = 100)
	private String fbk11;

	/**
	 * Its Swagger position is 41 + 12 = 53.
	 */
	@ApiModelProperty(value = "fbk12",position = 53)
	@TableField("fbk12")
	@SrmLength(max = 100)
	private String fbk12;

	/**
	 * Column fbk13 maps one to one to this field, so the table must keep a column with that exact
	 * name.
	 */
	@ApiModelProperty(value = "fbk13",position = 54)
	@TableField("fbk13")
	@SrmLength(max = 100)
	private String fbk13;

	/**
	 * This field carries no JSON or date formatting annotations, so Jackson serializes it as a
	 * plain string.
	 */
	@ApiModelProperty(value = "fbk14",position = 55)
	@TableField("fbk14")
	@SrmLength(max = 100)
	private String fbk14;

	/**
	 * The position 56 follows the same 41-plus-suffix rule.
	 */
	@ApiModelProperty(value = "fbk15",position = 56)
	@TableField("fbk15")
	@SrmLength(max = 100)
	private String fbk15;

	/**
	 * The limit of 100 here is ten times smaller than the 1000 allowed for purchaseRemark and
	 * saleRemark.
	 */
	@ApiModelProperty(value = "fbk16",position = 57)
	@TableField("fbk16")
	@SrmLength(max = 100)
	private String fbk16;

	/**
	 * Its Swagger position is 41 + 17 = 58.
	 */
	@ApiModelProperty(value = "fbk17",position = 58)
	@TableField("fbk17")
	@SrmLength(max = 100)
	private String fbk17;

	/**
	 * Lombok's toString prints this field along with every other field of the row.
	 */
	@ApiModelProperty(value = "fbk18",position = 59)
	@TableField("fbk18")
	@SrmLength(max = 100)
	private String fbk18;

	/**
	 * Its Swagger position is 41 + 19 = 60, one below fbk20.
	 */
	@ApiModelProperty(value = "fbk19",position = 60)
	@TableField("fbk19")
	@SrmLength(max = 100)
	private String fbk19;

	/**
	 * This is the last field in the run, and relationId continues the numbering at position 62.
	 */
	@ApiModelProperty(value = "fbk20",position = 61)
	@TableField("fbk20")
	@SrmLength(max = 100)
	private String fbk20;

	/**关联ID*/
	@TableField("relation_id")
	@ApiModelProperty(value="关联id",position = 62)
	@SrmLength(max = 50)
	private String relationId;

	/**物料类型名称*/
	@ApiModelProperty(value = "物料类型名称",position = 63)
	@TableField("material_type_name")
	@SrmLength(max = 100)
	private String materialTypeName;

	/**物料分类名称*/
	@ApiModelProperty(value = "物料分类名称",position = 64)
	@TableField("cate_name")
	@SrmLength(max = 100)
	private String cateName;
}
