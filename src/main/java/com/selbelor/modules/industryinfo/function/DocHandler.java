/*
 * Converts the "directory_json" list of a BSON document into Tag objects by serializing it to JSON
 * with fastjson and parsing it back, sets each tag's component type from Param, then hands every
 * tag in order to an optional MutiHandle callback.
 */
package com.selbelor.modules.industryinfo.function;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.industryinfo.vo.TopManOptionsVo;

import java.util.List;

import lombok.Data;
import org.bson.Document;

@FunctionalInterface
public interface DocHandler {

    @FunctionalInterface
    interface MutiHandle {
        void handle(TopManOptionsVo.Tag tag);
    }

    List<TopManOptionsVo.Tag> docToTag(Document doc, Param param);

    static DocHandler jsonTransferHandle(MutiHandle method) {
        return (doc, param) -> {
            List<Document> docList = doc.getList("directory_json", Document.class);
            String jsonString = JSONObject.toJSONString(docList);
            // Entry keys are matched to Tag properties by name during this parse.
            List<TopManOptionsVo.Tag> vo = JSONObject.parseArray(jsonString, TopManOptionsVo.Tag.class);
            vo.forEach(tag -> {
                tag.setComponentType(param.getComponentTypeName());
                // Passing null skips the callback, leaving only the component type set.
                if (method != null) {
                    method.handle(tag);
                }
            });

            return vo;
        };
    }

    @Data
    class Param {
        private String componentTypeName;
    }
}
