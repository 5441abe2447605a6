/*
 * Maps one row of the sale_ebidding_item_his table through MyBatis-Plus, with each field bound to
 * the column named in its @TableField; the class holds data only and has no logic of its own.
 * Lombok generates getters, setters, equals, hashCode and toString. Setters return the instance,
 * so a row can be filled in one chained expression. Because equals and hashCode skip the
 * BaseEntity fields, two rows whose own fields match compare equal even when their inherited
 * fields differ. Date fields marked with @JsonFormat are written to JSON in GMT+8, so under
 * yyyy-MM-dd a moment at 17:00 UTC prints as the next day's date.
 */
package com.selbelor.modules.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_ebidding_item_his
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_ebidding_item_his")
@ApiModel(value = "sale_ebidding_item_his对象", description = "销售竞价行历史")
public class SaleEbiddingItemHis extends BaseEntity {

    /**
     * Fixes the serialization version at 1 so Java does not work one out from the class shape.
     * This only has an effect if the class is serializable through its parent. With the value
     * pinned, adding or removing a column field does not change the version by itself, so the
     * version check no longer catches a stored instance written before such a change.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @ApiModelProperty(value = "关联id", position = 2)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private java.lang.String relationId;
    /**头表id*/
    @ApiModelProperty(value = "头表id", position = 3)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private java.lang.String headId;
    /**原行id*/
    @ApiModelProperty(value = "原行id", position = 4)
    @TableField(value = "item_id")
    @SrmLength(max = 50)
    private java.lang.String itemId;
    /**
     * The bidding number sits next to the three id columns above but allows up to 100 characters,
     * against 50 for relationId, headId and itemId. Code that copies a longer identifier into an
     * id field therefore meets a tighter limit than it would here. Its Swagger position of 5 keeps
     * it right after itemId in the generated API model.
     */
    @ApiModelProperty(value = "竞价单号", position = 5)
    @TableField(value = "ebidding_number")
    @SrmLength(max = 100)
    private java.lang.String ebiddingNumber;
    /**行号*/
    @ApiModelProperty(value = "行号", position = 6)
    @TableField(value = "item_number")
    @SrmLength(max = 100)
    private java.lang.String itemNumber;
    /**采购方账号*/
    @ApiModelProperty(value = "采购方账号", position = 7)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;
    /**供应商ERP编码*/
    @ApiModelProperty(value = "供应商ERP编码", position = 8)
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private java.lang.String supplierCode;
    /**采购方名称*/
    @ApiModelProperty(value = "采购方名称", position = 9)
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    private java.lang.String purchaseName;
    /**供应商名称*/
    @ApiModelProperty(value = "采购方名称", position = 9)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private java.lang.String supplierName;
    /**
     * The item status is stored as free text of up to 100 characters, and no set of values is
     * listed for it. auditStatus and sendStatus below spell out their codes ("0" to "3" and "0" to
     * "1") in their labels, but this field does not, so any value the caller writes is kept as it
     * is.
     */
    @ApiModelProperty(value = "行状态", position = 10)
    @TableField(value = "item_status")
    @SrmLength(max = 100)
    private java.lang.String itemStatus;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 11)
    @TableField(value = "audit_status")
    @SrmLength(max = 100)
    private java.lang.String auditStatus;
    /**发送状态：0：未发送、1：已发送*/
    @ApiModelProperty(value = "发送状态：0：未发送、1：已发送", position = 12)
    @TableField(value = "send_status")
    @SrmLength(max = 100)
    private java.lang.String sendStatus;
    /**流程id*/
    @ApiModelProperty(value = "流程id", position = 13)
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private java.lang.String flowId;
    /**工厂代码*/
    @ApiModelProperty(value = "工厂代码", position = 14)
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private java.lang.String factory;
    /**工厂名称*/
    @ApiModelProperty(value = "工厂名称", position = 15)
    @TableField(value = "factory_name")
    @SrmLength(max = 100)
    private java.lang.String factoryName;
    /**库存地点代码*/
    @ApiModelProperty(value = "库存地点代码", position = 16)
    @TableField(value = "storage_location")
    @SrmLength(max = 100)
    private java.lang.String storageLocation;
    /**
     * The storage location name has its own column, separate from the storageLocation code above,
     * in the same way factoryName is kept apart from factory. Nothing in this class links the two,
     * so a row can hold a code and a name that do not match. Each one reads back exactly as it was
     * set.
     */
    @ApiModelProperty(value = "库存地点名称", position = 17)
    @TableField(value = "storage_location_name")
    @SrmLength(max = 100)
    private java.lang.String storageLocationName;
    /**送货地址*/
    @ApiModelProperty(value = "送货地址", position = 18)
    @TableField(value = "delivery_address")
    @SrmLength(max = 100)
    private java.lang.String deliveryAddress;
    /**品牌*/
    @ApiModelProperty(value = "品牌", position = 19)
    @TableField(value = "brand")
    @SrmLength(max = 100)
    private java.lang.String brand;
    /**供应商物料编码*/
    @TableField(value = "sale_material_number")
    @ApiModelProperty(value = "供应商物料编码", position = 19)
    @SrmLength(max = 100)
    private java.lang.String saleMaterialNumber;
    /**物料编码*/
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编码", position = 19)
    @SrmLength(max = 100)
    private java.lang.String materialNumber;

    /**
     * The material id is a separate string from materialNumber and saleMaterialNumber. It is
     * limited to 50 characters, like the other id columns, while the two number fields allow 100.
     * Its Swagger position is 9, the same value used by other fields here, so the order the docs
     * show for fields that share a position is not fixed by this class.
     */
    @TableField(value = "material_id")
    @ApiModelProperty(value = "物料唯一标识", position = 9)
    @SrmLength(max = 50)
    private java.lang.String materialId;
    /**物料描述*/
    @ApiModelProperty(value = "物料描述", position = 21)
    @TableField(value = "material_desc")
    @SrmLength(max = 1000)
    private java.lang.String materialDesc;
    /**物料规格*/
    @ApiModelProperty(value = "物料规格", position = 22)
    @TableField(value = "material_spec")
    @SrmLength(max = 1000)
    private java.lang.String materialSpec;
    /**物料组*/
    @ApiModelProperty(value = "物料组", position = 23)
    @TableField(value = "material_group")
    @SrmLength(max = 100)
    private java.lang.String materialGroup;
    /**物料组名称*/
    @ApiModelProperty(value = "物料组名称", position = 24)
    @TableField(value = "material_group_name")
    @SrmLength(max = 100)
    private java.lang.String materialGroupName;
    /**物料分类编码*/
    @ApiModelProperty(value = "物料分类编码", position = 24)
    @TableField(value = "cate_code")
    @SrmLength(max = 100)
    private java.lang.String cateCode;
    /**物料分类名称*/
    @ApiModelProperty(value = "物料分类名称", position = 24)
    @TableField(value = "cate_name")
    @SrmLength(max = 100)
    private java.lang.String cateName;
    /**采购周期*/
    @ApiModelProperty(value = "采购周期", position = 25)
    @TableField(value = "purchase_cycle")
    @SrmLength(max = 100)
    private java.lang.String purchaseCycle;
    /**采购类型*/
    @ApiModelProperty(value = "采购类型", position = 26)
    @TableField(value = "purchase_type")
    @SrmLength(max = 100)
    private java.lang.String purchaseType;
    /**需求日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "需求日期", position = 27)
    @TableField(value = "require_date")
    private java.util.Date requireDate;
    /**需求数量*/
    @ApiModelProperty(value = "需求数量", position = 28)
    @TableField(value = "require_quantity")
    @SrmLength(max = 12)
    private java.math.BigDecimal requireQuantity;
    /**采购单位*/
    @ApiModelProperty(value = "采购单位", position = 29)
    @TableField(value = "purchase_unit")
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100)
    private java.lang.String purchaseUnit;

    /**
     * The confirmed quantity is a BigDecimal, like the other quantity and amount fields, so
     * decimal values such as 0.1 are stored exactly rather than rounded as a double would round
     * them. Because the type is an object rather than a primitive, an unset quantity stays null
     * instead of becoming zero, and code reading it has to handle null.
     */
    @TableField(value = "confirm_quantity")
    @ApiModelProperty(value = "确认数量", position = 27)
    @SrmLength(max = 12)
    private java.math.BigDecimal confirmQuantity;

    /**最小包装量*/
    @ApiModelProperty(value = "最小包装量", position = 30)
    @TableField(value = "min_pack_quantity")
    @SrmLength(max = 12)
    private java.math.BigDecimal minPackQuantity;
    /**最小订单量*/
    @ApiModelProperty(value = "最小订单量", position = 31)
    @TableField(value = "min_order_quantity")
    @SrmLength(max = 12)
    private java.math.BigDecimal minOrderQuantity;
    /**含税价*/
    @ApiModelProperty(value = "含税价", position = 32)
    @TableField(value = "price")
    @SrmLength(max = 12)
    private java.math.BigDecimal price;
    /**净价*/
    @ApiModelProperty(value = "净价", position = 33)
    @TableField(value = "net_price")
    @SrmLength(max = 12)
    private java.math.BigDecimal netPrice;
    /**税码*/
    @ApiModelProperty(value = "税码", position = 34)
    @TableField(value = "tax_code")
    @SrmLength(max = 100)
    private java.lang.String taxCode;
    /**税率*/
    @ApiModelProperty(value = "税率", position = 35)
    @TableField(value = "tax_rate")
    @SrmLength(max = 100)
    private java.lang.String taxRate;
    /**起拍单价*/
    @ApiModelProperty(value = "起拍单价", position = 36)
    @TableField(value = "start_price")
    @SrmLength(max = 12)
    private java.math.BigDecimal startPrice;
    /**含税金额*/
    @ApiModelProperty(value = "含税金额", position = 37)
    @TableField(value = "tax_amount")
    @SrmLength(max = 12)
    private java.math.BigDecimal taxAmount;
    /**不含税金额*/
    @ApiModelProperty(value = "不含税金额", position = 38)
    @TableField(value = "net_amount")
    @SrmLength(max = 12)
    private java.math.BigDecimal netAmount;
    /**打包含税总金额*/
    @ApiModelProperty(value = "打包含税总金额", position = 39)
    @TableField(value = "total_amount")
    @SrmLength(max = 12)
    private java.math.BigDecimal totalAmount;
    /**打包未税总金额*/
    @ApiModelProperty(value = "打包未税总金额", position = 40)
    @TableField(value = "net_total_amount")
    @SrmLength(max = 12)
    private java.math.BigDecimal netTotalAmount;
    /**目标价*/
    @ApiModelProperty(value = "目标价", position = 41)
    @TableField(value = "target_price")
    @SrmLength(max = 12)
    private java.math.BigDecimal targetPrice;

    /**价格单位*/
    @ApiModelProperty(value = "价格单位", position = 42)
    @TableField(value = "price_unit")
    @SrmLength(max = 100)
    private java.lang.String priceUnit;

    /**币别*/
    @ApiModelProperty(value = "币别", position = 43)
    @TableField(value = "currency")
    @SrmLength(max = 100)
    private java.lang.String currency;

    /**生效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "生效日期", position = 44)
    @TableField(value = "effective_date")
    private java.util.Date effectiveDate;
    /**失效日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "失效日期", position = 45)
    @TableField(value = "expiry_date")
    private java.util.Date expiryDate;
    /**报价时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "报价时间", position = 46)
    @TableField(value = "quote_time")
    private java.util.Date quoteTime;

    /**报价次数*/
    @ApiModelProperty(value = "报价次数", position = 47)
    @TableField(value = "quote_count")
    private java.lang.Integer quoteCount;
    /**quoteRank*/
    @ApiModelProperty(value = "quoteRank", position = 48)
    @TableField(value = "quote_rank")
    private java.lang.Integer quoteRank;
    /**currentRound*/
    @ApiModelProperty(value = "currentRound", position = 49)
    @TableField(value = "current_round")
    private java.lang.Integer currentRound;
    /**物料名称*/
    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称", position = 48)
    @SrmLength(max = 100)
    private java.lang.String materialName;
    /**交货日期*/
    @TableField(value = "delivery_date")
    @ApiModelProperty(value = "交货日期", position = 48)
    private java.util.Date deliveryDate;
    /**悔标类型：0:不再寻源;1:重新寻源;2:重新定标*/
    @TableField(value = "regret_flag")
    @ApiModelProperty(value = "悔标类型：0:不在寻源;1:重新寻源;2:重新定标", position = 48)
    @SrmLength(max = 100)
    private java.lang.String regretFlag;
    /**是否接受*/
    @TableField(value = "is_accept")
    @ApiModelProperty(value = "是否接受", position = 48)
    @SrmLength(max = 100)
    private java.lang.String accept;

    /**quota*/
    @ApiModelProperty(value = "quota", position = 50)
    @TableField(value = "quota")
    @SrmLength(max = 12)
    private java.math.BigDecimal quota;
    /**报价人子账号*/
    @ApiModelProperty(value = "报价人子账号", position = 51)
    @TableField(value = "quote_sub_account")
    @SrmLength(max = 50)
    private java.lang.String quoteSubAccount;

    /**
     * quoteUser, quoteIp, quoteSubAccount and quoteTime together record who placed a quote, from
     * which address and when. Each is a plain column with no rule tying it to the others. So a row
     * can have a quote time and no quote user, and every reader has to allow for any of the four
     * being null on its own.
     */
    @ApiModelProperty(value = "报价人", position = 51)
    @TableField(value = "quote_user")
    @SrmLength(max = 100)
    private java.lang.String quoteUser;

    /**
     * The 100-character limit leaves room for any textual IP address. An IPv4 address in dotted
     * form is at most 15 characters, and an IPv6 address with an embedded IPv4 tail is at most 45.
     * A comma-joined list of forwarded addresses of up to about two IPv6 entries also fits.
     */
    @ApiModelProperty(value = "报价ip地址", position = 51)
    @TableField(value = "quote_ip")
    @SrmLength(max = 100)
    private java.lang.String quoteIp;

    /**最后一次报价*/
    @Dict(dicCode = "yn")
    @ApiModelProperty(value = "最后一次报价", position = 51)
    @TableField(value = "is_last_quote")
    @SrmLength(max = 100)
    private java.lang.String lastQuote;
    @Dict(dicCode = "srmQuoteType")
    @ApiModelProperty(value = "报价项：0:含税价、1：不含税价", position = 51)
    @TableField(value = "quote_type")
    @SrmLength(max = 100)
    private java.lang.String quoteType;

    @Dict(dicCode = "srmEbiddingWay")
    @ApiModelProperty(value = "竞价方式：0：打包竞价、1：逐条竞价", position = 51)
    @TableField(value = "ebidding_way")
    @SrmLength(max = 100)
    private java.lang.String ebiddingWay;

    /**
     * sourceType, sourceNumber and sourceItemNumber together identify the document and line this
     * row came from. All three are optional strings of up to 100 characters, and none of them is
     * checked against the others here. A row can carry a source number with no type, so code that
     * follows a row back to its source must handle that case.
     */
    @ApiModelProperty(value = "来源类型", position = 51)
    @TableField(value = "source_type")
    @SrmLength(max = 100)
    private java.lang.String sourceType;
    /**来源单号*/
    @ApiModelProperty(value = "来源单号", position = 52)
    @TableField(value = "source_number")
    @SrmLength(max = 100)
    private java.lang.String sourceNumber;
    /**来源单行号*/
    @ApiModelProperty(value = "来源单行号", position = 53)
    @TableField(value = "source_item_number")
    @SrmLength(max = 100)
    private java.lang.String sourceItemNumber;
    /**需方备注*/
    @ApiModelProperty(value = "需方备注", position = 54)
    @TableField(value = "purchase_remark")
    @SrmLength(max = 1000)
    private java.lang.String purchaseRemark;
    /**供方备注*/
    @ApiModelProperty(value = "供方备注", position = 55)
    @TableField(value = "supplier_remark")
    @SrmLength(max = 1000)
    private java.lang.String supplierRemark;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 56)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 57)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 58)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 59)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 60)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 61)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 62)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 63)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 64)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 65)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**fbk11*/
    @ApiModelProperty(value = "fbk11", position = 66)
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**fbk12*/
    @ApiModelProperty(value = "fbk12", position = 67)
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**fbk13*/
    @ApiModelProperty(value = "fbk13", position = 68)
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**fbk14*/
    @ApiModelProperty(value = "fbk14", position = 69)
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**fbk15*/
    @ApiModelProperty(value = "fbk15", position = 70)
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**fbk16*/
    @ApiModelProperty(value = "fbk16", position = 71)
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**fbk17*/
    @ApiModelProperty(value = "fbk17", position = 72)
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**fbk18*/
    @ApiModelProperty(value = "fbk18", position = 73)
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**fbk19*/
    @ApiModelProperty(value = "fbk19", position = 74)
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**fbk20*/
    @ApiModelProperty(value = "fbk20", position = 75)
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private java.lang.String fbk20;
    /**extendField*/
    @ApiModelProperty(value = "扩展字段", position = 76)
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private java.lang.String extendField;

    /**投标数量*/
    @ApiModelProperty(value = "投标数量", position = 77)
    @TableField(value = "bid_number")
    private java.math.BigDecimal bidNumber;

}
