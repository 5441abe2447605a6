package com.selbelor.modules.material.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.entity.PurchaseMaterialQualityItem;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 物料主数据
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseMaterialHeadVO extends PurchaseMaterialHead {
    /**
     * Fixed version id keeps serialized forms compatible with the parent entity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 物料主数据行
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "物料主数据行",
            templateGroupI18Key = "i18n_field_SLdWFc_f86eb843")
    private List<PurchaseMaterialItem> purchaseMaterialItemList;

    /**
     * 物料主数据计量单位
     */
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "meterUnitList",templateGroupName = "物料主数据计量单位",
            templateGroupI18Key = "i18n_field_SLdWFtRtL_60463e0f")
    private List<PurchaseMaterialUnit> purchaseMaterialMeterUnitList;

    /**
     * 附件
     */
    private List<PurchaseAttachmentDTO> attachmentList;

    /**
     * 质量要求
     */
    private List<PurchaseMaterialQualityItem> purchaseMaterialQualityItemList;
}
