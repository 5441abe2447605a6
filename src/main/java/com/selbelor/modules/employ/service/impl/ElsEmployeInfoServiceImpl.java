/*
 * Keeps employee records and the records tied to them in step. Adding or editing an employee can
 * create, freeze or re-sync the linked sub-account and its role links, and can add or update a
 * cost-rate record. Editing also writes a history snapshot of the prior state and replaces the
 * attachments. The org lookup by department code feeds three things: the cost center, the
 * sub-account's org and the superior leader. The class also offers a batch re-sync of sub-account
 * orgs, template-driven default values, and an import path that queues one record per employee.
 */
package com.selbelor.modules.employ.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.entity.PurchaseAttachment;
import com.selbelor.modules.attachment.service.PurchaseAttachmentService;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;
import com.selbelor.modules.employ.entity.PurchaseEmployeInfoHis;
import com.selbelor.modules.employ.enumerate.EmployInfoStatusEnum;
import com.selbelor.modules.employ.mapper.ElsEmployeInfoMapper;
import com.selbelor.modules.employ.mapper.PurchaseEmployeInfoHisMapper;
import com.selbelor.modules.employ.service.ElsEmployeInfoService;
import com.selbelor.modules.employ.vo.ELsEmployInfoExcelVO;
import com.selbelor.modules.employCost.entity.PurchaseBaseEmployeeCost;
import com.selbelor.modules.employCost.service.PurchaseBaseEmployeeCostService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.postToRole.entity.PurchasePostRole;
import com.selbelor.modules.postToRole.enumerate.PostToRoleStatusEnum;
import com.selbelor.modules.postToRole.service.PurchasePostRoleService;
import com.selbelor.modules.system.controller.ElsSubAccountController;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.enums.AccountStatusEnum;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * Each employee row may link to one sub-account through subAccountId and to enabled cost records
 * through that same id. Most methods below read or write that link, so the order in which it is
 * set matters.
 */
@Service
public class ElsEmployeInfoServiceImpl extends BaseServiceImpl<ElsEmployeInfoMapper, ElsEmployeInfo> implements ElsEmployeInfoService {

    @Autowired
    private UserRoleService userRoleService;
    @Autowired
    private PurchaseAttachmentService purchaseAttachmentService;
    /**
     * The controller is called directly to create sub-accounts, and its Result payload is cast to
     * a JSONObject to read the new account's id.
     */
    @Autowired
    private ElsSubAccountController elsSubAccountController;
    @Autowired
    private PurchaseEmployeInfoHisMapper purchaseEmployeInfoHisMapper;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    private ElsSubAccountService elsSubAccountService;
    @Autowired
    private PurchasePostRoleService purchasePostRoleService;
    @Autowired
    @Lazy
    private PurchaseOrganizationInfoRpcService purchaseOrganizationInfoRpcService;
    @Autowired
    private PurchaseBaseEmployeeCostService purchaseBaseEmployeeCostService;

