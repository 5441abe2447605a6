/*
 * A Lombok data carrier for one purchase price record, holding supplier, organisation, material,
 * price, validity, order-unit, source and approval fields. Lombok generates getters, setters
 * returning this for chaining, equals, hashCode and toString over the fields declared here. Values
 * arrive only through setters; nothing in the class checks, defaults or derives them.
 */
package com.selbelor.modules.price.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class PurchaseInformationRecordsDTO extends BaseDTO {
    /**
     * Fixed at 1, so instances serialized before a field change still deserialize; new fields then
     * read as null.
     */
    private static final long serialVersionUID = 1L;
    @FieldDescribe(name = "模板编号")
    private String templateNumber;
    @FieldDescribe(name = "模板名称")
    private String templateName;
    @FieldDescribe(name = "模板版本")
    private Integer templateVersion;
    @FieldDescribe(name = "模板账号")
    private String templateAccount;
    @FieldDescribe(name = "业务账号")
    private String busAccount;
    @FieldDescribe(name = "价格记录号")
    private String infoRecordNumber;
    @FieldDescribe(name = "价格记录类型")
    private String recordType;
    @FieldDescribe(name = "供应商物料编号")
    private String saleMaterialNumber;
    /**
     * The status codes are kept as strings ("1" to "4" per the label), so compare them with equals
     * on strings, not as numbers.
     */
    @FieldDescribe(name = "状态;1：新建；2：正常；3：冻结；4：作废")
    private String recordStatus;
    @FieldDescribe(name = "供应商ELS号")
    private String toElsAccount;
    @FieldDescribe(name = "供应商编码")
    private String supplierCode;
    @FieldDescribe(name = "供应商名称")
    private String supplierName;
    @FieldDescribe(name = "公司代码")
    private String company;
    @FieldDescribe(name = "采购组织")
    private String purchaseOrg;
    @FieldDescribe(name = "采购组")
    private String purchaseGroup;
    @FieldDescribe(name = "工厂")
    private String factory;
    @FieldDescribe(name = "物料组")
    private String materialGroup;
    @FieldDescribe(name = "物料编码")
    private String materialNumber;
    @FieldDescribe(name = "物料描述")
    private String materialDesc;
    @FieldDescribe(name = "物料名称")
    private String materialName;
    @FieldDescribe(name = "临时定价(1：是:0：否)")
    private String temporaryPrice;
    /**
     * BigDecimal equals also compares scale, so the generated equals treats 10.0 and 10.00 as
     * different prices.
     */
    @FieldDescribe(name = "不含税价")
    private BigDecimal netPrice;
    @FieldDescribe(name = "含税价")
    private BigDecimal price;
    @FieldDescribe(name = "价格单位")
    private String priceUnit;
    @FieldDescribe(name = "价格基数")
    private String priceBase;
    @FieldDescribe(name = "价格类型：1:物料, 2:物料组")
    private String priceType;
    @FieldDescribe(name = "币别")
    private String currencyCode;
    @FieldDescribe(name = "税码")
    private String taxCode;
    @FieldDescribe(name = "税率")
    private String taxRate;
    @FieldDescribe(name = "订单价格单位(采购)")
    private String orderPriceUnit;
    /**
     * Together with expiryDate this gives the validity window; the class does not check that the
     * start falls before the end.
     */
    @FieldDescribe(name = "价格记录有效起始日期")
    private Date effectiveDate;
    @FieldDescribe(name = "价格记录有效截止日期")
    private Date expiryDate;
    /**
     * startNumber and endNumber bound a quantity tier per their labels; nothing enforces that the
     * end is not below the start.
     */
    @FieldDescribe(name = "条件等级开始数量")
    private BigDecimal startNumber;
    @FieldDescribe(name = "条件等级结束数量")
    private BigDecimal endNumber;
    @FieldDescribe(name = "计划交货天数")
    private Integer deliveryDays;
    @FieldDescribe(name = "通用数据删除")
    private String generalDataDel;
    @FieldDescribe(name = "组织数据删除")
    private String organizationDataDel;
    @FieldDescribe(name = "采购单位")
    private String purchaseUnit;
    @FieldDescribe(name = "最小订单数量")
    private BigDecimal minQuantity;
    @FieldDescribe(name = "最小包装量")
    private BigDecimal minPackQuantity;
    /**
     * Both parts of the order-unit ratio are boxed Integers, so either may be null and a zero
     * denominator is not rejected here.
     */
    @FieldDescribe(name = "订单单位的分母")
    private Integer denominator;
    @FieldDescribe(name = "订单单位的分子")
    private Integer molecule;
    @FieldDescribe(name = "资源组")
    private String resourceGroup;
    @FieldDescribe(name = "制造商编号")
    private String manufacturersCode;
    @FieldDescribe(name = "制造商零件号")
    private String manufacturersParts;
    @FieldDescribe(name = "制造商名称")
    private String manufacturersName;
    @FieldDescribe(name = "供应商物料号")
    private String supplierMaterialCode;
    @FieldDescribe(name = "基本单位")
    private String basicUnit;
    @FieldDescribe(name = "报价日期")
    private Date quoteDate;
    @FieldDescribe(name = "报价单号")
    private String quoteNo;
    @FieldDescribe(name = "订单变更提前期")
    private String orderChangeTime;
    @FieldDescribe(name = "订单取消提前期")
    private String orderCancelTime;
    @FieldDescribe(name = "国贸条件")
    private String tradeCondition;
    @FieldDescribe(name = "国贸条件2")
    private String tradeCondition2;
    @FieldDescribe(name = "erp更新状态")
    private String erpUpdateState;
    /**
     * Unlike effectiveDate and quoteDate, this time is held as text, so any format passes
     * unchecked.
     */
    @FieldDescribe(name = "erp更新时间")
    private String erpUpdateTime;
    @FieldDescribe(name = "到货地址")
    private String address;
    @FieldDescribe(name = "来源类型")
    private String sourceType;
    @FieldDescribe(name = "来源单号")
    private String sourceNumber;
    @FieldDescribe(name = "来源单行号")
    private String sourceItemNumber;
    @FieldDescribe(name = "付款条件")
    private String payTermsCode;
    @FieldDescribe(name = "上报意见")
    private String auditOpinion;
    @FieldDescribe(name = "供应商子范围")
    private String supplierSubScope;
    @FieldDescribe(name = "过量交货容差")
    private String overDeliveryTolerance;
    @FieldDescribe(name = "不足交货容差")
    private String underDeliveryTolerance;
    @FieldDescribe(name = "运费")
    private BigDecimal freight;
    @FieldDescribe(name = "折扣")
    private BigDecimal discount;
    /**
     * The label's rule is not computed here: for price 100, freight 5 and discount 3 it gives 102,
     * but the setter stores whatever value the caller passes.
     */
    @FieldDescribe(name = "净价=含税单价+运费-折扣")
    private BigDecimal theNetPrice;
    @FieldDescribe(name = "备注")
    private String remark;
    /**
     * Tiered prices are held as raw JSON text; this class never parses or validates it.
     */
    @FieldDescribe(name = "阶梯价格JSON形式")
    private String ladderPriceJson;
    @FieldDescribe(name = "扩展字段")
    private String extendFields;
    @FieldDescribe(name = "策略编码")
    private String stretegyCode;
    @FieldDescribe(name = "流程编号")
    private String flowId;
    @FieldDescribe(name = "审批状态")
    private String auditStatus;
    /**
     * These thirty unlabeled string slots take part in equals, hashCode and toString like every
     * other field declared here.
     */
    private String fbk1;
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
    private String fbk21;
    private String fbk22;
    private String fbk23;
    private String fbk24;
    private String fbk25;
    private String fbk26;
    private String fbk27;
    private String fbk28;
    private String fbk29;
    private String fbk30;
    private String materialId;

    private String sourceId;
    @Dict("srmSourceSystemType")
    private String sourceSystem;
    @Dict("returnState")
    private String returnState;
    private String interfaceMsg;

    private String sourceItemId;
    /**
     * A code string tied to the "yn" dictionary rather than a boolean, so null, the dictionary
     * codes and any other text are all possible.
     */
    @Dict("yn")
    private String allowDuplicatePrice;
    private BigDecimal supplierBidNumber;

    /**
     * 本年协议最终底价-协议单价（返利协议合同）
     */
    private BigDecimal agreementUnitPrice;

    /** 制造商ELS账号 */
    private String manufacturerElsAccount;
}
