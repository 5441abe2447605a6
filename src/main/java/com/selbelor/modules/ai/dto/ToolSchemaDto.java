package com.selbelor.modules.ai.dto;

import com.alibaba.fastjson.JSONObject;
import java.io.Serializable;

import lombok.Data;

/**
 * AI 插件工具的描述：名称、用途说明、分组、所需权限、接口编码及入参模板。
 */
@Data
public class ToolSchemaDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private String description;

    private String toolGroups;

    private String requiresPermissions;

    /**
     * 1: 简单工具
     */
    private String simpleFlag;

    private String interfaceCode;

    private String inputParam;

    /**
     * Input template of this tool, taken from the template file by interface code
     */
    public void buildData(JSONObject templates) {
        // An interface code missing from the templates sets inputParam to null, overwriting any
        // earlier value.
        this.inputParam = templates.getString(interfaceCode);
    }
}
