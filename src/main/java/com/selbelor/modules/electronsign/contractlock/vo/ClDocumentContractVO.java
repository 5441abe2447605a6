package com.selbelor.modules.electronsign.contractlock.vo;

import java.util.List;

import lombok.Data;

/**
 * 契约锁 合同文档的请求（上传文档、发起、查看页面）：companyId 为契约锁企业，body / base 为请求体
 */
@Data
public class ClDocumentContractVO {
    private String companyId;
    /**
     * body and base share the Body type and start as null, so assign one before setting fields on
     * it.
     */
    private Body body;
    private Body base;

    @Data
    public static class Body {
        private String file;
        private String title;
        private String fileSuffix;
        private String contractId;
        private String documentId;
        private List<Stampers> stampers;
        private String reason;
        private String fileName;
    }

    @Data
    public static class Stampers {
        private String documentId;
        private String type;
        private String actionId;
        private String signatoryId;
        private String keyword;
        /**
         * This is an Integer, so it can stay null when no keyword position is set.
         */
        private Integer keywordIndex;
    }
}
