/*
 * Holds a goods ID, a keyword and a time-selection value as query filters. Lombok generates the
 * accessors, and its setters return the object so calls can chain.
 */
package com.selbelor.modules.industryinfo.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class GoodsItemQueryDTO {

    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "商品ID")
    private String goodsId;

    @FieldDescribe(name = "关键字")
    private String keyWord;

    @FieldDescribe(name = "时间选择")
    private String topmanTimeSelect;

}
