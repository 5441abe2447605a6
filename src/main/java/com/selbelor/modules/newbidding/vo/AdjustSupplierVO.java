/*
 * Carries a supplier-list adjustment for a bid: the bid ID, a title and description for the
 * change, the changed supplier records, and a remark with an attachment. It also carries the audit
 * parameters inherited from AuditInputParamDTO.
 */
package com.selbelor.modules.newbidding.vo;

import com.selbelor.modules.newbidding.entity.TenderSupplier;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class AdjustSupplierVO extends AuditInputParamDTO {
    @ApiModelProperty(value = "招标单ID", position = 2)
    private String bidId;

    @ApiModelProperty(value = "调整供应商说明", position = 2)
    private String adjustSupplierDesc;

    @ApiModelProperty(value = "调整供应商主题", position = 2)
    private String changeTitle;

    @ApiModelProperty(value = "变更调整的供应商", position = 2)
    private List<TenderSupplier> changeBiddingSupplierList;

    @ApiModelProperty(value = "流标说明", position = 86)
    private String remark;

    @ApiModelProperty(value = "流标附件", position = 87)
    private String attachment;
}
