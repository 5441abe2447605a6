/*
 * Holds one outbound-stock movement as String fields, count included, and Lombok's @Data generates
 * its accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.other.api.dto;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import lombok.Data;

import java.io.Serializable;

/**
 * 从SAP从获取数据 物料出库
 */
@Data
public class SapGetOutOfTheWarehouseDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Prints the JSON shape of the class.
	 */
	public static void main(String[] args) {
		SapGetOutOfTheWarehouseDTO dto = new SapGetOutOfTheWarehouseDTO();
		// WriteMapNullValue keeps null fields in the output, so every field name appears even
		// though none is set.
		String s = JSONObject.toJSONString(dto, SerializerFeature.WriteMapNullValue);
		System.out.println(s);
	}

	private String costcenter;

	private String count;

	private String customer;

	private String itemCode;

	private String moveType;

	private String ownerId;

	private String stockCode;


}
