/*
 * Holds the filter values for a shop's topman listing; Lombok generates accessors, equals,
 * hashCode and toString, and chained setters return this so calls can be strung together.
 */
package com.selbelor.modules.industryinfo.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class StoreTopmanItemQueryDTO {

    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "店铺ID")
    private String shopId;
    @FieldDescribe(name = "粉丝数")
    private String topmanFansNum;
    @FieldDescribe(name = "口碑")
    private String topmanGoodsWom;
    /**
     * Boolean wrapper, so this can be null as well as true or false.
     */
    @FieldDescribe(name = "联系方式")
    private Boolean topmanPhoneNumber;
    @FieldDescribe(name = "时间选择")
    private String topmanTimeSelect;
}
