package com.selbelor.modules.tender.library.rpc.service;

import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRecordDTO;

import java.util.List;

/**
 * 招标代理机构基本信息
 */
public interface TenderAgencyLibraryInfoRpcService {

    /**
     * 通过账号编号查询实体
     *
     * @param elsAccount 账号编号
     * @return ElsEnterpriseInfoDTO 企业基本信息
     */
    ElsEnterpriseInfoDTO getByElsAccount(String elsAccount);

    /**
     * 企业基本信息变更
     *
     * @param elsEnterpriseInfoAccount
     * @param type                     变更类型
     * @return int 获取最新版本
     */
    int getMaxVersion(String elsEnterpriseInfoAccount,String type);

    /**
     * 根据保存变更记录
     *
     * @param recordDTO
     */
    void insert(ElsEnterpriseInfoRecordDTO recordDTO);

    /**
     * 根据ID修改
     *
     * @param infoDTO
     */
    void updateById(ElsEnterpriseInfoDTO infoDTO);

    /**
     * 新增data
     *
     * @param infoDTO
     */
    void insert(ElsEnterpriseInfoDTO infoDTO);

    /**
     * 根据条件查询实体
     *
     * @param name 企业名称
     * @return List<ElsEnterpriseInfoDTO> 企业信息变更表
     */
    List<ElsEnterpriseInfoDTO> selectList(String name);

    /**
     * 获取信息
     * @param id
     */
    ElsEnterpriseInfoDTO getById(String id);

    /**
     * 批量获取
     * @param elsAccounts
     */
    List<ElsEnterpriseInfoDTO> queryByElsAccountList(List<String> elsAccounts);

    /**
     * 批量获取信息(包含数据状态)
     * @param elsAccounts
     */
    List<ElsEnterpriseInfoDTO> selectWithoutElsAccountByElsAccountList(List<String> elsAccounts);
}
