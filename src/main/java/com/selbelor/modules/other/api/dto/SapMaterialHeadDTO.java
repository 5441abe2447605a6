/*
 * Flat DTO of six string fields for material master data, with accessors from Lombok @Data; main
 * prints the JSON of an empty instance as a quick check of the field set.
 */
package com.selbelor.modules.other.api.dto;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 物料主数据
 */
@Data
public class SapMaterialHeadDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    public static void main(String[] args) {
        SapMaterialHeadDTO dto = new SapMaterialHeadDTO();
        // WriteMapNullValue is needed here: without it an empty instance would serialize to "{}",
        // while with it every field appears with a null value.
        String string = JSONObject.toJSONString(dto,SerializerFeature.WriteMapNullValue);
        System.out.println(string);
    }

	/** 物料编码 */
	private String itemCode;
	/** 物料名称 */
	private String itemName;
	/** 规格型号 */
	private String specValue;
	/** 税码 */
	private String taxRate;
	/** 单位 */
	private String unit;
	/** 物料类型：空默认原材料 (/ROH)  MAT 半成品，ROH原材料，VERP 包装物*/
	private String valClass;
}
