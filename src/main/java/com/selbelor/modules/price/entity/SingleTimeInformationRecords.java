/*
 * Maps one row of the single_time_information_records table through MyBatis-Plus, with each stored
 * field bound to its column by @TableField and more header columns inherited from BaseHeadEntity.
 * Lombok @Data generates the accessors, and @Accessors(chain = true) makes each setter return the
 * same object, so calls such as new SingleTimeInformationRecords().setPrice(p).setCurrencyCode(c)
 * can be chained. @EqualsAndHashCode(callSuper = false) and @ToString leave out the parent class.
 * Two instances whose own fields match therefore compare equal even when inherited fields differ,
 * and those inherited fields do not appear in toString. Fields marked @TableField(exist = false)
 * exist only in memory and JSON and are never written to the table. Date fields are bound from
 * request parameters and written to JSON as yyyy-MM-dd, with Jackson using GMT+8, so a date read
 * back crosses the day in that zone rather than in the server's default zone.
 */
package com.selbelor.modules.price.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 一次性期货单价
 */
@Data
@Accessors(chain = true)
@TableName("single_time_information_records")
@ApiModel(value = "single_time_information_records对象", description = "一次性期货单价")
@EqualsAndHashCode(callSuper = false)
@ToString
public class SingleTimeInformationRecords extends BaseHeadEntity {

