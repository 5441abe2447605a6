package com.selbelor.modules.ai.service;

import cn.hutool.core.io.IoUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.ai.dto.ToolSchemaDto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * AI 插件工具的基类（带工具描述的一代）：子类给出工具描述、列表编码和业务类型，
 * 入参模板从类路径下的 JSON 文件按接口编码读取。
 */
public abstract class AiBaseService extends AipBaseToolService {

    /**
     * 工具描述
     */
    public abstract ToolSchemaDto toolSchema();

    /**
     * 列表编码：结果 JSON 的键按它的列配置替换
     */
    protected abstract String tableCode();

    /**
     * 业务类型：数据权限按它取
     */
    protected abstract String businessType();

    /**
     * 读取类路径下的 JSON 文件；文件不存在时为空对象
     */
    protected JSONObject readJsonFromFile(String path) {
        try (InputStream in = getClass().getResourceAsStream(path)) {
            if (in == null) {
                return new JSONObject();
            }
            return JSONObject.parseObject(IoUtil.read(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
    }
}
