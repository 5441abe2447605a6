/*
 * Exposes HTTP endpoints through which outside systems submit business data or look up the
 * expected request shape. A request names an interface code, which InvokeOpenApiRpcService
 * resolves either to a simple service that receives the raw data or to a template-driven service.
 * For the template-driven kind, the controller loads the tenant's business template, collects
 * field defaults and checks required fields in headList and its child lists. It then hands the
 * data to the resolved service for its own validation and creation. That service is kept in an
 * instance field shared by invokeSrm and the private helpers, so the helpers work only after
 * invokeSrm has set it; invokeSrmParam builds a field description and a blank example from the
 * template and the service's business class metadata.
 */
package com.selbelor.modules.integration.controller;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.BooleanUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.AutoLog;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.AppContext;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.integration.rpc.service.InvokeOpenApiRpcService;
import com.selbelor.modules.integration.vo.ApiParamVo;
import com.selbelor.modules.system.service.InterfaceAppPermissionService;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.entity.TemplateGroup;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.service.TemplateConfigHeadService;
import com.selbelor.modules.template.service.TemplateConfigItemService;
import com.selbelor.modules.template.service.TemplateGroupService;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.google.common.collect.Lists;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.annotation.Resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Scope;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 开放接口控制器
 */
@Tag(name = "开放接口")
@RestController
@Scope("prototype")
@RequestMapping("/openApi")
@Deprecated
public class OpenApiController {
    /**
     * The four template services read template heads, head field configs, item field configs and
     * groups, the last three always looked up by template head id.
     */
    @Resource
    private TemplateHeadService templateHeadService;
    @Resource
    private TemplateConfigHeadService templateConfigHeadService;
    @Resource
    private TemplateConfigItemService templateConfigItemService;
    @Resource
    private TemplateGroupService templateGroupService;
    /**
     * Assigned by invokeSrm on each template-driven call and read by getBusinessType,
     * checkItemRequiredParam, doParamCheck and doCreateInvoke, which must therefore only run after
     * that assignment.
     */
    private OpenApiRpcService service;

    @AutoLog(value = "开放接口-外部系统调用SRM")
    @Operation(summary="外部系统调用SRM", description="外部系统调用SRM")
    @PostMapping(value = "/invokeSrm")
    public Result<?> invokeSrm(@RequestBody String paramStr) {
        // Rejects a missing body; a blank interfaceCode is rejected next, before any permission
        // check or service lookup.
        if (paramStr == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVNsxOLVW_51d52976", "接口入参不能为空！"));
        }
        JSONObject param = JSONObject.parseObject(paramStr);
        String interfaceCode = param.getString("interfaceCode");
        if (StrUtil.isBlank(interfaceCode)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVAoWWWWWWWWWWWWWWWxOLVW_61a79d80", "接口编码 interfaceCode 不能为空！"));
        }

        // 判断是否开通了接口调用权限
        InterfaceAppPermissionService interfaceAppPermissionService = SpringContextUtils.getBean(InterfaceAppPermissionService.class);
        // Permission is checked against the tenant and app id taken from the request contexts, not
        // from the body, so the caller's context decides which interface codes are reachable.
        boolean flag = interfaceAppPermissionService.checkAppPermission(TenantContext.getTenant(), AppContext.getAppId(), interfaceCode);
        if (!flag) {
            throw new ELSBootException("接口不存在或者没有开通调用权限！");
        }

        // The payload under data is passed on as is; the outer object only carries the routing
        // fields interfaceCode and simpleFlag.
        JSONObject data = param.getJSONObject("data");

        // 判断接口标识，简单标识接口直接调用
        final String simpleFlag = param.getString("simpleFlag");
        // Only the exact string "1" selects the simple path, which gives data straight to the
        // simple service with no template lookup, defaults or required-field checks; any other
        // value, or none, takes the template path below.
        if ("1".equals(simpleFlag)) {
            SimpleOpenApiRpcService simpleOpenApiRpcService = SpringContextUtils.getBean(InvokeOpenApiRpcService.class).getSimpleOpenApiRpcService(interfaceCode);
            if (simpleOpenApiRpcService == null) {
                throw new ELSBootException(I18nUtil.translate("i18n_alert_yVAoWWWWWWWxMKW_90eb7597", "接口编码  ${0} 不存在！", interfaceCode));
            }
            return Result.ok(simpleOpenApiRpcService.invoke(data));
        }

        // Storing the service in the field lets the private helpers reach it; the template path
        // then runs template lookup, required checks, the service's own checks and creation in
        // that order.
        service = SpringContextUtils.getBean(InvokeOpenApiRpcService.class).getOpenApiRpcService(interfaceCode);
        if (service == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVAoWWWWWWWxMKW_90eb7597", "接口编码  ${0} 不存在！", interfaceCode));
        }
        return Result.ok(this.invoke(data));
    }

