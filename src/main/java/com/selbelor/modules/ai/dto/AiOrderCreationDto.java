/*
 * Mutable bean carrying check results, counts, data lists, conditions and field schemas. Lombok
 * generates getters, setters, equals, hashCode and toString. It also adds an empty constructor and
 * one taking all twelve fields in declaration order.
 */
package com.selbelor.modules.ai.dto;

import com.alibaba.fastjson2.JSONObject;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AiOrderCreationDto implements Serializable {
    private String checkMessage;
    /**
     * This is a primitive boolean, so Lombok names its getter isCheckPass and it defaults to false
     * rather than null.
     */
    private boolean checkPass;
    private int count;
    /**
     * Because of the wildcard type, readers get Object elements and cannot add to the list without
     * a cast.
     */
    private List<?> dataList;
    private List<String> numberList;
    private String businessType;
    private boolean preView;
    private String elsAccount;
    private JSONObject condition;
    private List<JSONObject> finalSplitConditionList;
    private List<AiOrderCreationFiledSchemaDto> schemaList;
    private String beanImpl;

}
