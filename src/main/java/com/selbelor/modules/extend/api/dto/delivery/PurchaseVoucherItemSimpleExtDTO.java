/*
 * Holds one purchase voucher item as a flat record with no logic of its own: the voucher and item
 * numbers and status, the delivery note and purchase order items it points to, supplier, company
 * and material details, the quantity, and both a voucher date and a post date.
 */
package com.selbelor.modules.extend.api.dto.delivery;

import com.selbelor.common.system.base.entity.BaseEntity;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString, and chain mode makes each
 * setter return this, so a record can be filled as new
 * PurchaseVoucherItemSimpleExtDTO().setId(a).setHeadId(b); the generated equals and hashCode
 * compare only fields declared here, not inherited ones.
 */
@Data
@Accessors(chain = true)
public class PurchaseVoucherItemSimpleExtDTO extends BaseEntity {

    /**
     * Keeps the version id fixed so Java serialization can match stored instances to this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String id;
    /**
     * 抬头id
     */
    private String headId;
    /**
     * 账号
     */
    private String elsAccount;
    /**
     * 凭证编号
     */
    private String voucherNumber;
    /**
     * 凭证项目号
     */
    private String itemNumber;
    /**
     * 凭证状态
     */
    private String voucherStatus;
    /**
     * 交货单号
     */
    private String deliveryNumber;
    /**
     * 交货单项目号
     */
    private String deliveryItemNumber;
    /**
     * 货到工厂
     */
    private String toElsAccount;
    /**
     * 供应商编号
     */
    private String supplierCode;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 过账日期-凭证日期
     */
    private Date voucherDate;
    /**
     * 移动类型
     */
    private String moveType;
    /**
     * 借/贷方向
     */
    private String loanDirection;
    /**
     * 采购订单号
     */
    private String orderNumber;
    /**
     * 采购订单项目号
     */
    private String orderItemNumber;

    /**
     * 采购公司代码
     */
    private String company;

    /**
     * 公司代码值
     */
    private String companyName;

    /**
     * 物料号
     */
    private String materialNumber;
    /**
     * 物料名称
     */
    private String materialName;

    /**
     * 物料描述
     */
    private String materialDesc;

    /**
     * 物料规格
     */
    private String materialSpec;

    /**
     * 数量
     */
    private BigDecimal voucherQuantity;

    /**
     * 过账日期
     */
    private Date postDate;
}
