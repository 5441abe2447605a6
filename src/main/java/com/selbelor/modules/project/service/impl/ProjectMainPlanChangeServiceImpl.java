/*
 * Keeps one pending change request for a project's main-plan list and renders it for review. save
 * takes the stored plans as the before state and the submitted plans as the after state. It diffs
 * them row by row and field by field, through getChangeFiledJsonData and changFiled, into change
 * records tagged "1" (modified), "2" (added) or "3" (deleted). The first change for the project
 * that has not finished audit is reused, so a later save overwrites its after snapshot and records
 * but keeps the before snapshot taken when the change was created. queryById turns that before
 * snapshot plus the records into annotated rows with dictionary text, and queryEditById returns
 * the after snapshot for editing.
 */
package com.selbelor.modules.project.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.project.entity.ProjectBaseInfo;
import com.selbelor.modules.project.entity.ProjectMainPlan;
import com.selbelor.modules.project.entity.ProjectMainPlanChange;
import com.selbelor.modules.project.enumerate.MainPlanDictEnum;
import com.selbelor.modules.project.mapper.ProjectMainPlanChangeMapper;
import com.selbelor.modules.project.service.ProjectBaseInfoService;
import com.selbelor.modules.project.service.ProjectMainPlanChangeService;
import com.selbelor.modules.project.service.ProjectMainPlanService;
import com.selbelor.modules.project.vo.FieldRecordVo;
import com.selbelor.modules.project.vo.ProjectBaseInfoVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Change rows are written through this service's own mapper; the project and main-plan services
 * are only read here.
 */
@Service
public class ProjectMainPlanChangeServiceImpl extends BaseServiceImpl<ProjectMainPlanChangeMapper, ProjectMainPlanChange> implements ProjectMainPlanChangeService {

