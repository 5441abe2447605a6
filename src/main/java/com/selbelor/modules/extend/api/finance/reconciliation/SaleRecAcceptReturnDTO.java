/*
 * Holds one accepted-goods or return line for sale-side reconciliation as a flat data carrier that
 * only stores and returns values. Lombok's @Data supplies the getters, equals, hashCode and
 * toString over every instance field. The setters written out below take the place of the ones
 * Lombok would generate, because Lombok skips a method whose name already exists. Each setter
 * stores its argument unchanged and returns the same instance, so a caller can fill a row by
 * chaining calls in any order, and any field never set stays null. No field is computed from
 * another, so totals, tax and open quantities are only as consistent as the values the caller puts
 * in.
 */
package com.selbelor.modules.extend.api.finance.reconciliation;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 验收退货单
 */
@Data
@Accessors(chain = true)
public class SaleRecAcceptReturnDTO {

    /**
     * Static, so Lombok leaves it out of equals, hashCode and toString, and it plays no part when
     * two rows are compared.
     */
    private static final long serialVersionUID = 1L;

    /** 头表主键Id **/
    private String headId;
    /** 关联id **/
    private String relationId;
    /** 所属账套 [ELS ELS账号供应商 SRM ELS==》els] **/
    private String busAccount;
    /** 所属单元 (商城系统使用) **/
    private String toElsAccount;
    /** 对账编号 **/
    private String reconciliationNumber;
    /** 行号 **/
    private String itemNumber;
    /** 行类型: [R012退货 R0120601退货折让] **/
    private String itemType;
    /** 凭证编号 **/
    private String voucherNumber;
    /** 凭证行 **/
    private String voucherItemNumber;
    /** 收货类型: [内部借入 P701内部借入退货 P702内部借入跨工厂接收 P705内部借入工厂接收 P706内部借入工厂接收退货 外部借入 P703凭证借入退货 P704凭证借入不跨工厂接收 采购单交货 P303采购交货退货 P304采购交货不跨工厂接收 P306返工交货接收(采购订单) P307采购订单货物接收/独立供货商(独立方) P308采购订单返工交货接收/独立供货商(独立方) Z124委托加工加工费接收] **/
    private String mobileType;
    /** 借贷项目 **/
    private String directionBorrowing;
    /** 业务ID **/
    private String businessId;
    /** 凭证数量 **/
    private BigDecimal voucherQuantity;
    /** 采购订单号 **/
    private String orderNumber;
    /** 订单条目 **/
    private String orderItemNumber;
    /** 物料Id **/
    private String materialId;
    /** 物料号 **/
    private String materialNumber;
    /** 物料描述 **/
    private String materialDesc;
    /** 物料型号规格 **/
    private String materialSpec;
    /** 销售物料代码 **/
    private String saleMaterialNumber;
    /** 销售物料描述 **/
    private String saleMaterialDesc;
    /** 销售物料型号规格 **/
    private String saleMaterialSpec;
    /** 数量 **/
    private BigDecimal quantity;
    /** 单位 **/
    private String unitQuantity;
    /** 价格单位中的单位数量 **/
    private Integer priceUnit;
    /** 单价 **/
    private BigDecimal price;
    /** 未税单价 **/
    private BigDecimal noTaxUnitPrice;
    /** 金额 **/
    private BigDecimal totalAmount;
    /** 未税金额 **/
    private BigDecimal totalNonTaxAmount;
    /** 引用的有效年份 **/
    private String refVoucherYear;
    /** 引用的物料凭证的编号 **/
    private String refVoucherNumber;
    /** 引用的物料凭证中的项目 **/
    private String refVoucherItemNumber;
    /** 交货单号 **/
    private String deliveryNumber;
    /** 交货单行号 **/
    private String deliveryItemNumber;
    /** 会计年度 **/
    private String accountingYear;
    /** 过账日期 **/
    private Date postingTime;
    /** 支付条款 **/
    private String payWay;
    /** 凭证日期 **/
    private Date voucherTime;
    /** 发票号行项目 **/
    private String invoiceItemId;
    /** 发票行 **/
    private String invoiceItemNumber;
    /** 已开票状态 **/
    private String invoiced;
    /** 发票号 **/
    private String invoiceId;
    /** 库存地点 **/
    private String storageLocation;
    /** 存储货位描述 **/
    private String storageLocationName;
    /** 税代码 **/
    private String taxCode;
    /** 税率 **/
    private BigDecimal taxRate;
    /** 税金 **/
    private BigDecimal taxAmount;
    /** 生产厂号 **/
    private String purchaseFactory;
    /** 货币/结算货币 (采购和销售均为本位币) **/
    private String currency;
    /** 采购订单行项目备注 **/
    private String purchaseRemark;
    /** 销售更改原因（借方）及相关说明（货方） **/
    private String saleRemark;
    /** 统驭公司公司代码 **/
    private String company;
    /** 供应商采购组织 **/
    private String purchaseOrg;
    /** 合同行号 **/
    private String extendfields;
    /** 采购订单行项目用途 **/
    private String fbk1;
    /** 行项目关键字 **/
    private String fbk2;
    /** 最终接收标识 **/
    private String fbk3;
    /** 现供标识 **/
    private String fbk4;
    /** 意向价是否发布标识 **/
    private String fbk5;
    /** 零星采购具体环节分类: [S001 非合格供应商 S002 非供应链体系内 S003 紧急过渡订单类型 S004 零星物资类型 S005 其他] **/
    private String fbk6;
    /** 评估变更原因: [R01行项目删除 R02合同价格未定 R03合同类型变更 R04合同属性变更] **/
    private String fbk7;
    /** 分供方Id **/
    private String fbk8;
    /** 处于可以开发票的状态的采购单行项目中的金额 **/
    private String fbk9;
    /** 处于可以开发票的状况的采购订单行项目中的合同价格 **/
    private String fbk10;
    /** 累积应收发票已结算金额 **/
    private String fbk11;
    /** 采购订单行是否收货标识 [Y或N] **/
    private String fbk12;
    /** 是否发布评审标识 **/
    private String fbk13;
    /** 零星采购冻结原订单标识 [01采购订单goodsStatus创建后冻结原行 02采购订单goodsStatus审批打回后删除] **/
    private String fbk14;
    /** 联系人 **/
    private String fbk15;
    /** 合同编制完成是否过账标识 **/
    private String fbk16;
    /** 行处理状态 [D0-创建  D1-发布  D2-接收/已指定  D3-接收打回-关闭  D4-行项目关闭  D5-发布（确定价时）  D6-接收（确定价时）  D7-审批行退回  D8-行审批中] **/
    private String fbk17;
    /** 入账审核节点 **/
    private String fbk18;
    /** 启动时间 **/
    private String fbk19;
    /** 流程标识 **/
    private String fbk20;
    /** 单位 **/
    private String purchaseUnit;
    /** 订单序号 **/
    private String documentId;
    /** 付款细化 **/
    private String documentParentId;
    /** 引用参考凭证的编号 **/
    private String otherVoucherNumber;
    /** 引用参考凭证的行项目 **/
    private String otherVoucherItemNumber;
    /** 发票号 **/
    private String otherVoucherId;
    /** 发票行 **/
    private String otherVoucherItemId;
    /** 行业标准描述 **/
    private String industryStandardDescription;
    /** 基本物资/辅助物资 **/
    private String basicMaterial;
    /** ECC物料代码 **/
    private String eccMaterialCode;
    /** 意向价标识 [是或否] **/
    private String nominalPriceFlag;
    /** 非标构件 [是或否] **/
    private String prefabricatedFlag;
    /** 发票核对标识：[Z-需要核对 空-无需核对 T-已核对完成] **/
    private String invoiceCheck;
    /** 未对账数量 **/
    private BigDecimal unreconciledQuantity;
    /** 未借入/退货数量 **/
    private BigDecimal unDebitQuantity;
    /** 未借出/接收数量 **/
    private BigDecimal unBorrowedQuantity;
    /** 科目分配类别 [F-财务 00-成品管理 01-内部贸易 05-资本项 08-采购分包 20-固定资产 23-管理费用 30-物资管理] **/
    private String orderItemCategory;