    @AutoLog(value = "开放接口-IPaaS调用SRM")
    @Operation(summary="IPaaS调用SRM", description="IPaaS调用SRM")
    @PostMapping(value = "/iPaaSInvoke")
    public Result<?> iPaaSInvoke(@RequestBody String paramStr) {
        if (paramStr == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVNsxOLVW_51d52976", "接口入参不能为空！"));
        }
        JSONObject param = JSONObject.parseObject(paramStr);
        // busAccount from the body is set as the current tenant before the service lookup, so the
        // simple service runs under that account rather than one from the caller context.
        String busAccount = param.getString("busAccount");
        if (StrUtil.isBlank(busAccount)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_ESCeyWWWWWWWWWWWWxOLV_1093fc86", "业务方账号 busAccount 不能为空！"));
        }

        // 设置当前租户
        TenantContext.setTenant(busAccount);

        String interfaceCode = param.getString("interfaceCode");
        if (StrUtil.isBlank(interfaceCode)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVAoWWWWWWWWWWWWWWWxOLVW_61a79d80", "接口编码 interfaceCode 不能为空！"));
        }

        JSONObject data = param.getJSONObject("data");
        // Only simple services are reachable here: there is no simpleFlag choice and no template
        // path.
        SimpleOpenApiRpcService simpleOpenApiRpcService = SpringContextUtils.getBean(InvokeOpenApiRpcService.class).getSimpleOpenApiRpcService(interfaceCode);
        if (simpleOpenApiRpcService == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVAoWWWWWWWxMKW_90eb7597", "接口编码  ${0} 不存在！", interfaceCode));
        }
        return Result.ok(simpleOpenApiRpcService.invoke(data));
    }

    /**
     * Looks up templates for the current service's business type, first under the current tenant
     * and then under account 100000, which the comment below calls the default tenant. The first
     * list entry wins, so with several templates the choice follows the order
     * getAllByAccountAndType returns. It needs the service field to be set, because the business
     * type comes from it.
     */
    private TemplateHead getTemplateHead() {
        String elsAccount = TenantContext.getTenant();
        if (CharSequenceUtil.isBlank(elsAccount)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jDUiLV_7a9d5083", "用户凭证为空！"));
        }

        // 当前租户查询业务模板
        List<TemplateHead> list = templateHeadService.getAllByAccountAndType(elsAccount,getBusinessType());

        if(CollectionUtils.isEmpty(list)){
            // 当前租户未配置时查询默认租户的业务模板
            list = templateHeadService.getAllByAccountAndType("100000",getBusinessType());
        }

        if (CollectionUtils.isEmpty(list)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_businessTemplate","未配置业务模板！请联系管理员"));
        }

        TemplateHead templateHead = list.get(0);
        return templateHead;
    }

