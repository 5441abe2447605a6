/*
 * Extends the purchase information record, so one request carries a single record's own fields
 * plus batch data: more records, an id string, attachments and the dialog's detail rows.
 */
package com.selbelor.modules.price.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class PurchaseInformationRecordsSubmitVO extends PurchaseInformationRecords {
    private static final long serialVersionUID = 1L;

    private List<PurchaseInformationRecords> purchaseInformationRecordsList;

    @ApiModelProperty(value = "单据id集合")
    private String ids;

    @ApiModelProperty(value = "附件信息")
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    @ApiModelProperty(value = "弹框传输dt信息")
    private List<PurchaseInformationRecordsSubmitDTVO> submitDTVOS;

    @ApiModelProperty(value = "附件信息")
    private String fjUrl;

}
