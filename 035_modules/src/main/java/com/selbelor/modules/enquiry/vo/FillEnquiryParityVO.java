/*
 * Pairs a head id with its list of fill item rows; Lombok generates the accessors.
 */
package com.selbelor.modules.enquiry.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class FillEnquiryParityVO implements Serializable {

    private String headId;

    /** 寻源item数据集合*/
    private List<FillMaterialEnquiryParityVO> fillMaterialEnquiryParityVOList;
}
