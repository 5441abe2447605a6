/*
 * Response shape for an integration node's page: one JSON object plus two JSON arrays, with Lombok
 * generating the accessors, both constructors and toString.
 */
package com.selbelor.modules.integrated.vo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 集成节点返回前端页面格式
 *
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class IntegrateModulesViewVO {
    private static final long serialVersionUID = 1L;

    private JSONObject coreJson;
    private JSONArray otherModules;
    private JSONArray modulesLinks;
}
