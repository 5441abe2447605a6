/*
 * Carries the scored inspection items of a sale inspection as a request body, on top of the base
 * entity fields.
 */
package com.selbelor.modules.siteInspection.vo;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.siteInspection.vo.inspectionSheet.SaleInspectionItemScoreVo;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * toString includes the BaseEntity fields, while the Lombok all-args constructor sets only the
 * item list.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleInspectionScoreReqVo extends BaseEntity {

    /**
     * The list must be neither null nor empty, and each item score is then validated in turn; the
     * message is a key naming an enum constant.
     */
    @NotEmpty(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ITEM_NOT_NULL")
    @Valid
    @SrmObjGroupMsg(templateGroupName = "考察项目", templateGroupI18Key = "i18n_field_BmdI_3b9caad1")
    private List<SaleInspectionItemScoreVo> inspectionItemList;

}
