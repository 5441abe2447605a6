/*
 * Declares company configuration operations per account: listing settings as view objects, saving
 * a list of them, reading the parameters as a code-to-value JSON object, and reading one
 * push-channel switch of the current company.
 */
package com.selbelor.modules.system.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.system.entity.ElsCompanySet;
import com.selbelor.modules.system.vo.ElsCompanySetVO;

import java.util.List;

/**
 * @Description: els企业配置
 */
public interface ElsCompanySetService extends IService<ElsCompanySet> {
    List<ElsCompanySetVO> findList(String elsAccount);

    String save(List<ElsCompanySetVO> elsCompanySetVOList);

    /**
     * 企业配置的参数：配置项编码 → 值
     */
    JSONObject getParamObj(String elsAccount);

    /**
     * 当前企业的阿里云移动推送消息渠道开关（企业设置项 useAliyunMobChannel）
     */
    String getUseAliyunMobChannelValue();
}
