package com.selbelor.modules.enterprise.service;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.enterprise.vo.EnterpriseInfoVo;

import java.util.List;
import java.util.Map;

/**
 * 企业信息服务：每个账号一份企业信息。
 */
public interface ElsEnterpriseInfoService extends IService<ElsEnterpriseInfo> {

    /**
     * 新增企业信息
     */
    void saveElsEnterpriseInfo(ElsEnterpriseInfo elsEnterpriseInfo);

    /**
     * 修改企业信息
     */
    void updateElsEnterpriseInfo(ElsEnterpriseInfo elsEnterpriseInfo);

    /**
     * 按id删除
     */
    void delElsEnterpriseInfo(String id);

    /**
     * 按id批量删除
     */
    void delBatchElsEnterpriseInfo(List<String> idList);

    /**
     * 按账号取企业信息
     */
    ElsEnterpriseInfo getByElsAccount(String elsAccount);

    /**
     * 保存企业信息及其联系人、地址、银行信息的修改
     */
    void update(EnterpriseInfoVo enterpriseInfoVo);

    /**
     * 按账号列表取企业信息，不限当前租户
     */
    List<ElsEnterpriseInfo> selectWithoutElsAccountByElsAccountList(List<String> elsAccountList);

    /**
     * 供应商的企业信息及其附属信息
     */
    Map<String, Object> getEnterpriseOfSupplier(String elsAccount, String type);

    /**
     * 按各条记录的账号更新企业信息（以账号而非id定位记录）
     */
    default void updateEnterpriseInfoByElsAccount(List<ElsEnterpriseInfo> enterpriseInfoList) {
        // Issues one update per record; an empty list does nothing.
        for (ElsEnterpriseInfo enterpriseInfo : enterpriseInfoList) {
            LambdaUpdateWrapper<ElsEnterpriseInfo> wrapper = new LambdaUpdateWrapper<>();
            // Matches rows by account rather than id, so every row with this account is updated.
            wrapper.eq(ElsEnterpriseInfo::getElsAccount, enterpriseInfo.getElsAccount());
            // With the default field strategy only non-null fields are written, and a null field
            // keeps its stored value.
            update(enterpriseInfo, wrapper);
        }
    }
}
