/*
 * Carries one material master record together with the data shown or saved alongside it: item
 * lines, units of measure, attachments, quality requirements, change-request fields and extension
 * groups. It inherits the header columns from PurchaseMaterialHead and only adds fields. Lombok
 * generates the accessors, the constructors and a toString that includes the parent's fields. Only
 * the item list and the meter-unit list carry @Valid, so bean validation cascades into those two
 * lists alone, and their @SrmObjGroupMsg names label the group each one belongs to.
 */
package com.selbelor.modules.material.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendAttachments;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendKnowledge;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendOther;
import com.selbelor.modules.material.entity.PurchaseMaterialHeadExtendQt;
import com.selbelor.modules.material.entity.PurchaseMaterialOperationalInformation;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialAfterSalesVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialChannelVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialClassificationVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialDeliverInfolVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialSpecialVO;
import com.selbelor.modules.materialExtend.vo.PurchaseMaterialSupplierInfoVO;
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

    /** 商品信息变更: 变更单 id、版本、单号 */
    private String supplierInfoChangeId;
    /**
     * Boxed Integer, so it stays null when no change version is supplied rather than defaulting to
     * zero.
     */
    private Integer supplierInfoChangeDataVersion;
    private String changeNumber;
    private String toElsAccount;
    private String headId;
    /**
     * Unlike the String identifiers around it, this one is a boxed Integer and may be null.
     */
    private Integer goodsId;
    private String commonName;
    private String purchasePrincipal;

    /** 商品扩展信息分组 */
    private PurchaseMaterialHeadExtendKnowledge knowledge;
    private PurchaseMaterialHeadExtendOther other;
    private PurchaseMaterialHeadExtendQt qt;
    private PurchaseMaterialSupplierInfoVO supplierInfo;
    private PurchaseMaterialAfterSalesVO afterSales;
    private PurchaseMaterialChannelVO channel;
    private PurchaseMaterialClassificationVO classification;
    private PurchaseMaterialDeliverInfolVO deliverInfo;
    private PurchaseMaterialSpecialVO special;
    /**
     * Neither of these two lists is cascaded into by validation, the same as the groups above.
     */
    private List<PurchaseMaterialOperationalInformation> purchaseMaterialOperationalInformationList;
    /**
     * Lombok's all-args constructor takes the fields in declaration order, so adding or reordering
     * fields here changes its signature.
     */
    private List<PurchaseMaterialHeadExtendAttachments> purchaseAttachments;
}
