package com.selbelor.modules.extend.api.oa;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * OA（泛微 e-cology）创建流程的请求：流程id、标题、创建人，主表与明细表数据为 JSON 文本
 */
@Data
public class OaReqDto {
    /**
     * OaUtils does not send this field; the creator is the userId passed to callInterface.
     */
    private String account;
    private String workflowId;
    private String requestName;
    /**
     * JSON text, sent to OA as given.
     */
    private String mainData;
    /**
     * JSON text, sent to OA as given.
     */
    private String detailData;

    /**
     * 一个字段：字段名与值
     */
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class data {
        /**
         * Object, so the value is serialized as whatever JSON type it holds.
         */
        private String fieldName;
        private Object fieldValue;
    }

    /**
     * 一张明细表：表名与它的行
     */
    @Data
    public static class detailData {
        /**
         * Name of the OA detail table the rows go into.
         */
        private String tableDBName;
        private List<WorkflowRequestTableRecord> workflowRequestTableRecords;
    }

    /**
     * 明细表的一行
     */
    @Data
    public static class WorkflowRequestTableRecord {
        /**
         * One entry per field of the row.
         */
        private List<data> workflowRequestTableFields;
    }
}
