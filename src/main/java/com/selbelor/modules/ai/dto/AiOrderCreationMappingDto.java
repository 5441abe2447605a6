/*
 * Bean holding four fastjson2 JSON objects of condition data and other results. Lombok supplies
 * accessors, equality, toString and both constructors.
 */
package com.selbelor.modules.ai.dto;

import com.alibaba.fastjson2.JSONObject;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AiOrderCreationMappingDto implements Serializable  {
    private JSONObject finalCondition;
    private JSONObject finalConditionText;
    private JSONObject lastFinalCondition;
    private JSONObject otherResult;


}
