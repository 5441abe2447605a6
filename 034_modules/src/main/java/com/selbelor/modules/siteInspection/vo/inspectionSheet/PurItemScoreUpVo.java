/*
 * Carries the same id, result and score plus a classify value and update audit fields, with no
 * validation annotations.
 */
package com.selbelor.modules.siteInspection.vo.inspectionSheet;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurItemScoreUpVo implements Serializable {

    /** 关联明细id */
    private String id;

    /** 考察结果 */
    private String inspectResult;

    /** 单项得分 */
    private String inspectScore;

    /** 分类 */
    private String classify;

    /**
     * Nothing in this class fills updateBy or updateTime, so the code that builds the object must
     * set them.
     */
    private String updateBy;

    private Date updateTime;

}