    /**
     * Transactional, so a failed role lookup, sub-account creation or cost insert rolls back the
     * employee insert as well.
     */
    @Override
    @Transactional
    public void add(ElsEmployeInfo elsEmployeInfo, List<PurchaseAttachment> purchaseAttachmentList) {
        // Any "MM" in the generated code is replaced by the personnel type; for example "X-MM-1"
        // with type "T" becomes "X-T-1". The personnel type must be non-null, because
        // String.replace rejects a null replacement.
        String employNumber = invokeBaseRpcService.getNextCode("employeInfo", elsEmployeInfo);
        employNumber = employNumber.replace("MM", elsEmployeInfo.getPersonnelType());
        elsEmployeInfo.setWorkNum(employNumber);

        // The org is looked up once and used twice: in the sub-account payload and for the cost
        // center.
        PurchaseOrganizationInfoDTO orgInfo = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "dept", elsEmployeInfo.getDepartment());
        //在试和在职时候才把数据同步到子账号信息里面
        if (EmployInfoStatusEnum.ON_TRIAL.getValue().equals(elsEmployeInfo.getEmployeeStatus()) ||
                EmployInfoStatusEnum.ON_WORKER.getValue().equals(elsEmployeInfo.getEmployeeStatus())) {
            LambdaQueryWrapper<PurchasePostRole> postRoleLambdaQueryWrapper = new QueryWrapper<PurchasePostRole>().lambda();
            postRoleLambdaQueryWrapper.eq(PurchasePostRole::getPostId, elsEmployeInfo.getRole());
            postRoleLambdaQueryWrapper.eq(PurchasePostRole::getDocumentStatus, PostToRoleStatusEnum.START.getValue());
            postRoleLambdaQueryWrapper.ne(PurchasePostRole::getDocumentStatus, PostToRoleStatusEnum.CANCEL.getValue());
            // The query asks for the active post-role row for the employee's post; getOne expects
            // at most one such row.
            PurchasePostRole postRole = purchasePostRoleService.getOne(postRoleLambdaQueryWrapper);
            // Without a post-role row no sub-account can be given roles, so the whole add is
            // aborted before anything is written.
            if (postRole == null) {
                throw new ELSBootException("当前的岗位没有在岗位角色配置中没有数据!");
            }
            JSONObject jsonObject = new JSONObject();
            // selectedroles carries the post's comma-separated role id string unchanged.
            jsonObject.put("selectedroles", postRole.getRoleIds());
            jsonObject.put("realname", elsEmployeInfo.getLoginName());
            jsonObject.put("subAccount", elsEmployeInfo.getLoginNamePy());
            jsonObject.put("password", elsEmployeInfo.getPhone());
            jsonObject.put("workNo", employNumber);

            if (orgInfo != null) {
                // orgCode receives the org's id, and superiorLeader receives the department's own
                // executive. Edit instead walks upward through getSuperOrg.
                jsonObject.put("orgCode", orgInfo.getId());
                jsonObject.put("superiorLeader", orgInfo.getExecutivePerson());
            }
            jsonObject.put("phone", elsEmployeInfo.getPhone());
            jsonObject.put("email", elsEmployeInfo.getEmail());
            jsonObject.put("workNo", employNumber);
            Result<?> result = elsSubAccountController.add(jsonObject);
            JSONObject subAccount = (JSONObject) result.getResult();
            // The new sub-account id is stored before addEmployCost runs, so the cost record's
            // userId points to it. When the status is neither trial nor working, the id stays
            // null.
            elsEmployeInfo.setSubAccountId(subAccount.getString("id"));
        }
        if (orgInfo != null) {
            // The cost center comes from the department org's fbk5. It is an empty string when no
            // department org is found.
            elsEmployeInfo.setCostCenter(orgInfo.getFbk5());
        } else {
            elsEmployeInfo.setCostCenter("");
        }

