package com.selbelor.modules.siteInspection.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @description 获取考察项入参
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class GetItemsReqVo implements Serializable {

    /**
     * 考察表名称
     */
    private String name;

    /**
     * 版本号
     */
    private String versionNumber;

    /**
     * 考察步骤
     */
    private String inspectionStep;

}
