package com.selbelor.modules.system.vo;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 前端路由菜单节点
 */
@Data
public class MenuVO implements Serializable {

    /**
     * route is the string "1" or "0", while mobile and hidden are primitives defaulting to false.
     * children starts empty, so a leaf has an empty list.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 菜单ID
     */
    private String id;

    /**
     * 路由地址
     */
    private String path;

    /**
     * 是否路由菜单：1是 0否
     */
    private String route;

    /**
     * 是否移动端菜单
     */
    private boolean mobile;

    /**
     * 路由名称（组件名称）
     */
    private String name;

    /**
     * 前端组件
     */
    private String component;

    /**
     * 是否隐藏
     */
    private boolean hidden;

    /**
     * 显示属性：title、icon、keepAlive、url 等
     */
    private JSONObject meta;

    /**
     * 子菜单
     */
    private List<MenuVO> children = new ArrayList<>();
}
