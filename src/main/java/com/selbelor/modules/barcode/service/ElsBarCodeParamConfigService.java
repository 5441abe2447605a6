/*
 * Declares barcode parameter config operations on top of the generic IService CRUD: save, update,
 * switching a config on or off by id, and single or batch deletion.
 */
package com.selbelor.modules.barcode.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.barcode.entity.ElsBarCodeParamConfig;

import java.util.List;

/**
 * @Description: els_bar_code_param_config
 */
public interface ElsBarCodeParamConfigService extends IService<ElsBarCodeParamConfig> {

    void saveElsBarCodeParamConfig(ElsBarCodeParamConfig elsBarCodeParamConfig);

    void updateElsBarCodeParamConfig(ElsBarCodeParamConfig elsBarCodeParamConfig);

    /**
     * Switching on and switching off are separate calls, and each is keyed only by id.
     */
    void operaOn(String id);

    void operaOff(String id);

    void delElsBarCodeParamConfig(String id);

    void delBatchElsBarCodeParamConfig(List<String> idList);
}
