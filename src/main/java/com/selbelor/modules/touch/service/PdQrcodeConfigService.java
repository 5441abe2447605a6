/*
 * Declares the PdQrcodeConfig service over MyBatis-Plus IService: id-based add, edit and delete, a
 * saveConfig for one record, and getByCode, which returns one record for a sub-company code
 * together with a sub-account.
 */
package com.selbelor.modules.touch.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.touch.entity.PdQrcodeConfig;

import java.util.List;

/**
 * @Description: 医药跟踪二维码配置
 */
public interface PdQrcodeConfigService extends IService<PdQrcodeConfig> {

    void add(PdQrcodeConfig pdQrcodeConfig);

    void edit(PdQrcodeConfig pdQrcodeConfig);

    void delete(String id);

    void deleteBatch(List<String> idList);

    void saveConfig(PdQrcodeConfig pdQrcodeConfig);

    PdQrcodeConfig getByCode(String subCompanyCode, String subAccount);
}
