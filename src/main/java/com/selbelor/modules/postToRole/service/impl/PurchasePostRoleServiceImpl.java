/*
 * Manages records that tie a post to a comma-separated list of role ids, with a document status
 * that moves from NEW to START or CANCEL. add and edit refuse a second non-cancelled record for
 * the same post. cancel and submit first load the stored record and set only its status. They then
 * find the employees whose role field equals the record's post id. cancel removes every user-role
 * row of those employees' sub-accounts; submit does the same and then grants each configured role
 * to each employee. Role rows go through the injected UserRoleService, while the employee service
 * is looked up from the Spring context at call time.
 */
package com.selbelor.modules.postToRole.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.employ.entity.ElsEmployeInfo;
import com.selbelor.modules.employ.service.ElsEmployeInfoService;
import com.selbelor.modules.postToRole.entity.PurchasePostRole;
import com.selbelor.modules.postToRole.enumerate.PostToRoleStatusEnum;
import com.selbelor.modules.postToRole.mapper.PurchasePostRoleMapper;
import com.selbelor.modules.postToRole.service.PurchasePostRoleService;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.service.UserRoleService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class PurchasePostRoleServiceImpl extends BaseServiceImpl<PurchasePostRoleMapper, PurchasePostRole> implements PurchasePostRoleService {

    @Autowired
    private UserRoleService userRoleService;

    @Override
    public void add(PurchasePostRole purchasePostRole) {

        //校验当前岗位是否有角色信息在配置了
        LambdaQueryWrapper<PurchasePostRole> postToRoleQueryWrapper = new LambdaQueryWrapper<>();
        // Duplicate check: look for another record of the same post.
        postToRoleQueryWrapper.eq(PurchasePostRole::getPostId, purchasePostRole.getPostId());
        // When the caller supplies an id, that record is excluded so it does not count as its own
        // duplicate.
        if(StringUtils.isNotEmpty(purchasePostRole.getId())) {
            postToRoleQueryWrapper.ne(PurchasePostRole::getId, purchasePostRole.getId());
        }
        // Cancelled records are ignored, so a post can be configured again after its earlier
        // record was cancelled.
        postToRoleQueryWrapper.ne(PurchasePostRole::getDocumentStatus, PostToRoleStatusEnum.CANCEL.getValue());
        PurchasePostRole dbPostRole = this.getOne(postToRoleQueryWrapper);
        if(dbPostRole != null) {
            throw new ELSBootException("当前岗位已有角色配置不能重复配置");
        }
        // New records always start as NEW, whatever status the caller sent.
        purchasePostRole.setDocumentStatus(PostToRoleStatusEnum.NEW.getValue());
        baseMapper.insert(purchasePostRole);
    }

    @Override
    public void edit(PurchasePostRole purchasePostRole) {
        //校验当前岗位是否有角色信息在配置了
        LambdaQueryWrapper<PurchasePostRole> postToRoleQueryWrapper = new LambdaQueryWrapper<>();
        postToRoleQueryWrapper.eq(PurchasePostRole::getPostId, purchasePostRole.getPostId());
        if(StringUtils.isNotEmpty(purchasePostRole.getId())) {
            postToRoleQueryWrapper.ne(PurchasePostRole::getId, purchasePostRole.getId());
        }
        postToRoleQueryWrapper.ne(PurchasePostRole::getDocumentStatus, PostToRoleStatusEnum.CANCEL.getValue());
        PurchasePostRole dbPostRole = this.getOne(postToRoleQueryWrapper);
        if(dbPostRole != null) {
            throw new ELSBootException("当前岗位已有角色配置不能重复配置");
        }
        // A count of zero means no row has this id, and Spring's Assert then throws
        // IllegalArgumentException with the translated message.
        int count = baseMapper.updateById(purchasePostRole);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        // Only the record row is deleted; role rows granted by an earlier submit stay as they are.
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void cancel(PurchasePostRole purchasePostRole) {
        // The post id used for the employee lookup comes from the stored record, not from the
        // request.
        PurchasePostRole dbPostRole = this.getById(purchasePostRole.getId());
        if(dbPostRole == null)  {
            throw new ELSBootException("系统没有当前的数据,请检查!");
        }
        // This entity carries only the id and the new status, so no other request field goes into
        // the update.
        PurchasePostRole paramPostToRole = new PurchasePostRole();
        paramPostToRole.setId(purchasePostRole.getId());
        paramPostToRole.setDocumentStatus(PostToRoleStatusEnum.CANCEL.getValue());
        int count = baseMapper.updateById(paramPostToRole);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Roles are removed only after the status update succeeded; if the Assert throws, no roles
        // are touched.
        List<ElsEmployeInfo> employInfoList = getElsEmployInfoByPostId(dbPostRole);
        removeAllRoles(employInfoList);
    }

    private void removeAllRoles(List<ElsEmployeInfo> employInfoList) {

        // Duplicate sub-account ids collapse into one entry. With no employees the list is empty
        // and no role query runs.
        List<String> subAccountIds = employInfoList.stream().map(ElsEmployeInfo::getSubAccountId).distinct().collect(Collectors.toList());
        // The guard avoids building an IN condition over an empty list.
        if(CollectionUtil.isNotEmpty(subAccountIds)) {
            LambdaQueryWrapper<UserRole> userRoleLambdaQueryWrapper =  new QueryWrapper().lambda();
            userRoleLambdaQueryWrapper.in(UserRole::getUserId, subAccountIds);
            List<UserRole> userRoleList = userRoleService.list(userRoleLambdaQueryWrapper);
            if(CollectionUtil.isNotEmpty(userRoleList)) {
                List<String> userRoleIds = userRoleList.stream().map(UserRole::getId).distinct().collect(Collectors.toList());
                userRoleService.removeByIds(userRoleIds);
            }
        }
    }

    /**
     * Matches the employee's role field against the post id. Because the method is static, the
     * employee service is fetched from the Spring context instead of being injected.
     */
    private static List<ElsEmployeInfo> getElsEmployInfoByPostId(PurchasePostRole dbPostRole) {
        LambdaQueryWrapper<ElsEmployeInfo> employeInfoLambdaQueryWrapper =  new QueryWrapper().lambda();
        employeInfoLambdaQueryWrapper.eq(ElsEmployeInfo::getRole, dbPostRole.getPostId());
        List<ElsEmployeInfo> employInfoList = SpringContextUtils.getBean(ElsEmployeInfoService.class).list(employeInfoLambdaQueryWrapper);
        return employInfoList;
    }

    @Override
    public void submit(PurchasePostRole purchasePostRole) {

        PurchasePostRole dbPostRole = this.getById(purchasePostRole.getId());
        if(dbPostRole == null)  {
            throw new ELSBootException("系统没有当前的数据,请检查!");
        }
        PurchasePostRole paramPostToRole = new PurchasePostRole();
        paramPostToRole.setId(purchasePostRole.getId());
        paramPostToRole.setDocumentStatus(PostToRoleStatusEnum.START.getValue());
        int count = baseMapper.updateById(paramPostToRole);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // Existing roles are cleared before the new ones are granted, so afterwards each employee
        // holds only the roles of this record.
        List<ElsEmployeInfo> employInfoList = getElsEmployInfoByPostId(dbPostRole);
        //找到当前岗位对应的人的信息，删除所有的角色赋值操作
        removeAllRoles(employInfoList);
        //找到当前岗位对应的人的信息，去掉所有的角色，再根据岗位重新赋予角色
        List<String > roleIds = Arrays.asList(dbPostRole.getRoleIds().split(","));
        // Builds one row per employee and role. Example: 2 employees and roleIds "r1,r2" give 4
        // UserRole rows. getRoleIds must not be null, or split throws.
        List<UserRole> paramsUserRole = new ArrayList<>();
        for(ElsEmployeInfo elsEmployeInfo : employInfoList) {
            for(String roleId : roleIds) {
                UserRole userRole = new UserRole();
                // Each row gets its id from IdWorker before the batch save.
                userRole.setId(IdWorker.getIdStr());
                userRole.setUserId(elsEmployeInfo.getSubAccountId());
                userRole.setRoleId(roleId);
                paramsUserRole.add(userRole);
            }
        }
        userRoleService.saveBatch(paramsUserRole);
    }

}
