/*
 * Carries one line of a reconciliation statement after an internal order reconciliation has been
 * accepted, holding voucher, purchase order, material, quantity, price, tax, invoice, delivery and
 * organisation data along with twenty free-form string slots and a JSON-text extension field. The
 * class has no logic of its own: Lombok's Data annotation generates getters, setters, equals,
 * hashCode and toString over these fields, and the chained Accessors setting makes each setter
 * return this, so a caller can fill an instance in one expression such as new
 * PurchaseRecAcceptReturnDTO().setHeadId(id).setQuantity(qty). Every field is an object type, so
 * an unset value stays null rather than zero or false. Quantities and amounts use BigDecimal,
 * while priceUnit and taxRate are Integer and hold whole numbers only.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @Description: 内部订单对账接收后对账单实体
 */
@Data
@Accessors(chain = true)
public class PurchaseRecAcceptReturnDTO extends BaseDTO {

    /**
     * When instances go through Java serialization, this fixed value is compared against the one
     * recorded in the stream. Keeping it at 1 lets data written before a field was added or
     * removed still be read back, with missing fields left null. Changing it makes older
     * serialized data fail to load with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**
     * id
     */
    private String headId;

    /**
     * 关联对账单主表关系id
     */
    private String relationId;

    /**
     * 目标账号
     */
    private String toElsAccount;

    /**
     * 对账单号
     */
    private String reconciliationNumber;

    /**
     * 行号
     */
    private String itemNumber;

    /**
     * 项目类别
     */
    private String itemType;

    /**
     * 凭证号
     */
    private String voucherNumber;

    /**
     * 凭证行号
     */
    private String voucherItemNumber;

    /**
     * 移动类型
     */
    private String mobileType;

    /**
     * 借贷标志
     */
    private String directionBorrowing;

    /**
     * 业务类型
     */
    private String businessId;

    /**
     * 凭证数量
     */
    private BigDecimal voucherQuantity;

    /**
     * 采购订单号
     */
    private String orderNumber;

    /**
     * 采购订单行号
     */
    private String orderItemNumber;

    /**
     * 物料编码
     */
    private String materialId;

    /**
     * 物料号
     */
    private String materialNumber;

    /**
     * 物料描述
     */
    private String materialDesc;

    /**
     * 物料规格
     */
    private String materialSpec;

    /**
     * 销售物料号
     */
    private String saleMaterialNumber;

    /**
     * 销售物料描述
     */
    private String saleMaterialDesc;

    /**
     * 销售物料规格
     */
    private String saleMaterialSpec;

    /**
     * 数量
     */
    private BigDecimal quantity;

    /**
     * 单位(数量)
     */
    private String unitQuantity;

    /**
     * 计价单位
     */
    private Integer priceUnit;

    /**
     * 单价
     */
    private BigDecimal price;

    /**
     * 不含税单价
     */
    private BigDecimal noTaxUnitPrice;

    /**
     * 金额
     */
    private BigDecimal totalAmount;

    /**
     * 不含税总金额
     */
    private BigDecimal totalNonTaxAmount;

    /**
     * 参考凭证年度
     */
    private String refVoucherYear;

    /**
     * 参考凭证号
     */
    private String refVoucherNumber;

    /**
     * 参考凭证行号
     */
    private String refVoucherItemNumber;

    /**
     * 交货单号
     */
    private String deliveryNumber;

    /**
     * 交货单行号
     */
    private String deliveryItemNumber;

    /**
     * 会计年
     */
    private String accountingYear;

    /**
     * 过账日期
     */
    private Date postingTime;

    /**
     * 付款方式
     */
    private String payWay;

    /**
     * 凭证日期
     */
    private Date voucherTime;

    /**
     * 发票项目id
     */
    private String invoiceItemId;

    /**
     * 发票项目号
     */
    private String invoiceItemNumber;

    /**
     * 发票号码
     */
    private String invoiced;

    /**
     * 发票id
     */
    private String invoiceId;

    /**
     * 库存地点
     */
    private String inventoryAddress;

    /**
     * 库存地点描述
     */
    private String inventoryAddressDesc;

    /**
     * 税码
     */
    private String taxCode;

    /**
     * 税率
     */
    private Integer taxRate;

    /**
     * 采购工厂
     */
    private String purchaseFactory;

    /**
     * 货币码
     */
    private String currency;

    /**
     * 采购方备注
     */
    private String purchaseRemark;

    /**
     * 销售方备注
     */
    private String saleRemark;

    /**
     * jsonObject类型字段，存储拓拔字段等
     */
    private String extendfields;


    /**
     * fbk1
     */
    private String fbk1;

    /**
     * fbk2
     */
    private String fbk2;

    /**
     * fbk3
     */
    private String fbk3;

    /**
     * fbk4
     */
    private String fbk4;

    /**
     * fbk5
     */
    private String fbk5;

    /**
     * fbk6
     */
    private String fbk6;

    /**
     * fbk7
     */
    private String fbk7;

    /**
     * fbk8
     */
    private String fbk8;

    /**
     * fbk9
     */
    private String fbk9;

    /**
     * fbk10
     */
    private String fbk10;

    /**
     * fbk11
     */
    private String fbk11;

    /**
     * fbk12
     */
    private String fbk12;

    /**
     * fbk13
     */
    private String fbk13;

    /**
     * fbk14
     */
    private String fbk14;

    /**
     * fbk15
     */
    private String fbk15;

    /**
     * fbk16
     */
    private String fbk16;

    /**
     * fbk17
     */
    private String fbk17;

    /**
     * fbk18
     */
    private String fbk18;

    /**
     * fbk19
     */
    private String fbk19;

    /**
     * fbk20
     */
    private String fbk20;

    /**
     * 公司代码
     */
    private String company;

    /**
     * 采购组织
     */
    private String purchaseOrg;

    /**
     * 采购单位
     */
    private String purchaseUnit;

    /**
     * 内部单据id
     */
    private String documentId;

    /**
     * 内部单据父id
     */
    private String documentParentId;

    /**
     * 是否校验
     */
    private Boolean isCheck;

}
