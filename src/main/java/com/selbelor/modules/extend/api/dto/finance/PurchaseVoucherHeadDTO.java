/*
 * Carries the header of a purchase voucher between layers: the template it was built from, the
 * supplier, the accounting year, the voucher, receive and post dates, the plant and storage
 * location, and links to its document and parent document. It holds no logic; Lombok generates all
 * accessors.
 */
package com.selbelor.modules.extend.api.dto.finance;

import com.selbelor.api.dto.BaseDTO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is false, equals and hashCode compare only the fields declared here, so two
 * vouchers that differ only in inherited BaseDTO fields count as equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseVoucherHeadDTO extends BaseDTO {
    /**
     * Pinned to 1L so serialized forms stay compatible while the fields keep compatible types.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 业务账号
     */
    private String busAccount;
    /**
     * 模板名称
     */
    private String templateName;
    /**
     * 模板编号
     */
    private String templateNumber;
    /**
     * 模板版本号
     */
    private Integer templateVersion;
    /**
     * 模板账号
     */
    private String templateAccount;
    /**
     * 采购凭证编号
     */
    private String voucherNumber;
    /**
     * 客户ELS账号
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
     * 会计年度
     */
    private String voucherYear;
    /**
     * 凭证日期(年月日)
     */
    private Date voucherDate;
    /**
     * 接收日期(年月日)
     */
    private Date receiveDate;
    /**
     * 过账日期(年月日)
     */
    private Date postDate;
    /**
     * 工厂编码
     */
    private String factory;
    /**
     * 工厂库存地点编码
     */
    private String storageLocation;
    /**
     * 工厂名称
     */
    private String factoryName;
    /**
     * 采购凭证ID(头表id)
     */
    private String documentId;
    /**
     * 父级单据ID
     */
    private String documentParentId;
    /**
     * 扩展字段
     */
    private String extendField;
}
