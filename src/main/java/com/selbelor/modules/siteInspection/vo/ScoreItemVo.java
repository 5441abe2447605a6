package com.selbelor.modules.siteInspection.vo;

import com.selbelor.common.validator.SrmLength;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc : 考察项评分信息
 */
@Setter
@Getter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class ScoreItemVo implements Serializable {
    /**考察项大类Code*/
    @SrmLength(max = 100)
    private java.lang.String inspectionItemClassify;
    /**得分*/
    @SrmLength(max = 50)
    private java.lang.String score;
    /**权重*/
    @SrmLength(max = 50)
    private java.lang.String weight;
    /**满分*/
    @SrmLength(max = 100)
    private java.lang.String fullMark;
}
