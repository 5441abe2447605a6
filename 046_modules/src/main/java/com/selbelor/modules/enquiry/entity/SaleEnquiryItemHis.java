/*
 * Maps one row of the sale_enquiry_item_his table to a plain data object, using MyBatis-Plus, and
 * holds no logic of its own. Each field names its column through @TableField, so Java names can
 * differ from column names. For example, quotePrice maps to is_quote_price and lastQuote maps to
 * is_last_quote. Lombok @Data generates the accessors, toString, equals and hashCode. By default
 * those equals and hashCode compare only the fields declared here, not any inherited from
 * BaseEntity. Date fields are written to and read from JSON as yyyy-MM-dd in GMT+8, and request
 * binding uses the same pattern; quoteTime alone also carries HH:mm:ss. String and decimal fields
 * carry SrmLength maximums that the validator enforces.
 */
package com.selbelor.modules.enquiry.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/** 
 * @desc   : sale_enquiry_item_his对象 
*/
@Data
@TableName("sale_enquiry_item_his")
@Tag(name = "sale_enquiry_item_his对象", description = "供方询价历史行")
public class SaleEnquiryItemHis extends BaseEntity {

    /**
     * Pinning the serial version at 1L keeps the stream identity fixed when fields are added or
     * removed. Without it, Java serialization would compute an identifier from the class shape.
     * Any change to this long field list would then make earlier serialized copies fail to load
     * with InvalidClassException. This only matters if instances pass through Java serialization,
     * for example in a cache or session store. JSON conversion through Jackson and row mapping
     * through MyBatis-Plus ignore the field entirely.
     */
    private static final long serialVersionUID = 1L;

