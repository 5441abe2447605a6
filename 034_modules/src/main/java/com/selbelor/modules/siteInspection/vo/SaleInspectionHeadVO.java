/*
 * Carries a sale inspection head with its items, score groups, plans and attachments, as entity
 * lists added to the inherited head fields. Validation cascades into each element of the item,
 * score group and plan lists but not into attachments, and none of the four lists is required to
 * be present.
 */
package com.selbelor.modules.siteInspection.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.siteInspection.entity.SaleInspectionHead;
import com.selbelor.modules.siteInspection.entity.SaleInspectionItem;
import com.selbelor.modules.siteInspection.entity.SaleInspectionPlan;
import com.selbelor.modules.siteInspection.entity.SaleInspectionScoreGroup;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
*@Description: 营销验厂工厂点位考察
*/
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleInspectionHeadVO extends SaleInspectionHead {

    /**
     * Fixed serialization version id, kept so earlier serialized instances still deserialize.
     */
    private static final long serialVersionUID = 1L;
	
	/**验厂 点位考察项目,考察内容*/
    @Valid
	private List<SaleInspectionItem> inspectionItemList;

	/**得分明细小组*/
    @Valid
	private List<SaleInspectionScoreGroup> scoreGroupList;

	/**工厂点位考察计划*/
    @Valid
	private List<SaleInspectionPlan> inspectionPlanList;

    /** 附件 */
    private List<SaleAttachmentDTO> attachmentList;
}
