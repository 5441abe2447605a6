/*
 * Maintains the menu tree and the per-company menu grants built from it. It keeps company menus,
 * companyAdmin role grants and the sale-side menus of linked supplier accounts consistent with one
 * another. Tree edits (add, edit, delete) keep each node's leaf flag in line with its children and
 * evict the cached wildcard-URL list. Grant changes for a purchasing account are written directly
 * and then published as a RocketMQ message. rebuildSaleMenuByMsg takes a payload of the same shape
 * and, through buildSaleMenu, adds or removes the matching sale menus and buttons on every linked
 * supplier account. Several paths switch TenantContext to the account being written before role
 * queries, so the order of calls around setTenant matters.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.beust.jcommander.internal.Lists;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.system.entity.CompanyPermission;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.entity.RolePermission;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.enums.MenuAttributeEnum;
import com.selbelor.modules.system.mapper.CompanyPermissionMapper;
import com.selbelor.modules.system.mapper.PermissionMapper;
import com.selbelor.modules.system.mapper.RoleMapper;
import com.selbelor.modules.system.model.TreeModel;
import com.selbelor.modules.system.rpc.service.InvokeSupplierRpcService;
import com.selbelor.modules.system.service.CompanyPermissionService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.PermissionService;
import com.selbelor.modules.system.service.RolePermissionService;
import com.selbelor.modules.system.service.RoleService;
import com.selbelor.modules.system.service.UserRoleService;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.system.vo.PermissionVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.rocketmq.spring.core.RocketMQTemplate;
import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.annotation.CacheEvict;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.messaging.Message;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 菜单权限表 服务实现类
 * </p>
 */
@Service
public class PermissionServiceImpl extends ServiceImpl<PermissionMapper, Permission> implements PermissionService {

	/**
	 * Logger for outgoing message contents and for sale-menu rebuild progress.
	 */
	private static final Logger log = LoggerFactory.getLogger(PermissionServiceImpl.class);

    @Resource
    private PermissionMapper permissionMapper;
    @Resource
    private RolePermissionService rolePermissionService;
    @Resource
    private ElsSubAccountService elsSubAccountService;
    @Resource
    private RoleService roleService;
    @Resource
    private UserRoleService userRoleService;
    @Resource
    private DictService dictService;
    /**
     * Destination for the report-sharing messages sent by both shareReportMenuData variants, read
     * from rocketmq.report.initReport.
     */
    @Value("${rocketmq.report.initReport}")
    private String initReport;
    @Autowired
    private RocketMQTemplate rocketMQTemplate;
    /**
     * Destination for sale-menu rebuild messages; rebuildSaleMenu builds the payload in the shape
     * that rebuildSaleMenuByMsg reads.
     */
    @Value("${rocketmq.reBuildSaleMenu.destination}")
    private String reBuildSaleMenu;
    @Resource
    private CompanyPermissionMapper companyPermissionMapper;
    /**
     * Used only to delete Shiro authorization cache entries after sale permissions are added.
     */
    @Autowired
    private RedisUtil redisUtil;

    @Override
	public List<TreeModel> queryListByParentId(String parentId) {
		return permissionMapper.queryListByParentId(parentId);
	}

