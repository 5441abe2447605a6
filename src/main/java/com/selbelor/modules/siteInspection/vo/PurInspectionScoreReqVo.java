/*
 * Carries a purchaser's scoring of a site inspection: the scored inspection items, a rectification
 * deadline, a conclusion and a string flag on whether items that need no score still get one, on
 * top of the BaseEntity fields. A validator rejects a null or empty item list and, through Valid,
 * checks each item too. The deadline is a yyyy-MM-dd day; in JSON that day starts at midnight
 * GMT+8, which is 16:00 UTC the day before.
 */
package com.selbelor.modules.siteInspection.vo;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.PurInspectionItemScoreVo;
import com.fasterxml.jackson.annotation.JsonFormat;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 考察评分明细 - 请求实体VO
 *
 */
@Getter
@Setter
@ToString(callSuper = true)
public class PurInspectionScoreReqVo extends BaseEntity {
    /**
     * 考察项目
     */
    @NotEmpty(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ITEM_NOT_NULL")
    @Valid
    @SrmObjGroupMsg(templateGroupName = "考察项目", templateGroupI18Key = "i18n_field_BmdI_3b9caad1")
    private List<PurInspectionItemScoreVo> inspectionItemList;

    /**
     * 整改期限
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date abarbeitungLimitTime;

    /**
     * 考察结论
     */
    private String inspectionConclusion;

    /**
     * 不需要评分的项目是否需要得分
     */
    private String unnecessaryItemsIsNeedToScored;

    /**
     * Sets the fields directly; the NotEmpty rule on the item list is checked only by a validator,
     * so this constructor accepts an empty or null list.
     */
    public PurInspectionScoreReqVo(List<PurInspectionItemScoreVo> inspectionItemList, Date abarbeitungLimitTime,
                                   String inspectionConclusion, String unnecessaryItemsIsNeedToScored) {
        // The list is stored as the caller's reference, not copied, so later edits to it show up
        // here.
        this.inspectionItemList = inspectionItemList;
        this.abarbeitungLimitTime = abarbeitungLimitTime;
        this.inspectionConclusion = inspectionConclusion;
        this.unnecessaryItemsIsNeedToScored = unnecessaryItemsIsNeedToScored;
    }

    /**
     * Jackson uses this constructor, then the setters, since the other constructor carries no
     * creator annotation.
     */
    public PurInspectionScoreReqVo() {
    }

}
