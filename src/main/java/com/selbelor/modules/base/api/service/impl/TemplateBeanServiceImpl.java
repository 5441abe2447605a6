/*
 * Exposes template configuration held by the template module to RPC callers, turning entities and
 * view objects from the template services into API DTOs and field-name maps. Most methods hand off
 * to one template service and copy the result with SysUtil.copyProperties or hutool Convert. The
 * dictionary and default-value methods load a template's full config by account, number and
 * version, then reduce its head or item field list to a map. getConfig puts a Redis cache in front
 * of that same load, keyed by getRedisKey. When the live group table is empty, it fills the group
 * list from the history table instead. Beyond the injected services, the instance holds no state
 * of its own.
 */
package com.selbelor.modules.base.api.service.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateGroupDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadPOJO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.template.entity.TemplateConfigHead;
import com.selbelor.modules.template.entity.TemplateConfigItem;
import com.selbelor.modules.template.entity.TemplateGroup;
import com.selbelor.modules.template.entity.TemplateGroupHis;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.service.TemplateConfigHeadService;
import com.selbelor.modules.template.service.TemplateConfigItemService;
import com.selbelor.modules.template.service.TemplateGroupHisService;
import com.selbelor.modules.template.service.TemplateGroupService;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.modules.template.vo.TemplateHeadVO;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class TemplateBeanServiceImpl implements TemplateRpcService {

    @Resource
    private TemplateHeadService templateHeadService;

    @Resource
    private TemplateConfigHeadService templateConfigHeadService;

    @Autowired
    private TemplateGroupService templateGroupService;

    @Resource
    private TemplateGroupHisService templateGroupHisService;

    @Resource
    private TemplateConfigItemService templateConfigItemService;

    /**
     * In this class only getConfig uses this cache, storing whole TemplateHeadDTO objects under
     * keys built by getRedisKey.
     */
    @Resource
    private RedisUtil redisUtil;

    @Override
    public Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion) {
        //头字段(字典)
        TemplateHeadVO headVO = templateHeadService.getAllConfig(elsAccount, templateNumber, templateVersion);
        // Only head fields that carry a dictionary code are kept, since Map.merge inside toMap
        // rejects null values. The merge lambda returns its second argument, so when two fields
        // share a name the one later in the list wins, whatever the parameter names suggest.
        return headVO.getTemplateConfigHeadList().stream()
                .filter(config -> StrUtil.isNotBlank(config.getDictCode()))
                .collect(Collectors.toMap(TemplateConfigHead::getFieldName,
                        TemplateConfigHead::getDictCode,
                        (newVal, oldVal) -> oldVal));
    }

    @Override
    public Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion) {
        //行字段(字典)
        TemplateHeadVO headVO = templateHeadService.getAllConfig(elsAccount, templateNumber, templateVersion);
        // This is the same reduction as the head variant, but over the item (row) field list, and
        // again the later duplicate field name wins.
        return headVO.getTemplateConfigItemList().stream()
                .filter(config -> StrUtil.isNotBlank(config.getDictCode()))
                .collect(Collectors.toMap(TemplateConfigItem::getFieldName,
                        TemplateConfigItem::getDictCode,
                        (newVal, oldVal) -> oldVal));
    }

    @Override
    public Map<String, String> getHeadDictMap(String elsAccount, String templateNumber, String templateVersion, String groupCode) {
        //头字段(字典)
        TemplateHeadVO headVO = templateHeadService.getAllConfig(elsAccount, templateNumber, templateVersion);
        // A blank groupCode turns this second filter off, giving the same map as the
        // three-argument overload. Otherwise only fields whose group code equals it exactly are
        // kept, so groupCode "base" drops a field in group "Base".
        return headVO.getTemplateConfigHeadList().stream()
                .filter(config -> StrUtil.isNotBlank(config.getDictCode()))
                .filter(config -> StrUtil.isBlank(groupCode) || groupCode.equals(config.getGroupCode()))
                .collect(Collectors.toMap(TemplateConfigHead::getFieldName,
                        TemplateConfigHead::getDictCode,
                        (newVal, oldVal) -> oldVal));
    }

    @Override
    public Map<String, String> getItemDictMap(String elsAccount, String templateNumber, String templateVersion, String groupCode) {
        //行字段(字典)
        TemplateHeadVO headVO = templateHeadService.getAllConfig(elsAccount, templateNumber, templateVersion);
        // This is the item counterpart of the grouped head lookup, with the same blank-groupCode
        // and later-duplicate-wins rules.
        return headVO.getTemplateConfigItemList().stream()
                .filter(config -> StrUtil.isNotBlank(config.getDictCode()))
                .filter(config -> StrUtil.isBlank(groupCode) || groupCode.equals(config.getGroupCode()))
                .collect(Collectors.toMap(TemplateConfigItem::getFieldName,
                        TemplateConfigItem::getDictCode,
                        (newVal, oldVal) -> oldVal));
    }

    @Override
    public List<TemplateHeadDTO> getDefaultTemplateByType(String businessType) {
        List<TemplateHead> heads = templateHeadService.getDefaultTemplateByType(businessType);
        // An empty result becomes null rather than an empty list, so callers must check for null.
        if (!heads.isEmpty()) {
            return SysUtil.copyProperties(heads,TemplateHeadDTO.class) ;
        }
        return null;
    }


    public List<TemplateConfigHeadDTO> selectByMainId(String id){
        List<TemplateConfigHead> configHeads = templateConfigHeadService.selectByMainId(id);
        // The same empty-to-null rule as getDefaultTemplateByType applies; the config heads are
        // looked up by their main id.
        if (!configHeads.isEmpty()){
            return SysUtil.copyProperties(configHeads, TemplateConfigHeadDTO.class) ;
        }
        return null;
    }

    /**
     * 获取默认值不为空的头字段默认值
     *
     * @param elsAccount
     * @param templateNumber
     * @param templateVersion
     * @return
     */
    public Map<String, String> getDefaultValueMap(String elsAccount, String templateNumber, String templateVersion) {
        TemplateHeadVO headVO = templateHeadService.getAllConfig(elsAccount, templateNumber, templateVersion);

        // Only head fields with a non-blank default value are included, and item fields are not
        // consulted. The merge returns key2, the later entry, so a repeated field name takes its
        // last default.
        Map<String, String> defaultMap = headVO.getTemplateConfigHeadList().stream()
                .filter(head-> StrUtil.isNotBlank(head.getDefaultValue()))
                .collect(Collectors.toMap(TemplateConfigHead::getFieldName, TemplateConfigHead::getDefaultValue, (key1, key2) ->  key2));
        return defaultMap;
    }


    public List<TemplateHeadDTO> getAllByAccountAndType(String elsAccount, String businessType){
        List<TemplateHead> headList = templateHeadService.getAllByAccountAndType(elsAccount, businessType);
        // Unlike the other list lookups, an empty result is passed through as copyProperties
        // returns it and is not replaced by null.
        return SysUtil.copyProperties(headList, TemplateHeadDTO.class);
    }

    public TemplateHeadDTO getById(String id){
        TemplateHead head = templateHeadService.getById(id);
        // An unknown id yields null without calling copyProperties.
        if (head != null){
            return SysUtil.copyProperties(head, TemplateHeadDTO.class);
        }
        return null;
    }

    // 自定义文件导入模板标题
    public List<Map<String, String>> getColumnByNumber(String templateNumber, int templateVersion){
        // The version is taken here as an int, while the rest of this class passes versions as
        // Strings.
        return templateGroupService.getColumnByNumber(templateNumber,templateVersion);
    }

    private String getRedisKey(String elsAccount, String templateNumber, String templateVersion) {
        // Account 100000, number TC001 and version 2 give srm:base:template:vo:100000:TC001:2. A
        // null argument is appended by StringBuilder as the text null.
        StringBuilder builder = new StringBuilder("srm:base:template:vo:");
        builder.append(elsAccount).append(":").append(templateNumber).append(":").append(templateVersion);
        return builder.toString();
    }

    @Override
    public TemplateHeadDTO getConfig(String elsAccount, String templateNumber, String templateVersion) {
        String redisKey = getRedisKey(elsAccount,templateNumber,templateVersion);
        // The cast assumes the key holds a TemplateHeadDTO. A hit is returned as stored, and
        // nothing in this class removes or refreshes the key, so later template edits are not seen
        // here while the key remains in Redis.
        TemplateHeadDTO redisDto = (TemplateHeadDTO) redisUtil.get(redisKey);
        if (redisDto != null){
            return redisDto;
        }
        TemplateHeadVO headVO = templateHeadService.getAllConfig(elsAccount,templateNumber,templateVersion);
        // Hutool Convert maps the VO onto the DTO by matching properties. The group list is then
        // set explicitly below from the head's id.
        TemplateHeadDTO headDTO = Convert.convert(TemplateHeadDTO.class, headVO);
        List<TemplateGroup> list = templateGroupService.selectByMainId(headVO.getId());
        // With no live groups for this head, each history row's same-named properties are copied
        // into a fresh TemplateGroup. This lets both branches convert to TemplateGroupDTO the same
        // way.
        if (list.isEmpty()){
            List<TemplateGroup> groupList = new ArrayList<>();
            List<TemplateGroupHis> hisList = templateGroupHisService.selectByMainId(headVO.getId());
            for (TemplateGroupHis his:hisList
                 ) {
                TemplateGroup group = new TemplateGroup();
                BeanUtils.copyProperties(his,group);
                groupList.add(group);
            }
            headDTO.setTemplateGroupList(Convert.toList(TemplateGroupDTO.class, groupList));
        }else {
            headDTO.setTemplateGroupList(Convert.toList(TemplateGroupDTO.class, list));
        }
        // The DTO is cached whether its groups came from the live table or from history, and also
        // when both are empty and the group list is empty.
        redisUtil.set(redisKey, headDTO);
        return headDTO;
    }

    public List<TemplateConfigItemDTO> selectNumberVersionAndCode(String numberVersion,String itemGroupCode,String elsAccount){
        List<TemplateConfigItem> templateConfigItems = templateConfigItemService.selectNumberVersionAndCode(numberVersion,itemGroupCode,elsAccount);
        // Each config item is converted to a DTO with hutool Convert, with no empty-to-null
        // handling.
        return Convert.toList(TemplateConfigItemDTO.class, templateConfigItems);
    }


    public TemplateHeadDTO selectVoById(String templateId){
        TemplateHeadVO vo = templateHeadService.selectVoById(templateId);
        return Convert.convert(TemplateHeadDTO.class, vo);
    }

    public List<TemplateHeadDTO> getTemplateByType(String order){
        List<TemplateHead> heads = templateHeadService.getTemplateByType(order);
        // The same empty-to-null rule as getDefaultTemplateByType applies.
        if (!heads.isEmpty()) {
            return SysUtil.copyProperties(heads,TemplateHeadDTO.class) ;
        }
        return null;
    }

    public TemplateHeadPOJO getAllConfig(String busAccount, String templateNumber, String templateVersion){
        // This loads the same full config VO as the dictionary methods but returns it copied into
        // the POJO type instead of reducing it to a map.
        return SysUtil.copyProperties(templateHeadService.getAllConfig(busAccount,templateNumber,templateVersion),TemplateHeadPOJO.class);
    }

    public Map<String, String> getHeadDictMap(String templateId, String groupCode){
        // The lookup is by template id rather than by account, number and version. The map is
        // built by the template head service, not by the stream logic above.
        return templateHeadService.getHeadDictMap(templateId,groupCode);
    }

    public Map<String, String> getItemDictMap(String templateId, String groupCode){
        return templateHeadService.getItemDictMap(templateId,groupCode);
    }

    public TemplateHeadDTO getTemplateByBusinessType(String elsAccount, String businessType){
        // This overload returns a single DTO for an account, while the one below returns a list
        // for a business type alone.
        return SysUtil.copyProperties(templateHeadService.getTemplateByBusinessType(elsAccount,businessType), TemplateHeadDTO.class);
    }

    public List<TemplateHeadDTO> getTemplateByBusinessType(String templateBusinessType){
        return SysUtil.copyProperties(templateHeadService.getTemplateByBusinessType(templateBusinessType), TemplateHeadDTO.class);
    }

}
