package com.selbelor.modules.justauth.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.justauth.entity.JustAuthConfig;
import com.selbelor.modules.justauth.vo.JustAuthConfigVO;

import java.util.List;

/**
 * @Description: 三方登录配置
 */
public interface JustAuthConfigService extends IService<JustAuthConfig> {

    /**
     * Callers pass only paging and filters; the tenant and purchase account are taken from the
     * current login context in the implementation.
     */
    IPage<JustAuthConfig> findPageList(Page<JustAuthConfig> page, QueryWrapper<JustAuthConfig> queryWrapper);

    /**
     * 获取该企业的三方账号
     *
     * @param elsAccount
     * @param userId
     * @return
     */
    List<JustAuthConfigVO> findBindList(String elsAccount, String userId);

    /**
     * 按企业配置ID新增或更新
     *
     * @param config
     */
    void companyEdit(JustAuthConfig config);

    /**
     * 获取本企业指定类型的配置（不含模板配置）
     *
     * @param elsAccount
     * @param authType
     * @return
     */
    JustAuthConfig getOneConfig(String elsAccount, String authType);

    /**
     * 获取单个，及需要区分配置或数据
     *
     * @param elsAccount
     * @param authType
     * @param dataType
     * @return
     */
    JustAuthConfig getOneConfig(String elsAccount, String authType, String dataType);

    /**
     * 保存
     *
     * @param config
     */
    void saveJustAuth(JustAuthConfig config);

    /**
     * 更新
     *
     * @param config
     */
    void updateJustAuth(JustAuthConfig config);

    /**
     * 企业微信授权创建配置
     *
     * @param mp
     * @param permanentData
     */
    void createAuth(JustAuthConfig mp, JSONObject permanentData);

    /**
     * 企业微信授权 重置授权密钥
     *
     * @param mp
     * @param permanentData
     */
    void resetAuth(JustAuthConfig mp, JSONObject permanentData);

    /**
     * 企业微信授权 删除授权配置
     *
     * @param authCorpId
     * @param suiteId
     * @param busAccount
     * @param type
     */
    void cancelAuth(String authCorpId, String suiteId, String busAccount, String type);

    /**
     * 绑定租户
     *
     * @param corpId
     * @param suiteId
     * @param elsAccount
     */
    void bindAuth(String corpId, String suiteId, String elsAccount);

    /**
     * 企业微信授权创建配置
     *
     * @param permanentData 授权方法返回data
     * @param elsAccount    企业elsAccount
     */
    void createAuth(JSONObject permanentData, String elsAccount);


    /**
     * 企业微信第三方应用取消授权，删除配置
     *
     * @param corpId
     */
    void cancelAuth(String corpId);
}
