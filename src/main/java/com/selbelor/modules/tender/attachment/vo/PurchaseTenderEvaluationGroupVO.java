package com.selbelor.modules.tender.attachment.vo;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPriceRegulationInfo;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationRegulationInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购文件评标办法分组实体
 */
@ApiModel("评标条例组信息")
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderEvaluationGroupVO extends PurchaseTenderEvaluationGroup {

    /**
     * 条例信息
     */
    @ApiModelProperty("条例信息")
    @Valid
    private List<PurchaseTenderEvaluationRegulationInfo> tenderEvaluationTemplateRegulationInfoList = new ArrayList<>();

    /**
     * 价格信息
     */
    @ApiModelProperty("价格信息")
    @Valid
    private PurchaseTenderEvaluationPriceRegulationInfo tenderEvaluationTemplatePriceRegulationInfo;

}
