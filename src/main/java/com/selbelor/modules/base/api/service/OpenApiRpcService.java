package com.selbelor.modules.base.api.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;

import java.util.List;
import java.util.Map;

/**
 * @Description: OpenApi公共服务接口
 */
public interface OpenApiRpcService {

    /**
     * 创建单据
     * @param dataArray 数据
     * @param templateHead 模板主体
     * @param headerMap 请求头
     * @param otherMap 扩展字段
     */
    JSONObject doCreateInvoke(final JSONArray dataArray, final TemplateHeadDTO templateHead, final Map<String, String> headerMap, final Map<String, String> otherMap);

    /**
     * 参数校验
     * @param dataArray 数据
     * @param templateHead 模板主体
     * @param headerMap 请求头
     * @param requestParamMap 请求参数
     * @param headConfigList 表头配置
     * @param itemConfigList 表体配置
     */
    void doParamCheck(final JSONArray dataArray, final TemplateHeadDTO templateHead, final Map<String, String> headerMap, final Map<String, String> requestParamMap, List<TemplateConfigHeadDTO> headConfigList,  List<TemplateConfigItemDTO> itemConfigList);

    /**
     * 获取业务类型
     * @return 类型
     */
    String getBusinessType();

    /**
     * 获取导出类型
     * @return 导出类型
     */
    List<ExcelExportClassColumnDTO> getBusinessClass();

    /**
     * 支持转配明细列表
     * @return
     */
    List<String> supportItemList();
}
