/*
 * Carries one purchase-order line as a flat bean with no logic of its own. Quantities, prices,
 * amounts and tolerances are BigDecimal, most 0/1 flags are Integer, and codes and texts are
 * String. Lombok generates every accessor, so Jackson reads and writes the object through getters
 * and setters named after the fields. Its rules are declared only as annotations: @SrmLength caps,
 * @Dict codes or table lookups, @KeyWord on account, order and material fields, and
 * @BigDecimalFormat on prices and amounts. Nothing here derives one value from another, for
 * example netAmount from quantity and price.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.common.aspect.annotation.BigDecimalFormat;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

@Data
public class ExtendPurchaseOrderItemDTO extends BaseEntity {

    /**
     * Java compares this value with the one in a serialized stream when deserializing. Keeping it
     * fixed at 1 lets older serialized forms load after fields are added, but a change of a
     * field's type can still break them.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This field has no annotations. It gets no Swagger description or position, no length cap and
     * no dictionary translation, unlike the documented fields below.
     */
    private String toCompany;
    /**
     * It is a free String, so nothing in this class limits it to a fixed set of status values.
     */
    private String deliveryStatus;

    /**
     * It is unannotated like the two fields above, so any check on its values has to happen
     * outside this bean.
     */
    private String auditStatus;
    /**订单日期*/
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "订单日期",position=13)
    private java.util.Date orderDate;

    /**模板编码*/
    @SrmLength(max = 100)
    private String templateNumber;

    /**模板版本*/
    @SrmLength(max = 100)
    private String templateVersion;

    /**模板账户*/
    @SrmLength(max = 50)
    private String templateAccount;

    /**供应商名称*/
    @SrmLength(max = 100)
    private String supplierName;



    /**
     * It has no Javadoc but is exposed to Swagger at position 2. Its 50-character cap matches the
     * other id and account fields here, such as headId, sourceId, materialId and toElsAccount,
     * while code and number fields use 100.
     */
    @ApiModelProperty(value="关联id",position=2)
    @SrmLength(max = 50)
    private String relationId;
    /**头表id*/
    @ApiModelProperty(value="头表id",position=3)
    @SrmLength(max = 50)
    private String headId;

    /**to公司账号*/
    @ApiModelProperty(value="toElsAccount",position=4)
    @KeyWord
    @SrmLength(max = 50)
    private String toElsAccount;

    /**订单号*/
    @KeyWord
    @ApiModelProperty(value="orderNumber",position=5)
    @SrmLength(max = 100)
    private String orderNumber;

    /**订单行号*/
    @ApiModelProperty(value="订单行号",position=6)
    @SrmLength(max = 100)
    private String itemNumber;

    /**行类型*/
    @ApiModelProperty(value="行类型",position=7)
    @SrmLength(max = 100)
    private String itemType;

    /**业务账号*/
    @ApiModelProperty(value="业务账号",position=5)
    @SrmLength(max = 50)
    private String busAccount;

    /**行状态*/
    @ApiModelProperty(value="行状态",position=8)
    @Dict(dicCode = "srmOrderItemStatus")
    @SrmLength(max = 100)
    private String itemStatus;

    /**参与数量*/
    @ApiModelProperty(value="参与数量",position=25)
    private Integer participateQuantity;

    /**发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布*/
    @ApiModelProperty(value="发送状态：0：未发布、1：已发布、2：变更未发布、3：变更已发布",position=15)
    @Dict(dicCode = "srmOrderSendStatus")
    @SrmLength(max = 100)
    private String sendStatus;

    /**工厂代码*/
    @ApiModelProperty(value="工厂代码",position=9)
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String factory;

    /**工厂名称*/
    @ApiModelProperty(value="工厂名称",position=10)
    @SrmLength(max = 100)
    private String factoryName;

    /**库存地点代码*/
    @ApiModelProperty(value="库存地点代码",position=11)
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String storageLocation;

    /**库存地点名称*/
    @ApiModelProperty(value="库存地点名称",position=12)
    @SrmLength(max = 100)
    private String storageLocationName;

    /**物料编码*/
    @ApiModelProperty(value="物料编码",position=13)
    @KeyWord
    @SrmLength(max = 100)
    private String materialNumber;

    /**供应商物料编码*/
    @ApiModelProperty(value="供应商物料编码",position=19)
    @SrmLength(max = 100)
    private String saleMaterialNumber;

    /**物料描述*/
    @ApiModelProperty(value="物料描述",position=14)
    @KeyWord
    @SrmLength(max = 1000)
    private String materialDesc;

    /**物料名称*/
    @ApiModelProperty(value="物料名称",position=14)
    @KeyWord
    @SrmLength(max = 1000)
    private String materialName;

    /**物料规格*/
    @ApiModelProperty(value="物料规格",position=15)
    private String materialSpec;

    /**物料组*/
    @ApiModelProperty(value="物料组",position=16)
    @Dict(dicCode = "MaterialGroup")
    @SrmLength(max = 100)
    private String materialGroup;

    /**物料组名称*/
    @ApiModelProperty(value="物料组名称",position=17)
    @SrmLength(max = 100)
    private String materialGroupName;

    /**物料分类编码*/
    @ApiModelProperty(value="物料分类编码",position=12)
    @SrmLength(max = 100)
    private String cateCode;

    /**物料分类名称*/
    @ApiModelProperty(value="物料分类名称",position=13)
    @SrmLength(max = 100)
    private String cateName;

    /**采购周期*/
    @ApiModelProperty(value="采购周期",position=18)
    @SrmLength(max = 100)
    private String purchaseCycle;

    /**采购类型*/
    @ApiModelProperty(value="采购类型",position=19)
    @Dict(dicCode = "srmOrderItemPurchaseType")
    @SrmLength(max = 100)
    private String purchaseType;

    /**要求交期*/
    @JsonFormat(timezone = "GMT+8", pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @ApiModelProperty(value="要求交期",position=20)
    private java.util.Date requireDate;

    /**订单数量*/
    @ApiModelProperty(value="订单数量",position=21)
    @SrmLength(max = 12)
    private BigDecimal quantity;

    /**数量单位*/
    @ApiModelProperty(value="数量单位",position=22)
    @SrmLength(max = 100)
    private String quantityUnit;

    /**采购单位*/
    @ApiModelProperty(value="采购单位",position=22)
    @Dict(dicCode = "unitCode")
    @SrmLength(max = 100)
    private String purchaseUnit;

    /**最小包装量*/
    @ApiModelProperty(value="最小包装量",position=23)
    @SrmLength(max = 12)
    private BigDecimal minPackQuantity;

    /**最小订单量*/
    @ApiModelProperty(value="最小订单量",position=24)
    @SrmLength(max = 12)
    private BigDecimal minOrderQuantity;

    /**含税价*/
    @ApiModelProperty(value="含税价",position=25)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal price;

    /**净价*/
    @ApiModelProperty(value="净价",position=26)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal netPrice;

    /**税码*/
    @ApiModelProperty(value="税码",position=27)
    @SrmLength(max = 100)
    private String taxCode;

    /**税率*/
    @ApiModelProperty(value="税率",position=28)
    @SrmLength(max = 100)
    private String taxRate;

    /**价格单位*/
    @ApiModelProperty(value="价格单位",position=29)
    @SrmLength(max = 100)
    private String priceUnit;

    /**订单单位*/
    @ApiModelProperty(value="订单单位",position=30)
    @SrmLength(max = 100)
    private String orderUnit;

    /**币别*/
    @ApiModelProperty(value="币别",position=31)
    @SrmLength(max = 100)
    private String currency;

    /**价格基数*/
    @ApiModelProperty(value="价格基数",position=32)
    @SrmLength(max = 100)
    private String priceBase;

    /**含税金额*/
    @ApiModelProperty(value="含税金额",position=33)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal taxAmount;

    /**未税金额*/
    @ApiModelProperty(value="未税金额",position=34)
    @BigDecimalFormat
    @SrmLength(max = 12)
    private BigDecimal netAmount;

    /**收货数量*/
    @ApiModelProperty(value="收货数量",position=35)
    @SrmLength(max = 12)
    private BigDecimal receiveQuantity;

    /**在途数量*/
    @ApiModelProperty(value="在途数量",position=36)
    @SrmLength(max = 12)
    private BigDecimal onWayQuantity;

    /**未交货数量*/
    @ApiModelProperty(value="未交货数量",position=37)
    @SrmLength(max = 12)
    private BigDecimal notDeliveryQuantity;

    /**交货数量*/
    @ApiModelProperty(value="交货数量",position=38)
    @SrmLength(max = 12)
    private BigDecimal deliveryQuantity;

    /**remainNoticeQuantity*/
    @ApiModelProperty(value="remainNoticeQuantity",position=39)
    @SrmLength(max = 12)
    private BigDecimal remainNoticeQuantity;

    /**订单批次*/
    @ApiModelProperty(value="订单批次",position=40)
    @SrmLength(max = 100)
    private String orderBatch;

    /**是否质检：0：否、1：是*/
    @ApiModelProperty(value="是否质检：0：否、1：是",position=41)
    @Dict(dicCode = "yn")
    private Integer qualityTest;

    /**是否质检:0：否、1：是*/
    @ApiModelProperty(value="是否质检:0：否、1：是",position=39)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String checkQuality;

    /**是否估价：0：否、1：是*/
    @ApiModelProperty(value="是否估价：0：否、1：是",position=41)
    @Dict(dicCode = "yn")
    private Integer estimate;

    /**交货地址*/
    @ApiModelProperty(value="交货地址",position=42)
    @SrmLength(max = 100)
    private String deliveryAddress;

    /**收货联系人*/
    @ApiModelProperty(value="收货联系人",position=43)
    @SrmLength(max = 100)
    private String receiveContact;

    /**收货联系人电话*/
    @ApiModelProperty(value="收货联系人电话",position=44)
    @SrmLength(max = 100)
    private String receivePhone;

    /**来源类型*/
    @ApiModelProperty(value="来源类型",position=45)
    @SrmLength(max = 100)
    private String sourceType;

    /**来源单号*/
    @ApiModelProperty(value="来源单号",position=46)
    @SrmLength(max = 100)
    private String sourceNumber;

    /**来源单行号*/
    @ApiModelProperty(value="来源单行号",position=47)
    @SrmLength(max = 100)
    private String sourceItemNumber;

    /**来源Id*/
    @ApiModelProperty(value="来源Id",position=47)
    @SrmLength(max = 50)
    private String sourceId;

    /**来源单行id*/
    @ApiModelProperty(value="来源单行id",position=45)
    @SrmLength(max = 50)
    private String sourceItemId;

    /**需方备注*/
    @ApiModelProperty(value="需方备注",position=48)
    @SrmLength(max = 1000)
    private String purchaseRemark;

    /**供方备注*/
    @ApiModelProperty(value="供方备注",position=49)
    @SrmLength(max = 1000)
    private String supplierRemark;

    /**拒绝原因*/
    @ApiModelProperty(value="拒绝原因",position=49)
    @Dict(dicCode = "srmOrderItemRefuseReason")
    @SrmLength(max = 100)
    private String rejectReason;

    /**责任方*/
    @ApiModelProperty(value="责任方",position=49)
    @Dict(dicCode = "srmOrderDeliveryResponsible")
    @SrmLength(max = 100)
    private String responsibleParty;

    /**责任方*/
    @ApiModelProperty(value="责任方",position=49)
    @Dict(dicCode = "srmRejectReason")
    @SrmLength(max = 100)
    private String responsibleReason;

    /**采购负责人*/
    @ApiModelProperty(value="采购负责人",position=50)
    @SrmLength(max = 100)
    private String purchasePrincipal;

    /**供方负责人*/
    @ApiModelProperty(value="供方负责人",position=51)
    @SrmLength(max = 100)
    private String supplierPrincipal;

    /**关闭标识：0：未关闭、1：已关闭*/
    @ApiModelProperty(value = "关闭标识：0：未关闭、1：已关闭",position=52)
    @Dict(dicCode = "yn")
    private Integer close;

    /**冻结标识：0：未冻结、1：已冻结*/
    @ApiModelProperty(value = "冻结标识：0：未冻结、1：已冻结",position=53)
    @Dict(dicCode ="srmOrderIsFreeze")
    private Integer freeze;

    /**退货标识：0：未退货、1：已退货*/
    @ApiModelProperty(value = "退货标识：0：未退货、1：已退货",position=54)
    @Dict(dicCode = "yn")
    private Integer returned;

    /**送货安排*/
    @ApiModelProperty(value = "送货安排", position = 80)
    @Dict(dicCode ="deliveryArrange")
    @SrmLength(max = 100)
    private String jit;

    /**删除标识：0：未删除、1：已删除*/
    @ApiModelProperty(value = "删除标识：0：未删除、1：已删除",position=53)
    @Dict(dicCode = "yn")
    private Integer deleteOrder;

    /**资产编号*/
    @ApiModelProperty(value = "资产编号",position=55)
    @SrmLength(max = 100)
    private String assertCode;

    /**确认时间*/
    @ApiModelProperty(value = "确认时间",position=55)
    private Date confirmTime;

    /**是否免费：0：不免费、1：免费*/
    @ApiModelProperty(value = "是否免费：0：不免费、1：免费",position=53)
    private Integer free;

    @ApiModelProperty(value="联查id",position=6)
    private String documentId;

    /**
     * It is also uncapped. Together with documentId and documentParentId it forms three plain
     * String references, none of which is checked for format here.
     */
    @ApiModelProperty(value="流程行Id",position=6)
    private String documentItemId;

    /**
     * Nothing in this class checks it against documentId or documentItemId, so a null or unmatched
     * value passes through unchanged.
     */
    @ApiModelProperty(value="父节点ID",position=6)
    private String documentParentId;

    /**
     * It opens a run of strictly increasing Swagger positions: 56 for wbs, then 57 through 76 for
     * fbk1 to fbk20. Inserting a field inside this run means shifting the later positions to keep
     * the documented order.
     */
    @ApiModelProperty(value = "wbs",position=56)
    @SrmLength(max = 100)
    private String wbs;


    /**
     * It is the only fbk field bound to the 'ys' dictionary code. Like every fbk field, its
     * Swagger value just repeats the field name, so the generated docs give no description for it.
     */
    @Dict(dicCode = "ys")
    @ApiModelProperty(value = "fbk1",position=57)
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * It is a plain capped String with no dictionary, like fbk4 to fbk8, fbk13, fbk14 and fbk17 to
     * fbk20.
     */
    @ApiModelProperty(value = "fbk2",position=58)
    @SrmLength(max = 100)
    private String fbk2;

    @ApiModelProperty(value = "fbk3",position=59)
    private String fbk3;

    /**
     * It starts five consecutive plain fields, fbk4 to fbk8, at positions 60 to 64, each capped at
     * 100 characters.
     */
    @ApiModelProperty(value = "fbk4",position=60)
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * It has the same cap and no dictionary, at position 61.
     */
    @ApiModelProperty(value = "fbk5",position=61)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * It sits at position 62 and has the same annotations as fbk4 and fbk5.
     */
    @ApiModelProperty(value = "fbk6",position=62)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * It sits at position 63 with a 100-character cap and no dictionary.
     */
    @ApiModelProperty(value = "fbk7",position=63)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * It is the last of the plain run, at position 64, before the dictionary-bound fields begin.
     */
    @ApiModelProperty(value = "fbk8",position=64)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * It is the first of four String fields, fbk9 to fbk12, bound to the 'yn' dictionary. The same
     * code list is used by the Integer flags close, returned, deleteOrder, qualityTest and
     * estimate, so here it is applied to String values instead.
     */
    @ApiModelProperty(value = "fbk9",position=65)
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String fbk9;

    /**
     * It has the same 'yn' binding and cap as fbk9, at position 66.
     */
    @ApiModelProperty(value = "fbk10",position=66)
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String fbk10;

    /**
     * It is String-typed with a 'yn' binding, like its neighbours, at position 67.
     */
    @ApiModelProperty(value = "fbk11",position=67)
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String fbk11;

    /**
     * It ends the four-field 'yn' group at position 68. That position is also used by
     * ladderPriceJson further down.
     */
    @ApiModelProperty(value = "fbk12",position=68)
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String fbk12;

    /**
     * It has no dictionary binding, only the 100-character cap, at position 69.
     */
    @ApiModelProperty(value = "fbk13",position=69)
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * It is plain and capped at position 70, matching fbk13.
     */
    @ApiModelProperty(value = "fbk14",position=70)
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * fbk15 and fbk16 go back to the 'yn' dictionary and are the last fbk fields here that use it.
     */
    @ApiModelProperty(value = "fbk15",position=71)
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String fbk15;

    /**
     * It is the second field of the final 'yn' pair, at position 72.
     */
    @ApiModelProperty(value = "fbk16",position=72)
    @SrmLength(max = 100)
    @Dict(dicCode = "yn")
    private String fbk16;

    /**
     * It starts the closing run fbk17 to fbk20, all plain capped Strings at positions 73 to 76.
     */
    @ApiModelProperty(value = "fbk17",position=73)
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * It sits at position 74 with the same cap and no dictionary.
     */
    @ApiModelProperty(value = "fbk18",position=74)
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * It sits at position 75 and is annotated the same way as fbk17.
     */
    @ApiModelProperty(value = "fbk19",position=75)
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * It closes the positioned run at 76. extendField follows at 77 and the tolerance fields at 78
     * and 79. Position 80 is then used by both materialId and jit.
     */
    @ApiModelProperty(value = "fbk20",position=76)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段",position=77)
    @SrmLength(max = 100)
    private String extendField;

    /**进度模板id*/
    @ApiModelProperty(value = "进度模板Id",position=6)
    @SrmLength(max = 50)
    private String orderProgressTemplateId;

    /**进度模板编码*/
    @ApiModelProperty(value = "进度模板编码",position=6)
    @SrmLength(max = 100)
    private String orderProgressTemplateNumber;

    /**进度模板名称*/
    @ApiModelProperty(value = "进度模板名称",position=6)
    @SrmLength(max = 100)
    private String orderProgressTemplateName;

    /**是否需要报备*/
    @SrmLength(max = 100)
    private String avaliableReport;

    /**订单类型*/
    @ApiModelProperty(value = "订单类型",position=11)
    @Dict(dicCode = "srmOrderType")
    @SrmLength(max = 100)
    private String orderType;

    /**公司代码*/
    @ApiModelProperty(value = "公司代码",position=20)
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String company;

    /**采购组织名称*/
    @ApiModelProperty(value = "采购组织名称",position=23)
    @SrmLength(max = 100)
    private String purchaseOrgName;

    /**采购组*/
    @ApiModelProperty(value = "采购组",position=24)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**采购组织*/
    @ApiModelProperty(value = "采购组织",position=22)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @SrmLength(max = 100)
    private String purchaseOrg;


    /**不足容差率*/
    @ApiModelProperty(value = "不足容差率",position=78)
    @SrmLength(max = 12)
    private BigDecimal lackTolerance;

    /**超量容差率*/
    @ApiModelProperty(value = "超量容差率",position=79)
    @SrmLength(max = 12)
    private BigDecimal overTolerance;

    /**物料id*/
    @ApiModelProperty(value = "物料id",position=80)
    @SrmLength(max = 50)
    private String materialId;

    /**
     * It has no Javadoc and sits at Swagger position 21, like quantity, requestToOrderQuantity,
     * suggestQuotaQuantity, arrangeQuantity and noArrangeQuantity. No relation between it and
     * quantity or deliveryQuantity is computed or checked here.
     */
    @ApiModelProperty(value = "送货预约数量",position=21)
    @SrmLength(max = 12)
    private BigDecimal bookDeliveryQuantity;

    /**阶梯价格 JSON格式*/
    @ApiModelProperty(value = "阶梯价格JSON形式",position=68)
    private String ladderPriceJson;

    /**需求池转订单数量*/
    @ApiModelProperty(value = "需求池转订单数量",position=21)
    @SrmLength(max = 12)
    private BigDecimal requestToOrderQuantity;

    /**配额建议数量*/
    @ApiModelProperty(value = "配额建议数量",position=21)
    @SrmLength(max = 12)
    private BigDecimal suggestQuotaQuantity;

    /**配额协议ID*/
    @ApiModelProperty(value = "配额协议ID",position=21)
    @SrmLength(max = 50)
    private String quotaProcotolId;

    /**数量是否回退*/
    @ApiModelProperty(value = "数量是否回退",position=21)
    @SrmLength(max = 100)
    private String quantityReturn;

    /**已安排数量*/
    @ApiModelProperty(value = "已安排数量",position=21)
    private BigDecimal arrangeQuantity;

    /**未安排数量*/
    @ApiModelProperty(value = "未安排数量",position=21)
    private BigDecimal noArrangeQuantity;

    /**
     * These five Strings carry no annotations, so they get no length caps, Swagger text or
     * dictionary. Jackson still maps them through their generated accessors, so their JSON names
     * are exactly the field names.
     */
    private String applicant;
    /**
     * It is uncapped and unchecked; this class accepts any phone string, including null.
     */
    private String applicantPhone;
    /**
     * It is a plain String with no dictionary lookup attached, unlike the code fields above.
     */
    private String createName;
    /**
     * It is separate from deliveryAddress, which is capped at 100; this one has no cap.
     */
    private String receivedAddress;
    /**
     * It is the last of the unannotated group and is held only as free text.
     */
    private String projectName;

    /**
     * fbk32, fbk35, fbk36 and fbk37 are the only fbk names above fbk20 declared here. Unlike fbk1
     * to fbk20, they have no Swagger position or length cap.
     */
    private String fbk32;
    /**
     * It is unannotated like fbk32.
     */
    private String fbk35;
    /**
     * It is plain and unannotated, with no dictionary binding.
     */
    private String fbk36;
    /**
     * It is the last field of the class. Fields added after it inherit no ordering or cap rules
     * unless they are annotated.
     */
    private String fbk37;
}
