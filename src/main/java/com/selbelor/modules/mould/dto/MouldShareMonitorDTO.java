/*
 * Carries one mould tooling cost-share monitoring row between layers and to API clients, including
 * the mould, supplier, material, quantity, status and warning fields. A row can nest rows of the
 * same type in its children list, so one response can return a mould row together with its
 * material lines. Lombok supplies the accessors, and the Swagger annotations document each field.
 */
package com.selbelor.modules.mould.dto;

import com.selbelor.api.dto.BaseDTO;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from the fields declared here;
 * by default equals and hashCode ignore the BaseDTO fields.
 */
@Data
public class MouldShareMonitorDTO extends BaseDTO {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "业务账号", position = 2)
    private String busAccount;

    @ApiModelProperty(value = "模具编码", position = 3)
    private String mouldNumber;

    @ApiModelProperty(value = "模具名称", position = 4)
    private String mouldName;

    @ApiModelProperty(value = "供应商编码", position = 5)
    private String supplierCode;

    @ApiModelProperty(value = "供应商名称", position = 6)
    private String supplierName;

    @ApiModelProperty(value = "SRM编码", position = 7)
    private String srmCode;

    @ApiModelProperty(value = "业务类型", position = 8)
    private String bizType;

    @ApiModelProperty(value = "物料编码", position = 9)
    private String materialNumber;

    @ApiModelProperty(value = "物料名称", position = 9)
    private String materialName;

    @ApiModelProperty(value = "物料描述", position = 10)
    private String materialDesc;

    /**
     * Written to JSON as a date-only string in the GMT+8 zone, so any time of day is dropped;
     * request parameters bound into this field must use the same pattern.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    private Date effectiveDate;

    @ApiModelProperty(value = "总模具数量", position = 12)
    private BigDecimal allMouldQuantity;

    @ApiModelProperty(value = "工装分摊数量", position = 12)
    private BigDecimal shareQuantity;

    @ApiModelProperty(value = "累计分摊数量", position = 13)
    private BigDecimal totalShareQuantity;

    @ApiModelProperty(value = "剩余分摊数量", position = 13)
    private BigDecimal residueShareQuantity;

    @ApiModelProperty(value = "来源单号", position = 14)
    private String sourceNumber;

    @ApiModelProperty(value = "来源单行号ID", position = 14)
    private String sourceItemId;

    @ApiModelProperty(value = "价格记录号", position = 15)
    private String priceRecordNumber;

    @ApiModelProperty(value = "是否有效", position = 16)
    private String validate;

    @ApiModelProperty(value = "模具资产编号", position = 17)
    private String mouldAssetNumber;

    @ApiModelProperty(value = "分摊预警数量", position = 18)
    private BigDecimal warnQuantity;

    /**
     * The code is kept as a string, not a number, so clients send and compare "0" or "1".
     */
    @ApiModelProperty(value = "价格状态。0价审未通过；1价审已通过", position = 18)
    private String priceStatus;

    @ApiModelProperty(value = "模具状态。0新增；1历史", position = 18)
    private String mouldStatus;

    @ApiModelProperty(value = "行状态")
    private String itemStatus;

    @ApiModelProperty(value = "是否预警")
    private String warnFlag;

    @ApiModelProperty(value = "项目采购")
    private String projectPurchase;

    @ApiModelProperty(value = "采购工程师")
    private String purchaseEngineer;

    /**
     * Because children hold this same type, the generated toString, equals and hashCode walk the
     * whole nested list.
     */
    @ApiModelProperty(value = "模具工装分摊物料行信息", position = 18)
    private List<MouldShareMonitorDTO> children;

}
