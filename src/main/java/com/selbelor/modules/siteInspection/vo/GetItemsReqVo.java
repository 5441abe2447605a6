/*
 * Carries the lookup keys for fetching inspection items: the standard list name, its version
 * number and the current inspection step.
 */
package com.selbelor.modules.siteInspection.vo;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 获取考察项目列表 - 请求实体VO
 *
 */
@Getter
@Setter
@ToString(callSuper = true)
public class GetItemsReqVo implements Serializable {

    /** 标准清单名称 */
    private String name;
    /** 标准清单版次 */
    private String versionNumber;
    /** 当前考察步骤 */
    private String inspectionStep;

    /**
     * Assigns the three keys as given, without checks, so null or blank values pass straight
     * through.
     */
    public GetItemsReqVo(String name, String versionNumber, String inspectionStep) {
        this.name = name;
        this.versionNumber = versionNumber;
        this.inspectionStep = inspectionStep;
    }

    /**
     * Leaves all three keys null until the setters fill them.
     */
    public GetItemsReqVo() {
    }
}
