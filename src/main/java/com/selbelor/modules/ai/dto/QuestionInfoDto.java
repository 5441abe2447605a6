/*
 * Carries one natural-language question together with its business context (type, id, number,
 * name, route), a question template, a JSON query template and a map of template codes, with
 * Lombok generating accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.ai.dto;

import com.alibaba.fastjson.JSONObject;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Map;

/**
 * Question and questionSchema start as empty strings only through the no-args constructor, because
 * the all-args constructor overwrites them with whatever is passed, null included.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class QuestionInfoDto implements Serializable {

    /*
     * 业务类型
     * */
    private String businessType;
    /*
     * 业务类型id
     * */
    private String businessId;
    /*
     * 业务类型编号
     * */
    private String businessNumber;
    /*
     * 业务类型名称
     * */
    private String businessName;
    /*
     * 业务路由
     * */
    private String businessRoute;
    /*
     * 自然语言问题
     * */
    private String question = "";
    /*
     * 问题模板
     * */
    private String questionSchema = "";
    /*
     * 问题查询模板
     * */
    private JSONObject questionQuerySchema;
    /*
     * 问题模板对应code
     * */
    private Map<String,String> questionSchemaMap;

}
