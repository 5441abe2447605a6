package com.selbelor.modules.system.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ColumnDefine;

import java.util.HashMap;

/**
 * @Description: 列定义平台配置
 */
public interface ColumnDefineService extends IService<ColumnDefine> {

    /**
     * 添加列定义的国际化key
     */
    void addColumnI18nKey();

    /**
     * 列定义下发到企业
     * @param param
     */
    void addToEnterpriseLevel(HashMap<String,String> param);

    /**
     * 删除一个表编码的全部列定义
     */
    void deleteByMainId(String tableCode);

    /**
     * 删除某账号一个表编码的列定义
     */
    void deleteByCodeAndAccount(String tableCode, String elsAccount);
}
