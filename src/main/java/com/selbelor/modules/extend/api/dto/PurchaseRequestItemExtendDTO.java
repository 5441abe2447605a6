/*
 * Holds the data of one purchase request line as a mutable bean with no logic of its own. Every
 * getter returns its field exactly as stored, and every setter assigns its argument and returns
 * this, so calls chain, e.g. new PurchaseRequestItemExtendDTO().setHeadId(h).setQuantity(q).
 * Lombok does not generate accessors that are already written out, so @Data and @ToString here
 * only add equality, hashing and text output built from the fields. Two MyBatis-Plus @TableField
 * marks and many @Dict marks attach mapping and lookup metadata for other code to read. Nothing is
 * validated, defaulted or computed, so each instance field declared here stays null until its
 * setter runs.
 */
package com.selbelor.modules.extend.api.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 采购申请行
 */
@Data
@Accessors(chain = true)
@ToString
public class PurchaseRequestItemExtendDTO extends BaseEntity {

    /**
     * Java serialization compares this value when it reads an instance back, so changing it makes
     * data written under the old value unreadable by the new class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购申请-主表ID
     */
    private String headId;

    /**
     * 参与数量
     */
    private Integer participateQuantity;

    /**
     * 单据ID
     */
    private String documentId;

    /**
     * 单据行ID
     */
    private String documentItemId;

    /**
     * 单据父ID
     */
    private String documentParentId;

    /**
     * 申请编号
     */
    private String requestNumber;

    /**
     * 行号
     */
    private String itemNumber;

    /**
     * 申请类别
     */
    private String requestType;

    /**
     * 采购类型
     */
    private String purchaseType;

    /**
     * 申请行状态
     */
    private String itemStatus;

    /**
     * 策略对象
     */
    private String tacticsObject;

    /**
     * 策略实体
     */
    private String tacticsEntity;

    /**
     * Gives the column name explicitly, so MyBatis-Plus uses material_number instead of deriving a
     * column from the field name; renaming the field keeps the same column only while this
     * annotation stays.
     */
    @TableField(value="material_number")
    private String materialNumber;

    /**
     * 物料号-头ID
     */
    private String materialId;

    /**
     * 物料描述
     */
    private String materialDesc;

    /**
     * 物料名称
     */
    private String materialName;

    /**
     * 物料类别层级
     */
    private String cateLevelCode;

    /**
     * 物料规格型号
     */
    private String materialSpec;

    /**
     * 物料分类
     */
    private String materialType;

    /**
     * 物料分类名称
     */
    private String materialTypeName;

    /**
     * 品牌
     */
    private String brand;

    /**
     * 物料组
     */
    private String materialGroup;

    /**
     * 物料类别编码
     */
    private String cateCode;

    /**
     * 物料类别名称
     */
    private String cateName;

    /**
     * 工厂
     */
    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String factory;

    /**
     * 毛重
     */
    private String grossWeight;

    /**
     * 净重
     */
    private String netWeight;

    /**
     * 物料单位
     */
    @Dict(dicCode = "unitCode")
    private String purchaseUnit;

    /**
     * 型号
     */
    private String materialModel;

    /**
     * 图片路径
     */
    private String picture;

    /**
     * 物料长度
     */
    private BigDecimal materialLength;

    /**
     * 物料宽度
     */
    private BigDecimal materialWide;

    /**
     * 物料高度
     */
    private BigDecimal materialHigh;

    /**
     * 最小起订量
     */
    private BigDecimal minOrderQuantity;

    /**
     * 最小包装量
     */
    private BigDecimal minPackQuantity;

    /**
     * 温度条件
     */
    private String temperatureCondition;

    /**
     * 储藏条件
     */
    private String storageCondition;

    /**
     * 采购组织
     */
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;

    /**
     * 采购组
     */
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseGroup;

    /**
     * 公司代码
     */
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;

