package com.selbelor.modules.forecast.vo;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description: GenerateVO对象
 */
@Getter
@Setter
public class GenerateVO implements Serializable {

    /** 组织架构条件 */
    private String orgCondition;

    /** 时间条件 */
    private String dateCondition;

}
