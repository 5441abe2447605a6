/*
 * Holds a tender notice header ID and its tender status, with chainable Lombok-generated setters.
 */
package com.selbelor.modules.inquiry.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PurchaseTenderNoticeDTO extends BaseDTO {

    //招标公告头ID
    private String noticeId;
    //招标状态
    private String tenderStatus;
}
