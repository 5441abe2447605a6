package com.selbelor.modules.oa.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.oa.api.SrmInterfaceCodeEnum;
import com.selbelor.modules.oa.api.dto.OaInfoDTO;

/**
 * Every call here goes to the external OA system; a method's return value is whatever the OA side
 * sends back, passed through unchanged.
 */
public interface OaInterfaceService {
    /**
     * 推送OA
     * 外部接口调用（推送的信息）
     *
     * @param interfaceCode 传输代码 来源OA接口 SrmInterfaceCodeEnum
     * @param json          传输的json
     * @param logAspect     是否记录日志
     * @return 响应
     */
    String pushOa(SrmInterfaceCodeEnum interfaceCode, JSONObject json, boolean logAspect);

    /**
     * 获取流程实例
     * 外部接口调用（获取的信息）
     * @param procNo
     * @param ssotoken
     * @param loginid
     * @param appName
     * @param appKey
     * @param date1
     * @param date2
     * @return
     */
    OaInfoDTO getProcInfo(String procNo, String ssotoken, String loginid, String appName, String appKey, String date1, String date2);

    /**
     * 获取部门信息
     *
     * @return
     */
    String getOaUserInfo(String elsaccount);

    /**
     * 认证获取idass的改版
     *
     * @param clientid
     * @param clientsecret
     * @return
     */
    JSONObject getIdaasToken(String clientid, String clientsecret);

    /**
     * 获取用户信息
     *
     * @param accessToken
     * @return
     */
    String getIdaasUserInfo(String accessToken);

    /**
     * 获取OA待办-
     */
    void synOaTodo();

    /**
     * OA起单
     *
     * @param oaRequestDatajson 起单消息体
     * @return OA返回的requestid
     */
    String startOa(JSONObject oaRequestDatajson);

    /**
     * 获取OA账号授权token
     */
    String geOaToken();

    /**
     * 获取OA注册信息
     */
    void geOaRegist();

    /**
     * 获取OA账号信息，返回单用户token，Authentication和ssotoken
     *
     * @return
     */
    JSONObject getOaUserInfo(String loginid, String userPassword);

    /**
     * 获取OAToken
     *
     * @return
     */
    String getOaSsotokenUser(String ssotoken);

    /**
     * 提交OA流程
     *
     * @param jsonObject
     */
    void submitOa(JSONObject jsonObject);
    /**
     * 撤回OA流程
     *
     * @param jsonObject
     */
    void withdrawOa(JSONObject jsonObject);

    /**
     * 查看OA
     *
     * @param oaRequestDatajson 起单数据
     * @return 响应
     */
	String viewOa(JSONObject oaRequestDatajson);
}
