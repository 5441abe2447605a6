/*
 * Stock transfer header: posting date, document date, reference document number and header text as
 * strings, plus the list of items; Lombok @Data generates the accessors.
 */
package com.selbelor.modules.other.api.dto;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class SapShiftingStorageHeadDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /*过账日期*/
    private String accountDate;
    /*凭证日期*/
    private String docDate;
    /*参考凭证号*/
    private String refDocNo;
    /*凭证抬头文本*/
    private String title;
    /*明细*/
    private List<SapShiftingStorageDTO> items;

    public static void main(String[] args) {
        SapShiftingStorageHeadDTO dto = new SapShiftingStorageHeadDTO();
        dto.setTitle("1111");
        // WriteMapNullValue makes fastjson write unset fields as null keys instead of dropping
        // them, so this sample shows every field, with only title filled.
        String jsonString = JSONObject.toJSONString(dto, SerializerFeature.WriteMapNullValue);
        JSONObject jsonObject = JSONObject.parseObject(jsonString);
        System.out.println(jsonObject.toJSONString());
    }
}
