/*
 * Extends the PurchaseIqcApproval entity with the record's IQC operations and defect records, so
 * one object serializes the approval fields plus both lists under the IT_ keys.
 */
package com.selbelor.modules.quality.vo;

import com.selbelor.modules.quality.entity.PurchaseIqcApproval;
import com.selbelor.modules.quality.entity.PurchaseIqcDefect;
import com.selbelor.modules.quality.entity.PurchaseIqcOperation;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/** 
 * @Description：采购IQC审批SRM传递SAP-Vo对象
 */
@Getter @Setter @ToString(callSuper = true) @NoArgsConstructor @AllArgsConstructor
public class PurchaseIqcApprovalVO extends PurchaseIqcApproval {

    private static final long serialVersionUID = 1L;

    /*采购IQC操作*/
    @JsonProperty("IT_IQCOPERATION_LIST")
    private List<PurchaseIqcOperation> itIqcoperationList;

    /*采购IQC缺陷记录*/
    @JsonProperty("IT_IQCDEFECT_LIST")
    private List<PurchaseIqcDefect> itIqcdefectList;

}
