/*
 * Records edits to a project as change requests instead of writing them to the project right away.
 * save stores a snapshot of the project before the edit as beforeData, the edited values as
 * afterData, and a JSON list of changed fields as fieldData. If the project already has an open
 * request it reuses that one. queryById rebuilds a side-by-side view from those three JSON
 * strings, and queryEditById picks what an edit form should load. Fields are compared one by one
 * through reflection: numbers by value, and blank strings all count as empty. A save that changes
 * nothing is rejected with an exception.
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
import com.selbelor.modules.project.entity.ProjectBaseInfo;
import com.selbelor.modules.project.entity.ProjectInfoChange;
import com.selbelor.modules.project.mapper.ProjectInfoChangeMapper;
import com.selbelor.modules.project.service.ProjectBaseInfoService;
import com.selbelor.modules.project.service.ProjectInfoChangeService;
import com.selbelor.modules.project.vo.ProjectBaseInfoVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 项目信息变更 服务实现类
 * </p>
 *
 */
@Service
public class ProjectInfoChangeServiceImpl extends BaseServiceImpl<ProjectInfoChangeMapper, ProjectInfoChange> implements ProjectInfoChangeService {

    @Autowired
    private ProjectBaseInfoService projectBaseInfoService;
    /**
     * Supplies the next change number via getNextCode.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public void save(ProjectBaseInfoVO infoVO) {
        String projectId = infoVO.getProjectId();
        // Any request not in AUDIT_FINISH counts as open, and only the first one returned is
        // reused.
        List<ProjectInfoChange> changeList = list(new QueryWrapper<ProjectInfoChange>().eq("project_id", projectId)
                .ne("audit_status", AuditStatusEnum.AUDIT_FINISH.getValue()));
        ProjectInfoChange infoChange = null;
        ProjectBaseInfo oldProjectBaseInfo = null;
        ProjectBaseInfo newProjectBaseInfo = new ProjectBaseInfo();
        BeanUtils.copyProperties(infoVO, newProjectBaseInfo);
        String saveType = "0"; // 0-新增，1-编辑
        if (!changeList.isEmpty()) {
            saveType = "1";
            // The old side is read from the stored snapshot, so later edits are still compared
            // with the project as it was before the first edit.
            infoChange = changeList.get(0);
            oldProjectBaseInfo = JSONObject.parseObject(infoChange.getBeforeData(), ProjectBaseInfo.class);
        } else {
            infoChange = new ProjectInfoChange();
            infoChange.setId(IdWorker.getIdStr());
            infoChange.setChangeNumber(invokeBaseRpcService.getNextCode("bpProjectChangeNumber", infoChange));
            // The id must point to an existing project, because the following lines dereference
            // the result.
            oldProjectBaseInfo = projectBaseInfoService.getById(infoVO.getId());
            JSONObject oldObj = SysUtil.objectToJSON(oldProjectBaseInfo);
            // In the snapshot the project's own id moves to projectId and id becomes the change
            // request's id; afterData is built the same way below.
            oldObj.put("projectId", oldProjectBaseInfo.getId());
            oldObj.put("id", infoChange.getId());
            infoChange.setBeforeData(oldObj.toJSONString());
            infoChange.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            infoChange.setProjectId(projectId);
            infoChange.setProjectName(oldProjectBaseInfo.getProjectName());
            infoChange.setProjectNumber(oldProjectBaseInfo.getProjectNumber());
            infoChange.setTemplateAccount(oldProjectBaseInfo.getTemplateAccount());
            infoChange.setTemplateName(oldProjectBaseInfo.getTemplateNumber());
            infoChange.setTemplateNumber(oldProjectBaseInfo.getTemplateNumber());
            // Appending an empty string turns the version into text, so a null version becomes the
            // string null.
            infoChange.setTemplateVersion(oldProjectBaseInfo.getTemplateVersion() + "");
        }

        JSONObject newObj = SysUtil.objectToJSON(newProjectBaseInfo);
        newObj.put("id", infoChange.getId());
        newObj.put("projectId", projectId);
        infoChange.setAfterData(newObj.toJSONString());

        // Throws when nothing changed, before any row is saved or updated.
        infoChange.setFieldData(getChangeFiledJsonData(oldProjectBaseInfo, newProjectBaseInfo));

        // saveType decides between inserting a new request and updating the reused open one.
        if ("0".equals(saveType)) {
            save(infoChange);
        } else {
            updateById(infoChange);
        }

        // The VO's id is replaced with the change request's id so the caller gets it back.
        infoVO.setId(infoChange.getId());
    }

    /**
     * 获取变更字段数据
     *
     * @param oldProjectBaseInfo
     * @param newProjectBaseInfo
     * @return
     */
    private String getChangeFiledJsonData(ProjectBaseInfo oldProjectBaseInfo, ProjectBaseInfo newProjectBaseInfo) {
        JSONObject oldObj = SysUtil.objectToJSON(oldProjectBaseInfo);
        JSONObject newObj = SysUtil.objectToJSON(newProjectBaseInfo);

        JSONArray result = new JSONArray();

        // getDeclaredFields covers only fields declared directly on ProjectBaseInfo, not inherited
        // ones.
        List<Field> fieldList = Arrays.asList(oldProjectBaseInfo.getClass().getDeclaredFields());
        for (Field field : fieldList) {
            String fieldName = field.getName();
            // Number-typed fields are read as BigDecimal, so scale is ignored. Example: old 1.50
            // and new 1.5 compare equal and produce no entry.
            if (Number.class.isAssignableFrom(field.getType())) {
                BigDecimal oldFieldValue = oldObj.getBigDecimal(fieldName);
                BigDecimal newFieldValue = newObj.getBigDecimal(fieldName);
                if (getBigDecimalChangeFlag(oldFieldValue, newFieldValue)) {
                    JSONObject changeObj = new JSONObject();
                    changeObj.put("fieldName", fieldName);
                    changeObj.put("oldFieldValue", oldFieldValue);
                    changeObj.put("newFieldValue", newFieldValue);
                    // Each entry has the form {fieldName, oldFieldValue, newFieldValue}, which
                    // queryById reads back later.
                    result.add(changeObj);
                }
            } else {
                // All non-numeric fields are compared by their JSON string form.
                String oldFieldValue = oldObj.getString(fieldName);
                String newFieldValue = newObj.getString(fieldName);
                if (getStringChangeFlag(oldFieldValue, newFieldValue)) {
                    JSONObject changeObj = new JSONObject();
                    changeObj.put("fieldName", fieldName);
                    changeObj.put("oldFieldValue", oldFieldValue);
                    changeObj.put("newFieldValue", newFieldValue);
                    result.add(changeObj);
                }
            }
        }

        // An edit with no differing field is refused, so a request never stores an empty change
        // list.
        if (result.isEmpty()) {
            throw new ELSBootException("当前未做任何变更，不能保存！");
        }

        return result.toJSONString();
    }


