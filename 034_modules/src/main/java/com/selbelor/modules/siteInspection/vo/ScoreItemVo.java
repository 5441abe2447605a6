/*
 * Holds one score line for an inspection item type, with score, weight and full mark all stored as
 * length-bounded strings.
 */
package com.selbelor.modules.siteInspection.vo;

import com.selbelor.common.validator.SrmLength;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The numbers are kept as text, so any arithmetic on score, weight or full mark needs parsing by
 * the code that reads them.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class ScoreItemVo implements Serializable {

    /** 考察项目类型*/
    @SrmLength(max = 100)
    private String inspectionItemClassify;

    /** 获得分数*/
    @SrmLength(max = 50)
    private String score;

    /** 权重*/
    @SrmLength(max = 50)
    private String weight;

    /** 满分*/
    @SrmLength(max = 100)
    private String fullMark;
}
