/*
 * Carries one PPAP record's number, status, supplier code and name, part number and acceptance
 * opinion on top of BaseDTO, with Lombok generating chainable accessors.
 */
package com.selbelor.modules.supplier.service.dto;

import com.selbelor.api.dto.BaseDTO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * callSuper = false makes the generated equals and hashCode compare only the five fields declared
 * here, so two DTOs that differ only in inherited BaseDTO fields count as equal.
 */
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@Data
public class SupplierPpapInfoDTO extends BaseDTO {
    /**
     * The position values order these fields in the generated API docs, starting at 2.
     */
    @ApiModelProperty(value = "PPAP编号",position = 2)
    private String code;//PPAP编号
    @ApiModelProperty(value = "PPAP状态（状态可为：待启动、待提交资料、待评估资料、待出具认可意见、待审核、待审批、已完成、已终止；）",position = 3)
    private String ppapStatus;//PPAP状态（状态可为：待启动、待提交资料、待评估资料、待出具认可意见、待审核、待审批、已完成、已终止；）
    @ApiModelProperty(value = "供应商代码",position = 4)
    private String supplierCode;//供应商代码
    @ApiModelProperty(value = "供应商名称",position = 5)
    private String supplierName;//供应商名称
    @ApiModelProperty(value = "零件号",position = 6)
    private String sparePartsCode;//零件号
    @ApiModelProperty(value = "PPAP认可意见（认可意见可为：未认可、临时认可、正式认可；）",position = 7)
    private String acceptState;//PPAP认可意见（认可意见可为：未认可、临时认可、正式认可；）

}
