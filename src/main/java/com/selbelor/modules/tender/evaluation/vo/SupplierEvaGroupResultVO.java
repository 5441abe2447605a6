/*
 * Holds one evaluation group's review results for suppliers, together with the bid letter header
 * group, the group's details and its type. The @Valid fields cascade bean validation into the
 * nested objects, list elements and map values. equals/hashCode ignore fields inherited from
 * BaseDTO.
 */
package com.selbelor.modules.tender.evaluation.vo;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderEvaluationGroupVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 供应商评标结果
 */
@Data
@ApiModel(value = "供应商评标结果")
@EqualsAndHashCode(callSuper = false)
public class SupplierEvaGroupResultVO extends BaseDTO {

    @ApiModelProperty(value = "投标函头信息")
    @Valid
    private PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup;

    @ApiModelProperty(value = "评标组信息")
    @Valid
    private PurchaseTenderEvaluationGroupVO evaluationGroupVO;

    @ApiModelProperty(value = "条例组信息")
    private String evaluationGroupType;

    @ApiModelProperty(value = "供应商条例列表")
    @Valid
    private List<SupplierVO> supplierList;

    @Valid
    @ApiModelProperty(value = "组评审结果")
    Map<String, List<PurchaseTenderProjectBidEvaRegulationResultVO>> evaResultListMap;
}
