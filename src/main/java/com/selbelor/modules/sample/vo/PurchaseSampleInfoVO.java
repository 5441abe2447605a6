/*
 * Extends the sample item with the sample application type, which @Dict links to the srmSampleType
 * dictionary. The generated equals compares only this field.
 */
package com.selbelor.modules.sample.vo;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@Data
public class PurchaseSampleInfoVO extends PurchaseSampleItem {

    @Schema(description = "样品申请类型")
    @Dict("srmSampleType")
    private  String sampleType;


}
