/*
 * Manages ERP project rows with plain CRUD methods and two upsert imports. The first import takes
 * pushed JSON, and the second pulls data from IFS through InterfaceUtil. Both map each incoming
 * item to an entity and decide between insert and update by looking up existing rows. They collect
 * the results in two lists and write them in batches of 200 only after the loop ends.
 * getProjectByIFS sets TenantContext before anything else, because getDbProject reads the account
 * from that context.
 */
package com.selbelor.modules.project.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.common.enumerate.RafflesInterfaceEnum;
import com.selbelor.modules.extend.api.common.utils.IFSInterfaceUtils;
import com.selbelor.modules.extend.api.dto.ifs.request.IFSRequestBaseDTO;
import com.selbelor.modules.extend.api.dto.ifs.request.IFSRequestBaseHeadDTO;
import com.selbelor.modules.extend.api.dto.ifs.request.item.IFSRequestGetProjectDTO;
import com.selbelor.modules.extend.api.dto.ifs.result.IFSResultBaseDTO;
import com.selbelor.modules.extend.api.dto.ifs.result.item.IFSGetProjectDetailResultDTO;
import com.selbelor.modules.extend.api.dto.ifs.result.item.IFSGetProjectResultDTO;
import com.selbelor.modules.project.entity.ERPProjectInfo;
import com.selbelor.modules.project.mapper.ERPProjectInfoMapper;
import com.selbelor.modules.project.service.ERPProjectInfoService;
import com.selbelor.modules.project.vo.ProjectInfoDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: erp项目信息
 */
@Service
public class ERPProjectInfoServiceImpl extends BaseServiceImpl<ERPProjectInfoMapper, ERPProjectInfo> implements ERPProjectInfoService {

    /**
     * Used only by erpProjectInfoToSRM for its lookup; the other methods use the inherited
     * baseMapper or service helpers.
     */
    @Resource
    private ERPProjectInfoMapper erpProjectInfoMapper;
    /**
     * Makes the outgoing call in getProjectByIFS.
     */
    @Autowired
    InterfaceUtil interfaceUtil;
    @Override
    public void add(ERPProjectInfo erpProjectInfo) {
        baseMapper.insert(erpProjectInfo);
    }
    
