/*
 * Wraps one chart data result with its code, type and description. The payload is typed as Object
 * so any result shape can be carried and serialized.
 */
package com.selbelor.modules.dashboard.vo;

import io.swagger.annotations.ApiModel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.io.Serializable;

@Data
@Accessors(chain = true)
@ApiModel(value = "ChatDataVO对象", description = "图表数据VO")
@EqualsAndHashCode(callSuper = false)
public class ChartDataVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String dataCode;

    private String dataType;

    private String dataDesc;

    Object resultData;
}
