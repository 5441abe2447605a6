/*
 * Builds the JSON bodies for the iPaaS company-opening and relation calls, and applies connector
 * field mappings to third-party data. The mappings are fetched through InvokeBaseRpcService, taken
 * from the Spring context, for each account and interface code. getSaveColumn, getFieldMapping and
 * getMappingData treat a mapping with a blank nodeParent as a head field, and they skip mappings
 * whose nodeKey is blank. Nothing is cached between calls, so every call fetches the mappings
 * again.
 */
package com.selbelor.modules.third.base.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.dto.ConnectorFieldMappingDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.supplier.api.enumerate.SourceTypeEnum;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 第三方对接的公共处理：开户用到的 iPaaS 报文，按连接器字段映射转换第三方数据
 */
public class ThirdUtil {

    /**
     * Only static methods are offered, so no instance can be made.
     */
    private ThirdUtil() {
    }

    /**
     * 按企业名称查询（不存在时开通）企业信息的报文；开放注册的企业需认证
     */
    public static JSONObject getIpaaSData(String companyName, String sourceType, String elsAccount) {
        // The resulting shape is {"base":{"keyword":name},"body":{"channel":sourceType,"auth":"0"
        // or "1"},"currentAccount":elsAccount}.
        JSONObject base = new JSONObject();
        base.put("keyword", companyName);
        JSONObject body = new JSONObject();
        body.put("channel", sourceType);
        // equals is called on the enum value, so a null sourceType is allowed and yields "0". Only
        // the OPEN_REGISTER value yields "1".
        body.put("auth", SourceTypeEnum.OPEN_REGISTER.getValue().equals(sourceType) ? "1" : "0");
        JSONObject data = new JSONObject();
        data.put("base", base);
        data.put("body", body);
        data.put("currentAccount", elsAccount);
        return data;
    }

    /**
     * 建立采购方与供应方企业关系的报文
     */
    public static JSONObject getIpaaSRelationData(String purchaserElsAccount, String providerElsAccount) {
        JSONObject data = new JSONObject();
        data.put("purchaserElsAccount", purchaserElsAccount);
        data.put("providerElsAccount", providerElsAccount);
        return data;
    }

    /**
     * 按企业接口编码的字段映射，把第三方 JSON（对象或数组）转为 SRM 字段的 JSON 串
     */
    public static Object newConvertMapping(String elsAccount, String srmInterfaceCode, String json, Object custom) {
        // A new FieldConvertUtil is made for every call. custom is passed on without being
        // touched.
        return new FieldConvertUtil().convertJson(elsAccount, srmInterfaceCode, json, custom);
    }

    /**
     * 接口映射到的表头 SRM 字段（保存时只更新这些字段）
     */
    public static List<String> getSaveColumn(String elsAccount, String srmInterfaceCode) {
        List<String> columns = new ArrayList<>();
        for (ConnectorFieldMappingDTO mapping : getMappings(elsAccount, srmInterfaceCode)) {
            // Only head mappings, those with a blank nodeParent, count here. The list keeps the
            // mapping order, and a nodeKey that is mapped twice appears twice.
            if (StrUtil.isBlank(mapping.getNodeParent()) && StrUtil.isNotBlank(mapping.getNodeKey())) {
                columns.add(mapping.getNodeKey());
            }
        }
        return columns;
    }

    /**
     * 接口映射到的 SRM 字段，nodeParent 为 null 时取表头字段，否则取该节点下的字段
     */
    public static String[] getFieldMapping(String elsAccount, String srmInterfaceCode, String nodeParent) {
        List<String> fields = new ArrayList<>();
        for (ConnectorFieldMappingDTO mapping : getMappings(elsAccount, srmInterfaceCode)) {
            // emptyToNull turns a "" parent into null, so a null nodeParent argument matches both
            // null and empty parents. A parent of spaces is not converted and never matches null.
            if (StrUtil.equals(StrUtil.emptyToNull(mapping.getNodeParent()), nodeParent) && StrUtil.isNotBlank(mapping.getNodeKey())) {
                fields.add(mapping.getNodeKey());
            }
        }
        // When nothing matches, the result is an empty array, never null.
        return fields.toArray(new String[0]);
    }

    /**
     * 按表头字段映射从第三方数据取值：键为 SRM 字段，值为第三方字段的值
     */
    public static Map<String, Object> getMappingData(JSONObject source, List<ConnectorFieldMappingDTO> fieldMappings) {
        Map<String, Object> data = new LinkedHashMap<>();
        // A missing source or mapping list gives an empty map, never null.
        if (source == null || fieldMappings == null) {
            return data;
        }
        for (ConnectorFieldMappingDTO mapping : fieldMappings) {
            if (StrUtil.isBlank(mapping.getNodeParent()) && StrUtil.isNotBlank(mapping.getNodeKey()) && StrUtil.isNotBlank(mapping.getNodeValue())) {
                // The third-party value is read under nodeValue. A missing key gives null, and
                // that null is still stored under nodeKey.
                Object value = source.get(mapping.getNodeValue());
                // Only String values are wrapped, and a null prefix or suffix counts as "".
                // Example: prefix "A-", value "12", no suffix gives "A-12". A number value is
                // stored unchanged.
                if (value instanceof String && (StrUtil.isNotEmpty(mapping.getPrefix()) || StrUtil.isNotEmpty(mapping.getSuffix()))) {
                    value = StrUtil.nullToEmpty(mapping.getPrefix()) + value + StrUtil.nullToEmpty(mapping.getSuffix());
                }
                // The LinkedHashMap keeps the mapping order. If two mappings share a nodeKey, the
                // later value wins but the entry keeps its first position.
                data.put(mapping.getNodeKey(), value);
            }
        }
        return data;
    }

    /**
     * 业务类型的默认模板，没有时为 null
     */
    public static TemplateHeadDTO getTemplateHeadDTO(String businessType) {
        List<TemplateHeadDTO> templates = SpringContextUtils.getBean(InvokeBaseRpcService.class).getDefaultTemplateByType(businessType);
        // The first of the default templates is returned. A null or empty list gives null.
        return CollUtil.isEmpty(templates) ? null : templates.get(0);
    }

    /**
     * The third argument passed to the RPC is null. A null answer becomes an empty list, so the
     * callers loop without a null check.
     */
    private static List<ConnectorFieldMappingDTO> getMappings(String elsAccount, String srmInterfaceCode) {
        List<ConnectorFieldMappingDTO> mappings = SpringContextUtils.getBean(InvokeBaseRpcService.class)
                .findByElsAccountAndSrmInterfaceCode(elsAccount, srmInterfaceCode, null);
        return mappings == null ? new ArrayList<>() : mappings;
    }
}
