/*
 * Carries one purchase price record between layers: prices and cost parts, validity dates,
 * supplier, material and organisation codes, links to the source document, and the push and return
 * state toward outside systems. Lombok generates the accessors, so the class holds no logic of its
 * own. Any rule hinted at in a label, such as the net price formula, has to be applied by callers.
 * Most fields map to the column named in their @TableField. The fields marked exist=false
 * (participateQuantity, requestPriceId, requestPriceErrorMsg, insertData, sapFlag, szFlag, ids,
 * oncePrice) travel only in memory and JSON. Date fields are written to and read from JSON in
 * GMT+8, either as a bare day or as a full timestamp, depending on their pattern.
 */
package com.selbelor.modules.PurchaseInformationRecords.api.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseInformationRecordsDTO extends BaseDTO {

    /**
     * Java serialization uses this fixed version value when the type is Serializable through
     * BaseDTO. It lets streams written before a recompile still be read, as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

            /**模板编号*/
    @TableField(value ="template_number" )
    @ApiModelProperty(value = "模板编号",position = 2)
    @SrmLength(max = 100)
    private String templateNumber;
    /**参与数量*/
    @TableField(exist =false )
    @ApiModelProperty(value = "参与数量",position = 25)
    private Integer participateQuantity;
            /**模板名称*/
    @TableField(value ="template_name" )
    @ApiModelProperty(value = "模板名称",position = 3)
    @SrmLength(max = 100)
    private String templateName;
            /**模板版本*/
    @TableField(value ="template_version" )
    @ApiModelProperty(value = "模板版本",position = 4)
    private Integer templateVersion;
            /**模板账号*/
    @TableField(value ="template_account" )
    @ApiModelProperty(value = "模板账号",position = 6)
    @SrmLength(max = 50)
    private String templateAccount;
            /**业务账号*/
    @TableField(value ="bus_account" )
    @ApiModelProperty(value = "业务账号",position = 5)
    @SrmLength(max = 50)
    private String busAccount;
            /**价格记录号*/
    @TableField(value ="info_record_number" )
    @ApiModelProperty(value = "价格记录号",position = 6)
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String infoRecordNumber;
    /**  价格记录类型*/
    @TableField(value ="record_type" )
    @ApiModelProperty(value = "价格记录类型",position = 7)
    @Dict(dicCode = "purchaseType")
    @SrmLength(max = 100)
    private String recordType;
    /**  供应商物料编号*/
    @ApiModelProperty(value = "供应商物料编号",position = 11)
    @TableField(value ="sale_material_number" )
    @SrmLength(max = 100)
    private String saleMaterialNumber;
    /**  物料分类编码*/
    @TableField(value ="cate_code" )
    @ApiModelProperty(value = "物料分类编码",position = 12)
    @SrmLength(max = 100)
    private String cateCode;
    /**  物料分类名称*/
    @TableField(value ="cate_name" )
    @ApiModelProperty(value = "物料分类名称",position = 13)
    @SrmLength(max = 100)
    private String cateName;
    /**  状态;1：新建；2：正常；3：冻结；4：作废*/
    @TableField(value ="record_status" )
    @ApiModelProperty(value = "状态;1：新建；2：正常；3：冻结；4：作废",position = 8)
    @Dict(dicCode = "priceStatus")
    @SrmLength(max = 100)
    private String recordStatus;
    /**  供应商ELS号*/
    @TableField(value ="to_els_account" )
    @ApiModelProperty(value = "供应商ELS号",position = 9)
    @KeyWord
    @SrmLength(max = 100)
    private String toElsAccount;
    /**  供应商编码*/
    @TableField(value ="supplier_code" )
    @ApiModelProperty(value = "供应商编码",position = 10)
    @SrmLength(max = 100)
    private String supplierCode;
    /**  供应商名称*/
    @TableField(value ="supplier_name" )
    @ApiModelProperty(value = "供应商名称",position = 11)
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;
            /**公司代码*/
    @TableField(value ="company" )
    @ApiModelProperty(value = "公司代码",position = 12)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;
            /**采购组织*/
    @TableField(value ="purchase_org" )
    @ApiModelProperty(value = "采购组织",position = 13)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;
            /**采购组*/
    @TableField(value ="purchase_group" )
    @ApiModelProperty(value = "采购组",position = 14)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;
            /**工厂*/
    @TableField(value ="factory" )
    @ApiModelProperty(value = "工厂",position = 15)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;
            /**物料组*/
    @TableField(value ="material_group" )
    @ApiModelProperty(value = "物料组",position = 15)
    @Dict(dicCode = "MaterialGroup")
    @SrmLength(max = 100)
    private String materialGroup;
            /**物料编码*/
    @TableField(value ="material_number" )
    @ApiModelProperty(value = "物料编码",position = 16)
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;
            /**物料描述*/
    @TableField(value ="material_desc" )
    @ApiModelProperty(value = "物料描述",position = 17)
    @KeyWord
    @SrmLength(max = 1000)
    private String materialDesc;
            /**物料名称*/
    @TableField(value ="material_name" )
    @ApiModelProperty(value = "物料名称",position = 18)
    @SrmLength(max = 100)
    @KeyWord
    private String materialName;
            /**临时定价*/
    @TableField(value ="temporary_price" )
    @ApiModelProperty(value = "临时定价(1：是:0：否)",position = 19)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String temporaryPrice;
            /**不含税价*/
    @TableField(value ="net_price" )
    @ApiModelProperty(value = "不含税价",position = 20)
    @SrmLength(max = 12)
    private BigDecimal netPrice;
            /**含税价*/
    @TableField(value ="price" )
    @ApiModelProperty(value = "含税价",position = 21)
    @SrmLength(max = 12)
    private BigDecimal price;
            /**价格基数*/
    @TableField(value ="price_unit" )
    @ApiModelProperty(value = "价格基数",position = 22)
    @SrmLength(max = 100)
    private String priceUnit;
    /**价格类型*/
    @TableField(value ="price_type" )
    @ApiModelProperty(value = "价格类型：1:物料, 2:物料组",position = 24)
    @Dict(dicCode = "srmPriceType")
    @SrmLength(max = 100)
    private String priceType;
            /**币别*/
    @TableField(value ="currency_code" )
    @ApiModelProperty(value = "币别",position = 25)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String currencyCode;
            /**税码*/
    @TableField(value ="tax_code" )
    @ApiModelProperty(value = "税码",position = 26)
    @Dict(dicCode = "srmTaxCode")
    @SrmLength(max = 100)
    private String taxCode;
            /**税率*/
    @TableField(value ="tax_rate" )
    @ApiModelProperty(value = "税率",position = 27)
    @SrmLength(max = 100)
    private String taxRate;
            /**价格记录有效起始日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value ="effective_date" )
    @ApiModelProperty(value = "价格记录有效起始日期",position = 29)
    private Date effectiveDate;
            /**价格记录有效截止日期*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value ="expiry_date" )
    @ApiModelProperty(value = "价格记录有效截止日期",position = 30)
    private Date expiryDate;
            /**条件等级开始数量*/
    @TableField(value ="start_number" )
    @ApiModelProperty(value = "条件等级开始数量",position = 31)
    @SrmLength(max = 12)
    private BigDecimal startNumber;
            /**条件等级结束数量*/
    @TableField(value ="end_number" )
    @ApiModelProperty(value = "条件等级结束数量",position = 32)
    @SrmLength(max = 12)
    private BigDecimal endNumber;
            /**计划交货天数*/
    @TableField(value ="delivery_days" )
    @ApiModelProperty(value = "计划交货天数",position = 33)
    private Integer deliveryDays;
            /**通用数据删除*/
    @TableField(value ="general_data_del" )
    @ApiModelProperty(value = "通用数据删除",position = 34)
    @SrmLength(max = 100)
    private String generalDataDel;
            /**组织数据删除*/
    @TableField(value ="organization_data_del" )
    @ApiModelProperty(value = "组织数据删除",position = 35)
    @SrmLength(max = 100)
    private String organizationDataDel;
            /**采购单位*/
    @TableField(value ="purchase_unit" )
    @Dict(dicCode = "unitCode")
    @ApiModelProperty(value = "采购单位",position = 36)
    @SrmLength(max = 100)
    private String purchaseUnit;
            /**最小订单数量*/
    @TableField(value ="min_quantity" )
    @ApiModelProperty(value = "最小订单数量",position = 37)
    @SrmLength(max = 12)
    private BigDecimal minQuantity;
            /**最小包装量*/
    @TableField(value ="min_pack_quantity" )
    @ApiModelProperty(value = "最小包装量",position = 38)
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;
            /**需求数量*/
    @TableField(value ="quantity" )
    @ApiModelProperty(value = "需求数量",position = 39)
    @SrmLength(max = 12)
    private BigDecimal quantity;
            /**资源组*/
    @TableField(value ="resource_group" )
    @ApiModelProperty(value = "资源组",position = 41)
    @SrmLength(max = 100)
    private String resourceGroup;
            /**制造商编号*/
    @TableField(value ="manufacturers_code" )
    @ApiModelProperty(value = "制造商编号",position = 42)
    @SrmLength(max = 100)
    private String manufacturersCode;
            /**制造商零件号*/
    @TableField(value ="manufacturers_parts" )
    @ApiModelProperty(value = "制造商零件号",position = 43)
    @SrmLength(max = 100)
    private String manufacturersParts;
            /**制造商名称*/
    @TableField(value ="manufacturers_name" )
    @ApiModelProperty(value = "制造商名称",position = 44)
    @SrmLength(max = 100)
    private String manufacturersName;
    /**供应商物料号*/
    @TableField(value ="supplier_material_code" )
    @ApiModelProperty(value = "供应商物料号",position = 45)
    @SrmLength(max = 100)
    private String supplierMaterialCode;
    /**
     * Like the other yyyy-MM-dd dates, the time of day is dropped when this is rendered to JSON,
     * and the day is taken in GMT+8. An instant at 20:00 UTC therefore comes out as the following
     * calendar day, because eight hours are added first. Spring binding of request parameters uses
     * the same pattern, but carries no zone of its own here.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "报价日期",position = 47)
    @TableField(value ="quote_date" )
    private Date quoteDate;
    /**
     * This is the quotation document number. It is kept as free text of up to 100 characters and
     * is not checked against any quotation in this class.
     */
    @ApiModelProperty(value = "报价单号",position = 48)
    @TableField(value ="quote_no" )
    @SrmLength(max = 100)
    private String quoteNo;

    /**
     * The lead times for changing and cancelling an order are stored as strings, not numbers. Any
     * arithmetic on them means the caller has to parse them first, and empty or non-numeric text
     * would then fail.
     */
    @ApiModelProperty(value = "订单变更提前期",position = 49)
    @TableField(value ="order_change_time" )
    @SrmLength(max = 100)
    private String orderChangeTime;

    @ApiModelProperty(value = "订单取消提前期",position = 50)
    @TableField(value ="order_cancel_time" )
    @SrmLength(max = 100)
    private String orderCancelTime;
    /**
     * There are two independent columns for international trade terms. Neither carries a
     * dictionary code, so the values are stored as typed.
     */
    @ApiModelProperty(value = "国贸条件",position = 51)
    @TableField(value ="trade_condition" )
    @SrmLength(max = 100)
    private String tradeCondition;
    @ApiModelProperty(value = "国贸条件2",position = 52)
    @TableField(value ="trade_condition2" )
    @SrmLength(max = 100)
    private String tradeCondition2;
    /**
     * The ERP update state and time are both plain strings. erpUpdateTime has no date formatting
     * and no length limit, so whatever text is set here passes through JSON unchanged.
     */
    @ApiModelProperty(value = "erp更新状态",position = 53)
    @TableField(value ="erp_update_state" )
    @SrmLength(max = 100)
    private String erpUpdateState;
    @ApiModelProperty(value = "erp更新时间",position = 54)
    @TableField(value ="erp_update_time" )
    private String erpUpdateTime;
    /**
     * The delivery address is capped at 100 characters by the project length annotation.
     */
    @ApiModelProperty(value = "到货地址",position = 55)
    @TableField(value ="address" )
    @SrmLength(max = 100)
    private String address;
    /**
     * The source type is coded through the srmPriceMasterSourceType dictionary. Together with
     * sourceNumber, sourceItemNumber, sourceId and sourceItemId, it ties this price record back to
     * the document line it came from.
     */
    @ApiModelProperty(value = "来源类型",position = 56)
    @TableField(value ="source_type" )
    @Dict(dicCode = "srmPriceMasterSourceType")
    @SrmLength(max = 100)
    private String sourceType;
    /**
     * Only this source field carries the keyword marker. The item-level number and the ids below
     * do not.
     */
    @ApiModelProperty(value = "来源单号",position = 57)
    @TableField(value ="source_number" )
    @SrmLength(max = 100)
    @KeyWord
    private String sourceNumber;
    @ApiModelProperty(value = "来源单行号",position = 58)
    @TableField(value ="source_item_number" )
    @SrmLength(max = 100)
    private String sourceItemNumber;
    /**
     * The payment terms code is resolved through the paymentTerm dictionary.
     */
    @ApiModelProperty(value = "付款条件",position = 59)
    @TableField(value ="pay_terms_code" )
    @Dict(dicCode = "paymentTerm")
    @SrmLength(max = 100)
    private String payTermsCode;
    /**
     * This label reads "submission opinion". It is stored as text of up to 100 characters, unlike
     * auditStatus, which is dictionary coded.
     */
    @ApiModelProperty(value = "上报意见",position = 60)
    @TableField(value ="audit_opinion" )
    @SrmLength(max = 100)
    private String auditOpinion;
    @ApiModelProperty(value = "供应商子范围",position = 61)
    @TableField(value ="supplier_sub_scope" )
    @SrmLength(max = 100)
    private String supplierSubScope;
    /**
     * The over- and under-delivery tolerances are strings, so no numeric range is enforced here. A
     * caller has to parse them before comparing them with a delivered quantity.
     */
    @ApiModelProperty(value = "过量交货容差",position = 62)
    @TableField(value ="over_delivery_tolerance" )
    @SrmLength(max = 100)
    private String overDeliveryTolerance;
    @ApiModelProperty(value = "不足交货容差",position = 63)
    @TableField(value ="under_delivery_tolerance" )
    @SrmLength(max = 100)
    private String underDeliveryTolerance;
    /**
     * Freight and discount are the two adjustments named in the net price label below. Both are
     * BigDecimal to avoid binary rounding.
     */
    @ApiModelProperty(value = "运费",position = 64)
    @TableField(value ="freight" )
    @SrmLength(max = 12)
    private BigDecimal freight;
    @ApiModelProperty(value = "折扣",position = 65)
    @TableField(value ="discount" )
    @SrmLength(max = 12)
    private BigDecimal discount;
    /**
     * By its label this is the tax-inclusive unit price plus freight minus discount. For example,
     * price 100.00 with freight 5.00 and discount 3.00 gives 102.00. Nothing in this class
     * computes it: it holds whatever value the setter receives, so it can drift from price,
     * freight and discount if they change later.
     */
    @ApiModelProperty(value = "净价=含税单价+运费-折扣",position = 66)
    @TableField(value ="the_net_price" )
    @SrmLength(max = 12)
    private BigDecimal theNetPrice;
    /**
     * The remark allows up to 1000 characters, the same as materialDesc, where most text fields
     * here are limited to 100.
     */
    @ApiModelProperty(value = "备注",position = 67)
    @TableField(value ="remark" )
    @SrmLength(max = 1000)
    private String remark;
    /**
     * This holds the tiered prices as one JSON string, with no length limit. The class never
     * parses it, so its shape is up to whoever reads and writes it.
     */
    @ApiModelProperty(value = "阶梯价格JSON形式",position = 68)
    @TableField(value ="ladder_price_json" )
    private String ladderPriceJson;
    /**
     * The extension fields are also an opaque string with no length check.
     */
    @ApiModelProperty(value = "扩展字段",position = 69)
    @TableField(value ="extend_fields" )
    private String extendFields;
    /**
     * The strategy code keeps the field name stretegyCode and the column stretegy_code, so both
     * spellings must match whenever either one is renamed.
     */
    @ApiModelProperty(value = "策略编码",position = 70)
    @TableField(value ="stretegy_code" )
    @SrmLength(max = 100)
    private String stretegyCode;
    /**
     * The process number is limited to 50 characters, like the id-type fields sourceId, materialId
     * and sourceItemId.
     */
    @ApiModelProperty(value = "流程编号",position = 71)
    @TableField(value ="flow_id" )
    @SrmLength(max = 50)
    private String flowId;
    //审批状态
    @ApiModelProperty(value = "审批状态",position = 72)
    @TableField(value ="audit_status" )
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;
    /**
     * fbk1 through fbk30 are generic String columns with consecutive Swagger positions 73 to 102.
     * Each is capped at 100 characters, except fbk19, which has no length annotation. A few of
     * them carry specific labels further down.
     */
    @ApiModelProperty(value = "fbk1",position = 73)
    @TableField(value ="fbk1" )
    @SrmLength(max = 100)
    private String fbk1;



    /**
     * Although named fbk2, this column is labelled price type and coded through the priceType
     * dictionary. That is a different dictionary code from the srmPriceType used by the priceType
     * field.
     */
    @ApiModelProperty(value = "价格类型",position = 74)
    @TableField(value ="fbk2" )
    @SrmLength(max = 100)
    @Dict(dicCode = "priceType")
    private String fbk2;


    @ApiModelProperty(value = "fbk3",position = 75)
    @TableField(value ="fbk3" )
    @SrmLength(max = 100)
    private String fbk3;

    @ApiModelProperty(value = "fbk4",position = 76)
    @TableField(value ="fbk4" )
    @SrmLength(max = 100)
    private String fbk4;


    @ApiModelProperty(value = "",position = 77)
    @TableField(value ="fbk5" )
    @SrmLength(max = 100)
    private String fbk5;



    @ApiModelProperty(value = "fbk6",position = 78)
    @TableField(value ="fbk6" )
    @SrmLength(max = 100)
    private String fbk6;

    @ApiModelProperty(value = "fbk7",position = 79)
    @TableField(value ="fbk7" )
    @SrmLength(max = 100)
    private String fbk7;



    @ApiModelProperty(value = "fbk8",position = 80)
    @TableField(value ="fbk8" )
    @SrmLength(max = 100)
    private String fbk8;



    @ApiModelProperty(value = "fbk9",position = 81)
    @TableField(value ="fbk9" )
    @SrmLength(max = 100)
    private String fbk9;



    @ApiModelProperty(value = "fbk10",position = 82)
    @TableField(value ="fbk10" )
    @SrmLength(max = 100)
    private String fbk10;



    @ApiModelProperty(value = "fbk11",position = 83)
    @TableField(value ="fbk11" )
    @SrmLength(max = 100)
    private String fbk11;



    @ApiModelProperty(value = "fbk12",position = 84)
    @TableField(value ="fbk12" )
    @SrmLength(max = 100)
    private String fbk12;



    @ApiModelProperty(value = "fbk13",position = 85)
    @TableField(value ="fbk13" )
    @SrmLength(max = 100)
    private String fbk13;



    @ApiModelProperty(value = "fbk14",position = 86)
    @TableField(value ="fbk14" )
    @SrmLength(max = 100)
    private String fbk14;



    @ApiModelProperty(value = "fbk15",position = 87)
    @TableField(value ="fbk15" )
    @SrmLength(max = 100)
    private String fbk15;



    @ApiModelProperty(value = "fbk16",position = 88)
    @TableField(value ="fbk16" )
    @SrmLength(max = 100)
    private String fbk16;



    @ApiModelProperty(value = "fbk17",position = 89)
    @TableField(value ="fbk17" )
    @SrmLength(max = 100)
    private String fbk17;



    @ApiModelProperty(value = "fbk18",position = 90)
    @TableField(value ="fbk18" )
    @SrmLength(max = 100)
    private String fbk18;


    /**fbk19*/
    @ApiModelProperty(value = "fbk19",position = 91)
    @TableField(value ="fbk19" )
    private String fbk19;



    @ApiModelProperty(value = "fbk20",position = 92)
    @TableField(value ="fbk20" )
    @SrmLength(max = 100)
    private String fbk20;



    @ApiModelProperty(value = "fbk21",position = 93)
    @TableField(value ="fbk21" )
    @SrmLength(max = 100)
    private String fbk21;



    /**
     * By its label, fbk22 holds the time of the push to the 39C0 factory, as text rather than a
     * Date. It pairs with push39c0FactoryStatus and push39c0FactoryMsg further down.
     */
    @ApiModelProperty(value = "推送39C0工厂时间",position = 94)
    @TableField(value ="fbk22" )
    @SrmLength(max = 100)
    private String fbk22;



    /**
     * By its label, fbk23 holds the time of the trial-production push. It pairs with pushSzStatus
     * and pushSzMsg, and is also stored as unformatted text.
     */
    @ApiModelProperty(value = "推送试制时间",position = 95)
    @TableField(value ="fbk23" )
    @SrmLength(max = 100)
    private String fbk23;



    /**
     * By its label, fbk24 holds the generic interface push time. It sits alongside returnState and
     * interfaceMsg.
     */
    @ApiModelProperty(value = "接口推送时间",position = 96)
    @TableField(value ="fbk24" )
    @SrmLength(max = 100)
    private String fbk24;

    @ApiModelProperty(value = "fbk25",position = 97)
    @TableField(value ="fbk25" )
    @SrmLength(max = 100)
    private String fbk25;



    @ApiModelProperty(value = "fbk26",position = 98)
    @TableField(value ="fbk26" )
    @SrmLength(max = 100)
    private String fbk26;



    @ApiModelProperty(value = "fbk27",position = 99)
    @TableField(value ="fbk27" )
    @SrmLength(max = 100)
    private String fbk27;



    @ApiModelProperty(value = "fbk28",position = 100)
    @TableField(value ="fbk28" )
    @SrmLength(max = 100)
    private String fbk28;



    @ApiModelProperty(value = "fbk29",position = 101)
    @TableField(value ="fbk29" )
    @SrmLength(max = 100)
    private String fbk29;



    @ApiModelProperty(value = "fbk30",position = 102)
    @TableField(value ="fbk30" )
    @SrmLength(max = 100)
    private String fbk30;
    /**
     * The source id is limited to 50 characters.
     */
    @ApiModelProperty(value = "来源id",position = 103)
    @TableField(value ="source_id" )
    @SrmLength(max = 50)
    private String sourceId;
    /**
     * The source system is resolved through the srmSourceSystemType dictionary.
     */
    @ApiModelProperty(value = "来源系统",position = 104)
    @TableField(value ="source_system" )
    @SrmLength(max = 100)
    @Dict(dicCode = "srmSourceSystemType")
    private String sourceSystem;
    /**
     * The label codes 0 as not pushed, 1 as pushed, 2 as push failed and 3 as no push needed. The
     * same returnState dictionary also decodes push39c0FactoryStatus and pushSzStatus, so all
     * three share one code set.
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送",position = 105)
    @TableField(value ="return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100)
    private String returnState;
    /**
     * The interface reply message is capped at 100 characters, so a longer reply has to be
     * shortened before it is stored.
     */
    @ApiModelProperty(value = "接口返回信息",position = 106)
    @TableField(value ="interface_msg" )
    @SrmLength(max = 100)
    private String interfaceMsg;
    /**
     * Because exist=false is set, this is left out of column mapping. Jackson still serializes it,
     * since nothing here hides it from JSON.
     */
    @TableField(exist = false)
    private String requestPriceId;

    /**
     * The error message for the requestPriceId above is also excluded from columns. It has no
     * Swagger description.
     */
    @TableField(exist = false)
    private String requestPriceErrorMsg;

    /**
     * materialId is mapped to a column but has no Swagger description, so it does not appear in
     * the generated API model text.
     */
    @TableField(value ="material_id" )
    @SrmLength(max = 50)
    private String materialId;
    /**
     * The source item id is limited to 50 characters. Its Swagger position, 103, is shared with
     * sourceId and toCompany.
     */
    @ApiModelProperty(value = "来源项id",position = 103)
    @TableField(value ="source_item_id" )
    @SrmLength(max = 50)
    private String sourceItemId;
    /**
     * This is the supplier-side company code. It uses the same dictionary table and text
     * expression as company, but the ${toCompany} placeholder refers to this field. In SQL,
     * concat(org_code,'_',org_name) joins code and name with an underscore, so code 1000 with name
     * Plant gives 1000_Plant.
     */
    @ApiModelProperty(value = "供应商公司代码",position = 103)
    @TableField(value ="to_company" )
    @SrmLength(max = 50)
    @Dict(dicCode = "org_code = '${toCompany}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
    private String toCompany;
    /**
     * This yes/no flag for allowing duplicate prices is coded through yn and has no Swagger
     * description.
     */
    @Dict(dicCode = "yn")
    @TableField(value = "allow_duplicate_price")
    private String allowDuplicatePrice;
    /**
     * The supplier bid quantity is a BigDecimal with no length annotation.
     */
    @ApiModelProperty(value = "供应商投标数量",position = 104)
    @TableField(value = "supplier_bid_number")
    private BigDecimal supplierBidNumber;

    /**是否插入数据*/
    @TableField(exist =false )
    private boolean  insertData =false;
    /**
     * Although the column is called property3, its label reads "supplier English name".
     */
    @ApiModelProperty(value = "供应商英文名称",position = 105)
    @TableField(value = "property3")
    private String property3;
    //采购负责人
    @ApiModelProperty(value = "采购负责人",position = 106)
    @TableField(value = "purchase_principal")
    private String purchasePrincipal ;
    //原产地国
    @ApiModelProperty(value = "原产地国",position = 107)
    @TableField(value = "country_of_origin")
    private String countryOfOrigin ;
    //样件阶段
    @Dict(dicCode = "sampleStage")
    @ApiModelProperty(value = "样件阶段",position = 108)
    @TableField(value = "sample_stage")
    private String sampleStage;
    //提前期
    @ApiModelProperty(value = "提前期",position = 109)
    @TableField(value = "lead_time")
    private String leadTime ;
    //物料操作类型
    @ApiModelProperty(value = "操作类型",position = 110)
    @TableField(value = "material_action")
    private String materialAction ;
    //基本单位
    @Dict(dicCode = "unitCode")
    @ApiModelProperty(value = "基本单位",position = 111)
    @TableField(value = "base_unit")
    private String baseUnit;
    //询价类型
    @ApiModelProperty(value = "询价类型",position = 112)
    @TableField(value = "enquiry_type")
    @Dict(dicCode = "enquiryBusinessType")
    private String enquiryType;
    /**
     * This import-part flag is a plain string with no dictionary code, unlike the yn-coded flags
     * elsewhere.
     */
    @ApiModelProperty(value = "是否进口件",position = 112)
    @TableField(value = "whether_import_thing")
    private String whetherImportThing;
    //车型
    @ApiModelProperty(value = "车型",position = 112)
    @TableField(value = "car_type")
    private String carType;
    //合同编号
    @ApiModelProperty(value = "合同编号",position = 112)
    @TableField(value = "contract_number")
    private String contractNumber;
    //物流模式
    @ApiModelProperty(value = "物流模式",position = 112)
    @TableField(value = "logistics_model")
    private String logisticsModel;
    //系数
    @ApiModelProperty(value = "系数",position = 112)
    @TableField(value = "coefficient")
    private String coefficient;

    /**
     * This is not persisted. By its description, it is the in-memory switch for whether the record
     * is pushed to SAP.
     */
    @FieldDescribe(name = "判断是否推送SAP")
    @TableField(exist = false)
    private String sapFlag;
    /**
     * This is not persisted either. By its description, it is the switch for whether the
     * trial-production interface is called.
     */
    @FieldDescribe(name = "判断是否推送试制接口")
    @TableField(exist = false)
    private String szFlag;

    //采购类型
    @ApiModelProperty(value = "采购类型",position = 23)
    @TableField(value = "purchase_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "purchaseType")
    private String purchaseType;

    //价格信息可查看人员
    @ApiModelProperty(value = "价格信息可查看人员id",position = 23)
    @TableField(value = "information_list_person_id")
    @SrmLength(max = 100)
    private String informationListPersonId;
    //推送39C0工厂状态
    @ApiModelProperty(value = "推送39C0工厂状态",position = 23)
    @TableField(value = "push39c0_factory_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "returnState")
    private String push39c0FactoryStatus;

    /**
     * The factory push reply message has no length limit, unlike interfaceMsg.
     */
    @ApiModelProperty(value = "推送39C0工厂返回信息",position = 23)
    @TableField(value = "push39c0_factory_msg")
    private String push39c0FactoryMsg;
    /**
     * The yes/no flag for extending price validity is coded through yn.
     */
    @ApiModelProperty(value = "是否延期价格有效期",position = 16)
    @TableField(value = "whether_delay_price_validity")
    @Dict(dicCode = "yn")
    private String whetherDelayPriceValidity;

    /**  询价创建时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value ="enquiry_create_time" )
    @ApiModelProperty(value = "询价创建时间",position = 29)
    private Date enquiryCreateTime;

    /**  询价完成时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value ="enquiry_finish_time" )
    @ApiModelProperty(value = "询价完成时间",position = 29)
    private Date enquiryFinishTime;

    //    推送试制状态
    @ApiModelProperty(value = "推送试制状态",position = 23)
    @TableField(value = "push_sz_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "returnState")
    private String pushSzStatus;

    /**
     * The trial-production push reply message is unbounded text, matching push39c0FactoryMsg.
     */
    @ApiModelProperty(value = "推送试制返回信息",position = 23)
    @TableField(value = "push_sz_msg")
    private String pushSzMsg;
    /**
     * The project purchase field is plain text with no dictionary or length limit.
     */
    @ApiModelProperty(value = "项目采购",position = 106)
    @TableField(value = "project_purchase")
    private String projectPurchase;

    /**
     * The factory price, packaging, transport and warehousing costs are all strings capped at 30
     * characters, not BigDecimal. Summing them requires parsing, and a blank or non-numeric value
     * would fail at that point.
     */
    @ApiModelProperty(value = "出厂价",position = 68)
    @TableField(value ="factory_cost" )
    @SrmLength(max = 30)
    private String factoryCost;
    @ApiModelProperty(value = "包装费",position = 68)
    @TableField(value ="package_cost" )
    @SrmLength(max = 30)
    private String packageCost;
    @ApiModelProperty(value = "运输费",position = 68)
    @TableField(value ="transport_cost" )
    @SrmLength(max = 30)
    private String transportCost;
    @ApiModelProperty(value = "仓储费",position = 68)
    @TableField(value ="warehouse_cost" )
    @SrmLength(max = 30)
    private String warehouseCost;
    /**
     * The assembly rate is a string capped at 20 characters. Whether it holds a fraction or a
     * percentage is not fixed by this class.
     */
    @ApiModelProperty(value = "装配率",position = 68)
    @TableField(value ="assemble_rate" )
    @SrmLength(max = 20)
    private String assembleRate;
    /**
     * The per-piece tooling share and its quantity are strings of up to 30 characters. Any
     * division between them happens outside this class.
     */
    @ApiModelProperty(value = "单件工装分摊费",position = 68)
    @TableField(value ="one_work_clothes_apportion_cost" )
    @SrmLength(max = 30)
    private String oneWorkClothesApportionCost;
    @ApiModelProperty(value = "工装分摊数量",position = 68)
    @TableField(value ="one_work_clothes_apportion_amount" )
    @SrmLength(max = 30)
    private String oneWorkClothesApportionAmount;
    /**
     * The per-piece R&D share and its quantity are likewise strings of up to 30 characters.
     */
    @ApiModelProperty(value = "单件研发分摊费",position = 68)
    @TableField(value ="apportion_cost" )
    @SrmLength(max = 30)
    private String apportionCost;
    @ApiModelProperty(value = "研发分摊数量",position = 68)
    @TableField(value ="apportion_amount" )
    @SrmLength(max = 30)
    private String apportionAmount;
    /**
     * The payment period has the widest length limit here, 255 characters.
     */
    @ApiModelProperty(value = "账期",position = 68)
    @TableField(value ="account_period" )
    @SrmLength(max = 255)
    private String accountPeriod;
    /**
     * The acceptance ratio is a string of up to 50 characters.
     */
    @ApiModelProperty(value = "承兑比例",position = 68)
    @TableField(value ="acceptance_ratio" )
    @SrmLength(max = 50)
    private String acceptanceRatio;

    /**
     * This is not persisted. It is a free string that travels only with the object and its JSON.
     */
    @TableField(exist = false)
    private String ids;

    /**
     * The current-month and historical settlement quantities are both strings, so they cannot be
     * added directly without parsing.
     */
    @ApiModelProperty(value = "当月实际结算数量",position = 70)
    @TableField(value = "current_month_settlement_quantity")
    private String currentMonthSettlementQuantity;
    @ApiModelProperty(value = "历史累计结算数量",position = 70)
    @TableField(value = "history_settlement_quantity")
    private String historySettlementQuantity;
    /**
     * The last untaxed unit price is a BigDecimal, kept next to lastExpiryDate so that the
     * previous price period can be shown.
     */
    @ApiModelProperty(value = "上次未税单价",position = 70)
    @TableField(value ="last_net_price" )
    private BigDecimal lastNetPrice;
    /**
     * The last expiry date is a day-only date rendered in GMT+8.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "上次有效结束日期",position = 70)
    @TableField(value ="last_expiry_date" )
    private Date lastExpiryDate;

    /**
     * The first untaxed unit price pairs with firstEffectiveDate as the start of this price's
     * history.
     */
    @ApiModelProperty(value = "首次未税单价",position = 70)
    @TableField(value ="first_net_price" )
    private BigDecimal firstNetPrice;


    /**
     * The first effective date uses the same day-only pattern and GMT+8 rendering as
     * effectiveDate.
     */
    @ApiModelProperty(value = "首次有效开始日期",position = 70)
    @TableField(value ="first_effective_date" )
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date firstEffectiveDate;
    /**
     * This field carries no annotations at all. If MyBatis-Plus maps the class, it is treated as
     * an ordinary column by its name, unlike the exist=false helpers. Nothing here fills it from
     * effectiveDate.
     */
    private String effectiveDateString;
    //交货日期
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @ApiModelProperty(value = "交货日期",position = 25)
    @TableField(value ="delivery_date" )
    private Date deliveryDate;

    /**
     * This is not persisted. By its label, it flags whether the price is negotiated order by
     * order.
     */
    @ApiModelProperty(value = "是否为一单一议",position = 25)
    @TableField(exist =false )
    private String oncePrice;
    /**
     * The label codes 0 as no and 1 as yes. The Java name drops the is_ prefix that the column
     * is_generate_quota_flag keeps.
     */
    @ApiModelProperty(value = "是否生成货源（0否，1是）",position = 25)
    @TableField(value ="is_generate_quota_flag" )
    private String generateQuotaFlag;
}
