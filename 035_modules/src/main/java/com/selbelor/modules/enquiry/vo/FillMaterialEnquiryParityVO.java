package com.selbelor.modules.enquiry.vo;

import lombok.Data;

/**
 * 集团 供应商模板自提
 */
@Data
public class FillMaterialEnquiryParityVO extends MaterialEnquiryParityVO {

    //核电外采
    private String fbk2;
    //电池
    private String fbk1;
    //智造
    private String fbk15;

}