    /**
     * 获取BigDecimal型变更标志
     *
     * @param oldFieldValue
     * @param newFieldValue
     * @return
     */
    private boolean getBigDecimalChangeFlag(BigDecimal oldFieldValue, BigDecimal newFieldValue) {
        // 都为空 - 无变更
        if (oldFieldValue == null && newFieldValue == null) {
            // Reaching the compareTo step means both values are non-null; the earlier null checks
            // guarantee it.
            return false;
        }

        // 之前有值，之后为空 - 有变更
        if (oldFieldValue != null && newFieldValue == null) {
            return true;
        }

        // 之前为空，之后有值 - 有变更
        if (oldFieldValue == null && newFieldValue != null) {
            return true;
        }

        // 都有值，比较值 - 有变更
        if (oldFieldValue.compareTo(newFieldValue) != 0) {
            return true;
        }

        return false;
    }


    /**
     * 获取String型变更标志
     *
     * @param oldFieldValue
     * @param newFieldValue
     * @return
     */
    private boolean getStringChangeFlag(String oldFieldValue, String newFieldValue) {
        // 都为空 - 无变更
        if (StrUtil.isBlank(oldFieldValue) && StrUtil.isBlank(newFieldValue)) {
            // Null, empty and whitespace-only strings all count as empty, so null and a string of
            // spaces mean no change. Once both are non-blank the comparison is exact, so "a" and "
            // a" differ.
            return false;
        }

        // 之前有值，之后为空 - 有变更
        if (StrUtil.isNotBlank(oldFieldValue) && StrUtil.isBlank(newFieldValue)) {
            return true;
        }

        // 之前为空，之后有值 - 有变更
        if (StrUtil.isBlank(oldFieldValue) && StrUtil.isNotBlank(newFieldValue)) {
            return true;
        }

        // 都有值，比较值 - 有变更
        if (!oldFieldValue.equals(newFieldValue)) {
            return true;
        }

        return false;
    }

