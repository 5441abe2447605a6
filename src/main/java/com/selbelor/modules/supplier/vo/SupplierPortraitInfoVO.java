/*
 * Bundles everything shown for one supplier portrait: three count summaries, extension info,
 * enterprise base info, and lists of transaction records, certificates and performance scores.
 * Each field has its own Lombok getter and setter instead of class-level @Data, so no equals or
 * hashCode is generated. Instances are filled either field by field after the no-argument
 * constructor or all at once through the eight-argument constructor.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.demand.api.dto.PortraitCountDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.order.api.dto.PurchaseTransactionRecordsDTO;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItem;
import com.selbelor.modules.supplier.entity.PurchaseCertificatedInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The superclass is Object, so callSuper adds Object's class-name-and-hash text to the generated
 * toString output before the fields.
 */
@ToString(callSuper = true)
public class SupplierPortraitInfoVO implements Serializable {

    /**
     * 询价统计
     */
    @Setter
    @Getter
    private PortraitCountDTO enquiry;

    /**
     * 电子招投标统计
     */
    @Setter
    @Getter
    private PortraitCountDTO ebidding;

    /**
     * 投标统计
     */
    @Setter
    @Getter
    private PortraitCountDTO bidding;

    /**
     * 扩展信息
     */
    @Setter
    @Getter
    private SupplyExtendVO extend;

    /**
     * 企业基本信息
     */
    @Setter
    @Getter
    private ElsEnterpriseInfoDTO baseInfo;

    /**
     * 供应商订单统计信息
     */
    @Setter
    @Getter
    private List<PurchaseTransactionRecordsDTO> transactionRecords;

    /**
     * 供应商证书信息
     */
    @Setter
    @Getter
    private List<PurchaseCertificatedInfo> certificatedInfo;

    /**
     * 供应商绩效得分
     */
    @Setter
    @Getter
    private List<PurchasePerformanceReportItem> supplierScore;

    public SupplierPortraitInfoVO() {
    }

    /**
     * Parameters map to fields in declaration order; enquiry, ebidding and bidding share one type,
     * so swapped arguments still compile. The lists are stored by reference as passed.
     */
    public SupplierPortraitInfoVO(PortraitCountDTO enquiry, PortraitCountDTO ebidding, PortraitCountDTO bidding, SupplyExtendVO extend, ElsEnterpriseInfoDTO baseInfo, List<PurchaseTransactionRecordsDTO> transactionRecords, List<PurchaseCertificatedInfo> certificatedInfo, List<PurchasePerformanceReportItem> supplierScore) {
        this.enquiry = enquiry;
        this.ebidding = ebidding;
        this.bidding = bidding;
        this.extend = extend;
        this.baseInfo = baseInfo;
        this.transactionRecords = transactionRecords;
        this.certificatedInfo = certificatedInfo;
        this.supplierScore = supplierScore;
    }
}
