package com.selbelor.modules.project.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.project.entity.ERPProjectInfo;

import java.util.List;

/**
 * @Description: erp项目信息
 */
public interface ERPProjectInfoService extends IService<ERPProjectInfo> {

    /**
     * 添加
     * @param erpProjectInfo
     */
    void add(ERPProjectInfo erpProjectInfo);
    
    /**
     * 编辑
     * @param erpProjectInfo
     */
    void edit(ERPProjectInfo erpProjectInfo);
    
    /**
     * 通过id删除
     * @param id
     */
    void delete(String id);
    
    /**
     * 批量删除
     * @param idList
     */
    void deleteBatch(List<String> idList);

    /**
     * 将ERP项目信息推送到SRM
     * @param jsonObject
     * @return
     */
    JSONObject erpProjectInfoToSRM(JSONObject jsonObject);

    /**
     * 从IFS拉取项目信息
     */
    void getProjectByIFS();
}
