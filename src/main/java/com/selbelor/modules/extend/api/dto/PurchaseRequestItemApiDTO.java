/*
 * Carries one purchase request line through the extension API as a flat Lombok bean: each private
 * field gets a generated getter and setter, and Jackson and Swagger work through those accessors
 * and the field annotations. Nothing here computes or checks a value itself. Behaviour comes from
 * the annotations: SrmLength caps, Dict bindings to dictionaries or organisation rows, KeyWord and
 * BigDecimalFormat markers, and day-only date formats. A nested transfer history object travels
 * alongside the line's own columns, and many trailing fields have no link to any other field in
 * the class.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.validator.SrmLength;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import org.springframework.format.annotation.DateTimeFormat;

@Data
public class PurchaseRequestItemApiDTO extends BaseDTO {
    /**
     * Identifier columns cap at 50 (headId, materialId, flowId, sourceId, sourceItemId), while
     * codes and numbers cap at 100.
     */
    @ApiModelProperty(value = "头id",position = 3)
    @SrmLength(max = 50)
    private String headId;
    /**
     * participateQuantity is the only Integer count. Every other quantity is BigDecimal, so
     * combining them needs a conversion such as BigDecimal.valueOf. It also has no SrmLength cap.
     */
    @ApiModelProperty(value = "参与数量",position = 25)
    private Integer participateQuantity;
    /**
     * documentId, documentItemId and documentParentId carry no SrmLength cap. They share Swagger
     * position 6 with requestType and itemStatus.
     */
    @ApiModelProperty(value = "联查id",position = 6)
    private String documentId;
    @ApiModelProperty(value = "流程行Id",position = 6)
    private String documentItemId;
    @ApiModelProperty(value = "父节点ID",position = 6)
    private String documentParentId;
    /**
     * KeyWord appears on exactly four fields: requestNumber, materialNumber, materialDesc and
     * materialName.
     */
    @ApiModelProperty(value = "采购申请号",position = 4)
    @KeyWord
    @SrmLength(max = 100)
    private String requestNumber;
    @ApiModelProperty(value = "采购申请行号",position = 5)
    @SrmLength(max = 100)
    private String itemNumber;
    /**
     * A Dict with only dicCode names a dictionary by code, here srmRequestType. Unlike the
     * organisation fields further down, it has no dictTable or dicText.
     */
    @ApiModelProperty(value = "采购申请类型",position = 6)
    @Dict(dicCode = "srmRequestType")
    @SrmLength(max = 100)
    private String requestType;
    @ApiModelProperty(value = "采购类型",position = 11)
    @Dict(dicCode = "srmOrderItemPurchaseType")
    @SrmLength(max = 100)
    private String purchaseType;
    @ApiModelProperty(value = "申请单行状态",position = 6)
    @Dict(dicCode = "srmPurchaseRequestItemStatus")
    @SrmLength(max = 100)
    private String itemStatus;
    /**
     * Per its label, tacticsObject takes group, role or person. tacticsEntity's label then
     * describes it as holding a group code, role code or sub-account, so the two values are read
     * as a pair.
     */
    @ApiModelProperty(value = "策略对象：group：采购组、role：角色、person：负责人",position = 8)
    @Dict(dicCode = "srmTacticsObject")
    @SrmLength(max = 100)
    private String tacticsObject;
    @ApiModelProperty(value = "策略实体(组编码,角色编码,子账号)",position = 9)
    @SrmLength(max = 100)
    private String tacticsEntity;
    @ApiModelProperty(value = "物料编号",position = 7)
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;
    @ApiModelProperty(value = "物料ID",position = 7)
    @SrmLength(max = 50)
    private String materialId;
    /**
     * materialDesc and materialSpec allow 1000 characters, ten times the 100 used for most text
     * columns.
     */
    @ApiModelProperty(value = "物料描述",position = 8)
    @KeyWord
    @SrmLength(max = 1000)
    private String materialDesc;
    @ApiModelProperty(value = "物料名称",position = 9)
    @KeyWord
    @SrmLength(max = 100)
    private String materialName;
    @ApiModelProperty(value = "物料分类级别编码",position = 10)
    @SrmLength(max = 100)
    private String cateLevelCode;
    @ApiModelProperty(value = "物料规格",position = 11)
    @SrmLength(max = 1000)
    private String materialSpec;
    @ApiModelProperty(value = "物料类型编码",position = 12)
    @SrmLength(max = 100)
    private String materialType;

    @ApiModelProperty(value = "物料类型名称",position = 13)
    @SrmLength(max = 100)
    private String materialTypeName;
    @ApiModelProperty(value = "物料品牌",position = 14)
    @SrmLength(max = 100)
    private String brand;
    @ApiModelProperty(value = "物料组编码",position = 15)
    @Dict(dicCode = "MaterialGroup")
    @SrmLength(max = 100)
    private String materialGroup;
    @ApiModelProperty(value = "物料分类编码",position = 16)
    @SrmLength(max = 100)
    private String cateCode;
    @ApiModelProperty(value = "物料分类名称",position = 17)
    @SrmLength(max = 100)
    private String cateName;
    /**
     * dicCode is a SQL-like condition on purchase_organization_info. Its ${factory} placeholder
     * names this same field, narrowed to org_category_code 'factory'. dicText
     * concat(org_code,'_',org_name) joins code and name with an underscore, so org_code 1000 and
     * org_name North give 1000_North.
     */
    @ApiModelProperty(value = "工厂编码",position = 18)
    @Dict(dicCode="org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;

    /**
     * grossWeight and netWeight are Strings, not BigDecimal, so they are length-capped as text and
     * must be parsed before any arithmetic.
     */
    @ApiModelProperty(value = "毛重",position = 19)
    @SrmLength(max = 100)
    private String grossWeight;

    @ApiModelProperty(value = "净重",position = 20)
    @SrmLength(max = 100)
    private String netWeight;

    /**
     * purchaseUnit, baseUnit and repertoryUnit all bind to the same unitCode dictionary.
     */
    @Dict(dicCode = "unitCode")
    @ApiModelProperty(value = "采购单位",position = 21)
    @SrmLength(max = 100)
    private String purchaseUnit;

    @ApiModelProperty(value = "物料型号",position = 23)
    @SrmLength(max = 100)
    private String materialModel;

    @ApiModelProperty(value = "图片",position = 24)
    @SrmLength(max = 100)
    private String picture;

    /**
     * The dimension and minimum-quantity BigDecimal fields carry SrmLength max 12, a cap placed on
     * a numeric type rather than on text.
     */
    @ApiModelProperty(value = "长",position = 25)
    @SrmLength(max = 12)
    private BigDecimal materialLength;

    @ApiModelProperty(value = "宽",position = 26)
    @SrmLength(max = 12)
    private BigDecimal materialWide;

    @ApiModelProperty(value = "高",position = 27)
    @SrmLength(max = 12)
    private BigDecimal materialHigh;

    @ApiModelProperty(value = "最小订单量",position = 28)
    @SrmLength(max = 12)
    private BigDecimal minOrderQuantity;

    @ApiModelProperty(value = "最小包装量",position = 29)
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;
    @ApiModelProperty(value = "温度条件",position = 30)
    @SrmLength(max = 100)
    private String temperatureCondition;

    @ApiModelProperty(value = "存储条件",position = 31)
    @SrmLength(max = 100)
    private String storageCondition;

    /**
     * Same lookup shape as factory, but the placeholder is ${purchaseOrg} and the category is
     * purchaseOrganization.
     */
    @ApiModelProperty(value = "采购组织编码",position = 32)
    @Dict(dicCode="org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * The purchaseGroup category is also used by responsibleGroup, so both fields resolve against
     * the same set of organisation rows.
     */
    @ApiModelProperty(value = "采购组编码",position = 33)
    @Dict(dicCode="org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**
     * The company lookup filters org_category_code 'companyCode'. Swagger position 17 is also used
     * by cateName.
     */
    @ApiModelProperty(value = "公司代码",position = 17)
    @Dict(dicCode="org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;

    /**
     * applyDept uses the same table and display expression with category dept, making six fields
     * that bind to purchase_organization_info.
     */
    @ApiModelProperty(value = "申请部门",position = 19)
    @Dict(dicCode="org_code = '${applyDept}' and org_category_code = 'dept'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String applyDept;

    @ApiModelProperty(value = "申请人",position = 21)
    @SrmLength(max = 100)
    private String applicant;

    @ApiModelProperty(value = "采购负责人",position = 23)
    @SrmLength(max = 100)
    private String purchasePrincipal;

    @ApiModelProperty(value = "负责角色",position = 23)
    @SrmLength(max = 100)
    private String role;

    /**
     * responsibleGroup's placeholder names itself but filters on purchaseGroup. A code valid for
     * purchaseGroup therefore displays identically here.
     */
    @Dict(dicCode="org_code = '${responsibleGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @ApiModelProperty(value = "负责组",position = 23)
    @SrmLength(max = 100)
    private String responsibleGroup;

    /**
     * Seven flags use the yn dictionary: audit, checkQuality, checkBudget, frameAgreement,
     * contract, ifLeadTime and catalog. They are Strings, not Boolean, so comparisons are on the
     * stored code text.
     */
    @ApiModelProperty(value = "是否审批",position = 39)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String audit;

    /**
     * JsonFormat writes the date in GMT+8 with the day only, so an instant at 20:00 UTC is written
     * as the following calendar day. Reading yyyy-MM-dd back yields midnight GMT+8. DateTimeFormat
     * applies the same pattern to request parameter binding but names no time zone.
     */
    @ApiModelProperty(value = "申请日期",position = 18)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date applyDate;

    @ApiModelProperty(value = "基本单位",position = 35)
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100)
    private String baseUnit;

    @ApiModelProperty(value = "不足容差率",position = 36)
    @SrmLength(max = 12)
    private BigDecimal lackTolerance;

    @ApiModelProperty(value = "超量容差率",position = 37)
    @SrmLength(max = 12)
    private BigDecimal overTolerance;

    @ApiModelProperty(value = "材质",position = 38)
    @SrmLength(max = 100)
    private String texture;

    @ApiModelProperty(value = "是否质检",position = 39)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String checkQuality;

    @ApiModelProperty(value = "是否预算检查",position = 40)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String checkBudget;

    @ApiModelProperty(value = "检验方式",position = 41)
    @Dict(dicCode = "srmCheckWay")
    @SrmLength(max = 100)
    private String checkWay;

    @ApiModelProperty(value = "目录单号",position = 42)
    @SrmLength(max = 100)
    private String catalogNumber;

    @ApiModelProperty(value = "价格记录号",position = 43)
    @SrmLength(max = 100)
    private String priceRecordNumber;

    /**
     * quantity has no default here. A request that omits it leaves it null rather than zero.
     */
    @ApiModelProperty(value = "需求数量",position = 44)
    @SrmLength(max = 12)
    private BigDecimal quantity;

    @ApiModelProperty(value = "币别",position = 45)
    @Dict(dicCode = "srmCurrency")
    @SrmLength(max = 100)
    private String currency;

    /**
     * BigDecimalFormat sits only on budgetPrice, subtotalAmount, netPrice and price. netAmount and
     * the later BigDecimal fields lack it.
     */
    @ApiModelProperty(value = "预估单价",position = 46)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal budgetPrice;

    /**
     * Despite its name, unitPrice is a String bound to the srmPriceUnit dictionary. The numeric
     * prices are budgetPrice, netPrice and price.
     */
    @ApiModelProperty(value = "价格单位",position = 48)
    @Dict(dicCode = "srmPriceUnit")
    @SrmLength(max = 100)
    private String unitPrice;

    @ApiModelProperty(value = "小计金额",position = 49)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal subtotalAmount;

    @ApiModelProperty(value = "未税金额",position = 20)
    @SrmLength(max = 12)
    private BigDecimal netAmount;

    /**
     * receivedTime uses the same day-only pattern as the other dates, so any time of day it held
     * is not kept through JSON.
     */
    @ApiModelProperty(value = "收货处理时间",position = 50)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date receivedTime;

    @ApiModelProperty(value = "收货地址",position = 51)
    @SrmLength(max = 100)
    private String receivedAddress;

    @ApiModelProperty(value = "收货人",position = 52)
    @SrmLength(max = 100)
    private String receivedUser;

    @ApiModelProperty(value = "收货人联系电话",position = 53)
    @SrmLength(max = 100)
    private String receivedPhone;

    @ApiModelProperty(value = "要求交期",position = 54)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date deliveryDate;

    @ApiModelProperty(value = "不含税价",position = 55)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    @ApiModelProperty(value = "单价",position = 56)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal price;

    @ApiModelProperty(value = "税码",position = 57)
    @SrmLength(max = 100)
    private String taxCode;

    /**
     * taxRate is stored as text capped at 100, so computing a taxed amount from netPrice requires
     * parsing it first.
     */
    @ApiModelProperty(value = "税率",position = 58)
    @SrmLength(max = 100)
    private String taxRate;

    @ApiModelProperty(value = "资产号",position = 59)
    @SrmLength(max = 100)
    private String assetsNumber;

    @ApiModelProperty(value = "是否框架协议",position = 60)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String frameAgreement;

    @ApiModelProperty(value = "是否创建合同",position = 61)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String contract;

    /**
     * The five to*Quantity counters are BigDecimal with no default. An absent value stays null,
     * and code summing or comparing them must handle null before calling BigDecimal methods.
     */
    @ApiModelProperty(value = "已转订单数量",position = 62)
    @SrmLength(max = 12)
    private BigDecimal toOrderQuantity;

    @ApiModelProperty(value = "已转竞价数量",position = 63)
    @SrmLength(max = 12)
    private BigDecimal toEbiddingQuantity;

    @ApiModelProperty(value = "已转询价数量",position = 64)
    @SrmLength(max = 12)
    private BigDecimal toEnquiryQuantity;

    @ApiModelProperty(value = "已转招标数量",position = 65)
    @SrmLength(max = 12)
    private BigDecimal toBiddingQuantity;

    @ApiModelProperty(value = "已转合同数量",position = 66)
    @SrmLength(max = 12)
    private BigDecimal toContractQuantity;

    /**
     * storageLocation binds to the stockLocation dictionary. lgort further down is plain text with
     * no dictionary.
     */
    @ApiModelProperty(value = "库存地点",position = 67)
    @Dict(dicCode = "stockLocation")
    @SrmLength(max = 100)
    private String storageLocation;

    @ApiModelProperty(value = "期望供应商ELS账号",position = 68)
    @SrmLength(max = 100)
    private String expectSupplierEls;

    @ApiModelProperty(value = "期望供应商名称",position = 69)
    @SrmLength(max = 100)
    private String expectSupplierName;

    @ApiModelProperty(value = "来源单号",position = 70)
    @SrmLength(max = 100)
    private String sourceNumber;

    @ApiModelProperty(value = "来源单行号",position = 71)
    @SrmLength(max = 100)
    private String sourceItemNumber;

    /**
     * sourceId and sourceItemId share the Swagger label and position of sourceItemNumber. They are
     * capped at 50 like the other identifier fields.
     */
    @ApiModelProperty(value = "来源单行号",position = 71)
    @SrmLength(max = 50)
    private String sourceId;

    @ApiModelProperty(value = "来源单行号",position = 71)
    @SrmLength(max = 50)
    private String sourceItemId;

    @ApiModelProperty(value = "来源类型(采购目录、商城)",position = 9)
    @Dict(dicCode = "srmRequestSourceType")
    @SrmLength(max = 100)
    private String sourceType;

    @ApiModelProperty(value = "退回原因",position = 73)
    @SrmLength(max = 1000)
    private String backRemark;

    @ApiModelProperty(value = "单据转换标识",position = 74)
    @SrmLength(max = 100)
    private String changeFlg;

    @ApiModelProperty(value = "项目编号",position = 75)
    @SrmLength(max = 100)
    private String projectNumber;

    @ApiModelProperty(value = "项目名称",position = 76)
    @SrmLength(max = 100)
    private String projectName;

    @ApiModelProperty(value = "项目结构编号(WBS)",position = 77)
    @SrmLength(max = 100)
    private String wbsNumber;

    /**
     * costCenter and assertCenter share both label and Swagger position 78, so the API
     * documentation alone does not tell them apart.
     */
    @ApiModelProperty(value = "资产中心",position = 78)
    @SrmLength(max = 100)
    private String costCenter;

    @ApiModelProperty(value = "资产中心",position = 78)
    @SrmLength(max = 100)
    private String assertCenter;

    @ApiModelProperty(value = "审批状态",position = 79)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    @ApiModelProperty(value = "审批id",position = 80)
    @SrmLength(max = 50)
    private String flowId;

    @ApiModelProperty(value = "移管记录",position = 81)
    @SrmLength(max = 100)
    private String pipetteRecord;

    @ApiModelProperty(value = "关闭备注",position = 82)
    @SrmLength(max = 1000)
    private String closeRemark;

    @ApiModelProperty(value = "备注",position = 83)
    @SrmLength(max = 1000)
    private String remark;

    /**
     * extendFields is typed Object, so Jackson maps a JSON object to a Map, an array to a List and
     * scalars to String, number or Boolean. It has no length cap.
     */
    @ApiModelProperty(value = "扩展字段",position = 85)
    private Object extendFields;

    @Dict(dicCode = "unitCode")
    @ApiModelProperty(value = "库存单位",position = 106)
    @SrmLength(max = 100)
    private String repertoryUnit;

    @ApiModelProperty(value = "库存单位数量",position = 107)
    @SrmLength(max = 12)
    private BigDecimal repertoryQuantity;
    /**
     * 单据流转历史信息
     */
    private ElsBusinessTransferHisDTO elsBusinessTransferHis;

    /**
     * ifLeadTime is a yn flag. leadTime beside it is free text up to 100 characters rather than a
     * number.
     */
    @ApiModelProperty(value = "是否提前期",position = 78)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String ifLeadTime;

    @ApiModelProperty(value = "提前期",position = 78)
    @SrmLength(max = 100)
    private String leadTime;

    /**
     * Per its label, interfaceStatus holds the codes 0 to 3 as text, bound to the interfaceStatus
     * dictionary. It and interfaceMessage are the only annotated fields without a Swagger
     * position.
     */
    @ApiModelProperty(value = "推送商城接口状态: 0未推送，1已推送，2推送失败，3无需推送")
    @SrmLength(max = 100)
    @Dict(dicCode = "interfaceStatus")
    private String interfaceStatus;

    /**
     * interfaceMessage allows 4000 characters, the largest cap in this class.
     */
    @ApiModelProperty(value = "商城接口返回信息")
    @SrmLength(max = 4000)
    private String interfaceMessage;


    /**
     * From catalog to the end of the class, every field uses Swagger position 74.
     */
    @ApiModelProperty(value = "是否目录物料:0：否、1：是",position = 74)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String catalog;

    @ApiModelProperty(value = "记账方式",position = 74)
    @SrmLength(max = 100)
    private String accountType;

    @ApiModelProperty(value = "物料形态",position = 74)
    @SrmLength(max = 100)
    private String zwlxt;

    @ApiModelProperty(value = "探伤要求",position = 74)
    @SrmLength(max = 100)
    private String ztsyq;

    /**
     * zhtjhrq is a Date that also carries SrmLength max 100, as do zdcthsj, eindt and zjhrq,
     * together with the day-only GMT+8 formats.
     */
    @ApiModelProperty(value = "销售合同交货日期",position = 74)
    @SrmLength(max = 100)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date zhtjhrq;

    @ApiModelProperty(value = "是否变更",position = 74)
    @SrmLength(max = 100)
    private String zsfbg;

    @ApiModelProperty(value = "钢锭支数",position = 74)
    @SrmLength(max = 100)
    private String zgdzs;

    @ApiModelProperty(value = "变更原因",position = 74)
    @SrmLength(max = 100)
    private String zbgyy;

    @ApiModelProperty(value = "产品类型",position = 74)
    @SrmLength(max = 100)
    private String zcplx;

    @ApiModelProperty(value = "探伤标准",position = 74)
    @SrmLength(max = 100)
    private String ztsbz;

    @ApiModelProperty(value = "申请原因(备注)",position = 74)
    @SrmLength(max = 100)
    private String zsqyy;

    @ApiModelProperty(value = "执行标准",position = 74)
    @SrmLength(max = 100)
    private String zzxbz;

    @ApiModelProperty(value = "BPM采购申请行号",position = 74)
    @SrmLength(max = 100)
    private String bpmItemNumber;

    @ApiModelProperty(value = "bpm请购单文件地址",position = 74)
    @SrmLength(max = 100)
    private String bpmFile;

    @ApiModelProperty(value = "材料牌号",position = 74)
    @SrmLength(max = 100)
    private String aclph;

    @ApiModelProperty(value = "采购凭证中的项目类别",position = 74)
    @SrmLength(max = 100)
    private String pstyp;

    @ApiModelProperty(value = "BPM采购申请行项目号",position = 74)
    @SrmLength(max = 100)
    private String bnfpo;

    /**
     * Up to five reference suppliers are held as separate columns, referSupplier1 to
     * referSupplier5, rather than as a list. Each is capped at 100.
     */
    @ApiModelProperty(value = "参考供应商1，供应商编码",position = 74)
    @SrmLength(max = 100)
    private String referSupplier1;

    @ApiModelProperty(value = "参考供应商2，供应商编码",position = 74)
    @SrmLength(max = 100)
    private String referSupplier2;

    @ApiModelProperty(value = "参考供应商3，供应商编码",position = 74)
    @SrmLength(max = 100)
    private String referSupplier3;

    @ApiModelProperty(value = "参考供应商4，供应商编码",position = 74)
    @SrmLength(max = 100)
    private String referSupplier4;

    @ApiModelProperty(value = "参考供应商5，供应商编码",position = 74)
    @SrmLength(max = 100)
    private String referSupplier5;

    @ApiModelProperty(value = "测试",position = 74)
    @SrmLength(max = 100)
    private String zcs;

    @ApiModelProperty(value = "测试方法及要求",position = 74)
    @SrmLength(max = 100)
    private String zcsfsjyq;

    @ApiModelProperty(value = "测试规范",position = 74)
    @SrmLength(max = 100)
    private String zcsgf;

    @ApiModelProperty(value = "厂家",position = 74)
    @SrmLength(max = 100)
    private String zcj;

    @ApiModelProperty(value = "车辆规格",position = 74)
    @SrmLength(max = 100)
    private String zclgg;

    @ApiModelProperty(value = "车型",position = 74)
    @SrmLength(max = 100)
    private String zcx;

    @ApiModelProperty(value = "承运人",position = 74)
    @SrmLength(max = 100)
    private String zcyr;

    @ApiModelProperty(value = "存储地点",position = 74)
    @SrmLength(max = 100)
    private String lgort;

    @ApiModelProperty(value = "到厂提货时间",position = 74)
    @SrmLength(max = 100)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date zdcthsj;

    @ApiModelProperty(value = "短文本",position = 74)
    @SrmLength(max = 100)
    private String txz01;

    @ApiModelProperty(value = "发出地点",position = 74)
    @SrmLength(max = 100)
    private String zfcwz;

    /**
     * zfczl is BigDecimal with SrmLength max 100, unlike the 12 on earlier numeric fields. zwlzzl,
     * zyshzl, zysjg, loadWeight and zzl follow the same pattern.
     */
    @ApiModelProperty(value = "发出重量",position = 74)
    @SrmLength(max = 100)
    private BigDecimal zfczl;

    @ApiModelProperty(value = "发货类型",position = 74)
    @SrmLength(max = 100)
    private String deliveryType;

    @ApiModelProperty(value = "发货联系人",position = 74)
    @SrmLength(max = 100)
    private String deliveryContact;

    @ApiModelProperty(value = "发货人联系方式",position = 74)
    @SrmLength(max = 100)
    private String deliveryPhone;

    @ApiModelProperty(value = "工序内容",position = 74)
    @SrmLength(max = 100)
    private String zgxnr;

    @ApiModelProperty(value = "工艺要求",position = 74)
    @SrmLength(max = 100)
    private String zgyyq;

    @ApiModelProperty(value = "公司",position = 74)
    @SrmLength(max = 100)
    private String bukrs;

    @ApiModelProperty(value = "计划到货日期",position = 74)
    @SrmLength(max = 100)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date eindt;

    @ApiModelProperty(value = "计量器具",position = 74)
    @SrmLength(max = 100)
    private String zjlqj;

    @ApiModelProperty(value = "技术员",position = 74)
    @SrmLength(max = 100)
    private String zjsy;

    @ApiModelProperty(value = "加工",position = 74)
    @SrmLength(max = 100)
    private String zjg;

    @ApiModelProperty(value = "件号",position = 74)
    @SrmLength(max = 100)
    private String zjh;

    @ApiModelProperty(value = "交货日期",position = 74)
    @SrmLength(max = 100)
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date zjhrq;

    @ApiModelProperty(value = "科目分配类别",position = 74)
    @SrmLength(max = 100)
    private String knttp;

    @ApiModelProperty(value = "客户",position = 74)
    @SrmLength(max = 100)
    private String zkh;

    /**
     * zkcsl is text while repertoryQuantity is BigDecimal, so the two cannot be compared without
     * parsing.
     */
    @ApiModelProperty(value = "库存数量",position = 74)
    @SrmLength(max = 100)
    private String zkcsl;

    @ApiModelProperty(value = "炉批号",position = 74)
    @SrmLength(max = 100)
    private String zlph;

    @ApiModelProperty(value = "内部工时",position = 74)
    @SrmLength(max = 100)
    private String znbgs;

    @ApiModelProperty(value = "批次",position = 74)
    @SrmLength(max = 100)
    private String charg;

    @ApiModelProperty(value = "取报告方式",position = 74)
    @SrmLength(max = 100)
    private String zqbgfs;

    @ApiModelProperty(value = "热处理炉批次",position = 74)
    @SrmLength(max = 100)
    private String zrcllpc;

    @ApiModelProperty(value = "申请人姓名",position = 74)
    @SrmLength(max = 100)
    private String afnam;


    @ApiModelProperty(value = "生产编号",position = 74)
    @SrmLength(max = 100)
    private String zscbh;

    @ApiModelProperty(value = "生产订单编号",position = 74)
    @SrmLength(max = 100)
    private String aufnr;

    @ApiModelProperty(value = "生产子编号",position = 74)
    @SrmLength(max = 100)
    private String zsczbh;

    /**
     * assignSupplier and assignBrand are plain Strings with no yn dictionary, unlike the earlier
     * flags.
     */
    @ApiModelProperty(value = "是否指定供应商",position = 74)
    @SrmLength(max = 100)
    private String assignSupplier;

    @ApiModelProperty(value = "是否指定品牌",position = 74)
    @SrmLength(max = 100)
    private String assignBrand;

    @ApiModelProperty(value = "送达客户时间",position = 74)
    @SrmLength(max = 100)
    private String zsx;

    @ApiModelProperty(value = "图号",position = 74)
    @SrmLength(max = 100)
    private String zth;

    @ApiModelProperty(value = "图纸",position = 74)
    @SrmLength(max = 100)
    private String ztz;

    @ApiModelProperty(value = "外协工序编码",position = 74)
    @SrmLength(max = 100)
    private String zwxgxbm;


    @ApiModelProperty(value = "外协工序名称",position = 74)
    @SrmLength(max = 100)
    private String zwxgxmc;

    @ApiModelProperty(value = "物料总数",position = 74)
    @SrmLength(max = 100)
    private String zwlzs;

    @ApiModelProperty(value = "物料总重量",position = 74)
    @SrmLength(max = 100)
    private BigDecimal zwlzzl;

    @ApiModelProperty(value = "项目",position = 74)
    @SrmLength(max = 100)
    private String zxm;

    @ApiModelProperty(value = "销售订单号",position = 74)
    @SrmLength(max = 100)
    private String vbeln;

    @ApiModelProperty(value = "销售订单行号",position = 74)
    @SrmLength(max = 100)
    private String posnr;

    @ApiModelProperty(value = "样品保留",position = 74)
    @SrmLength(max = 100)
    private String zypbl;

    @ApiModelProperty(value = "样品编号",position = 74)
    @SrmLength(max = 100)
    private String zypbh;

    @ApiModelProperty(value = "样品名称",position = 74)
    @SrmLength(max = 100)
    private String zypmc;

    @ApiModelProperty(value = "样品数量",position = 74)
    @SrmLength(max = 100)
    private String zypsl;

    @ApiModelProperty(value = "样品状态",position = 74)
    @SrmLength(max = 100)
    private String zypzt;

    @ApiModelProperty(value = "已收货支数",position = 74)
    @SrmLength(max = 100)
    private String zyshzs;

    @ApiModelProperty(value = "已收货重量",position = 74)
    @SrmLength(max = 100)
    private BigDecimal zyshzl;

    @ApiModelProperty(value = "预算价格",position = 74)
    @SrmLength(max = 100)
    private BigDecimal zysjg;

    @ApiModelProperty(value = "载重",position = 74)
    @SrmLength(max = 100)
    private BigDecimal loadWeight;

    @ApiModelProperty(value = "指定供应商",position = 74)
    @SrmLength(max = 100)
    private String assignSupplierName;

    @ApiModelProperty(value = "重量",position = 74)
    @SrmLength(max = 100)
    private BigDecimal zzl;

    @ApiModelProperty(value = "总账科目",position = 74)
    @SrmLength(max = 100)
    private String sakto;

    /**
     * toSource is also a plain String with no dictionary binding, so any code value up to 100
     * characters passes.
     */
    @ApiModelProperty(value = "是否已转寻源",position = 74)
    @SrmLength(max = 100)
    private String toSource;


}