    /**
     * Loads the template and its head and item configs once and reuses them for both checking and
     * creation, so both steps see one template. Example: an item config with fieldName price and
     * default 0 puts price→0 into defaultItemMap. headList must be a non-empty array.
     */
    private JSONObject invoke(JSONObject param) {
        final TemplateHead templateHead = getTemplateHead();
        final List<TemplateConfigHead> configHeadList = templateConfigHeadService.selectByMainId(templateHead.getId());
        final List<TemplateConfigItem> configItemList = templateConfigItemService.selectByMainId(templateHead.getId());

        JSONArray array = param.getJSONArray("headList");
        if(null == array || array.isEmpty()){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVparamsWsheadListsWxOLV_f20bd04c", "接口param参数中headList参数不能为空"));
        }

        // Only fields with a non-blank default are kept; if two configs share a field name, the
        // later default overwrites the earlier one.
        Map<String, String> defaultHeadMap = new HashMap<>();
        for (TemplateConfigHead configHead : configHeadList) {
            if(CharSequenceUtil.isNotBlank(configHead.getDefaultValue())){
                defaultHeadMap.put(configHead.getFieldName(),configHead.getDefaultValue());
            }
        }
        Map<String, String> defaultItemMap = new HashMap<>();
        for (TemplateConfigItem configItem : configItemList) {
            if(CharSequenceUtil.isNotBlank(configItem.getDefaultValue())){
                defaultItemMap.put(configItem.getFieldName(),configItem.getDefaultValue());
            }
        }

        commonParamCheck(array,templateHead,defaultHeadMap,defaultItemMap,configHeadList,configItemList);

        return doCreateInvoke(array,templateHead,defaultHeadMap,defaultItemMap);
    }



    /**
     * Required fields are those marked "1", minus any field that has a default. Example: required
     * head fields [a, b] with a default for b leave only a to be checked in every head.
     */
    private void commonParamCheck(JSONArray array, TemplateHead templateHead, Map<String,String> defaultHeadMap, Map<String,String> defaultItemMap, List<TemplateConfigHead> configHeadList, List<TemplateConfigItem> configItemList) {
        //获取必填表头字段集合
        List<String> headRequiredFieldList = configHeadList.stream().filter(x -> StrUtil.equals("1", x.getRequired())).map(TemplateConfigHead::getFieldName).collect(Collectors.toList());
        //获取必填子表字段集合
        List<String> itemRequiredFieldList = configItemList.stream().filter(x -> StrUtil.equals("1", x.getRequired())).map(TemplateConfigItem::getFieldName).collect(Collectors.toList());
        headRequiredFieldList.removeAll(defaultHeadMap.keySet());
        itemRequiredFieldList.removeAll(defaultItemMap.keySet());

        // The two branches differ only in whether head fields are checked. Both skip null or empty
        // heads and check child lists for every other head. index stays the position in the
        // original array, so messages point at the right entry. The service's doParamCheck runs
        // afterwards, and only when no required field failed.
        if(CollUtil.isNotEmpty(headRequiredFieldList)){
            for(int index=0;index<array.size();index++){
                JSONObject head = Convert.convert(JSONObject.class, array.get(index));
                if(null == head || head.size()==0){
                    continue;
                }

                //检查表头必填字段
                containAndHaveValueCheck(headRequiredFieldList, head,index,0,"headList");

                //检查子表必填字段
                checkItemRequiredParam(head,itemRequiredFieldList, index);
            }
        }else{
            for(int index=0;index<array.size();index++){
                JSONObject head = Convert.convert(JSONObject.class, array.get(index));
                if(null == head || head.size()==0){
                    continue;
                }

                //检查子表必填字段
                checkItemRequiredParam(head,itemRequiredFieldList, index);
            }
        }

        //业务校验
        doParamCheck(array, templateHead, defaultHeadMap, defaultItemMap, configHeadList, configItemList);
    }

