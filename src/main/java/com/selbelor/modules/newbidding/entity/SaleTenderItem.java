/*
 * Maps each row of the sale_tender_item table to one mutable object, with every column bound to a
 * field by an explicit @TableField name for MyBatis-Plus persistence. The same fields drive three
 * other paths through annotations: @Excel supplies the column title and width for spreadsheet
 * import or export, @ApiModelProperty gives the API docs a label and an order (positions 2 to
 * 151), and @SrmLength sets the largest accepted length of each text value. Lombok generates the
 * accessors, equality and toString, so the class holds no logic of its own and keeps no state
 * beyond its fields. Amounts, prices and quantities are BigDecimal, which avoids binary rounding.
 * Status flags such as audit, send and quote state are kept as short code strings, not numbers.
 */
package com.selbelor.modules.newbidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@TableName("sale_tender_item")
@ApiModel(value="sale_tender_item对象", description="寻源管理-行表")
@Data
@EqualsAndHashCode(callSuper=false)
@Accessors(chain = true)
public class SaleTenderItem extends BaseEntity {

    /**
     * Fixing the serial version at 1L means Java serialization does not derive it from the class
     * shape. Adding or removing fields therefore does not by itself make older serialized copies
     * fail the version check. Changing this value would make such copies throw
     * InvalidClassException when they are read back.
     */
    private static final long serialVersionUID = 1L;
    
