package com.selbelor.modules.account.service;

import com.alibaba.fastjson2.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.account.entity.ExternalVoucher;
import com.selbelor.modules.account.enums.ExternalVoucherTypeEnum;
import com.selbelor.modules.account.vo.VoucherSsoVO;
import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;

import java.util.List;

/**
 * @Description: 第三方凭证
 */
public interface ExternalVoucherService extends IService<ExternalVoucher> {

    /**
     * 新增凭证；同一企业同一类型只能有一条
     *
     * @param voucher 凭证
     */
    void add(ExternalVoucher voucher);

    /**
     * 修改凭证
     *
     * @param voucher 凭证
     */
    void edit(ExternalVoucher voucher);

    /**
     * 删除当前企业的凭证
     *
     * @param id 凭证ID
     */
    void delete(String id);

    /**
     * 企业某类型的凭证，未配置时报错
     *
     * @param elsAccount 企业账号
     * @param voucherType 凭证类型
     * @return 凭证
     */
    ExternalVoucher getVoucherByType(String elsAccount, ExternalVoucherTypeEnum voucherType);

    /**
     * 企业某类型的凭证（先查缓存），未配置时报错
     *
     * @param elsAccount 企业账号
     * @param voucherType 凭证类型
     * @return 凭证
     */
    ExternalVoucher getParamElsAccountVoucherByType(String elsAccount, String voucherType);

    /**
     * 某类型的凭证：企业未配置时依次取实例采购账号、100000 的，都未配置时报错
     *
     * @param elsAccount 企业账号
     * @param voucherType 凭证类型
     * @return 凭证
     */
    ExternalVoucherDto getVoucherByType(String elsAccount, String voucherType);

    /**
     * 绑定登录用的数据配置（扩展参数中不是模板配置的那条）
     *
     * @param elsAccount 企业账号
     * @param voucherType 凭证类型
     * @return 凭证
     */
    ExternalVoucher getOneBindLoginDataConfig(String elsAccount, String voucherType);

    /**
     * 全部公众号数据配置
     *
     * @return 凭证
     */
    List<ExternalVoucher> getAllMpDataConfig();

    /**
     * 绑定登录用的模板配置
     *
     * @param elsAccount 企业账号
     * @param voucherType 凭证类型
     * @return 凭证
     */
    ExternalVoucher getOneBindLoginTemplateConfig(String elsAccount, String voucherType);

    /**
     * 企业微信应用代开发授权成功后创建数据配置
     *
     * @param wechatMp 模板配置
     * @param jsonObject 企业微信返回的授权信息
     */
    void weDevelopCreateAuth(ExternalVoucher wechatMp, JSONObject jsonObject);

    /**
     * 把企业微信应用代开发的数据配置绑定到租户
     *
     * @param corpId 企业微信企业ID
     * @param busAccount 租户账号
     */
    void weDevelopBindAuth(String corpId, String busAccount);

    /**
     * 单点登录地址
     *
     * @param elsAccount 企业账号
     * @param type 凭证类型
     * @param vo 单点参数
     * @return 地址
     */
    String getSsoUrl(String elsAccount, String type, VoucherSsoVO vo);

    /**
     * 企业微信应用代开发重设授权密钥
     *
     * @param wechatMp 模板配置
     * @param jsonObject 企业微信返回的授权信息
     */
    void weDevelopResetAuth(ExternalVoucher wechatMp, JSONObject jsonObject);

    /**
     * 取消企业微信应用代开发授权：删除该企业微信企业的数据配置
     *
     * @param authCorpId 企业微信企业ID
     * @param busAccount 租户账号
     * @param type 凭证类型
     */
    void cancelWeDevelopAuth(String authCorpId, String busAccount, String type);
}
