/*
 * Scoring request for a supplier site inspection. On top of the base entity fields it carries the
 * scored items, a rectification deadline, a conclusion and a flag string about scoring unused
 * items. The deadline is read and written as yyyy-MM-dd, with JSON in the GMT+8 zone, so any time
 * of day is dropped.
 */
package com.selbelor.modules.siteInspection.vo;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.PurInspectionItemScoreVo;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 供应商现场考察质量评分入参
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurInspectionScoreReqVo extends BaseEntity {

    /**
     * The item list must hold at least one entry, and each entry is validated. A null or empty
     * list fails with the message named by the enum reference.
     */
    @SrmObjGroupMsg(templateGroupName = "考察项目", templateGroupI18Key = "i18n_field_BmdI_3b9caad1")
    @NotEmpty(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ITEM_NOT_NULL")
    @Valid
    private List<PurInspectionItemScoreVo> inspectionItemList;

    /**
     * 整改限期
     */
    @JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date abarbeitungLimitTime;

    /**
     * 考察结论
     */
    private String inspectionConclusion;

    /**
     * 不用的考察项是否需要填写评分
     */
    private String unnecessaryItemsIsNeedToScored;
    
}
