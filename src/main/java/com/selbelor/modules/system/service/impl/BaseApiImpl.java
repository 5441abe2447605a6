/*
 * Serves user, role and database-type lookups for the system API, mostly by reading rows through
 * MyBatis mappers and copying entity fields into view objects. Account lookup checks Redis first
 * under a per-account key, then loads the account row, adds enterprise details from a mapper and
 * company settings from a Dubbo service, and caches the result. Database-type detection stores its
 * answer in a static field shared by every instance, so the metadata query runs until one
 * detection succeeds. The combo-list methods build one ComboModel per row, and their overloads
 * also mark rows whose id appears in the given array.
 */
package com.selbelor.modules.system.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.api.ISysBaseAPI;
import com.selbelor.common.system.vo.ComboModel;
import com.selbelor.common.system.vo.DictModel;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.service.BaseDubboService;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.Role;
import com.selbelor.modules.system.mapper.ElsSubAccountMapper;
import com.selbelor.modules.system.mapper.RoleMapper;
import com.selbelor.modules.system.mapper.UserRoleMapper;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BaseApiImpl implements ISysBaseAPI {
    private static final Logger log = LoggerFactory.getLogger(BaseApiImpl.class);

    /**
     * 数据库类型
     */
    private static String DB_TYPE = "";

    @Resource
    private ElsSubAccountMapper userMapper;
    @Resource
    private UserRoleMapper userRoleMapper;
    @Autowired
    private RedisUtil redisUtil;
    @Resource
    private RoleMapper roleMapper;

    @Resource
    private BaseDubboService baseDubboService;

    @Override
    public void addLog(String LogContent, Integer logType, Integer operatetype) {

    }

    @Override
    public LoginUser getUserByAccount(String subAccount) {
        // Empty input returns null before Redis or the database is touched.
        if (ConvertUtils.isEmpty(subAccount)) {
            return null;
        }

        // Example: account "1001_admin" gives key "sys:cache:user::1001_admin"; a cache hit is
        // returned as stored, including enterprise and company-set fields from when it was cached.
        String redisKey = String.format("%s::%s", "sys:cache:user", subAccount);
        LoginUser user = (LoginUser) redisUtil.get(redisKey);
        if (user != null) {
            return user;
        }

        LoginUser loginUser = new LoginUser();
        // On a cache miss the row is loaded; an unknown account returns null and nothing is
        // cached.
        ElsSubAccount sysUser = userMapper.getUserByAccount(subAccount);
        if (sysUser == null) {
            return null;
        }
        BeanUtils.copyProperties(sysUser, loginUser);

        try {
            // The text before the first underscore is used as the company account, e.g.
            // "1001_admin" gives "1001"; any failure in this block is only logged, so the user is
            // still returned without enterprise fields.
            Map<String, String> map = userMapper.getLogoSetByElsAccount(subAccount.split("_")[0]);
            loginUser.setAliasName(map.get("alias"));
            loginUser.setEnterpriseName(map.get("name"));
            // The logo is kept only when default_value is "1" and a logo exists; otherwise an
            // empty logo is set.
            loginUser.setEnterpriseLogo(map.get("default_value") != null && "1".equals(map.get("default_value")) && map.get("enterprise_logo") != null ? map.get("enterprise_logo") : "");
        } catch (Exception e) {
            log.error(e.getMessage());
        }

        try {
            // Settings are flattened into a JSON object keyed by item code, so a repeated item
            // code keeps the later value; on failure companySet stays unset.
            List<ElsCompanySetDTO> companySetList = baseDubboService.getCompanySetList(subAccount.split("_")[0]);
            JSONObject result = new JSONObject();
            for (ElsCompanySetDTO vo : companySetList) {
                result.put(vo.getItemCode(), vo.getDefaultValue());
            }
            loginUser.setCompanySet(result);
        } catch (Exception e) {
            log.error(e.getMessage());
        }


        // The user is cached with an expiry value of 1800 even if either enrichment step failed,
        // so a partial user is served from cache until it expires.
        redisUtil.set(redisKey, loginUser, 1800L);
        return loginUser;
    }

    /**
     * Reads straight from the database with no cache, and copies only entity fields, leaving
     * enterprise and company settings unset.
     */
    public LoginUser getUserById(String id) {
        if (ConvertUtils.isEmpty(id)) {
            return null;
        }
        LoginUser loginUser = new LoginUser();
        ElsSubAccount sysUser = userMapper.selectById(id);
        if (sysUser == null) {
            return null;
        }
        BeanUtils.copyProperties(sysUser, loginUser);
        return loginUser;
    }

    public List<String> getRolesByUsername(String elsAccount, String subAccount) {
        return userRoleMapper.getRoleByUserName(elsAccount, subAccount);
    }

    /**
     * 获取数据库类型
     */
    public String getDatabaseType() {
        // The DataSource bean is fetched from the application context on every call; only the
        // detection result is cached.
        DataSource dataSource = SpringContextUtils.getApplicationContext().getBean(DataSource.class);
        return getDatabaseTypeByDataSource(dataSource);
    }

    public List<DictModel> queryDictItemsByCode(String key) {
        return null;
    }

    public List<DictModel> queryTableDictItemsByCode(String table, String text, String code) throws Exception {
        return null;
    }

    public List<DictModel> queryAllDepartBackDictModel() {
        return null;
    }

    /**
     * 根据数据源获取数据库类型，结果缓存在 DB_TYPE 中
     */
    private String getDatabaseTypeByDataSource(DataSource dataSource) {
        // Detection runs only while no type has been stored yet.
        if ("".equals(DB_TYPE)) {
            try (Connection connection = dataSource.getConnection()) {
                DatabaseMetaData md = connection.getMetaData();
                // The product name is lowercased and matched by substring in this order, e.g.
                // "Microsoft SQL Server" becomes "microsoft sql server" and matches "sql server",
                // giving "SQLSERVER".
                String dbType = md.getDatabaseProductName().toLowerCase();
                if (dbType.contains("mysql")) {
                    DB_TYPE = "MYSQL";
                } else if (dbType.contains("oracle")) {
                    DB_TYPE = "ORACLE";
                } else if (dbType.contains("sqlserver") || dbType.contains("sql server")) {
                    DB_TYPE = "SQLSERVER";
                } else if (dbType.contains("postgresql")) {
                    DB_TYPE = "POSTGRESQL";
                } else {
                    // This exception is caught by the surrounding catch, so it is only logged;
                    // DB_TYPE keeps its initial value, which is returned, and detection is tried
                    // again on the next call.
                    throw new ELSBootException(I18nUtil.translate("", "数据库类型:[" + dbType + "]不识别!"));
                }
            } catch (Exception e) {
                log.error(e.getMessage(), e);
            }
        }
        return DB_TYPE;
    }

    public List<DictModel> queryAllDict() {
        return null;
    }

    public List<DictModel> queryFilterTableDictInfo(String table, String text, String code, String filterSql) {
        return null;
    }

    public List<ComboModel> queryAllUser() {
        List<ComboModel> list = new ArrayList<>();
        // Only rows with status "1" and is_deleted "0" are listed.
        List<ElsSubAccount> userList = userMapper.selectList(new QueryWrapper<ElsSubAccount>()
                .eq("status", "1")
                .eq("is_deleted", "0"));
        for (ElsSubAccount user : userList) {
            ComboModel model = new ComboModel();
            model.setTitle(user.getRealname());
            model.setId(user.getId());
            list.add(model);
        }
        return list;
    }

    public List<ComboModel> queryAllUser(String[] userIds) {
        List<ComboModel> list = new ArrayList<>();
        List<ElsSubAccount> userList = userMapper.selectList(new QueryWrapper<ElsSubAccount>()
                .eq("status", "1")
                .eq("is_deleted", "0"));
        for (ElsSubAccount user : userList) {
            ComboModel model = new ComboModel();
            // Unlike the no-argument overload, this one also fills in the username.
            model.setUsername(user.getSubAccount());
            model.setTitle(user.getRealname());
            model.setId(user.getId());

            // Each user is compared against every entry in userIds, and it is marked checked on an
            // id match; users not in the array stay unchecked.
            if (ConvertUtils.isNotEmpty(userIds)) {
                for (String userId : userIds) {
                    //判断id是否存在
                    if (userId.equals(user.getId())) {
                        model.setChecked(true);
                    }
                }
            }

            list.add(model);
        }
        return list;
    }

    public List<ComboModel> queryAllRole() {
        List<ComboModel> list = new ArrayList<>();
        List<Role> roleList = roleMapper.selectList(new QueryWrapper<Role>());
        for (Role role : roleList) {
            ComboModel model = new ComboModel();
            model.setTitle(role.getRoleName());
            model.setId(role.getId());
            list.add(model);
        }
        return list;
    }

    public List<ComboModel> queryAllRole(String[] roleIds) {
        List<ComboModel> list = new ArrayList<>();
        // All roles are listed, with no status or deletion filter.
        List<Role> roleList = roleMapper.selectList(new QueryWrapper<Role>());
        for (Role role : roleList) {
            ComboModel model = new ComboModel();
            model.setTitle(role.getRoleName());
            model.setId(role.getId());

            // Same id matching as the user overload: a role is checked when its id appears in
            // roleIds.
            if (ConvertUtils.isNotEmpty(roleIds)) {
                for (String roleId : roleIds) {
                    //判断id是否存在
                    if (roleId.equals(role.getId())) {
                        model.setChecked(true);
                    }
                }
            }
            list.add(model);
        }
        return list;
    }

    public List<String> getRoleIdsByUsername(String elsAccount, String subAccount) {
        return userRoleMapper.getRoleIdByUserName(elsAccount, subAccount);
    }
}
