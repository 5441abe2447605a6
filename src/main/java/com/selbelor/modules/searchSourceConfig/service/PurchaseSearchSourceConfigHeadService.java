package com.selbelor.modules.searchSourceConfig.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.searchSourceConfig.entity.PurchaseSearchSourceConfigHead;
import com.selbelor.modules.searchSourceConfig.vo.PurSearSourConHeadSaveVo;
import com.selbelor.modules.searchSourceConfig.vo.PurSearSourConHeadSubmitVo;

/**
 * @Description: 寻源配置头表
 */
public interface PurchaseSearchSourceConfigHeadService extends IService<PurchaseSearchSourceConfigHead> {

    /**
    * @Description: 新增保存（无ID）
    */
    void saveWithNoId(PurSearSourConHeadSaveVo headSaveVo);

    /**
    * @Description: 修改保存（有ID）
    */
    void saveWithId(PurSearSourConHeadSaveVo headSaveVo);

    /**
    * @Description: 新增提交（无ID）
    */
    void submitWithNoId(PurSearSourConHeadSubmitVo submitVo);

    /**
     * @Description: 修改提交（有ID）
     */
    void submitWithId(PurSearSourConHeadSubmitVo submitVo);

    /**
    * @Description: 启用
    */
    void enable(String id);

    /**
    * @Description: 停用
    */
    void disable(String id);

    /**
    * @Description: 复制
    */
    void copySearSourConfig(String id);

    /**
    * @Description: 删除
    */
    void delConfig(String id);

    /**
    * @Description: 配置详情
    */
    PurSearSourConHeadSubmitVo getById(String id);
}
