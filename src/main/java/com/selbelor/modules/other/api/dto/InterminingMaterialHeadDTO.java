/*
 * Holds one material record as plain strings: item code, description, first- and second-level
 * category, model, brand, unit, and creator and modifier staff numbers and names. Lombok generates
 * the accessors. The main method is a manual check that serializes an empty instance with
 * fastjson.
 */
package com.selbelor.modules.other.api.dto;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import lombok.Data;

import java.io.Serializable;

//物料
@Data
public class InterminingMaterialHeadDTO implements Serializable {

    private static final long serialVersionUID = 1L;

/**测试中间表接口*/

    public static void main(String[] args) {
        //输出包含空值字段的JSON
        InterminingMaterialHeadDTO interminingMaterialHeadDTO = new InterminingMaterialHeadDTO();
        // WriteMapNullValue keeps null fields in the output, so every field shows as a key with
        // null. Without it, this empty instance would print as {}.
        System.out.println(JSONObject.toJSONString(interminingMaterialHeadDTO,SerializerFeature.WriteMapNullValue));
    }
    /**物料编号*/
    private String itemcode;
    /**描述*/
    private String itemdesc;
    /**一级目录*/
    private String bidcategorycode;
    /**型号*/
    private String specification;
    //品牌
    private String brand;
    //计量单位
    private String measureunit;
    /**二级目录*/
    private String bidcategorychildcode;
    //创建人工号
    private String createdbyno;
    //创建人姓名
    private String createdbyname;
    //修改人工号
    private String modifiedbyno;
    //修改人姓名
    private String modifiedbyname;


}