    /**
     * Returns at once when no item field is required. When supportItemList() is null or empty,
     * only the itemList key is examined; otherwise each listed key is. A missing key or an empty
     * array is skipped, so required item fields are enforced only on items actually sent.
     */
    private void checkItemRequiredParam(JSONObject head,List<String> itemRequiredFieldList,int headIndex){
        if(CollUtil.isEmpty(itemRequiredFieldList)){
            return;
        }

        List<String> supportItemList = service.supportItemList();
        if(null == supportItemList || supportItemList.isEmpty()){
            //旧版只支持指定的子表
            if(head.containsKey("itemList")){
                JSONArray arrayParam = head.getJSONArray("itemList");
                if(null == arrayParam || arrayParam.isEmpty()){
                    return;
                }

                // itemIndex restarts at 0 for each list and goes with headIndex into the error
                // location.
                for(int itemIndex=0;itemIndex<arrayParam.size();itemIndex++){
                    JSONObject object = Convert.convert(JSONObject.class, arrayParam.get(itemIndex));
                    containAndHaveValueCheck(itemRequiredFieldList, object,headIndex,itemIndex,"itemList");
                }
            }
        }else {
            for(String itemType : supportItemList){
                if(head.containsKey(itemType)){
                    JSONArray arrayParam = head.getJSONArray(itemType);
                    if(null == arrayParam || arrayParam.isEmpty()){
                        continue;
                    }

                    for(int itemIndex=0;itemIndex<arrayParam.size();itemIndex++){
                        JSONObject object = Convert.convert(JSONObject.class, arrayParam.get(itemIndex));
                        containAndHaveValueCheck(itemRequiredFieldList, object,headIndex,itemIndex,itemType);
                    }
                }
            }
        }
    }

    /**
     * Fails on the first required field that is absent, or present but null or a blank string;
     * values such as 0, false or an empty array pass. Locations are one-based: headIndex 0 and
     * itemIndex 2 under itemList give headList[1].itemList[3], while any other paramItem,
     * including other child list keys, reports only headList[n].
     */
    private void containAndHaveValueCheck(List<String> requiredFieldNameList, JSONObject object,int headIndex,int itemIndex,String paramItem){
        //必填字段集合值与接口传入的字段集合比较
        for (String fieldName : requiredFieldNameList) {
            String location = "itemList".equals(paramItem) ? String.format("headList[%s].itemList[%s]",headIndex+1,itemIndex+1) : String.format("headList[%s]",headIndex+1);
            if (!object.containsKey(fieldName)) {
                throw new ELSBootException(I18nUtil.translate("", String.format("参数%s缺少必填字段参数字段:%s",location,fieldName)));
            }

            Object fieldValue = object.get(fieldName);
            boolean flag = (null == fieldValue) || (fieldValue instanceof String && CharSequenceUtil.isBlank((String)fieldValue));
            if(flag){
                throw new ELSBootException(I18nUtil.translate("",String.format("参数%s字段:%s值不能为空",location,fieldName)));
            }
        }
    }

    /**
     * Converts the template head with Spring BeanUtils, and the config lists with
     * SysUtil.copyProperties, into the DTO types the service method takes. It then delegates
     * business validation together with both default maps.
     */
    private void doParamCheck(JSONArray params, TemplateHead templateHead, Map<String,String> defaultHeadMap, Map<String,String> defaultItemMap, List<TemplateConfigHead> configHeadList, List<TemplateConfigItem> configItemList){
        TemplateHeadDTO dto = new TemplateHeadDTO();
        BeanUtils.copyProperties(templateHead,dto);
        List<TemplateConfigHeadDTO> configHeadDTOList = SysUtil.copyProperties(configHeadList, TemplateConfigHeadDTO.class);
        List<TemplateConfigItemDTO> configItemDTOList = SysUtil.copyProperties(configItemList,TemplateConfigItemDTO.class);
        service.doParamCheck(params,dto,defaultHeadMap, defaultItemMap, configHeadDTOList, configItemDTOList);
    }

    /**
     * Passes the same default maps that excused fields from the required check, and returns
     * whatever the service builds as the endpoint's result.
     */
    private JSONObject doCreateInvoke(JSONArray params, TemplateHead templateHead, Map<String,String> defaultHeadMap, Map<String,String> defaultItemMap){
        TemplateHeadDTO dto = new TemplateHeadDTO();
        BeanUtils.copyProperties(templateHead,dto);
        return service.doCreateInvoke(params,dto,defaultHeadMap, defaultItemMap);
    }

