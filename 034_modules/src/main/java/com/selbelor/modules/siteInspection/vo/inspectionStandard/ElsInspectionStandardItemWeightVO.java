package com.selbelor.modules.siteInspection.vo.inspectionStandard;

import java.io.Serializable;

import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.experimental.Accessors;

/**
* @Description: 检查项分值权重维护 VO
 */
@Data
@Accessors(chain = true)
public class ElsInspectionStandardItemWeightVO implements Serializable {

    // 检查项分类
    private String inspectionItemClassify;

    // 分类权重
    @Pattern(regexp = "^[+]?\\d+(\\.\\d+)?$", message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ITEM_WEIGHT_CLASSIFY_WEIGHT_ILLEGAL")
    private String classifyWeight;

    //备注
    private String remark;

}