    @Override
    public void delete(String id) {
        // Removes only the change request; the project row itself is untouched.
        baseMapper.deleteById(id);
    }

    @Override
    public JSONObject queryById(String id) {
        // The id must exist, because beforeData is read from the result without a null check.
        ProjectInfoChange infoChange = getById(id);
        DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
        Result<?> result = null;

        ProjectBaseInfo oldProjectBaseInfo = JSONObject.parseObject(infoChange.getBeforeData(), ProjectBaseInfo.class);
        ProjectBaseInfo newProjectBaseInfo = JSONObject.parseObject(infoChange.getAfterData(), ProjectBaseInfo.class);

        // Each snapshot is wrapped in a Result so parseDictText can add the _dictText labels. The
        // cast below relies on parseDictText having replaced the payload with a JSONObject.
        result = Result.ok(oldProjectBaseInfo);
        dictAspect.parseDictText(result);
        JSONObject oldObj = (JSONObject) result.getResult();

        result = Result.ok(newProjectBaseInfo);
        dictAspect.parseDictText(result);
        JSONObject newObj = (JSONObject) result.getResult();

        JSONArray filedArray = JSONObject.parseArray(infoChange.getFieldData());
        // The old object is the base, and each changed field gains a _new key holding the new
        // value. Example: status changed from 1 to 2 leaves status = 1 and adds status_new = 2,
        // plus status_new_dictText taken from the new side when status has a label.
        for (Object obj : filedArray) {
            JSONObject filedObj = (JSONObject) obj;
            oldObj.put(filedObj.getString("fieldName") + "_new", filedObj.getString("newFieldValue"));
            if (oldObj.containsKey(filedObj.getString("fieldName") + "_dictText")) {
                oldObj.put(filedObj.getString("fieldName") + "_new_dictText", newObj.getString(filedObj.getString("fieldName") + "_dictText"));
            }
        }
        // flowId is added so the caller can reach the request's approval flow.
        oldObj.put("flowId", infoChange.getFlowId());
        return oldObj;
    }

    @Override
    public JSONObject queryEditById(String id) {
        // The id may be a change request id or a project id, and it is tried as a change id first.
        ProjectInfoChange infoChange = getById(id);
        if (infoChange == null) {
            ProjectBaseInfo baseInfo = projectBaseInfoService.getById(id);
            if (baseInfo == null) {
                // The id matches neither a change request nor a project.
                throw new ELSBootException("id 不存在！");
            }

            List<ProjectInfoChange> changeList = list(new QueryWrapper<ProjectInfoChange>().eq("project_id", id)
                    .ne("audit_status", AuditStatusEnum.AUDIT_FINISH.getValue()));

            // With no open request the form loads the live project, with its id also copied into
            // projectId. Otherwise it loads the open request's afterData, so unapproved edits are
            // shown.
            if (changeList.isEmpty()) {
                JSONObject resultObj = SysUtil.objectToJSON(baseInfo);
                resultObj.put("projectId", baseInfo.getId());
                return resultObj;
            } else {
                return JSONObject.parseObject(changeList.get(0).getAfterData());
            }
        } else {
            return JSONObject.parseObject(infoChange.getAfterData());
        }
    }


}