    /**
     * The business type read from the service field selects which template getTemplateHead loads.
     */
    private String getBusinessType() {
        return service.getBusinessType();
    }

    @AutoLog(value = "开放接口-外部系统调用SRM参数")
    @Operation(summary="外部系统调用SRM参数查询", description="外部系统调用SRM参数查询")
    @GetMapping(value = "/invokeSrmParam/{interfaceCode}")
    public Result<?> invokeSrmParam(@PathVariable("interfaceCode") String interfaceCode) {
        if (StrUtil.isEmpty(interfaceCode)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVNsxOLVW_51d52976", "接口入参不能为空！"));
        }
        final OpenApiRpcService openApiRpcService = SpringContextUtils.getBean(InvokeOpenApiRpcService.class).getOpenApiRpcService(interfaceCode);
        if (null == openApiRpcService) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_yVAoWWWWWWWxMKW_90eb7597", "接口编码  ${0} 不存在！", interfaceCode));
        }
        String elsAccount = TenantContext.getTenant();
        if (CharSequenceUtil.isBlank(elsAccount)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jDUiLV_d90dbede", "用户凭证为空！"));
        }
        // 判断默认租户(100000中是否配置了模板)
        List<TemplateHead> list = templateHeadService.getAllByAccountAndType("100000", openApiRpcService.getBusinessType());
        if (list.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LERCLESIrVKHRvj_ca9be39a", "未配置默认业务模板！请联系管理员"));
        }

        TemplateHead templateHead = list.get(0);

        List<TemplateConfigHead> configHeadList = templateConfigHeadService.selectByMainId(templateHead.getId());
        List<TemplateGroup> groupList = templateGroupService.selectByMainId(templateHead.getId());
        List<TemplateConfigItem> configItemList = templateConfigItemService.selectByMainId(templateHead.getId());
        if (CollUtil.isEmpty(configHeadList)) {
           return Result.ok();
        }

        // Only groups of type item become child lists in the description, and each must also match
        // a collection entry in the business class metadata below.
        List<TemplateGroup> needGroupList = groupList.stream().filter(x -> x.getGroupType().equals("item")).collect(Collectors.toList());

        // Fields are described only when purchaseShow is "1", for head and item configs alike.
        List<TemplateConfigHead> needHeadList = configHeadList.stream().filter(form -> "1".equals(form.getPurchaseShow()))
                .collect(Collectors.toList());
        List<TemplateConfigItem> needItemList = configItemList.stream().filter(form -> "1".equals(form.getPurchaseShow())).collect(Collectors.toList());

        List<ExcelExportClassColumnDTO> columnDTOS = openApiRpcService.getBusinessClass();
        // Metadata is keyed by getFileName. Collectors.toMap throws IllegalStateException when two
        // entries share a name, and config fields with no entry are skipped in the loops below.
        Map<String, ExcelExportClassColumnDTO> columnDTOMap = columnDTOS.stream().collect(Collectors.toMap(ExcelExportClassColumnDTO::getFileName, Function.identity()));

        // paramDesc holds interfaceCode, an empty busAccount and data[0].headList[0], which
        // carries an ApiParamVo per field. eg holds data[0] with interfaceCode, the current tenant
        // as busAccount, and headList[0] with blank values. The forms go into their lists before
        // they are filled; the lists hold the same objects, so later puts still show up in the
        // result.
        JSONObject allResult = new JSONObject();
        JSONObject descResult = new JSONObject();
        JSONObject data = new JSONObject();

        JSONObject baseForm = new JSONObject();

        descResult.put("data", Lists.newArrayList(data));
        descResult.put("interfaceCode", interfaceCode);
        descResult.put("busAccount", "");
        data.put("headList", Lists.newArrayList(baseForm));

        allResult.put("paramDesc", descResult);

