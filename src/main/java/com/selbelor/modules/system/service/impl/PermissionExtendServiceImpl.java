/*
 * Loads permission rows for an account and turns them into what the front end needs: a menu tree,
 * button permission codes, page document flags and the full list of enabled codes. getByAccountId
 * is the single point that decides which rows an account may see, based on the admin flag and the
 * deploy mode. queryByCurrentAccount, getPermissonCodeListByAccountId and
 * getCompanyResourceTreeList all build on it. The assembled menu JSON is cached in Redis per
 * account and sub-account, and translated menu titles are cached in a static in-memory map until
 * clearChache empties it.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.enumerate.DeployWayEnum;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.AdminFlagUtil;
import com.selbelor.common.util.ConfigUtil;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MD5Util;
import com.selbelor.common.util.RedisKeyUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.util.TemplateParseUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.LoginUserDTO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.system.entity.Permission;
import com.selbelor.modules.system.mapper.PermissionMapper;
import com.selbelor.modules.system.service.PermissionExtendService;
import com.selbelor.modules.system.vo.MenuVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class PermissionExtendServiceImpl extends ServiceImpl<PermissionMapper, Permission> implements PermissionExtendService {
	
	/**
	 * Stores the assembled menu JSON so that later calls from the same account skip the database
	 * queries.
	 */
	@Autowired
	private RedisUtil redisUtil;

	/**
	 * Static, so it is shared by every instance; keys are i18n key plus language, for example
	 * "menu.order" + "en" gives "menu.orderen". It only grows until clearChache is called.
	 */
	private static Map<String, String> cacheMap = new ConcurrentHashMap<String, String>();

	@Override
	public void createOrUpdate(String customId, List<PermissionDTO> permissionList) {
		// 删除原有权限
		baseMapper.deleteByCustomBusinessId(customId);
		
		if (permissionList != null && !permissionList.isEmpty()) {
			List<Permission> insertList = SysUtil.copyProperties(permissionList, Permission.class);
			this.saveBatch(insertList);
			// Parent ids are collected from the inserted rows themselves, so a parent outside this
			// batch is still marked non-leaf; distinct() updates each parent only once.
			List<String> idList = insertList.stream().filter(vo -> StrUtil.isNotBlank(vo.getParentId())).map(Permission::getParentId).distinct().collect(Collectors.toList());
			// 设置父节点非末级
			for (String id : idList) {
				baseMapper.setMenuLeaf(id, 0);
			}
		}
	}

	/**
	 * 根据用户拥有的角色，查询用户权限编码
	 * @param elsAccount 供应商编码/采购商编码
	 * @param accountId   用户id
	 */
	@Override
	public List<String> getPermissonCodeListByAccountId(String elsAccount, String accountId) {
		List<Permission> resourceList = getByAccountId(elsAccount, accountId);
		List<String> resultList = new ArrayList<>();
		// Rows with status "0" are skipped; a null status is still accepted here, unlike the menu
		// tree, which keeps only status "1".
		for (Permission vo : resourceList) {
			// 禁用的不要
			if ("0".equals(vo.getStatus())) {
				continue;
			}
			String permissonCode = vo.getPerms();
			if (StrUtil.isNotBlank(permissonCode)) {
				// One row can carry several codes separated by ";", so "order:add;order:edit"
				// yields two entries. Duplicates across rows are kept.
				if (permissonCode.contains(";")) {
					resultList.addAll(Arrays.asList(permissonCode.split(";")));
				} else {
					resultList.add(permissonCode);
				}
			}
		}
		return resultList;
	}

	@Override
	public List<Permission> getByAccountId(String elsAccount, String accountId) {
		// Rules, checked in order: a non-admin flag "0" with a non-empty accountId gets only its
		// role resources; in SaaS mode the purchase account with flag "1" gets everything and
		// other tenants get their tenant list; in local mode the purchase account gets everything
		// except menuAttribute "2", and others get their supplier-group list.
		String adminFlag = AdminFlagUtil.getAdminFlag();
		// 租户管理员或者子账号 
		if ("0".equals(adminFlag) && CharSequenceUtil.isNotEmpty(accountId)) {
			return baseMapper.getRoleResourceByAccountId(elsAccount, accountId);
		}
		
		//平台管理员	
		String deployWay=ConfigUtil.getDeployWay();
		String purchaseAccount = ConfigUtil.getPurchaseAccount();
		// purchaseAccount must be non-null for the SaaS comparison below, and elsAccount must be
		// non-null for the local-mode comparison further down.
		if (DeployWayEnum.SAAS.getValue().equals(deployWay)) {
			if (purchaseAccount.equals(elsAccount) && "1".equals(adminFlag)) {
				// 快码根管理员给全部权限
				return baseMapper.getAllResourceList();
			}
			//子租户
			String tenantAttribute = "";
			List<Permission> resourceList = baseMapper.getTenantResourceList(elsAccount);
			// 供应商的分类信息也要给 手机端公用 供应商独立注册
			if (StrUtil.isNotBlank(tenantAttribute) && tenantAttribute.contains("supplier")) {
				List<Permission> allList = baseMapper.getAllResourceList();
				List<Permission> waitAddList = allList.stream().filter(o -> "2".equals(o.getMenuAttribute()) || "3".equals(o.getMenuAttribute())).collect(Collectors.toList());
				List<String> existIdList = resourceList.stream().map(ParentEntity::getId).toList();
				for (Permission resource : waitAddList) {
					if (!existIdList.contains(resource.getId())) {
						resourceList.add(resource);
					}
				}
			}
			return resourceList;
		} else {
			List<Permission> list = baseMapper.getAllResourceList();
			if (elsAccount.equals(purchaseAccount)) {
				//本地化部署，采购商管理员给除了供应商之外全部权限
				return list.stream().filter(o -> !"2".equals(o.getMenuAttribute())).collect(Collectors.toList());
			}
			List<Permission> authList = baseMapper.getLocalTenantResourceListBySupplierGroup(purchaseAccount, elsAccount);
			// 租户没有维护权限菜单，可以看到自己的分类信息
			if (!authList.isEmpty()) {
                return authList;
            } else {
				// Used when the supplier group grants nothing, so such a tenant still sees the
				// menus with attribute "2" or "3".
				return list.stream().filter(o -> "2".equals(o.getMenuAttribute()) || "3".equals(o.getMenuAttribute())).collect(Collectors.toList());
			}
		}
	}

	@Override
	public JSONObject queryByCurrentAccount() {
		LoginUserDTO user = SysUtil.getLoginUser();
		String redisKey = RedisKeyUtil.getPermissionMenuRedisKey(user.getElsAccount(),user.getSubAccount());
		// The cache key is built from elsAccount and subAccount, while the permissions are loaded
		// by user id, so one cached entry serves every request of that sub-account.
		JSONObject result = (JSONObject) redisUtil.get(redisKey);
		if (result!=null){
			return result;
		}
		List<Permission> resourceList = getByAccountId(user.getElsAccount(), user.getId());
		result = new JSONObject();
		List<MenuVO> menuTree = new ArrayList<>();
		//构建菜单树
		buildMeunTree(menuTree, resourceList);
		result.put("menu", menuTree);
		//构建用户按钮权限
		JSONArray authjsonArray = new JSONArray();
		getAuthJsonArray(authjsonArray,resourceList);
		result.put("auth", authjsonArray);
		//获取文档信息
		JSONArray docArray = new JSONArray();
		getDocArray(docArray,resourceList);
		result.put("doc", docArray);
		//获取所有的权限按钮
		List<Permission> allList = baseMapper.getAllResourceList();
		//获取所有的权限按钮
		JSONArray allauthjsonArray = new JSONArray();
		getAllAuthJsonArray(allauthjsonArray, allList);
		result.put("allAuth", allauthjsonArray);
		// Only non-empty menus are cached, so an account with no visible menus is rebuilt from the
		// database on every call.
		if (!menuTree.isEmpty()){
			redisUtil.set(redisKey,result);
		}
		return result;
	}

	/**
	 * 构建树状菜单
	 * @param menuTree
	 * @param resourceList
	 */
	private void buildMeunTree(List<MenuVO> menuTree, List<Permission> resourceList){
		//排除按钮和未启用的菜单
		List<Permission> list = resourceList.stream()
				.filter(item -> item.getMenuType()!=null)
				.filter(item -> item.getMenuType() !=2 && "1".equals(item.getStatus()))
				.toList();

		// Every node is created first so that a child can be attached whatever order its parent
		// appears in; nodes keep the order of the input list.
		Map<String, MenuVO> menuMap = new HashMap<>();
		long beginTime = System.currentTimeMillis();
		list.stream().forEach(resource1 -> {
			MenuVO menu1 = getMenuVO(resource1);
			menuMap.put(menu1.getId(),menu1);
		});
		log.info( "build_map_costTime:" + (System.currentTimeMillis()-beginTime));
		for (Permission resource : list) {
			if (StrUtil.isBlank(resource.getId())) {
				continue;
			}
			MenuVO menu = menuMap.get(resource.getId());
			if (StrUtil.isBlank(resource.getParentId())) {
				menuTree.add(menu);
			} else {
				// If the parent was filtered out (a button, a disabled entry or a row not
				// granted), the child and its whole subtree are left out of the tree.
				if (menuMap.containsKey(resource.getParentId())) {
					MenuVO parentMenu = menuMap.get(resource.getParentId());
					parentMenu.getChildren().add(menu);
				}
			}
		}
	}

	/**
	 * 构建用户按钮权限信息
	 * @param jsonArray
	 * @param resourceList
	 */
	private void getAuthJsonArray(JSONArray jsonArray,List<Permission> resourceList) {
		for (Permission resource : resourceList) {
			// Unlike getAllAuthJsonArray, this keeps rows with a null status; only status "0" is
			// dropped.
			if (StrUtil.isEmpty(resource.getPerms()) || "0".equals(resource.getStatus())) {
				continue;
			}
			if (resource.getPerms().contains(";")) {
				String[] array = resource.getPerms().split(";");
				for (String str : array) {
					JSONObject json = new JSONObject();
					json.put("action", str);
					json.put("describe", resource.getName());
					jsonArray.add(json);
				}
			}else {
				JSONObject json = new JSONObject();
				json.put("action", resource.getPerms());
				json.put("describe", resource.getName());
				jsonArray.add(json);
			}
		}
	}

	/**
	 * 获取文档信息
	 * @param docArray
	 * @param metaList
	 * @return
	 */
	JSONArray getDocArray(JSONArray docArray,List<Permission> metaList){
		// Disabled rows are not filtered here, so any permission with a non-blank url gets a path
		// entry, with hasDoc "1" when it has help text and "0" otherwise.
		for (Permission vo : metaList) {
			if (StrUtil.isBlank(vo.getUrl())) {
				continue;
			}

			JSONObject object = new JSONObject();
			object.put("path", vo.getUrl());
			// 页面是否有说明文档
			if (StrUtil.isBlank(vo.getHelpDesc())) {
				object.put("hasDoc", "0");
			}else {
				object.put("hasDoc", "1");
			}
			docArray.add(object);
		}
		return docArray;
	}

	/**
	 * Only rows with status "1" produce entries; each ";"-separated code becomes its own object
	 * carrying the row's type, status and name.
	 */
	private void getAllAuthJsonArray(JSONArray jsonArray,List<Permission> allList){
		for (Permission permission : allList) {
			if (StrUtil.isBlank(permission.getPerms())) {
				continue;
			}
			JSONObject json = new JSONObject();

			//禁用的不要
			if ("1".equals(permission.getStatus())) {
				if (permission.getPerms().contains(";")) {
					for (String str : permission.getPerms().split(";")) {
						json = new JSONObject();
						json.put("action", str);
						json.put("type", permission.getPermsType());
						json.put("status", permission.getStatus());
						json.put("describe", permission.getName());
						jsonArray.add(json);
					}
				}else {
					json = new JSONObject();
					json.put("action", permission.getPerms());
					json.put("type", permission.getPermsType());
					json.put("status", permission.getStatus());
					json.put("describe", permission.getName());
					jsonArray.add(json);
				}
			}
		}
	}

	/**
	 * 生成MenuVO
	 * @param resource
	 * @return
	 */
	private MenuVO getMenuVO(Permission resource){
		MenuVO menu = new MenuVO();
		menu.setId(resource.getId());
		// External or templated addresses are hashed into the path, so the route path never
		// contains "://" or template braces; the real address goes into meta.url below.
		if (isWWWHttpUrl(resource.getUrl())) {
			menu.setPath(MD5Util.md5Encode(resource.getUrl(), "utf-8"));
		} else {
			menu.setPath(resource.getUrl());
		}
		if (resource.isRoute()) {
			menu.setRoute("1");
		} else {
			menu.setRoute("0");
		}
		menu.setMobile(resource.isMobile());
		// Without a component name, the route name is derived from the url, for example
		// "/order/:id" becomes "order-@id".
		if (ConvertUtils.isNotEmpty(resource.getComponentName())) {
			menu.setName(resource.getComponentName());
		} else {
			// 如果菜单路由 没有设置组件名称 则把路由地址设置成菜单名称 前端校验组件唯一性
			menu.setName(urlToRouteName(resource.getUrl()));
		}
		menu.setComponent(resource.getComponent());
		menu.setHidden(resource.isHidden());
		JSONObject meta = new JSONObject();
		meta.put("keepAlive", resource.isKeepAlive());

		meta.put("internalOrExternal", resource.isInternalOrExternal());
		meta.put("title", getI18nNameByCache(resource.getNameI18nKey(),resource.getName()));
		if (isWWWHttpUrl(resource.getUrl())) {
			String url = resource.getUrl();
			Map<String, Object> map = new HashMap<>();
			//口令必须在url模版中添加 例如：http://oa.example/{{ elsAccount }}/bpm/dispatchPortal  {{ elsAccount }}
			map.put("elsAccount", TenantContext.getTenant());
			url = TemplateParseUtil.getTemplateText(null, url, map);
			meta.put("url", url);
		}
		if (StrUtil.isNotBlank(resource.getIcon())) {
			meta.put("icon", resource.getIcon());
		}
		if (StrUtil.isNotBlank(resource.getIconColor())) {
			meta.put("iconColor", resource.getIconColor());
		}
		if (StrUtil.isNotBlank(resource.getHelpDocUrl())) {
			meta.put("helpDocUrl", resource.getHelpDocUrl());
		}
		menu.setMeta(meta);
		return menu;
	}

	/**
	 * 根据 i18n key 获取国际化名称 先走缓存key，如果没有，则走 I18nUtil.translate(key) 如果还没有那就走 默认值
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	private String getI18nNameByCache(String key,String defaultValue){
		String language = I18nUtil.getCurrentLanguage();
		// For "zh", the stored name is returned untranslated. For other languages, the first
		// translation of each key is cached and reused until clearChache.
		if(!"zh".equals(language)) {
			String cacheKey = key + language;
			if(cacheMap.containsKey(cacheKey)) {
				return cacheMap.get(cacheKey);
			} else {
				String i18nName = I18nUtil.translate(key,defaultValue);
				cacheMap.put(cacheKey,i18nName);
				return i18nName;
			}
		}
		return defaultValue;
	}

	private boolean isWWWHttpUrl(String url) {
		// A url starting with "{{" counts as external because it is expected to be a template that
		// resolves to a full address.
		return url != null && (url.startsWith("http://") || url.startsWith("https://")|| url.startsWith("{{"));
	}

	/**
	 * 将URL转成路由name
	 * 如果URL是 /sys/role-manage ===》 转成 sys-role-manage
	 * 如果URL是 role-manage ===》 转成 role-manage
	 *
	 * @param url
	 * @return
	 */
	private String urlToRouteName(String url) {
		// Worked example: "/sys/role-manage" loses its leading "/" to give "sys/role-manage", then
		// the remaining "/" becomes "-". An empty or null url returns null.
		if (StrUtil.isNotEmpty(url)) {
			//1.去除前缀 /
			if (url.startsWith("/")) {
				url = url.substring(1);
			}
			//2.斜杠替换中横线(短横线)
			url = url.replace("/", "-");
			//3.替换冒号(适配带参数的路由)
			url = url.replace(":", "@");
			return url;
		}
		return null;
	}

	/**
	 *  获取所有的资源树
	 * @return
	 */
	@Override
	public List<Permission>getResourceTreeList(){
		List<Permission> resultTreeList = new ArrayList<Permission>();
		// Rows are sorted by sortNo, and buildTree appends children in list order, so siblings in
		// the tree stay in sortNo order.
		List<Permission> resourceList = this.list(new LambdaQueryWrapper<Permission>().orderByAsc(Permission::getSortNo));
		buildTree(resultTreeList, resourceList);
		return resultTreeList;
	}

	private void buildTree(List<Permission> resultTreeList, List<Permission> resourceList){
		// Collectors.toMap throws IllegalStateException if two rows share an id. The map holds the
		// same entity objects, so adding to a parent's children changes the returned rows in
		// place.
		Map<String, Permission> resourceMap = resourceList.stream().filter(item -> StrUtil.isNotBlank(item.getId())).collect(Collectors.toMap(ParentEntity::getId, Function.identity()));
		for (Permission resource : resourceList) {
			if (StrUtil.isBlank(resource.getId())) {
				continue;
			}
			// 权限管理树形表格展开必须
			resource.setKey(resource.getId());

			if (StrUtil.isBlank(resource.getParentId())) {
				resultTreeList.add(resource);
			} else {
				if (resourceMap.containsKey(resource.getParentId())) {
					Permission parentResource = resourceMap.get(resource.getParentId());
					parentResource.getChildren().add(resource);
				}
			}
		}
	}
	/**
	 *  清除国际化名称缓存
	 */
	@Override
	public void clearChache() {
		cacheMap.clear();
	}

	/**
	 * 获取权限菜单树
	 * @return
	 */
	@Override
	public List<Permission> getCompanyResourceTreeList() {
		List<Permission> resultTreeList = new ArrayList<>();
		// The tenant comes from TenantContext and the user id from SrmUtil, so this needs a
		// request with both a tenant and a logged-in user.
		List<Permission> resourceList = this.getByAccountId(TenantContext.getTenant(), SrmUtil.getLoginUser().getId());
		buildTree(resultTreeList, resourceList);
		return resultTreeList;
	}
}
