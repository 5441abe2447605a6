/*
 * Query filter holding one string time selection; Lombok generates the accessors, and its chained
 * setters return the object so calls can be strung together.
 */
package com.selbelor.modules.industryinfo.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class GoodsItemQueryDTO {
    private static final long serialVersionUID = 1L;

    @FieldDescribe(name="时间选择")
    private String topmanTimeSelect;
}
