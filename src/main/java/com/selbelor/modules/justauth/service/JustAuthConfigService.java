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
* @Description: 认证
*/
public interface JustAuthConfigService extends IService<JustAuthConfig> {


    /**
     * The page argument only carries current and size; all rows are loaded and the page is cut in
     * memory.
     */
    IPage<JustAuthConfig> findPageList(Page<JustAuthConfig> page, QueryWrapper<JustAuthConfig> queryWrapper);

    /**
     * 查询绑定列表
     * @param elsAccount
     * @param userId
     * @return
     */
    List<JustAuthConfigVO> findBindList(String elsAccount, String userId);


    /**
     * A blank companyConfigId inserts a new row, otherwise that id is updated.
     */
    void companyEdit(JustAuthConfig config);

    /**
     * Excludes rows whose dataType is "templateConfig" and returns the most recently updated
     * match, or null.
     */
    JustAuthConfig getOneConfig(String elsAccount, String authType);

    /**
     * authType is matched as a prefix, so "WECHAT" also finds "WECHAT_ENTERPRISE_DEVELOP".
     */
    JustAuthConfig getOneConfig(String elsAccount, String authType,String dataType);

    /**
     * Fails if the current tenant already has a non-template config of this auth type.
     */
    void saveJustAuth(JustAuthConfig config);

    /**
     * The auth type of a saved config cannot be changed.
     */
    void updateJustAuth(JustAuthConfig config);

    /**
     *企业微信应用代开发自动创建
     * @param wechatMp
     * @param jsonObject
     */
    void createAuth(JustAuthConfig wechatMp, JSONObject jsonObject);

    /**
     * 重设授权秘钥
     * @param wechatMp
     * @param jsonObject
     */
    void resetAuth(JustAuthConfig  wechatMp, JSONObject jsonObject);

    /**
     * 删除企业授权
     * @param authCorpId
     * @param suiteId
     * @param busAccount
     * @param type
     */
    void cancelAuth(String authCorpId, String suiteId, String busAccount, String type);

    /**
     * 绑定企业授权账号
     * @param authCorpId
     * @param suiteId
     * @param busAccount
     */
    void bindAuth(String authCorpId, String suiteId, String busAccount);
}
