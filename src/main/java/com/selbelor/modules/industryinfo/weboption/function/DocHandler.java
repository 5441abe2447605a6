/*
 * Converts a Mongo document into tags. jsonTransferHandle builds a converter that reads the
 * directory_json list and re-parses it as Tag objects with fastjson. It stamps each tag with the
 * parameter's component type name, then passes each tag to an optional callback.
 */
package com.selbelor.modules.industryinfo.weboption.function;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.industryinfo.weboption.TopManOptionsEntity;

import java.util.List;

import lombok.Data;

import org.bson.Document;

/**
 * 类型处理器
 */
@FunctionalInterface
public interface DocHandler {

    /**
     * 原文档转换为标签列表
     * @param document 原文档
     * @param param 参数
     * @return 标签列表
     */
    List<TopManOptionsEntity.Tag> docToTag(Document document, Param param);

    @Data
    class Param{
        /**
         * Copied onto every tag produced by jsonTransferHandle.
         */
        private String componentTypeName;
    }

    /**
     * 转换后对每个标签进行处理,精细化控制转换后的对象
     */
    @FunctionalInterface
    interface MutiHandle{
        void handle(TopManOptionsEntity.Tag tag);
    }

    static DocHandler jsonTransferHandle(MutiHandle mutiHandle){
        return (document,param)->{
            List<Document> directoryJson = document.getList("directory_json", Document.class);
            // Serializing and parsing again maps the BSON documents onto Tag fields by name.
            String type = JSONObject.toJSONString(directoryJson);
            List<TopManOptionsEntity.Tag> tags = JSONObject.parseArray(type, TopManOptionsEntity.Tag.class);
            tags.forEach(tag -> {
                // 为每个标签设置参数中的componentType
                tag.setComponentType(param.getComponentTypeName());
                // A null callback leaves each tag with only the component type added.
                if (mutiHandle != null) {
                    mutiHandle.handle(tag);
                }
            });
            return tags;
        };
    }

}
