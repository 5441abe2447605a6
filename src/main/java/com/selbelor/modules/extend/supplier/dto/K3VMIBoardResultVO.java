/*
 * Holds one row of a VMI stock board result. Fastjson maps each field to the external key named in
 * its JSONField annotation, such as FQty, so a JSON record parses directly into this object.
 * Lombok generates getters, setters that return this for chaining, and toString.
 */
package com.selbelor.modules.extend.supplier.dto;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
@Accessors(chain = true)
@ToString
public class K3VMIBoardResultVO implements Serializable {

    /**
     * The JSONField name, not the Java field name, is the key fastjson reads and writes for each
     * field, so renaming a Java field does not change the JSON format.
     */
    @JSONField(name = "FStockOrgId")
    private String fstockorgid;

    @JSONField(name = "FStockId")
    private String fstockid;

    @JSONField(name = "FStockLocId")
    private String fstocklocid;

    @JSONField(name = "FStockStatusId")
    private String fstockstatusid;

    @JSONField(name = "FOwnerTypeId")
    private String fownertypeid;

    @JSONField(name = "FLot")
    private String flot;

    @JSONField(name = "FKFPeriodUnit")
    private String fkfperiodunit;

    @JSONField(name = "FKFPeriod")
    private String fkfperiod;

    @JSONField(name = "FProduceDate")
    private String fproducedate;

    @JSONField(name = "FExpiryDate")
    private String fexpirydate;

    @JSONField(name = "FExpiryDays")
    private String fexpirydays;

    @JSONField(name = "F_SBMI_BaseProperty")
    private String fSbmiBaseproperty;

    @JSONField(name = "FSecUnitId")
    private String fsecunitid;

    @JSONField(name = "FSecQty")
    private String fsecqty;

    @JSONField(name = "FStockUnitId")
    private String fstockunitid;

    @JSONField(name = "FQty")
    private String fqty;

    @JSONField(name = "FMaterialId")
    //物料编码
    private String materialNumber;

    @JSONField(name = "FMaterialName")
    //物料名称
    private String materialName;

    @JSONField(name = "FModel")
    //品牌
    private String brand;

    @JSONField(name = "FStockName")
    //地点（仓库）
    private String storageLocation;

    @JSONField(name = "FOwnerId")
    //供应商编码
    private String supplierCode;

    @JSONField(name = "FOwnerName")
    //供应商名称
    private String supplierName;

    /**
     * Unlike the other fields this one is a BigDecimal, so the base stock quantity is kept as an
     * exact decimal rather than as text.
     */
    @JSONField(name = "FBaseQty")
    //库存
    private BigDecimal standingStock;

    @JSONField(name = "FBaseUnitId")
    //库存单位
    private String repertoryUnit;

    @JSONField(name = "FBaseProperty")
    //物料组
    private String cateName;


}
