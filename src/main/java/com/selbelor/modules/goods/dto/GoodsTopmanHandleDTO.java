package com.selbelor.modules.goods.dto;

import com.selbelor.modules.goods.vo.TopmanItemVO;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * A talent action taken from the talent list of a goods (collect, add to the library, send a
 * message): the talent row and the collect options passed on to the talent collect request.
 */
@Data
@Accessors(chain = true)
public class GoodsTopmanHandleDTO {

    /** The talent row of the goods talent list */
    private TopmanItemVO entity;

    /** Platform of the collect request */
    private String platform;

    /** Task type of the collect request */
    private String taskType;

    /** Collect flag of the collect request */
    private String collect;
}
