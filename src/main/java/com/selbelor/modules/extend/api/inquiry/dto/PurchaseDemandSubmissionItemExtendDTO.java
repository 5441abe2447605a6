package com.selbelor.modules.extend.api.inquiry.dto;

import com.selbelor.api.dto.BaseDTO;

/**
 * @desc  询价需求提报单行(拓展)
 */
public class PurchaseDemandSubmissionItemExtendDTO extends BaseDTO {
}
