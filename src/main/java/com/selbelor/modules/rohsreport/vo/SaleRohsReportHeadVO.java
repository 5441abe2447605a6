/*
 * Carries a test report header together with its item rows and two attachment lists in one object.
 * It extends the header entity, so the header fields travel beside the lists.
 */
package com.selbelor.modules.rohsreport.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.rohsreport.entity.SaleRohsReportHead;
import com.selbelor.modules.rohsreport.entity.SaleRohsReportItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 销售端-检测报告
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleRohsReportHeadVO  extends SaleRohsReportHead {
    private static final long serialVersionUID = 1L;

    private List<SaleRohsReportItem> saleRohsReportItemList;
    private List<SaleAttachmentDTO> saleAttachmentDTOList;
    private List<SaleAttachmentDTO> saleRohsReportAttachmentList;

}