    /**
     * When instances are serialized, this fixed value is written as the class version. Changing it
     * makes forms serialized earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @ApiModelProperty(value = "模板编号", position = 2)
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 参与数量
     */
    @ApiModelProperty(value = "参与数量", position = 25)
    @TableField(exist = false)
    private Integer participateQuantity;
    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 3)
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;
    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 4)
    @TableField("template_version")
    private Integer templateVersion;
    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 6)
    @TableField("template_account")
    @SrmLength(max = 50)
    private String templateAccount;
    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号", position = 5)
    @TableField("bus_account")
    @SrmLength(max = 50)
    private String busAccount;
    /**
     * 价格记录号
     */
    @ApiModelProperty(value = "价格记录号", position = 6)
    @TableField("info_record_number")
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String infoRecordNumber;
    /**
     * 价格记录类型
     */
    @ApiModelProperty(value = "价格记录类型", position = 7)
    @TableField("record_type")
    @Dict(dicCode = "recordType")
    @SrmLength(max = 100)
    private String recordType;
    /**
     * 供应商物料编号
     */
    @ApiModelProperty(value = "供应商物料编号", position = 11)
    @TableField("sale_material_number")
    @SrmLength(max = 100)
    private String saleMaterialNumber;
    /**
     * 物料分类编码
     */
    @ApiModelProperty(value = "物料分类编码", position = 12)
    @TableField("cate_code")
    @SrmLength(max = 100)
    private String cateCode;
    /**
     * 物料分类名称
     */
    @ApiModelProperty(value = "物料分类名称", position = 13)
    @TableField("cate_name")
    @SrmLength(max = 100)
    private String cateName;
    /**
     * 状态;1：新建；2：正常；3：冻结；4：作废
     */
    @ApiModelProperty(value = "状态;1：新建；2：正常；3：冻结；4：作废", position = 8)
    @TableField("record_status")
    @Dict(dicCode = "priceStatus")
    @SrmLength(max = 100)
    private String recordStatus;
    /**
     * 供应商ELS号
     */
    @ApiModelProperty(value = "供应商ELS号", position = 9)
    @TableField("to_els_account")
    @KeyWord
    @SrmLength(max = 100)
    private String toElsAccount;
    /**
     * 供应商编码
     */
    @ApiModelProperty(value = "供应商编码", position = 10)
    @TableField("supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 11)
    @TableField("supplier_name")
    @KeyWord
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 公司代码
     */
    @ApiModelProperty(value = "公司代码", position = 12)
    @TableField("company")
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;
    /**
     * 采购组织
     */
    @ApiModelProperty(value = "采购组织", position = 13)
    @TableField("purchase_org")
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;
    /**
     * 采购组
     */
    @ApiModelProperty(value = "采购组", position = 14)
    @TableField("purchase_group")
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;
    /**
     * 工厂
     */
    @ApiModelProperty(value = "工厂", position = 15)
    @TableField("factory")
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;
    /**
     * 物料组
     */
    @ApiModelProperty(value = "物料组", position = 15)
    @TableField("material_group")
    @Dict(dicCode = "MaterialGroup")
    @SrmLength(max = 100)
    private String materialGroup;
    /**
     * 物料编码
     */
    @ApiModelProperty(value = "物料编码", position = 16)
    @TableField("material_number")
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;
    /**
     * 物料描述
     */
    @ApiModelProperty(value = "物料描述", position = 17)
    @TableField("material_desc")
    @KeyWord
    @SrmLength(max = 1000)
    private String materialDesc;
    /**
     * 物料名称
     */
    @ApiModelProperty(value = "物料名称", position = 18)
    @TableField("material_name")
    @SrmLength(max = 100)
    private String materialName;
    /**
     * 临时定价
     */
    @ApiModelProperty(value = "临时定价(1：是:0：否)", position = 19)
    @TableField("temporary_price")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String temporaryPrice;
    /**
     * 不含税价格
     */
    @ApiModelProperty(value = "不含税价", position = 20)
    @TableField("net_price")
    @SrmLength(max = 12)
    private BigDecimal netPrice;
    /**
     * 含税价格
     */
    @ApiModelProperty(value = "含税价", position = 21)
    @TableField("price")
    @SrmLength(max = 12)
    private BigDecimal price;
    /**
     * 价格基数
     */
    @ApiModelProperty(value = "价格基数", position = 22)
    @TableField("price_unit")
    @SrmLength(max = 100)
    private String priceUnit;
    /**
     * 价格类型：1:物料, 2:物料组
     */
    @ApiModelProperty(value = "价格类型：1:物料, 2:物料组", position = 24)
    @TableField("price_type")
    @Dict(dicCode = "srmPriceType")
    @SrmLength(max = 100)
    private String priceType;
    /**
     * 币别
     */
    @ApiModelProperty(value = "币别", position = 25)
    @TableField("currency_code")
    @Dict(dicCode = "currencyInvoice")
    @SrmLength(max = 100)
    private String currencyCode;
    /**
     * 税码
     */
    @ApiModelProperty(value = "税码", position = 26)
    @TableField("tax_code")
    @Dict(dicCode = "srmTaxCode")
    @SrmLength(max = 100)
    private String taxCode;
    /**
     * 税率
     */
    @ApiModelProperty(value = "税率", position = 27)
    @TableField("tax_rate")
    @SrmLength(max = 100)
    private String taxRate;
    /**
     * 价格记录有效起始日期
     */
    @ApiModelProperty(value = "价格记录有效起始日期", position = 29)
    @TableField("effective_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date effectiveDate;
    /**
     * 价格记录有效截止日期
     */
    @ApiModelProperty(value = "价格记录有效截止日期", position = 30)
    @TableField("expiry_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date expiryDate;
    /**
     * 条件等级开始数量
     */
    @ApiModelProperty(value = "条件等级开始数量", position = 31)
    @TableField("start_number")
    @SrmLength(max = 12)
    private BigDecimal startNumber;
    /**
     * 条件等级结束数量
     */
    @ApiModelProperty(value = "条件等级结束数量", position = 32)
    @TableField("end_number")
    @SrmLength(max = 12)
    private BigDecimal endNumber;
    /**
     * 计划交货天数
     */
    @ApiModelProperty(value = "计划交货天数", position = 33)
    @TableField("delivery_days")
    private Integer deliveryDays;
    /**
     * 通用数据删除
     */
    @ApiModelProperty(value = "通用数据删除", position = 34)
    @TableField("general_data_del")
    @SrmLength(max = 100)
    private String generalDataDel;
    /**
     * 组织数据删除
     */
    @ApiModelProperty(value = "组织数据删除", position = 35)
    @TableField("organization_data_del")
    @SrmLength(max = 100)
    private String organizationDataDel;
    /**
     * 采购单位
     */
    @Dict(dicCode = "sapPurchaseUnit")
    @ApiModelProperty(value = "采购单位", position = 36)
    @TableField("purchase_unit")
    @SrmLength(max = 100)
    private String purchaseUnit;
    /**
     * 最小订单数量
     */
    @ApiModelProperty(value = "最小订单数量", position = 37)
    @TableField("min_quantity")
    @SrmLength(max = 12)
    private BigDecimal minQuantity;
    /**
     * 最小包装量
     */
    @ApiModelProperty(value = "最小包装量", position = 38)
    @TableField("min_pack_quantity")
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;
    /**
     * 资源组
     */
    @ApiModelProperty(value = "资源组", position = 41)
    @TableField("resource_group")
    @SrmLength(max = 100)
    private String resourceGroup;
    /**
     * 制造商编号
     */
    @ApiModelProperty(value = "制造商编号", position = 42)
    @TableField("manufacturers_code")
    @SrmLength(max = 100)
    private String manufacturersCode;
    /**
     * 制造商零件号
     */
    @ApiModelProperty(value = "制造商零件号", position = 43)
    @TableField("manufacturers_parts")
    @SrmLength(max = 100)
    private String manufacturersParts;
    /**
     * 制造商名称
     */
    @ApiModelProperty(value = "制造商名称", position = 44)
    @TableField("manufacturers_name")
    @SrmLength(max = 100)
    private String manufacturersName;
    /**
     * 供应商物料号
     */
    @ApiModelProperty(value = "供应商物料号", position = 45)
    @TableField("supplier_material_code")
    @SrmLength(max = 100)
    private String supplierMaterialCode;
    /**
     * 报价日期
     */
    @ApiModelProperty(value = "报价日期", position = 47)
    @TableField("quote_date")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date quoteDate;
    /**
     * 报价单号
     */
    @ApiModelProperty(value = "报价单号", position = 48)
    @TableField("quote_no")
    @SrmLength(max = 100)
    private String quoteNo;
    /**
     * 订单变更提前期
     */
    @ApiModelProperty(value = "订单变更提前期", position = 49)
    @TableField("order_change_time")
    @SrmLength(max = 100)
    private String orderChangeTime;
    /**
     * 订单取消提前期
     */
    @ApiModelProperty(value = "订单取消提前期", position = 50)
    @TableField("order_cancel_time")
    @SrmLength(max = 100)
    private String orderCancelTime;
    /**
     * 国贸条件
     */
    @ApiModelProperty(value = "国贸条件", position = 51)
    @TableField("trade_condition")
    @SrmLength(max = 100)
    private String tradeCondition;
    /**
     * 国贸条件2
     */
    @ApiModelProperty(value = "国贸条件2", position = 52)
    @TableField("trade_condition2")
    @SrmLength(max = 100)
    private String tradeCondition2;
    /**
     * erp更新状态
     */
    @ApiModelProperty(value = "erp更新状态", position = 53)
    @TableField("erp_update_state")
    @SrmLength(max = 100)
    private String erpUpdateState;
    /**
     * erp更新时间
     */
    @ApiModelProperty(value = "erp更新时间", position = 54)
    @TableField("erp_update_time")
    private String erpUpdateTime;
    /**
     * 到货地址
     */
    @ApiModelProperty(value = "到货地址", position = 55)
    @TableField("address")
    @SrmLength(max = 100)
    private String address;
    /**
     * 来源类型
     */
    @ApiModelProperty(value = "来源类型", position = 56)
    @TableField("source_type")
    @Dict(dicCode = "srmPriceMasterSourceType")
    @SrmLength(max = 100)
    private String sourceType;
    /**
     * 来源单号
     */
    @ApiModelProperty(value = "来源单号", position = 57)
    @TableField("source_number")
    @SrmLength(max = 100)
    private String sourceNumber;
    /**
     * 来源单行号
     */
    @ApiModelProperty(value = "来源单行号", position = 58)
    @TableField("source_item_number")
    @SrmLength(max = 100)
    private String sourceItemNumber;
    /**
     * 付款条件
     */
    @ApiModelProperty(value = "付款条件", position = 59)
    @TableField("pay_terms_code")
    @Dict(dicCode = "paymentTerm")
    @SrmLength(max = 100)
    private String payTermsCode;
    /**
     * 上报意见
     */
    @ApiModelProperty(value = "上报意见", position = 60)
    @TableField("audit_opinion")
    @SrmLength(max = 100)
    private String auditOpinion;
    /**
     * 供应商子范围
     */
    @ApiModelProperty(value = "供应商子范围", position = 61)
    @TableField("supplier_sub_scope")
    @SrmLength(max = 100)
    private String supplierSubScope;
    /**
     * 过量交货容差
     */
    @ApiModelProperty(value = "过量交货容差", position = 62)
    @TableField("over_delivery_tolerance")
    @SrmLength(max = 100)
    private String overDeliveryTolerance;
    /**
     * 不足交货容差
     */
    @ApiModelProperty(value = "不足交货容差", position = 63)
    @TableField("under_delivery_tolerance")
    @SrmLength(max = 100)
    private String underDeliveryTolerance;
    /**
     * 运费
     */
    @ApiModelProperty(value = "运费", position = 64)
    @TableField("freight")
    @SrmLength(max = 12)
    private BigDecimal freight;
    /**
     * 折扣
     */
    @ApiModelProperty(value = "折扣", position = 65)
    @TableField("discount")
    @SrmLength(max = 12)
    private BigDecimal discount;
    /**
     * 净价=含税单价+运费-折扣
     */
    @ApiModelProperty(value = "净价=含税单价+运费-折扣", position = 66)
    @TableField("the_net_price")
    @SrmLength(max = 12)
    private BigDecimal theNetPrice;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 67)
    @TableField("remark")
    @SrmLength(max = 1000)
    private String remark;
    /**
     * 阶梯价格JSON形式
     */
    @ApiModelProperty(value = "阶梯价格JSON形式", position = 68)
    @TableField("ladder_price_json")
    private String ladderPriceJson;

    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 69)
    @TableField("extend_fields")
    private String extendFields;

    /**
     * 策略编码
     */
    @ApiModelProperty(value = "策略编码", position = 70)
    @TableField("stretegy_code")
    @SrmLength(max = 100)
    private String stretegyCode;
    /**
     * 流程编号
     */
    @ApiModelProperty(value = "流程编号", position = 71)
    @TableField("flow_id")
    @SrmLength(max = 50)
    private String flowId;
    /**
     * 审批状态
     */
    @ApiModelProperty(value = "审批状态", position = 72)
    @TableField("audit_status")
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    @ApiModelProperty(value = "fbk1", position = 73)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    @ApiModelProperty(value = "fbk2", position = 74)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @ApiModelProperty(value = "fbk3", position = 75)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    @ApiModelProperty(value = "fbk4", position = 76)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @ApiModelProperty(value = "fbk5", position = 77)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @ApiModelProperty(value = "fbk6", position = 78)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    @ApiModelProperty(value = "fbk7", position = 79)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    @ApiModelProperty(value = "fbk8", position = 80)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    @ApiModelProperty(value = "fbk9", position = 81)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10 shows the position rule of the series: 72 plus 10 gives 82.
     */
    @ApiModelProperty(value = "fbk10", position = 82)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    @ApiModelProperty(value = "fbk11", position = 83)
    @TableField("fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    @ApiModelProperty(value = "fbk12", position = 84)
    @TableField("fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    @ApiModelProperty(value = "fbk13", position = 85)
    @TableField("fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    @ApiModelProperty(value = "fbk14", position = 86)
    @TableField("fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    @ApiModelProperty(value = "fbk15", position = 87)
    @TableField("fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    @ApiModelProperty(value = "fbk16", position = 88)
    @TableField("fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    @ApiModelProperty(value = "fbk17", position = 89)
    @TableField("fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    @ApiModelProperty(value = "fbk18", position = 90)
    @TableField("fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    @ApiModelProperty(value = "fbk19", position = 91)
    @TableField("fbk19")
    private String fbk19;
    /**
     * fbk20 resumes the 100-character bound shared by the rest of the series.
     */
    @ApiModelProperty(value = "fbk20", position = 92)
    @TableField("fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    @ApiModelProperty(value = "fbk21", position = 93)
    @TableField("fbk21")
    @SrmLength(max = 100)
    private String fbk21;
    @ApiModelProperty(value = "fbk22", position = 94)
    @TableField("fbk22")
    @SrmLength(max = 100)
    private String fbk22;
    @ApiModelProperty(value = "fbk23", position = 95)
    @TableField("fbk23")
    @SrmLength(max = 100)
    private String fbk23;
    @ApiModelProperty(value = "fbk24", position = 96)
    @TableField("fbk24")
    @SrmLength(max = 100)
    private String fbk24;
    @ApiModelProperty(value = "fbk25", position = 97)
    @TableField("fbk25")
    @SrmLength(max = 100)
    private String fbk25;
    @ApiModelProperty(value = "fbk26", position = 98)
    @TableField("fbk26")
    @SrmLength(max = 100)
    private String fbk26;
    @ApiModelProperty(value = "fbk27", position = 99)
    @TableField("fbk27")
    @SrmLength(max = 100)
    private String fbk27;
    @ApiModelProperty(value = "fbk28", position = 100)
    @TableField("fbk28")
    @SrmLength(max = 100)
    private String fbk28;
    @ApiModelProperty(value = "fbk29", position = 101)
    @TableField("fbk29")
    @SrmLength(max = 100)
    private String fbk29;
    /**
     * fbk30 closes the series at position 102, and the fields after it continue from 103.
     */
    @ApiModelProperty(value = "fbk30", position = 102)
    @TableField("fbk30")
    @SrmLength(max = 100)
    private String fbk30;

    /**
     * 来源id
     */
    @ApiModelProperty(value = "来源id", position = 103)
    @TableField("source_id")
    @SrmLength(max = 50)
    private String sourceId;

    /**
     * 来源系统
     */
    @ApiModelProperty(value = "来源系统", position = 104)
    @TableField("source_system")
    @SrmLength(max = 100)
    @Dict(dicCode = "srmSourceSystemType")
    private String sourceSystem;

    /**
     * The label lists the codes as strings: "0" not pushed, "1" pushed, "2" push failed and "3" no
     * push needed, and the field is tied to the returnState dictionary code. Because the field is
     * a String, a check for a failed push compares against "2", not the number 2, and a null value
     * matches none of the four codes.
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 105)
    @TableField("return_state")
    @Dict(dicCode = "returnState")
    @SrmLength(max = 100)
    private String returnState;

    @ApiModelProperty(value = "接口返回信息", position = 106)
    @TableField("interface_msg")
    @SrmLength(max = 100)
    private String interfaceMsg;

    /**
     * 询价单id，不存数据库
     */
    @TableField(exist = false)
    private String requestPriceId;

    /**
     * 询价单执行错误信息，不存数据库
     */
    @TableField(exist = false)
    private String requestPriceErrorMsg;

    @TableField("material_id")
    @SrmLength(max = 50)
    private String materialId;

    /**
     * 来源项id
     */
    @ApiModelProperty(value = "来源项id", position = 103)
    @TableField("source_item_id")
    @SrmLength(max = 50)
    private String sourceItemId;
    /**
     * Follows the same lookup pattern as company. Once ${toCompany} is filled with this field's
     * value, the condition matches the purchase_organization_info row with that org_code and
     * org_category_code 'companyCode'. The text expression joins code and name, so org_code '1000'
     * with org_name 'Head Office' gives '1000_Head Office'. Its bound is 50, not the 100 used on
     * company.
     */
    @TableField("to_company")
    @ApiModelProperty(value = "供应商公司代码", position = 103)
    @SrmLength(max = 50)
    @Dict(dicCode = "org_code = '${toCompany}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String toCompany;
    /**
     * 允许重复报价
     */
    @TableField(value = "allow_duplicate_price")
    @Dict(dicCode = "yn")
    private String allowDuplicatePrice;
    @ApiModelProperty(value = "供应商投标数量", position = 104)
    @TableField("supplier_bid_number")
    private BigDecimal supplierBidNumber;
    @TableField("evers")
    @ApiModelProperty(value = "装运说明", position = 103)
    private String evers;
    /**
     * norbm, minbm and bstma are BigDecimal, so a value such as 12.500 keeps its scale.
     * BigDecimal.equals treats 12.5 and 12.500 as different, and so does the Lombok-generated
     * equals of this entity, so numeric checks should use compareTo.
     */
    @ApiModelProperty(value = "标准数量", position = 104)
    @TableField("norbm")
    private BigDecimal norbm;
    /**
     * minbm is a separate column from minQuantity (min_quantity). Nothing in this class links the
     * two, so setting one leaves the other unchanged.
     */
    @ApiModelProperty(value = "最小数量", position = 104)
    @TableField("minbm")
    private BigDecimal minbm;
    /**
     * mhdrz is a String, not a number, so any arithmetic on it needs parsing first, and a null or
     * blank value must be handled before that.
     */
    @TableField("mhdrz")
    @ApiModelProperty(value = "剩余货架寿命", position = 103)
    private String mhdrz;
    /**
     * bstma is labelled as a maximum beside minbm's minimum. Nothing in the entity checks that
     * minbm is not greater than bstma, so a record with minbm 10 and bstma 5 is kept as given.
     */
    @ApiModelProperty(value = "最大数量", position = 104)
    @TableField("bstma")
    private BigDecimal bstma;
    @TableField("bprme")
    @ApiModelProperty(value = "订单价格单位", position = 103)
    private String bprme;
    /**
     * umren and umrez are Strings even though their labels describe the denominator and numerator
     * of a fraction, so a caller that needs the ratio must parse both. With umrez "3" and umren
     * "2" the ratio umrez/umren is 1.5, and an empty or "0" umren has to be rejected before
     * dividing.
     */
    @TableField("umren")
    @ApiModelProperty(value = "分母", position = 103)
    private String umren;
    /**
     * umrez pairs with umren above and has the same type and position. The entity does not link
     * them, so setting only one leaves the other as it was.
     */
    @TableField("umrez")
    @ApiModelProperty(value = "分子", position = 103)
    private String umrez;
    /**
     * SAP价格记录号
     */
    @ApiModelProperty(value = "SAP价格记录号", position = 6)
    @TableField("sap_info_record_number")
    @SrmLength(max = 100)
    @BusinessNumber
    private String sapInfoRecordNumber;
    /**
     * 基本单位
     */
    @Dict(dicCode = "unitCode")
    @ApiModelProperty(value = "基本单位", position = 31)
    @TableField("base_unit")
    @SrmLength(max = 100)
    private String baseUnit;
    /**
     * 供应商物料规格
     */
    @ApiModelProperty(value = "供应商物料规格", position = 11)
    @TableField("sale_material_spec")
    @SrmLength(max = 255)
    private String saleMaterialSpec;

    /**
     * 是否首选价格
     */
    @ApiModelProperty(value = "是否首选价格", position = 11)
    @TableField("preferred_price")
    private String preferredPrice;

}
