/*
 * Carries one sample head record, its item rows and a promoter row id together as one serializable
 * object; Lombok's @Data generates its getters, setters, equals, hashCode and toString.
 */
package com.selbelor.modules.samplesend.vo;

import com.selbelor.modules.samplesend.entity.SampleTopMainHead;
import com.selbelor.modules.samplesend.entity.SampleTopMainItem;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SampleTopMainHeadVo implements Serializable {

    /**SampleTopMainHead**/
    private SampleTopMainHead sampleTopMainHead;

	/**所有从表**/
	private List<SampleTopMainItem> sampleTopMainItems;

	

    @ApiModelProperty(value = "我的商品-推广者信息行ID")
    private String spreaderId;

}