        if (StringUtils.isNotEmpty(elsEmployeInfo.getCostcategory())) {
            addEmployCost(elsEmployeInfo);
        }
        // Insert comes before insertData, because the attachments take their headId from this
        // entity's id.
        this.baseMapper.insert(elsEmployeInfo);
        this.insertData(elsEmployeInfo, purchaseAttachmentList);
    }

    /**
     * 新增的时候直接把成本费率设置一下
     *
     * @param elsEmployeInfo
     */
    private void addEmployCost(ElsEmployeInfo elsEmployeInfo) {
        // The same costcategory value is used twice: as the dictionary key for the category text,
        // and parsed as the integer cost value. For example, "300" gives costValue 300 and the
        // category text stored under "300". A non-numeric key throws NumberFormatException and
        // rolls back the caller.
        String employeeCostText = invokeBaseRpcService.queryDictTextByKey("employee_cost", elsEmployeInfo.getCostcategory(), TenantContext.getTenant());
        PurchaseBaseEmployeeCost purchaseBaseEmployeeCost = new PurchaseBaseEmployeeCost();
        purchaseBaseEmployeeCost.setId(IdWorker.getIdStr());
        // Fixed template identifiers stamped on every cost record created here.
        purchaseBaseEmployeeCost.setTemplateNumber("TC2022121302");
        purchaseBaseEmployeeCost.setTemplateName("成本管理标准模版");
        purchaseBaseEmployeeCost.setTemplateVersion("1");
        purchaseBaseEmployeeCost.setTemplateAccount("100000");
        purchaseBaseEmployeeCost.setElsAccount(elsEmployeInfo.getElsAccount());
        purchaseBaseEmployeeCost.setBusAccount(elsEmployeInfo.getElsAccount());
        purchaseBaseEmployeeCost.setCostCategory(employeeCostText);
        purchaseBaseEmployeeCost.setCostValue(Integer.parseInt(elsEmployeInfo.getCostcategory()));
        // The cost takes effect from now, with a fixed working day of 8 hours.
        purchaseBaseEmployeeCost.setCostStartDate(new Date());
        purchaseBaseEmployeeCost.setEnable(CommonConstant.YES_1);
        purchaseBaseEmployeeCost.setOneDayWorkHours(new BigDecimal("8"));
        purchaseBaseEmployeeCost.setUserId(elsEmployeInfo.getSubAccountId());
        purchaseBaseEmployeeCost.setLoginName(elsEmployeInfo.getLoginNamePy());
        purchaseBaseEmployeeCost.setNickName(elsEmployeInfo.getLoginName());
        purchaseBaseEmployeeCost.setDepartment(elsEmployeInfo.getDepartment());
        purchaseBaseEmployeeCost.setWorkNum(elsEmployeInfo.getWorkNum());
        purchaseBaseEmployeeCostService.add(purchaseBaseEmployeeCost);
    }

    /**
     * Each attachment is pointed at the employee through headId before the batch save. The save
     * flushes in chunks of 2000, and a null or empty list saves nothing.
     */
    private void insertData(ElsEmployeInfo elsEmployeInfo, List<PurchaseAttachment> purchaseAttachmentList) {
        if (!CollectionUtils.isEmpty(purchaseAttachmentList)) {
            for (PurchaseAttachment entity : purchaseAttachmentList) {
                //外键设置
                entity.setHeadId(elsEmployeInfo.getId());
                SysUtil.setSysParam(entity, elsEmployeInfo);
            }
            purchaseAttachmentService.saveBatch(purchaseAttachmentList, 2000);
        }
    }

    @Override
    @Transactional
    public void edit(ElsEmployeInfo elsEmployeInfo, List<PurchaseAttachment> purchaseAttachmentList) {
        // The stored row serves as the before-image for the role comparison, the history snapshot
        // and the version number.
        ElsEmployeInfo dbElsEmployeInfo = this.getById(elsEmployeInfo.getId());
        if (dbElsEmployeInfo == null) {
            throw new ELSBootException("该单据不存在请仔细检查");
        }
        // subAccountId always comes from the database, so a client-sent value never changes the
        // link.
        elsEmployeInfo.setSubAccountId(dbElsEmployeInfo.getSubAccountId());

        // A new work number is drawn only when the personnel type changes; otherwise the incoming
        // workNum is kept. The incoming personnel type must be non-null for equals.
        if (elsEmployeInfo.getPersonnelType().equals(dbElsEmployeInfo.getPersonnelType())) {
        } else {
            String employNumber = invokeBaseRpcService.getNextCode("employeInfo", elsEmployeInfo);
            employNumber = employNumber.replace("MM", elsEmployeInfo.getPersonnelType());
            elsEmployeInfo.setWorkNum(employNumber);
        }
        //离职状态的人账号停用
        if (EmployInfoStatusEnum.ON_LEAVE.getValue().equals(elsEmployeInfo.getEmployeeStatus()) &&
                StringUtils.isNotEmpty(elsEmployeInfo.getSubAccountId())) {
            //冻结账号信息
            this.frozenSubaccountInfo(elsEmployeInfo);
        } else if ((EmployInfoStatusEnum.ON_TRIAL.getValue().equals(elsEmployeInfo.getEmployeeStatus()) ||
                EmployInfoStatusEnum.ON_WORKER.getValue().equals(elsEmployeInfo.getEmployeeStatus()))
                && StringUtils.isEmpty(elsEmployeInfo.getSubAccountId())) {
            //新增子账号信息
            this.createSubaccountInfo(elsEmployeInfo);
        } else if ((EmployInfoStatusEnum.ON_TRIAL.getValue().equals(elsEmployeInfo.getEmployeeStatus()) ||
                EmployInfoStatusEnum.ON_WORKER.getValue().equals(elsEmployeInfo.getEmployeeStatus()))
                && StringUtils.isNotEmpty(elsEmployeInfo.getSubAccountId())) {
            //在试和在职也是需要同步信息
            this.syncSubaccountInfo(elsEmployeInfo, dbElsEmployeInfo);
        }

        //人员信息编辑的时候同步部门成本中心
        this.settingCostCenter(elsEmployeInfo);
        //同步员工成本信息
        this.syncCostCategory(elsEmployeInfo, dbElsEmployeInfo);
        //员工信息编辑的时候同步账号信息
        elsSubAccountService.lambdaUpdate().eq(ElsSubAccount::getId, elsEmployeInfo.getSubAccountId()).set(ElsSubAccount::getSubAccount, elsEmployeInfo.getLoginNamePy()).set(ElsSubAccount::getRealname, elsEmployeInfo.getLoginName()).update(new ElsSubAccount());

        // Change detection serializes both whole entities and compares the strings. Values set
        // above, such as a new workNum, subAccountId or costCenter, count as changes; for example,
        // a changed phone alone yields a history row.
        String viewEmployInfo = JSONObject.toJSONString(elsEmployeInfo);
        String dbEmployInfo = JSONObject.toJSONString(dbElsEmployeInfo);

        //不相等则说明有数据更新
        if (!viewEmployInfo.equals(dbEmployInfo)) {
            LoginUser loginUser = SysUtil.getLoginUser();
            PurchaseEmployeInfoHis employeInfoHis = new PurchaseEmployeInfoHis();
            // The history row is a copy of the old database state, given its own id and document
            // number and linked back through headId.
            BeanUtils.copyProperties(dbElsEmployeInfo, employeInfoHis);
            employeInfoHis.setId(IdWorker.getIdStr());
            employeInfoHis.setDocumentNumber(invokeBaseRpcService.getNextCode("employNumberHis", employeInfoHis));
            employeInfoHis.setHeadId(dbElsEmployeInfo.getId());
            employeInfoHis.setCreateTime(new Date());
            employeInfoHis.setUpdateTime(new Date());
            employeInfoHis.setCreateBy(loginUser.getSubAccount());
            employeInfoHis.setUpdateBy(loginUser.getSubAccount());
            employeInfoHis.setCreateById(null);
            employeInfoHis.setUpdateById(null);
            // The history takes the old version plus one, and the incoming record's version is
            // raised by one as well, so both record the same step.
            employeInfoHis.setDocumentVersion(dbElsEmployeInfo.getDocumentVersion() + 1);
            this.purchaseEmployeInfoHisMapper.insert(employeInfoHis);
            elsEmployeInfo.setDocumentVersion(elsEmployeInfo.getDocumentVersion() + 1);
        }

        // updateById skips null fields under MyBatis-Plus's default field strategy, so a cleared
        // termDate would survive without the explicit update below.
        int count = this.baseMapper.updateById(elsEmployeInfo);

        if (elsEmployeInfo.getTermDate() == null) {
            LambdaUpdateWrapper<ElsEmployeInfo> lambdaUpdateWrapper = new LambdaUpdateWrapper();
            lambdaUpdateWrapper.eq(BaseEntity::getId, elsEmployeInfo.getId());
            lambdaUpdateWrapper.set(ElsEmployeInfo::getTermDate, null);
            this.update(lambdaUpdateWrapper);
        }
        // Zero updated rows raises IllegalArgumentException with a translated message. As a
        // runtime exception, it rolls back the whole edit, including the termDate update just
        // before it.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));

        //先删后插
        purchaseAttachmentService.deleteByMainId(elsEmployeInfo.getId());
        // Attachments are replaced as a whole: every old row is deleted first, so an empty list
        // leaves the employee with none.
        this.insertData(elsEmployeInfo, purchaseAttachmentList);
    }

    /**
     * 同步员工成本
     *
     * @param elsEmployeInfo
     * @param dbElsEmployeInfo
     */
    private void syncCostCategory(ElsEmployeInfo elsEmployeInfo, ElsEmployeInfo dbElsEmployeInfo) {
        //成本费率与成本中心都有值才触发
        if (StringUtils.isNotBlank(elsEmployeInfo.getCostcategory()) && StringUtils.isNotBlank(elsEmployeInfo.getCostCenter())) {
            // Runs only when both values are non-blank. costCenter here is the value
            // settingCostCenter has just derived.
            syncEmployCost(elsEmployeInfo);
        }
    }

    /**
     * Only a non-empty department triggers the lookup; otherwise costCenter keeps whatever the
     * request sent. An unknown department gives an empty string.
     */
    private void settingCostCenter(ElsEmployeInfo elsEmployeInfo) {
        //人员信息编辑的时候同步部门成本中心
        if (StringUtils.isNotEmpty(elsEmployeInfo.getDepartment())) {
            PurchaseOrganizationInfoDTO depyOrg = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "dept", elsEmployeInfo.getDepartment());
            if (depyOrg != null) {
                elsEmployeInfo.setCostCenter(depyOrg.getFbk5());
            } else {
                elsEmployeInfo.setCostCenter("");
            }
        }
    }

    //冻结账号信息
    private void frozenSubaccountInfo(ElsEmployeInfo elsEmployeInfo) {
        // Freezing changes only the account status; roles, org and leader are left untouched.
        LambdaUpdateWrapper<ElsSubAccount> subAccountWrapper = new UpdateWrapper<ElsSubAccount>().lambda();
        subAccountWrapper.eq(BaseEntity::getId, elsEmployeInfo.getSubAccountId());
        subAccountWrapper.set(ElsSubAccount::getStatus, AccountStatusEnum.FROZEN.getCode());
        elsSubAccountService.update(subAccountWrapper);
    }

    //同步子账号信息
    private void syncSubaccountInfo(ElsEmployeInfo elsEmployeInfo, ElsEmployeInfo dbElsEmployeInfo) {
        //如果岗位发生了变化则需要移除之前的角色，重新赋予新的岗位绑定的角色
        if (!elsEmployeInfo.getRole().equals(dbElsEmployeInfo.getRole())) {
            //移除全部角色
            this.removeAllRoles(dbElsEmployeInfo);
            // Old roles are removed before this lookup. If the new post has no active
            // configuration, the account ends up with no roles and no error is raised, unlike in
            // the create path.
            LambdaQueryWrapper<PurchasePostRole> postRoleLambdaQueryWrapper = new QueryWrapper<PurchasePostRole>().lambda();
            postRoleLambdaQueryWrapper.eq(PurchasePostRole::getPostId, elsEmployeInfo.getRole());
            postRoleLambdaQueryWrapper.eq(PurchasePostRole::getDocumentStatus, PostToRoleStatusEnum.START.getValue());
            postRoleLambdaQueryWrapper.ne(PurchasePostRole::getDocumentStatus, PostToRoleStatusEnum.CANCEL.getValue());
            PurchasePostRole postRole = purchasePostRoleService.getOne(postRoleLambdaQueryWrapper);
            if (postRole != null) {
                // The role id string is split on commas; for example, "r1,r2" yields two user-role
                // rows, each with a fresh id.
                List<String> roleIds = Arrays.asList(postRole.getRoleIds().split(","));
                List<UserRole> paramsUserRole = new ArrayList<>();
                for (String roleId : roleIds) {
                    UserRole userRole = new UserRole();
                    userRole.setId(IdWorker.getIdStr());
                    userRole.setUserId(elsEmployeInfo.getSubAccountId());
                    userRole.setRoleId(roleId);
                    paramsUserRole.add(userRole);
                }
                userRoleService.saveBatch(paramsUserRole);
            }
        }
        // Unlike add, the leader comes from getSuperOrg, so an employee who heads their own
        // department reports to the next head above.
        PurchaseOrganizationInfoDTO orgInfo = this.getSuperOrg(elsEmployeInfo);
        LambdaUpdateWrapper<ElsSubAccount> subAccountWrapper = new UpdateWrapper<ElsSubAccount>().lambda();
        subAccountWrapper.eq(BaseEntity::getId, elsEmployeInfo.getSubAccountId());
        subAccountWrapper.set(ElsSubAccount::getStatus, AccountStatusEnum.NORMAL.getCode());
        if (orgInfo != null) {
            subAccountWrapper.set(ElsSubAccount::getOrgCode, orgInfo.getId());
            subAccountWrapper.set(ElsSubAccount::getSuperiorLeader, orgInfo.getExecutivePerson());
        }
        elsSubAccountService.update(subAccountWrapper);
    }

    //新增子账号信息
    private void createSubaccountInfo(ElsEmployeInfo elsEmployeInfo) {
        LambdaQueryWrapper<PurchasePostRole> postRoleLambdaQueryWrapper = new QueryWrapper<PurchasePostRole>().lambda();
        postRoleLambdaQueryWrapper.eq(PurchasePostRole::getPostId, elsEmployeInfo.getRole());
        postRoleLambdaQueryWrapper.eq(PurchasePostRole::getDocumentStatus, PostToRoleStatusEnum.START.getValue());
        postRoleLambdaQueryWrapper.ne(PurchasePostRole::getDocumentStatus, PostToRoleStatusEnum.CANCEL.getValue());
        PurchasePostRole postRole = purchasePostRoleService.getOne(postRoleLambdaQueryWrapper);

        if (postRole == null) {
            throw new ELSBootException("当前的岗位没有在岗位角色配置中没有数据!");
        }
        PurchaseOrganizationInfoDTO orgInfo = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "dept", elsEmployeInfo.getDepartment());

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("selectedroles", postRole.getRoleIds());
        jsonObject.put("realname", elsEmployeInfo.getLoginName());
        jsonObject.put("subAccount", elsEmployeInfo.getLoginNamePy());
        jsonObject.put("password", elsEmployeInfo.getPhone());
        jsonObject.put("workNo", elsEmployeInfo.getWorkNum());

        if (orgInfo != null) {
            jsonObject.put("orgCode", orgInfo.getId());
            jsonObject.put("superiorLeader", orgInfo.getExecutivePerson());
        }
        jsonObject.put("phone", elsEmployeInfo.getPhone());
        jsonObject.put("email", elsEmployeInfo.getEmail());
        Result<?> result = elsSubAccountController.add(jsonObject);
        JSONObject subAccount = (JSONObject) result.getResult();
        elsEmployeInfo.setSubAccountId(subAccount.getString("id"));
    }

    //从所在部门向上查找第一个负责人不是本人的组织，作为上级领导
    private PurchaseOrganizationInfoDTO getSuperOrg(ElsEmployeInfo elsEmployeInfo) {
        PurchaseOrganizationInfoDTO orgInfo = purchaseOrganizationInfoRpcService.selectByElsAccountAndCode(TenantContext.getTenant(), "dept", elsEmployeInfo.getDepartment());
        PurchaseOrganizationInfoDTO tempOrg = orgInfo;
        while (tempOrg != null) {
            if (!(elsEmployeInfo.getLoginNamePy() + "_" + elsEmployeInfo.getLoginName()).equals(tempOrg.getExecutivePerson())) {
                orgInfo.setExecutivePerson(tempOrg.getExecutivePerson());
                break;
            }
            tempOrg = purchaseOrganizationInfoRpcService.selectById(tempOrg.getSuperExecutiveId());
        }
        return orgInfo;
    }

    /**
     * 同步人员与成本中心
     *
     * @param elsEmployeInfo
     */
    private void syncEmployCost(ElsEmployeInfo elsEmployeInfo) {
        LambdaQueryWrapper<PurchaseBaseEmployeeCost> employeeCostLambdaQueryWrapper = new QueryWrapper<PurchaseBaseEmployeeCost>().lambda();
        employeeCostLambdaQueryWrapper.eq(PurchaseBaseEmployeeCost::getUserId, elsEmployeInfo.getSubAccountId());

        employeeCostLambdaQueryWrapper.eq(PurchaseBaseEmployeeCost::getEnable, CommonConstant.YES_1);
        PurchaseBaseEmployeeCost baseEmployeeCost = purchaseBaseEmployeeCostService.getOne(employeeCostLambdaQueryWrapper);
        //空则新增新的数据，否则更新旧的数据
        if (baseEmployeeCost == null) {
            this.addEmployCost(elsEmployeInfo);
        } else {
            this.updateEmployCost(elsEmployeInfo, baseEmployeeCost);
        }
    }

    /**
     * 修改
     *
     * @param elsEmployeInfo
     * @param baseEmployeeCost
     */
    private void updateEmployCost(ElsEmployeInfo elsEmployeInfo, PurchaseBaseEmployeeCost baseEmployeeCost) {
        String employeeCostText = invokeBaseRpcService.queryDictTextByKey("employee_cost", elsEmployeInfo.getCostcategory(), TenantContext.getTenant());
        baseEmployeeCost.setCostStartDate(new Date());
        baseEmployeeCost.setCostCategory(employeeCostText);
        baseEmployeeCost.setCostValue(Integer.parseInt(elsEmployeInfo.getCostcategory()));
        purchaseBaseEmployeeCostService.edit(baseEmployeeCost);
    }

    /**
     * Removes only the employee row; attachments, sub-account, roles and cost records are not
     * touched.
     */
    @Override
    @Transactional
    public void delete(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    @Transactional
    public void deleteBatch(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * Batch re-sync of each returned employee's sub-account org and superior leader, with progress
     * printed to standard output. Employees without a sub-account are skipped. Nothing is written
     * when the department is not found, and status and roles are never changed.
     */
    @Override
    public void syncUserDepartment() {
        QueryWrapper<ElsEmployeInfo> queryWrapper = new QueryWrapper();
        queryWrapper.eq("is_deleted", "0");
        queryWrapper.or(i -> i.eq("employee_status", "1").eq("employee_status", "0"));
        List<ElsEmployeInfo> elsEmployeInfoList = this.list(queryWrapper);
        int i = 1;
        for (ElsEmployeInfo elsEmployeInfo : elsEmployeInfoList) {
            System.out.println("处理" + i + "/" + elsEmployeInfoList.size());
            i++;
            if (StringUtils.isEmpty(elsEmployeInfo.getSubAccountId())) {
                continue;
            }
            PurchaseOrganizationInfoDTO orgInfo = this.getSuperOrg(elsEmployeInfo);
            LambdaUpdateWrapper<ElsSubAccount> subAccountWrapper = new UpdateWrapper<ElsSubAccount>().lambda();
            subAccountWrapper.eq(BaseEntity::getId, elsEmployeInfo.getSubAccountId());
            if (orgInfo != null) {
                subAccountWrapper.set(ElsSubAccount::getOrgCode, orgInfo.getId());
                subAccountWrapper.set(ElsSubAccount::getSuperiorLeader, orgInfo.getExecutivePerson());
                elsSubAccountService.update(subAccountWrapper);
            }
        }
        System.out.println("执行完成");
    }

    /**
     * Uses the tenant's template and falls back to account "100000" when it is missing or has no
     * id.
     */
    @Override
    public ElsEmployeInfo buildDefaultValue(String templateAccount, String templateNumber, String templateVersion) {
        TemplateHeadDTO config = invokeBaseRpcService.getTemplateConfig(templateAccount, templateNumber, templateVersion);
        if (null == config || null == config.getId()) {
            config = invokeBaseRpcService.getTemplateConfig("100000", templateNumber, templateVersion);
        }
        Map<String, String> defaultHeadMap = new HashMap<>();
        // Only non-blank defaults are kept, keyed by field name. Hutool's Convert then maps that
        // map onto a new entity, so unlisted fields stay null.
        for (TemplateConfigHeadDTO configHead : config.getTemplateConfigHeadList()) {
            if (CharSequenceUtil.isNotBlank(configHead.getDefaultValue())) {
                defaultHeadMap.put(configHead.getFieldName(), configHead.getDefaultValue());
            }
        }
        return Convert.convert(ElsEmployeInfo.class, defaultHeadMap);
    }

    @Override
    public void importElsEmployeInfo(List<ElsEmployeInfo> elsEmployeInfoList, String tenant, LoginUser loginUser, String token) {
        // The rows are saved first in chunks of 2000, then one queued record per employee is sent
        // for the named message consumer to process.
        saveBatch(elsEmployeInfoList, 2000);

        ELsEmployInfoExcelVO importVO = null;
        for (ElsEmployeInfo elsEmployeInfo : elsEmployeInfoList) {
            importVO = new ELsEmployInfoExcelVO(elsEmployeInfo, loginUser.getElsAccount(), loginUser, null);
            String infoJson = JSON.toJSONString(importVO);
            // Each queued record gets a freshly generated id as its key.
            String key = IdWorker.getIdStr();
            invokeBaseRpcService.saveRecord(loginUser.getElsAccount(), key, infoJson, "ElsEmployInfoDateMessageConsumer");
        }
    }

    @Override
    public void saveImportData(List<ElsEmployeInfo> datas) {
        // A null or empty list does nothing.
        if (datas != null && datas.size() > 0) {
            String tenant = TenantContext.getTenant();
            LoginUser loginUser = SysUtil.getLoginUser();
            String token = null;
            // If reading the request header throws, for example when no request is bound to the
            // thread, token stays null and the import still proceeds.
            try {
                token = SpringContextUtils.getHttpServletRequest().getHeader("X-Access-Token");
            } catch (Exception e) {
            }
            this.importElsEmployeInfo(datas, tenant, loginUser, token);
        }
    }


    /**
     * Deletes every user-role link held by the sub-account. With no sub-account or no links it
     * deletes nothing, and the ids are de-duplicated before removal.
     */
    private void removeAllRoles(ElsEmployeInfo employInfo) {
        if (StringUtils.isNotEmpty(employInfo.getSubAccountId())) {
            LambdaQueryWrapper<UserRole> userRoleLambdaQueryWrapper = new QueryWrapper<UserRole>().lambda();
            userRoleLambdaQueryWrapper.eq(UserRole::getUserId, employInfo.getSubAccountId());
            List<UserRole> userRoleList = userRoleService.list(userRoleLambdaQueryWrapper);
            if (CollectionUtil.isNotEmpty(userRoleList)) {
                List<String> userRoleIds = userRoleList.stream().map(UserRole::getId).distinct().collect(Collectors.toList());
                userRoleService.removeByIds(userRoleIds);
            }
        }
    }
}