    @Autowired
    private ProjectMainPlanService projectMainPlanService;
    @Autowired
    private ProjectBaseInfoService projectBaseInfoService;
    /**
     * Supplies dictionary items for the current tenant; getMainPlanJsonArray calls it once per
     * dictionary field of every row it renders.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public void delete(String id) {
        // Removes only the change row; the project and its stored plans are not touched by this
        // method.
        this.baseMapper.deleteById(id);
    }

    @Override
    public void save(ProjectBaseInfoVO infoVO) {
        // The project must already have stored plans or this throws; afterwards infoVO carries the
        // change id, so the caller learns which change was written.
        String projectId = infoVO.getProjectId();
        // Any change not yet finished in audit counts as open; if several match, only the first is
        // used.
        List<ProjectMainPlanChange> changeList = list(new QueryWrapper<ProjectMainPlanChange>().eq("project_id", projectId).ne("audit_status", AuditStatusEnum.AUDIT_FINISH.getValue()));
        ProjectMainPlanChange infoChange = null;
        ProjectBaseInfoVO oldProjectBaseInfo = new ProjectBaseInfoVO();
        ProjectBaseInfo baseInfo = projectBaseInfoService.getById(projectId);
        BeanUtils.copyProperties(baseInfo, oldProjectBaseInfo);//原始数据
        ProjectBaseInfoVO newProjectBaseInfo = new ProjectBaseInfoVO();
        // Both VOs share the same header fields copied from the stored project, so only the plan
        // lists differ and the diff covers plans alone.
        BeanUtils.copyProperties(oldProjectBaseInfo, newProjectBaseInfo);//新数据
        //查询主计划列表
        List<ProjectMainPlan> oldProjectMainPlanList = projectMainPlanService.selectByMainId(projectId);
        if (oldProjectMainPlanList.isEmpty()) {
            throw new ELSBootException("该项目尚未创建主计划，不能创建主计划变更单！");
        }
        oldProjectBaseInfo.setProjectMainPlanList(oldProjectMainPlanList);
        // The submitted list is the after state; header fields in the request are used only to
        // name a new change.
        newProjectBaseInfo.setProjectMainPlanList(infoVO.getProjectMainPlanList());
        String saveType = "0";
        //判断状态
        if (!changeList.isEmpty()) {
            // Reusing an open change keeps its original before snapshot and only replaces the
            // after data and records below.
            saveType = "1";
            infoChange = changeList.get(0);
        } else {
            infoChange = new ProjectMainPlanChange();
            infoChange.setId(IdWorker.getIdStr());
            // The before snapshot stores both the project id and the change id so it can later be
            // parsed back by queryById.
            JSONObject oldObj = SysUtil.objectToJSON(oldProjectBaseInfo);
            oldObj.put("projectId", projectId);
            oldObj.put("id", infoChange.getId());
            infoChange.setBeforeData(oldObj.toJSONString());
            infoChange.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            infoChange.setProjectId(projectId);
            infoChange.setProjectName(infoVO.getProjectName());
            infoChange.setProjectNumber(infoVO.getProjectNumber());
        }
        JSONObject newObj = SysUtil.objectToJSON(newProjectBaseInfo);
        newObj.put("projectId", projectId);
        newObj.put("id", infoChange.getId());
        infoChange.setAfterData(newObj.toJSONString());
        // Throws when nothing differs, so no change row is inserted or updated in that case.
        infoChange.setFieldData(getChangeFiledJsonData(oldProjectBaseInfo, newProjectBaseInfo));
        // "0" means no open change existed and a new row is inserted; "1" updates the reused one.
        if ("0".equals(saveType)) {
            save(infoChange);
        } else {
            updateById(infoChange);
        }
        infoVO.setId(infoChange.getId());
    }

    /**
     * 组装变更日志
     */
    private String getChangeFiledJsonData(ProjectBaseInfoVO oldInfo, ProjectBaseInfoVO newInfo) {
        // Records are appended in three passes, deletions and modifications over the stored rows,
        // then additions, and the array is returned as a JSON string.
        JSONArray result = new JSONArray();
        //开始处理项目主计划
        List<ProjectMainPlan> newMainPlanList = newInfo.getProjectMainPlanList();
        Map<String, ProjectMainPlan> newMainPlanMap = new HashMap<>();
        List<ProjectMainPlan> addMainPlanList = new ArrayList<>();
        // A submitted row without an id is new; every other row is keyed by id so stored rows can
        // be matched.
        for (ProjectMainPlan entity : newMainPlanList) {
            if (StringUtils.isBlank(entity.getId())) {
                addMainPlanList.add(entity);
            } else {
                newMainPlanMap.put(entity.getId(), entity);
            }
        }
        List<ProjectMainPlan> oldMainPlanList = oldInfo.getProjectMainPlanList();
        // Collectors.toMap throws IllegalStateException if two stored plans share an id.
        Map<String, ProjectMainPlan> oldMainPlanMap = oldMainPlanList.stream().collect(Collectors.toMap(ProjectMainPlan::getId, Function.identity()));
        //获取删除的数据
        for (ProjectMainPlan entity : oldMainPlanList) {
            // A stored id missing from the submission is a deletion, so every field is recorded
            // with its old value and an empty new value.
            if (newMainPlanMap.get(entity.getId()) == null) {
                JSONObject oldObj = SysUtil.objectToJSON(entity);
                // getDeclaredFields lists only fields declared on ProjectMainPlan itself, not
                // inherited ones.
                List<Field> fieldList = Arrays.asList(ProjectMainPlan.class.getDeclaredFields());
                for (Field field : fieldList) {
                    String fieldName = field.getName();
                    changFiled(field, oldObj, null, fieldName, result, "projectMainPlanList", "3", entity.getId());
                }
            } else {//获取修改项
                // Both sides exist, so changFiled keeps only fields whose values differ.
                JSONObject oldObj = SysUtil.objectToJSON(entity);
                JSONObject newObj = SysUtil.objectToJSON(newMainPlanMap.get(entity.getId()));
                List<Field> fieldList = Arrays.asList(ProjectMainPlan.class.getDeclaredFields());
                for (Field field : fieldList) {
                    String fieldName = field.getName();
                    changFiled(field, oldObj, newObj, fieldName, result, "projectMainPlanList", "1", entity.getId());
                }
            }
        }
        //获取新增项
        for (ProjectMainPlan entity : addMainPlanList) {
            // The id is set on the submitted entity itself, giving its records an itemId that
            // groups them later.
            entity.setId(IdWorker.getIdStr());
            JSONObject newObj = SysUtil.objectToJSON(entity);
            List<Field> fieldList = Arrays.asList(ProjectMainPlan.class.getDeclaredFields());
            for (Field field : fieldList) {
                String fieldName = field.getName();
                changFiled(field, null, newObj, fieldName, result, "projectMainPlanList", "2", entity.getId());
            }
        }
        //获取新增项
        for (ProjectMainPlan entity : newMainPlanList) {
            //传过来的信息中带有主计划Id并且原来的子主计划库里面没有这个Id，判定此操作为新增
            if (StringUtils.isNotBlank(entity.getId()) && oldMainPlanMap.get(entity.getId()) == null) {
                // A submitted id absent from the stored map is also recorded as an addition,
                // followed by an explicit id record with an empty old value.
                JSONObject newObj = SysUtil.objectToJSON(entity);
                List<Field> fieldList = Arrays.asList(ProjectMainPlan.class.getDeclaredFields());
                for (Field field : fieldList) {
                    String fieldName = field.getName();
                    changFiled(field, null, newObj, fieldName, result, "projectMainPlanList", "2", entity.getId());
                }
                //最后记录id
                JSONObject changeObj = new JSONObject();
                changeObj.put("fieldName", "id");
                changeObj.put("oldFieldValue", "");
                changeObj.put("newFieldValue", entity.getId());
                changeObj.put("group", "projectMainPlanList");
                changeObj.put("updateType", "2");
                changeObj.put("itemId", entity.getId());
                result.add(changeObj);
            }
        }

        //判断是否有变更
        if (result.isEmpty()) {
            // Guarantees save never stores a change with an empty record list.
            throw new ELSBootException("当前未做任何变更，不能保存！");
        }
        return result.toJSONString();
    }

