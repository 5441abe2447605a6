/*
 * Finds the users in charge of an IM record and maps them to ELS account users. The record type
 * picks the route: in merge deployment the lookup goes to an in-process bean named by the type's
 * RPC service name, otherwise to an HTTP GET against the configured SRM path. Either list is then
 * resolved through imAccountRpcService by login name. The HTTP route retries once with the URL
 * scheme flipped when nginx answers with its 308 page instead of JSON.
 */
package com.selbelor.modules.im.single.rpc.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.account.api.service.ImAccountRpcService;
import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.modules.im.api.enumerate.ImRecordTypeEnum;
import com.selbelor.modules.im.api.service.ImUserRecordRpcService;
import com.selbelor.modules.im.rpc.base.AbstractInvokeImUserRecordServiceImpl;
import com.selbelor.modules.im.rpc.service.ImUserRecordHandlerService;
import com.selbelor.modules.im.single.config.SrmInterfaceProperties;
import com.selbelor.modules.im.single.constant.ImConstant;
import com.selbelor.modules.im.utils.HttpRequestUtil;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * 为了兼容单体
 */
@Service
public class InvokeImUserRecordBeanServiceImpl extends AbstractInvokeImUserRecordServiceImpl {

    private static final Logger log = LoggerFactory.getLogger(InvokeImUserRecordBeanServiceImpl.class);

    @Resource
    protected ImAccountRpcService imAccountRpcService;

    @Resource
    protected ImUserRecordHandlerService imUserRecordHandlerService;

    @Resource
    private SrmInterfaceProperties srmInterfaceProperties;

    //nginx配置后，平台间远程调用可能会产生308排错，这里进行容错处理
    @Autowired(required = false)
    private RestTemplate imRestTemplate;

    /**
     * Fragment of nginx's default 308 page; finding it in a body that failed to parse as JSON
     * triggers the scheme-flip retry.
     */
    private final static String NGINX_308 = "<head><title>308 Permanent Redirect</title></head>";

    @Override
    public List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto) {
        ImRecordTypeEnum recordTypeEnum = ImRecordTypeEnum.getImRecordTypeEnum(imRecordDto.getType());
        // An unknown type code yields an empty list, not an error.
        if (recordTypeEnum == null) {
            return Lists.newArrayList();
        }
        List<ImUserDTO> imRecordVoList = null;
        // Only the exact value merge takes the in-process route; the default self and any other
        // value go over HTTP.
        if (ImConstant.DEPLOY_TYPE_MERGE.equals(srmInterfaceProperties.getDeployType())) {
            ImUserRecordRpcService imUserRecordRpcService = imUserRecordHandlerService.getImUserRecordRpcService(recordTypeEnum.getRpcServiceName());
            if (imUserRecordRpcService == null) {
                // A null lookup means no bean serves this record type, so the call fails with an
                // ELSBootException.
                throw new ELSBootException(I18nUtil.translate("", "改单据类型服务未提供接口实现！"));
            }
            imRecordVoList = imUserRecordRpcService.getRecordPersonInCharge(imRecordDto);
        } else  {
            imRecordVoList = getRecordPersonInChargeFromHttp(imRecordDto);
        }
        // A null or empty list returns early, so the account service is never asked to resolve
        // nothing.
        if (CollUtil.isEmpty(imRecordVoList)) {
            return Lists.newArrayList();
        }
        return getImUserOfElsAccount(imRecordVoList, p -> imAccountRpcService.getImUserByLoginNames(p));
    }

    private List<ImUserDTO> getRecordPersonInChargeFromHttp(ImRecordDto imRecordDto) {
        // The getter returns an empty string when either the server name or the path is blank, so
        // this check catches both missing settings before any request.
        if (CharSequenceUtil.isEmpty(srmInterfaceProperties.getSrmImRecordPath())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LERWWVVWWWSMWFjyVnR_8b107421","未配置Im请求SRM获取数据的接口地址"));
        }
        log.info("::: els-im开始从==>{}查询数据", srmInterfaceProperties.getSrmImRecordPath());
        String body = "";
        List<ImUserDTO> result;
        try {
            // The DTO's properties become the map that sendHttp uses both as query string and as
            // URI variables.
            Map<String, Object> param = Convert.convert(Map.class, imRecordDto);
            result = sendHttp(param, srmInterfaceProperties.getSrmImRecordPath(), false);
        } catch (Exception e) {
            // Every failure, including a JSONException rethrown by sendHttp, ends up rethrown as
            // an ELSBootException.
            log.error("els-im请求获取srm接口数据失败:{}", e.getMessage());
            String errorMsg = "Im请求获取srm接口数据失败";
            try {
                Result error = JSON.parseObject(body, Result.class);
                errorMsg = error.getMessage();
            } catch (Exception e1) {
            }
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WWVVSMWWWyVWFKm_b3a52cf0", errorMsg));
        }
        log.info("::: els-im从==>{}查询数据完毕", srmInterfaceProperties.getSrmImRecordPath());
        return result;
    }

    protected List<ImUserDTO> sendHttp(Map<String, Object> param, String path, boolean stop) {
        ResponseEntity<String> response = imRestTemplate.exchange(
                path + "?" + HttpRequestUtil.buildGetUrlParam(param),
                HttpMethod.GET,
                HttpRequestUtil.buildHeaders(null, null),
                String.class,
                param);
        try {
            List<ImUserDTO> result = JSON.parseArray(response.getBody(), ImUserDTO.class);
            return result;
        } catch (JSONException e) {
            if (CharSequenceUtil.isNotBlank(response.getBody()) && Objects.requireNonNull(response.getBody()).contains(NGINX_308) && !stop) {
                path = path.startsWith("https") ? path.replace("https", "http") : path.replace("http", "https");
                return sendHttp(param, path, true);
            }
            throw e;
        }
    }

}
