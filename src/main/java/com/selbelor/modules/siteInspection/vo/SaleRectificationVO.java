package com.selbelor.modules.siteInspection.vo;

import com.selbelor.common.validator.SrmLength;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 考察单整改信息数据
 */
@Setter
@Getter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class SaleRectificationVO implements Serializable {
    /**报告代码*/
    @SrmLength(max = 100)
    private java.lang.String reportCode;
    /**整改状态*/
    @SrmLength(max = 100)
    private java.lang.String rectificationStatus;
    /**整改结论*/
    @SrmLength(max = 1000)
    private java.lang.String rectificationConclusion;
    /**是否删除*/
    private int deleted;
}
