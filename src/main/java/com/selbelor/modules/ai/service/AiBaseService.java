package com.selbelor.modules.ai.service;

import cn.hutool.core.io.IoUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.SrmUtil;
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
    protected String tableCode() {
        return null;
    }

    /**
     * 业务类型：数据权限按它取
     */
    protected String businessType() {
        return null;
    }

    /**
     * Whether the data permission of businessType is set before the tool runs
     */
    protected boolean needPermissionBuild() {
        return true;
    }

    @Override
    public JSONObject invoke(JSONObject params) {
        // Permission is set only when the flag holds and a business type is given; the default
        // null type skips it.
        if (needPermissionBuild() && businessType() != null) {
            PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), businessType());
        }
        return super.invoke(params);
    }

    /**
     * 读取类路径下的 JSON 文件；文件不存在时为空对象
     */
    protected JSONObject readJsonFromFile(String path) {
        // getResourceAsStream resolves a path without a leading slash relative to the subclass's
        // package, not the classpath root.
        try (InputStream in = getClass().getResourceAsStream(path)) {
            if (in == null) {
                return new JSONObject();
            }
            return JSONObject.parseObject(IoUtil.read(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Only read errors throw; a missing file yields an empty object, and malformed JSON
            // surfaces from the parser.
            throw new IllegalStateException("cannot read " + path, e);
        }
    }
}
