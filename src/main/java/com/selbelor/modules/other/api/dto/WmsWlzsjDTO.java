/*
 * Holds one material master-data record as nine String fields, with the shelf life in days kept as
 * text. Lombok @Data supplies the accessors, and main prints a blank instance as fastjson JSON.
 */
package com.selbelor.modules.other.api.dto;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import lombok.Data;

import java.io.Serializable;

@Data
public class WmsWlzsjDTO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 移动库存组织编号
     */
    private String whseid;
    /**
     * 物料编码
     */
    private String sku;
    /**
     * 备用物料编码
     */
    private String altsku;
    /**
     *物料描述
     */
    private String descr;
    /**
     *物料分类
     */
    private String class_name;
    /**
     *生产地编码
     */
    private String rtxstyleid;
    /**
     *计量单位大写
     */
    private String uom;
    /**
     *保质期 天
     */
    private String datecodedays;
    /**
     *品牌
     */
    private String rtxbrands;
    public static void main(String[] args) {

        WmsWlzsjDTO headDTO = new WmsWlzsjDTO();

        // Without WriteMapNullValue, fastjson would drop the null fields, and this empty object
        // would print as only braces.
        System.out.println(JSONObject.toJSONString(headDTO, SerializerFeature.WriteMapNullValue));


    }
}