    /**
     * Builds one record {fieldName, oldFieldValue, newFieldValue, group, updateType, itemId}. A
     * null oldObj means an addition and a null newObj a deletion. Fields typed as a Number
     * subclass are compared as BigDecimal; everything else, including primitive numbers, is
     * compared as a string.
     */
    private void changFiled(Field field, JSONObject oldObj, JSONObject newObj, String fieldName, JSONArray result, String groupCode, String operate, String itemId) {
        JSONObject changeObj = new JSONObject();
        changeObj.put("fieldName", fieldName);
        //判断字段类型
        if (Number.class.isAssignableFrom(field.getType())) {
            //数字型
            if (oldObj == null) {
                //新增
                changeObj.put("oldFieldValue", "");
                // For an addition the old value is the empty string, so the filter below keeps the
                // record only if the new value is non-blank.
                BigDecimal newFieldValue = newObj.getBigDecimal(fieldName);
                changeObj.put("newFieldValue", newFieldValue);
            } else if (newObj == null) {
                //删除
                changeObj.put("newFieldValue", "");
                BigDecimal oldFieldValue = oldObj.getBigDecimal(fieldName);
                changeObj.put("oldFieldValue", oldFieldValue);
            } else {
                //修改
                BigDecimal oldFieldValue = oldObj.getBigDecimal(fieldName);
                BigDecimal newFieldValue = newObj.getBigDecimal(fieldName);
                // An unchanged value leaves both keys unset, so the filter below drops the record.
                if (getBigDecimalChangeFlag(oldFieldValue, newFieldValue)) {
                    changeObj.put("oldFieldValue", oldFieldValue);
                    changeObj.put("newFieldValue", newFieldValue);
                }
            }
        } else {
            //非数值型
            if (oldObj == null) {
                //新增
                changeObj.put("oldFieldValue", "");
                String newFieldValue = newObj.getString(fieldName);
                changeObj.put("newFieldValue", newFieldValue);
            } else if (newObj == null) {
                //删除
                changeObj.put("newFieldValue", "");
                String oldFieldValue = oldObj.getString(fieldName);
                changeObj.put("oldFieldValue", oldFieldValue);
            } else {
                //修改
                String oldFieldValue = oldObj.getString(fieldName);
                String newFieldValue = newObj.getString(fieldName);
                if (getStringChangeFlag(oldFieldValue, newFieldValue)) {
                    changeObj.put("oldFieldValue", oldFieldValue);
                    changeObj.put("newFieldValue", newFieldValue);
                }
            }
        }
        changeObj.put("group", groupCode);
        changeObj.put("updateType", operate);
        changeObj.put("itemId", itemId);
        // Kept only when either side is non-blank and the field is not currentChangeId; for
        // example, deleting a row whose remark is null adds no remark record.
        if ((!StringUtils.isBlank(changeObj.getString("oldFieldValue"))
                || !StringUtils.isBlank(changeObj.getString("newFieldValue")))
                && !"currentChangeId".equals(changeObj.getString("fieldName"))) {
            result.add(changeObj);
        }
    }


