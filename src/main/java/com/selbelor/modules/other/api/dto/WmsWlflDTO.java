/*
 * Carries one material-category record as six String fields. Lombok @Data generates the accessors,
 * equals, hashCode and toString, and main prints an empty instance as fastjson JSON.
 */
package com.selbelor.modules.other.api.dto;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import lombok.Data;

import java.io.Serializable;

/**
 * 物料分类类型推送DTO
 */
@Data
public class WmsWlflDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 物料分类编码
     */
    private String id;

    /**
     *物料分类名称
     */
    private String type_name;

    /**
     *层级 ，一级、二级类型为01。三级类型为02
     */
    private String type_level;

    /**
     *上级类型编号 ，一、二级类型不填
     */
    private String parent_type_id;

    /**
     *上级类型名称 ，一、二级类型不填
     */
    private String parent_type_name;

    /**
     *排序号
     */
    private String sort_num;

    public static void main(String[] args) {

        WmsWlflDTO headDTO = new WmsWlflDTO();

        // WriteMapNullValue makes fastjson emit null fields too, so the empty object still prints
        // every key.
        System.out.println(JSONObject.toJSONString(headDTO, SerializerFeature.WriteMapNullValue));


    }
}