    /**
     * Returning this lets a whole row be built in one expression, for example new
     * SaleRecAcceptReturnDTO().setHeadId(h).setItemNumber(n).setQuantity(q), where each call
     * writes one field of the same object. Passing null clears the field, and no setter in this
     * class validates or rejects its input.
     */
    public SaleRecAcceptReturnDTO setHeadId(String headId){
        this.headId = headId;
        return this;
    }
    /**
     * Stored independently of headId, and nothing here links the two ids or checks that either one
     * is present.
     */
    public SaleRecAcceptReturnDTO setRelationId(String relationId){
        this.relationId = relationId;
        return this;
    }
    public SaleRecAcceptReturnDTO setBusAccount(String busAccount){
        this.busAccount = busAccount;
        return this;
    }
    public SaleRecAcceptReturnDTO setToElsAccount(String toElsAccount){
        this.toElsAccount = toElsAccount;
        return this;
    }
    /**
     * Like every other instance field, this one takes part in equals and hashCode. Two rows with
     * the same reconciliation number therefore still compare unequal if any other field differs.
     */
    public SaleRecAcceptReturnDTO setReconciliationNumber(String reconciliationNumber){
        this.reconciliationNumber = reconciliationNumber;
        return this;
    }
    public SaleRecAcceptReturnDTO setItemNumber(String itemNumber){
        this.itemNumber = itemNumber;
        return this;
    }
    /**
     * Accepts any string. The row-type codes listed on the field are not checked here, so an
     * unlisted code is stored as it is.
     */
    public SaleRecAcceptReturnDTO setItemType(String itemType){
        this.itemType = itemType;
        return this;
    }
    public SaleRecAcceptReturnDTO setVoucherNumber(String voucherNumber){
        this.voucherNumber = voucherNumber;
        return this;
    }
    public SaleRecAcceptReturnDTO setVoucherItemNumber(String voucherItemNumber){
        this.voucherItemNumber = voucherItemNumber;
        return this;
    }
    /**
     * The receipt-type code list on the field is not enforced either: any text, or null, is kept
     * unchanged.
     */
    public SaleRecAcceptReturnDTO setMobileType(String mobileType){
        this.mobileType = mobileType;
        return this;
    }
    public SaleRecAcceptReturnDTO setDirectionBorrowing(String directionBorrowing){
        this.directionBorrowing = directionBorrowing;
        return this;
    }
    public SaleRecAcceptReturnDTO setBusinessId(String businessId){
        this.businessId = businessId;
        return this;
    }
    /**
     * The BigDecimal is kept by reference. Because BigDecimal is immutable, the caller cannot
     * change the stored quantity later through the object it passed in.
     */
    public SaleRecAcceptReturnDTO setVoucherQuantity(BigDecimal voucherQuantity){
        this.voucherQuantity = voucherQuantity;
        return this;
    }
    public SaleRecAcceptReturnDTO setOrderNumber(String orderNumber){
        this.orderNumber = orderNumber;
        return this;
    }
    public SaleRecAcceptReturnDTO setOrderItemNumber(String orderItemNumber){
        this.orderItemNumber = orderItemNumber;
        return this;
    }
    public SaleRecAcceptReturnDTO setMaterialId(String materialId){
        this.materialId = materialId;
        return this;
    }
    public SaleRecAcceptReturnDTO setMaterialNumber(String materialNumber){
        this.materialNumber = materialNumber;
        return this;
    }
    public SaleRecAcceptReturnDTO setMaterialDesc(String materialDesc){
        this.materialDesc = materialDesc;
        return this;
    }
    public SaleRecAcceptReturnDTO setMaterialSpec(String materialSpec){
        this.materialSpec = materialSpec;
        return this;
    }
    public SaleRecAcceptReturnDTO setSaleMaterialNumber(String saleMaterialNumber){
        this.saleMaterialNumber = saleMaterialNumber;
        return this;
    }
    public SaleRecAcceptReturnDTO setSaleMaterialDesc(String saleMaterialDesc){
        this.saleMaterialDesc = saleMaterialDesc;
        return this;
    }
    public SaleRecAcceptReturnDTO setSaleMaterialSpec(String saleMaterialSpec){
        this.saleMaterialSpec = saleMaterialSpec;
        return this;
    }
    /**
     * Lombok's equals compares BigDecimal values together with their scale. A row holding 1.0 and
     * one holding 1.00 are therefore unequal, even though compareTo returns 0 for them. Normalise
     * the scale first if rows are compared or used as hash keys.
     */
    public SaleRecAcceptReturnDTO setQuantity(BigDecimal quantity){
        this.quantity = quantity;
        return this;
    }
    public SaleRecAcceptReturnDTO setUnitQuantity(String unitQuantity){
        this.unitQuantity = unitQuantity;
        return this;
    }
    /**
     * Boxed Integer, so an unset value stays null rather than 0. Any code that unboxes it to an
     * int must handle null first.
     */
    public SaleRecAcceptReturnDTO setPriceUnit(Integer priceUnit){
        this.priceUnit = priceUnit;
        return this;
    }
    /**
     * No link is kept between price, noTaxUnitPrice, totalAmount, totalNonTaxAmount and taxAmount.
     * Setting one never updates the others, so they agree only if the caller fills them in
     * consistently.
     */
    public SaleRecAcceptReturnDTO setPrice(BigDecimal price){
        this.price = price;
        return this;
    }
    public SaleRecAcceptReturnDTO setNoTaxUnitPrice(BigDecimal noTaxUnitPrice){
        this.noTaxUnitPrice = noTaxUnitPrice;
        return this;
    }
    /**
     * Set on its own, with no recalculation from quantity and price. A row can hold a totalAmount
     * that does not match those two fields.
     */
    public SaleRecAcceptReturnDTO setTotalAmount(BigDecimal totalAmount){
        this.totalAmount = totalAmount;
        return this;
    }
    public SaleRecAcceptReturnDTO setTotalNonTaxAmount(BigDecimal totalNonTaxAmount){
        this.totalNonTaxAmount = totalNonTaxAmount;
        return this;
    }
    public SaleRecAcceptReturnDTO setRefVoucherYear(String refVoucherYear){
        this.refVoucherYear = refVoucherYear;
        return this;
    }
    public SaleRecAcceptReturnDTO setRefVoucherNumber(String refVoucherNumber){
        this.refVoucherNumber = refVoucherNumber;
        return this;
    }
    public SaleRecAcceptReturnDTO setRefVoucherItemNumber(String refVoucherItemNumber){
        this.refVoucherItemNumber = refVoucherItemNumber;
        return this;
    }
    public SaleRecAcceptReturnDTO setDeliveryNumber(String deliveryNumber){
        this.deliveryNumber = deliveryNumber;
        return this;
    }
    public SaleRecAcceptReturnDTO setDeliveryItemNumber(String deliveryItemNumber){
        this.deliveryItemNumber = deliveryItemNumber;
        return this;
    }
    public SaleRecAcceptReturnDTO setAccountingYear(String accountingYear){
        this.accountingYear = accountingYear;
        return this;
    }
    /**
     * The Date reference is stored, not copied. If the caller later changes its Date through
     * setTime, this row's posting time changes too, and so does its hashCode, which matters if the
     * row already sits in a HashSet or is a HashMap key.
     */
    public SaleRecAcceptReturnDTO setPostingTime(Date postingTime){
        this.postingTime = postingTime;
        return this;
    }
    public SaleRecAcceptReturnDTO setPayWay(String payWay){
        this.payWay = payWay;
        return this;
    }
    /**
     * The same reference sharing as postingTime applies here.
     */
    public SaleRecAcceptReturnDTO setVoucherTime(Date voucherTime){
        this.voucherTime = voucherTime;
        return this;
    }
    public SaleRecAcceptReturnDTO setInvoiceItemId(String invoiceItemId){
        this.invoiceItemId = invoiceItemId;
        return this;
    }
    public SaleRecAcceptReturnDTO setInvoiceItemNumber(String invoiceItemNumber){
        this.invoiceItemNumber = invoiceItemNumber;
        return this;
    }
    /**
     * Kept as free text. Nothing here ties this value to whether invoiceId or invoiceItemNumber
     * are filled.
     */
    public SaleRecAcceptReturnDTO setInvoiced(String invoiced){
        this.invoiced = invoiced;
        return this;
    }
    public SaleRecAcceptReturnDTO setInvoiceId(String invoiceId){
        this.invoiceId = invoiceId;
        return this;
    }
    public SaleRecAcceptReturnDTO setStorageLocation(String storageLocation){
        this.storageLocation = storageLocation;
        return this;
    }
    public SaleRecAcceptReturnDTO setStorageLocationName(String storageLocationName){
        this.storageLocationName = storageLocationName;
        return this;
    }
    public SaleRecAcceptReturnDTO setTaxCode(String taxCode){
        this.taxCode = taxCode;
        return this;
    }
    /**
     * Stored with no scale or range check, and taxAmount is not derived from it. Whether the value
     * is a percentage or a fraction is not fixed by this class.
     */
    public SaleRecAcceptReturnDTO setTaxRate(BigDecimal taxRate){
        this.taxRate = taxRate;
        return this;
    }
    public SaleRecAcceptReturnDTO setTaxAmount(BigDecimal taxAmount){
        this.taxAmount = taxAmount;
        return this;
    }
    public SaleRecAcceptReturnDTO setPurchaseFactory(String purchaseFactory){
        this.purchaseFactory = purchaseFactory;
        return this;
    }
    /**
     * Any currency text is accepted. The amounts on the row are not converted or checked against
     * it.
     */
    public SaleRecAcceptReturnDTO setCurrency(String currency){
        this.currency = currency;
        return this;
    }
    public SaleRecAcceptReturnDTO setPurchaseRemark(String purchaseRemark){
        this.purchaseRemark = purchaseRemark;
        return this;
    }
    public SaleRecAcceptReturnDTO setSaleRemark(String saleRemark){
        this.saleRemark = saleRemark;
        return this;
    }
    public SaleRecAcceptReturnDTO setCompany(String company){
        this.company = company;
        return this;
    }
    public SaleRecAcceptReturnDTO setPurchaseOrg(String purchaseOrg){
        this.purchaseOrg = purchaseOrg;
        return this;
    }
    /**
     * Despite its name, the field is a single String. The setter stores it as given, like the
     * other text fields.
     */
    public SaleRecAcceptReturnDTO setExtendfields(String extendfields){
        this.extendfields = extendfields;
        return this;
    }
    /**
     * The fbk fields are plain strings whose meaning comes only from their field comments. Every
     * fbk setter treats its value the same way: stored unchanged, with null allowed.
     */
    public SaleRecAcceptReturnDTO setFbk1(String fbk1){
        this.fbk1 = fbk1;
        return this;
    }
    public SaleRecAcceptReturnDTO setFbk2(String fbk2){
        this.fbk2 = fbk2;
        return this;
    }
    public SaleRecAcceptReturnDTO setFbk3(String fbk3){
        this.fbk3 = fbk3;
        return this;
    }
    public SaleRecAcceptReturnDTO setFbk4(String fbk4){
        this.fbk4 = fbk4;
        return this;
    }
    public SaleRecAcceptReturnDTO setFbk5(String fbk5){
        this.fbk5 = fbk5;
        return this;
    }
    /**
     * The S001 to S005 classification listed on the field is not enforced, so other values pass
     * through untouched.
     */
    public SaleRecAcceptReturnDTO setFbk6(String fbk6){
        this.fbk6 = fbk6;
        return this;
    }
    public SaleRecAcceptReturnDTO setFbk7(String fbk7){
        this.fbk7 = fbk7;
        return this;
    }
    public SaleRecAcceptReturnDTO setFbk8(String fbk8){
        this.fbk8 = fbk8;
        return this;
    }
    /**
     * Held as text even though the field comment describes an amount. Nothing here parses it, so
     * callers convert to and from a number themselves, and "100" and "100.00" compare unequal.
     */
    public SaleRecAcceptReturnDTO setFbk9(String fbk9){
        this.fbk9 = fbk9;
        return this;
    }
    /**
     * Text as well, with the same conversion and comparison behaviour as fbk9.
     */
    public SaleRecAcceptReturnDTO setFbk10(String fbk10){
        this.fbk10 = fbk10;
        return this;
    }
    public SaleRecAcceptReturnDTO setFbk11(String fbk11){
        this.fbk11 = fbk11;
        return this;
    }
    /**
     * The Y or N values named on the field are not checked. Lower case, blank or null are stored
     * exactly as passed.
     */
    public SaleRecAcceptReturnDTO setFbk12(String fbk12){
        this.fbk12 = fbk12;
        return this;
    }
    public SaleRecAcceptReturnDTO setFbk13(String fbk13){
        this.fbk13 = fbk13;
        return this;
    }
    public SaleRecAcceptReturnDTO setFbk14(String fbk14){
        this.fbk14 = fbk14;
        return this;
    }
    public SaleRecAcceptReturnDTO setFbk15(String fbk15){
        this.fbk15 = fbk15;
        return this;
    }
    public SaleRecAcceptReturnDTO setFbk16(String fbk16){
        this.fbk16 = fbk16;
        return this;
    }
    /**
     * Accepts any value, including ones outside the D0 to D8 states listed on the field. No
     * transition order between the states is enforced here.
     */
    public SaleRecAcceptReturnDTO setFbk17(String fbk17){
        this.fbk17 = fbk17;
        return this;
    }
    public SaleRecAcceptReturnDTO setFbk18(String fbk18){
        this.fbk18 = fbk18;
        return this;
    }
    public SaleRecAcceptReturnDTO setFbk19(String fbk19){
        this.fbk19 = fbk19;
        return this;
    }
    public SaleRecAcceptReturnDTO setFbk20(String fbk20){
        this.fbk20 = fbk20;
        return this;
    }
    public SaleRecAcceptReturnDTO setPurchaseUnit(String purchaseUnit){
        this.purchaseUnit = purchaseUnit;
        return this;
    }
    /**
     * Stored independently of documentParentId, with no check that the two ids relate to each
     * other.
     */
    public SaleRecAcceptReturnDTO setDocumentId(String documentId){
        this.documentId = documentId;
        return this;
    }
    public SaleRecAcceptReturnDTO setDocumentParentId(String documentParentId){
        this.documentParentId = documentParentId;
        return this;
    }
    public SaleRecAcceptReturnDTO setOtherVoucherNumber(String otherVoucherNumber){
        this.otherVoucherNumber = otherVoucherNumber;
        return this;
    }
    public SaleRecAcceptReturnDTO setOtherVoucherItemNumber(String otherVoucherItemNumber){
        this.otherVoucherItemNumber = otherVoucherItemNumber;
        return this;
    }
    /**
     * Separate from invoiceId, and nothing keeps the two invoice references in step.
     */
    public SaleRecAcceptReturnDTO setOtherVoucherId(String otherVoucherId){
        this.otherVoucherId = otherVoucherId;
        return this;
    }
    public SaleRecAcceptReturnDTO setOtherVoucherItemId(String otherVoucherItemId){
        this.otherVoucherItemId = otherVoucherItemId;
        return this;
    }
    public SaleRecAcceptReturnDTO setIndustryStandardDescription(String industryStandardDescription){
        this.industryStandardDescription = industryStandardDescription;
        return this;
    }
    public SaleRecAcceptReturnDTO setBasicMaterial(String basicMaterial){
        this.basicMaterial = basicMaterial;
        return this;
    }
    public SaleRecAcceptReturnDTO setEccMaterialCode(String eccMaterialCode){
        this.eccMaterialCode = eccMaterialCode;
        return this;
    }
    public SaleRecAcceptReturnDTO setNominalPriceFlag(String nominalPriceFlag){
        this.nominalPriceFlag = nominalPriceFlag;
        return this;
    }
    public SaleRecAcceptReturnDTO setPrefabricatedFlag(String prefabricatedFlag){
        this.prefabricatedFlag = prefabricatedFlag;
        return this;
    }
    /**
     * The blank state described on the field can arrive as null or as an empty string. Both are
     * stored as given, and two rows that differ only in this way compare unequal.
     */
    public SaleRecAcceptReturnDTO setInvoiceCheck(String invoiceCheck){
        this.invoiceCheck = invoiceCheck;
        return this;
    }
    /**
     * Set independently of quantity. The class does not keep it between zero and quantity, and it
     * is not reduced when reconciliation data changes.
     */
    public SaleRecAcceptReturnDTO setUnreconciledQuantity(BigDecimal unreconciledQuantity){
        this.unreconciledQuantity = unreconciledQuantity;
        return this;
    }
    /**
     * Like unreconciledQuantity, this is not derived from quantity or voucherQuantity. The caller
     * must supply it already computed.
     */
    public SaleRecAcceptReturnDTO setUnDebitQuantity(BigDecimal unDebitQuantity){
        this.unDebitQuantity = unDebitQuantity;
        return this;
    }
    /**
     * Also stored as given, with no check against quantity or unDebitQuantity.
     */
    public SaleRecAcceptReturnDTO setUnBorrowedQuantity(BigDecimal unBorrowedQuantity){
        this.unBorrowedQuantity = unBorrowedQuantity;
        return this;
    }
    /**
     * Last of the chained setters. The category codes listed on the field are not enforced, so any
     * value, or null, is kept.
     */
    public SaleRecAcceptReturnDTO setOrderItemCategory(String orderItemCategory){
        this.orderItemCategory = orderItemCategory;
        return this;
    }
}
