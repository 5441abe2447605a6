/*
 * Flat DTO for a stock transfer with seven string fields, each a source-side or target-side owner
 * and stock code plus item code, move type and count, with accessors generated by Lombok @Data.
 */
package com.selbelor.modules.other.api.dto;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 移库
 */
@Data
public class SapShiftingStorageDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    public static void main(String[] args) {
        SapShiftingStorageDTO dto = new SapShiftingStorageDTO();
        // Because the instance is empty, WriteMapNullValue makes the output show all seven keys as
        // null; the count field is a string, so it is written as text rather than a number.
        String string = JSONObject.toJSONString(dto,SerializerFeature.WriteMapNullValue);
        System.out.println(string);
    }

	/** 移动数量*/
	private String count;
	/** 物料编码 */
	private String itemCode;
	/**类型*/
	private String moveType;
	/**oid*/
	private String ownerId;
	/** 移动工厂*/
	private String stockCode;
	/**oid*/
	private String targetOwnerId;
	/**接收工厂*/
	private String targetStockCode;
}
