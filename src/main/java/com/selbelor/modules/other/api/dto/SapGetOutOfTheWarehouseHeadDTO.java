/*
 * Header DTO for an outbound stock document, holding posting date, document date, reference and
 * text as strings plus a list of line items, with accessors generated by Lombok @Data; main
 * round-trips a sample instance through fastjson.
 */
package com.selbelor.modules.other.api.dto;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 【单据头】
 */
@Data
public class SapGetOutOfTheWarehouseHeadDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    public static void main(String[] args) {
        SapGetOutOfTheWarehouseHeadDTO dto = new SapGetOutOfTheWarehouseHeadDTO();
        dto.setTitle("1111");
        // WriteMapNullValue keeps unset fields as explicit nulls, so the output lists every key,
        // with only title set to "1111".
        String string = JSONObject.toJSONString(dto,SerializerFeature.WriteMapNullValue);
        // Parsing the string back into a JSONObject and reprinting it shows the header as a
        // generic map.
        JSONObject jsonObject = JSONObject.parseObject(string);
        System.out.println(jsonObject.toJSONString());
    }
/**过账日期*/
	private String accountDate;
	/**凭证日期*/
	private String docDate;
	/**参考*/
	private String refDocNo;
	/**文本*/
	private String title;

	/**
	 * Nested line entries; when left null, the key is still written as null under
	 * WriteMapNullValue.
	 */
	private List<SapGetOutOfTheWarehouseDTO> items;

}