	/**关联id*/
	@Excel(name = "关联id", width = 15)
    @TableField("relation_id")
	@ApiModelProperty(value = "关联id",position = 2)
	@SrmLength(max = 50)
	private String relationId;
	/**头表id*/
    @TableField("head_id")
	@ApiModelProperty(value = "头表id",position = 3)
	@SrmLength(max = 50)
	private String headId;
    /**招标单号*/
    @Excel(name = "招标单号", width = 15)
    @TableField("bidding_number")
    @ApiModelProperty(value = "招标单号",position = 4)
    @SrmLength(max = 50)
    private String biddingNumber;
    /**行号*/
    @Excel(name = "行号", width = 15)
    @TableField("item_number")
    @ApiModelProperty(value = "行号",position = 5)
    @SrmLength(max = 100)
    private String itemNumber;
    /**标段*/
    @Excel(name = "标段", width = 15)
    @TableField("tender")
    @ApiModelProperty(value = "标段",position = 6)
    @SrmLength(max = 100)
    private String tender;
    /**标段*/
    @Excel(name = "标段", width = 15)
    @TableField("tender_type")
    @ApiModelProperty(value = "标段",position = 7)
    @SrmLength(max = 100)
    private String tenderType;
    /**标的描述*/
    @Excel(name = "标的描述", width = 15)
    @TableField("item_desc")
    @ApiModelProperty(value = "标的描述",position = 8)
    @SrmLength(max = 100)
    private String itemDesc;
    /**供应商账号*/
    @Excel(name = "供应商账号", width = 15)
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商账号", position = 9)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**供应商ERP编码*/
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField("supplier_code")
    @ApiModelProperty(value = "供应商ERP编码", position = 10)
    @SrmLength(max = 100)
    private String supplierCode;
    /**供应商名称*/
    @Excel(name = "供应商名称", width = 15)
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 11)
    @SrmLength(max = 100)
    private String supplierName;
    /**公司代码*/
    @Excel(name = "公司代码", width = 15)
    @TableField("company")
    @ApiModelProperty(value = "公司代码", position = 12)
    @SrmLength(max = 100)
    private String company;
    /**行状态*/
    @Excel(name = "行状态", width = 15)
    @TableField("item_status")
    @ApiModelProperty(value = "行状态", position = 13)
    @SrmLength(max = 100)
    private String itemStatus;
    /**公司名称*/
    @Excel(name = "公司名称", width = 15)
    @TableField("company_name")
    @ApiModelProperty(value = "公司名称", position = 14)
    @SrmLength(max = 100)
    private String companyName;
    /**应标状态*/
    @Excel(name = "应标状态", width = 15)
    @TableField("reply_status")
    @ApiModelProperty(value = "应标状态", position = 15)
    @SrmLength(max = 100)
    private String replyStatus;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @Excel(name = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", width = 15)
    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 16)
    @SrmLength(max = 100)
    private String auditStatus;
    /**合同公司代码*/
    @Excel(name = "合同公司代码", width = 15)
    @TableField("contact_company")
    @ApiModelProperty(value = "合同公司代码",position = 17)
    @SrmLength(max = 100)
    private String contactCompany;
    /**发送状态：0：未发送、1：已发送*/
    @Excel(name = "发送状态：0：未发送、1：已发送", width = 15)
    @TableField("send_status")
    @ApiModelProperty(value = "发送状态：0：未发送、1：已发送",position = 18)
    @SrmLength(max = 100)
    private String sendStatus;
    /**审批流程编号*/
    @Excel(name = "审批流程编号", width = 15)
    @TableField("flow_id")
    @ApiModelProperty(value = "审批流程编号",position = 19)
    @SrmLength(max = 50)
    private String flowId;
    /**审批流程编号*/
    @Excel(name = "审批流程编号", width = 15)
    @TableField("is_reply")
    @ApiModelProperty(value = "审批流程编号",position = 20)
    @SrmLength(max = 50)
    private String reply;
    /**工厂代码*/
    @Excel(name = "工厂代码", width = 15)
    @TableField("factory")
    @ApiModelProperty(value = "工厂代码",position = 21)
    @SrmLength(max = 100)
    private String factory;
    /**合同公司名称*/
    @Excel(name = "合同公司名称", width = 15)
    @TableField("contact_company_name")
    @ApiModelProperty(value = "合同公司名称",position = 22)
    @SrmLength(max = 100)
    private String contactCompanyName;
    /**工厂名称*/
    @Excel(name = "工厂名称", width = 15)
    @TableField("factory_name")
    @ApiModelProperty(value = "工厂名称",position = 23)
    @SrmLength(max = 100)
    private String factoryName;
    /**库存地点代码*/
    @Excel(name = "库存地点代码", width = 15)
    @TableField("storage_location")
    @ApiModelProperty(value = "库存地点代码",position = 24)
    @SrmLength(max = 100)
    private String storageLocation;
    /**库存地点名称*/
    @Excel(name = "库存地点名称", width = 15)
    @TableField("storage_location_name")
    @ApiModelProperty(value = "库存地点名称", position = 25)
    @SrmLength(max = 100)
    private String storageLocationName;
    /**送货地址*/
    @Excel(name = "送货地址", width = 15)
    @TableField("delivery_address")
    @ApiModelProperty(value = "送货地址",position = 26)
    @SrmLength(max = 100)
    private String deliveryAddress;
    /**品牌*/
    @Excel(name = "品牌", width = 15)
    @TableField("brand")
    @ApiModelProperty(value = "品牌",position = 27)
    @SrmLength(max = 100)
    private String brand;
    /**物料Id*/
    @Excel(name = "物料Id", width = 15)
    @TableField("material_id")
    @ApiModelProperty(value = "物料Id",position = 28)
    @SrmLength(max = 50)
    private String materialId;
    /**物料名称*/
    @Excel(name = "物料名称", width = 15)
    @TableField("material_name")
    @ApiModelProperty(value = "物料名称",position = 29)
    @SrmLength(max = 200)
    private String materialName;
    /**物料编码*/
    @Excel(name = "物料编码", width = 15)
    @TableField("material_number")
    @ApiModelProperty(value = "物料编码",position = 30)
    @SrmLength(max = 100)
    private String materialNumber;
    /**物料描述*/
    @Excel(name = "物料描述", width = 15)
    @TableField("material_desc")
    @ApiModelProperty(value = "物料描述",position = 31)
    @SrmLength(max = 1000)
    private String materialDesc;
    /**物料型号*/
    @Excel(name = "物料型号", width = 15)
    @TableField("material_model")
    @ApiModelProperty(value = "物料型号",position = 32)
    @SrmLength(max = 100)
    private String materialModel;
    /**物料规格*/
    @Excel(name = "物料规格", width = 15)
    @TableField("material_spec")
    @ApiModelProperty(value = "物料规格",position = 33)
    @SrmLength(max = 1000)
    private String materialSpec;
    /**物料分类编码*/
    @Excel(name = "物料分类编码", width = 15)
    @TableField("cate_code")
    @ApiModelProperty(value = "物料分类编码",position = 34)
    @SrmLength(max = 100)
    private String cateCode;
    /**物料分类名称*/
    @Excel(name = "物料分类名称", width = 15)
    @TableField("cate_name")
    @ApiModelProperty(value = "物料分类名称",position = 35)
    @SrmLength(max = 100)
    private String cateName;
    /**物料品类*/
    @Excel(name = "物料品类", width = 15)
    @TableField("material_type")
    @ApiModelProperty(value = "物料品类",position = 36)
    @SrmLength(max = 100)
    private String materialType;
    /**物料组*/
    @Excel(name = "物料组", width = 15)
    @TableField("material_group")
    @ApiModelProperty(value = "物料组",position = 37)
    @SrmLength(max = 100)
    private String materialGroup;
    /**物料组名称*/
    @Excel(name = "物料组名称", width = 15)
    @TableField("material_group_name")
    @ApiModelProperty(value = "物料组名称",position = 38)
    @SrmLength(max = 100)
    private String materialGroupName;
    /**供应商物料号*/
    @Excel(name = "供应商物料号", width = 15)
    @TableField("sale_material_number")
    @ApiModelProperty(value = "供应商物料号",position = 39)
    @SrmLength(max = 100)
    private String saleMaterialNumber;
    /**供应商物料号*/
    @Excel(name = "供应商物料号", width = 15)
    @TableField("sale_material_spec")
    @ApiModelProperty(value = "供应商物料号",position = 40)
    @SrmLength(max = 100)
    private String saleMaterialSpec;
    /**供应商物料号*/
    @Excel(name = "供应商物料号", width = 15)
    @TableField("sale_material_name")
    @ApiModelProperty(value = "供应商物料号",position = 41)
    @SrmLength(max = 100)
    private String saleMaterialName;
    /**需求日期*/
    @Excel(name = "需求日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("require_date")
    @ApiModelProperty(value = "需求日期",position = 42)
    private Date requireDate;
    /**需求数量*/
    @Excel(name = "需求数量", width = 15)
    @TableField("require_quantity")
    @ApiModelProperty(value = "需求数量",position = 43)
    private BigDecimal requireQuantity;
    /**数量单位*/
    @Excel(name = "数量单位", width = 15)
    @TableField("quantity_unit")
    @ApiModelProperty(value = "数量单位", position = 44)
    @SrmLength(max = 100)
    private String quantityUnit;
    /**币别*/
    @Excel(name = "币别", width = 15)
    @TableField("currency")
    @ApiModelProperty(value = "币别", position = 45)
    @SrmLength(max = 100)
    private String currency;
    /**采购周期*/
    @Excel(name = "采购周期", width = 15)
    @TableField("purchase_cycle")
    @ApiModelProperty(value = "采购周期", position = 46)
    @SrmLength(max = 100)
    private String purchaseCycle;
    /**是否常规*/
    @Excel(name = "常规/不常规", width = 15)
    @TableField("is_convention")
    @ApiModelProperty(value = "常规/不常规",position = 47)
    @SrmLength(max = 100)
    private String convention;
    /**采购类型*/
    @Excel(name = "采购类型", width = 15)
    @TableField("purchase_type")
    @ApiModelProperty(value = "采购类型",position = 48)
    @SrmLength(max = 100)
    private String purchaseType;
    /**价格单位*/
    @Excel(name = "价格单位", width = 15)
    @TableField("price_unit")
    @ApiModelProperty(value = "价格单位",position = 49)
    @SrmLength(max = 100)
    private String priceUnit;
    /**含税价*/
    @Excel(name = "含税价", width = 15)
    @TableField("price")
    @ApiModelProperty(value = "含税价",position = 50)
    private BigDecimal price;
    /** 离散含税价*/
    @Excel(name = "含税价", width = 15)
    @TableField("leave_price")
    @ApiModelProperty(value = "含税价",position = 51)
    private BigDecimal leavePrice;
    /** 离散净价*/
    @Excel(name = "净价", width = 15)
    @TableField("leave_net_price")
    @ApiModelProperty(value = "净价",position = 52)
    private BigDecimal leaveNetPrice;
    /**净价*/
    @Excel(name = "净价", width = 15)
    @TableField("net_price")
    @ApiModelProperty(value = "净价",position = 53)
    private BigDecimal netPrice;
    /**面积*/
    @Excel(name = "面积", width = 15)
    @TableField("material_area")
    @ApiModelProperty(value = "面积",position = 54)
    private BigDecimal materialArea;
    /**数量*/
    @Excel(name = "数量", width = 15)
    @TableField("material_quantity")
    @ApiModelProperty(value = "数量",position = 55)
    private BigDecimal materialQuantity;
    /**总面积*/
    @Excel(name = "总面积", width = 15)
    @TableField("total_area")
    @ApiModelProperty(value = "总面积", position = 56)
    private BigDecimal totalArea;
    /**材质*/
    @Excel(name = "材质", width = 15)
    @TableField("material_quality")
    @ApiModelProperty(value = "材质", position = 57)
    @SrmLength(max = 100)
    private String materialQuality;
    /**材质含税*/
    @Excel(name = "材质含税", width = 15)
    @TableField("material_price")
    @ApiModelProperty(value = "材质含税", position = 58)
    private BigDecimal materialPrice;
    /**材质不含税*/
    @Excel(name = "材质不含税", width = 15)
    @TableField("material_net_price")
    @ApiModelProperty(value = "材质不含税", position = 59)
    private BigDecimal materialNetPrice;
    /**材质阶梯价格*/
    @Excel(name = "材质阶梯价格", width = 15)
    @TableField("material_price_json")
    @ApiModelProperty(value = "材质阶梯价格", position = 60)
    @SrmLength(max = 65535)
    private String materialPriceJson;
    /**税码*/
    @Excel(name = "税码", width = 15)
    @TableField("tax_code")
    @ApiModelProperty(value = "税码",position = 61)
    @SrmLength(max = 100)
    private String taxCode;
    /**税率*/
    @Excel(name = "税率", width = 15)
    @TableField("tax_rate")
    @ApiModelProperty(value = "税率",position = 62)
    @SrmLength(max = 100)
    private String taxRate;
    /**可供数量*/
    @Excel(name = "可供数量", width = 15)
    @TableField("available_quantity")
    @ApiModelProperty(value = "可供数量",position = 63)
    private BigDecimal availableQuantity;
    /**含税金额*/
    @Excel(name = "含税金额", width = 15)
    @TableField("tax_amount")
    @ApiModelProperty(value = "含税金额",position = 64)
    private BigDecimal taxAmount;
    /**不含税金额*/
    @Excel(name = "不含税金额", width = 15)
    @TableField("net_amount")
    @ApiModelProperty(value = "不含税金额",position = 65)
    private BigDecimal netAmount;
    /**报价方式*/
    @Excel(name = "报价方式", width = 15)
    @TableField("quote_price_way")
    @ApiModelProperty(value = "报价方式", position = 66)
    @SrmLength(max = 4)
    private String quotePriceWay;
    /**阶梯价格*/
    @Excel(name = "阶梯价格", width = 15)
    @TableField("ladder_price_json")
    @ApiModelProperty(value = "阶梯价格", position = 67)
    @SrmLength(max = 65535)
    private String ladderPriceJson;
    /**生效日期*/
    @Excel(name = "生效日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("effective_date")
    @ApiModelProperty(value = "生效日期", position = 68)
    private Date effectiveDate;
    /**失效日期*/
    @Excel(name = "失效日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("expiry_date")
    @ApiModelProperty(value = "失效日期", position = 69)
    private Date expiryDate;
    /**报价时间*/
    @Excel(name = "报价时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("quote_time")
    @ApiModelProperty(value = "报价时间", position = 70)
    private Date quoteTime;
    /**报价次数*/
    @Excel(name = "报价次数", width = 15)
    @TableField("quote_count")
    @ApiModelProperty(value = "报价次数", position = 71)
    private Integer quoteCount;
    /**阶梯价格*/
    @Excel(name = "阶梯价格", width = 15)
    @TableField("leave_ladder_price_json")
    @ApiModelProperty(value = "阶梯价格", position = 72)
    @SrmLength(max = 65535)
    private String leaveLadderPriceJson;
    /**海运到厂*/
    @Excel(name = "海运到厂", width = 15)
    @TableField("shipping_price")
    @ApiModelProperty(value = "海运到厂", position = 73)
    private BigDecimal shippingPrice;
    /**海运冷藏到厂*/
    @Excel(name = "海运冷藏到厂", width = 15)
    @TableField("shipping_refrigerate_price")
    @ApiModelProperty(value = "海运冷藏到厂", position = 74)
    private BigDecimal shippingRefrigeratePrice;
    /**铁路到厂*/
    @Excel(name = "铁路到厂", width = 15)
    @TableField("railway_price")
    @ApiModelProperty(value = "铁路到厂", position = 75)
    private BigDecimal railwayPrice;
    /**整车*/
    @Excel(name = "整车", width = 15)
    @TableField("highway_price")
    @ApiModelProperty(value = "整车", position = 76)
    private BigDecimal highwayPrice;
    /**汽运冷藏*/
    @Excel(name = "汽运冷藏", width = 15)
    @TableField("highway_refrigerate_price")
    @ApiModelProperty(value = "汽运冷藏", position = 77)
    private BigDecimal highwayRefrigeratePrice;
    /**零担*/
    @Excel(name = "零担", width = 15)
    @TableField("carload_price")
    @ApiModelProperty(value = "零担", position = 78)
    private BigDecimal carloadPrice;
    /**报价轮次*/
    @Excel(name = "报价轮次", width = 15)
    @TableField("quote_rank")
    @ApiModelProperty(value = "报价轮次", position = 79)
    private Integer quoteRank;
    /**当前轮次*/
    @Excel(name = "当前轮次", width = 15)
    @TableField("current_round")
    @ApiModelProperty(value = "当前轮次", position = 80)
    private Integer currentRound;
    /**配额*/
    @Excel(name = "配额", width = 15)
    @TableField("quota")
    @ApiModelProperty(value = "配额", position = 81)
    private BigDecimal quota;
    /**承诺交货日期*/
    @Excel(name = "承诺交货日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("delivery_date")
    @ApiModelProperty(value = "承诺交货日期", position = 82)
    private Date deliveryDate;
    /**最小包装量*/
    @Excel(name = "最小包装量", width = 15)
    @TableField("min_pack_quantity")
    @ApiModelProperty(value = "最小包装量", position = 83)
    private BigDecimal minPackQuantity;
    /**最小订单量*/
    @Excel(name = "最小订单量", width = 15)
    @TableField("min_order_quantity")
    @ApiModelProperty(value = "最小订单量", position = 84)
    private BigDecimal minOrderQuantity;
    /**拆分数量*/
    @Excel(name = "拆分数量", width = 15)
    @TableField("quota_quantity")
    @ApiModelProperty(value = "拆分数量", position = 85)
    private BigDecimal quotaQuantity;
    /**拆分未税金额*/
    @Excel(name = "拆分未税金额", width = 15)
    @TableField("quota_net_amount")
    @ApiModelProperty(value = "拆分未税金额", position = 86)
    private BigDecimal quotaNetAmount;
    /**拆分含税金额*/
    @Excel(name = "拆分含税金额", width = 15)
    @TableField("quota_tax_amount")
    @ApiModelProperty(value = "拆分含税金额", position = 87)
    private BigDecimal quotaTaxAmount;
    /**目标价*/
    @Excel(name = "目标价", width = 15)
    @TableField("target_price")
    @ApiModelProperty(value = "目标价", position = 88)
    private BigDecimal targetPrice;
    /**参考价*/
    @Excel(name = "参考价", width = 15)
    @TableField("ref_price")
    @ApiModelProperty(value = "参考价", position = 89)
    private BigDecimal refPrice;
    /*  ===============================================================彩箱*/
    /**层数*/
    @Excel(name = "层数", width = 15)
    @TableField("layers_number")
    @ApiModelProperty(value = "层数", position = 90)
    private Integer layersNumber;
    /**箱型*/
    @Excel(name = "箱型", width = 15)
    @TableField("box_type")
    @ApiModelProperty(value = "箱型", position = 91)
    @SrmLength(max = 2)
    private String boxType;
    /**表面工艺*/
    @Excel(name = "表面工艺", width = 15)
    @TableField("surface_technology")
    @ApiModelProperty(value = "表面工艺", position = 92)
    @SrmLength(max = 2)
    private String surfaceTechnology;
    /**加工费*/
    @Excel(name = "加工费", width = 15)
    @TableField("process_price")
    @ApiModelProperty(value = "加工费", position = 93)
    private BigDecimal processPrice;
    /**平方价*/
    @Excel(name = "平方价", width = 15)
    @TableField("square_price")
    @ApiModelProperty(value = "平方价", position = 94)
    private BigDecimal squarePrice;
    /**提扣/粘袋/跳跳卡*/
    @Excel(name = "提扣/粘袋/跳跳卡", width = 15)
    @TableField("lifting_buckle_price")
    @ApiModelProperty(value = "提扣/粘袋/跳跳卡", position = 95)
    private BigDecimal liftingBucklePrice;
    /**提绳/手提绳*/
    @Excel(name = "提绳/手提绳", width = 15)
    @TableField("lifting_rope_price")
    @ApiModelProperty(value = "提绳/手提绳", position = 96)
    private BigDecimal liftingRopePrice;
    /**穿扣/双粘/贴条*/
    @Excel(name = "穿扣/双粘/贴条", width = 15)
    @TableField("wear_buckle_price")
    @ApiModelProperty(value = "穿扣/双粘/贴条", position = 97)
    private BigDecimal wearBucklePrice;
    /**面纸等级*/
    @Excel(name = "面纸等级", width = 15)
    @TableField("plat_paper_grade")
    @ApiModelProperty(value = "面纸等级", position = 98)
    @SrmLength(max = 2)
    private String platPaperGrade;
    /**穿绳/打气眼/挂签*/
    @Excel(name = "穿绳/打气眼/挂签", width = 15)
    @TableField("wear_rope_price")
    @ApiModelProperty(value = "穿绳/打气眼/挂签", position = 99)
    private BigDecimal wearRopePrice;
    /**贴窗/双粘/爆炸贴*/
    @Excel(name = "贴窗/双粘/爆炸贴", width = 15)
    @TableField("stick_window_price")
    @ApiModelProperty(value = "贴窗/双粘/爆炸贴", position = 100)
    private BigDecimal stickWindowPrice;
    /**烫金/干胶/PVC塑封*/
    @Excel(name = "烫金/干胶/PVC塑封", width = 15)
    @TableField("bronzing_price")
    @ApiModelProperty(value = "烫金/干胶/PVC塑封", position = 101)
    private BigDecimal bronzingPrice;
    /**穿无缝布/穿手提绳*/
    @Excel(name = "穿无缝布/穿手提绳", width = 15)
    @TableField("seamless_price")
    @ApiModelProperty(value = "穿无缝布/穿手提绳", position = 102)
    private BigDecimal seamlessPrice;
    /**勾底/增减印刷色数*/
    @Excel(name = "勾底/增减印刷色数", width = 15)
    @TableField("hook_bottom_price")
    @ApiModelProperty(value = "勾底/增减印刷色数", position = 103)
    private BigDecimal hookBottomPrice;
    /**喷码/改为哑膜/覆膜*/
    @Excel(name = "喷码/改为哑膜/覆膜", width = 15)
    @TableField("marking_price")
    @ApiModelProperty(value = "喷码/改为哑膜/覆膜", position = 104)
    private BigDecimal markingPrice;
    /**凹凸*/
    @Excel(name = "凹凸", width = 15)
    @TableField("concave_convex_price")
    @ApiModelProperty(value = "凹凸", position = 105)
    private BigDecimal concaveConvexPrice;
    /**uv*/
    @Excel(name = "uv", width = 15)
    @TableField("uv_price")
    @ApiModelProperty(value = "uv", position = 106)
    private BigDecimal uvPrice;
    /**易撕条/通道卡夹*/
    @Excel(name = "易撕条/通道卡夹", width = 15)
    @TableField("tear_strips_price")
    @ApiModelProperty(value = "易撕条/通道卡夹", position = 107)
    private BigDecimal tearStripsPrice;
    /**其他价格*/
    @Excel(name = "其他价格", width = 15)
    @TableField("other_price")
    @ApiModelProperty(value = "其他价格", position = 108)
    private BigDecimal otherPrice;
    /**逆向uv*/
    @Excel(name = "逆向uv", width = 15)
    @TableField("reverse_uv_price")
    @ApiModelProperty(value = "逆向uv", position = 109)
    private BigDecimal reverseUvPrice;
    /**面纸G重*/
    @Excel(name = "面纸克重", width = 15)
    @TableField("plat_paper_weight")
    @ApiModelProperty(value = "面纸克重", position = 110)
    private BigDecimal platPaperWeight;
    /**面纸基准价*/
    @Excel(name = "面纸基准价", width = 15)
    @TableField("plat_paper_price")
    @ApiModelProperty(value = "面纸基准价", position = 111)
    private BigDecimal platPaperPrice;
    /**瓦纸等级*/
    @Excel(name = "瓦纸等级", width = 15)
    @TableField("tile_paper_grade")
    @ApiModelProperty(value = "瓦纸等级", position = 112)
    @SrmLength(max = 200)
    private String tilePaperGrade;
    /**瓦纸G重*/
    @Excel(name = "瓦纸克重", width = 15)
    @TableField("tile_paper_weight")
    @ApiModelProperty(value = "瓦纸克重", position = 113)
    private BigDecimal tilePaperWeight;
    /**瓦纸基准价*/
    @Excel(name = "瓦纸基准价", width = 15)
    @TableField("tile_paper_price")
    @ApiModelProperty(value = "瓦纸基准价", position = 114)
    private BigDecimal tilePaperPrice;
    /**里纸等级*/
    @Excel(name = "里纸等级", width = 15)
    @TableField("inner_paper_grade")
    @ApiModelProperty(value = "里纸等级", position = 115)
    @SrmLength(max = 200)
    private String innerPaperGrade;
    /**里纸G重*/
    @Excel(name = "里纸克重", width = 15)
    @TableField("inner_paper_weight")
    @ApiModelProperty(value = "里纸克重", position = 116)
    private BigDecimal innerPaperWeight;
    /**里纸基准价*/
    @Excel(name = "里纸基准价", width = 15)
    @TableField("inner_paper_price")
    @ApiModelProperty(value = "里纸基准价", position = 117)
    private BigDecimal innerPaperPrice;
    /**芯纸等级*/
    @Excel(name = "芯纸等级", width = 15)
    @TableField("core_paper_grade")
    @ApiModelProperty(value = "芯纸等级", position = 118)
    @SrmLength(max = 200)
    private String corePaperGrade;
    /**芯纸G重*/
    @Excel(name = "芯纸克重", width = 15)
    @TableField("core_paper_weight")
    @ApiModelProperty(value = "芯纸克重", position = 119)
    private BigDecimal corePaperWeight;
    /**芯纸基准价*/
    @Excel(name = "芯纸基准价", width = 15)
    @TableField("core_paper_price")
    @ApiModelProperty(value = "芯纸基准价", position = 120)
    private BigDecimal corePaperPrice;
    /**楞型*/
    @Excel(name = "楞型", width = 15)
    @TableField("flute_type")
    @ApiModelProperty(value = "楞型", position = 121)
    @SrmLength(max = 200)
    private String fluteType;
    /**楞型系数*/
    @Excel(name = "楞型系数", width = 15)
    @TableField("flute_type_factor")
    @ApiModelProperty(value = "楞型系数", position = 122)
    private BigDecimal fluteTypeFactor;
    /**五层瓦纸等级*/
    @Excel(name = "五层瓦纸等级", width = 15)
    @TableField("five_tile_paper_grade")
    @ApiModelProperty(value = "五层瓦纸等级", position = 123)
    @SrmLength(max = 200)
    private String fiveTilePaperGrade;
    /**五层瓦纸克重*/
    @Excel(name = "五层瓦纸克重", width = 15)
    @TableField("five_tile_paper_weight")
    @ApiModelProperty(value = "五层瓦纸克重", position = 124)
    private BigDecimal fiveTilePaperWeight;
    /**五层瓦纸基准价*/
    @Excel(name = "五层瓦纸基准价", width = 15)
    @TableField("five_tile_paper_price")
    @ApiModelProperty(value = "五层瓦纸基准价", position = 125)
    private BigDecimal fiveTilePaperPrice;
    /**五层楞型*/
    @Excel(name = "五层楞型", width = 15)
    @TableField("five_flute_type")
    @ApiModelProperty(value = "五层楞型", position = 126)
    @SrmLength(max = 200)
    private String fiveFluteType;
    /**五层楞型系数*/
    @Excel(name = "五层楞型系数", width = 15)
    @TableField("five_flute_type_factor")
    @ApiModelProperty(value = "五层楞型系数", position = 127)
    private BigDecimal fiveFluteTypeFactor;
    /**原纸价格*/
    @Excel(name = "原纸价格", width = 15)
    @TableField("paper_price")
    @ApiModelProperty(value = "原纸价格", position = 128)
    private BigDecimal paperPrice;
    /**工艺名称*/
    @Excel(name = "工艺名称", width = 15)
    @TableField("process_name")
    @ApiModelProperty(value = "工艺名称", position = 129)
    @SrmLength(max = 200)
    private String processName;
    /**是否报价：0：否、1：是*/
    @Excel(name = "是否报价：0：否、1：是", width = 15)
    @TableField("is_quote_price")
    @ApiModelProperty(value = "是否报价：0：否、1：是", position = 130)
    @SrmLength(max = 1)
    private String quotePrice;
    /**来源类型*/
    @Excel(name = "来源类型", width = 15)
    @TableField("source_type")
    @ApiModelProperty(value = "来源类型", position = 131)
    @SrmLength(max = 100)
    private String sourceType;
    /**来源单号*/
    @Excel(name = "来源单号", width = 15)
    @TableField("source_number")
    @ApiModelProperty(value = "来源单号", position = 132)
    @SrmLength(max = 65535)
    private String sourceNumber;
    /**来源单行号*/
    @Excel(name = "来源单行号", width = 15)
    @TableField("source_item_number")
    @ApiModelProperty(value = "来源单行号", position = 133)
    @SrmLength(max = 65535)
    private String sourceItemNumber;
    /**来源Id*/
    @Excel(name = "来源Id", width = 15)
    @TableField("source_id")
    @ApiModelProperty(value = "来源Id", position = 134)
    @SrmLength(max = 65535)
    private String sourceId;
    /**来源单行id*/
    @Excel(name = "来源单行id", width = 15)
    @TableField("source_item_id")
    @ApiModelProperty(value = "来源单行id", position = 135)
    @SrmLength(max = 65535)
    private String sourceItemId;
    /**需方备注*/
    @Excel(name = "需方备注", width = 15)
    @TableField("purchase_remark")
    @ApiModelProperty(value = "需方备注", position = 136)
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /**供方备注*/
    @Excel(name = "供方备注", width = 15)
    @TableField("supplier_remark")
    @ApiModelProperty(value = "供方备注", position = 137)
    @SrmLength(max = 1000)
    private String supplierRemark;
    /**定标时间*/
    @Excel(name = "定标时间", width = 20, format = "yyyy-MM-dd HH:mm:ss")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField("confirm_bid_time")
    @ApiModelProperty(value = "定标时间", position = 138)
    private Date confirmBidTime;
    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 139)
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 140)
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 141)
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 142)
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 143)
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 144)
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 145)
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 146)
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 147)
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 148)
    @SrmLength(max = 100)
    private String fbk10;
    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 149)
    @SrmLength(max = 100)
    private String extendField;
    /**purchaseUnit*/
    @Excel(name = "purchaseUnit", width = 15)
    @TableField("purchase_unit")
    @ApiModelProperty(value = "purchaseUnit", position = 150)
    @SrmLength(max = 100)
    private String purchaseUnit;
    /**项目id*/
    @Excel(name = "项目id", width = 15)
    @TableField("project_id")
    @ApiModelProperty(value = "项目id", position = 151)
    @SrmLength(max = 50)
    private String projectId;

}
