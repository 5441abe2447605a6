/*
 * Holds query filters keyed by goods ID: content type, fan count, reputation, a contact flag, a
 * time selection and start and end times. Lombok @Data generates the accessors, but without
 * @Accessors its setters return void and cannot be chained.
 */
package com.selbelor.modules.industryinfo.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;

@Data
public class GoodsTopmanItemQueryDTO {

    private static final long serialVersionUID = 1L;

    @FieldDescribe(name = "商品ID")
    private String goodsId;

    @FieldDescribe(name = "达人分类")
    private String topmanContentType;

    @FieldDescribe(name = "粉丝数")
    private String topmanFansNum;

    @FieldDescribe(name = "口碑")
    private String topmanGoodsWom;

    /**
     * As a Boolean wrapper, this field can be null, which is distinct from false.
     */
    @FieldDescribe(name = "联系方式")
    private Boolean topmanPhoneNumber;

    @FieldDescribe(name = "时间选择")
    private String topmanTimeSelect;

    @FieldDescribe(name = "开始时间")
    private String startTime;

    @FieldDescribe(name = "结束时间")
    private String endTime;

}
