/*
 * Holds an updated purchaser score for an inspection item, along with its classification and audit
 * fields, and has no validation annotations.
 */
package com.selbelor.modules.siteInspection.vo.inspectionSheet;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString(callSuper = true)
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class PurItemScoreUpVo implements Serializable {

    //考察项id
    private String id;
    //考察结果
    private String inspectResult;
    //单项得分
    private String inspectScore;
    //项的分类
    private String classify;

    /**
     * updateBy and updateTime are plain fields, and nothing in this class fills them in.
     */
    private String updateBy;

    private Date updateTime;

}
