package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaPersonal;

import java.util.List;

/**
 * @Description: sale_fadada_personal
 */
public interface SaleFadadaPersonalService extends IService<SaleFadadaPersonal> {

    /**
     * 添加
     *
     * @param saleFadadaPersonal
     */
    void add(SaleFadadaPersonal saleFadadaPersonal);

    /**
     * 修改
     *
     * @param saleFadadaPersonal
     */
    void edit(SaleFadadaPersonal saleFadadaPersonal);

    /**
     * 删除
     *
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除
     *
     * @param ids
     */
    void deleteBatch(List<String> ids);

    /**
     * 四要素实名认证
     * @param saleFadadaPersonal
     */
    void auth(SaleFadadaPersonal saleFadadaPersonal);

    /**
     * 查询状态并更新
     * @param saleFadadaPersonal
     */
    void updateAuthStatus(SaleFadadaPersonal saleFadadaPersonal);

    /**
     * 获取认证信息
     * @param saleFadadaPersonal
     */
    void getAuthInfo(SaleFadadaPersonal saleFadadaPersonal);

}