        JSONObject eg = new JSONObject();
        JSONObject noDescResult = new JSONObject();
        JSONObject baseFormEg = new JSONObject();

        eg.put("data", Lists.newArrayList(noDescResult));
        noDescResult.put("interfaceCode", interfaceCode);
        noDescResult.put("busAccount", TenantContext.getTenant());
        noDescResult.put("headList", Lists.newArrayList(baseFormEg));

        allResult.put("eg", eg);

        for (TemplateConfigHead form : needHeadList) {
            ExcelExportClassColumnDTO columnDTO = columnDTOMap.get(form.getFieldName());
            if (null == columnDTO) continue;
            ApiParamVo vo = new ApiParamVo();
            final String dictCode = form.getDictCode();
            // A field counts as a dictionary only when the config has a non-blank dict code and
            // the metadata carries a dict; in that case the config's code is the one recorded.
            boolean isDict = StrUtil.isNotBlank(dictCode) && null != columnDTO.getDict();
            vo.setIsDict(isDict);
            if (isDict) {
                if (StrUtil.isNotEmpty(dictCode)) {
                    vo.setDicCode(dictCode);
                } else {
                    vo.setDicCode(columnDTO.getDict().getDicCode());
                }
            }

            vo.setDesc(form.getFieldLabel());
            vo.setRequired("1".equals(form.getRequired()));
            // The declared type comes from the class metadata's file type, not from the template
            // config.
            vo.setType(columnDTO.getFileType());

            baseForm.put(form.getFieldName(), vo);
            baseFormEg.put(form.getFieldName(), "");
        }

        // For each kept group, its code becomes a key in both forms that holds a one-element list
        // with an item form. Each shown item config whose groupCode matches is described using the
        // group's children metadata.
        for (TemplateGroup group : needGroupList) {
            String groupCode = group.getGroupCode();
            ExcelExportClassColumnDTO groupColumn = columnDTOMap.get(groupCode);
            if (null == groupColumn) continue;
            final Boolean collection = groupColumn.getCollection();
            // Groups whose metadata collection flag is null or false are skipped entirely, so
            // their items never appear.
            if (!BooleanUtil.isTrue(collection)) continue;
            List<ExcelExportClassColumnDTO> childrenList = groupColumn.getChildren();
            // Children are keyed by file name the same way, with the same duplicate-name rule as
            // the head metadata.
            Map<String, ExcelExportClassColumnDTO> childColumnDTOMap = childrenList.stream().collect(Collectors.toMap(ExcelExportClassColumnDTO::getFileName, Function.identity()));

            JSONObject itemForm = new JSONObject();
            JSONObject itemFormEg = new JSONObject();

            baseForm.put(groupCode, Lists.newArrayList(itemForm));
            baseFormEg.put(groupCode, Lists.newArrayList(itemFormEg));

            for (TemplateConfigItem form : needItemList) {
                // Item configs are matched to the group by exact groupCode, so an item is
                // described once per group of the same code.
                if (form.getGroupCode().equals(groupCode)) {
                    ExcelExportClassColumnDTO columnDTO = childColumnDTOMap.get(form.getFieldName());
                    if (null == columnDTO) continue;
                    ApiParamVo vo = new ApiParamVo();
                    final String dictCode = form.getDictCode();
                    boolean isDict = StrUtil.isNotBlank(dictCode) && null != columnDTO.getDict();
                    vo.setIsDict(isDict);
                    if (isDict) {
                        if (StrUtil.isNotEmpty(dictCode)) {
                            vo.setDicCode(dictCode);
                        } else {
                            vo.setDicCode(columnDTO.getDict().getDicCode());
                        }
                    }

                    vo.setDesc(form.getFieldLabel());
                    vo.setRequired("1".equals(form.getRequired()));
                    vo.setType(columnDTO.getFileType());

                    itemForm.put(form.getFieldName(), vo);
                    itemFormEg.put(form.getFieldName(), "");
                }
            }
        }

        return Result.ok(allResult);
    }
}