    /**
     * Uses compareTo, so scale is ignored: 2.5 against 2.50 gives false, while null against 0
     * gives true.
     */
    private boolean getBigDecimalChangeFlag(BigDecimal oldFieldValue, BigDecimal newFieldValue) {
        if (oldFieldValue == null && newFieldValue == null) {
            return false;
        } else if (oldFieldValue != null && newFieldValue == null) {
            return true;
        } else if (oldFieldValue == null && newFieldValue != null) {
            return true;
        }
        if (oldFieldValue.compareTo(newFieldValue) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Blank counts as absent, so null against "  " gives false and "a" against "" gives true;
     * otherwise equals is exact, case and whitespace included.
     */
    private boolean getStringChangeFlag(String oldFieldValue, String newFieldValue) {
        if (StrUtil.isBlank(oldFieldValue) && StrUtil.isBlank(newFieldValue)) {
            return false;
        } else if (StrUtil.isNotBlank(oldFieldValue) && StrUtil.isBlank(newFieldValue)) {
            return true;
        } else if (StrUtil.isBlank(oldFieldValue) && StrUtil.isNotBlank(newFieldValue)) {
            return true;
        } else if (!oldFieldValue.equals(newFieldValue)) {
            return true;
        }
        return false;
    }

    @Override
    public JSONObject queryById(String id) {
        // Renders the before snapshot with dictionary text, workflow fields and the plan rows
        // annotated from the stored records.
        ProjectMainPlanChange infoChange = this.getById(id);
        String beforeData = infoChange.getBeforeData();
        // beforeData is parsed twice: as a VO for the plan list and dictionary translation, and as
        // raw JSON that forms the base of the response.
        ProjectBaseInfoVO dataVO = JSONObject.parseObject(beforeData, ProjectBaseInfoVO.class);
        List<ProjectMainPlan> projectMainPlanList = dataVO.getProjectMainPlanList();
        String fieldData = infoChange.getFieldData();
        List<FieldRecordVo> recordVoList = JSONObject.parseArray(fieldData, FieldRecordVo.class);

        JSONObject jsonObject = JSONObject.parseObject(beforeData);
        Result<?> result = new Result();
        result = Result.ok(dataVO);
        //翻译字典
        DictAspect dictAspect = (DictAspect)SpringContextUtils.getBean("dictAspect");
        // The cast below expects parseDictText to have replaced the Result payload with a
        // JSONObject.
        dictAspect.parseDictText(result);

        JSONObject parseVo = (JSONObject) result.getResult();
        // Translated entries overwrite the raw ones of the same key.
        jsonObject.putAll(parseVo);
        jsonObject.put("id", infoChange.getId());
        jsonObject.put("flowId", infoChange.getFlowId());
        jsonObject.put("workFlowType", infoChange.getWorkFlowType());
        jsonObject.put("auditStatus", infoChange.getAuditStatus());
        jsonObject.put("projectMainPlanList_hasStar", true);
        // Replaces the raw plan list with rows tagged as modified, added or deleted.
        jsonObject.put("projectMainPlanList", getMainPlanJsonArray(projectMainPlanList, recordVoList));

        return jsonObject;
    }

    @Override
    public JSONObject queryEditById(String id) {
        // The id may be either a change id or a project id; a change id is tried first.
        ProjectMainPlanChange infoChange = this.getById(id);
        if (infoChange == null) {
            // Not a change id, so it is treated as a project id.
            ProjectBaseInfo baseInfo = projectBaseInfoService.getById(id);
            if (baseInfo == null) {
                throw new ELSBootException("id 不存在！");
            }
            List<ProjectMainPlanChange> changeList = list(new QueryWrapper<ProjectMainPlanChange>().eq("project_id", id).ne("audit_status", AuditStatusEnum.AUDIT_FINISH.getValue()));
            if (changeList.isEmpty()) {
                // With no open change, the editor starts from the stored project and plans, with
                // projectId added as in the saved snapshots.
                ProjectBaseInfoVO infoVO = new ProjectBaseInfoVO();
                BeanUtils.copyProperties(baseInfo, infoVO);
                //查询主计划列表
                List<ProjectMainPlan> projectMainPlanList = projectMainPlanService.selectByMainId(id);
                infoVO.setProjectMainPlanList(projectMainPlanList);
                JSONObject resultObj = SysUtil.objectToJSON(infoVO);
                resultObj.put("projectId", baseInfo.getId());
                return resultObj;
            } else {
                // An open change exists, so editing resumes from its last saved after snapshot.
                return JSONObject.parseObject(changeList.get(0).getAfterData());
            }
        } else {
            return JSONObject.parseObject(infoChange.getAfterData());
        }
    }

    private JSONArray getMainPlanJsonArray(List<ProjectMainPlan> projectMainPlanList, List<FieldRecordVo> contactsRecordList) {
        // Output order is: stored rows, with modifications shown inline, then added rows, then
        // deleted rows moved to the end.
        JSONArray jsonArray = new JSONArray();
        // Records are split by the updateType tags written by changFiled.
        List<FieldRecordVo> updList = contactsRecordList.parallelStream().filter(o -> "1".equals(o.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> addList = contactsRecordList.parallelStream().filter(o -> "2".equals(o.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> delList = contactsRecordList.parallelStream().filter(o -> "3".equals(o.getUpdateType())).collect(Collectors.toList());

        String newDictText = "";
        // Stored rows with a null id are left out of the output.
        for (ProjectMainPlan info : projectMainPlanList.parallelStream().filter(o -> o.getId() != null).collect(Collectors.toList())) {
            List<FieldRecordVo> recordVos = updList.parallelStream().filter(o -> o.getItemId().equals(info.getId())).collect(Collectors.toList());
            JSONObject object = JSONObject.parseObject(String.valueOf(JSONObject.toJSONString(info)));
            //添加修改标识
            if (!recordVos.isEmpty() && recordVos.size() > 0) {
                object.put("updateType", 1);
                object.put("updateType_dictText", "修改");
            }
            JSONObject objectNew = new JSONObject();
            Object value = "";
            // Entries are copied into a new object; for a field that MainPlanDictEnum maps to a
            // dictionary code, _dictText holds the texts of the matching items joined together,
            // and an empty string when none match.
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                value = entry.getValue();
                objectNew.put(entry.getKey(), value);
                if (StringUtils.isNotBlank(MainPlanDictEnum.getByField(entry.getKey()))) {
                    List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(MainPlanDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                    value = dictDTOS.parallelStream().filter(o -> o.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    objectNew.put(entry.getKey() + "_dictText", value !=null ? value : "");
                    objectNew.put(entry.getKey() + "_dictText_new", true);
                    continue;
                }
              object.put(entry.getKey(),value!=null?value:"");
            }
            // From here on the row is the translated copy.
            object = objectNew;
            // Each modified field becomes "old ➔ new", for example "A ➔ B", or " ➔ B" when the
            // row's old value is blank. For dictionary fields both the field and _dictText hold
            // dictionary texts rather than raw values, and _new marks the field for display.
            for (FieldRecordVo vo : recordVos) {
                newDictText = vo.getNewFieldValue();
                if (StringUtils.isNotBlank(MainPlanDictEnum.getByField(vo.getFieldName()))) {
                    List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(MainPlanDictEnum.getByField(vo.getFieldName()), TenantContext.getTenant());
                    newDictText = dictDTOS.parallelStream().filter(o -> o.getValue().equals(vo.getNewFieldValue())).map(DictDTO::getText).collect(Collectors.joining());
                    String oldDictText = dictDTOS.parallelStream().filter(o -> o.getValue().equals(vo.getOldFieldValue())).map(DictDTO::getText).collect(Collectors.joining());
                    object.put(vo.getFieldName() + "_dictText", (StringUtils.isNotBlank(object.getString(vo.getFieldName())) ? oldDictText : "") + " ➔ " + newDictText);
                    object.put(vo.getFieldName() + "_dictText_new", true);
                    object.put(vo.getFieldName(), (StringUtils.isNotBlank(object.getString(vo.getFieldName())) ? oldDictText : "") + " ➔ " + newDictText);
                } else {
                    object.put(vo.getFieldName(), (StringUtils.isNotBlank(object.getString(vo.getFieldName())) ? object.get(vo.getFieldName()) : "") + " ➔ " + newDictText);
                }
                //标注新值
                object.put(vo.getFieldName() + "_new", true);
            }
            jsonArray.add(object);
        }


        //添加新增数据
        Map<String, List<FieldRecordVo>> addItemList = addList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        // groupingBy yields one entry per added item, and each row is rebuilt from its records'
        // new values; iteration order of the grouped map is not defined, so added rows have no
        // fixed order.
        Set<String> addKeys = addItemList.keySet();
        for (String key : addKeys) {
            List<FieldRecordVo> list = addItemList.get(key);
            JSONObject object = new JSONObject();
            object.put("updateType", 2);
            object.put("updateType_dictText", "新增");
            for (FieldRecordVo vo : list) {
                object.put(vo.getFieldName(), vo.getNewFieldValue());
            }

            //对字典字段进行翻译
            JSONObject objectNew = new JSONObject();
            Object value = "";
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                value = entry.getValue();
                objectNew.put(entry.getKey(), value);
                // Same dictionary translation as for stored rows, without the _dictText_new flag.
                if (StringUtils.isNotBlank(MainPlanDictEnum.getByField(entry.getKey()))) {
                    List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(MainPlanDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                    value = dictDTOS.parallelStream().filter(o -> o.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    objectNew.put(entry.getKey() + "_dictText", value !=null ? value : "");
                    continue;
                }
                object.put(entry.getKey(),value!=null?value:"");
            }
            object = objectNew;
            jsonArray.add(object);
        }

        //获取删除的数据
        Map<String, List<FieldRecordVo>> delItemList = delList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        // Deleted items were rendered above from the before snapshot; their rows are pulled out of
        // jsonArray so they can be re-tagged and appended last.
        Set<String> delKeys = delItemList.keySet();
        JSONArray deleteList = new JSONArray();
        for (String key : delKeys) {
            List<FieldRecordVo> list = delItemList.get(key);
            Iterator<Object> iterator = jsonArray.iterator();
            while (iterator.hasNext()) {
                JSONObject itJson = (JSONObject) iterator.next();
                // All records in the group share one itemId, so the first one identifies the row.
                if (list.get(0).getItemId().equals(itJson.get("id"))) {
                    deleteList.add(itJson);
                    iterator.remove();
                }
            }
        }

        JSONArray delectArray = new JSONArray();
        for (int i = 0; i < deleteList.size(); i++) {
            JSONObject jsonObject = deleteList.getJSONObject(i);
            // Deleted rows are re-tagged as "3", and their dictionary text is recomputed from the
            // row's own values.
            jsonObject.put("updateType", 3);
            jsonObject.put("updateType_dictText", "删除");
            //对字典字段进行翻译
            JSONObject deletObject = new JSONObject();
            Object value = "";
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                value = entry.getValue();
                deletObject.put(entry.getKey(), value);
                if (StringUtils.isNotBlank(MainPlanDictEnum.getByField(entry.getKey()))) {
                    List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(MainPlanDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                    value = dictDTOS.parallelStream().filter(o -> o.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    deletObject.put(entry.getKey() + "_dictText", value != null ? value : "");
                    continue;
                }
                jsonObject.put(entry.getKey(), value !=null ? value : "");
            }
            delectArray.add(deletObject);
        }


        // Deleted rows go after the stored and added rows.
        jsonArray.addAll(delectArray);
        return jsonArray;
    }
}
