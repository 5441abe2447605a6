package com.selbelor.modules.ai.pojo;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 问题信息：提问所属的业务单据，以及问题文本与问题模板。
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class QuestionInfoPojo implements Serializable {

    /**
     * question and questionSchema default to empty strings, so the no-args constructor leaves them
     * non-null. The all-args constructor takes all nine fields in declared order and can still
     * pass null.
     */
    private static final long serialVersionUID = 1L;

    /** 业务类型 */
    private String businessType;

    /** 业务单据id */
    private String businessId;

    /** 业务单据编号 */
    private String businessNumber;

    /** 业务名称 */
    private String businessName;

    /** 业务路由 */
    private String businessRoute;

    /** 自然语言问题 */
    private String question = "";

    /** 问题模板 */
    private String questionSchema = "";

    /** 问题查询模板 */
    private JSONObject questionQuerySchema;

    /** 问题模板对应的编码 */
    private Map<String, String> questionSchemaMap;
}
