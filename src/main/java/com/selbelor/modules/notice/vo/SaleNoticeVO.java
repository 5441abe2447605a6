/*
 * Carries a sale notice together with its attachment list, so that one object holds the notice and
 * its files.
 */
package com.selbelor.modules.notice.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.notice.entity.SaleNotice;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok builds accessors and constructors, and toString also prints the inherited SaleNotice
 * fields.
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SaleNoticeVO extends SaleNotice {
    
    private static final long serialVersionUID = 1L;
    
    /**销售公告-附件集合*/
    private List<SaleAttachmentDTO> saleAttachmentList;
    
}