	/**
	 * Deletes a menu node and its whole subtree in one transaction, fixing the parent's leaf flag
	 * first. It also clears every entry of the datarules cache, so queryPermissionUrlWithStar
	 * reloads on its next call.
	 */
	@Override
	@Transactional
    @CacheEvict(value = {"sys:cache:permission:datarules"}, allEntries = true)
	public void deletePermission(String id) throws ELSBootException {
		Permission sysPermission = this.getById(id);
		if(sysPermission==null) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_LYuntVH_24eb9383","未找到菜单信息"));
		}else {
			String pid = sysPermission.getParentId();
			if(ConvertUtils.isNotEmpty(pid)) {
				// The count is taken before the node is deleted, so it still includes the node
				// itself. A count of 1 therefore means this node is the parent's only child, and
				// the parent becomes a leaf. Example: parent P with children A and B, deleting A
				// gives count 2, so P stays a branch.
				int count = this.count(new QueryWrapper<Permission>().lambda().eq(Permission::getParentId, pid));
				if(count==1) {
					//若父节点无其他子节点，则该父节点是叶子节点
					this.permissionMapper.setMenuLeaf(pid, 1);
				}
			}
		}
		// The node is removed before its descendants. Both steps run inside the same transaction,
		// so a failure in the recursion rolls back this delete too.
		permissionMapper.deleteById(id);
		this.removeChildrenBy(sysPermission.getId());
	}

	/**
	 * 递归删除子节点
	 * @param parentId
	 */
	public void removeChildrenBy(String parentId) {
		// Deletes all descendants of parentId level by level. The direct children are listed first
		// so their ids survive the bulk remove; then each child that still has children of its own
		// is recursed into. Recursion depth equals the depth of the subtree, and an empty child
		// list ends it.
		LambdaQueryWrapper< Permission> query = new LambdaQueryWrapper< Permission>();
		query.eq(Permission::getParentId,parentId);
		List<Permission> permissionList = this.list(query);
		if(permissionList!=null && permissionList.size()>0) {
			String id = "";
			int num = 0;
			//1.清空子节点
			this.remove(query);
			int len = permissionList.size();
			//2.遍历每个子节点
			for(int i=0;i<len;i++) {
				id = permissionList.get(i).getId();
				//2.1 判断是否有下级节点
				num = this.count(new LambdaQueryWrapper< Permission>().eq(Permission::getParentId, id));
				if(num>0) {
					//2.1 进入递归
					this.removeChildrenBy(id);
				}
			}
		}
	}

	/**
	 * 添加菜单
	 */
    @Override
    @CacheEvict(value= {"sys:cache:permission:datarules"}, allEntries=true)
    public void addPermission(Permission sysPermission) throws ELSBootException {
        // Top-level menus (type 0) never keep a parent, whatever the caller sent.
        if(CommonConstant.MENU_TYPE_0.equals(sysPermission.getMenuType())) {
            sysPermission.setParentId(null);
        }
        // Only sale-attribute menus keep a link to a purchase permission. For any other attribute
        // the link is blanked, which keeps those menus out of the purchasePermissionId lookups
        // used when sale menus are built.
        if (!MenuAttributeEnum.SALE.getCode().equals(sysPermission.getMenuAttribute())) {
            sysPermission.setPurchasePermissionId("");
        }
        String pid = sysPermission.getParentId();
        // The new node has no children yet, so it is saved as a leaf, while its parent, if any, is
        // marked as a branch.
        if(ConvertUtils.isNotEmpty(pid)) {
            //设置父节点不为叶子节点
            permissionMapper.setMenuLeaf(pid, 0);
        }
        sysPermission.setCreateTime(new Date());
        sysPermission.setDeleted(CommonConstant.DEL_FLAG_0);
        sysPermission.setLeaf(true);
        save(sysPermission);
    }

    /**
     * 编辑菜单
     */
    @Override
    @CacheEvict(value= {"sys:cache:permission:datarules"}, allEntries=true)
    public void editPermission(Permission sysPermission) throws ELSBootException {
        // The stored row is loaded first so that the old parent can be compared with the new one
        // after the update.
        Permission p = this.getById(sysPermission.getId());
        if(p==null) {
            throw new ELSBootException(I18nUtil.translate("","未找到菜单信息"));
        }else {
            sysPermission.setUpdateTime(new Date());
            //类型(0：一级菜单 1：子菜单 2：按钮)
            if(CommonConstant.MENU_TYPE_0.equals(sysPermission.getMenuType())) {
                // addPermission nulls the parent, but an edit blanks it to an empty string;
                // ConvertUtils treats both as empty in the checks below.
                sysPermission.setParentId("");
            }
            // A node with no children is forced to leaf; a node that has children keeps whatever
            // leaf value the caller sent.
            int count = this.count(new QueryWrapper<Permission>().lambda().eq(Permission::getParentId, sysPermission.getId()));
            if (count == 0) {
                sysPermission.setLeaf(true);
            }
            if (!MenuAttributeEnum.SALE.getCode().equals(sysPermission.getMenuAttribute())) {
                sysPermission.setPurchasePermissionId("");
            }
            // The update runs before the old parent is recounted, so when the node has moved away
            // the count below already excludes it.
            this.updateById(sysPermission);
            //如果修改了父节点 则需要判断之前的父节点 并重新设置
            //1.修改了父节点
            String pid = sysPermission.getParentId();
            // The parent counts as changed when the new one is set and differs from the old, or
            // when the node has moved to the top level from under a parent. Example: old parent P,
            // new parent Q marks Q as a branch, and P becomes a leaf if no child points to it any
            // more.
            if((ConvertUtils.isNotEmpty(pid) && !pid.equals(p.getParentId())) || (ConvertUtils.isEmpty(pid) && ConvertUtils.isNotEmpty(p.getParentId()))) {
                //设置新的父节点不为叶子节点
                permissionMapper.setMenuLeaf(pid, 0);
                //判断原有父节点是否还有其他子节点
                int cc = this.count(new QueryWrapper<Permission>().lambda().eq(Permission::getParentId, p.getParentId()));
                if(cc==0 && ConvertUtils.isNotEmpty(p.getParentId())) {
                    //2.1 无其他子节点 则把原有父节点设置为叶子节点
                    permissionMapper.setMenuLeaf(p.getParentId(), 1);
                }
            }
        }
    }

	/**
	 * When the admin flag is "1", the whole company menu set of the account is returned and
	 * subAccount and mobile are ignored. Otherwise the mapper filters by account, sub-account and
	 * mobile.
	 */
	@Override
	public List<PermissionVO> queryByAccount(String elsAccount, String subAccount, Integer mobile) {
        String adminFlag = AdminFlagUtil.getAdminFlag();
        if("1".equals(adminFlag)){
            return baseMapper.getCompanyMenuList(elsAccount);
        }
        return permissionMapper.queryByAccount(elsAccount,subAccount,mobile);
	}

	@Override
	public List<PermissionVO> queryByUser(String username) {
		return permissionMapper.queryAllByUser(username);
	}

	/**
	 * Results are cached under sys:cache:permission:datarules. addPermission, editPermission and
	 * deletePermission evict all entries of that cache, so menu edits show up on the next call.
	 */
	@Override
	@Cacheable(value= "sys:cache:permission:datarules")
	public List<String> queryPermissionUrlWithStar() {
		return baseMapper.queryPermissionUrlWithStar();
	}

	@Override
	public List<PermissionVO> getCompanyMenuList(String elsAccount) {
		return baseMapper.getCompanyMenuList(elsAccount);
	}

    /**
     * 修改单个企业菜单
     *
     * @param permission
     */
    @Override
    public void editCompanyPermission(Permission permission) {
        // Stamps the update with the logged-in Shiro principal's sub-account. It needs an
        // authenticated subject, because the principal is cast and dereferenced directly.
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        permission.setUpdateBy(sysUser.getSubAccount());
        permission.setUpdateTime(new Date());
        baseMapper.updateCompanyMeun(permission);
    }

    /**
     * Applies the difference between the previous and the new comma-separated grant lists of a
     * company. Ids in the new list but not the old are inserted as company menus and, when the
     * account has a companyAdmin role, granted to that role. Ids only in the old list are removed
     * from the company menus and from all role grants of the account. For accounts other than
     * 100000, the change is then published for the sale-menu rebuild and for report sharing.
     */
    @Override
	public void saveCompanyPermission(String elsAccount, String permissionIds,String lastPermissionIds) {
        // getDiff(last, new) yields the added ids: last "a,b" and new "b,c" give [c]. It returns
        // null when the new list is empty, and then this block is skipped.
        List<String> add = getDiff(lastPermissionIds, permissionIds);
        Date currentDate = new Date();
        LoginUser sysUser = (LoginUser) SecurityUtils.getSubject().getPrincipal();
        String currentUser = sysUser.getSubAccount();
        if (add != null && add.size() > 0) {
            List<CompanyPermission> list = new ArrayList<>();
            List<RolePermission> rolePermissionList = new ArrayList<>();
            // TenantContext is set to the target account before the role lookup and is not reset
            // in this method.
            TenantContext.setTenant(elsAccount);
            Role role = roleService.getOne(new QueryWrapper<Role>().eq("els_account",elsAccount).eq("role_code","companyAdmin"));
            for (String p : add) {
                // Blank entries from splitting, such as the one a trailing comma leaves, are
                // skipped.
                if(ConvertUtils.isNotEmpty(p)) {
                    CompanyPermission permission = new CompanyPermission();
                    permission.setId(IdWorker.getIdStr());
                    permission.setPermissionId(p);
                    permission.setElsAccount(elsAccount);
                    permission.setCreateTime(currentDate);
                    permission.setUpdateTime(currentDate);
                    permission.setCreateBy(currentUser);
                    permission.setUpdateBy(currentUser);
                    permission.setDeleted(CommonConstant.DEL_FLAG_0);
                    list.add(permission);
                    if(role!=null) {
                        RolePermission rolePermission = new RolePermission();
                        rolePermission.setId(IdWorker.getIdStr());
                        rolePermission.setPermissionId(p);
                        rolePermission.setRoleId(role.getId());
                        rolePermissionList.add(rolePermission);
                    }
                }
            }
            if (!list.isEmpty()) {
                permissionMapper.insertCompanyMeunBatch(list);
            }

            if (!rolePermissionList.isEmpty()) {
                rolePermissionService.saveBatch(rolePermissionList);
            }
        }
        // 取减处理 需要移除的菜单
        List<String> delete = getDiff(permissionIds, lastPermissionIds);
        if(CollUtil.isNotEmpty(delete)){
            permissionMapper.deleteCompanyMeunByAccountAndPermissionIds(delete,elsAccount);
            //移除角色
            rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda().eq(RolePermission::getElsAccount,elsAccount).in(RolePermission::getPermissionId,delete));
        }
        // add and delete may both be null here. JSON serialisation drops null fields, and
        // reBuildModifySaleMenu reads a missing array as an empty list.
        if(!"100000".equals(elsAccount)){
            rebuildSaleMenu(Collections.singletonList(elsAccount),add,delete,"modify",null,null);
        }
        if(!"100000".equals(elsAccount)){
            shareReportMenuData(elsAccount);
        }
    }

    /**
     * Works out which reports elsAccount should see. Dictionary srmReportDataMenu of account
     * 100000 maps permission ids (item text) to report ids (item value). A report is shared when
     * any role of elsAccount holds its permission. The result is sent with a one-element
     * elsAccount array and shareType "report"; an account with no matching grants still gets a
     * message, with an empty reportId list.
     */
    void shareReportMenuData(String elsAccount) {
        List<DictModel> dictDTOList = dictService.queryDictItemsByCode("srmReportDataMenu", "100000");
        List<String> collect = dictDTOList.stream().map(DictModel::getText).distinct().collect(Collectors.toList());
        List<RolePermission> permissions = this.rolePermissionService.selectWithoutElsAccountOfRolePermission(collect, elsAccount);
        List<String> shareReportId = permissions.stream().map(RolePermission::getPermissionId).distinct().collect(Collectors.toList());
        List<String> reportIdList = dictDTOList.stream().filter(item -> shareReportId.contains(item.getText())).map(DictModel::getValue).collect(Collectors.toList());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("elsAccount", Arrays.asList(elsAccount));
        jsonObject.put("reportId",reportIdList);
        jsonObject.put("shareType", "report");
        Message message = MessageBuilder.withPayload(jsonObject.toJSONString()).build();
        rocketMQTemplate.send(initReport , message);
        log.info("发送消息,消息内容:" + jsonObject.toJSONString());
    }

    /**
     * Returns the entries of diff that are absent from main, in diff's order, skipping empty
     * entries. An empty diff gives null rather than an empty list. An empty main returns diff
     * split as-is, empty entries included. Example: main "1,2,3" and diff "3,4,4" give [4, 4],
     * since duplicates within diff are not merged.
     */
    private List<String> getDiff(String main, String diff){
        if (ConvertUtils.isEmpty(diff)) {
            return null;
        }
        if (ConvertUtils.isEmpty(main)) {
            return Arrays.asList(diff.split(","));
        }
        String[] mainArr = main.split(",");
        String[] diffArr = diff.split(",");
        Map<String, Integer> map = new HashMap<>();
        for (String string : mainArr) {
            map.put(string, 1);
        }
        List<String> res = new ArrayList<>();
        for (String key : diffArr) {
            if (ConvertUtils.isNotEmpty(key) && !map.containsKey(key)) {
                res.add(key);
            }
        }
        return res;
    }

    /**
     * Fully re-initialises one company's grants from the menus owned by tenant 100000, and is
     * allowed only when the current tenant is 100000. Role "purchase" takes menu attributes 1 and
     * 3; any other role value takes 2 and 3. Existing company menus and companyAdmin grants are
     * wiped and rebuilt, so this is a replace rather than a merge. The transaction rolls back the
     * whole rebuild on failure.
     */
    @Override
    @Transactional
    public void initAccountPermission(String elsAccount, String role) {
        String currentElsAccount = TenantContext.getTenant();
        if(!"100000".equals(currentElsAccount)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APeyBjbWtkW_413583d2","当前账号没有权限操作！"));
        }
        List<Permission> itemList = null;
        if("purchase".equals(role)){
            itemList = this.list(new QueryWrapper<Permission>().eq("els_account",currentElsAccount).in("menu_attribute", "1","3"));
        }else {
            itemList = this.list(new QueryWrapper<Permission>().eq("els_account",currentElsAccount).in("menu_attribute", "2","3"));
        }
        // Throwing before any delete leaves the account's existing grants untouched when no menus
        // match.
        if(itemList.isEmpty()){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LERdRAcntWtkKmW_fb0e9fa1","未配置相关类型菜单，操作失败！"));
        }
        List<CompanyPermission> companyPermissionList = new ArrayList<>();
        Date currentTime = new Date();
        for(Permission permission : itemList){
            CompanyPermission companyPermission = new CompanyPermission();
            companyPermission.setId(IdWorker.getIdStr());
            companyPermission.setElsAccount(elsAccount);
            companyPermission.setPermissionId(permission.getId());
            companyPermission.setDeleted(CommonConstant.DEL_FLAG_0);
            companyPermission.setCreateTime(currentTime);
            companyPermissionList.add(companyPermission);
        }
        //初始化时，先删除旧关联数据
        permissionMapper.deleteCompanyMeunByAccount(null,elsAccount);
        permissionMapper.insertCompanyMeunBatch(companyPermissionList);
        // Switches the tenant to the target account so the role queries and writes below run under
        // it. The tenant is not restored afterwards.
        TenantContext.setTenant(elsAccount);
        List<Role> roleList = roleService.list(new QueryWrapper<Role>().eq("els_account", elsAccount).eq("role_code", "companyAdmin"));
        if(roleList.isEmpty()){
            Role saveRole = new Role();
            saveRole.setId(IdWorker.getIdStr());
            saveRole.setElsAccount(elsAccount);
            saveRole.setRoleCode("companyAdmin");
            saveRole.setRoleName("企业管理员");
            roleService.save(saveRole);
            // The new role is added to roleList so the grant loop below covers it.
            roleList.add(saveRole);
        }else {
            for(Role ro : roleList){
                //先删除角色的旧权限数据
                rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda().eq(RolePermission::getElsAccount, elsAccount).eq(RolePermission::getRoleId,ro.getId()));
            }
        }
        // Builds one row per (permission, role) pair: 40 menus and one companyAdmin role give 40
        // rows, and two roles would give 80.
        List<RolePermission> rolePermissionList = new ArrayList<>();
        for(Permission permission : itemList){
            for(Role ro : roleList){
                RolePermission rolePermission = new RolePermission();
                rolePermission.setId(IdWorker.getIdStr());
                rolePermission.setElsAccount(elsAccount);
                rolePermission.setRoleId(ro.getId());
                rolePermission.setPermissionId(permission.getId());
                rolePermissionList.add(rolePermission);
            }
        }
        rolePermissionService.saveBatch(rolePermissionList);
        // If the company has sub-account 1001, it is linked to the first companyAdmin role unless
        // that link already exists, so repeated runs add no duplicate.
        ElsSubAccount subAccount = elsSubAccountService.getByAccount(elsAccount,"1001");
        if(subAccount!=null){
            String userId = subAccount.getId();
            List<UserRole> list = userRoleService.list(new QueryWrapper<UserRole>().eq("user_id",userId).eq("role_id",roleList.get(0).getId()));
            if(list.isEmpty()){
                UserRole userRole = new UserRole();
                userRole.setId(IdWorker.getIdStr());
                userRole.setUserId(userId);
                userRole.setRoleId(roleList.get(0).getId());
                userRoleService.save(userRole);
            }
        }
    }

    /**
     * Initialises many companies incrementally, allowed only when the current tenant is 100000 and
     * 100000 itself is not in the list. Unlike initAccountPermission, existing grants are kept and
     * only missing menus are inserted; deletions happen only for role "sale". Accounts are
     * processed in turn with TenantContext switched to each. For role "purchase", reports are
     * shared afterwards and, when any account already had menus, an init message requests a
     * rebuild of the suppliers' sale menus.
     */
    @Override
    public void initAccountPermissionList(List<String> elsAccountList, String role) {
        if(elsAccountList.contains("100000")){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VDWWWWWWWWxiTGKEbWtk_796ecb5b","租户[100000]不允许初始化权限操作"));
        }
        String currentElsAccount = TenantContext.getTenant();
        if(!"100000".equals(currentElsAccount)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APeyBjbWtkW_413583d2","当前账号没有权限操作！"));
        }
        Map<String, List<String>> oldMenuMap = null;
        // Current company menus of all listed accounts, grouped by account. They are used both to
        // skip re-inserts and as the old side of the rebuild diff.
        List<CompanyPermission> permissionList = companyPermissionMapper.selectWithoutElsAccountToListAccountOldMenu(elsAccountList);
        oldMenuMap = permissionList.stream().collect(Collectors.groupingBy(BaseEntity::getElsAccount, Collectors.mapping(CompanyPermission::getPermissionId, Collectors.toList())));
        List<Permission> itemList = new ArrayList<>();
        List<Permission> allPermissionList = this.list(new QueryWrapper<Permission>().eq("els_account",currentElsAccount));
        List<String> hasPermissionList = null;
        List<String> otherRolePermissionList = null;
        // For "purchase" the allowed set is attributes 1 and 3. Otherwise it is attributes 2 and
        // 3, and attribute-1 ids are collected separately so that a sale account's attribute-1
        // menus are never scheduled for deletion.
        if("purchase".equals(role)){
            hasPermissionList = allPermissionList.stream().filter(p -> "1".equals(p.getMenuAttribute()) || "3".equals(p.getMenuAttribute())).map(Permission::getId).collect(Collectors.toList());
        }else {
            hasPermissionList = allPermissionList.stream().filter(p -> "2".equals(p.getMenuAttribute()) || "3".equals(p.getMenuAttribute())).map(Permission::getId).collect(Collectors.toList());
            otherRolePermissionList = allPermissionList.stream().filter(p -> "1".equals(p.getMenuAttribute())).map(Permission::getId).collect(Collectors.toList());
        }
        // hasPermissionList serves only this check; the set actually inserted is computed per
        // account below.
        if(CollUtil.isEmpty(hasPermissionList)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_LERdRAcntWtkKmW_fb0e9fa1","未配置相关类型菜单，操作失败！"));
        }
        // Maps each listed account to the set of accounts linked to it. It is fetched once for the
        // whole batch and read only for role "sale".
        Map<String,Set<String>> salePurchaseMap = SpringContextUtils.getBean(InvokeSupplierRpcService.class).selectWithoutElsAccountToLoadAllPurchaseBySale(elsAccountList);
        List<CompanyPermission> companyPermissionList = new ArrayList<>();
        Date currentTime = new Date();
        for(String elsAccount : elsAccountList){
            List<String> oldPermissionIds = new ArrayList<>();
            if(!oldMenuMap.isEmpty()){
                // Distinct old ids of this account; an account with no company menus gets an empty
                // list.
                oldPermissionIds = oldMenuMap.getOrDefault(elsAccount, Collections.emptyList()).stream().distinct().collect(Collectors.toList());
            }
            List<String> deletePermissionIds = new ArrayList<>();
            //初始化销售
            itemList.clear();
            if("sale".equals(role)){
                Set<String> purchaseAccountList = salePurchaseMap.get(elsAccount);
                // Account 100000 is dropped from the linked set, so only menus granted by the
                // other linked accounts count.
                if(purchaseAccountList.contains("100000")){
                    purchaseAccountList.remove("100000");
                }
                if(CollUtil.isNotEmpty(purchaseAccountList)){
                    // A sale account receives the sale menus, and their buttons, that match the
                    // purchase menus held by its linked accounts.
                    itemList = permissionMapper.selectWithoutElsAccountToLoadExistSalePermission(purchaseAccountList);
                    if(CollUtil.isNotEmpty(itemList)){
                        Set<String> permissionIdList = itemList.stream().map(Permission::getId).collect(Collectors.toSet());
                        itemList.addAll(permissionMapper.selectWithoutElsAccountToLoadSaleButtonPermission(permissionIdList));
                    }
                    // Deletes the old ids except those still justified by the linked accounts and
                    // those with attribute 1. Example: old [a,b,c], still granted [a] and
                    // attribute-1 [c] give delete [b].
                    deletePermissionIds.addAll(oldPermissionIds);
                    List<String> hasIds = itemList.stream().map(Permission::getId).distinct().collect(Collectors.toList());
                    hasIds.addAll(otherRolePermissionList);
                    deletePermissionIds.removeAll(hasIds);
                }
            }else if("purchase".equals(role)){
                // Every purchase account gets the same filtered list, so after the loop itemList
                // holds the list the rebuild message sends as newMenuList.
                itemList = allPermissionList.stream().filter(p -> "1".equals(p.getMenuAttribute()) || "3".equals(p.getMenuAttribute())).collect(Collectors.toList());
            }
            companyPermissionList.clear();
            for(Permission permission : itemList){
                // Already-held permissions are skipped here and in the role loop, so reruns insert
                // no duplicates and roles get only the newly added ids.
                if(oldPermissionIds.contains(permission.getId())){
                    continue;
                }
                CompanyPermission companyPermission = new CompanyPermission();
                companyPermission.setId(IdWorker.getIdStr());
                companyPermission.setElsAccount(elsAccount);
                companyPermission.setPermissionId(permission.getId());
                companyPermission.setDeleted(CommonConstant.DEL_FLAG_0);
                companyPermission.setCreateTime(currentTime);
                companyPermissionList.add(companyPermission);
            }
            if(CollUtil.isNotEmpty(companyPermissionList)){
                permissionMapper.insertCompanyMeunBatch(companyPermissionList);
            }
            // The tenant is switched per account before its role lookup; after the loop it stays
            // on the last account.
            TenantContext.setTenant(elsAccount);
            List<Role> roleList = roleService.list(new QueryWrapper<Role>().eq("els_account", elsAccount).eq("role_code", "companyAdmin"));
            if(roleList.isEmpty()){
                Role saveRole = new Role();
                saveRole.setId(IdWorker.getIdStr());
                saveRole.setElsAccount(elsAccount);
                saveRole.setRoleCode("companyAdmin");
                saveRole.setRoleName("企业管理员");
                roleService.save(saveRole);
                roleList.add(saveRole);
            }
            List<RolePermission> rolePermissionList = new ArrayList<>();
            for(Permission permission : itemList){
                if(oldPermissionIds.contains(permission.getId())){
                    continue;
                }
                for(Role ro : roleList){
                    RolePermission rolePermission = new RolePermission();
                    rolePermission.setId(IdWorker.getIdStr());
                    rolePermission.setElsAccount(elsAccount);
                    rolePermission.setRoleId(ro.getId());
                    rolePermission.setPermissionId(permission.getId());
                    rolePermissionList.add(rolePermission);
                }
            }
            if(CollUtil.isNotEmpty(rolePermissionList)){
                rolePermissionService.saveBatch(rolePermissionList);
            }
            // Deletion runs after the inserts and removes both the company menus and every role's
            // grant of those ids in this account.
            if(CollUtil.isNotEmpty(deletePermissionIds)){
                permissionMapper.deleteCompanyMeunByAccountAndPermissionIds(deletePermissionIds,elsAccount);
                //移除角色
                rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda().eq(RolePermission::getElsAccount,elsAccount).in(RolePermission::getPermissionId,deletePermissionIds));
            }
            ElsSubAccount subAccount = elsSubAccountService.getByAccount(elsAccount,"1001");
            if(subAccount!=null){
                String userId = subAccount.getId();
                List<UserRole> list = userRoleService.list(new QueryWrapper<UserRole>().eq("user_id",userId).eq("role_id",roleList.get(0).getId()));
                if(list.isEmpty()){
                    UserRole userRole = new UserRole();
                    userRole.setId(IdWorker.getIdStr());
                    userRole.setUserId(userId);
                    userRole.setRoleId(roleList.get(0).getId());
                    userRoleService.save(userRole);
                }
            }
        }
        // Reports are shared only for purchase initialisation. The sale-menu rebuild is requested
        // only when at least one account had company menus before.
        if("purchase".equals(role)){
            shareReportMenuDataByRole(elsAccountList);
            if(CollUtil.isNotEmpty(oldMenuMap)){
                rebuildSaleMenu(elsAccountList,null,null,"init",oldMenuMap,itemList.stream().map(Permission::getId).distinct().collect(Collectors.toList()));
            }
        }
    }

    /**
     * Uses the same report-sharing lookup as shareReportMenuData, but the report ids come only
     * from the role grants of the first listed account and are then sent for every account in the
     * list. An empty list fails on get(0).
     */
    void shareReportMenuDataByRole(List<String> elsAccountList) {
        String elsAccount = elsAccountList.get(0);
        List<DictModel> dictDTOList = dictService.queryDictItemsByCode("srmReportDataMenu", "100000");
        List<String> collect = dictDTOList.stream().map(DictModel::getText).distinct().collect(Collectors.toList());
        List<RolePermission> permissions = rolePermissionService.lambdaQuery().eq(RolePermission::getElsAccount, elsAccount).in(RolePermission::getPermissionId, collect).list();
        List<String> shareReportId = permissions.stream().map(RolePermission::getPermissionId).distinct().collect(Collectors.toList());
        List<String> reportIdList = dictDTOList.stream().filter(item -> shareReportId.contains(item.getText())).map(DictModel::getValue).collect(Collectors.toList());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("elsAccount", elsAccountList);
        jsonObject.put("reportId",reportIdList);
        jsonObject.put("shareType", "report");
        Message message = MessageBuilder.withPayload(jsonObject.toJSONString()).build();
        rocketMQTemplate.send(initReport , message);
        log.info("发送消息,消息内容:" + jsonObject.toJSONString());
    }

    /**
     * Collects the permission strings of all type-2 (button) menus of account 100000. A perms
     * value may hold several codes joined by ';': "order:add;order:edit" becomes two entries.
     * Blank values are skipped, and the HashSet drops duplicates and keeps no order.
     */
    @Override
    public Set<String> getAllOptPermission() {
        List<Permission> permissionList = baseMapper.selectList(new QueryWrapper<Permission>()
                .eq("els_account", "100000")
                .eq("menu_type", "2"));
        List<String> list = permissionList.stream().map(Permission::getPerms).collect(Collectors.toList());
        List<String> resultList = new ArrayList<>();
        for (String str : list) {
            if (StringUtils.isBlank(str)) {
                continue;
            }
            if (str.contains(";")) {
                List<String> itemList = Arrays.asList(str.split(";"));
                resultList.addAll(itemList);
            } else {
                resultList.add(str);
            }
        }
        return new HashSet<>(resultList);
    }

    /**
     * Builds the default sale-side menu set of an account from the company menus it holds. The
     * sale menus of 100000 that point at one of those ids are taken together with all common menus
     * of 100000. Missing ancestors up to six levels are added next, then buttons.
     * Purchase-attribute menus are dropped, and the result is deduplicated by id.
     */
    @Override
    public List<Permission> selectDefaultWithPurchase(String account) {
        List<String> purchaseIds =baseMapper.getCompanyMenuIdList(account);
        LambdaQueryWrapper<Permission> queryWrapper2 = Wrappers.lambdaQuery();
        //查询已选择的(及通用的)销售菜单，
        queryWrapper2.and(i->i
                .in(CollUtil.isNotEmpty(purchaseIds),Permission::getPurchasePermissionId, purchaseIds)
                .eq(CollUtil.isNotEmpty(purchaseIds),Permission::getElsAccount,"100000")
                .eq(Permission::getMenuAttribute, MenuAttributeEnum.SALE.getCode())
        ).or(i->i
                .eq(Permission::getMenuAttribute, MenuAttributeEnum.COMMON.getCode())
                .eq(Permission::getElsAccount,"100000")
        );
        List<Permission> saleMenus = this.list(queryWrapper2);
        // Parents already in the result are removed so findParent fetches only absent ancestors;
        // fetched ancestors that are already present are filtered out again below.
        List<String> parentIds = saleMenus.stream().map(Permission::getParentId).filter(StringUtils::isNotEmpty).distinct().collect(Collectors.toList());
        List<String> ids = saleMenus.stream().map(Permission::getId).filter(CharSequenceUtil::isNotEmpty).distinct().collect(Collectors.toList());
        //去除查询过后的菜单，防止重复菜单
        parentIds.removeAll(ids);
        if (CollUtil.isNotEmpty(parentIds)){
            //查询父级，父级的父级菜单
            List<Permission> result = new ArrayList<>();
            findParent(parentIds,1,result);
            List<Permission> collect = result.stream().filter(x -> !ids.contains(x.getId())).collect(Collectors.toList());
            saleMenus.addAll(collect);
        }
        //排除采购类型数据，业主只要销售菜单及通用菜单
        saleMenus = saleMenus.stream().filter(x-> !MenuAttributeEnum.PURCHASE.getCode().equals(x.getMenuAttribute())).collect(Collectors.toList());
        if (CollUtil.isNotEmpty(saleMenus)){
            Set<String> permissionIdList = saleMenus.stream().map(Permission::getId).collect(Collectors.toSet());
            // Buttons are added after the filter, so button rows are not checked against the
            // purchase attribute.
            saleMenus.addAll(permissionMapper.selectWithoutElsAccountToLoadSaleButtonPermission(permissionIdList));
        }
        //排序去重
        return saleMenus.stream().collect(Collectors.collectingAndThen(
                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(Permission::getId))), ArrayList::new));
    }

    /**
     * 递归查询上级菜单
     * @param parentIds
     * @param level 当前层级，超过6层不再查询
     */
    private void findParent(List<String> parentIds,Integer level,List<Permission> result){
        // Walks up the tree one level per call, adding each loaded parent to result. level starts
        // at 1 and the walk stops once it exceeds 6, so at most six listByIds queries run even if
        // the parent chain is longer or cyclic. An empty id list also ends the walk.
        if (level > 6) {
            return;
        }
        if (CollUtil.isNotEmpty(parentIds)){
            List<Permission> permissions = this.listByIds(parentIds);
            result.addAll(permissions);
            List<String> temParentIds = permissions.stream().map(Permission::getParentId).filter(StringUtils::isNotEmpty).distinct().collect(Collectors.toList());
            findParent(temParentIds,++level,result);
        }
    }

    /**
     * Publishes a rebuild message with syncSend. "modify" messages carry add and delete id lists
     * for one account; "init" messages carry the old menus per account and the new menu list.
     * level is always 1.
     */
    private void rebuildSaleMenu(List<String> elsAccountList, List<String> add, List<String> delete, String type,Map<String, List<String>> oldMenuMap,List<String> newMenuList) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("elsAccount", elsAccountList);
        jsonObject.put("add", add);
        jsonObject.put("delete", delete);
        jsonObject.put("type", type);
        jsonObject.put("oldMenuMap", oldMenuMap);
        jsonObject.put("newMenuList", newMenuList);
        jsonObject.put("level",1);
        rocketMQTemplate.syncSend(reBuildSaleMenu, MessageBuilder.withPayload(jsonObject.toJSONString()).build());
    }

    /**
     * 获取新增的权限ID
     * @param newPermissionList
     * @param oldPermissionList
     */
    private List<String> getDiffPermissionId(List<String> newPermissionList,List<String> oldPermissionList){
        // Returns the ids of the first list that are missing from the second. An empty old list
        // returns the new list itself, not a copy, and an empty new list gives an immutable empty
        // list. Example: new [a,b,c] and old [b] give [a,c].
        if(CollUtil.isEmpty(oldPermissionList)){
            return newPermissionList;
        }
        if(CollUtil.isEmpty(newPermissionList)){
            return Collections.emptyList();
        }
        List<String> list = Lists.newArrayList(newPermissionList);
        list.removeAll(oldPermissionList);
        return list;
    }

    /**
     * Handles "init" payloads by comparing every account's old menus against newMenuList; accounts
     * missing from oldMenuMap count as having had no menus. For each account, added = new minus
     * old and removed = old minus new: old [a,b] and new [b,c] give add [c] and remove [a].
     */
    private void reBuildInitSaleMenu(JSONObject body) {
        List<String> elsAccountList = body.getJSONArray("elsAccount").toJavaList(String.class);
        log.info(":::初始化采购菜单,更改对应销售菜单:{}",elsAccountList);
        List<String> newMenuListId = body.getJSONArray("newMenuList").toJavaList(String.class);
        JSONObject oldMenuMap = body.getJSONObject("oldMenuMap");
        elsAccountList.forEach(x->{
            //原来不存在菜单的账号按空菜单处理
            oldMenuMap.putIfAbsent(x,Collections.emptyList());
        });
        for (String elsAccount : oldMenuMap.keySet()){
            List<String> oldMenuList = oldMenuMap.getJSONArray(elsAccount).toJavaList(String.class);
            this.buildSaleMenu(elsAccount,getDiffPermissionId(newMenuListId,oldMenuList),getDiffPermissionId(oldMenuList,newMenuListId));
        }
    }

    /**
     * Handles "modify" payloads for a single account. A missing add or delete array, which is what
     * a null list at send time produces, becomes an empty list.
     */
    private void reBuildModifySaleMenu(JSONObject body) {
        List<String> elsAccountList = body.getJSONArray("elsAccount").toJavaList(String.class);
        log.info(":::更改单个采购菜单,更改对应销售菜单:{}",elsAccountList);
        JSONArray addArray = body.getJSONArray("add");
        List<String> addList = addArray == null ? new ArrayList<>() : addArray.toJavaList(String.class);
        JSONArray deleteArray = body.getJSONArray("delete");
        List<String> deleteList = deleteArray == null ? new ArrayList<>() : deleteArray.toJavaList(String.class);
        String elsAccount = elsAccountList.get(0);
        this.buildSaleMenu(elsAccount,addList,deleteList);
    }

    /**
     * Propagates a purchase account's menu changes to the sale menus of its linked supplier
     * accounts. Removals are applied first: a sale menu is removed from a supplier only when no
     * other purchase account linked to that supplier still grants it. Additions give every
     * supplier the sale menus and buttons that match the added purchase ids.
     */
    private void buildSaleMenu(String elsAccount,List<String> addList,List<String> deleteList){
        List<String> toElsAccountList = SpringContextUtils.getBean(InvokeSupplierRpcService.class).selectWithoutElsAccountToListSupplierMasterData(elsAccount);
        //排除自己
        toElsAccountList.remove(elsAccount);
        if(toElsAccountList.isEmpty()){
            return;
        }
        if(CollUtil.isNotEmpty(deleteList)){
            //Map<销售账号,关联的采购账号set>
            Map<String,Set<String>> salePurchaseMap = SpringContextUtils.getBean(InvokeSupplierRpcService.class).selectWithoutElsAccountToLoadAllPurchaseBySale(toElsAccountList);
            // Turns the deleted purchase ids into sale menu ids of 100000 (menus only); their
            // buttons are loaded separately just below.
            List<String> deleteSaleMenuList = this.loadSalePermissionByPurchase(deleteList);
            List<String> deleteSaleButtonList = new ArrayList<>();
            if (CollUtil.isNotEmpty(deleteSaleMenuList)){
                List<Permission> permissionList = permissionMapper.selectWithoutElsAccountToLoadSaleButtonPermission(new HashSet<>(deleteSaleMenuList));
                deleteSaleButtonList = permissionList.stream().map(Permission::getId).distinct().collect(Collectors.toList());
            }
            if(!deleteSaleMenuList.isEmpty()){
                List<Map<String,Object>> deleteMap = new ArrayList<>(toElsAccountList.size());
                for(String saleAccount : toElsAccountList){
                    Set<String> purchaseAccountList = salePurchaseMap.get(saleAccount);
                    // A supplier linked to no purchase account, or only to this one, loses all the
                    // mapped sale menus and buttons.
                    if(CollUtil.isEmpty(purchaseAccountList) || (purchaseAccountList.size() == 1 && purchaseAccountList.contains(elsAccount))){
                        Map<String,Object> map = new HashMap<>(2);
                        map.put("elsAccount",saleAccount);
                        deleteSaleMenuList.addAll(deleteSaleButtonList);
                        map.put("permissionIds",deleteSaleMenuList);
                        deleteMap.add(map);
                    }else {
                        // Otherwise the sale menus still held through the other linked accounts
                        // are kept. Example: the delete maps to sale menus [s1,s2] and another
                        // account still grants s1, so only s2 and its buttons are removed from
                        // this supplier.
                        purchaseAccountList.remove(elsAccount);
                        List<String> existSaleIds = permissionMapper.selectWithoutElsAccountToLoadExistSalePermissionId(purchaseAccountList);
                        List<String> temDeleteList = Lists.newArrayList(deleteSaleMenuList);
                        temDeleteList.removeAll(existSaleIds);
                        if(!temDeleteList.isEmpty()){
                            Map<String,Object> map = new HashMap<>(2);
                            map.put("elsAccount",saleAccount);
                            List<Permission> permissionList = permissionMapper.selectWithoutElsAccountToLoadSaleButtonPermission(new HashSet<>(temDeleteList));
                            temDeleteList.addAll(permissionList.stream().map(Permission::getId).distinct().collect(Collectors.toList()));
                            map.put("permissionIds",temDeleteList);
                            deleteMap.add(map);
                        }
                    }
                }
                if(CollUtil.isNotEmpty(deleteMap)){
                    batchRemoveSalePermission(deleteMap);
                }
            }
        }
        if(CollUtil.isNotEmpty(addList)){
            // The added purchase ids are mapped to sale menus, joined with their buttons and
            // deduplicated before insertion; addSalePermission skips ids a supplier already holds.
            List<String> addSaleMenuList = this.loadSalePermissionByPurchase(addList);
            if(!addSaleMenuList.isEmpty()){
                List<String> addSaleButtonList = new ArrayList<>();
                List<Permission> permissionList = permissionMapper.selectWithoutElsAccountToLoadSaleButtonPermission(new HashSet<>(addSaleMenuList));
                addSaleButtonList = permissionList.stream().map(Permission::getId).distinct().collect(Collectors.toList());
                addSaleMenuList.addAll(addSaleButtonList);
                addSaleMenuList = addSaleMenuList.stream().distinct().collect(Collectors.toList());
                addSalePermission(toElsAccountList,addSaleMenuList);
            }
        }
    }

    /**
     * 重新构建销售菜单
     *
     * @param body
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void rebuildSaleMenuByMsg(JSONObject body) {
        // Type "init" goes to reBuildInitSaleMenu; any other value, including a missing type, goes
        // to reBuildModifySaleMenu. The transaction rolls back all sale-menu writes on any
        // exception.
        log.info("::: 准备开始重新构建销售菜单...");
        String type = body.getString("type");
        if("init".equals(type)){
            this.reBuildInitSaleMenu(body);
        }else {
            this.reBuildModifySaleMenu(body);
        }
        log.info("::: 重新构建销售菜单结束...");
    }

    /**
     * Returns the menus granted to a role in an account, or null rather than an empty list when
     * the role has no grants.
     */
    @Override
    public List<Permission> findByRoleId(String roleId, String elsAccount) {
        LambdaQueryWrapper<RolePermission> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(RolePermission::getRoleId,roleId).eq(RolePermission::getElsAccount,elsAccount);
        List<RolePermission> list = rolePermissionService.list(wrapper);
        if(CollectionUtil.isNotEmpty(list)){
            List<String> permissionId = list.stream().map(RolePermission::getPermissionId).collect(Collectors.toList());
            return findInIds(permissionId);
        }
        return null;
    }

    /**
     * Runs a single IN query over all the given ids; the only caller passes a non-empty list.
     */
    private List<Permission> findInIds(List<String> permissionIds) {
        LambdaQueryWrapper<Permission> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(Permission::getId,permissionIds);
        List<Permission> list = this.list(wrapper);
        return list;
    }

    /**
     * 根据采购权限菜单查询对应销售菜单(只查询菜单，不包含按钮)
     * @param permissionId
     * @return
     */
    private List<String> loadSalePermissionByPurchase(List<String> permissionId) {
        // Runs as tenant 100000 and clears TenantContext in finally, so any tenant the caller had
        // set is gone afterwards. The ids are split into chunks of 500 and OR-ed, each chunk as
        // its own IN list: 1200 ids become three conditions of 500, 500 and 200. Only the id
        // column is selected.
        TenantContext.setTenant("100000");
        List<List<String>> partition = com.google.common.collect.Lists.partition(permissionId, 500);
        try {
            LambdaQueryWrapper<Permission> wrapper = Wrappers.lambdaQuery();
            wrapper.select(Permission::getId);
            for (List<String> list : partition) {
                wrapper.or(i -> i
                        .eq(Permission::getElsAccount, "100000")
                        .in(Permission::getPurchasePermissionId, list));
            }
            List<Permission> saleMenu = baseMapper.selectList(wrapper);
            return saleMenu.stream().map(Permission::getId).distinct().collect(Collectors.toList());
        } finally {
            TenantContext.clear();
        }
    }

    /**
     * 加载ELS账号下已存在的菜单权限
     * @param account 租户账号
     * @param addList 待查询权限数据ids
     */
    private List<String> loadExistCompanyPermission(String account,List<String> addList){
        // Runs as the given account and clears TenantContext afterwards. It returns the part of
        // addList that the account already holds as company menus.
        TenantContext.setTenant(account);
        try {
            LambdaQueryWrapper<CompanyPermission> wrapper = Wrappers.lambdaQuery();
            wrapper.select(CompanyPermission::getPermissionId);
            wrapper.eq(BaseEntity::getElsAccount,account).in(CompanyPermission::getPermissionId,addList);
            List<CompanyPermission> permissions = companyPermissionMapper.selectList(wrapper);
            return permissions.stream().map(CompanyPermission::getPermissionId).distinct().collect(Collectors.toList());
        } finally {
            TenantContext.clear();
        }
    }


    /**
     * 提供批量删除本地销售菜单权限方法
     * @param deleteMap
     */
    private void batchRemoveSalePermission(List<Map<String,Object>> deleteMap){
        // Each map carries elsAccount and permissionIds. Maps are processed 1500 at a time. For
        // each chunk the company menus are batch-deleted, and one OR-ed condition removes the
        // matching role grants of every account in the chunk.
        log.info(":::删除销售菜单权限:{}", JSON.toJSON(deleteMap));
        List<List<Map<String, Object>>> partition = com.google.common.collect.Lists.partition(deleteMap, 1500);
        for (List<Map<String, Object>> list : partition) {
            permissionMapper.batchDeleteCompanyMeunByAccountAndPermissionIds(list);
            LambdaUpdateWrapper<RolePermission> updateWrapper = Wrappers.lambdaUpdate();
            for (Map<String, Object> map : list) {
                updateWrapper.or(i -> i
                        .eq(RolePermission::getElsAccount, map.get("elsAccount"))
                        .in(RolePermission::getPermissionId, (List<String>)map.get("permissionIds"))
                );
            }
            rolePermissionService.remove(updateWrapper);
        }

    }

    /**
     * 提供删除本地销售菜单权限方法
     * @param deleteSaleMenuList
     */
    private void removeSalePermission(String account,List<String> deleteSaleMenuList) {
        // Single-account form: deletes the given company menus of the account and every role grant
        // of those ids in it.
        log.info(":::供应商{}删除销售菜单权限:{}",account,deleteSaleMenuList);
        permissionMapper.deleteCompanyMeunByAccountAndPermissionIds(deleteSaleMenuList,account);
        LambdaQueryWrapper<RolePermission> deleteWrapper = Wrappers.lambdaQuery();
        deleteWrapper.eq(RolePermission::getElsAccount, account).in(RolePermission::getPermissionId,deleteSaleMenuList);
        rolePermissionService.remove(deleteWrapper);
    }

    /**
     * 提供增加本地销售菜单权限方法
     * @param toElsAccountList
     * @param addList
     */
    private void addSalePermission(List<String> toElsAccountList,List<String> addList) {
        // Inserts the given sale menus for each supplier account, skipping those already held,
        // with "admin" as creator and updater. Each new menu is also granted to the account's
        // admin role when loadAdminRole returns one. The Shiro authorization cache of every user
        // holding any of those admin roles is then deleted from Redis, so the new grants apply at
        // the next permission check. This clearing runs even when nothing was inserted.
        log.info(":::供应商{}添加销售菜单权限:{}",toElsAccountList,addList);
        //查询销售的管理员角色
        Map<String, String> adminRoleMap = roleService.loadAdminRole(toElsAccountList);
        Date currentDate = new Date();
        List<CompanyPermission> temCpList = new ArrayList<>();
        List<RolePermission> temRpList = new ArrayList<>();
        for (String account : toElsAccountList) {
            // Each account gets a fresh copy; otherwise removeAll would shrink addList for the
            // accounts that follow.
            List<String> temMenu = Lists.newArrayList(addList);
            List<String> existPermissionIds = loadExistCompanyPermission(account, temMenu);
            temMenu.removeAll(existPermissionIds);
            if(temMenu.isEmpty()){
                continue;
            }
            for (String permissionId : temMenu) {
                CompanyPermission permission = new CompanyPermission();
                permission.setId(IdWorker.getIdStr());
                permission.setPermissionId(permissionId);
                permission.setElsAccount(account);
                permission.setCreateTime(currentDate);
                permission.setUpdateTime(currentDate);
                permission.setCreateBy("admin");
                permission.setUpdateBy("admin");
                permission.setDeleted(CommonConstant.DEL_FLAG_0);
                temCpList.add(permission);

                if(adminRoleMap.containsKey(account)){
                    RolePermission rolePermission = new RolePermission();
                    rolePermission.setId(IdWorker.getIdStr());
                    rolePermission.setElsAccount(account);
                    rolePermission.setPermissionId(permissionId);
                    rolePermission.setRoleId(adminRoleMap.get(account));
                    temRpList.add(rolePermission);
                }
            }
        }
        if(!temCpList.isEmpty()){
            permissionMapper.insertCompanyMeunBatch(temCpList);
        }
        if(!temRpList.isEmpty()){
            rolePermissionService.saveBatch(temRpList);
        }
        if(CollUtil.isNotEmpty(adminRoleMap)){
            LambdaQueryWrapper<UserRole> wrapper = Wrappers.lambdaQuery();
            wrapper.select(UserRole::getUserId);
            wrapper.in(UserRole::getRoleId,adminRoleMap.values());
            List<UserRole> userRoleList = userRoleService.list(wrapper);
            //清除管理员用户的授权缓存
            userRoleList.forEach(r->
                redisUtil.del("shiro:cache:com.selbelor.modules.shiro.authc.ShiroRealm.authorizationCache:" + r.getUserId())
            );
        }
    }

    /**
     * 通过采购权限同步销售权限
     * @param elsAccount
     */
    @Override
    public void checkSalePermissionByPurchase(String elsAccount) {
        // Brings the sale menus of every supplier linked to elsAccount in line with what their
        // linked purchase accounts currently grant. It is allowed only under tenant 100000,
        // rejects a blank account and does nothing for 100000 itself. For each supplier, add =
        // justified sale menus not yet held, and delete = held menus that are neither justified
        // nor purchase-attribute menus of 100000.
        String currentElsAccount = TenantContext.getTenant();
        if(!"100000".equals(currentElsAccount)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APeyBjbWtkW_413583d2","当前账号没有权限操作！"));
        }
        if (CharSequenceUtil.isBlank(elsAccount)){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_WWWWeyxOLVW_2e08006c","ELS 账号不能为空！"));
        }
        if("100000".equals(elsAccount)){
            //业主不操作相关权限
            return;
        }
        List<String> toElsAccountList = SpringContextUtils.getBean(InvokeSupplierRpcService.class).selectWithoutElsAccountToListSupplierMasterData(elsAccount);
        // Both the account itself and 100000 are excluded from the targets.
        toElsAccountList.remove(elsAccount);
        toElsAccountList.remove("100000");
        if(CollUtil.isEmpty(toElsAccountList)){
            return;
        }
        Set<String> set = new HashSet<>();
        set.add(elsAccount);
        // Sale menus and buttons derived from elsAccount's own purchase grants; they are reused
        // for suppliers linked only to elsAccount, which saves two queries per such supplier.
        List<Permission> purchaseToSalePermissionList = permissionMapper.selectWithoutElsAccountToLoadExistSalePermission(set);
        if(CollUtil.isNotEmpty(purchaseToSalePermissionList)){
            Set<String> permissionIdList = purchaseToSalePermissionList.stream().map(Permission::getId).collect(Collectors.toSet());
            purchaseToSalePermissionList.addAll(permissionMapper.selectWithoutElsAccountToLoadSaleButtonPermission(permissionIdList));
        }
        List<CompanyPermission> permissionList = companyPermissionMapper.selectWithoutElsAccountToListAccountOldMenu(toElsAccountList);
        Map<String, List<String>> oldMenuMap = permissionList.
                parallelStream().
                collect(Collectors.groupingBy(BaseEntity::getElsAccount, Collectors.mapping(CompanyPermission::getPermissionId, Collectors.toList())));
        List<Permission> allPermissionList = this.list(new QueryWrapper<Permission>().lambda().eq(Permission::getElsAccount,currentElsAccount));
        // Purchase-attribute menu ids are protected from deletion, so a supplier that also buys
        // keeps its purchase menus.
        List<String> purchasePermissionIdList = allPermissionList.stream().filter(p -> MenuAttributeEnum.PURCHASE.getCode().equals(p.getMenuAttribute())).map(Permission::getId).distinct().collect(Collectors.toList());
        //Map<销售账号,关联的采购账号set>
        Map<String,Set<String>> salePurchaseMap = SpringContextUtils.getBean(InvokeSupplierRpcService.class).selectWithoutElsAccountToLoadAllPurchaseBySale(toElsAccountList);
        //Map<下级账号，待删除菜单list>
        Map<String, List<String>> deletePermissionIdMap = new HashMap<>();
        //Map<下级账号，待添加菜单list>
        Map<String, List<String>> addPermissionIdMap = new HashMap<>();
        //遍历公司，校验销售端权限
        for(String account : toElsAccountList){
            List<String> deletePermissionIds = new ArrayList<>();
            List<String> addPermissionIds = new ArrayList<>();
            List<String> oldPermissionIds = new ArrayList<>();
            if(!oldMenuMap.isEmpty()){
                oldPermissionIds = oldMenuMap.getOrDefault(account, new ArrayList<>());
            }
            Set<String> purchaseAccountList = salePurchaseMap.get(account);
            if(purchaseAccountList.contains("100000")){
                purchaseAccountList.remove("100000");
            }
            if(CollUtil.isNotEmpty(purchaseAccountList)){
                List<Permission> itemList = null;
                // A supplier linked only to elsAccount reuses the list loaded above; otherwise the
                // sale menus of all its other linked accounts are loaded along with their buttons.
                if(purchaseAccountList.size() == 1 && purchaseAccountList.contains(elsAccount)){
                    itemList = purchaseToSalePermissionList;
                }else {
                    itemList = permissionMapper.selectWithoutElsAccountToLoadExistSalePermission(purchaseAccountList);
                    if(CollUtil.isNotEmpty(itemList)){
                        Set<String> permissionIdList = itemList.stream().map(Permission::getId).collect(Collectors.toSet());
                        itemList.addAll(permissionMapper.selectWithoutElsAccountToLoadSaleButtonPermission(permissionIdList));
                    }
                }
                List<String> hasIds = itemList.stream().map(Permission::getId).distinct().collect(Collectors.toList());
                List<String> hasPurchaseIds = new ArrayList<>();
                hasPurchaseIds.addAll(hasIds);
                hasPurchaseIds.addAll(purchasePermissionIdList);
                // Example: old [a,b,p], justified [a,c] and purchase [p] give delete [b] and add
                // [c].
                deletePermissionIds.addAll(oldPermissionIds);
                //保留仍有效的销售菜单及采购菜单权限
                deletePermissionIds.removeAll(hasPurchaseIds);
                if(CollUtil.isNotEmpty(deletePermissionIds)){
                    deletePermissionIdMap.put(account,deletePermissionIds);
                }
                addPermissionIds.addAll(hasIds);
                addPermissionIds.removeAll(oldPermissionIds);
                if(CollUtil.isNotEmpty(addPermissionIds)){
                    addPermissionIdMap.put(account,addPermissionIds);
                }
            }
        }
        // Each supplier's admin role id is keyed by account. If two roles share an account,
        // Collectors.toMap throws IllegalStateException. An account with no admin role gets
        // company menus only.
        List<Role> roleList = SpringContextUtils.getBean(RoleMapper.class).selectWithoutElsAccountOfAllAdminRole(toElsAccountList);
        Map<String, String> roleAccountAndIdMap = roleList.parallelStream().collect(Collectors.toMap(Role::getElsAccount, Role::getId));
        List<CompanyPermission> addCompanyPermissionList = new ArrayList<>();
        List<RolePermission> addRolePermissionList = new ArrayList<>();
        Date currentTime = new Date();
        String out = "";
        for(String account : toElsAccountList){
            List<String> addPermissionIds = addPermissionIdMap.get(account);
            if(CollUtil.isNotEmpty(addPermissionIds)){
                for(String permissionId : addPermissionIds){
                    CompanyPermission companyPermission = new CompanyPermission();
                    companyPermission.setId(IdWorker.getIdStr());
                    companyPermission.setElsAccount(account);
                    companyPermission.setPermissionId(permissionId);
                    companyPermission.setDeleted(CommonConstant.DEL_FLAG_0);
                    companyPermission.setCreateTime(currentTime);
                    addCompanyPermissionList.add(companyPermission);
                    String roleAdminId = roleAccountAndIdMap.get(account);
                    if(CharSequenceUtil.isNotBlank(roleAdminId)){
                        RolePermission rolePermission = new RolePermission();
                        rolePermission.setId(IdWorker.getIdStr());
                        rolePermission.setElsAccount(account);
                        rolePermission.setRoleId(roleAdminId);
                        rolePermission.setPermissionId(permissionId);
                        addRolePermissionList.add(rolePermission);
                    }
                }
            }
            // Deletes run per account inside the loop, while inserts are collected and saved in
            // two batches after it.
            List<String> deletePermissionIds = deletePermissionIdMap.get(account);
            if(CollUtil.isNotEmpty(deletePermissionIds)){
                permissionMapper.deleteCompanyMeunByAccountAndPermissionIds(deletePermissionIds,account);
                //移除角色
                rolePermissionService.remove(new QueryWrapper<RolePermission>().lambda().eq(RolePermission::getElsAccount,account).in(RolePermission::getPermissionId,deletePermissionIds));
            }
        }
        if(CollUtil.isNotEmpty(addCompanyPermissionList)){
            SpringContextUtils.getBean(CompanyPermissionService.class).saveBatch(addCompanyPermissionList);
        }
        if(CollUtil.isNotEmpty(addRolePermissionList)){
            rolePermissionService.saveBatch(addRolePermissionList);
        }
    }
}
