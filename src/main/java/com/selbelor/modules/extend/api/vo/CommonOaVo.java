/*
 * Holds a workflow request for the OA system as nested objects that fastjson serializes: an
 * identifying header, a flat list of main field name/value pairs, and detail tables that each hold
 * rows of field pairs. Lombok generates getters, setters, constructors and builders, and the
 * nested classes also get chained setters.
 */
package com.selbelor.modules.extend.api.vo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.SerializerFeature;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.util.List;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CommonOaVo {

    private String workflowId;
    private String requestName;
    private String requestId;
    /**
     * With WriteMapNullValue, fastjson writes this key with a null value instead of dropping it
     * when it is unset.
     */
    @JSONField(serialzeFeatures = SerializerFeature.WriteMapNullValue)
    private OaMainItem mainData;
    @JSONField(serialzeFeatures = SerializerFeature.WriteMapNullValue)
    private OaDetailItemInfo detailData;


    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    @Accessors(chain = true)
    public static class OaMainItem {
        /**
         * The list sits under a field of the same name, so the JSON nests it as mainData.mainData.
         */
        private List<OaFieldItem> mainData;
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    @Accessors(chain = true)
    public static class OaDetailItemInfo {
        @JSONField(serialzeFeatures = SerializerFeature.WriteMapNullValue)
        private List<OaDetailItem> detailData;
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    @Accessors(chain = true)
    public static class OaDetailItem {
        /**
         * One detail table, named by its database table, with one records entry per row.
         */
        private String tableDBName;
        @JSONField(serialzeFeatures = SerializerFeature.WriteMapNullValue)
        private List<WorkflowRequestTableRecords> workflowRequestTableRecords;
    }
    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    @Accessors(chain = true)
    public static class WorkflowRequestTableRecords {
        @JSONField(serialzeFeatures = SerializerFeature.WriteMapNullValue)
        private List<OaFieldItem> workflowRequestTableFields;
    }

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    @Builder
    @Accessors(chain = true)
    public static class OaFieldItem {
        /**
         * A null name or value still appears in the JSON as a null key.
         */
        @JSONField(serialzeFeatures = SerializerFeature.WriteMapNullValue)
        private String fieldName;
        @JSONField(serialzeFeatures = SerializerFeature.WriteMapNullValue)
        private String fieldValue;
    }
}