    @Override
    public void edit(ERPProjectInfo erpProjectInfo) {
        // updateById returns the number of affected rows, and 0 means no row was updated. In that
        // case Assert.isTrue throws IllegalArgumentException with the translated message.
        int count = baseMapper.updateById(erpProjectInfo);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        // Removes every row whose id is in the list, in a single call.
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public JSONObject erpProjectInfoToSRM(JSONObject jsonObject) {

        List<ERPProjectInfo> addList = new ArrayList<>();

        List<ERPProjectInfo> updList = new ArrayList<>();

        // Only the presence of the key is checked here. Its value is validated item by item below.
        if(!jsonObject.containsKey("headList")){
            throw new RuntimeException("入参不能为空");
        }

        String account = TenantContext.getTenant();
        Date currentTime = new Date();
        // The value is turned into text and parsed again, so headList can arrive either as a JSON
        // array or as a string holding one.
        String dataList = String.valueOf(jsonObject.get("headList"));

        List<ProjectInfoDTO> infoList = JSONArray.parseArray(dataList, ProjectInfoDTO.class);

        // A missing Company or Project_Id on any item throws before anything is saved, because all
        // writes happen after the loop.
        for(ProjectInfoDTO dto : infoList){

            ERPProjectInfo org1 = new ERPProjectInfo();

            if(StringUtils.isEmpty(dto.getCompany())){
                throw new RuntimeException("Company[公司编号] 不能为空！");
            }

            if(StringUtils.isEmpty(dto.getProject_Id())){
                throw new RuntimeException("Project_Id[项目代码] 不能为空！");
            }

            org1.setCompany(dto.getCompany());
            org1.setProjectId(dto.getProject_Id());
            org1.setProjectName(dto.getProject_Name());
            org1.setPlanStart(dto.getPlan_Start());
            org1.setPlanFinish(dto.getPlan_Finish());
            org1.setManager(dto.getManager());
            org1.setPurMgr(dto.getPUR_MGR());
            org1.setBudgOpr(dto.getBUDG_OPR());
            org1.setBudgetControlOn(dto.getBUDGET_CONTROL_ON());
            org1.setCustomerId(dto.getCustomer_Id());
            org1.setCategory1Id(dto.getCATEGORY1_ID());
            org1.setState(dto.getState());

            // An existing row is matched on company plus project id only, without the account or
            // the deleted flag.
            List<ERPProjectInfo> list = erpProjectInfoMapper.selectList(new LambdaQueryWrapper<ERPProjectInfo>()
                    .eq(ERPProjectInfo::getCompany,org1.getCompany())
                    .eq(ERPProjectInfo::getProjectId,org1.getProjectId()));

            // For an update, only the mapped fields and the id of the first match are set; the
            // account and the creation fields are left unassigned.
            if(list != null && list.size() > 0){
                org1.setId(list.get(0).getId());
                updList.add(org1);
            }else{
                // A new row gets the context tenant, the creator "interface", the not-deleted flag
                // and a fresh IdWorker string id.
                org1.setElsAccount(account);
                org1.setCreateTime(currentTime);
                org1.setCreateBy("interface");
                org1.setUpdateBy(org1.getCreateBy());
                org1.setDeleted(CommonConstant.DEL_FLAG_0);
                org1.setId(IdWorker.getIdStr());
                addList.add(org1);
            }
        }
        // saveBatch writes in chunks of 200, so 450 new rows go as 200, 200 and 50.
        if (addList != null && addList.size() > 0) {
            this.saveBatch(addList, 200);
        }
        if (updList != null && updList.size() > 0) {
            this.updateBatchById(updList, 200);
        }
        // The method always returns null, so its result is seen only in the database.
        return null;
    }

    @Override
    public void getProjectByIFS() {

        // 固定账套号
        TenantContext.setTenant("3107679");

        IFSRequestBaseDTO requestBaseDTO = new IFSRequestBaseDTO();
        List<ERPProjectInfo> addList = new ArrayList<>();
        List<ERPProjectInfo> updList = new ArrayList<>();
        // The header uses the GET_PROJECT interface code and fixed timestamp strings.
        IFSRequestBaseHeadDTO requestBaseHead = IFSInterfaceUtils.getIFSRequestBaseHead(RafflesInterfaceEnum.GET_PROJECT.getThirdInterfaceCode(),"2023-08-03 13:36:30", "20230803133630");
        requestBaseDTO.setHead(requestBaseHead);

        // The request body holds one item with a fixed company code and a fixed date window,
        // parsed with the pattern yyyy-MM-dd.
        IFSRequestGetProjectDTO getProjectDTO = new IFSRequestGetProjectDTO();
        getProjectDTO.setCompany("21");
        DateTime beginDateTime = DateUtil.parse("2020-01-07", "yyyy-MM-dd");
        DateTime endDateTime = DateUtil.parse("2021-01-07", "yyyy-MM-dd");
        getProjectDTO.setDateBegin(beginDateTime);
        getProjectDTO.setDateEnd(endDateTime);
        List<IFSRequestGetProjectDTO> dataList = new ArrayList<>();
        dataList.add(getProjectDTO);
        requestBaseDTO.setBody(dataList);

        JSONObject param = new JSONObject();
        // ifs 接口拉取项目信息
        param.put("bus_account","3107679");
        param.put("srm_interface_code","syncProjectByIFS");
        // The DTO is serialized and parsed again so that the body is sent as a plain JSON map.
        param.put("body",JSON.parseObject(JSONObject.toJSONString(requestBaseDTO)));
        JSONObject resultObj;
        // Any failure of the call is logged, then rethrown as ELSBootException with a prefixed
        // message, so no rows are written.
        try {
            resultObj = interfaceUtil.callInterface("3107679",null,param,null);
        } catch (Exception e) {
            String errorMsg = "SRM拉取IFS项目信息接口：" + e.getMessage();
            log.error(errorMsg);
            throw new ELSBootException(errorMsg);
        }

        // The raw class is used here, so the generic body type is not applied. The body is
        // therefore serialized and parsed again into IFSGetProjectResultDTO below.
        IFSResultBaseDTO<IFSGetProjectResultDTO> resultBaseDTO = JSONObject.toJavaObject(resultObj.getJSONObject("result"),IFSResultBaseDTO.class);

        if (Objects.isNull(resultBaseDTO.getBody())) {
            throw new ELSBootException("SRM拉取IFS项目信息接口：返回resultBaseDTO数据为空");
        }

        IFSGetProjectResultDTO getProjectResultDTO = JSONObject.toJavaObject(JSON.parseObject(JSONObject.toJSONString(resultBaseDTO.getBody())), IFSGetProjectResultDTO.class);

        List<IFSGetProjectDetailResultDTO> list = getProjectResultDTO.getList();

        // An empty or null list ends the method without writing and without raising an error.
        if(CollectionUtil.isNotEmpty(list)){
            for(IFSGetProjectDetailResultDTO resultDTO : list){
                ERPProjectInfo data =  new ERPProjectInfo();
                // BeanUtils copies properties that have the same name and compatible types. The
                // fields set next overwrite whatever was copied.
                BeanUtils.copyProperties(resultDTO, data);
                data.setElsAccount("3107679");
                data.setUpdateBy("1001");
                data.setSourceSystem("ifs");
                // The match uses project id and the current account, unlike erpProjectInfoToSRM,
                // which also matches on company. If several rows share the id, the first one's id is reused.
                List<ERPProjectInfo> projectInfoList = getDbProject(resultDTO.getProjectId());
                // A matched row keeps its id and is updated without setting createBy. An unmatched
                // row gets a new id and the same creator value as updateBy.
                if(CollectionUtil.isNotEmpty(projectInfoList)){
                    data.setId(projectInfoList.get(0).getId());
                    updList.add(data);
                }else{
                    data.setId(IdWorker.getIdStr());
                    data.setCreateBy("1001");
                    addList.add(data);
                }
            }
            if (addList != null && addList.size() > 0) {
                this.saveBatch(addList, 200);
            }
            // Updates run after inserts, in chunks of 200 just like the inserts.
            if (updList != null && updList.size() > 0) {
                this.updateBatchById(updList, 200);
            }
        }

    }

    /**
     * The wrapper filters on project id and the current account, with no company or deleted condition.
     */
    private List<ERPProjectInfo> getDbProject(String projectId){
        QueryWrapper<ERPProjectInfo> queryWrapper = new QueryWrapper<ERPProjectInfo>();
        queryWrapper.lambda().eq(ERPProjectInfo::getProjectId,projectId)
                .eq(ERPProjectInfo::getElsAccount, TenantContext.getTenant());
        // Uses the service's own list method, so the account filter depends on the tenant that was
        // set earlier in getProjectByIFS.
        List<ERPProjectInfo> dbList = list(queryWrapper);
        return dbList;
    }
}
