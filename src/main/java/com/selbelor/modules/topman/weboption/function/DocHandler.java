/*
 * Builds DocHandler parsers that turn a BSON document's directory_json list into Tag objects,
 * stamp each with the Param's component type, then pass each tag to an optional MutiHandle
 * callback.
 */
package com.selbelor.modules.topman.weboption.function;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;

import java.util.List;

import lombok.Data;
import org.bson.Document;

/**
 * 数据解析函数式接口
 */
@FunctionalInterface
public interface DocHandler {

    // 文档解析
    List<TopManOptionsEntity.Tag> docToTag(Document doc, DocHandler.Param param);

    /**
     * 将文档中的 directory_json 列表转换为标签
     *
     * @return DocHandler
     */
    static DocHandler jsonTransferHandle(MutiHandle method) {
        return (doc, param) -> {
            List<Document> docList = doc.getList("directory_json", Document.class);
            // Round-tripping through a JSON string lets fastjson map each nested Document's fields
            // onto Tag properties.
            String jsonString = JSONObject.toJSONString(docList);
            List<TopManOptionsEntity.Tag> vo = JSONObject.parseArray(jsonString, TopManOptionsEntity.Tag.class);
            // The component type is set before the callback runs, so the callback already sees it.
            vo.forEach(tag -> {
                tag.setComponentType(param.getComponentTypeName());
                if (method != null) {
                    method.handle(tag);
                }
            });
            return vo;
        };
    }

    // 解析参数
    @Data
    class Param {
        private String componentTypeName;
    }

    // 处理函数
    @FunctionalInterface
    interface MutiHandle {
        /**
         * Returns nothing, so any change must be made on the tag itself.
         */
        void handle(TopManOptionsEntity.Tag tag);
    }
}