    /**
     * 申请部门
     */
    @Dict(dicCode = "org_code = '${applyDept}' and org_category_code = 'dept'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String applyDept;

    /**
     * 申请人
     */
    private String applicant;

    /**
     * 采购负责人
     */
    private String purchasePrincipal;

    /**
     * 角色
     */
    private String role;

    /**
     * 负责采购组
     */
    @Dict(dicCode = "org_code = '${responsibleGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String responsibleGroup;

    /**
     * 审批标识
     */
    @Dict(dicCode = "yn")
    private String audit;

    /**
     * 申请日期
     */
    private Date applyDate;

    /**
     * 基本单位
     */
    @Dict(dicCode = "unitCode")
    private String baseUnit;

    /**
     * 欠交货容差
     */
    private BigDecimal lackTolerance;

    /**
     * 超交货容差
     */
    private BigDecimal overTolerance;

    /**
     * 材质
     */
    private String texture;

    /**
     * 是否需要质量检验项
     */
    @Dict(dicCode = "yn")
    private String checkQuality;

    /**
     * 是否需要预算检查
     */
    @Dict(dicCode = "yn")
    private String checkBudget;

    /**
     * 审核方式
     */
    @Dict(dicCode = "srmCheckWay")
    private String checkWay;

    /**
     * 目录编号
     */
    private String catalogNumber;

    /**
     * 价格记录号
     */
    private String priceRecordNumber;

    /**
     * 申请数量
     */
    private BigDecimal quantity;

    /**
     * 货币
     */
    @Dict(dicCode = "srmCurrency")
    private String currency;

    /**
     * 预算价格
     */
    private BigDecimal budgetPrice;

    /**
     * 估算单价
     */
    private String unitPrice;

    /**
     * 小计金额
     */
    private BigDecimal subtotalAmount;

    /**
     * 净额
     */
    private BigDecimal netAmount;

    /**
     * 收货时间
     */
    private Date receivedTime;

    /**
     * 收货地址
     */
    private String receivedAddress;

    /**
     * 收货联系人
     */
    private String receivedUser;

    /**
     * 收货电话
     */
    private String receivedPhone;

    /**
     * 交货日期
     */
    private Date deliveryDate;

    /**
     * 净价
     */
    private BigDecimal netPrice;

    /**
     * 价格
     */
    private BigDecimal price;

    /**
     * 税码
     */
    private String taxCode;

    /**
     * 税率
     */
    private String taxRate;

    /**
     * 固定资产编号
     */
    private String assetsNumber;

    /**
     * 是否框架协议
     */
    @Dict(dicCode = "yn")
    private String frameAgreement;

    /**
     * 是否生成过合同
     */
    @Dict(dicCode = "yn")
    private String contract;

    /**
     * 已到订单数量
     */
    private BigDecimal toOrderQuantity;

    /**
     * 已到竞价数量
     */
    private BigDecimal toEbiddingQuantity;

    /**
     * 已到询单数量
     */
    private BigDecimal toEnquiryQuantity;

    /**
     * 已到招标数量
     */
    private BigDecimal toBiddingQuantity;

    /**
     * 已到合同数量
     */
    private BigDecimal toContractQuantity;

    /**
     * 库存地点
     */
    @Dict(dicCode = "org_code = '${storageLocation}' and org_category_code = 'location'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String storageLocation;

    /**
     * 期望供应商ELS账号
     */
    private String expectSupplierEls;

    /**
     * 期望供应商名称
     */
    private String expectSupplierName;

    /**
     * 来源单号
     */
    private String sourceNumber;

    /**
     * 来源行号
     */
    private String sourceItemNumber;

    /**
     * 来源单据ID
     */
    private String sourceId;

    /**
     * 来源单据行ID
     */
    private String sourceItemId;

    /**
     * 来源业务类型
     */
    @Dict(dicCode = "srmRequestSourceType")
    private String sourceType;

    /**
     * 退回原因
     */
    private String backRemark;

    /**
     * 变更标识
     */
    private String changeFlg;

    /**
     * 项目编号
     */
    private String projectNumber;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * WBS
     */
    private String wbsNumber;

    /**
     * 成本中心
     */
    private String costCenter;

    /**
     * 资产中心
     */
    private String assertCenter;

    /**
     * 审核状态
     */
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    /**
     * 流程ID
     */
    private String flowId;

    /**
     * 移液记录
     */
    private String pipetteRecord;

    /**
     * 关闭原因
     */
    private String closeRemark;

    /**
     * 备注
     */
    private String remark;

    /**
     * 扩展字段
     */
    private Object extendFields;

    @Dict(dicCode = "yn")
    private String fbk1;

    /**
     * fbk2 through fbk20 are plain String slots that this class gives no meaning; each is read and
     * written only through its own getter and setter further down.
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

    /**
     * 库存单位
     */
    @Dict(dicCode = "unitCode")
    private String repertoryUnit;

    /**
     * 库存数量
     */
    private BigDecimal repertoryQuantity;

    /**
     * exist = false tells MyBatis-Plus that elsBusinessTransferHis has no column, so it is left
     * out of generated SQL; the nested DTO is only carried in memory and must be filled by the
     * code that builds this object.
     */
    @TableField(exist = false)
    private ElsBusinessTransferHisDTO elsBusinessTransferHis;

    /**
     * 是否有提前期
     */
    @Dict(dicCode = "yn")
    private String ifLeadTime;

    /**
     * 物料的采购提前期
     */
    private String leadTime;

    /**
     * 接口状态
     */
    @Dict(dicCode = "interfaceStatus")
    private String interfaceStatus;

    /**
     * 接口消息
     */
    private String interfaceMessage;

    /**
     * 目录标识
     */
    @Dict(dicCode = "yn")
    private String catalog;

    /**
     * 科目类别
     */
    private String accountType;

    /**
     * OA申请编号
     */
    private String oaRequestNumber;

    /**
     * SAP申请编号
     */
    private String sapRequestNumber;

    /**
     * 是否关闭
     */
    @Dict(dicCode = "yn")
    private Integer closed;

    /**
     * 是否已删除
     */
    @Dict(dicCode = "yn")
    private Integer deleted;

    /**
     * 合同号
     */
    private String contractNumber;

    /**
     * 合同行号
     */
    private String contractItemNumber;

    /**
     * 合同状态
     */
    @Dict(dicCode = "srmContractStatus")
    private String contractStatus;

    /**
     * 账户分配类别
     */
    private String accountAllocationCategory;

    /**
     * 版面
     */
    @ApiModelProperty(value = "版面", position = 81)
    private String packagingLayout;

    /**
     * 是否紧急请购
     */
    @Dict(dicCode = "yn")
    private String urgeReq;

    /**
     * Returns the header id as stored, with no lookup. It stays null until setHeadId runs, so code
     * that groups lines under their header has to handle a missing value.
     */
    public String getHeadId(){
        return this.headId;
    }

    /**
     * Integer rather than BigDecimal, unlike the other quantity fields, so it holds whole counts
     * only; unboxing a null result into an int throws NullPointerException.
     */
    public Integer getParticipateQuantity(){
        return this.participateQuantity;
    }

    public String getDocumentId(){
        return this.documentId;
    }

    public String getDocumentItemId(){
        return this.documentItemId;
    }

    public String getDocumentParentId(){
        return this.documentParentId;
    }

    public String getRequestNumber(){
        return this.requestNumber;
    }

    public String getItemNumber(){
        return this.itemNumber;
    }

    public String getRequestType(){
        return this.requestType;
    }

    public String getPurchaseType(){
        return this.purchaseType;
    }

    public String getItemStatus(){
        return this.itemStatus;
    }

    public String getTacticsObject(){
        return this.tacticsObject;
    }

    public String getTacticsEntity(){
        return this.tacticsEntity;
    }

    public String getMaterialNumber(){
        return this.materialNumber;
    }

    public String getMaterialId(){
        return this.materialId;
    }

    public String getMaterialDesc(){
        return this.materialDesc;
    }

    public String getMaterialName(){
        return this.materialName;
    }

    public String getCateLevelCode(){
        return this.cateLevelCode;
    }

    public String getMaterialSpec(){
        return this.materialSpec;
    }

    public String getMaterialType(){
        return this.materialType;
    }

    public String getMaterialTypeName(){
        return this.materialTypeName;
    }

    public String getBrand(){
        return this.brand;
    }

    public String getMaterialGroup(){
        return this.materialGroup;
    }

    public String getCateCode(){
        return this.cateCode;
    }

    public String getCateName(){
        return this.cateName;
    }

    public String getFactory(){
        return this.factory;
    }

    /**
     * Weight is held as text, so comparing or summing it needs parsing by the caller, while
     * getMaterialLength and the other dimension getters return BigDecimal.
     */
    public String getGrossWeight(){
        return this.grossWeight;
    }

    public String getNetWeight(){
        return this.netWeight;
    }

    public String getPurchaseUnit(){
        return this.purchaseUnit;
    }

    public String getMaterialModel(){
        return this.materialModel;
    }

    public String getPicture(){
        return this.picture;
    }

    /**
     * BigDecimal is immutable, so handing out this reference cannot let a caller change the stored
     * length; the same holds for the width and height getters.
     */
    public BigDecimal getMaterialLength(){
        return this.materialLength;
    }

    public BigDecimal getMaterialWide(){
        return this.materialWide;
    }

    public BigDecimal getMaterialHigh(){
        return this.materialHigh;
    }

    /**
     * No relation to quantity is enforced: a quantity of 7 with a minimum pack quantity of 5 is
     * stored and returned unchanged, as is a quantity below minOrderQuantity.
     */
    public BigDecimal getMinOrderQuantity(){
        return this.minOrderQuantity;
    }

    public BigDecimal getMinPackQuantity(){
        return this.minPackQuantity;
    }

    public String getTemperatureCondition(){
        return this.temperatureCondition;
    }

    public String getStorageCondition(){
        return this.storageCondition;
    }

    public String getPurchaseOrg(){
        return this.purchaseOrg;
    }

    public String getPurchaseGroup(){
        return this.purchaseGroup;
    }

    public String getCompany(){
        return this.company;
    }

    public String getApplyDept(){
        return this.applyDept;
    }

    public String getApplicant(){
        return this.applicant;
    }

    public String getPurchasePrincipal(){
        return this.purchasePrincipal;
    }

    public String getRole(){
        return this.role;
    }

    public String getResponsibleGroup(){
        return this.responsibleGroup;
    }

    /**
     * audit and auditStatus are independent fields; setting one never updates the other, and both
     * are returned as raw codes.
     */
    public String getAudit(){
        return this.audit;
    }

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on the result also
     * changes this object's applyDate.
     */
    public Date getApplyDate(){
        return this.applyDate;
    }

    public String getBaseUnit(){
        return this.baseUnit;
    }

    public BigDecimal getLackTolerance(){
        return this.lackTolerance;
    }

    public BigDecimal getOverTolerance(){
        return this.overTolerance;
    }

    public String getTexture(){
        return this.texture;
    }

    public String getCheckQuality(){
        return this.checkQuality;
    }

    public String getCheckBudget(){
        return this.checkBudget;
    }

    public String getCheckWay(){
        return this.checkWay;
    }

    public String getCatalogNumber(){
        return this.catalogNumber;
    }

    public String getPriceRecordNumber(){
        return this.priceRecordNumber;
    }

    public BigDecimal getQuantity(){
        return this.quantity;
    }

    public String getCurrency(){
        return this.currency;
    }

    public BigDecimal getBudgetPrice(){
        return this.budgetPrice;
    }

    /**
     * Unlike price and netPrice, the estimated unit price is text; a caller turning it into a
     * number with new BigDecimal(value) gets a NumberFormatException for non-numeric content.
     */
    public String getUnitPrice(){
        return this.unitPrice;
    }

    /**
     * Returned as stored. Nothing here multiplies quantity by price, so the subtotal stays
     * whatever setSubtotalAmount last put in, even after setQuantity changes the quantity.
     */
    public BigDecimal getSubtotalAmount(){
        return this.subtotalAmount;
    }

    public BigDecimal getNetAmount(){
        return this.netAmount;
    }

    public Date getReceivedTime(){
        return this.receivedTime;
    }

    public String getReceivedAddress(){
        return this.receivedAddress;
    }

    public String getReceivedUser(){
        return this.receivedUser;
    }

    public String getReceivedPhone(){
        return this.receivedPhone;
    }

    public Date getDeliveryDate(){
        return this.deliveryDate;
    }

    public BigDecimal getNetPrice(){
        return this.netPrice;
    }

    public BigDecimal getPrice(){
        return this.price;
    }

    public String getTaxCode(){
        return this.taxCode;
    }

    /**
     * The tax rate is text, not a number, so a rate such as "13" needs parsing and scaling by the
     * caller before it can be used in any calculation.
     */
    public String getTaxRate(){
        return this.taxRate;
    }

    public String getAssetsNumber(){
        return this.assetsNumber;
    }

    public String getFrameAgreement(){
        return this.frameAgreement;
    }

    public String getContract(){
        return this.contract;
    }

    /**
     * The follow-on quantity fields are independent of one another and of quantity; nothing here
     * keeps their sum within the requested quantity.
     */
    public BigDecimal getToOrderQuantity(){
        return this.toOrderQuantity;
    }

    public BigDecimal getToEbiddingQuantity(){
        return this.toEbiddingQuantity;
    }

    public BigDecimal getToEnquiryQuantity(){
        return this.toEnquiryQuantity;
    }

    public BigDecimal getToBiddingQuantity(){
        return this.toBiddingQuantity;
    }

    public BigDecimal getToContractQuantity(){
        return this.toContractQuantity;
    }

    public String getStorageLocation(){
        return this.storageLocation;
    }

    public String getExpectSupplierEls(){
        return this.expectSupplierEls;
    }

    public String getExpectSupplierName(){
        return this.expectSupplierName;
    }

    /**
     * The source number, item number, id and item id are stored separately, and nothing checks
     * that sourceItemId belongs to sourceId or that both point at the same document.
     */
    public String getSourceNumber(){
        return this.sourceNumber;
    }

    public String getSourceItemNumber(){
        return this.sourceItemNumber;
    }

    public String getSourceId(){
        return this.sourceId;
    }

    public String getSourceItemId(){
        return this.sourceItemId;
    }

    public String getSourceType(){
        return this.sourceType;
    }

    public String getBackRemark(){
        return this.backRemark;
    }

    public String getChangeFlg(){
        return this.changeFlg;
    }

    public String getProjectNumber(){
        return this.projectNumber;
    }

    public String getProjectName(){
        return this.projectName;
    }

    public String getWbsNumber(){
        return this.wbsNumber;
    }

    public String getCostCenter(){
        return this.costCenter;
    }

    public String getAssertCenter(){
        return this.assertCenter;
    }

    public String getAuditStatus(){
        return this.auditStatus;
    }

    public String getFlowId(){
        return this.flowId;
    }

    public String getPipetteRecord(){
        return this.pipetteRecord;
    }

    public String getCloseRemark(){
        return this.closeRemark;
    }

    public String getRemark(){
        return this.remark;
    }

    /**
     * Typed as Object, so callers must check the runtime type and cast; whatever the setter
     * received comes back unchanged, including null.
     */
    public Object getExtendFields(){
        return this.extendFields;
    }

    public String getFbk1(){
        return this.fbk1;
    }

    public String getFbk2(){
        return this.fbk2;
    }

    public String getFbk3(){
        return this.fbk3;
    }

    public String getFbk4(){
        return this.fbk4;
    }

    public String getFbk5(){
        return this.fbk5;
    }

    public String getFbk6(){
        return this.fbk6;
    }

    public String getFbk7(){
        return this.fbk7;
    }

    public String getFbk8(){
        return this.fbk8;
    }

    public String getFbk9(){
        return this.fbk9;
    }

    public String getFbk10(){
        return this.fbk10;
    }

    public String getFbk11(){
        return this.fbk11;
    }

    public String getFbk12(){
        return this.fbk12;
    }

    public String getFbk13(){
        return this.fbk13;
    }

    public String getFbk14(){
        return this.fbk14;
    }

    public String getFbk15(){
        return this.fbk15;
    }

    public String getFbk16(){
        return this.fbk16;
    }

    public String getFbk17(){
        return this.fbk17;
    }

    public String getFbk18(){
        return this.fbk18;
    }

    public String getFbk19(){
        return this.fbk19;
    }

    public String getFbk20(){
        return this.fbk20;
    }

    public String getRepertoryUnit(){
        return this.repertoryUnit;
    }

    /**
     * Independent of quantity and purchaseUnit; the stored value is returned with no conversion
     * into the purchase unit.
     */
    public BigDecimal getRepertoryQuantity(){
        return this.repertoryQuantity;
    }

    /**
     * Returns the nested DTO by reference, so changes made through the result show up in this
     * object as well.
     */
    public ElsBusinessTransferHisDTO getElsBusinessTransferHis(){
        return this.elsBusinessTransferHis;
    }

    /**
     * ifLeadTime and leadTime are stored independently: leadTime is not cleared when ifLeadTime
     * changes, and leadTime is free text rather than a number.
     */
    public String getIfLeadTime(){
        return this.ifLeadTime;
    }

    public String getLeadTime(){
        return this.leadTime;
    }

    /**
     * Returns the interface status code as stored; interfaceMessage is a separate field and is not
     * reset when this status changes.
     */
    public String getInterfaceStatus(){
        return this.interfaceStatus;
    }

    public String getInterfaceMessage(){
        return this.interfaceMessage;
    }

    public String getCatalog(){
        return this.catalog;
    }

    public String getAccountType(){
        return this.accountType;
    }

    public String getOaRequestNumber(){
        return this.oaRequestNumber;
    }

    public String getSapRequestNumber(){
        return this.sapRequestNumber;
    }

    public Integer getClosed(){
        return this.closed;
    }

    /**
     * Reads the field written by the overriding setDeleted below, so a value set through a
     * supertype reference is what this getter reports.
     */
    public Integer getDeleted(){
        return this.deleted;
    }

    public String getContractNumber(){
        return this.contractNumber;
    }

    public String getContractItemNumber(){
        return this.contractItemNumber;
    }

    /**
     * Returns the stored contract status code only; contractNumber and contractItemNumber are not
     * checked against it.
     */
    public String getContractStatus(){
        return this.contractStatus;
    }

    public String getAccountAllocationCategory(){
        return this.accountAllocationCategory;
    }

    public String getPackagingLayout(){
        return this.packagingLayout;
    }

    /**
     * Returns the raw value of the last field; like the other yn flags, it is not translated here.
     */
    public String getUrgeReq(){
        return this.urgeReq;
    }

    /**
     * Assigns and returns this, so the call can be followed by another setter in one expression;
     * null is accepted and clears the header id.
     */
    public PurchaseRequestItemExtendDTO setHeadId(final String headId){
        this.headId = headId;
        // Returning this instead of void matches what @Accessors(chain = true) would generate, so
        // hand-written and generated setters chain the same way.
        return this;
    }

    /**
     * No range check: zero, negative values and null are all stored as given.
     */
    public PurchaseRequestItemExtendDTO setParticipateQuantity(final Integer participateQuantity){
        this.participateQuantity = participateQuantity;
        return this;
    }

    public PurchaseRequestItemExtendDTO setDocumentId(final String documentId){
        this.documentId = documentId;
        return this;
    }

    public PurchaseRequestItemExtendDTO setDocumentItemId(final String documentItemId){
        this.documentItemId = documentItemId;
        return this;
    }

    public PurchaseRequestItemExtendDTO setDocumentParentId(final String documentParentId){
        this.documentParentId = documentParentId;
        return this;
    }

    public PurchaseRequestItemExtendDTO setRequestNumber(final String requestNumber){
        this.requestNumber = requestNumber;
        return this;
    }

    public PurchaseRequestItemExtendDTO setItemNumber(final String itemNumber){
        this.itemNumber = itemNumber;
        return this;
    }

    public PurchaseRequestItemExtendDTO setRequestType(final String requestType){
        this.requestType = requestType;
        return this;
    }

    public PurchaseRequestItemExtendDTO setPurchaseType(final String purchaseType){
        this.purchaseType = purchaseType;
        return this;
    }

    public PurchaseRequestItemExtendDTO setItemStatus(final String itemStatus){
        this.itemStatus = itemStatus;
        return this;
    }

    public PurchaseRequestItemExtendDTO setTacticsObject(final String tacticsObject){
        this.tacticsObject = tacticsObject;
        return this;
    }

    public PurchaseRequestItemExtendDTO setTacticsEntity(final String tacticsEntity){
        this.tacticsEntity = tacticsEntity;
        return this;
    }

    /**
     * Writes the field mapped to material_number, so the value set here is what MyBatis-Plus uses
     * for that column whenever this class is mapped.
     */
    public PurchaseRequestItemExtendDTO setMaterialNumber(final String materialNumber){
        this.materialNumber = materialNumber;
        return this;
    }

    public PurchaseRequestItemExtendDTO setMaterialId(final String materialId){
        this.materialId = materialId;
        return this;
    }

    public PurchaseRequestItemExtendDTO setMaterialDesc(final String materialDesc){
        this.materialDesc = materialDesc;
        return this;
    }

    public PurchaseRequestItemExtendDTO setMaterialName(final String materialName){
        this.materialName = materialName;
        return this;
    }

    public PurchaseRequestItemExtendDTO setCateLevelCode(final String cateLevelCode){
        this.cateLevelCode = cateLevelCode;
        return this;
    }

    public PurchaseRequestItemExtendDTO setMaterialSpec(final String materialSpec){
        this.materialSpec = materialSpec;
        return this;
    }

    public PurchaseRequestItemExtendDTO setMaterialType(final String materialType){
        this.materialType = materialType;
        return this;
    }

    public PurchaseRequestItemExtendDTO setMaterialTypeName(final String materialTypeName){
        this.materialTypeName = materialTypeName;
        return this;
    }

    public PurchaseRequestItemExtendDTO setBrand(final String brand){
        this.brand = brand;
        return this;
    }

    public PurchaseRequestItemExtendDTO setMaterialGroup(final String materialGroup){
        this.materialGroup = materialGroup;
        return this;
    }

    public PurchaseRequestItemExtendDTO setCateCode(final String cateCode){
        this.cateCode = cateCode;
        return this;
    }

    public PurchaseRequestItemExtendDTO setCateName(final String cateName){
        this.cateName = cateName;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFactory(final String factory){
        this.factory = factory;
        return this;
    }

    public PurchaseRequestItemExtendDTO setGrossWeight(final String grossWeight){
        this.grossWeight = grossWeight;
        return this;
    }

    public PurchaseRequestItemExtendDTO setNetWeight(final String netWeight){
        this.netWeight = netWeight;
        return this;
    }

    public PurchaseRequestItemExtendDTO setPurchaseUnit(final String purchaseUnit){
        this.purchaseUnit = purchaseUnit;
        return this;
    }

    public PurchaseRequestItemExtendDTO setMaterialModel(final String materialModel){
        this.materialModel = materialModel;
        return this;
    }

    public PurchaseRequestItemExtendDTO setPicture(final String picture){
        this.picture = picture;
        return this;
    }

    public PurchaseRequestItemExtendDTO setMaterialLength(final BigDecimal materialLength){
        this.materialLength = materialLength;
        return this;
    }

    public PurchaseRequestItemExtendDTO setMaterialWide(final BigDecimal materialWide){
        this.materialWide = materialWide;
        return this;
    }

    public PurchaseRequestItemExtendDTO setMaterialHigh(final BigDecimal materialHigh){
        this.materialHigh = materialHigh;
        return this;
    }

    public PurchaseRequestItemExtendDTO setMinOrderQuantity(final BigDecimal minOrderQuantity){
        this.minOrderQuantity = minOrderQuantity;
        return this;
    }

    public PurchaseRequestItemExtendDTO setMinPackQuantity(final BigDecimal minPackQuantity){
        this.minPackQuantity = minPackQuantity;
        return this;
    }

    public PurchaseRequestItemExtendDTO setTemperatureCondition(final String temperatureCondition){
        this.temperatureCondition = temperatureCondition;
        return this;
    }

    public PurchaseRequestItemExtendDTO setStorageCondition(final String storageCondition){
        this.storageCondition = storageCondition;
        return this;
    }

    public PurchaseRequestItemExtendDTO setPurchaseOrg(final String purchaseOrg){
        this.purchaseOrg = purchaseOrg;
        return this;
    }

    public PurchaseRequestItemExtendDTO setPurchaseGroup(final String purchaseGroup){
        this.purchaseGroup = purchaseGroup;
        return this;
    }

    public PurchaseRequestItemExtendDTO setCompany(final String company){
        this.company = company;
        return this;
    }

    public PurchaseRequestItemExtendDTO setApplyDept(final String applyDept){
        this.applyDept = applyDept;
        return this;
    }

    public PurchaseRequestItemExtendDTO setApplicant(final String applicant){
        this.applicant = applicant;
        return this;
    }

    public PurchaseRequestItemExtendDTO setPurchasePrincipal(final String purchasePrincipal){
        this.purchasePrincipal = purchasePrincipal;
        return this;
    }

    public PurchaseRequestItemExtendDTO setRole(final String role){
        this.role = role;
        return this;
    }

    public PurchaseRequestItemExtendDTO setResponsibleGroup(final String responsibleGroup){
        this.responsibleGroup = responsibleGroup;
        return this;
    }

    public PurchaseRequestItemExtendDTO setAudit(final String audit){
        this.audit = audit;
        return this;
    }

    /**
     * Keeps the caller's Date instance, so a later change to that Date changes this field too;
     * pass new Date(d.getTime()) to store a detached value.
     */
    public PurchaseRequestItemExtendDTO setApplyDate(final Date applyDate){
        this.applyDate = applyDate;
        return this;
    }

    public PurchaseRequestItemExtendDTO setBaseUnit(final String baseUnit){
        this.baseUnit = baseUnit;
        return this;
    }

    /**
     * No check that lackTolerance and overTolerance are non-negative or related to each other; any
     * BigDecimal, or null, is kept.
     */
    public PurchaseRequestItemExtendDTO setLackTolerance(final BigDecimal lackTolerance){
        this.lackTolerance = lackTolerance;
        return this;
    }

    public PurchaseRequestItemExtendDTO setOverTolerance(final BigDecimal overTolerance){
        this.overTolerance = overTolerance;
        return this;
    }

    public PurchaseRequestItemExtendDTO setTexture(final String texture){
        this.texture = texture;
        return this;
    }

    public PurchaseRequestItemExtendDTO setCheckQuality(final String checkQuality){
        this.checkQuality = checkQuality;
        return this;
    }

    public PurchaseRequestItemExtendDTO setCheckBudget(final String checkBudget){
        this.checkBudget = checkBudget;
        return this;
    }

    public PurchaseRequestItemExtendDTO setCheckWay(final String checkWay){
        this.checkWay = checkWay;
        return this;
    }

    public PurchaseRequestItemExtendDTO setCatalogNumber(final String catalogNumber){
        this.catalogNumber = catalogNumber;
        return this;
    }

    public PurchaseRequestItemExtendDTO setPriceRecordNumber(final String priceRecordNumber){
        this.priceRecordNumber = priceRecordNumber;
        return this;
    }

    /**
     * Only quantity changes. subtotalAmount, netAmount and the follow-on quantities are not
     * recalculated, so callers that change the quantity must update those fields themselves if
     * they need to match.
     */
    public PurchaseRequestItemExtendDTO setQuantity(final BigDecimal quantity){
        this.quantity = quantity;
        return this;
    }

    public PurchaseRequestItemExtendDTO setCurrency(final String currency){
        this.currency = currency;
        return this;
    }

    public PurchaseRequestItemExtendDTO setBudgetPrice(final BigDecimal budgetPrice){
        this.budgetPrice = budgetPrice;
        return this;
    }

    /**
     * Stores the text as given, with no parsing; "abc" is accepted here, and any failure appears
     * only where a caller later parses it.
     */
    public PurchaseRequestItemExtendDTO setUnitPrice(final String unitPrice){
        this.unitPrice = unitPrice;
        return this;
    }

    public PurchaseRequestItemExtendDTO setSubtotalAmount(final BigDecimal subtotalAmount){
        this.subtotalAmount = subtotalAmount;
        return this;
    }

    public PurchaseRequestItemExtendDTO setNetAmount(final BigDecimal netAmount){
        this.netAmount = netAmount;
        return this;
    }

    /**
     * Stores the Date reference itself, not a copy, so later changes to the caller's object also
     * change receivedTime.
     */
    public PurchaseRequestItemExtendDTO setReceivedTime(final Date receivedTime){
        this.receivedTime = receivedTime;
        return this;
    }

    public PurchaseRequestItemExtendDTO setReceivedAddress(final String receivedAddress){
        this.receivedAddress = receivedAddress;
        return this;
    }

    public PurchaseRequestItemExtendDTO setReceivedUser(final String receivedUser){
        this.receivedUser = receivedUser;
        return this;
    }

    public PurchaseRequestItemExtendDTO setReceivedPhone(final String receivedPhone){
        this.receivedPhone = receivedPhone;
        return this;
    }

    /**
     * Same reference rule as the other Date setters: the passed object becomes the stored
     * deliveryDate, and mutating it afterwards changes this line.
     */
    public PurchaseRequestItemExtendDTO setDeliveryDate(final Date deliveryDate){
        this.deliveryDate = deliveryDate;
        return this;
    }

    public PurchaseRequestItemExtendDTO setNetPrice(final BigDecimal netPrice){
        this.netPrice = netPrice;
        return this;
    }

    public PurchaseRequestItemExtendDTO setPrice(final BigDecimal price){
        this.price = price;
        return this;
    }

    public PurchaseRequestItemExtendDTO setTaxCode(final String taxCode){
        this.taxCode = taxCode;
        return this;
    }

    public PurchaseRequestItemExtendDTO setTaxRate(final String taxRate){
        this.taxRate = taxRate;
        return this;
    }

    public PurchaseRequestItemExtendDTO setAssetsNumber(final String assetsNumber){
        this.assetsNumber = assetsNumber;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFrameAgreement(final String frameAgreement){
        this.frameAgreement = frameAgreement;
        return this;
    }

    public PurchaseRequestItemExtendDTO setContract(final String contract){
        this.contract = contract;
        return this;
    }

    /**
     * Overwrites rather than adds: setting 5 after 3 leaves 5, so code tracking a running total
     * must add to getToOrderQuantity before calling.
     */
    public PurchaseRequestItemExtendDTO setToOrderQuantity(final BigDecimal toOrderQuantity){
        this.toOrderQuantity = toOrderQuantity;
        return this;
    }

    public PurchaseRequestItemExtendDTO setToEbiddingQuantity(final BigDecimal toEbiddingQuantity){
        this.toEbiddingQuantity = toEbiddingQuantity;
        return this;
    }

    public PurchaseRequestItemExtendDTO setToEnquiryQuantity(final BigDecimal toEnquiryQuantity){
        this.toEnquiryQuantity = toEnquiryQuantity;
        return this;
    }

    public PurchaseRequestItemExtendDTO setToBiddingQuantity(final BigDecimal toBiddingQuantity){
        this.toBiddingQuantity = toBiddingQuantity;
        return this;
    }

    public PurchaseRequestItemExtendDTO setToContractQuantity(final BigDecimal toContractQuantity){
        this.toContractQuantity = toContractQuantity;
        return this;
    }

    public PurchaseRequestItemExtendDTO setStorageLocation(final String storageLocation){
        this.storageLocation = storageLocation;
        return this;
    }

    public PurchaseRequestItemExtendDTO setExpectSupplierEls(final String expectSupplierEls){
        this.expectSupplierEls = expectSupplierEls;
        return this;
    }

    public PurchaseRequestItemExtendDTO setExpectSupplierName(final String expectSupplierName){
        this.expectSupplierName = expectSupplierName;
        return this;
    }

    public PurchaseRequestItemExtendDTO setSourceNumber(final String sourceNumber){
        this.sourceNumber = sourceNumber;
        return this;
    }

    public PurchaseRequestItemExtendDTO setSourceItemNumber(final String sourceItemNumber){
        this.sourceItemNumber = sourceItemNumber;
        return this;
    }

    public PurchaseRequestItemExtendDTO setSourceId(final String sourceId){
        this.sourceId = sourceId;
        return this;
    }

    public PurchaseRequestItemExtendDTO setSourceItemId(final String sourceItemId){
        this.sourceItemId = sourceItemId;
        return this;
    }

    public PurchaseRequestItemExtendDTO setSourceType(final String sourceType){
        this.sourceType = sourceType;
        return this;
    }

    public PurchaseRequestItemExtendDTO setBackRemark(final String backRemark){
        this.backRemark = backRemark;
        return this;
    }

    public PurchaseRequestItemExtendDTO setChangeFlg(final String changeFlg){
        this.changeFlg = changeFlg;
        return this;
    }

    public PurchaseRequestItemExtendDTO setProjectNumber(final String projectNumber){
        this.projectNumber = projectNumber;
        return this;
    }

    public PurchaseRequestItemExtendDTO setProjectName(final String projectName){
        this.projectName = projectName;
        return this;
    }

    public PurchaseRequestItemExtendDTO setWbsNumber(final String wbsNumber){
        this.wbsNumber = wbsNumber;
        return this;
    }

    public PurchaseRequestItemExtendDTO setCostCenter(final String costCenter){
        this.costCenter = costCenter;
        return this;
    }

    public PurchaseRequestItemExtendDTO setAssertCenter(final String assertCenter){
        this.assertCenter = assertCenter;
        return this;
    }

    public PurchaseRequestItemExtendDTO setAuditStatus(final String auditStatus){
        this.auditStatus = auditStatus;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFlowId(final String flowId){
        this.flowId = flowId;
        return this;
    }

    public PurchaseRequestItemExtendDTO setPipetteRecord(final String pipetteRecord){
        this.pipetteRecord = pipetteRecord;
        return this;
    }

    public PurchaseRequestItemExtendDTO setCloseRemark(final String closeRemark){
        this.closeRemark = closeRemark;
        return this;
    }

    public PurchaseRequestItemExtendDTO setRemark(final String remark){
        this.remark = remark;
        return this;
    }

    /**
     * Any object is accepted, whether a map, a list or another DTO; the reference is stored as is,
     * so later changes to that object are visible through getExtendFields.
     */
    public PurchaseRequestItemExtendDTO setExtendFields(final Object extendFields){
        this.extendFields = extendFields;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk1(final String fbk1){
        this.fbk1 = fbk1;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk2(final String fbk2){
        this.fbk2 = fbk2;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk3(final String fbk3){
        this.fbk3 = fbk3;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk4(final String fbk4){
        this.fbk4 = fbk4;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk5(final String fbk5){
        this.fbk5 = fbk5;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk6(final String fbk6){
        this.fbk6 = fbk6;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk7(final String fbk7){
        this.fbk7 = fbk7;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk8(final String fbk8){
        this.fbk8 = fbk8;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk9(final String fbk9){
        this.fbk9 = fbk9;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk10(final String fbk10){
        this.fbk10 = fbk10;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk11(final String fbk11){
        this.fbk11 = fbk11;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk12(final String fbk12){
        this.fbk12 = fbk12;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk13(final String fbk13){
        this.fbk13 = fbk13;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk14(final String fbk14){
        this.fbk14 = fbk14;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk15(final String fbk15){
        this.fbk15 = fbk15;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk16(final String fbk16){
        this.fbk16 = fbk16;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk17(final String fbk17){
        this.fbk17 = fbk17;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk18(final String fbk18){
        this.fbk18 = fbk18;
        return this;
    }

    public PurchaseRequestItemExtendDTO setFbk19(final String fbk19){
        this.fbk19 = fbk19;
        return this;
    }

    /**
     * Last of the numbered fbk setters; like fbk2 to fbk19, it stores any text, including null and
     * empty strings.
     */
    public PurchaseRequestItemExtendDTO setFbk20(final String fbk20){
        this.fbk20 = fbk20;
        return this;
    }

    public PurchaseRequestItemExtendDTO setRepertoryUnit(final String repertoryUnit){
        this.repertoryUnit = repertoryUnit;
        return this;
    }

    public PurchaseRequestItemExtendDTO setRepertoryQuantity(final BigDecimal repertoryQuantity){
        this.repertoryQuantity = repertoryQuantity;
        return this;
    }

    /**
     * Holds the nested DTO by reference. The field has exist = false, so the value set here is
     * never written to a column when this class is mapped by MyBatis-Plus.
     */
    public PurchaseRequestItemExtendDTO setElsBusinessTransferHis(final ElsBusinessTransferHisDTO elsBusinessTransferHis){
        this.elsBusinessTransferHis = elsBusinessTransferHis;
        return this;
    }

    public PurchaseRequestItemExtendDTO setIfLeadTime(final String ifLeadTime){
        this.ifLeadTime = ifLeadTime;
        return this;
    }

    public PurchaseRequestItemExtendDTO setLeadTime(final String leadTime){
        this.leadTime = leadTime;
        return this;
    }

    public PurchaseRequestItemExtendDTO setInterfaceStatus(final String interfaceStatus){
        this.interfaceStatus = interfaceStatus;
        return this;
    }

    public PurchaseRequestItemExtendDTO setInterfaceMessage(final String interfaceMessage){
        this.interfaceMessage = interfaceMessage;
        return this;
    }

    public PurchaseRequestItemExtendDTO setCatalog(final String catalog){
        this.catalog = catalog;
        return this;
    }

    public PurchaseRequestItemExtendDTO setAccountType(final String accountType){
        this.accountType = accountType;
        return this;
    }

    public PurchaseRequestItemExtendDTO setOaRequestNumber(final String oaRequestNumber){
        this.oaRequestNumber = oaRequestNumber;
        return this;
    }

    public PurchaseRequestItemExtendDTO setSapRequestNumber(final String sapRequestNumber){
        this.sapRequestNumber = sapRequestNumber;
        return this;
    }

    /**
     * Any Integer is accepted, including null and values outside the codes of its yn dictionary;
     * no check narrows the range.
     */
    public PurchaseRequestItemExtendDTO setClosed(final Integer closed){
        this.closed = closed;
        return this;
    }

    @Override
    public PurchaseRequestItemExtendDTO setDeleted(final Integer deleted){
        // Writes the deleted field declared in this class, which is the field getDeleted above
        // returns.
        this.deleted = deleted;
        return this;
    }

    public PurchaseRequestItemExtendDTO setContractNumber(final String contractNumber){
        this.contractNumber = contractNumber;
        return this;
    }

    public PurchaseRequestItemExtendDTO setContractItemNumber(final String contractItemNumber){
        this.contractItemNumber = contractItemNumber;
        return this;
    }

    public PurchaseRequestItemExtendDTO setContractStatus(final String contractStatus){
        this.contractStatus = contractStatus;
        return this;
    }

    public PurchaseRequestItemExtendDTO setAccountAllocationCategory(final String accountAllocationCategory){
        this.accountAllocationCategory = accountAllocationCategory;
        return this;
    }

    /**
     * Stores the packaging layout text; its Swagger metadata affects only generated docs, not what
     * this setter accepts.
     */
    public PurchaseRequestItemExtendDTO setPackagingLayout(final String packagingLayout){
        this.packagingLayout = packagingLayout;
        return this;
    }

    /**
     * The final setter follows the same rule as the rest: assign the argument, accept null, and
     * return this for chaining.
     */
    public PurchaseRequestItemExtendDTO setUrgeReq(final String urgeReq){
        this.urgeReq = urgeReq;
        return this;
    }

}
