package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaOrg;

import java.util.List;

/**
 * @Description: 销售法大大企业自动化信息
 */
public interface SaleFadadaOrgService extends IService<SaleFadadaOrg> {

    /**
     * 新增
     * @param saleFadadaOrg
     */
    void add(SaleFadadaOrg saleFadadaOrg);

    /**
     * 编辑
     * @param saleFadadaOrg
     */
    void edit(SaleFadadaOrg saleFadadaOrg);

    /**
     * 根据id删除
     * @param id
     */
    void delete(String id);

    /**
     * 根据id批量删除
     * @param idList
     */
    void deleteBatch(List<String> idList);

    /**
     * 电子签账号发起认证
     * @param saleFadadaOrg
     */
    void auth(SaleFadadaOrg saleFadadaOrg);

    /**
     * 刷新 - 更新认证状态
     * @param saleFadadaOrg
     */
    void updateAuthStatus(SaleFadadaOrg saleFadadaOrg);

    /**
     * 查看认证详情
     * @param saleFadadaOrg
     */
    void getAuthInfo(SaleFadadaOrg saleFadadaOrg);
}
