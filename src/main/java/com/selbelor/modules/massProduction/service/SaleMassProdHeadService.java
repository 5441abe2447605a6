package com.selbelor.modules.massProduction.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.massProduction.entity.SaleMassProdHead;
import com.selbelor.modules.massProduction.vo.SaleMassProdHeadUploadPpapVo;

/**
 * @Description: 在制品主表
 */
public interface SaleMassProdHeadService extends IService<SaleMassProdHead> {

    /**
     * 上传ppap
     * @param uploadPpapVo
     */
    void saveMain(SaleMassProdHeadUploadPpapVo uploadPpapVo);

    /**
     * 确认
     * @param uploadPpapVo
     */
    void confirm(SaleMassProdHeadUploadPpapVo uploadPpapVo);

    /**
     * 根据id查询
     * @param id
     * @return
     */
    JSONObject getDataById(String id);
}
