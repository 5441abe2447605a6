/*
 * Query filter for influencer items, with fan count and reputation held as strings, a Boolean
 * contact-info flag and a time selection; chained setters return the object.
 */
package com.selbelor.modules.industryinfo.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class GoodsTopmanItemQueryDTO {

    private static final long serialVersionUID = 1L;

    @FieldDescribe(name="粉丝数")
    private String topmanFansNum;
    @FieldDescribe(name="口碑")
    private String topmanGoodsWom;
    /**
     * Boxed Boolean defaults to null, not false, so an unset flag stays distinct from an explicit
     * false.
     */
    @FieldDescribe(name="联系方式")
    private Boolean topmanPhoneNumber;
    @FieldDescribe(name="时间选择")
    private String topmanTimeSelect;

}
