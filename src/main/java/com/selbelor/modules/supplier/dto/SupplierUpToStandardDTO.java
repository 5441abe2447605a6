package com.selbelor.modules.supplier.dto;

import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.supplier.entity.SupplierUpToStandard;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 合格供应商确认：单据及其附件和供应商的基本、联系信息
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class SupplierUpToStandardDTO extends SupplierUpToStandard {

    /**
     * The builder covers only the fields declared here, so inherited document fields must be set
     * through setters after build(). equals and hashCode include the parent's fields.
     */
    private static final long serialVersionUID = 1L;

    /** 准入品类 */
    private String accessCategory;

    /** SAP供应商编码 */
    private String sapSupplierCode;

    /** 公司地址 */
    private String companyAddress;

    /** 联系人 */
    private String contacts;

    /** 电话 */
    private String tel;

    /** 手机 */
    private String phone;

    /** 邮箱 */
    private String email;

    /** 邮编 */
    private String postalCode;

    /** 传真 */
    private String fax;

    /** 实缴资本 */
    private String actualCapital;

    /** 经营范围 */
    private String businessScope;

    /** 附件 */
    private List<PurchaseAttachment> purchaseAttachmentList;
}
