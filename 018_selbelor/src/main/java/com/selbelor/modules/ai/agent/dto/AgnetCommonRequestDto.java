/*
 * Serializable request holder with Lombok-generated accessors; question and questionSchema start
 * as empty strings only through the no-args constructor, because the all-args constructor assigns
 * every field as passed.
 */
package com.selbelor.modules.ai.agent.dto;

import com.alibaba.fastjson.JSONObject;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@NoArgsConstructor   // 无参构造器
@AllArgsConstructor  // 全参构造器
public class AgnetCommonRequestDto implements Serializable {

    private String agentCode;

    private String businessType;

    private String businessId;

    private String businessNumber;

    // 问题
    private String question = "";

    /**
     * 提问提示词
     */
    private String questionSchema = "";

    /**
     * 参数组
     */
    private JSONObject schemaParam;

    /**
     * This field has no default, so it stays null unless it is set.
     */
    private List<AiFileDto> fileList;

}