    /**关联id**/
    @Schema(description = "关联id")
    @TableField("relation_id")
    @SrmLength(max = 50)
    private java.lang.String relationId;
    /**头表id**/
    @Schema(description = "头表id")
    @TableField("head_id")
    @SrmLength(max = 50)
    private java.lang.String headId;
    /**原行id**/
    @Schema(description = "原行id")
    @TableField("item_id")
    @SrmLength(max = 50)
    private java.lang.String itemId;
    /**询价单号**/
    @Schema(description = "询价单号")
    @TableField("enquiry_number")
    @SrmLength(max = 100)
    private java.lang.String enquiryNumber;
    /**询价单行号**/
    @Schema(description = "询价单行号")
    @TableField("item_number")
    @SrmLength(max = 100)
    private java.lang.String itemNumber;
    /**采购商名称**/
    @Schema(description = "采购商名称")
    @TableField("purchase_name")
    @SrmLength(max = 100)
    private java.lang.String purchaseName;
    /**采购商账号**/
    @Schema(description = "采购商账号")
    @TableField("to_els_account")
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;
    /**供应商ERP编码**/
    @Schema(description = "供应商ERP编码")
    @TableField("supplier_code")
    @SrmLength(max = 100)
    private java.lang.String supplierCode;
    /**供应商名称**/
    @Schema(description = "供应商名称")
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private java.lang.String supplierName;
    /**行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝**/
    @Schema(description = "行状态：0：新建、1：报价中、2：已报价、3：重报价、4：接受、5：拒绝")
    @TableField("item_status")
    @SrmLength(max = 100)
    private java.lang.String itemStatus;
    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝**/
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @TableField("audit_status")
    @SrmLength(max = 100)
    private java.lang.String auditStatus;
    /**流程id**/
    @Schema(description = "流程id")
    @TableField("flow_id")
    @SrmLength(max = 50)
    private java.lang.String flowId;
    /**工厂代码**/
    @Schema(description = "工厂代码")
    @TableField("factory")
    @SrmLength(max = 100)
    private java.lang.String factory;
    /**工厂名称**/
    @Schema(description = "工厂名称")
    @TableField("factory_name")
    @SrmLength(max = 100)
    private java.lang.String factoryName;
    /**库存地点代码**/
    @Schema(description = "库存地点代码")
    @TableField("storage_location")
    @SrmLength(max = 100)
    private java.lang.String storageLocation;
    /**库存地点名称**/
    @Schema(description = "库存地点名称")
    @TableField("storage_location_name")
    @SrmLength(max = 100)
    private java.lang.String storageLocationName;
    /**供应商物料编码**/
    @TableField("sale_material_number")
    @Schema(description = "供应商物料编码")
    @SrmLength(max = 100)
    private java.lang.String saleMaterialNumber;
    /**物料编码**/
    @Schema(description = "物料编码")
    @TableField("material_number")
    @SrmLength(max = 100)
    private java.lang.String materialNumber;
    /**物料唯一标识**/
    @TableField("material_id")
    @Schema(description = "物料唯一标识")
    @SrmLength(max = 50)
    private java.lang.String materialId;
    /**物料名称**/
    @TableField("material_name")
    @Schema(description = "物料名称")
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String materialName;
    /**物料描述**/
    @Schema(description = "物料描述")
    @TableField("material_desc")
    @SrmLength(max = 1000)
    private java.lang.String materialDesc;
    /**物料规格**/
    @Schema(description = "物料规格")
    @TableField("material_spec")
    @SrmLength(max = 1000)
    private java.lang.String materialSpec;
    /**物料组**/
    @Schema(description = "物料组")
    @TableField("material_group")
    @SrmLength(max = 100)
    private java.lang.String materialGroup;
    /**物料组名称**/
    @Schema(description = "物料组名称")
    @TableField("material_group_name")
    @SrmLength(max = 100)
    private java.lang.String materialGroupName;
    /**采购周期**/
    @Schema(description = "采购周期")
    @TableField("purchase_cycle")
    @SrmLength(max = 100)
    private java.lang.String purchaseCycle;
    /**采购类型**/
    @Schema(description = "采购类型")
    @TableField("purchase_type")
    @SrmLength(max = 100)
    private java.lang.String purchaseType;
    /**需求日期**/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "需求日期")
    @TableField("require_date")
    private java.util.Date requireDate;
    /**交货日期**/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "交货日期")
    @TableField("delivery_date")
    private java.util.Date deliveryDate;
    /**需求数量**/
    @Schema(description = "需求数量")
    @TableField("require_quantity")
    @SrmLength(max = 12)
    private java.math.BigDecimal requireQuantity;
    /**采购单位**/
    @Schema(description = "采购单位")
    @TableField("purchase_unit")
    @Dict("unitCode")
    @SrmLength(max = 100)
    private java.lang.String purchaseUnit;
    /**最小包装量**/
    @Schema(description = "最小包装量")
    @TableField("min_pack_quantity")
    @SrmLength(max = 12)
    private java.math.BigDecimal minPackQuantity;
    /**最小订单量**/
    @Schema(description = "最小订单量")
    @TableField("min_order_quantity")
    @SrmLength(max = 12)
    private java.math.BigDecimal minOrderQuantity;
    /**含税价**/
    @Schema(description = "含税价")
    @TableField("price")
    @SrmLength(max = 12)
    private java.math.BigDecimal price;
    /**净价**/
    @Schema(description = "净价")
    @TableField("net_price")
    @SrmLength(max = 12)
    private java.math.BigDecimal netPrice;
    /**含税金额**/
    @TableField("tax_amount")
    @Schema(description = "含税金额")
    @SrmLength(max = 12)
    private java.math.BigDecimal taxAmount;
    /**未税金额**/
    @TableField("net_amount")
    @Schema(description = "未税金额")
    @SrmLength(max = 12)
    private java.math.BigDecimal netAmount;
    /**税码**/
    @Schema(description = "税码")
    @TableField("tax_code")
    @SrmLength(max = 100)
    private java.lang.String taxCode;
    /**税率**/
    @Schema(description = "税率")
    @TableField("tax_rate")
    @SrmLength(max = 100)
    private java.lang.String taxRate;
    /**价格单位**/
    @Schema(description = "价格单位")
    @TableField("price_unit")
    @SrmLength(max = 100)
    private java.lang.String priceUnit;
    /**币别**/
    @Schema(description = "币别")
    @TableField("currency")
    @SrmLength(max = 100)
    private java.lang.String currency ;
    /**是否报价：0：否、1：是**/
    @Schema(description = "是否报价：0：否、1：是")
    @TableField("is_quote_price")
    @SrmLength(max = 100)
    private java.lang.String quotePrice;
    /**报价方式：0：常规报价、1：阶梯报价**/
    @Schema(description = "报价方式：0：常规报价、1：阶梯报价")
    @TableField( "quote_price_way")
    @SrmLength(max = 100)
    private java.lang.String quotePriceWay;
    /**阶梯报价json**/
    @Schema(description = "阶梯报价JSON")
    @TableField("ladder_price_json")
    @SrmLength(max = 1000)
    private java.lang.String ladderPriceJson;

    /**
     * Holds the cost breakdown as raw JSON text in the cost_form_json column, as a String rather
     * than a typed structure. Nothing in this entity parses or checks it, so writers must
     * serialize the structure to text and readers must parse it back themselves. Malformed text is
     * stored unchanged. The SrmLength limit here is 100 characters, far below the 1000 allowed for
     * ladderPriceJson, so a composition with more than a few entries can exceed it. The explicit
     * column name keeps the mapping independent of how the framework would derive a name from
     * costFormJson.
     */
    @TableField( "cost_form_json")
    @Schema(description = "成本组成JSON")
    @SrmLength(max = 100)
    private java.lang.String costFormJson;
    /**价格生效日期**/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "价格生效日期")
    @TableField("effective_date")
    private java.util.Date effectiveDate;
    /**价格失效日期**/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "价格失效日期")
    @TableField("expiry_date")
    private java.util.Date expiryDate;
    /**供应商id**/
    @Schema(description = "供应商id")
    @TableField("supplier_id")
    @SrmLength(max = 50)
    private java.lang.String supplierId;
    /**配额**/
    @Schema(description = "配额")
    @TableField("quota")
    @SrmLength( max = 12)
    private java.math.BigDecimal quota;
    /**报价时间**/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "报价时间")
    @TableField("quote_time")
    private java.util.Date quoteTime;
    /**报价次数**/
    @Schema(description = "报价次数")
    @TableField("quote_count")
    private java.lang.Integer quoteCount;
    /**报价ip**/
    @TableField("quote_ip")
    @Schema(description = "报价ip")
    @SrmLength(max = 100)
    private java.lang.String quoteIp;
    /**发送状态：1：未发送、2：已发送**/
    @Schema(description = "发送状态：1：未发送、2：已发送")
    @TableField("send_status")
    @SrmLength(max = 100)
    private java.lang.String sendStatus;
    /**来源类型**/
    @Schema(description = "来源类型")
    @TableField("source_type")
    @SrmLength(max = 100)
    private java.lang.String sourceType;
    /**来源单号**/
    @Schema(description = "来源单号")
    @TableField("source_number")
    @SrmLength(max = 100)
    private java.lang.String sourceNumber;
    /**来源单行号**/
    @Schema(description = "来源单行号")
    @TableField("source_item_number")
    @SrmLength(max = 100)
    private java.lang.String sourceItemNumber;
    /**需方备注**/
    @Schema(description = "需方备注")
    @TableField("purchase_remark")
    @SrmLength(max = 1000)
    private java.lang.String purchaseRemark;
    /**供方备注**/
    @Schema(description = "供方备注")
    @TableField("supplier_remark")
    @SrmLength(max = 1000)
    private java.lang.String supplierRemark;
    /**是否最后一次报价**/
    @Schema(description = "是否最后一次报价")
    @TableField("is_last_quote")
    @Dict("yn")
    private java.lang.String lastQuote;
    /**fbk1**/
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**fbk2**/
    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**fbk3**/
    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**fbk4**/
    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**fbk5**/
    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**fbk6**/
    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;
    /**fbk7**/
    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private java.lang.String fbk7;
    /**fbk8**/
    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private java.lang.String fbk8;
    /**fbk9**/
    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private java.lang.String fbk9;
    /**fbk10**/
    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private java.lang.String fbk10;
    /**fbk11**/
    @Schema(description = "fbk11")
    @TableField("fbk11")
    @SrmLength(max = 100)
    private java.lang.String fbk11;
    /**fbk12**/
    @Schema(description = "fbk12")
    @TableField("fbk12")
    @SrmLength(max = 100)
    private java.lang.String fbk12;
    /**fbk13**/
    @Schema(description = "fbk13")
    @TableField("fbk13")
    @SrmLength(max = 100)
    private java.lang.String fbk13;
    /**fbk14**/
    @Schema(description = "fbk14")
    @TableField("fbk14")
    @SrmLength(max = 100)
    private java.lang.String fbk14;
    /**fbk15**/
    @Schema(description = "fbk15")
    @TableField("fbk15")
    @SrmLength(max = 100)
    private java.lang.String fbk15;
    /**fbk16**/
    @Schema(description = "fbk16")
    @TableField("fbk16")
    @SrmLength(max = 100)
    private java.lang.String fbk16;
    /**fbk17**/
    @Schema(description = "fbk17")
    @TableField("fbk17")
    @SrmLength(max = 100)
    private java.lang.String fbk17;
    /**fbk18**/
    @Schema(description = "fbk18")
    @TableField("fbk18")
    @SrmLength(max = 100)
    private java.lang.String fbk18;
    /**fbk19**/
    @Schema(description = "fbk19")
    @TableField("fbk19")
    @SrmLength(max = 100)
    private java.lang.String fbk19;
    /**fbk20**/
    @Schema(description = "fbk20")
    @TableField("fbk20")
    @SrmLength(max = 100)
    private java.lang.String fbk20;
    /**扩展字段**/
    @Schema(description = "扩展字段")
    @TableField("extend_field")
    @SrmLength(max = 100)
    private java.lang.String extendField;
}
